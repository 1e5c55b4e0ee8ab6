/*
 * Lists ledger transactions in a RecyclerView, one row per entry with name, date, voucher type,
 * amount, running balance and remark. A single list backs the rows. The mutators add, remove and
 * clear change it and then request a full refresh. onBindViewHolder reads an entry by position and
 * fills the holder's views, choosing between a debit and a credit presentation for the amount. The
 * caller supplies the data through addAll or add. The adapter does no filtering or click handling.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.ledger.LedgerDetailResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class LedgerDetailAdapter extends RecyclerView.Adapter<LedgerDetailAdapter.ViewHolder> {

    /**
     * The only data source; positions passed to get, remove and onBindViewHolder index straight
     * into it.
     */
    private ArrayList<LedgerDetailResponse.Data> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public LedgerDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can attach the row itself.
        View view = inflater.inflate(R.layout.ledger_detail_raw_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        LedgerDetailResponse.Data item = items.get(i);
        vh.txtName.setText(item.getName());
        vh.txtDate.setText(item.getTransactionDate());
        vh.txtVType.setText(item.getVoucherType());
        // A credit amount of exactly zero marks the entry as a debit: with credit 0 and debit
        // 1500, the row shows the debit amount with "Dr." in red. With credit 200, the row shows
        // "Cr." in colorPrimary whatever the debit holds.
        if (item.getCreditAmt() == 0) {
            vh.txtDebitCredit.setText("₹ " + item.getDebitAmt() + " Dr.");
            vh.txtDebitCredit.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            vh.txtDebitCredit.setText("₹ " + item.getCreditAmt() + " Cr.");
            vh.txtDebitCredit.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // The balance is shown with the rupee sign only, without a Dr. or Cr. suffix.
        vh.txtBalance.setText("₹ " + item.getBalance());
        vh.txtRemark.setText(item.getRemarks());
    }

    public void addAll(List<LedgerDetailResponse.Data> mlist) {
        items.addAll(mlist);
        notifyDataSetChanged();
    }

    public void add(LedgerDetailResponse.Data data) {
        items.add(data);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // Removes by index, so pos must be within 0 to size minus 1 or the list throws.
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * True when the list has at least one entry.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public LedgerDetailResponse.Data get(int pos) {
        return items.get(pos);
    }

    /**
     * Static, so holders keep no reference to the adapter; all data reaches them through
     * onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        DTextView txtName;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtVType)
        DTextView txtVType;
        @BindView(R.id.txtDebitCredit)
        DTextView txtDebitCredit;
        @BindView(R.id.txtBalance)
        DTextView txtBalance;
        @BindView(R.id.txtRemark)
        DTextView txtRemark;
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
