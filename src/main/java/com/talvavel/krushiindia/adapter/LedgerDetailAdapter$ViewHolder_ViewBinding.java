/*
 * Connects the views of a LedgerDetailAdapter.ViewHolder to its ledger detail row and releases
 * them afterwards. The constructor takes the holder and the inflated row. It finds each of the
 * eight required views by id, checks it against its declared type and assigns it to the matching
 * holder field. unbind drops the holder reference and then nulls the same eight fields. It may be
 * called once per binding: a repeated call finds the target already cleared and throws
 * IllegalStateException.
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

public class LedgerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the only link to the bound holder; unbind sets it to null, and that null is what the
   * guard checks.
   */
  private LedgerDetailAdapter.ViewHolder target;

  @UiThread
  public LedgerDetailAdapter$ViewHolder_ViewBinding(LedgerDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field when the id is missing or the
    // view is of another class, so layout and holder must agree.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", DTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtVType = Utils.findRequiredViewAsType(source, R.id.txtVType, "field 'txtVType'", DTextView.class);
    target.txtDebitCredit = Utils.findRequiredViewAsType(source, R.id.txtDebitCredit, "field 'txtDebitCredit'", DTextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", DTextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field 'txtRemark'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second unbind is stopped by the guard instead
    // of touching the holder again.
    this.target = null;

    target.txtName = null;
    target.txtDate = null;
    target.txtVType = null;
    target.txtDebitCredit = null;
    target.txtBalance = null;
    target.txtRemark = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
