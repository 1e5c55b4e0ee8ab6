/*
 * Wires the seven views of one commission detail row into the fields of
 * CommissionReportDetailAdapter.ViewHolder, and later releases them. ButterKnife.bind in the
 * holder's constructor finds this class by name and runs its constructor, which looks up each id
 * in the inflated row; unbind clears the same fields.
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

public class CommissionReportDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionReportDetailAdapter.ViewHolder target;

  @UiThread
  public CommissionReportDetailAdapter$ViewHolder_ViewBinding(
      CommissionReportDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in its
    // message, if the row layout lacks this id or the view is not a DTextView. A layout change
    // that drops or retypes a view therefore fails when the row is bound, not at the first
    // setText.
    target.txtnarration = Utils.findRequiredViewAsType(source, R.id.txtnarration, "field 'txtnarration'", DTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtcredit = Utils.findRequiredViewAsType(source, R.id.txtcredit, "field 'txtcredit'", DTextView.class);
    target.txtdebit = Utils.findRequiredViewAsType(source, R.id.txtdebit, "field 'txtdebit'", DTextView.class);
    target.txtoutstanding = Utils.findRequiredViewAsType(source, R.id.txtoutstanding, "field 'txtoutstanding'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionReportDetailAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.txtnarration = null;
    target.txtDate = null;
    target.txtcredit = null;
    target.txtdebit = null;
    target.txtoutstanding = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
