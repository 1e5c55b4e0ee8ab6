/*
 * Wires the views of one outstanding row into a DealerOutStandingAdapter.ViewHolder and detaches
 * them later. The constructor looks up each view by id in the row and stores it in the matching
 * holder field. unbind() removes the holder and nulls those same fields, so the two methods must
 * list the same seven fields.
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

public class DealerOutStandingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and the first unbind() nulls it, which is how a
   * second call is detected.
   */
  private DealerOutStandingAdapter.ViewHolder target;

  @UiThread
  public DealerOutStandingAdapter$ViewHolder_ViewBinding(DealerOutStandingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into the message. The row layout must therefore contain all seven ids.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", DTextView.class);
    target.outstanding = Utils.findRequiredViewAsType(source, R.id.outstanding, "field 'outstanding'", DTextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", DTextView.class);
    target.txtcustomerReceive = Utils.findRequiredViewAsType(source, R.id.txtcustomerReceive, "field 'txtcustomerReceive'", DTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerOutStandingAdapter.ViewHolder target = this.target;
    // A repeat call finds the field already null and throws instead of nulling the holder's views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.outstanding = null;
    target.receive = null;
    target.txtcustomerReceive = null;
    target.total = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
