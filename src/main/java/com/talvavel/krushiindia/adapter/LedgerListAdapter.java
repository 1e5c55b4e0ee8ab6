/*
 * Shows one summary row per ledger account, with name, balance, opening balance, inward and
 * outward amounts, and reports taps on a row to an optional listener. A single list holds the
 * data. addAll, clear and removeAt change it and then request a full refresh. onBindViewHolder
 * fills the row from the entry at its position and attaches a click handler that passes that
 * position to the EventListener, if one has been set. The caller maps the position back to data
 * through getItem.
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
import com.talvavel.krushiindia.pojo.ledger.LedgerResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

public class LedgerListAdapter extends RecyclerView.Adapter<LedgerListAdapter.MessageListHolder> {
    private List<LedgerResponse.Data> data = new ArrayList<>();
    Context context;

    public LedgerListAdapter(Context context) {
        this.context = context;
    }


    public void addAll(List<LedgerResponse.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike checkSize in the other adapters, this returns true when the list is empty.
     */
    public boolean checkSize() {
        return data.size() == 0;
    }

    public void removeAt(int position) {
        // Removes by index; a position outside 0 to size minus 1 makes the list throw.
        data.remove(position);
        notifyDataSetChanged();
    }

    public LedgerResponse.Data getItem(int position) {
        return data.get(position);
    }


    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_raw_data, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {
        holder.customerName.setText(data.get(position).getName());
        holder.txtBalance.setText("₹ " + data.get(position).getBalance());
        holder.txtInward.setText("₹ " + data.get(position).getInward());
        holder.txtOpeningBalance.setText("₹ " + data.get(position).getOpeningBalance());
        holder.txtOutward.setText("₹ " + data.get(position).getOutward());
        // The listener is created on every bind and captures the position current at that time.
        // The full refresh after each change rebinds the rows, so the reported position matches
        // getItem for the current data.
        holder.rawItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set, and the listener is read at click
                // time, so it may be set after binding.
                if (mEventListener != null) {
                    mEventListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an entry's id changes whenever rows before it are
        // removed.
        return position;
    }

    static class MessageListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customerName)
        DTextView customerName;
        @BindView(R.id.txtBalance)
        DTextView txtBalance;
        @BindView(R.id.txtOpeningBalance)
        DTextView txtOpeningBalance;
        @BindView(R.id.txtInward)
        DTextView txtInward;
        @BindView(R.id.txtOutward)
        DTextView txtOutward;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;
        @BindView(R.id.activity_main)
        LinearLayout activityMain;

        public MessageListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public and also reachable through the getter and setter; a null value disables click
     * reporting.
     */
    public EventListener mEventListener;

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }


    public interface EventListener {
        /**
         * Receives the adapter position of the tapped row, for use with getItem.
         */
        void onClick(int position);
    }

}
