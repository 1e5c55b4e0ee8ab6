/*
 * Copies twelve text views from an inflated outstanding row into the fields of
 * OutstandingAdminAdapter.MessageListHolder, and clears them again on unbind. The constructor
 * looks each view up by id and checks its type, so the holder's fields are set before any row is
 * bound. unbind nulls every field and drops the held target. It may run only once per binding; a
 * second call throws.
 */
package com.talvavel.krushiindia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class OutstandingAdminAdapter$MessageListHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It stays set until unbind, and null afterwards
   * marks the binding as cleared.
   */
  private OutstandingAdminAdapter.MessageListHolder target;

  @UiThread
  public OutstandingAdminAdapter$MessageListHolder_ViewBinding(
      OutstandingAdminAdapter.MessageListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // DTextView. The quoted field name is only used to make that error message readable.
    target.adminName = Utils.findRequiredViewAsType(source, R.id.adminName, "field 'adminName'", DTextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", DTextView.class);
    target.txtOpeningBalance = Utils.findRequiredViewAsType(source, R.id.txtOpeningBalance, "field 'txtOpeningBalance'", DTextView.class);
    target.txtTotalEx = Utils.findRequiredViewAsType(source, R.id.txtTotalEx, "field 'txtTotalEx'", DTextView.class);
    target.txtTotalSale = Utils.findRequiredViewAsType(source, R.id.txtTotalSale, "field 'txtTotalSale'", DTextView.class);
    target.txtTotalReceive = Utils.findRequiredViewAsType(source, R.id.txtTotalReceive, "field 'txtTotalReceive'", DTextView.class);
    target.txtKtrans = Utils.findRequiredViewAsType(source, R.id.txtKtrans, "field 'txtKtrans'", DTextView.class);
    target.txtKReceive = Utils.findRequiredViewAsType(source, R.id.txtKReceive, "field 'txtKReceive'", DTextView.class);
    target.txtOutstanding = Utils.findRequiredViewAsType(source, R.id.txtOutstanding, "field 'txtOutstanding'", DTextView.class);
    target.txtPartyOutstanding = Utils.findRequiredViewAsType(source, R.id.txtPartyOutstanding, "field 'txtPartyOutstanding'", DTextView.class);
    target.txtTotalPurchase = Utils.findRequiredViewAsType(source, R.id.txtTotalPurchase, "field 'txtTotalPurchase'", DTextView.class);
    target.txtTotalPartyPayment = Utils.findRequiredViewAsType(source, R.id.txtTotalPartyPayment, "field 'txtTotalPartyPayment'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // repeated unbind fails at the check instead of nulling an already released holder.
    OutstandingAdminAdapter.MessageListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views once the binding is
    // released.
    target.adminName = null;
    target.txtBalance = null;
    target.txtOpeningBalance = null;
    target.txtTotalEx = null;
    target.txtTotalSale = null;
    target.txtTotalReceive = null;
    target.txtKtrans = null;
    target.txtKReceive = null;
    target.txtOutstanding = null;
    target.txtPartyOutstanding = null;
    target.txtTotalPurchase = null;
    target.txtTotalPartyPayment = null;
  }
}
