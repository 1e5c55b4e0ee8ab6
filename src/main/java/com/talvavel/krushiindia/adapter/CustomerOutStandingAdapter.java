/*
 * Lists customer outstanding entries with the outstanding, received and total amounts, an optional
 * village and mobile line, and a tap that opens CustomerOutstandingDetail. It keeps two list
 * references: items, which is shown, and filterItems, the full source. They are the same list
 * until the name filter publishes a subset. The filter searches filterItems by customer name and
 * swaps items to the result, while the mutators change both lists so that the source stays
 * complete.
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
import com.talvavel.krushiindia.activity.outstanding.CustomerOutstandingDetail;
import com.talvavel.krushiindia.pojo.outstanding.CustomerOutstandingResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomerOutStandingAdapter extends RecyclerView.Adapter<CustomerOutStandingAdapter.ViewHolder> {
    private ValueFilter valueFilter;
    /**
     * Read by getItemCount, onBindViewHolder and get; the filter replaces it with its result.
     */
    private ArrayList<CustomerOutstandingResponse.Data._List> items = new ArrayList<>();
    private ArrayList<CustomerOutstandingResponse.Data._List> filterItems;
    private Context context;
    private LayoutInflater inflater;

    public CustomerOutStandingAdapter(Context ctx) {
        this.context = ctx;
        // Starting both fields on one list makes the items != filterItems checks false until a
        // filtered subset is published.
        filterItems = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = inflater.inflate(R.layout.get_custoutstanding_raw_data, parent, false);
        return new ViewHolder(layoutView);

    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        // Position i indexes the list now shown, which may be a filtered subset.
        final CustomerOutstandingResponse.Data._List item = items.get(i);
        vh.customerName.setText(item.getCustomerName());
        vh.outstanding.setText("\u20B9 " + item.getOutstanding());
        vh.receive.setText("\u20B9 " + item.getTotalReceive());
        vh.total.setText("\u20B9 " + item.getTotalOutStanding());
        // The line is shown only when both values are non-null: village "V" with mobile "M" gives
        // "V,M", an empty village gives "M", and an empty mobile gives "V". When both are empty
        // the line stays visible with empty text.
        if (item.getVillage() != null && item.getMobileNo() != null) {
            String strVillage_mobile;
            if (item.getVillage().isEmpty())
                strVillage_mobile = item.getMobileNo();
            else if (item.getMobileNo().isEmpty())
                strVillage_mobile = item.getVillage();
            else {
                strVillage_mobile = item.getVillage() + "," + item.getMobileNo();
            }
            vh.txtVillage.setVisibility(View.VISIBLE);
            vh.txtVillage.setText("" + strVillage_mobile);
        } else {
            // Hidden explicitly because a recycled row may have shown it for an earlier item.
            vh.txtVillage.setVisibility(View.GONE);
        }

        // Only the outstanding amount is colored; intValue() means an amount below 1 is shown in
        // red as well.
        if (item.getOutstanding().intValue() <= 0) {
            vh.outstanding.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            vh.outstanding.setTextColor(context.getResources().getColor(R.color.primaryText));
        }
        // Replaced on every bind, so the extras come from the item shown now.
        vh.rawItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CustomerOutstandingDetail.class);
                intent.putExtra("customerId", item.getCustomerID());
                intent.putExtra("customerName", item.getCustomerName());
                context.startActivity(intent);
            }
        });
    }


    public void addAll(List<CustomerOutstandingResponse.Data._List> list) {
        // A filtered view is a copy; the source list gets the change too.
        if (items != filterItems) filterItems.addAll(list);
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(CustomerOutstandingResponse.Data._List item) {
        if (items != filterItems) filterItems.add(item);
        items.add(item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Reads the object from items before removing it there, so that the same object can be
        // dropped from the source list too.
        if (items != filterItems) filterItems.remove(items.get(position));
        items.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // If both fields hold one list, the second clear finds it already empty.
        filterItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public boolean checkSize() {
        // Checks only the shown list, so a filter with no match counts as empty.
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CustomerOutstandingResponse.Data._List get(int position) {
        return items.get(position);
    }

    public Filter getFilter() {
        // Created on first use and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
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
        @BindView(R.id.txtVillage)
        DTextView txtVillage;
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

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Example: the constraint "sha" keeps "Shanti" and "Asha" because both sides are
            // upper-cased. A null or empty constraint publishes filterItems itself, which makes
            // the two fields one list again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<CustomerOutstandingResponse.Data._List> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    if ((filterItems.get(i).getCustomerName().toUpperCase())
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


        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Swaps the list reference. Later add, remove and clear act on the list published last
            // and on the source list.
            items = (ArrayList<CustomerOutstandingResponse.Data._List>) results.values;
            notifyDataSetChanged();
        }

    }
}
