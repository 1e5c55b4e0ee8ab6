/*
 * Lists customer receipts in a swipeable RecyclerView built on RecyclerSwipeAdapter, one row per
 * CustomerReceiptResponse.Data, and reports edit and delete taps by row position to an optional
 * EventListener. addAll, clear and removeAt change the list and each ends with
 * notifyDataSetChanged, so every visible row is bound again. Binding rewrites receipt and cheque
 * dates from dd/MM/yyyy to dd MMM yyyy, keeping the raw text when parsing fails, and shows either
 * the cheque section or the cash section depending on the pay mode. mItemManger, inherited from
 * the swipe base class, keeps each row's swipe state by position.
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
import com.talvavel.krushiindia.pojo.customerreceipt.CustomerReceiptResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerReceiptAdapter extends RecyclerSwipeAdapter<CustomerReceiptAdapter.ViewHolder> {

    /**
     * getArray hands out this same list, so changes made through it skip notifyDataSetChanged.
     */
    private List<CustomerReceiptResponse.Data> data = new ArrayList<>();
    Context context;
    /**
     * May stay null; both click handlers check it before calling.
     */
    public EventListener mEventListener;

    public void addAll(List<CustomerReceiptResponse.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public CustomerReceiptAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<CustomerReceiptResponse.Data> getArray() {
        return data;
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public CustomerReceiptResponse.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.customer_receipt_raw_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CustomerReceiptResponse.Data item = data.get(position);
        holder.txtCategoryName.setText(item.getCustomerName());
        holder.txtAmount.setText("₹ " + item.getTotalReceiptAmt());
        // The raw date is set first; the try block then replaces it with the reformatted text or,
        // on a parse failure, the raw text again.
        holder.txtReceiptDate.setText(item.getReceiptDate());
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date newDate = sdf.parse(item.getReceiptDate());
            // The second format spells the month with a short name in the device's default locale.
            sdf = new SimpleDateFormat("dd MMM yyyy");
            String dates = sdf.format(newDate);
            holder.txtReceiptDate.setText("" + dates);

        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtReceiptDate.setText("" + item.getReceiptDate());
        }


        // Case-insensitive, so "Cheque" and "CHEQUE" both pick the cheque section; any other mode
        // shows the cash section with its name.
        if (item.getPayMode().equalsIgnoreCase("cheque")) {
            // Every branch sets all three sections, because a reused holder would otherwise keep
            // the previous row's layout.
            holder.lvCash.setVisibility(View.GONE);
            holder.lvCheque.setVisibility(View.VISIBLE);
            holder.lvChequeDate.setVisibility(View.VISIBLE);
            holder.txtChequeNumber.setText("Cheque Number : " + item.getChequeNo());

            SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM/yyyy");
            try {
                // If the cheque date does not parse, it is shown as it came.
                Date newDate = sdfs.parse(item.getChequeDate());
                sdfs = new SimpleDateFormat("dd MMM yyyy");
                String dates = sdfs.format(newDate);
                holder.txtChequeDate.setText("Cheque Date : " + dates);

            } catch (ParseException e) {
                e.printStackTrace();
                holder.txtChequeDate.setText("Cheque Date : " + item.getChequeDate());
            }


        } else {
            holder.lvCash.setVisibility(View.VISIBLE);
            holder.lvCheque.setVisibility(View.GONE);
            holder.lvChequeDate.setVisibility(View.GONE);
            holder.txtPaymentMode.setText("Pay Mode : " + item.getPayMode());
        }
        holder.txtReceiptRemark.setText(item.getReceiptRemark());
        // The handlers keep the position from this bind; each list change rebinds all rows, which
        // keeps that position current.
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
        // Called on every bind so the swipe item manager links this row's open or closed state to
        // its position.
        mItemManger.bindView(holder.itemView, position);
    }

    /**
     * True when the list is empty, false once it holds a receipt.
     */
    public boolean checkSize() {
        return data.size() == 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Ids equal positions, so a row's id changes when rows before it are removed.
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
     * The item manager uses this id to find the swipe layout inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /*
     *
     * View Holder
     *
     * */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtCategoryName)
        DTextView txtCategoryName;
        @BindView(R.id.txtAmount)
        DTextView txtAmount;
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
        @BindView(R.id.lnlEdit)
        LinearLayout lnlEdit;
        @BindView(R.id.lnlDelete)
        LinearLayout lnlDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions given here are adapter positions, which a caller can pass to getItem or removeAt.
     */
    public interface EventListener {
        void onDelete(int position);

        void onEdit(int position);
    }
}
