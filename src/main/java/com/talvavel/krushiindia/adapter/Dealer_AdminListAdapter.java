/*
 * Renders dealer payment receipts as swipeable rows, using the swipe library's
 * RecyclerSwipeAdapter, with edit and delete actions in each row. Each bind shows the amount,
 * reformats the receipt date and switches the row between a cheque layout and a cash layout by pay
 * mode. Edit and delete taps do not change the data here. They only report the row position to the
 * EventListener set by the host, which can then call getItem or removeAt.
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
import com.talvavel.krushiindia.pojo.getDealerPayment.GetDealerPaymentListResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Dealer_AdminListAdapter extends RecyclerSwipeAdapter<Dealer_AdminListAdapter.MessageListHolder> {

    /**
     * Backing list. It changes only through addAll, clear and removeAt, and each of those is
     * followed by a full notifyDataSetChanged.
     */
    private List<GetDealerPaymentListResponse.Data> data = new ArrayList<GetDealerPaymentListResponse.Data>();
    Context context;
    /**
     * Receives edit and delete taps. It may stay null, in which case taps are ignored.
     */
    public EventListener mEventListener;

    public Dealer_AdminListAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<GetDealerPaymentListResponse.Data> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns true when the list is empty, which is the inverse of the checkSize methods in the
     * other two adapters.
     */
    public boolean checkSize() {
        return data.size() == 0;
    }


    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public GetDealerPaymentListResponse.Data getItem(int position) {
        return data.get(position);
    }


    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealer_admin_list_item, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void onBindViewHolder(MessageListHolder holder, final int position) {

        GetDealerPaymentListResponse.Data item = data.get(position);

        holder.txtAdmin.setText("Admin Name : "+item.getAdminname());
        holder.txtCategoryName.setText(item.getDealername());

        holder.txtPrimary.setText("₹ " + item.getReceiptAmt());
        // The receipt date arrives as day/month/year with slashes. It is shown as day, a month
        // abbreviation in the default locale, then year. On a ParseException the trace is printed
        // and the date is shown as it came.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // SimpleDateFormat is lenient by default, so an out-of-range day or month, such as day 32,
        // rolls into the next month instead of failing the parse.
        try {
            Date newDate = sdf.parse(item.getReceiptDate());
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
            String dates = sdf1.format(newDate);
            holder.txtDate.setText("" + dates);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.txtDate.setText("" + item.getReceiptDate());
        }

        holder.txtDif.setText("" + item.getReceiptRemark());


        // Pay mode is matched against cheque ignoring case, so CHEQUE and Cheque both take this
        // branch, and every other mode takes the else branch. Each branch sets all three
        // visibilities because a recycled row keeps the last row's state.
        if (item.getPayMode().equalsIgnoreCase("cheque")) {

            holder.lvCash.setVisibility(View.GONE);
            holder.lvCheque.setVisibility(View.VISIBLE);
            holder.lvChequeDate.setVisibility(View.VISIBLE);
            holder.txtChequeNumber.setText("Cheque Number : "+item.getChequeNo());

            // The cheque date uses the same day/month/year parse and the same day, short month,
            // year output as the receipt date. On a ParseException it falls back to the raw
            // string.
            SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date newDate = sdfs.parse(item.getChequeDate());
                SimpleDateFormat sdfs1 = new SimpleDateFormat("dd MMM yyyy");
                String dates = sdfs1.format(newDate);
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


        // The listeners capture the position from this bind. Every data change here calls
        // notifyDataSetChanged, so rows are rebound with their new positions after a removal.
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


        // Hands the row to the swipe library's item manager, so its open or closed swipe state is
        // kept per position through recycling.
        mItemManger.bindView(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The position doubles as the item id, so a row's id changes whenever an earlier row is
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row names R.id.swipe as its swipe layout, so each item layout needs a view with that
     * id.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public static class MessageListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCategoryName)
        DTextView txtCategoryName;
        @BindView(R.id.txtPrimary)
        DTextView txtPrimary;
        @BindView(R.id.txtChequeNumber)
        DTextView txtChequeNumber;
        @BindView(R.id.txtChequeDate)
        DTextView txtChequeDate;
        @BindView(R.id.lvCheque)
        LinearLayout lvCheque;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtDif)
        DTextView txtDif;
        @BindView(R.id.lnlEdit)
        LinearLayout lnlEdit;
        @BindView(R.id.lnlDelete)
        LinearLayout lnlDelete;
        @BindView(R.id.lvChequeDate)
        LinearLayout lvChequeDate;
        @BindView(R.id.txtPaymentMode)
        DTextView txtPaymentMode;
        @BindView(R.id.lvCash)
        LinearLayout lvCash;
        @BindView(R.id.txtAdmin)
        DTextView txtAdmin;

        public MessageListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callbacks receive the position captured at the last bind. The listener looks up the row with
     * getItem.
     */
    public interface EventListener {
        void onEdit(int position);

        void onDelete(int position);

    }

    public EventListener getEventListener() {
        return mEventListener;
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }


}
