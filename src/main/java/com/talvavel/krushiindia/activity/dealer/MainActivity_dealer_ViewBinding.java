/*
 * Binds a Toolbar, a DTextView, five clickable LinearLayouts and five ImageViews from
 * MainActivity_dealer's layout into the activity's fields. All five layouts share one
 * onViewClicked handler, which receives the tapped view and so must branch on its id. unbind
 * clears the twelve fields first, then detaches the five listeners through the private view
 * copies, and throws if run a second time.
 */
package com.talvavel.krushiindia.activity.dealer;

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

/**
 * Binds the views of MainActivity_dealer and sends clicks to onViewClicked.
 */
public class MainActivity_dealer_ViewBinding implements Unbinder {
  private MainActivity_dealer target;

  /**
   * Held so unbind can still reach the clickable layouts after the matching activity fields have
   * been set to null.
   */
  private View viewLtCustomer;
  private View viewLtDealer;
  private View viewLtExpense;
  private View viewLtHome;
  private View viewLtLogout;

  /**
   * The decor view is only a usable search root once setContentView has run; before that the
   * lookups below find nothing and throw.
   */
  @UiThread
  public MainActivity_dealer_ViewBinding(MainActivity_dealer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_dealer_ViewBinding(final MainActivity_dealer target, View source) {
    this.target = target;

    // Reused for each clickable layout: found once as a plain View, then cast, kept privately and
    // given a listener, so a single lookup serves both the field and the click.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // If the id is absent the exception message names both the field and onViewClicked, so a
    // layout change that drops this view fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ltCustomer, "field 'ltCustomer' and method 'onViewClicked'");
    target.ltCustomer = Utils.castView(view, R.id.ltCustomer, "field 'ltCustomer'", LinearLayout.class);
    viewLtCustomer = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread next processes its
    // queue; as its gate is shared by every such listener, tapping two layouts at once delivers
    // only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltDealer, "field 'ltDealer' and method 'onViewClicked'");
    target.ltDealer = Utils.castView(view, R.id.ltDealer, "field 'ltDealer'", LinearLayout.class);
    viewLtDealer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltExpense, "field 'ltExpense' and method 'onViewClicked'");
    target.ltExpense = Utils.castView(view, R.id.ltExpense, "field 'ltExpense'", LinearLayout.class);
    viewLtExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltHome, "field 'ltHome' and method 'onViewClicked'");
    target.ltHome = Utils.castView(view, R.id.ltHome, "field 'ltHome'", LinearLayout.class);
    viewLtHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ltLogout, "field 'ltLogout' and method 'onViewClicked'");
    target.ltLogout = Utils.castView(view, R.id.ltLogout, "field 'ltLogout'", LinearLayout.class);
    viewLtLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound by type with no listener, so unbind has nothing to detach from
    // them.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
    target.imgCustomer = Utils.findRequiredViewAsType(source, R.id.imgCustomer, "field 'imgCustomer'", ImageView.class);
    target.imgDealer = Utils.findRequiredViewAsType(source, R.id.imgDealer, "field 'imgDealer'", ImageView.class);
    target.imgExpense = Utils.findRequiredViewAsType(source, R.id.imgExpense, "field 'imgExpense'", ImageView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.imgHome, "field 'imgHome'", ImageView.class);
    target.imgLogout = Utils.findRequiredViewAsType(source, R.id.imgLogout, "field 'imgLogout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity_dealer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before touching any field means a second call fails at the check
    // above instead of running again.
    this.target = null;

    target.toolbar = null;
    target.ltCustomer = null;
    target.ltDealer = null;
    target.ltExpense = null;
    target.ltHome = null;
    target.ltLogout = null;
    target.txtTitle = null;
    target.imgCustomer = null;
    target.imgDealer = null;
    target.imgExpense = null;
    target.imgHome = null;
    target.imgLogout = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which each
    // captured as target.
    viewLtCustomer.setOnClickListener(null);
    viewLtCustomer = null;
    viewLtDealer.setOnClickListener(null);
    viewLtDealer = null;
    viewLtExpense.setOnClickListener(null);
    viewLtExpense = null;
    viewLtHome.setOnClickListener(null);
    viewLtHome = null;
    viewLtLogout.setOnClickListener(null);
    viewLtLogout = null;
  }
}
