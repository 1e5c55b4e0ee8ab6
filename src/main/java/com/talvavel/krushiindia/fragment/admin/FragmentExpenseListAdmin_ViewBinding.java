/*
 * Ties the views of FragmentExpenseListAdmin's layout to the fragment's fields: two total text
 * views, a list, a swipe-refresh container, an add button and a placeholder group. The constructor
 * resolves each id in source, failing if it is absent or of the wrong type. The add button gets a
 * click handler that forwards to the fragment's no-argument onViewClicked. unbind clears the same
 * fields and the handler, and it must follow the constructor exactly once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentExpenseListAdmin_ViewBinding implements Unbinder {
  private FragmentExpenseListAdmin target;

  /**
   * Held so that unbind can reach the add button even after target's own reference to it has been
   * nulled.
   */
  private View flotiAddView;

  @UiThread
  public FragmentExpenseListAdmin_ViewBinding(final FragmentExpenseListAdmin target,
      View source) {
    this.target = target;

    target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", DTextView.class);
    target.txtIncome = Utils.findRequiredViewAsType(source, R.id.txtIncome, "field 'txtIncome'", DTextView.class);
    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.lvSwipe = Utils.findRequiredViewAsType(source, R.id.lvSwipe, "field 'lvSwipe'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.flotiAdd, "field 'flotiAdd' and method 'onViewClicked'");
    target.flotiAdd = Utils.castView(view, R.id.flotiAdd, "field 'flotiAdd'", FloatingActionButton.class);
    flotiAddView = view;
    // Click handling goes through a debouncing listener, so rapid repeated taps on the add button
    // produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llPlaceHolder = Utils.findRequiredViewAsType(source, R.id.llPlaceHolder, "field 'llPlaceHolder'", LinearLayout.class);
    target.imgPlace = Utils.findRequiredViewAsType(source, R.id.imgPlace, "field 'imgPlace'", ImageView.class);
    // Unlike txtExpense and txtIncome, txtPlace is bound as a plain TextView, so the fragment's
    // field only needs that type.
    target.txtPlace = Utils.findRequiredViewAsType(source, R.id.txtPlace, "field 'txtPlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentExpenseListAdmin target = this.target;
    // Bindings are single-use: once target is null, any further unbind throws
    // IllegalStateException.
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

    // Detaching the listener here is what breaks the view's link back to the fragment through the
    // anonymous handler.
    flotiAddView.setOnClickListener(null);
    flotiAddView = null;
  }
}
