/*
 * Connects a LedgerListAdapter.MessageListHolder to the views of its ledger summary row and clears
 * them afterwards. The constructor finds seven required views by id in the supplied row, checks
 * each against its declared class and stores it in the holder field of the same name. unbind takes
 * the stored holder, forgets it and sets those seven fields back to null. Binding happens once per
 * holder. A second unbind call finds no holder and throws IllegalStateException.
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

public class LedgerListAdapter$MessageListHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null state marks bindings as already cleared.
   */
  private LedgerListAdapter.MessageListHolder target;

  @UiThread
  public LedgerListAdapter$MessageListHolder_ViewBinding(LedgerListAdapter.MessageListHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the row lacks this id or
    // holds a view of another class.
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", DTextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", DTextView.class);
    target.txtOpeningBalance = Utils.findRequiredViewAsType(source, R.id.txtOpeningBalance, "field 'txtOpeningBalance'", DTextView.class);
    target.txtInward = Utils.findRequiredViewAsType(source, R.id.txtInward, "field 'txtInward'", DTextView.class);
    target.txtOutward = Utils.findRequiredViewAsType(source, R.id.txtOutward, "field 'txtOutward'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerListAdapter.MessageListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so a repeated call stops at the guard above.
    this.target = null;

    target.customerName = null;
    target.txtBalance = null;
    target.txtOpeningBalance = null;
    target.txtInward = null;
    target.txtOutward = null;
    target.rawItem = null;
    target.activityMain = null;
  }
}
