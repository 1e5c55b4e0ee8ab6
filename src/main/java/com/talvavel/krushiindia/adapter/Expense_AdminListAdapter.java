/*
 * Shows expense and income entries in a RecyclerView whose rows can be swiped to reveal edit and
 * delete actions. The entries are kept in memory and changed through addAll, clear and removeAt,
 * each of which redraws all rows. onBindViewHolder fills a row, colours the amount according to
 * whether it is income, and wires the edit and delete containers to the EventListener with the
 * row's position. It then hands the row to the swipe item manager from the base class, so the
 * swipe state follows the position.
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
import com.talvavel.krushiindia.widget.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Expense_AdminListAdapter extends RecyclerSwipeAdapter<Expense_AdminListAdapter.MessageListHolder> {
    /**
     * Backing list of entries; every position used by the adapter and its listener indexes into
     * it.
     */
    private List<GetExpenseResponse.Data.List_data> data = new ArrayList<>();
    Context context;

    public Expense_AdminListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Appends to the current rows, so replacing them needs clear first.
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
     * Returns the backing list itself, so changes made through it skip notifyDataSetChanged and
     * the RecyclerView is not told of them.
     */
    public List<GetExpenseResponse.Data.List_data> getArray() {
        return data;
    }

    public GetExpenseResponse.Data.List_data getItem(int position) {
        return data.get(position);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_admin_list_item, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        holder.txtCategoryName.setText(data.get(position).getCategoryName());
        // An income of 0 marks an expense, so the expense amount is shown in red; an expAmt of 250
        // gives "₹ 250". Any other income value is shown instead, in blue.
        if (data.get(position).getIncome() == 0) {
            holder.txtAmount.setText("₹" + " " + data.get(position).getExpAmt());
            holder.txtAmount.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.txtAmount.setText("₹" + " " + data.get(position).getIncome());
            holder.txtAmount.setTextColor(context.getResources().getColor(R.color.blue));
        }
        // Converts the dd/MM/yyyy server date to dd MMM yyyy. If parsing fails, the exception is
        // logged and the date is shown as it came.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date newDate = sdf.parse(data.get(position).getExpdate());
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
            String dates = sdf1.format(newDate);
            holder.txtDate.setText("" + dates);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtDate.setText("" + data.get(position).getExpdate());
        }

        // Prefixes the full name of the user who made the entry with "By : ".
        holder.txtName.setText("By" + " : " + data.get(position).getUserFullName());
        holder.txtDif.setText(data.get(position).getRemark());
        // The listeners are set again on each bind, so a recycled holder reports the position it
        // now shows. A tap does nothing while no listener is set.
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
        // Lets the swipe item manager apply the open or closed state it keeps for this position to
        // the reused row view.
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
     * Holds the views of one expense row, including the edit and delete containers that the swipe
     * reveals; ButterKnife.bind fills the fields by id.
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
