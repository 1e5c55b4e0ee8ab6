/*
 * Binds the expense and income list fragment's views to its fields and sends add button taps to
 * its onViewClicked(). The constructor finds each required view by id in the inflated source,
 * casts it and assigns it to the fragment. unbind reverses this by nulling the same fields and
 * taking the listener off the button. The order of lookups has no effect, since each one reads a
 * separate id.
 */
package com.talvavel.krushiindia.fragment.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentExpenseListDistributor_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any later unbind fail rather than run twice.
   */
  private FragmentExpenseListDistributor target;

  /**
   * Needed because unbind clears target.flotiAdd before it removes the listener.
   */
  private View flotiAddView;

  @UiThread
  public FragmentExpenseListDistributor_ViewBinding(
      final FragmentExpenseListDistributor target, View source) {
    this.target = target;

    View view;
    target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", DTextView.class);
    target.txtIncome = Utils.findRequiredViewAsType(source, R.id.txtIncome, "field 'txtIncome'", DTextView.class);
    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the listener is attached to the
    // same view stored in flotiAdd.
    view = Utils.findRequiredView(source, R.id.flotiAdd, "field 'flotiAdd' and method 'onViewClicked'");
    target.flotiAdd = Utils.castView(view, R.id.flotiAdd, "field 'flotiAdd'", FloatingActionButton.class);
    flotiAddView = view;
    // Butterknife's debouncing listener drops taps that arrive too soon after an earlier one, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    // Cast only to TextView, so any TextView subclass in the layout passes the check.
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentExpenseListDistributor target = this.target;
    // Guards against a second unbind, which would otherwise call methods on a null flotiAddView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExpense = null;
    target.txtIncome = null;
    target.rvExpense = null;
    target.lvSwipe = null;
    target.flotiAdd = null;
    target.llPlaceHolder = null;
    target.imgPlace = null;
    target.txtPlace = null;

    // Removing the listener drops its reference to the fragment, which could otherwise outlive the
    // fragment's view.
    flotiAddView.setOnClickListener(null);
    flotiAddView = null;
  }
}
