/*
 * RecyclerView adapter for a customer/dealer list whose rows come from customer_dealer_list_item.
 * It stores Events.Data through addAll and clear, and each call ends with notifyDataSetChanged.
 * getItemCount reports ten rows no matter what the list holds. Binding sets only which of the
 * cheque or cash sections is visible, chosen by row position.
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
import com.talvavel.krushiindia.pojo.Events;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class Customer_dealerListAdapter extends RecyclerView.Adapter<Customer_dealerListAdapter.MessageListHolder> {

    /**
     * Read only by getItem, which throws for a position outside the stored list.
     */
    private List<Events.Data> data = new ArrayList<>();
    Context context;
    public EventListener mEventListener;

    public void addAll(List<Events.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public Customer_dealerListAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }


    public Events.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_dealer_list_item, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        // Even rows show the cheque layout, odd rows the cash layout
        if (position % 2 == 0) {
            // Each branch sets all three sections because holders are reused; for example position
            // 3 gives 3 % 2 = 1, so the cash section shows.
            holder.lvCash.setVisibility(View.GONE);
            holder.lvCheque.setVisibility(View.VISIBLE);
            holder.lvChequeDate.setVisibility(View.VISIBLE);
        } else {
            holder.lvCash.setVisibility(View.VISIBLE);
            holder.lvCheque.setVisibility(View.GONE);
            holder.lvChequeDate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at ten rows, independent of the stored list.
        return 10;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so each of the ten rows keeps a stable id from 0 to 9.
        return position;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public interface EventListener {
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind fills these package-private fields from the row view when the holder is
     * created.
     */
    static class MessageListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCategoryName)
        DTextView txtCategoryName;
        @BindView(R.id.txtPrimary)
        DTextView txtPrimary;
        @BindView(R.id.txtChequeNumber)
        DTextView txtChequeNumber;
        @BindView(R.id.lvCheque)
        LinearLayout lvCheque;
        @BindView(R.id.txtPaymentMode)
        DTextView txtPaymentMode;
        @BindView(R.id.lvCash)
        LinearLayout lvCash;
        @BindView(R.id.txtReceiptDate)
        DTextView txtReceiptDate;
        @BindView(R.id.txtChequeDate)
        DTextView txtChequeDate;
        @BindView(R.id.lvChequeDate)
        LinearLayout lvChequeDate;
        @BindView(R.id.txtReceiptRemark)
        DTextView txtReceiptRemark;

        MessageListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
