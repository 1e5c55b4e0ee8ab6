/*
 * Fills a Dealer_AdminListAdapter.MessageListHolder with the thirteen views of one payment row and
 * clears them on unbind. The constructor resolves every view by id and type from the row view.
 * unbind() must mirror it, dropping its holder reference and then nulling the same thirteen
 * fields.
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

public class Dealer_AdminListAdapter$MessageListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind() has run, and that null is how a repeat call is
   * caught.
   */
  private Dealer_AdminListAdapter.MessageListHolder target;

  @UiThread
  public Dealer_AdminListAdapter$MessageListHolder_ViewBinding(
      Dealer_AdminListAdapter.MessageListHolder target, View source) {
    this.target = target;

    // Both the cheque group (lvCheque, lvChequeDate and their texts) and the cash group (lvCash,
    // txtPaymentMode) are required, because the adapter switches between them on every bind. Any
    // missing id makes its lookup throw with the quoted field name.
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", DTextView.class);
    target.txtPrimary = Utils.findRequiredViewAsType(source, R.id.txtPrimary, "field 'txtPrimary'", DTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtDif = Utils.findRequiredViewAsType(source, R.id.txtDif, "field 'txtDif'", DTextView.class);
    target.lnlEdit = Utils.findRequiredViewAsType(source, R.id.lnlEdit, "field 'lnlEdit'", LinearLayout.class);
    target.lnlDelete = Utils.findRequiredViewAsType(source, R.id.lnlDelete, "field 'lnlDelete'", LinearLayout.class);
    target.lvCheque = Utils.findRequiredViewAsType(source, R.id.lvCheque, "field 'lvCheque'", LinearLayout.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", DTextView.class);
    target.txtAdmin = Utils.findRequiredViewAsType(source, R.id.txtAdmin, "field 'txtAdmin'", DTextView.class);
    target.lvCash = Utils.findRequiredViewAsType(source, R.id.lvCash, "field 'lvCash'", LinearLayout.class);
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", DTextView.class);
    target.lvChequeDate = Utils.findRequiredViewAsType(source, R.id.lvChequeDate, "field 'lvChequeDate'", LinearLayout.class);
    target.txtChequeNumber = Utils.findRequiredViewAsType(source, R.id.txtChequeNumber, "field 'txtChequeNumber'", DTextView.class);
  }

  /**
   * Subclasses that override unbind() must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are released, so a repeat call
    // hits the null check and throws.
    Dealer_AdminListAdapter.MessageListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
    target.txtPrimary = null;
    target.txtDate = null;
    target.txtDif = null;
    target.lnlEdit = null;
    target.lnlDelete = null;
    target.lvCheque = null;
    target.txtPaymentMode = null;
    target.txtAdmin = null;
    target.lvCash = null;
    target.txtChequeDate = null;
    target.lvChequeDate = null;
    target.txtChequeNumber = null;
  }
}
