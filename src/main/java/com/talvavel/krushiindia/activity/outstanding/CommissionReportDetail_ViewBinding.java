/*
 * Binds eleven views of CommissionReportDetail's layout (a RecyclerView, a MaterialSearchView, a
 * Toolbar, a FrameLayout, a SwipeRefreshLayout, a CardView, a LinearLayout and four DTextViews)
 * directly into the activity's fields. No click handling is set up, so the binding keeps no views
 * of its own. unbind only nulls the activity's fields, in the order they were bound, and may run
 * once.
 */
package com.talvavel.krushiindia.activity.outstanding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

/**
 * Binds the views of CommissionReportDetail.
 */
public class CommissionReportDetail_ViewBinding implements Unbinder {
  /**
   * The only state of the binding; it becomes null when unbind runs, which is how a repeated call
   * is detected.
   */
  private CommissionReportDetail target;

  /**
   * Starts the search at the window's decor view, so the activity's content view must already be
   * set.
   */
  @UiThread
  public CommissionReportDetail_ViewBinding(CommissionReportDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionReportDetail_ViewBinding(CommissionReportDetail target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id and the field have different names here (search_view and searchView), so renaming one
    // leaves the other as it is.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.cvTotal = Utils.findRequiredViewAsType(source, R.id.cvTotal, "field 'cvTotal'", CardView.class);
    target.llNoRecordFound = Utils.findRequiredViewAsType(source, R.id.llNoRecordFound, "field 'llNoRecordFound'", LinearLayout.class);
    // Any of these lookups throws IllegalStateException if its id is missing or the view is not a
    // DTextView; fields bound before the failure stay assigned.
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", DTextView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txtPay, "field 'txtPay'", DTextView.class);
    target.txtRemain = Utils.findRequiredViewAsType(source, R.id.txtRemain, "field 'txtRemain'", DTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionReportDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any later call.
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.toolbar = null;
    target.toolbarContainer = null;
    target.lvSwipe = null;
    target.cvTotal = null;
    target.llNoRecordFound = null;
    target.txtTotal = null;
    target.txtPay = null;
    target.txtRemain = null;
    target.txtTitle = null;
  }
}
