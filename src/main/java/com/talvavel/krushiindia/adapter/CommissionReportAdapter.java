/*
 * Lists commission report entries, one row per person with an initial, the name and the amount,
 * and opens CommissionReportDetail for the tapped row. It keeps two list references: items, which
 * the RecyclerView shows, and filterItems, the full source list. They point to the same list until
 * a filter publishes a subset. The name filter searches filterItems and swaps items to the result,
 * while add, addAll, remove and clear change both lists so that the source stays complete.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.outstanding.CommissionReportDetail;
import com.talvavel.krushiindia.pojo.outstanding.CommissionReportResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class CommissionReportAdapter extends RecyclerView.Adapter<CommissionReportAdapter.ViewHolder> {
    private ValueFilter valueFilter;
    /**
     * Read by getItemCount, onBindViewHolder and get; the filter replaces it with the list it
     * publishes.
     */
    private ArrayList<CommissionReportResponse.Data> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * The full list the filter searches; it starts as the same object as items.
     */
    private ArrayList<CommissionReportResponse.Data> filterItems;

    public CommissionReportAdapter(Context ctx) {
        this.context = ctx;
        // With one shared list an unfiltered adapter holds a single copy; the items != filterItems
        // checks below depend on this identity.
        filterItems = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = inflater.inflate(R.layout.commission_report_raw_data, parent, false);
        return new ViewHolder(layoutView);

    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        // Position i indexes the list now shown, which may be a filtered subset.
        final CommissionReportResponse.Data item = items.get(i);
        // The initial is the upper-cased first character, so "ravi" gives "R"; an empty name shows
        // "K" instead.
        if (!item.getUserFullName().isEmpty())
            vh.txtSingleChar.setText(item.getUserFullName().substring(0, 1).toUpperCase());
        else {
            vh.txtSingleChar.setText("K");
        }
        vh.customerName.setText(item.getUserFullName());
        vh.amount.setText("\u20B9 " + item.getCommisonAmt());

        // The test uses intValue(), so a positive amount below 1 counts as not positive and is
        // shown in red as well.
        if (item.getCommisonAmt().intValue() <= 0) {
            vh.amount.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            vh.amount.setTextColor(context.getResources().getColor(R.color.primaryText));
        }
        // Set again on every bind, which replaces the listener from the row's previous item, so a
        // tap opens the item shown now.
        vh.rawItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommissionReportDetail.class);
                intent.putExtra("dealerId", item.getUID());
                intent.putExtra("dealerName", item.getUserFullName());
                context.startActivity(intent);
            }
        });
    }


    public void addAll(List<CommissionReportResponse.Data> list) {
        // A filtered view is a copy; the source list gets the change too.
        if (items != filterItems) filterItems.addAll(list);
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(CommissionReportResponse.Data item) {
        if (items != filterItems) filterItems.add(item);
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The element is read from items before it is removed there, so that the same object can
        // also be removed from the source list.
        if (items != filterItems) filterItems.remove(items.get(position));
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // When both fields hold the same list, the second clear finds it already empty.
        filterItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        // Created once and reused for every filter call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Counts only the shown list, so a filter with no match reads as empty.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CommissionReportResponse.Data get(int position) {
        return items.get(position);
    }

    /**
     * Holds one row's views; the constructor binds them through ButterKnife.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtSingleChar)
        DTextView txtSingleChar;
        @BindView(R.id.customerName)
        DTextView customerName;
        @BindView(R.id.amount)
        DTextView amount;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;
        @BindView(R.id.activity_main)
        LinearLayout activityMain;

        ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With the constraint "ra" and the names Ravi, Kiran and Anil, the upper-case match
            // keeps Ravi and Kiran, so count is 2. A null or empty constraint returns filterItems
            // itself, so after publishing, items and filterItems are one list again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<CommissionReportResponse.Data> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    if ((filterItems.get(i).getUserFullName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterItems.size();
                results.values = filterItems;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Swaps the list reference. Later add, remove and clear act on the list published last
            // and on the source list.
            items = (ArrayList<CommissionReportResponse.Data>) results.values;
            notifyDataSetChanged();
        }

    }
}
