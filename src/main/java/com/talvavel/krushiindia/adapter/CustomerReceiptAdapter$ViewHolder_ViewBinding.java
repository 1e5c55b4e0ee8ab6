/*
 * Binds the views of one customer receipt row onto a CustomerReceiptAdapter.ViewHolder and later
 * releases them. The constructor finds each of the twelve ids in the source view, failing if one
 * is missing or has another type, and stores it in the matching holder field, covering the text
 * fields, the cheque and cash sections and the edit and delete actions. unbind clears the stored
 * holder before nulling its fields, so calling it twice throws instead of clearing again.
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

public class CustomerReceiptAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null is how a repeated unbind is detected.
   */
  private CustomerReceiptAdapter.ViewHolder target;

  @UiThread
  public CustomerReceiptAdapter$ViewHolder_ViewBinding(CustomerReceiptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name so a failure names the holder field involved.
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", DTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", DTextView.class);
    target.txtChequeNumber = Utils.findRequiredViewAsType(source, R.id.txtChequeNumber, "field 'txtChequeNumber'", DTextView.class);
    target.lvCheque = Utils.findRequiredViewAsType(source, R.id.lvCheque, "field 'lvCheque'", LinearLayout.class);
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", DTextView.class);
    target.lvCash = Utils.findRequiredViewAsType(source, R.id.lvCash, "field 'lvCash'", LinearLayout.class);
    target.txtReceiptDate = Utils.findRequiredViewAsType(source, R.id.txtReceiptDate, "field 'txtReceiptDate'", DTextView.class);
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", DTextView.class);
    target.lvChequeDate = Utils.findRequiredViewAsType(source, R.id.lvChequeDate, "field 'lvChequeDate'", LinearLayout.class);
    target.txtReceiptRemark = Utils.findRequiredViewAsType(source, R.id.txtReceiptRemark, "field 'txtReceiptRemark'", DTextView.class);
    target.lnlEdit = Utils.findRequiredViewAsType(source, R.id.lnlEdit, "field 'lnlEdit'", LinearLayout.class);
    target.lnlDelete = Utils.findRequiredViewAsType(source, R.id.lnlDelete, "field 'lnlDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerReceiptAdapter.ViewHolder target = this.target;
    // Thrown before any field changes, so a second unbind leaves the holder as it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoryName = null;
    target.txtAmount = null;
    target.txtChequeNumber = null;
    target.lvCheque = null;
    target.txtPaymentMode = null;
    target.lvCash = null;
    target.txtReceiptDate = null;
    target.txtChequeDate = null;
    target.lvChequeDate = null;
    target.txtReceiptRemark = null;
    target.lnlEdit = null;
    target.lnlDelete = null;
  }
}
