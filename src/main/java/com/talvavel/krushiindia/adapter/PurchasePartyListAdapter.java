/*
 * Lists purchase-party payment receipts in rows that can swipe open to reveal edit and delete
 * actions. Rows arrive through addAll, and each change to the list redraws everything.
 * onBindViewHolder shows the amount, reformats the receipt and cheque dates, and switches between
 * a cheque block and a pay-mode block. When the logged-in user's full name matches "krushiindia"
 * once spaces are removed and case is ignored, it also wires the edit and delete actions, which
 * report the row position to the EventListener. The swipe state of each row is tracked by the item
 * manager inherited from RecyclerSwipeAdapter.
 */
package com.talvavel.krushiindia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.pojo.PurchaseParty.GetPurchasePartyPaymentResponse;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchasePartyListAdapter extends RecyclerSwipeAdapter<PurchasePartyListAdapter.MessageListHolder> {

    /**
     * The adapter owns this list, but getArray hands it out directly.
     */
    private List<GetPurchasePartyPaymentResponse.Data> data = new ArrayList<>();
    Context context;

    public PurchasePartyListAdapter(Context context) {
        this.context = context;
    }

    public EventListener mEventListener;

    /**
     * Tells the swipe library which view inside each row is the SwipeLayout. It must match the id
     * used in purchase_party_list_item.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public void addAll(List<GetPurchasePartyPaymentResponse.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * True when there are no rows, which is the reverse of checkSize in the other two adapters.
     */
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
     * Returns the live list rather than a copy. Changes made through it do not call
     * notifyDataSetChanged, so the caller must call it.
     */
    public List<GetPurchasePartyPaymentResponse.Data> getArray() {
        return data;
    }

    public GetPurchasePartyPaymentResponse.Data getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public MessageListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_party_list_item, parent, false);
        return new MessageListHolder(v);
    }


    @Override
    public void onBindViewHolder(MessageListHolder holder, int position) {

        holder.txtAdminName.setText(data.get(position).getAdminName());


        holder.txtAmount.setText("\u20B9 " + data.get(position).getReceiptAmt());



        // A zero receipt amount is drawn in red and any other amount in blue. The colour is set on
        // both branches because recycled holders keep the previous row's colour.
        if (data.get(position).getReceiptAmt() == 0) {
            holder.txtAmount.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.txtAmount.setTextColor(context.getResources().getColor(R.color.blue));
        }


        // The receipt date arrives as dd/MM/yyyy and is shown as dd MMM yyyy, with the month as a
        // short name in the default locale. If parsing fails, the date is shown as it came.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // SimpleDateFormat is lenient by default and parse reads only a leading match. So
        // "31/02/2021" rolls over to 03 Mar 2021, and "05/03/2021 10:30" parses as 05 Mar 2021
        // with the time ignored.
        try {
            Date newDate = sdf.parse(data.get(position).getReceiptDate());
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
            String dates = sdf1.format(newDate);
            holder.txtDate.setText(""+dates);

        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtDate.setText("" + data.get(position).getReceiptDate());
        }

        holder.txtCustomerName.setText("Party : " + data.get(position).getCustomerName());
        holder.txtDif.setText(data.get(position).getReceiptRemark());

        // The match ignores case, so "Cheque" and "CHEQUE" both take this branch, and every other
        // pay mode shows the pay-mode line. Each branch sets all three containers, because a
        // recycled holder keeps the visibility from its last row.
        if (data.get(position).getPayMode().equalsIgnoreCase("cheque")) {
            holder.lvCash.setVisibility(View.GONE);
            holder.lvCheque.setVisibility(View.VISIBLE);
            holder.lvChequeDate.setVisibility(View.VISIBLE);
            holder.txtChequeNumber.setText("Cheque Number : " + data.get(position).getChequeNo());


            // The cheque date goes through the same dd/MM/yyyy to dd MMM yyyy conversion as the
            // receipt date. Both outcomes keep the "Cheque Date : " prefix.
            SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date newDate = sdfs.parse(data.get(position).getChequeDate());
                SimpleDateFormat sdfs1 = new SimpleDateFormat("dd MMM yyyy");
                String dates = sdfs1.format(newDate);
                holder.txtChequeDate.setText("Cheque Date : " + dates);

            } catch (ParseException e) {
                e.printStackTrace();
                holder.txtChequeDate.setText("Cheque Date : " + data.get(position).getChequeDate());
            }



        } else {
            holder.lvCash.setVisibility(View.VISIBLE);
            holder.lvCheque.setVisibility(View.GONE);
            holder.lvChequeDate.setVisibility(View.GONE);
            holder.txtPaymentMode.setText("Pay Mode : " + data.get(position).getPayMode());


        }

        // Edit and delete by swipe are only offered to the main krushiindia account
        if (Utils.getLoginDetail(context).getData().getUserFullName().replace(" ", "").equalsIgnoreCase("krushiindia")) {

            holder.lnlswip.setVisibility(View.VISIBLE);
            // The listener reports the position captured at bind time. Because every data change
            // calls notifyDataSetChanged, all rows rebind and these captured positions are
            // refreshed after a removeAt.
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

            // Registers this row with the inherited swipe item manager, which keys each row's open
            // or closed state by position.
            mItemManger.bindView(holder.itemView, position);

        } else {
            // Other users get no swipe actions. All three containers are hidden here, while the
            // matching branch above sets only lnlswip back to visible.
            holder.lnlswip.setActivated(false);
            holder.lnlEdit.setVisibility(View.GONE);
            holder.lnlDelete.setVisibility(View.GONE);
            holder.lnlswip.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The id equals the position, so it changes for any row after a removed one.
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
     * Both callbacks receive an adapter position, which callers can pass to getItem or removeAt.
     */
    public interface EventListener {
        void onEdit(int position);

        void onDelete(int position);
    }

    /**
     * Its fields are package-private so that the ViewBinding class in this package can assign
     * them.
     */
    public static class MessageListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lnlEdit)
        LinearLayout lnlEdit;
        @BindView(R.id.lnlDelete)
        LinearLayout lnlDelete;
        @BindView(R.id.lnlswip)
        LinearLayout lnlswip;
        @BindView(R.id.txtAdminName)
        DTextView txtAdminName;
        @BindView(R.id.txtAmount)
        DTextView txtAmount;
        @BindView(R.id.txtCustomerName)
        DTextView txtCustomerName;
        @BindView(R.id.txtChequeNumber)
        DTextView txtChequeNumber;
        @BindView(R.id.lvCheque)
        LinearLayout lvCheque;
        @BindView(R.id.txtPaymentMode)
        DTextView txtPaymentMode;
        @BindView(R.id.lvCash)
        LinearLayout lvCash;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtChequeDate)
        DTextView txtChequeDate;
        @BindView(R.id.lvChequeDate)
        LinearLayout lvChequeDate;
        @BindView(R.id.txtDif)
        DTextView txtDif;
        @BindView(R.id.swipe)
        SwipeLayout swipe;

        public MessageListHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so the views exist before onBindViewHolder or
            // the swipe manager use this holder.
            ButterKnife.bind(this, itemView);
        }


    }
}
