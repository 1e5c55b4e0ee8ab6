/*
 * Binds FragmentHomeAdmin's fields to the views of its layout, and sets up seven clickable tiles
 * that all route to the fragment's onViewClicked(View). The constructor resolves every id in
 * source, casting to each field's declared type. Each tile's view is also stored privately so its
 * listener can be removed later. unbind nulls all twenty fields, then detaches and drops the seven
 * stored views, and it may run only once after construction.
 */
package com.talvavel.krushiindia.fragment.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentHomeAdmin_ViewBinding implements Unbinder {
  private FragmentHomeAdmin target;

  /**
   * Each of the seven private view fields mirrors one clickable tile, so unbind can reach that
   * tile even after the fragment's field has been cleared.
   */
  private View customerOutstandingView;

  private View distributorOutstandingView;

  private View commissionReportView;

  private View itemStockView;

  private View lnAdminOutstandingView;

  private View lnAdminReportView;

  private View lnPurPartyReportView;

  @UiThread
  public FragmentHomeAdmin_ViewBinding(final FragmentHomeAdmin target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.customer_outstanding, "field 'customerOutstanding' and method 'onViewClicked'");
    target.customerOutstanding = Utils.castView(view, R.id.customer_outstanding, "field 'customerOutstanding'", LinearLayout.class);
    customerOutstandingView = view;
    // Every tile passes the clicked view itself to onViewClicked, which lets the fragment's single
    // handler branch on that view's id. Debouncing keeps a quick double tap from opening two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distributor_outstanding, "field 'distributorOutstanding' and method 'onViewClicked'");
    target.distributorOutstanding = Utils.castView(view, R.id.distributor_outstanding, "field 'distributorOutstanding'", LinearLayout.class);
    distributorOutstandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_report, "field 'commissionReport' and method 'onViewClicked'");
    target.commissionReport = Utils.castView(view, R.id.commission_report, "field 'commissionReport'", LinearLayout.class);
    commissionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_stock, "field 'itemStock' and method 'onViewClicked'");
    target.itemStock = Utils.castView(view, R.id.item_stock, "field 'itemStock'", LinearLayout.class);
    itemStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCustOutAmt = Utils.findRequiredViewAsType(source, R.id.txtCustOutAmt, "field 'txtCustOutAmt'", DTextView.class);
    target.txtDistOutAmt = Utils.findRequiredViewAsType(source, R.id.txtDistOutAmt, "field 'txtDistOutAmt'", DTextView.class);
    target.txtComiReportAmt = Utils.findRequiredViewAsType(source, R.id.txtComiReportAmt, "field 'txtComiReportAmt'", DTextView.class);
    target.txtItemStockAmt = Utils.findRequiredViewAsType(source, R.id.txtItemStockAmt, "field 'txtItemStockAmt'", DTextView.class);
    target.txtTotalExpense = Utils.findRequiredViewAsType(source, R.id.txtTotalExpense, "field 'txtTotalExpense'", DTextView.class);
    target.txtCashBal = Utils.findRequiredViewAsType(source, R.id.txtCashBal, "field 'txtCashBal'", DTextView.class);
    target.txtBankbal = Utils.findRequiredViewAsType(source, R.id.txtBankbal, "field 'txtBankbal'", DTextView.class);
    target.txtCurrCustOut = Utils.findRequiredViewAsType(source, R.id.txtCurrCustOut, "field 'txtCurrCustOut'", DTextView.class);
    target.txtCurrDistOut = Utils.findRequiredViewAsType(source, R.id.txtCurrDistOut, "field 'txtCurrDistOut'", DTextView.class);
    target.txtCurrExp = Utils.findRequiredViewAsType(source, R.id.txtCurrExp, "field 'txtCurrExp'", DTextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", DTextView.class);
    // The field named view is bound as a plain View with no cast, since the fragment declares it
    // only as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.paymentReport = Utils.findRequiredViewAsType(source, R.id.payment_report, "field 'paymentReport'", DTextView.class);
    // The last three tiles are bound after the text views, but they get the same debounced
    // forwarding to onViewClicked as the first four.
    view = Utils.findRequiredView(source, R.id.lnAdminOutstanding, "field 'lnAdminOutstanding' and method 'onViewClicked'");
    target.lnAdminOutstanding = Utils.castView(view, R.id.lnAdminOutstanding, "field 'lnAdminOutstanding'", LinearLayout.class);
    lnAdminOutstandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnAdminReport, "field 'lnAdminReport' and method 'onViewClicked'");
    target.lnAdminReport = Utils.castView(view, R.id.lnAdminReport, "field 'lnAdminReport'", LinearLayout.class);
    lnAdminReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnPurPartyReport, "field 'lnPurPartyReport' and method 'onViewClicked'");
    target.lnPurPartyReport = Utils.castView(view, R.id.lnPurPartyReport, "field 'lnPurPartyReport'", LinearLayout.class);
    lnPurPartyReportView = view;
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
    FragmentHomeAdmin target = this.target;
    // Rejects a repeat unbind, because by then target has been set to null and the fields are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so this binding no longer refers to the
    // fragment once unbind has started.
    this.target = null;

    target.customerOutstanding = null;
    target.distributorOutstanding = null;
    target.commissionReport = null;
    target.itemStock = null;
    target.txtCustOutAmt = null;
    target.txtDistOutAmt = null;
    target.txtComiReportAmt = null;
    target.txtItemStockAmt = null;
    target.txtTotalExpense = null;
    target.txtCashBal = null;
    target.txtBankbal = null;
    target.txtCurrCustOut = null;
    target.txtCurrDistOut = null;
    target.txtCurrExp = null;
    target.txtUserName = null;
    target.view = null;
    target.paymentReport = null;
    target.lnAdminOutstanding = null;
    target.lnAdminReport = null;
    target.lnPurPartyReport = null;

    // Each stored tile has its listener removed before the reference is dropped. This breaks the
    // path from that view back to the fragment through the anonymous listener.
    customerOutstandingView.setOnClickListener(null);
    customerOutstandingView = null;
    distributorOutstandingView.setOnClickListener(null);
    distributorOutstandingView = null;
    commissionReportView.setOnClickListener(null);
    commissionReportView = null;
    itemStockView.setOnClickListener(null);
    itemStockView = null;
    lnAdminOutstandingView.setOnClickListener(null);
    lnAdminOutstandingView = null;
    lnAdminReportView.setOnClickListener(null);
    lnAdminReportView = null;
    lnPurPartyReportView.setOnClickListener(null);
    lnPurPartyReportView = null;
  }
}
