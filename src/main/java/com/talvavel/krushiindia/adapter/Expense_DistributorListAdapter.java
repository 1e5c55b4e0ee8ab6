/*
 * Lists expense and income entries for a distributor in a RecyclerView with swipeable rows.
 * Entries live in an in-memory list changed through addAll, clear and removeAt, and each change
 * redraws all rows. onBindViewHolder fills a row and colours the amount by whether it is income.
 * It shows and wires the edit and delete actions only when the logged-in user's id equals the
 * entry's creator, and finally hands the row to the base class's swipe item manager.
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

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.getexpense.GetExpenseResponse;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Expense_DistributorListAdapter extends RecyclerSwipeAdapter<Expense_DistributorListAdapter.MessageListHolder> {
    /**
     * Backing list of entries; positions given to getItem, removeAt and the listener index into
     * it.
     */
    private List<GetExpenseResponse.Data.List_data> data = new ArrayList<>();
    Context context;

    public Expense_DistributorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Appends after the current rows; a full reload needs clear first.
     */
    public void addAll(List<GetExpenseResponse.Data.List_data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public boolean checkSize() {
        return data.size() == 0;
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it reach the adapter without
     * notifying the RecyclerView.
     */
    public List<GetExpenseResponse.Data.List_data> getArray() {
        return data;
    }

    public GetExpenseResponse.Data.List_data getItem(int position) {
        return data.get(position);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Reuses the row layout of the admin expense list, so the holder's ids must match that
        // layout.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_admin_list_item, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        holder.txtCategoryName.setText(data.get(position).getCategoryName());
        // An income of 0 means the entry is an expense, shown in red as its expense amount; an
        // expAmt of 250 displays "₹ 250". A nonzero income is shown instead, in blue.
        if (data.get(position).getIncome() == 0) {
            holder.txtAmount.setText("₹" + " " + data.get(position).getExpAmt());
            holder.txtAmount.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.txtAmount.setText("₹" + " " + data.get(position).getIncome());
            holder.txtAmount.setTextColor(context.getResources().getColor(R.color.blue));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Converts the dd/MM/yyyy entry date to dd MMM yyyy with the month name of the default
        // locale; a parse failure is only logged.
        try {
            Date newDate = sdf.parse(data.get(position).getExpdate());
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
            String dates = sdf1.format(newDate);
            holder.txtDate.setText("" + dates);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Prefixes the entering user's full name with "By : ".
        holder.txtName.setText("By" + " : " + data.get(position).getUserFullName());
        holder.txtDif.setText(data.get(position).getRemark());
        // Only the user who entered the expense may edit or delete it
        if (Utils.getLoginDetail(context).getData().getUID() == data.get(position).getEntryBy()) {
            holder.lnlEdit.setVisibility(View.VISIBLE);
            holder.lnlDelete.setVisibility(View.VISIBLE);
            // The listeners are set on every bind so that a recycled holder reports its current
            // position; with no listener set, a tap does nothing.
            holder.lnlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mEventListener != null) {
                        mEventListener.onEdit(position);
                    }
                }
            });
            holder.lnlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEventListener != null) {
                        mEventListener.onDelete(position);
                    }
                }
            });
        } else {
            // The actions are hidden for entries made by another user. Visibility is set in both
            // branches because a holder recycled from the other case would otherwise keep its
            // previous state.
            holder.lnlEdit.setVisibility(View.GONE);
            holder.lnlDelete.setVisibility(View.GONE);
        }

        // Lets the swipe item manager apply the open or closed state it keeps for this position to
        // the reused row.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives edit and delete taps together with the adapter position the row had when it was
     * bound.
     */
    public interface EventListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    public EventListener mEventListener;

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Holds the views of one distributor expense row; ButterKnife.bind fills them by id from the
     * shared admin row layout.
     */
    public static class MessageListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCategoryName)
        DTextView txtCategoryName;
        @BindView(R.id.txtAmount)
        DTextView txtAmount;
        @BindView(R.id.txtName)
        DTextView txtName;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtDif)
        DTextView txtDif;
        @BindView(R.id.lnlEdit)
        LinearLayout lnlEdit;
        @BindView(R.id.lnlDelete)
        LinearLayout lnlDelete;


        public MessageListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
