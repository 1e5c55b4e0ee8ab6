/*
 * Binds PurchasePartyActivity's list, refresh layout, placeholder views, amount and title text,
 * toolbar and add button to its layout. Add-button clicks go to the no-argument onViewClicked.
 * Construction must come before the activity uses those fields, and unbind clears them once.
 */
package com.talvavel.krushiindia.activity.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class PurchasePartyActivity_ViewBinding implements Unbinder {
  private PurchasePartyActivity target;

  private View flotiAddView;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  @UiThread
  public PurchasePartyActivity_ViewBinding(PurchasePartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasePartyActivity_ViewBinding(final PurchasePartyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.rvParty = Utils.findRequiredViewAsType(source, R.id.rvParty, "field 'rvParty'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", DTextView.class);
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
    // Only flotiAdd gets a click listener. It is kept in flotiAddView so unbind can detach it. The
    // debounced listener ignores a repeat tap until the main thread catches up, and it calls
    // onViewClicked without passing the view.
    View view = Utils.findRequiredView(source, R.id.flotiAdd, "field 'flotiAdd' and method 'onViewClicked'");
    target.flotiAdd = Utils.castView(view, R.id.flotiAdd, "field 'flotiAdd'", FloatingActionButton.class);
    flotiAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", DTextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", DTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePartyActivity target = this.target;
    // A second call throws here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParty = null;
    target.lvSwipe = null;
    target.imgPlace = null;
    target.txtPlace = null;
    target.llPlaceHolder = null;
    target.flotiAdd = null;
    target.txtAmount = null;
    target.txtTitle = null;
    target.toolbar = null;

    // The listener is removed before the stored reference is dropped, so the button no longer
    // reaches the activity.
    flotiAddView.setOnClickListener(null);
    flotiAddView = null;
  }
}
