/*
 * Connects MainActivity_Admin's view fields and tab clicks to its layout. The two-argument
 * constructor finds each required view under source and stores it in the activity's field. It also
 * wires the five clickable layouts to onViewClicked, and unbind reverses all of this. The
 * constructor must run before the activity reads those fields, and unbind may run only once.
 */
package com.talvavel.krushiindia.activity.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.NonSwipeableViewPager;

public class MainActivity_Admin_ViewBinding implements Unbinder {
  private MainActivity_Admin target;

  private View ltHomeView;
  private View ltExpenseView;
  private View ltLadgerView;
  private View ltDealerView;
  private View ltLogoutView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity layout are
   * found.
   */
  @UiThread
  public MainActivity_Admin_ViewBinding(MainActivity_Admin target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_Admin_ViewBinding(final MainActivity_Admin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class. The
    // quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'vpPager'", NonSwipeableViewPager.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    // Clickable views are fetched as plain Views and then cast for the field. They are kept in the
    // ltXxxView members so unbind can remove their listeners.
    View view = Utils.findRequiredView(source, R.id.ltHome, "field 'ltHome' and method 'onViewClicked'");
    target.ltHome = Utils.castView(view, R.id.ltHome, "field 'ltHome'", LinearLayout.class);
    ltHomeView = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // the main thread's queue runs again, so a double tap calls onViewClicked once. The other four
    // layouts are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgExpense = Utils.findRequiredViewAsType(source, R.id.imgExpense, "field 'imgExpense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ltExpense, "field 'ltExpense' and method 'onViewClicked'");
    target.ltExpense = Utils.castView(view, R.id.ltExpense, "field 'ltExpense'", LinearLayout.class);
    ltExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltLadger, "field 'ltLadger' and method 'onViewClicked'");
    target.ltLadger = Utils.castView(view, R.id.ltLadger, "field 'ltLadger'", LinearLayout.class);
    ltLadgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgDealer = Utils.findRequiredViewAsType(source, R.id.imgDealer, "field 'imgDealer'", ImageView.class);
    target.imgLadger = Utils.findRequiredViewAsType(source, R.id.imgLadger, "field 'imgLadger'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ltDealer, "field 'ltDealer' and method 'onViewClicked'");
    target.ltDealer = Utils.castView(view, R.id.ltDealer, "field 'ltDealer'", LinearLayout.class);
    ltDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLogout = Utils.findRequiredViewAsType(source, R.id.imgLogout, "field 'imgLogout'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ltLogout, "field 'ltLogout' and method 'onViewClicked'");
    target.ltLogout = Utils.castView(view, R.id.ltLogout, "field 'ltLogout'", LinearLayout.class);
    ltLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity_Admin target = this.target;
    // target is nulled before the fields are cleared, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point into the layout.
    target.txtTitle = null;
    target.toolbar = null;
    target.vpPager = null;
    target.imgHome = null;
    target.ltHome = null;
    target.imgExpense = null;
    target.ltExpense = null;
    target.ltLadger = null;
    target.imgDealer = null;
    target.imgLadger = null;
    target.ltDealer = null;
    target.imgLogout = null;
    target.ltLogout = null;

    // Detaches each listener before dropping the stored view, so the layouts stop calling into the
    // activity.
    ltHomeView.setOnClickListener(null);
    ltHomeView = null;
    ltExpenseView.setOnClickListener(null);
    ltExpenseView = null;
    ltLadgerView.setOnClickListener(null);
    ltLadgerView = null;
    ltDealerView.setOnClickListener(null);
    ltDealerView = null;
    ltLogoutView.setOnClickListener(null);
    ltLogoutView = null;
  }
}
