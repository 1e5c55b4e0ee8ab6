/*
 * Connects the views of an ItemStockAdapter.ViewHolder to its row layout and later releases them.
 * The constructor finds each required view by id inside the given row view, checks it against the
 * declared type and stores it straight into the holder's package-visible fields. unbind clears
 * those same fields again. The holder must be bound before unbind runs, and unbind works only
 * once: a second call finds no target and throws.
 */
package com.talvavel.krushiindia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class ItemStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ItemStockAdapter.ViewHolder target;

  @UiThread
  public ItemStockAdapter$ViewHolder_ViewBinding(ItemStockAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is missing from the row
    // or the view has another type, so a layout change shows up on the first bind.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", DTextView.class);
    target.packageSize = Utils.findRequiredViewAsType(source, R.id.packageSize, "field 'packageSize'", DTextView.class);
    target.invoiceStock = Utils.findRequiredViewAsType(source, R.id.invoiceStock, "field 'invoiceStock'", DTextView.class);
    target.currentStock = Utils.findRequiredViewAsType(source, R.id.currentStock, "field 'currentStock'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemStockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call stops at the guard
    // above.
    this.target = null;

    target.itemName = null;
    target.packageSize = null;
    target.invoiceStock = null;
    target.currentStock = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
