/*
 * Finds six views in LedgerDetail's layout (a RecyclerView, a SwipeRefreshLayout, a LinearLayout,
 * a FrameLayout, a Toolbar and a DTextView) and stores each straight into the activity's fields.
 * No listeners are attached, so the binding keeps no views of its own. unbind only nulls those
 * fields, so the activity stops holding the views once it releases the binding.
 */
package com.talvavel.krushiindia.activity.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

/**
 * Binds the views of LedgerDetail.
 */
public class LedgerDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nullness is the only record of whether unbind has
   * already run.
   */
  private LedgerDetail target;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor.
   */
  @UiThread
  public LedgerDetail_ViewBinding(LedgerDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerDetail_ViewBinding(LedgerDetail target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is of
    // another class; binding stops at the first failure, leaving the fields assigned before it in
    // place.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.llNoRecordFound = Utils.findRequiredViewAsType(source, R.id.llNoRecordFound, "field 'llNoRecordFound'", LinearLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above rather than nulling
    // fields twice.
    this.target = null;

    target.recyclerView = null;
    target.lvSwipe = null;
    target.llNoRecordFound = null;
    target.toolbarContainer = null;
    target.toolbar = null;
    target.txtTitle = null;
  }
}
