/*
 * Feeds commission detail rows to a RecyclerView from an in-memory list. Callers fill the list
 * through addAll and empty it through clear, and each of these asks the view to redraw every row.
 * onCreateViewHolder inflates a row and binds its views through ButterKnife, and onBindViewHolder
 * copies one item's values into that row as rupee-prefixed text. The list, context and inflater
 * are set once per adapter and shared by its methods.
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
import com.talvavel.krushiindia.pojo.outstandingdetail.CommissionReportDetailResponse;
import com.talvavel.krushiindia.widget.DTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one commission line per row: narration, date, commission earned (credit), commission
 * paid (debit) and the running amount still due. These rows have no click handling.
 */
public class CommissionReportDetailAdapter extends RecyclerView.Adapter<CommissionReportDetailAdapter.ViewHolder> {
    private ArrayList<CommissionReportDetailResponse.Data> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public CommissionReportDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.outstanding_detail_distributor_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommissionReportDetailResponse.Data item = items.get(position);
        holder.txtnarration.setText(item.getNarration());
        holder.txtDate.setText(item.getDt());
        // String concatenation uses each value's own text form, so no digit grouping or decimal
        // formatting is added here.
        holder.txtcredit.setText("₹ " + item.getCredit() + " Cr.");
        holder.txtdebit.setText("₹ " + item.getDebit() + " Dr.");
        holder.txtoutstanding.setText("₹ " + item.getOutstanding());
        // Both branches set a colour because holders are recycled; without the else branch, a row
        // reused after showing a non-positive balance would stay red. For example, 0 or -20 turns
        // red and 150 turns blue.
        if (item.getOutstanding().intValue() <= 0) {
            holder.txtoutstanding.setTextColor(context.getResources().getColor(R.color.colorTextRed));
        } else {
            holder.txtoutstanding.setTextColor(context.getResources().getColor(R.color.blue));
        }
    }

    /**
     * Appends rather than replaces, so a reload must call clear first or rows repeat; a null list
     * makes ArrayList.addAll throw NullPointerException.
     */
    public void addAll(List<CommissionReportDetailResponse.Data> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns true when at least one row is present.
     */
    public boolean checkSize() {
        return items.size() > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtnarration)
        DTextView txtnarration;
        @BindView(R.id.txtDate)
        DTextView txtDate;
        @BindView(R.id.txtcredit)
        DTextView txtcredit;
        @BindView(R.id.txtdebit)
        DTextView txtdebit;
        @BindView(R.id.txtoutstanding)
        DTextView txtoutstanding;
        @BindView(R.id.rawItem)
        LinearLayout rawItem;
        @BindView(R.id.activity_main)
        LinearLayout activityMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
