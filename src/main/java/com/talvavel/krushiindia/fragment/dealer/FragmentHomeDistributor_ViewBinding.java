/*
 * Binds the dealer home fragment's cards and amount labels to its fields and sends taps on five
 * cards to its single onViewClicked(View) handler. The constructor looks up each required view by
 * id in the inflated source, casts it, and for the five clickable cards also keeps the view and
 * attaches a debouncing listener. unbind nulls every field on the fragment, then removes each
 * listener using the views kept here, because the fragment's own fields are already null by that
 * point. A binding can be unbound only once.
 */
package com.talvavel.krushiindia.fragment.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.widget.DTextView;

public class FragmentHomeDistributor_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding has already been released.
   */
  private FragmentHomeDistributor target;

  /**
   * One saved view per clickable card, each kept only so unbind can remove that card's listener.
   */
  private View customerOutstandingView;
  private View distributorOutstandingView;
  private View commissionReportView;
  private View lnPurPartyReportView;
  private View lnCustReceiptView;

  @UiThread
  public FragmentHomeDistributor_ViewBinding(final FragmentHomeDistributor target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same view both fills the field and receives the listener;
    // Butterknife throws with the quoted text if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.customer_outstanding, "field 'customerOutstanding' and method 'onViewClicked'");
    target.customerOutstanding = Utils.castView(view, R.id.customer_outstanding, "field 'customerOutstanding'", LinearLayout.class);
    customerOutstandingView = view;
    // Butterknife's debouncing listener ignores a tap that comes too soon after the previous one,
    // so one quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on unchanged, since the fragment switches on its id.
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
    // Plain lookups for labels the fragment only writes to; they get no listener and need no saved
    // view.
    target.txtCustOutAmt = Utils.findRequiredViewAsType(source, R.id.txtCustOutAmt, "field 'txtCustOutAmt'", DTextView.class);
    target.txtDistOutAmt = Utils.findRequiredViewAsType(source, R.id.txtDistOutAmt, "field 'txtDistOutAmt'", DTextView.class);
    target.txtComiReportAmt = Utils.findRequiredViewAsType(source, R.id.txtComiReportAmt, "field 'txtComiReportAmt'", DTextView.class);
    target.txtCustReceipt = Utils.findRequiredViewAsType(source, R.id.txtCustReceipt, "field 'txtCustReceipt'", DTextView.class);
    // The target routes clicks by the view's id.
    view = Utils.findRequiredView(source, R.id.lnPurPartyReport, "field 'lnPurPartyReport' and method 'onViewClicked'");
    target.lnPurPartyReport = Utils.castView(view, R.id.lnPurPartyReport, "field 'lnPurPartyReport'", LinearLayout.class);
    lnPurPartyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnCustReceipt, "field 'lnCustReceipt' and method 'onViewClicked'");
    target.lnCustReceipt = Utils.castView(view, R.id.lnCustReceipt, "field 'lnCustReceipt'", LinearLayout.class);
    lnCustReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTotalCust = Utils.findRequiredViewAsType(source, R.id.txtTotalCust, "field 'txtTotalCust'", DTextView.class);
    target.txtCreditAmt = Utils.findRequiredViewAsType(source, R.id.txtCreditAmt, "field 'txtCreditAmt'", DTextView.class);
    target.txtDebitAmt = Utils.findRequiredViewAsType(source, R.id.txtDebitAmt, "field 'txtDebitAmt'", DTextView.class);
    target.txtCreditLimit = Utils.findRequiredViewAsType(source, R.id.txtCreditLimit, "field 'txtCreditLimit'", DTextView.class);
    // Filled last, but the fragment sets its text right after binding, so it is ready before
    // onCreateView returns.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", DTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeDistributor target = this.target;
    // Throws on a second call, since this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment even if a later step
    // throws.
    this.target = null;

    target.customerOutstanding = null;
    target.distributorOutstanding = null;
    target.commissionReport = null;
    target.txtCustOutAmt = null;
    target.txtDistOutAmt = null;
    target.txtComiReportAmt = null;
    target.txtCustReceipt = null;
    target.lnPurPartyReport = null;
    target.lnCustReceipt = null;
    target.txtTotalCust = null;
    target.txtCreditAmt = null;
    target.txtDebitAmt = null;
    target.txtCreditLimit = null;
    target.txtUserName = null;

    // Each listener is removed before its saved view is dropped; doing it in the other order would
    // throw a NullPointerException.
    customerOutstandingView.setOnClickListener(null);
    customerOutstandingView = null;
    distributorOutstandingView.setOnClickListener(null);
    distributorOutstandingView = null;
    commissionReportView.setOnClickListener(null);
    commissionReportView = null;
    lnPurPartyReportView.setOnClickListener(null);
    lnPurPartyReportView = null;
    lnCustReceiptView.setOnClickListener(null);
    lnCustReceiptView = null;
  }
}
