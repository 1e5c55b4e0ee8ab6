/*
 * Shows ledger entries for a purchase party, one row per entry, with narration, date, credit,
 * debit and running outstanding. The constructor builds a LayoutInflater once from the given
 * context, and onCreateViewHolder reuses it to inflate outstanding_detail_raw_data. Entries enter
 * through addAll or add and leave through remove or clear. Each of these redraws the whole list.
 * onBindViewHolder colours the outstanding amount by its sign.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchasePartyPaymentDetailResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class PurchasePartyReportDetailAdapter extends RecyclerView.Adapter<PurchasePartyReportDetailAdapter.ViewHolder> {
    /**
     * The adapter owns this list; addAll and add copy entries in rather than keeping the caller's
     * list.
     */
    private ArrayList<PurchasePartyPaymentDetailResponse.Data> items = new ArrayList<PurchasePartyPaymentDetailResponse.Data>();
    private LayoutInflater inflater;

    private Context context;

    public PurchasePartyReportDetailAdapter(Context context) {
        this.context=context;
        // The inflater and context are kept because onCreateViewHolder inflates with this inflater
        // and onBindViewHolder reads colours through the context.
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.outstanding_detail_raw_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vh, int i) {
        PurchasePartyPaymentDetailResponse.Data item = items.get(i);
        vh.txtnarration.setText(item.getNarration());
        vh.txtDate.setText(item.getDate());
        // Credit and debit differ only by suffix, so a credit of 500 shows as "₹ 500 Cr." and a
        // debit of 200 shows as "₹ 200 Dr.".
        vh.txtcredit.setText("\u20B9 "+item.getCredit()+" Cr.");
        vh.txtdebit.setText("\u20B9 "+item.getDebit()+" Dr.");



        vh.txtoutstanding.setText("\u20B9 "+item.getOutstanding());


        // The outstanding value is text parsed as a number: "-120.50" and "0" turn red
        // (colorTextRed), while "75" turns blue. Text that is not a number, or null, makes
        // Double.parseDouble throw, and nothing here catches it.
        if (Double.parseDouble(item.getOutstanding()) <= 0) {
            vh.txtoutstanding.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            vh.txtoutstanding.setTextColor(context.getResources().getColor(R.color.blue));
        }


    }

    public void addAll(List<PurchasePartyPaymentDetailResponse.Data> lists) {
        this.items.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Even a single added entry triggers a full notifyDataSetChanged rather than an insert
     * notification.
     */
    public void add(PurchasePartyPaymentDetailResponse.Data data) {
        this.items.add(data);
        notifyDataSetChanged();
    }

    /**
     * The position must be within 0 to size minus 1, or List.remove throws.
     */
    public void remove(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    public void clear(){
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * True when at least one entry exists, the same sense as OutstandingAdminAdapter and the
     * reverse of PurchasePartyListAdapter.
     */
    public boolean checkSize(){
        return this.items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the entry at that position and throws for an index outside the list.
     */
    public PurchasePartyPaymentDetailResponse.Data get(int position){
        return items.get(position);
    }



    /**
     * It is package-private and static, and its fields are set by the ViewBinding class through
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtnarration)
        DTextView txtnarration;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtcredit)
        DTextView txtcredit;
        @BindView(R.id.txtdebit)
        DTextView txtdebit;
        @BindView(R.id.txtoutstanding)
        DTextView txtoutstanding;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;
        @BindView(R.id.activity_main)
        LinearLayout activityMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
