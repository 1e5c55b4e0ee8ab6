/*
 * Butter Knife view binding for a payment row holder. The constructor looks up each of the row's
 * four text views by id and stores it in the holder, and unbind releases them. The constructor
 * runs when the holder calls ButterKnife.bind, before any row data is shown.
 */
package com.talvavel.krushiindia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class DistributorPaymentListAdapter$MessageListHolder_ViewBinding implements Unbinder {
    private DistributorPaymentListAdapter.MessageListHolder target;

    /**
     * Each lookup throws an exception naming the field if the inflated row lacks that id or the
     * view is not a DTextView, so the layout and the holder fields must stay in step.
     */
    @UiThread
    public DistributorPaymentListAdapter$MessageListHolder_ViewBinding(DistributorPaymentListAdapter.MessageListHolder target, View source) {
        this.target = target;

        target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", DTextView.class);
        target.txtPrimary = Utils.findRequiredViewAsType(source, R.id.txtPrimary, "field 'txtPrimary'", DTextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
        target.txtDif = Utils.findRequiredViewAsType(source, R.id.txtDif, "field 'txtDif'", DTextView.class);
    }

    /**
     * Nulls the holder's view fields so it no longer references the row views. Because target is
     * cleared first, a second call finds it null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        DistributorPaymentListAdapter.MessageListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCategoryName = null;
        target.txtPrimary = null;
        target.txtDate = null;
        target.txtDif = null;
    }
}
