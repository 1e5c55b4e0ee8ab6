/*
 * Butter Knife binding for an expense row holder in the distributor list. The constructor finds
 * five text views and the edit and delete containers by id and stores them in the holder, and
 * unbind clears them. It runs from the holder's ButterKnife.bind call, once for each inflated row.
 */
package com.talvavel.krushiindia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class Expense_DistributorListAdapter$MessageListHolder_ViewBinding implements Unbinder {
    private Expense_DistributorListAdapter.MessageListHolder target;

    /**
     * Each lookup throws an exception naming the field when the row has no view with that id or
     * the view is of another type. The layout must therefore keep every id below with the matching
     * class.
     */
    @UiThread
    public Expense_DistributorListAdapter$MessageListHolder_ViewBinding(Expense_DistributorListAdapter.MessageListHolder target, View source) {
        this.target = target;

        target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", DTextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", DTextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", DTextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
        target.txtDif = Utils.findRequiredViewAsType(source, R.id.txtDif, "field 'txtDif'", DTextView.class);
        target.lnlEdit = Utils.findRequiredViewAsType(source, R.id.lnlEdit, "field 'lnlEdit'", LinearLayout.class);
        target.lnlDelete = Utils.findRequiredViewAsType(source, R.id.lnlDelete, "field 'lnlDelete'", LinearLayout.class);
    }

    /**
     * Nulls every bound field so the holder no longer references the row views. Because target is
     * cleared first, a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        Expense_DistributorListAdapter.MessageListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCategoryName = null;
        target.txtAmount = null;
        target.txtName = null;
        target.txtDate = null;
        target.txtDif = null;
        target.lnlEdit = null;
        target.lnlDelete = null;
    }
}
