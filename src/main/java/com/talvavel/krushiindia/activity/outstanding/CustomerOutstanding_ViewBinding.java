/*
 * Assigns ten views from CustomerOutstanding's layout to the activity's fields: a Toolbar, a
 * RecyclerView, a SwipeRefreshLayout, a LinearLayout, a FrameLayout, a MaterialSearchView and four
 * DTextViews. No listeners are installed, so the binding only has to keep the target reference.
 * unbind clears it first, then nulls the ten fields in bind order; a second unbind throws.
 */
package com.talvavel.krushiindia.activity.outstanding;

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

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

/**
 * Binds the views of CustomerOutstanding.
 */
public class CustomerOutstanding_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is the sole guard against unbinding twice.
   */
  private CustomerOutstanding target;

  /**
   * The decor view covers the full window, so this works only after setContentView has placed the
   * layout there.
   */
  @UiThread
  public CustomerOutstanding_ViewBinding(CustomerOutstanding target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOutstanding_ViewBinding(CustomerOutstanding target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view's class differs,
    // naming the field; fields bound earlier stay assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.llNoRecordFound = Utils.findRequiredViewAsType(source, R.id.llNoRecordFound, "field 'llNoRecordFound'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", FrameLayout.class);
    // The id search_view feeds a field called materialSearchView here, not searchView, so the
    // names cannot be matched by pattern across these bindings.
    target.materialSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'materialSearchView'", MaterialSearchView.class);
    // The three DTextViews bound from here on must also be present in the layout, since required
    // lookups have no optional fallback.
    target.txtTOutstanding = Utils.findRequiredViewAsType(source, R.id.txtTOutstanding, "field 'txtTOutstanding'", DTextView.class);
    target.txtTReceive = Utils.findRequiredViewAsType(source, R.id.txtTReceive, "field 'txtTReceive'", DTextView.class);
    target.txtOutstanding = Utils.findRequiredViewAsType(source, R.id.txtOutstanding, "field 'txtOutstanding'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOutstanding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before any field is cleared so that the check above rejects a repeat call.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.lvSwipe = null;
    target.llNoRecordFound = null;
    target.txtTitle = null;
    target.toolbarContainer = null;
    target.materialSearchView = null;
    target.txtTOutstanding = null;
    target.txtTReceive = null;
    target.txtOutstanding = null;
  }
}
