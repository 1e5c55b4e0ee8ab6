/*
 * Connects the six view fields of FragmentPaymentHistory to their views and clears them again. The
 * constructor looks up each view by ID with its expected type, and unbind sets every field back to
 * null.
 */
package com.talvavel.krushiindia.fragment.dealer;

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

public class FragmentPaymentHistory_ViewBinding implements Unbinder {
  private FragmentPaymentHistory target;

  @UiThread
  public FragmentPaymentHistory_ViewBinding(FragmentPaymentHistory target, View source) {
    this.target = target;

    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", DTextView.class);
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaymentHistory target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpense = null;
    target.lvSwipe = null;
    target.imgPlace = null;
    target.txtPlace = null;
    target.llPlaceHolder = null;
    target.txtTotal = null;
  }
}
