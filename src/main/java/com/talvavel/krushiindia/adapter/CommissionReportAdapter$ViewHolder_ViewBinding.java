/*
 * Fills and clears the view fields of CommissionReportAdapter.ViewHolder. ButterKnife.bind in that
 * holder's constructor finds this class through the holder's class name. Each field is looked up
 * by its id in the row view and cast to its declared type.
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

public class CommissionReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionReportAdapter.ViewHolder target;

  @UiThread
  public CommissionReportAdapter$ViewHolder_ViewBinding(CommissionReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view has another
    // type; the quoted field name goes into that error message.
    target.txtSingleChar = Utils.findRequiredViewAsType(source, R.id.txtSingleChar, "field 'txtSingleChar'", DTextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", DTextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionReportAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views.
    target.txtSingleChar = null;
    target.customerName = null;
    target.amount = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
