/*
 * Binds the views of one outstanding-detail row onto a CustomerOutstandingDetailAdapter.ViewHolder
 * and later releases them. The constructor looks up each id in the source view, failing if the id
 * is missing or has another type, and stores the view in the matching holder field. unbind first
 * drops the holder reference and then nulls every field, so a second call finds no holder and
 * throws.
 */
package com.talvavel.krushiindia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class CustomerOutstandingDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks bindings already cleared.
   */
  private CustomerOutstandingDetailAdapter.ViewHolder target;

  @UiThread
  public CustomerOutstandingDetailAdapter$ViewHolder_ViewBinding(
      CustomerOutstandingDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the lookup fails.
    target.txtnarration = Utils.findRequiredViewAsType(source, R.id.txtnarration, "field 'txtnarration'", DTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", DTextView.class);
    target.txtcredit = Utils.findRequiredViewAsType(source, R.id.txtcredit, "field 'txtcredit'", DTextView.class);
    target.txtdebit = Utils.findRequiredViewAsType(source, R.id.txtdebit, "field 'txtdebit'", DTextView.class);
    target.txtoutstanding = Utils.findRequiredViewAsType(source, R.id.txtoutstanding, "field 'txtoutstanding'", DTextView.class);
    target.rawItem = Utils.findRequiredViewAsType(source, R.id.rawItem, "field 'rawItem'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOutstandingDetailAdapter.ViewHolder target = this.target;
    // Checked before any field is touched, so a repeated unbind changes nothing before throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtnarration = null;
    target.txtDate = null;
    target.txtcredit = null;
    target.txtdebit = null;
    target.txtoutstanding = null;
    target.rawItem = null;
    target.activityMain = null;
    target.imgShare = null;
  }
}
