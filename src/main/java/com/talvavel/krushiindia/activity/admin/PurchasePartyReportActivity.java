/*
 * Shows a purchase-party payment report as a list with three totals. onCreate binds the views,
 * builds the list with a scroll-to-end listener and fetches the report for the logged-in user. Two
 * request paths feed the same adapter and total labels: callApi, used for first load,
 * pull-to-refresh and load-more, and getFilterPurchsePartyReport, sent from the filter dialog with
 * the admin and customer picked in its spinners. Each callback stops the swipe spinner, replaces
 * the rows and totals when the return code is "1", and switches between the list and the no-record
 * placeholder. The isFiltered flag, set by whichever request went out last, decides whether
 * scrolling to the end reloads.
 */
package com.talvavel.krushiindia.activity.admin;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.PurchasePartyReportAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchsePartyReportRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchsePartyReportResponse;
import com.talvavel.krushiindia.pojo.login.LoginResponse;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own swipe-refresh listener and as the click listener for the two filter-dialog
 * buttons, so onRefresh and onClick are the entry points for those actions.
 */
public class PurchasePartyReportActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.txtTotalAmount)
    DTextView txtTotalAmount;
    @BindView(R.id.txtTotalPending)
    DTextView txtTotalPending;
    @BindView(R.id.txtTotalReceive)
    DTextView txtTotalReceive;
    @BindView(R.id.cvTotal)
    CardView cvTotal;
    /**
     * Rebuilt from a fresh layout each time filterDialog() runs. onClick and the filtered callback
     * act on the most recent instance, which exists by then because both are reached only through
     * the dialog.
     */
    AlertDialog filterDialog;
    Spinner sprFCustomer, sprFAdmin;
    /**
     * Backs the customer spinner. Index 0 is a placeholder with ID -1, so real customers start at
     * position 1. The list is cleared before each refill so that reopening the dialog does not
     * stack duplicates.
     */
    ArrayList<LoginResponse.Data.Customer> arrayCustomer = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Customer> spinnerAdapter;
    ArrayList<LoginResponse.Data.Dealer> arrayDealerAdmin = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Dealer> spinnerAdapterAdmin;
    /**
     * Dialog selections sent by the filtered request. intCustId 0 is the same CustomerID the
     * unfiltered request sends. intAdminId falls back to the logged-in UID.
     */
    int intCustId, intAdminId;
    private PurchasePartyReportAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewLoadMoreScroll scrollListener;
    /**
     * True after a filter request is sent and false after callApi, so load-more stays off while a
     * filtered list is shown.
     */
    private boolean isFiltered;

    /**
     * Shows the list when adapter.checkSize() returns true and the no-record layout otherwise.
     * Both callbacks run it after they change the rows.
     */
    private void refreshPlaceHolder() {
        if (adapter.checkSize()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every load-more goes through callApi, which sends no page or offset. The callback clears the
     * adapter before adding rows, so a load-more replaces the list instead of appending to it. A
     * filtered list came whole in one reply, so it is left as it is.
     */
    private void initEndlessList() {

        scrollListener = new RecyclerViewLoadMoreScroll(mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isFiltered) {
                    callApi();
                }
            }
        });

        recyclerView.addOnScrollListener(scrollListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_partyreport);
        showToolBar(true, "Purchase Party Payment Report");
        // Binding must come after setContentView and before initRecyclerView and callApi. Those
        // use recyclerView and lvSwipe, which are null until bound.
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.date_filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The Date menu item opens the customer/admin filter dialog. Every other item is
            // handed to the superclass.
            case R.id.Date:
                filterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets both selections to the values that spinner position 0 stands for before binding the
     * spinners, so a dialog left untouched still sends the logged-in UID and customer 0. Because
     * the dialog is not cancelable, only the Cancel button or a non-empty filtered result closes
     * it.
     */
    private void filterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_party_report, null);
        filterDialog = new AlertDialog.Builder(getActivity())
                .setView(v)
                .create();

        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFCustomer = v.findViewById(R.id.sprFCustomer);
        sprFAdmin = v.findViewById(R.id.sprFAdmin);
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        intAdminId = Utils.getLoginDetail(getActivity()).getData().getUID();
        intCustId = 0;
        arrayCustomer.clear();
        arrayDealerAdmin.clear();
        filterspinnerBind();
        filterDialog.setCancelable(false);
        filterDialog.show();

    }

    private void filterspinnerBind() {
        // Customer is a non-static inner class of Data, which is an inner class of LoginResponse,
        // so building the placeholder needs a chain of enclosing instances.
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayCustomer.add(0, customer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            // Customers are kept only when their user type matches Constants.Customer_Purchase,
            // ignoring case.
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Purchase)) {
                arrayCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }
        }
        sprFCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so it maps to 0 rather than its ID of -1. For
                // example, with [placeholder, customer with ID 12], choosing position 1 sends
                // CustomerID 12.
                if (position > 0) {
                    intCustId = arrayCustomer.get(position).getID();
                } else {
                    intCustId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both views set their text from getName() instead of relying on the adapter's default
        // text. The placeholder row gets the secondary text colour. The casts assume that
        // spinner_row inflates to a TextView.
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Customer>(getActivity(), R.layout.spinner_row, arrayCustomer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCustomer.get(position).getName());
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCustomer.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprFCustomer.setAdapter(spinnerAdapter);

        // Same construction as the customer placeholder. Its user type is set to "none", and the
        // row is added at index 0 ahead of the admins.
        LoginResponse.Data.Dealer admin = new LoginResponse().new Data().new Dealer();
        admin.setID(-1);
        admin.setName("Select Admin");
        admin.setUserType("none");
        arrayDealerAdmin.add(0, admin);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            // Only dealers whose user type equals Constants.Admin are listed. Unlike the customer
            // filter, this comparison is case-sensitive.
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Admin)) {
                arrayDealerAdmin.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprFAdmin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    intAdminId = arrayDealerAdmin.get(position).getID();
                } else {
                    // Choosing the placeholder restores the logged-in UID, so the filtered request
                    // always carries a real admin ID.
                    intAdminId = Utils.getLoginDetail(getActivity()).getData().getUID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerAdapterAdmin = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(), R.layout.spinner_row, arrayDealerAdmin) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayDealerAdmin.get(position).getName());
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayDealerAdmin.get(position).getName());
                return v;
            }
        };
        spinnerAdapterAdmin.setDropDownViewResource(R.layout.spinner_row);
        sprFAdmin.setAdapter(spinnerAdapterAdmin);

    }

    /**
     * The layout manager has to exist before initEndlessList, which hands it to the scroll
     * listener that decides when the end of the list is reached.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new PurchasePartyReportAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();
    }

    /**
     * Always sends the logged-in user's UID and CustomerID 0. Pull-to-refresh, load-more and first
     * load therefore ignore any filter chosen in the dialog. When offline, nothing is sent and the
     * spinner is stopped.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            PurchsePartyReportRequest request = new PurchsePartyReportRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setAdminID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setCustomerID(0);
            // Clearing the flag here turns load-more back on after a filtered view, because any
            // unfiltered reload replaces the filtered rows.
            isFiltered = false;
            requestAPI.postPurchsePartyReport(request).enqueue(PurchsePartyReportCallback);
            // The spinner starts after the call is queued. Both outcomes of the callback stop it
            // through dismissSwipe.
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        } else {
            dismissSwipe();
        }
    }

    /**
     * Handles every unfiltered reply. A non-success HTTP response only stops the spinner. A return
     * code other than "1" is logged, and the rows and totals already on screen stay as they are.
     */
    private retrofit2.Callback<PurchsePartyReportResponse> PurchsePartyReportCallback = new retrofit2.Callback<PurchsePartyReportResponse>() {
        @Override
        public void onResponse(Call<PurchsePartyReportResponse> call, Response<PurchsePartyReportResponse> response) {
            dismissSwipe();
            if (response.isSuccessful()) {
                // The return code is compared as the string "1", not as a number.
                if (response.body().getReturnCode().equals("1")) {
                    // An empty list clears the rows and shows 0.00 totals, so the placeholder
                    // shows.
                    if (response.body().getData().getList().size() != 0) {
                        adapter.clear();
                        adapter.addAll(response.body().getData().getList());
                        // Each total is shown as received, after a rupee sign and a space. For
                        // example, a total amount of 1500.00 is displayed as "₹ 1500.00".
                        txtTotalAmount.setText("₹ " + response.body().getData().getTotalAmount());
                        txtTotalPending.setText("₹ " + response.body().getData().getTotalPending());
                        txtTotalReceive.setText("₹ " + response.body().getData().getTotalReceive());
                    } else {
                        adapter.clear();
                        setAmountBlank();
                    }
                    refreshPlaceHolder();
                } else {
                    log.LOGE("Code: " + response.code() + " Message: " + response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<PurchsePartyReportResponse> call, Throwable t) {
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };

    /**
     * Checks the state first, so the offline branch and both outcomes of each callback can call it
     * whether or not the spinner is running.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through callApi, so it also sets isFiltered back to false.
        callApi();
    }

    /**
     * Used when a reply holds no rows, so the totals show zero rather than the figures from an
     * earlier list.
     */
    private void setAmountBlank() {
        txtTotalAmount.setText("₹ 0.00");
        txtTotalPending.setText("₹ 0.00");
        txtTotalReceive.setText("₹ 0.00");
    }

    /**
     * Only the two dialog buttons register this listener. Cancel closes the dialog and leaves the
     * list unchanged. Filter sends the request, and the dialog stays open until a non-empty result
     * arrives.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFCancel:
                filterDialog.cancel();
                break;
            case R.id.btnFilter:
                getFilterPurchsePartyReport();
                break;
        }
    }

    /**
     * Sends the admin and customer chosen in the dialog instead of the defaults used by callApi.
     * When offline, nothing is sent, the spinner is not started and the dialog stays open.
     */
    private void getFilterPurchsePartyReport() {
        if (Utils.isInternetConnected(getActivity())) {
            PurchsePartyReportRequest request = new PurchsePartyReportRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setAdminID(intAdminId);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setCustomerID(intCustId);
            // Set before the reply arrives, so scroll-to-end cannot start an unfiltered reload
            // that would overwrite the filtered rows.
            isFiltered = true;
            requestAPI.postPurchsePartyReport(request).enqueue(FPurchsePartyReportCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        }
    }

    /**
     * Like the unfiltered callback, except that it closes the dialog only when rows come back. On
     * an empty list it shows a toast, clears the rows and shows zero totals while the dialog stays
     * open for another choice.
     */
    private retrofit2.Callback<PurchsePartyReportResponse> FPurchsePartyReportCallback = new retrofit2.Callback<PurchsePartyReportResponse>() {
        @Override
        public void onResponse(Call<PurchsePartyReportResponse> call, Response<PurchsePartyReportResponse> response) {
            dismissSwipe();
            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    if (response.body().getData().getList().size() != 0) {
                        // Checks whether the dialog is still showing before cancelling it, because
                        // it may already have been closed through the Cancel button while the
                        // request was pending.
                        if (filterDialog.isShowing()) {
                            filterDialog.cancel();
                        }
                        adapter.clear();
                        adapter.addAll(response.body().getData().getList());
                        txtTotalAmount.setText("₹ " + response.body().getData().getTotalAmount());
                        txtTotalPending.setText("₹ " + response.body().getData().getTotalPending());
                        txtTotalReceive.setText("₹ " + response.body().getData().getTotalReceive());
                    } else {
                        showToast("No Data Found", false);
                        adapter.clear();
                        setAmountBlank();
                    }
                    refreshPlaceHolder();
                } else {
                    log.LOGE("Code: " + response.code() + " Message: " + response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<PurchsePartyReportResponse> call, Throwable t) {
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };
}
