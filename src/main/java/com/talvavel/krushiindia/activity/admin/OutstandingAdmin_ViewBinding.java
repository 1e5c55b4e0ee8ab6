/*
 * Fills OutstandingAdmin's fields with five views from its layout: a DTextView, a Toolbar, a
 * RecyclerView, a SwipeRefreshLayout and a LinearLayout. Nothing is listened to, so the binding's
 * only state is the target reference. unbind drops that reference and nulls the same five fields,
 * once.
 */
package com.talvavel.krushiindia.activity.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

/**
 * Binds the views of OutstandingAdmin.
 */
public class OutstandingAdmin_ViewBinding implements Unbinder {
  private OutstandingAdmin target;

  /**
   * The whole window is searched, starting at the decor view; the activity's content view has to
   * be set before this call.
   */
  @UiThread
  public OutstandingAdmin_ViewBinding(OutstandingAdmin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutstandingAdmin_ViewBinding(OutstandingAdmin target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, and the message names the field, so a
    // layout edit that removes one of these views fails at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvOutstanding = Utils.findRequiredViewAsType(source, R.id.rvOutstanding, "field 'rvOutstanding'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.llNoRecordFound = Utils.findRequiredViewAsType(source, R.id.llNoRecordFound, "field 'llNoRecordFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutstandingAdmin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before the field clearing so a second unbind throws at the check instead of running
    // again.
    this.target = null;

    target.txtTitle = null;
    target.toolbar = null;
    target.rvOutstanding = null;
    target.lvSwipe = null;
    target.llNoRecordFound = null;
  }
}
