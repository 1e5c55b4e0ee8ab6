/*
 * Wires the five views of a purchase party report row into PurchasePartyReportAdapter.ViewHolder
 * and clears them again on unbind. The holder's ButterKnife.bind call finds and runs this
 * constructor, and each lookup throws IllegalStateException if its id is absent from the row
 * layout or has another view type.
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

public class PurchasePartyReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PurchasePartyReportAdapter.ViewHolder target;

  @UiThread
  public PurchasePartyReportAdapter$ViewHolder_ViewBinding(
      PurchasePartyReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", DTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", DTextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", DTextView.class);
    target.outstanding = Utils.findRequiredViewAsType(source, R.id.outstanding, "field 'outstanding'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePartyReportAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder object lives on.
    target.customerName = null;
    target.total = null;
    target.receive = null;
    target.outstanding = null;
    target.rawItem = null;
  }
}
