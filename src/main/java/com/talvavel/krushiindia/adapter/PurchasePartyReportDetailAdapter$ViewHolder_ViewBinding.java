/*
 * Fills the seven view fields of PurchasePartyReportDetailAdapter.ViewHolder from an outstanding
 * detail row, and clears them on unbind. The constructor checks each view's id and type, and
 * unbind nulls every field and the target. Calling unbind a second time throws.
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

public class PurchasePartyReportDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchasePartyReportDetailAdapter.ViewHolder target;

  @UiThread
  public PurchasePartyReportDetailAdapter$ViewHolder_ViewBinding(
      PurchasePartyReportDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is of another type.
    target.txtnarration = Utils.findRequiredViewAsType(source, R.id.txtnarration, "field 'txtnarration'", DTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtcredit = Utils.findRequiredViewAsType(source, R.id.txtcredit, "field 'txtcredit'", DTextView.class);
    target.txtdebit = Utils.findRequiredViewAsType(source, R.id.txtdebit, "field 'txtdebit'", DTextView.class);
    target.txtoutstanding = Utils.findRequiredViewAsType(source, R.id.txtoutstanding, "field 'txtoutstanding'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    // The field activityMain is filled from the view with id activity_main.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields are nulled, so a repeated unbind fails at the null
    // check.
    PurchasePartyReportDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtnarration = null;
    target.txtDate = null;
    target.txtcredit = null;
    target.txtdebit = null;
    target.txtoutstanding = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
