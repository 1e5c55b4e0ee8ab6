/*
 * Sets FragmentLedgerTransaction's five annotated view fields from its inflated layout and clears
 * them again; ButterKnife.bind in onCreateView creates this binding, and onDestroyView calls
 * unbind.
 */
package com.talvavel.krushiindia.fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentLedgerTransaction_ViewBinding implements Unbinder {
  private FragmentLedgerTransaction target;

  @UiThread
  public FragmentLedgerTransaction_ViewBinding(FragmentLedgerTransaction target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is absent from the layout or the view has another
    // type, so the fragment never holds a missing or wrongly typed view.
    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", DTextView.class);
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLedgerTransaction target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null lets the null check in dismissSwipe tell that the view is gone.
    target.rvExpense = null;
    target.lvSwipe = null;
    target.imgPlace = null;
    target.txtPlace = null;
    target.llPlaceHolder = null;
  }
}
