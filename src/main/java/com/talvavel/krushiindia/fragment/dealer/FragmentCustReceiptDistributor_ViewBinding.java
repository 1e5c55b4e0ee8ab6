/*
 * Binds the customer receipt fragment's views to its fields, routes taps on the add button to the
 * fragment's onViewClicked(), and undoes all of this on unbind. The constructor finds each view by
 * id in the inflated source, casts it to the field's type and stores it on the target. unbind
 * clears those fields and removes the click listener, so it must run after the fragment is done
 * with its views and only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentCustReceiptDistributor_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FragmentCustReceiptDistributor target;

  /**
   * Kept apart from target.flotiAdd so unbind can still remove the listener after it has nulled
   * the fragment's field.
   */
  private View flotiAddView;

  @UiThread
  public FragmentCustReceiptDistributor_ViewBinding(final FragmentCustReceiptDistributor target,
      View source) {
    this.target = target;

    View view;
    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    // Fetched as a plain View first because the same view gets both the field cast and the click
    // listener; Butterknife throws with the quoted description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.flotiAdd, "field 'flotiAdd' and method 'onViewClicked'");
    target.flotiAdd = Utils.castView(view, R.id.flotiAdd, "field 'flotiAdd'", FloatingActionButton.class);
    flotiAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txtTotal, "field 'txtTotal'", DTextView.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", DTextView.class);
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCustReceiptDistributor target = this.target;
    // Reached on a second unbind, because the first one nulled this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpense = null;
    target.lvSwipe = null;
    target.flotiAdd = null;
    target.txtTotal = null;
    target.imgPlace = null;
    target.txtPlace = null;
    target.llPlaceHolder = null;

    flotiAddView.setOnClickListener(null);
    flotiAddView = null;
  }
}
