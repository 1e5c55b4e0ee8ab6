/*
 * Binds nine views of PurchasePartyReportActivity's layout into the activity: a Toolbar, a
 * RecyclerView, a LinearLayout, a SwipeRefreshLayout, a CardView and four DTextViews, three of
 * them named for totals. There are no click bindings, so construction is a straight run of typed
 * lookups and unbind is the matching run of nulls. The binding can be unbound only once; the null
 * target marks that it has been.
 */
package com.talvavel.krushiindia.activity.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

/**
 * Binds the views of PurchasePartyReportActivity.
 */
public class PurchasePartyReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; set in the constructor and cleared by unbind, after
   * which it stays null.
   */
  private PurchasePartyReportActivity target;

  /**
   * Delegates with the decor view as source, which holds the activity's layout only after
   * setContentView.
   */
  @UiThread
  public PurchasePartyReportActivity_ViewBinding(PurchasePartyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePartyReportActivity_ViewBinding(PurchasePartyReportActivity target, View source) {
    this.target = target;

    // Lookups run in this order and each throws IllegalStateException on a missing id or a view of
    // another class, so a failure part-way leaves the earlier fields set and the later ones
    // untouched.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoRecordFound = Utils.findRequiredViewAsType(source, R.id.llNoRecordFound, "field 'llNoRecordFound'", LinearLayout.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    // These three fields, with cvTotal, must also exist in the layout; every lookup here is
    // required, so none of them may be left out of the XML.
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", DTextView.class);
    target.txtTotalPending = Utils.findRequiredViewAsType(source, R.id.txtTotalPending, "field 'txtTotalPending'", DTextView.class);
    target.txtTotalReceive = Utils.findRequiredViewAsType(source, R.id.txtTotalReceive, "field 'txtTotalReceive'", DTextView.class);
    target.cvTotal = Utils.findRequiredViewAsType(source, R.id.cvTotal, "field 'cvTotal'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePartyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any second call.
    this.target = null;

    // Nulled in the same order they were bound, so the two lists are easy to keep in step when a
    // field is added or removed.
    target.toolbar = null;
    target.txtTitle = null;
    target.recyclerView = null;
    target.llNoRecordFound = null;
    target.lvSwipe = null;
    target.txtTotalAmount = null;
    target.txtTotalPending = null;
    target.txtTotalReceive = null;
    target.cvTotal = null;
  }
}
