/*
 * Shows the admin dashboard. Each resume posts a dashboard request for the logged-in user and
 * writes the returned totals into the bound amount views, and the clickable tiles open report and
 * outstanding screens. onCreateView binds the views through ButterKnife and keeps the Unbinder,
 * which onDestroyView releases. The dashboard callback writes into those bound views. Login
 * details from Utils supply the displayed name and the request's UID and user type.
 */
package com.talvavel.krushiindia.fragment.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.admin.OutstandingAdmin;
import com.talvavel.krushiindia.activity.admin.PurchasePartyActivity;
import com.talvavel.krushiindia.activity.admin.PurchasePartyReportActivity;
import com.talvavel.krushiindia.activity.outstanding.CommissionReport;
import com.talvavel.krushiindia.activity.outstanding.CustomerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.DealerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.ItemStock;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.pojo.dashboard.DashboardRequest;
import com.talvavel.krushiindia.pojo.dashboard.DashboardResponse;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHomeAdmin extends BaseFragment {

    @BindView(R.id.txtCustOutAmt)
    DTextView txtCustOutAmt;

    @BindView(R.id.txtDistOutAmt)
    DTextView txtDistOutAmt;

    @BindView(R.id.txtComiReportAmt)
    DTextView txtComiReportAmt;

    @BindView(R.id.txtItemStockAmt)
    DTextView txtItemStockAmt;

    @BindView(R.id.txtTotalExpense)
    DTextView txtTotalExpense;

    @BindView(R.id.txtCashBal)
    DTextView txtCashBal;

    @BindView(R.id.txtBankbal)
    DTextView txtBankbal;

    @BindView(R.id.txtCurrCustOut)
    DTextView txtCurrCustOut;

    @BindView(R.id.txtCurrDistOut)
    DTextView txtCurrDistOut;

    @BindView(R.id.txtCurrExp)
    DTextView txtCurrExp;

    @BindView(R.id.txtUserName)
    DTextView txtUserName;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.payment_report)
    DTextView paymentReport;

    @BindView(R.id.customer_outstanding)
    LinearLayout customerOutstanding;

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to clear the
     * bound views and click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.distributor_outstanding)
    LinearLayout distributorOutstanding;
    @BindView(R.id.commission_report)
    LinearLayout commissionReport;
    @BindView(R.id.item_stock)
    LinearLayout itemStock;

    @BindView(R.id.lnAdminOutstanding)
    LinearLayout lnAdminOutstanding;
    @BindView(R.id.lnAdminReport)
    LinearLayout lnAdminReport;
    @BindView(R.id.lnPurPartyReport)
    LinearLayout lnPurPartyReport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before any bound field is touched below, or txtUserName and
        // paymentReport would still be null.
        unbinder = ButterKnife.bind(this, view);

        txtUserName.setText(Utils.getLoginDetail(getActivity()).getData().getUserFullName());

        // The label depends on the logged-in full name, compared ignoring case with a fixed name.
        // Every other user gets the first label, and only the matching user gets the
        // purchase-party label. The \n splits each label over two lines.
        if (!Utils.getLoginDetail(getContext()).getData().getUserFullName().equalsIgnoreCase("Agro Central"))
            paymentReport.setText("Agro Central Payment \n Report");
        else
            paymentReport.setText("Purchase Party Payment \n Report");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Created once as a field when the fragment is constructed and reused by every CallDashboard
     * call. The inner callback is wrapped by RetrofitClient.failOnHttpError and then by the base
     * class's whileShown.
     */
    Callback<DashboardResponse> getDashboardCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<DashboardResponse>() {
        @Override
        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
            // Only a return code of exactly "1" updates the screen. Any other code leaves the
            // previous amounts showing and gives no message.
            if (response.body().getReturnCode().equals("1")) {
                checkAmount(txtCustOutAmt, response.body().getData().getCustOutstanding());
                checkAmount(txtDistOutAmt, response.body().getData().getDealerOutstading());
                checkAmount(txtComiReportAmt, response.body().getData().getTotalCommision());
                checkAmount(txtItemStockAmt, response.body().getData().getItemOutofstock());
                checkAmount(txtTotalExpense, response.body().getData().getTotalExpense());
                checkAmount(txtCashBal, response.body().getData().getTotalcashbalance());
                checkAmount(txtBankbal, response.body().getData().getTotalbankbalance());

                // The second group holds the current month's figures, formatted and coloured the
                // same way as the overall totals above.
                checkAmount(txtCurrCustOut, response.body().getData().getCustCurMonthOut());
                checkAmount(txtCurrDistOut, response.body().getData().getDealerCurmonthOut());
                checkAmount(txtCurrExp, response.body().getData().getExpenseCurMonth());
            }
        }

        @Override
        public void onFailure(Call<DashboardResponse> call, Throwable t) {
            // Concatenating with "" means a null exception message is shown as the text "null"
            // rather than being passed as null.
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    @OnClick({R.id.customer_outstanding, R.id.distributor_outstanding, R.id.commission_report, R.id.item_stock,R.id.lnAdminOutstanding,
            R.id.lnAdminReport, R.id.lnPurPartyReport})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each of the seven tiles listed in @OnClick opens
        // its own activity, and any other id does nothing.
        switch (view.getId()) {
            case R.id.customer_outstanding:
                startActivity(new Intent(getActivity(), CustomerOutstanding.class));
                break;
            case R.id.distributor_outstanding:
                startActivity(new Intent(getActivity(), DealerOutstanding.class));
                break;
            case R.id.commission_report:
                startActivity(new Intent(getActivity(), CommissionReport.class));
                break;

            case R.id.item_stock:
                startActivity(new Intent(getActivity(), ItemStock.class));
                break;
            case  R.id.lnAdminOutstanding:
                startActivity(new Intent(getActivity(), OutstandingAdmin.class));
                break;
            case R.id.lnAdminReport:
                // The lnAdminReport tile opens PurchasePartyActivity, while the separate
                // lnPurPartyReport tile opens PurchasePartyReportActivity.
                startActivity(new Intent(getActivity(), PurchasePartyActivity.class));
                break;
            case R.id.lnPurPartyReport:
                startActivity(new Intent(getActivity(), PurchasePartyReportActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the totals each time the user comes back from one of
        // the report screens opened above.
        CallDashboard();
    }

    private void CallDashboard() {
        // Without a connection no request is sent, and the no-internet dialog from the base class
        // is shown instead. The amounts keep whatever they last showed.
        if (Utils.isInternetConnected(getContext())) {
            DashboardRequest request = new DashboardRequest();
            // The request carries the logged-in user's UID and user type plus the fixed API key.
            // requestAPI comes from BaseFragment.
            request.setUID(Utils.getLoginDetail(getContext()).getData().getUID());
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getContext()).getData().getUserType());
            requestAPI.postDashboard(request).enqueue(getDashboardCallback);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Shows the amount rounded to a whole number after a rupee sign and colours it by sign. For
     * example, 1234.6 becomes "₹ 1235" in the primary colour, and -50.2 becomes "₹ -50" in red.
     */
    private void checkAmount(DTextView txtView, double amount) {
        txtView.setText("₹ " + String.format("%.0f", amount));
        // Zero counts as non-negative, so a zero balance shows in the primary colour, not red.
        if (amount >= 0) {
            txtView.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        } else {
            txtView.setTextColor(getActivity().getResources().getColor(R.color.red));
        }
    }
}
