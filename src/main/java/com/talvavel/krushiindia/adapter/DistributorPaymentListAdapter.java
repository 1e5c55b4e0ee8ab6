/*
 * Feeds a RecyclerView with dealer payment rows held in one in-memory list. Callers change the
 * list through addAll, clear and removeAt, and each of these redraws every row. The RecyclerView
 * then calls onCreateViewHolder to inflate a row and onBindViewHolder to fill its four text views
 * from the item at that position. The holder's views are looked up by Butter Knife when the holder
 * is built.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.getDealerPayment.GetDealerPaymentListResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DistributorPaymentListAdapter extends RecyclerView.Adapter<DistributorPaymentListAdapter.MessageListHolder> {
    /**
     * Backing list for all rows; the positions passed to getItem, removeAt and onBindViewHolder
     * index into it.
     */
    private List<GetDealerPaymentListResponse.Data> data = new ArrayList<>();
    Context context;

    public DistributorPaymentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the existing rows instead of replacing them, so a reload that skips clear
     * shows the old rows followed by the new ones.
     */
    public void addAll(List<GetDealerPaymentListResponse.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }


    /**
     * Returns true when no rows are held.
     */
    public boolean checkSize() {
        return data.size() == 0;
    }


    /**
     * An out-of-range position makes List.remove throw IndexOutOfBoundsException; on success every
     * row is redrawn, not only the removed one.
     */
    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public GetDealerPaymentListResponse.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent for layout parameters but without attaching, since the
        // RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.distributor_payment_list_item, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        holder.txtCategoryName.setText(data.get(position).getAdminname());

        // Shows the receipt amount after a rupee sign and a space, so an amount of 500 displays as
        // "₹ 500".
        holder.txtPrimary.setText("₹" + " " + data.get(position).getReceiptAmt());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // If the date does not match the pattern, the exception is logged, the date is shown as
        // it came and binding continues with the remark.
        try {
            Date newDate = sdf.parse(data.get(position).getEntrydate());
            // A date that matched the dd/MM/yyyy pattern is shown again with the month as a short
            // name in the default locale.
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
            String dates = sdf1.format(newDate);
            holder.txtDate.setText("" + dates);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtDate.setText("" + data.get(position).getEntrydate());
        }
        // Prefixing an empty string turns the remark into text whatever type the getter returns.
        holder.txtDif.setText("" + data.get(position).getReceiptRemark());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The item id is the position itself, so a row's id shifts when an earlier row is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface EventListener {

    }

    public EventListener mEventListener;

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Holds the four text views of one inflated row. ButterKnife.bind fills these fields through
     * the generated binding class, so each id must exist in the row layout.
     */
    public static class MessageListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCategoryName)
        DTextView txtCategoryName;
        @BindView(R.id.txtPrimary)
        DTextView txtPrimary;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtDif)
        DTextView txtDif;

        public MessageListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
