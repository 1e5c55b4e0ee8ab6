/*
 * Lists purchase parties in a RecyclerView and opens a detail screen for the tapped one. Items
 * live in an in-memory list that addAll extends and clear empties, each followed by a full redraw.
 * onBindViewHolder writes a party's name and its three amounts into the recycled row, then
 * attaches a click listener that builds an Intent from that same item. The stored context serves
 * both the inflater and startActivity.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.admin.PurchasePartyReportDetail;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchsePartyReportResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per purchase party with its billed, paid and pending amounts. Tapping a row opens the
 * party's payment detail.
 */
public class PurchasePartyReportAdapter extends RecyclerView.Adapter<PurchasePartyReportAdapter.ViewHolder> {
    private ArrayList<PurchsePartyReportResponse.Data.ListData> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public PurchasePartyReportAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.purchase_party_report_raw_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture it; a tap reports the
        // item from the row's latest bind.
        final PurchsePartyReportResponse.Data.ListData item = items.get(position);
        holder.customerName.setText(item.getCustomerName());
        holder.total.setText("₹ " + item.getTotalAmt());
        holder.receive.setText("₹ " + item.getTotalReceive());
        holder.outstanding.setText("₹ " + item.getTotalPending());
        // A fresh listener is set on every bind and replaces the previous one, so a recycled row
        // never opens the party it showed before.
        holder.rawItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PurchasePartyReportDetail reads these two extras.
                Intent intent = new Intent(context, PurchasePartyReportDetail.class);
                intent.putExtra("customerId", item.getCustomerID());
                intent.putExtra("customerName", item.getCustomerName());
                // The context given to the constructor must be an Activity, because startActivity
                // from any other context needs FLAG_ACTIVITY_NEW_TASK, which is not added here.
                context.startActivity(intent);
            }
        });
    }

    /**
     * Appends to the current rows, so a reload needs clear first; a null list throws
     * NullPointerException.
     */
    public void addAll(List<PurchsePartyReportResponse.Data.ListData> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns true when at least one row is present.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customerName)
        DTextView customerName;
        @BindView(R.id.total)
        DTextView total;
        @BindView(R.id.receive)
        DTextView receive;
        @BindView(R.id.outstanding)
        DTextView outstanding;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
