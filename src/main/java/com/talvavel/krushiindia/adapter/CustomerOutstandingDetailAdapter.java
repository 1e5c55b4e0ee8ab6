/*
 * Shows outstanding-detail records in a RecyclerView, one row per
 * CustomerOutstandingDetailResponse.Data, and lets the user share a row's sale bill path as plain
 * text. Callers change the in-memory list through addAll, add, remove and clear, and each call
 * ends with notifyDataSetChanged so every visible row is bound again. onCreateViewHolder inflates
 * the row and its ButterKnife-bound holder. onBindViewHolder formats amounts with a rupee sign,
 * colours the balance by its sign, and shows the share icon only for rows with a path. The
 * constructor's context is used for inflating, colours and starting the chooser.
 */
package com.talvavel.krushiindia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.outstandingdetail.CustomerOutstandingDetailResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomerOutstandingDetailAdapter extends RecyclerView.Adapter<CustomerOutstandingDetailAdapter.ViewHolder> {

    /**
     * Owned by the adapter; addAll copies the given elements in, so later changes to the caller's
     * list are not seen here.
     */
    private ArrayList<CustomerOutstandingDetailResponse.Data> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public CustomerOutstandingDetailAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.outstanding_detail_raw_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final CustomerOutstandingDetailResponse.Data item = items.get(position);

        holder.txtnarration.setText(item.getNarration());
        holder.txtDate.setText(item.getDt());
        holder.txtcredit.setText("₹ " + item.getCredit() + " Cr.");
        holder.txtdebit.setText("₹ " + item.getDebit() + " Dr.");
        holder.txtoutstanding.setText("₹ " + item.getOutstanding());
        // Zero and negative balances turn red, positive ones blue; an outstanding of 0 shows "₹ 0"
        // in red.
        if (item.getOutstanding() <= 0) {
            // Both branches set a colour because holders are reused, and a reused row would
            // otherwise keep the previous row's colour.
            holder.txtoutstanding.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            holder.txtoutstanding.setTextColor(context.getResources().getColor(R.color.blue));

        }

        // A null and an empty path both hide the icon; the else branch resets visibility for
        // reused holders.
        if (item.getSalebillpath() != null && !item.getSalebillpath().isEmpty()) {
            holder.imgShare.setVisibility(View.VISIBLE);
            // The listener holds this row's final item, and a later bind of the same holder
            // replaces it.
            holder.imgShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The shared text is the path with one leading space.
                    String shareBody = " " + item.getSalebillpath();
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // The chooser has an empty title and lets the user pick any app that accepts
                    // ACTION_SEND with plain text.
                    context.startActivity(Intent.createChooser(sharingIntent, ""));
                }
            });
        } else {
            holder.imgShare.setVisibility(View.GONE);
        }


    }

    public static void shareWhatsapp(Activity activity, String msg) {


    }


    public void addAll(List<CustomerOutstandingDetailResponse.Data> lists) {
        items.addAll(lists);
        notifyDataSetChanged();
    }

    public void add(CustomerOutstandingDetailResponse.Data data) {

        items.add(data);
        notifyDataSetChanged();

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus one.
     */
    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * True when at least one row is held; an empty list gives false.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the stored element itself and throws for an out-of-range position.
     */
    public CustomerOutstandingDetailResponse.Data get(int position) {
        return items.get(position);
    }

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
        @BindView(R.id.imgShare)
        ImageView imgShare;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
