/*
 * Binds the views of one customer/dealer list row onto a
 * Customer_dealerListAdapter.MessageListHolder and later releases them. The constructor finds each
 * of the ten ids in the source view, failing if one is missing or has another type, and stores it
 * in the matching holder field. unbind clears the stored holder before nulling the fields, so a
 * second call throws rather than clearing twice.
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

public class Customer_dealerListAdapter$MessageListHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; its null value marks the bindings as already
   * cleared.
   */
  private Customer_dealerListAdapter.MessageListHolder target;

  @UiThread
  public Customer_dealerListAdapter$MessageListHolder_ViewBinding(
      Customer_dealerListAdapter.MessageListHolder target, View source) {
    this.target = target;

    // The field name passed with each id is used in the failure message if the lookup fails.
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", DTextView.class);
    target.txtPrimary = Utils.findRequiredViewAsType(source, R.id.txtPrimary, "field 'txtPrimary'", DTextView.class);
    target.txtChequeNumber = Utils.findRequiredViewAsType(source, R.id.txtChequeNumber, "field 'txtChequeNumber'", DTextView.class);
    target.lvCheque = Utils.findRequiredViewAsType(source, R.id.lvCheque, "field 'lvCheque'", LinearLayout.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", DTextView.class);
    target.lvCash = Utils.findRequiredViewAsType(source, R.id.lvCash, "field 'lvCash'", LinearLayout.class);
    target.txtReceiptDate = Utils.findRequiredViewAsType(source, R.id.txtReceiptDate, "field 'txtReceiptDate'", DTextView.class);
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", DTextView.class);
    target.lvChequeDate = Utils.findRequiredViewAsType(source, R.id.lvChequeDate, "field 'lvChequeDate'", LinearLayout.class);
    target.txtReceiptRemark = Utils.findRequiredViewAsType(source, R.id.txtReceiptRemark, "field 'txtReceiptRemark'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Customer_dealerListAdapter.MessageListHolder target = this.target;
    // Checked before anything is nulled, so a repeated unbind leaves the holder untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
    target.txtPrimary = null;
    target.txtChequeNumber = null;
    target.lvCheque = null;
    target.txtPaymentMode = null;
    target.lvCash = null;
    target.txtReceiptDate = null;
    target.txtChequeDate = null;
    target.lvChequeDate = null;
    target.txtReceiptRemark = null;
  }
}
