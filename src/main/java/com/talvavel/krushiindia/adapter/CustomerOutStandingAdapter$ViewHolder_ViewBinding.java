/*
 * Fills and clears the view fields of CustomerOutStandingAdapter.ViewHolder, which
 * ButterKnife.bind finds through the holder's class name. Each field is looked up by its id in the
 * row view and cast to its declared type. unbind can succeed only once.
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

public class CustomerOutStandingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerOutStandingAdapter.ViewHolder target;

  @UiThread
  public CustomerOutStandingAdapter$ViewHolder_ViewBinding(CustomerOutStandingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or the view is not of the
    // given type; the quoted field name is used in that message.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", DTextView.class);
    target.outstanding = Utils.findRequiredViewAsType(source, R.id.outstanding, "field 'outstanding'", DTextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", DTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", DTextView.class);
    target.txtVillage = Utils.findRequiredViewAsType(source, R.id.txtVillage, "field 'txtVillage'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOutStandingAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views.
    target.customerName = null;
    target.outstanding = null;
    target.receive = null;
    target.total = null;
    target.txtVillage = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
