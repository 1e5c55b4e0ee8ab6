/*
 * Copies fifteen views of a purchase-party payment row into
 * PurchasePartyListAdapter.MessageListHolder: six LinearLayout containers, eight DTextViews and
 * the SwipeLayout. The constructor resolves each view by id and checks its type, so a row whose
 * layout lacks one of these views fails at creation and not later when it is bound. unbind nulls
 * all fifteen fields and releases the target. It must be called at most once, because a second
 * call throws.
 */
package com.talvavel.krushiindia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class PurchasePartyListAdapter$MessageListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is cleared to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PurchasePartyListAdapter.MessageListHolder target;

  @UiThread
  public PurchasePartyListAdapter$MessageListHolder_ViewBinding(
      PurchasePartyListAdapter.MessageListHolder target, View source) {
    this.target = target;

    // The edit, delete and swipe containers are looked up as LinearLayout. The adapter shows or
    // hides them and sets click listeners on them per row.
    target.lnlEdit = Utils.findRequiredViewAsType(source, R.id.lnlEdit, "field 'lnlEdit'", LinearLayout.class);
    target.lnlDelete = Utils.findRequiredViewAsType(source, R.id.lnlDelete, "field 'lnlDelete'", LinearLayout.class);
    target.lnlswip = Utils.findRequiredViewAsType(source, R.id.lnlswip, "field 'lnlswip'", LinearLayout.class);
    target.txtAdminName = Utils.findRequiredViewAsType(source, R.id.txtAdminName, "field 'txtAdminName'", DTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", DTextView.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txtCustomerName, "field 'txtCustomerName'", DTextView.class);
    target.txtChequeNumber = Utils.findRequiredViewAsType(source, R.id.txtChequeNumber, "field 'txtChequeNumber'", DTextView.class);
    target.lvCheque = Utils.findRequiredViewAsType(source, R.id.lvCheque, "field 'lvCheque'", LinearLayout.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", DTextView.class);
    target.lvCash = Utils.findRequiredViewAsType(source, R.id.lvCash, "field 'lvCash'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", DTextView.class);
    target.lvChequeDate = Utils.findRequiredViewAsType(source, R.id.lvChequeDate, "field 'lvChequeDate'", LinearLayout.class);
    target.txtDif = Utils.findRequiredViewAsType(source, R.id.txtDif, "field 'txtDif'", DTextView.class);
    // The SwipeLayout is bound under R.id.swipe, the same id the adapter returns from
    // getSwipeLayoutResourceId.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the fields, so calling unbind twice throws instead of
    // touching a released holder.
    PurchasePartyListAdapter.MessageListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the holder stop keeping the row's views once unbound.
    target.lnlEdit = null;
    target.lnlDelete = null;
    target.lnlswip = null;
    target.txtAdminName = null;
    target.txtAmount = null;
    target.txtCustomerName = null;
    target.txtChequeNumber = null;
    target.lvCheque = null;
    target.txtPaymentMode = null;
    target.lvCash = null;
    target.txtDate = null;
    target.txtChequeDate = null;
    target.lvChequeDate = null;
    target.txtDif = null;
    target.swipe = null;
  }
}
