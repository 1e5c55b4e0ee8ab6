/*
 * Shows stock rows (item name, pack size, invoice stock, current stock) in a RecyclerView and
 * filters them by item name. Two list references are kept: items is what the rows show, and
 * filterItems is the full source list that filtering reads from. They start as the same object. A
 * non-empty filter swaps items for a new matching list, and an empty filter points it back at
 * filterItems. The add, remove and clear methods keep both lists in step, and each one ends with a
 * full-refresh notification.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.outstanding.ItemStockResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class ItemStockAdapter extends RecyclerView.Adapter<ItemStockAdapter.ViewHolder> {

    /**
     * The rows currently displayed; every position-based method indexes into this list.
     */
    private ArrayList<ItemStockResponse.Data> items = new ArrayList<>();
    private ValueFilter valueFilter;
    /**
     * The unfiltered source list. It is the same object as items until a non-empty filter result
     * is published.
     */
    private ArrayList<ItemStockResponse.Data> filterItems;
    private Context context;
    private LayoutInflater inflater;

    public ItemStockAdapter(Context context) {
        this.context = context;
        // Aliasing the two lists means the checks below skip the duplicate update while no filter
        // is active.
        this.filterItems = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = inflater.inflate(R.layout.item_stock_row_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        ItemStockResponse.Data item = items.get(i);
        vh.itemName.setText(item.getItemName());
        vh.packageSize.setText(item.getPackSizeText());
        // The label is joined in code, so the invoice stock value appears after a fixed English
        // prefix.
        vh.invoiceStock.setText("Invoice Stock : " + item.getInvoiceStock());
        // Current stock of zero or below is shown in colorTextRed, any other in primaryText.
        if (item.getCurrentStock() <= 0) {
            vh.currentStock.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            vh.currentStock.setTextColor(context.getResources().getColor(R.color.primaryText));
        }
        // The colour is set on every bind because recycled holders keep the colour from their
        // previous row.
        vh.currentStock.setText("Current Stock : " + item.getCurrentStock());
    }

    public void addAll(List<ItemStockResponse.Data> mlist) {
        // A filtered view is a copy; the source list gets the change too.
        if (items != filterItems) filterItems.addAll(mlist);
        items.addAll(mlist);
        notifyDataSetChanged();
    }

    public void add(ItemStockResponse.Data data) {
        if (items != filterItems) filterItems.add(data);
        items.add(data);
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        // The object is looked up by position before the index removal below, which would
        // otherwise shift the list. It is then removed from the source list by equality, taking
        // its first equal entry.
        if (items != filterItems) filterItems.remove(items.get(pos));
        items.remove(pos);
        notifyDataSetChanged();
    }

    public void clear() {
        // When both fields point to the same list, the second clear is simply a no-op.
        filterItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        // The filter is created once on first request and reused for every later call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * True when at least one row is currently visible, which is after any filter has been applied.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemStockResponse.Data get(int pos) {
        return items.get(pos);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemName)
        DTextView itemName;
        @BindView(R.id.packageSize)
        DTextView packageSize;
        @BindView(R.id.invoiceStock)
        DTextView invoiceStock;
        @BindView(R.id.currentStock)
        DTextView currentStock;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;
        @BindView(R.id.activity_main)
        LinearLayout activityMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ItemStockResponse.Data> filterList = new ArrayList<>();
                // Matching always scans the full source list, so narrowing or widening the query
                // starts over rather than filtering the last result.
                for (int i = 0; i < filterItems.size(); i++) {
                    // Both sides are upper-cased, so the match is a case-insensitive substring
                    // test: the query "urea" matches a name such as "Urea Granules".
                    if ((filterItems.get(i).getItemName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the source list itself, which makes items and
                // filterItems the same object again after publishing.
                results.count = filterItems.size();
                results.values = filterItems;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The shown list is replaced by reference, not copied; later adds go to whichever list
            // this assigns.
            items = (ArrayList<ItemStockResponse.Data>) results.values;
            notifyDataSetChanged();
        }

    }

}
