/*
 * Shows one row per admin outstanding record, with the admin's name and eleven amounts each
 * prefixed by the rupee sign. Callers change the rows only through addAll, clear and removeAt, and
 * each of these calls notifyDataSetChanged so the whole list redraws. onCreateViewHolder inflates
 * outstanding_admin_raw, and the MessageListHolder constructor binds its views through
 * ButterKnife. onBindViewHolder then fills those views from the record at that position.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.GetAdminOutstanding.GetAdminOutstandingResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class OutstandingAdminAdapter extends RecyclerView.Adapter<OutstandingAdminAdapter.MessageListHolder> {
    Context context;

    public OutstandingAdminAdapter(Context context) {
        this.context = context;
    }

    public EventListener mEventListener;
    /**
     * The adapter owns this list; addAll copies the given records into it rather than keeping the
     * caller's list.
     */
    private List<GetAdminOutstandingResponse.Data> data = new ArrayList<>();

    /**
     * Appends to what is already shown rather than replacing it, so a refresh needs clear first.
     * Passing null makes ArrayList.addAll throw.
     */
    public void addAll(List<GetAdminOutstandingResponse.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * True when at least one row exists. PurchasePartyListAdapter.checkSize has the opposite sense
     * and returns true when empty.
     */
    public boolean checkSize() {
        return data.size() != 0;
    }

    /**
     * The position must be from 0 to size minus 1, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public GetAdminOutstandingResponse.Data getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public MessageListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.outstanding_admin_raw, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, int position) {

        // Each amount is joined as-is after the rupee sign, so a getter that returns null shows "₹
        // null". Only the total balance carries an extra leading space.
        holder.adminName.setText(data.get(position).getName());

        holder.txtBalance.setText(" \u20B9 "+data.get(position).getTotalBalance());
        holder.txtOpeningBalance.setText("\u20B9 "+data.get(position).getOpeningBalance());
        holder.txtTotalEx.setText("\u20B9 "+data.get(position).getTotalExpence());
        holder.txtTotalSale.setText("\u20B9 "+data.get(position).getTotalSale());
        holder.txtTotalReceive.setText("\u20B9 "+data.get(position).getTotalReceive());
        holder.txtKtrans.setText("\u20B9 "+data.get(position).getKrushiTransfer());
        holder.txtKReceive.setText("\u20B9 "+data.get(position).getKrushiReceive());
        holder.txtTotalPurchase.setText("\u20B9 "+data.get(position).getTotalPurchase());
        holder.txtTotalPartyPayment.setText("\u20B9 "+data.get(position).getTotalPartyPayment());
        holder.txtOutstanding.setText("\u20B9 "+data.get(position).getOutstanding());
        holder.txtPartyOutstanding.setText("\u20B9 "+data.get(position).getPartyOutstanding());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The id is just the position, so after removeAt every later row takes a different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    /**
     * Declares no callbacks, so a listener set through setEventListener is only stored and
     * returned.
     */
    public interface EventListener {

    }

    /**
     * Its fields are left package-private so that the ViewBinding class in this package can assign
     * them.
     */
    public static class MessageListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adminName)
        DTextView adminName;
        @BindView(R.id.txtBalance)
        DTextView txtBalance;
        @BindView(R.id.txtOpeningBalance)
        DTextView txtOpeningBalance;
        @BindView(R.id.txtTotalEx)
        DTextView txtTotalEx;
        @BindView(R.id.txtTotalSale)
        DTextView txtTotalSale;
        @BindView(R.id.txtTotalReceive)
        DTextView txtTotalReceive;
        @BindView(R.id.txtKtrans)
        DTextView txtKtrans;
        @BindView(R.id.txtKReceive)
        DTextView txtKReceive;
        @BindView(R.id.txtOutstanding)
        DTextView txtOutstanding;
        @BindView(R.id.txtPartyOutstanding)
        DTextView txtPartyOutstanding;
        @BindView(R.id.txtTotalPurchase)
        DTextView txtTotalPurchase;
        @BindView(R.id.txtTotalPartyPayment)
        DTextView txtTotalPartyPayment;

        public MessageListHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // reads it.
            ButterKnife.bind(this, itemView);
        }


    }
}
