/*
 * Shows dealer outstanding balances in a RecyclerView and lets the list be narrowed by customer
 * name. Two list fields are kept: items is what the rows read, and filterItems is the full set
 * that the filter searches. They start as the same object and separate only after a non-empty
 * filter result is published. While they differ, the mutators write to both lists. Tapping a row
 * opens DealerOutstandingDetail for that customer.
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
import com.talvavel.krushiindia.activity.outstanding.DealerOutstandingDetail;
import com.talvavel.krushiindia.pojo.outstanding.DealerOutstandingResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class DealerOutStandingAdapter extends RecyclerView.Adapter<DealerOutStandingAdapter.ViewHolder> {
    /**
     * Rows shown by getItemCount, get and onBindViewHolder. publishResults replaces this field
     * wholesale.
     */
    private ArrayList<DealerOutstandingResponse.Data._List> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Full list that the filter searches. It is the same object as items until a filtered list is
     * published, and again after an empty query is published.
     */
    private ArrayList<DealerOutstandingResponse.Data._List> filterItems;
    private ValueFilter valueFilter;

    public DealerOutStandingAdapter(Context context) {
        this.context = context;
        this.filterItems = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.get_outstanding_raw_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DealerOutstandingResponse.Data._List item = items.get(position);

        holder.customerName.setText(item.getCustomerName());
        holder.outstanding.setText("₹ " + item.getOutstanding());
        holder.receive.setText("₹ " + item.getTotalReceive());
        holder.total.setText("₹ " + item.getTotalOutStanding());
        // An outstanding of zero or less is shown in colorTextRed, and anything above zero in
        // primaryText. Both branches set a color because a recycled holder keeps the previous
        // row's color.
        if (item.getOutstanding() <= 0) {
            holder.outstanding.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            holder.outstanding.setTextColor(context.getResources().getColor(R.color.primaryText));
        }
        holder.txtcustomerReceive.setText("₹ " + item.getCustomerReceive());

        // The listener closes over this row's item, so the extras carry that customer's id and
        // name without looking up the position again at click time.
        holder.rawItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, DealerOutstandingDetail.class);
                intent.putExtra("dealerId", item.getCustomerID());
                intent.putExtra("dealerName", item.getCustomerName());
                context.startActivity(intent);
            }
        });
    }

    public void addAll(List<DealerOutstandingResponse.Data._List> list) {
        // A filtered view is a copy; the source list gets the change too.
        if (items != filterItems) filterItems.addAll(list);
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(DealerOutstandingResponse.Data._List item) {
        if (items != filterItems) filterItems.add(item);
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The element is read from items before the index removal below. It is removed from the
        // full list by object equality, because its index there can differ from the filtered
        // position.
        if (items != filterItems) filterItems.remove(items.get(position));
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // When both fields hold the same list, the second clear has nothing left to remove.
        filterItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * True when at least one row is shown. It counts the displayed list, not the full one.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public DealerOutstandingResponse.Data._List get(int position) {
        return items.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customerName)
        DTextView customerName;
        @BindView(R.id.outstanding)
        DTextView outstanding;
        @BindView(R.id.receive)
        DTextView receive;
        @BindView(R.id.total)
        DTextView total;
        @BindView(R.id.txtcustomerReceive)
        DTextView txtcustomerReceive;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;
        @BindView(R.id.activity_main)
        LinearLayout activityMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Creates the ValueFilter on the first call and returns that same instance on every later
     * call.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // For a non-empty query, keeps each entry whose customer name contains the query, with
            // both upper-cased so case is ignored. For example, the query ab keeps Abc and xAB. A
            // null or empty query returns the full list object itself, not a copy.
            FilterResults results = new FilterResults();
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<DealerOutstandingResponse.Data._List> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    if ((filterItems.get(i).getCustomerName().toUpperCase() )
                            .contains(charSequence.toString().toUpperCase())) {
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


        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android's Filter runs performFiltering off the UI thread and this method on it, so
            // the swap of items and the refresh both happen on the UI thread.
            items = (ArrayList<DealerOutstandingResponse.Data._List>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
