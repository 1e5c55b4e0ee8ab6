/*
 * Shows the dealer home dashboard, with outstanding, commission, receipt, customer, credit and
 * debit figures, and links to the reports behind them. onCreateView inflates the layout, binds the
 * views and shows the logged-in user's name. Each onResume sends a dashboard request built from
 * the stored login, and the callback writes the returned amounts into the bound text views through
 * checkAmount. Taps on three cards open detail activities keyed by the user's UID, and two others
 * switch tabs on the dealer activity's shared pager.
 */
package com.talvavel.krushiindia.fragment.dealer;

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
import com.talvavel.krushiindia.activity.dealer.MainActivity_dealer;
import com.talvavel.krushiindia.activity.outstanding.CommissionReportDetail;
import com.talvavel.krushiindia.activity.outstanding.CustomerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.DealerOutstandingDetail;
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

public class FragmentHomeDistributor extends BaseFragment {


    /**
     * Filled in by the generated FragmentHomeDistributor_ViewBinding and nulled again when
     * unbinder.unbind() runs in onDestroyView.
     */
    @BindView(R.id.customer_outstanding)
    LinearLayout customerOutstanding;
    @BindView(R.id.distributor_outstanding)
    LinearLayout distributorOutstanding;
    @BindView(R.id.commission_report)
    LinearLayout commissionReport;
    @BindView(R.id.txtCustOutAmt)
    DTextView txtCustOutAmt;
    @BindView(R.id.txtDistOutAmt)
    DTextView txtDistOutAmt;
    @BindView(R.id.txtComiReportAmt)
    DTextView txtComiReportAmt;
    @BindView(R.id.txtCustReceipt)
    DTextView txtCustReceipt;
    @BindView(R.id.lnPurPartyReport)
    LinearLayout lnPurPartyReport;
    @BindView(R.id.lnCustReceipt)
    LinearLayout lnCustReceipt;
    @BindView(R.id.txtTotalCust)
    DTextView txtTotalCust;
    @BindView(R.id.txtCreditAmt)
    DTextView txtCreditAmt;
    @BindView(R.id.txtDebitAmt)
    DTextView txtDebitAmt;
    @BindView(R.id.txtCreditLimit)
    DTextView txtCreditLimit;
    @BindView(R.id.txtUserName)
    DTextView txtUserName;
    /**
     * Set in onCreateView; it must not be null when onDestroyView calls unbind.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the fragment as one that adds items to the options menu.
        setHasOptionsMenu(true);
    }


    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_dealer, container, false);
        // Must come before the next line, because txtUserName stays null until binding has run.
        unbinder = ButterKnife.bind(this, view);
        txtUserName.setText(Utils.getLoginDetail(getActivity()).getData().getUserFullName());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, so code that runs after this point cannot use them.
        unbinder.unbind();
    }

    /**
     * One handler for five views; the binding passes the tapped view so the switch can pick the
     * target by its id.
     */
    @OnClick({R.id.lnPurPartyReport, R.id.lnCustReceipt, R.id.customer_outstanding, R.id.distributor_outstanding, R.id.commission_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_outstanding: {
                Intent intent = new Intent(getActivity(), CustomerOutstanding.class);
                // The customer screen is keyed by the logged-in user's own UID, not by a chosen
                // customer.
                intent.putExtra("customerId", Utils.getLoginDetail(getActivity()).getData().getUID());
                startActivity(intent);
                break;
            }
            case R.id.distributor_outstanding: {
                Intent intent = new Intent(getActivity(), DealerOutstandingDetail.class);
                intent.putExtra("dealerId", Utils.getLoginDetail(getActivity()).getData().getUID());
                // The login detail is read again for each extra; both extras come from the same
                // stored login.
                intent.putExtra("dealerName", Utils.getLoginDetail(getActivity()).getData().getUserFullName());
                startActivity(intent);
                break;
            }
            case R.id.commission_report: {
                Intent intent = new Intent(getActivity(), CommissionReportDetail.class);
                intent.putExtra("dealerId", Utils.getLoginDetail(getActivity()).getData().getUID());
                intent.putExtra("dealerName", Utils.getLoginDetail(getActivity()).getData().getUserFullName());
                startActivity(intent);
                break;
            }
            // These two cards do not start an activity; they switch the static pager on
            // MainActivity_dealer to page 3 or page 2.
            case R.id.lnCustReceipt:
                MainActivity_dealer.vpPager.setCurrentItem(3);
                break;
            case R.id.lnPurPartyReport:
                MainActivity_dealer.vpPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the figures are refreshed again when the user returns from one
        // of the detail activities.
        CallDashboard();
    }


    /**
     * Skips the request when there is no connection and shows a dialog instead, so the figures
     * keep their previous values.
     */
    private void CallDashboard() {
        if (Utils.isInternetConnected(getContext())) {
            // The request carries the stored UID, the app's API key and the user type, all read
            // from the saved login.
            DashboardRequest dashboardRequest = new DashboardRequest();
            dashboardRequest.setUID(Utils.getLoginDetail(getContext()).getData().getUID());
            dashboardRequest.setAPIKey(Constants.API_KEY);
            dashboardRequest.setUserType(Utils.getLoginDetail(getContext()).getData().getUserType());
            // requestAPI comes from BaseFragment; the result is delivered to getDashboardCallback.
            requestAPI.postDashboard(dashboardRequest).enqueue(getDashboardCallback);
        } else {
            showNoInternetDialog();
        }
    }


    /**
     * The inner callback is wrapped by RetrofitClient.failOnHttpError and then by whileShown
     * before it is stored and used for every dashboard request.
     */
    Callback<DashboardResponse> getDashboardCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<DashboardResponse>() {
        @Override
        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
            // Only a return code of "1" updates the screen; any other code leaves the figures as
            // they were, without a message.
            if (response.body().getReturnCode().equals("1")) {
                checkAmount(txtCustOutAmt,response.body().getData().getOutStanding());
                checkAmount(txtDistOutAmt,response.body().getData().getDealerOutstanding());
                checkAmount(txtComiReportAmt,response.body().getData().getTotalDealerCommision());
                checkAmount(txtCustReceipt,response.body().getData().getTotalRecieved());
                // The total customer count is shown as a bare number, with no currency sign and no
                // color.
                txtTotalCust.setText(""+response.body().getData().getTotalCustomer());
                checkAmount(txtCreditAmt,response.body().getData().getCreditAmount());
                checkAmount(txtDebitAmt,response.body().getData().getDebitAmount());
                checkAmount(txtCreditLimit,response.body().getData().getCreditLimit());

            }

        }

        @Override
        public void onFailure(Call<DashboardResponse> call, Throwable t) {
            // Prefixing an empty string makes a null message show as "null" rather than fail.
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * Writes one rupee amount and colors it by sign, so negative balances stand out.
     */
    private void checkAmount(DTextView txtView, double amount) {
        // %.0f rounds to a whole number: 1234.56 shows as "₹ 1235" and -50.4 as "₹ -50"; the
        // separator and digits follow the default locale.
        txtView.setText("₹ " + String.format("%.0f",amount));
        // Zero counts as non-negative and takes the primary color; for example -50.4 is shown in
        // red.
        if(amount >= 0){
            txtView.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }
        else{
            txtView.setTextColor(getActivity().getResources().getColor(R.color.red));
        }
    }
}
