/*
 * Connects the fields of a FragmentDistributorPaymentAdmin to views in its inflated layout, and
 * releases them again later. The constructor looks up each required view by id in source and casts
 * it to the field's type. It also hooks a click listener on flotiAdd that calls the fragment's
 * onViewClicked. unbind reverses this by nulling every bound field and detaching that listener.
 * The constructor must run on the UI thread before unbind, and unbind may run only once per
 * binding.
 */
package com.talvavel.krushiindia.fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentDistributorPaymentAdmin_ViewBinding implements Unbinder {
  private FragmentDistributorPaymentAdmin target;

  /**
   * Keeps the flotiAdd view apart from target.flotiAdd, so unbind can still detach its listener
   * after the fragment's fields are cleared.
   */
  private View flotiAddView;

  @UiThread
  public FragmentDistributorPaymentAdmin_ViewBinding(final FragmentDistributorPaymentAdmin target,
      View source) {
    this.target = target;

    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flotiAdd, "field 'flotiAdd' and method 'onViewClicked'");
    target.flotiAdd = Utils.castView(view, R.id.flotiAdd, "field 'flotiAdd'", FloatingActionButton.class);
    flotiAddView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", DTextView.class);
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDistributorPaymentAdmin target = this.target;
    // A second call finds target already null and throws at once instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpense = null;
    target.lvSwipe = null;
    target.flotiAdd = null;
    target.imgPlace = null;
    target.txtPlace = null;
    target.llPlaceHolder = null;
    target.txtTotal = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    flotiAddView.setOnClickListener(null);
    flotiAddView = null;
  }
}
