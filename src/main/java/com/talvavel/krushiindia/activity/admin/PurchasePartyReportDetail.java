/*
 * Shows a paged list of payment detail records for one purchase party, whose id and name come from
 * the launching intent. onCreate sets up the RecyclerView and its load-more scroll listener, then
 * calls callApi for page 1. Each callApi sends the current pageIndex with the fromDate/toDate
 * filter and advances pageIndex, and the shared Retrofit callback either replaces the list (first
 * page) or appends to it. pageIndex, fromDate and toDate are shared state: swipe-refresh resets
 * all three to an unfiltered first page, while the date dialog's Filter button resets only the
 * page and applies the chosen dates.
 */
package com.talvavel.krushiindia.activity.admin;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.PurchasePartyReportDetailAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchasePartyPaymentDetailRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchasePartyPaymentDetailResponse;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DButton;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasePartyReportDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    DTextView txtTitle;

    private LinearLayoutManager mLayoutManager;
    private PurchasePartyReportDetailAdapter adapter;
    private int pageIndex = 1;
    private String customerName;
    private int customerId;
    Date newDateFrom;
    private int mYear, mDay, mMonth;
    private AlertDialog alertDialog;
    private DButton btnCancel;
    private DTextView txtToDate;
    private DTextView txtFromDate;
    private DButton btnFilter;
    private String fromDate = "";
    private String toDate = "";
    private RecyclerViewLoadMoreScroll scrollListener;


    /**
     * Every response and failure path stops the refresh spinner first. A non-2xx HTTP response is
     * dropped without logging, and a body whose return code is not "1" is only logged, leaving the
     * list and placeholder as they were.
     */
    private Callback<PurchasePartyPaymentDetailResponse> PurchasePartyPaymentDetailCallback = new Callback<PurchasePartyPaymentDetailResponse>() {
        @Override
        public void onResponse(Call<PurchasePartyPaymentDetailResponse> call, Response<PurchasePartyPaymentDetailResponse> response) {
            dismissSwipe();
            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    // pageIndex is already 2 here only when page 1 was requested. That
                    // response replaces the list, even when it is empty.
                    if (pageIndex == 2) {
                        adapter.clear();
                    }
                    // An empty later page adds nothing, so rows from earlier pages stay on screen.
                    if (response.body().getData().size() !=0) {
                        if (scrollListener.getLoaded()) {
                            scrollListener.setLoaded();
                        }
                        adapter.addAll(response.body().getData());
                    }
                    // Runs after every "1" response, empty or not, so an empty first page switches
                    // to the no-record layout.
                    refreshPlaceHolder();
                } else {
                    log.LOGE("Code: " + response.code() + " Message: " + response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<PurchasePartyPaymentDetailResponse> call, Throwable t) {
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };
    /**
     * Needs mLayoutManager to exist, which is why it is called from initRecyclerView after the
     * layout manager is created. Each load-more event calls callApi with whatever pageIndex and
     * date filter are current.
     */
    private void initEndlessList() {
        scrollListener = new RecyclerViewLoadMoreScroll(mLayoutManager);

        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                callApi();
            }
        });

        recyclerView.addOnScrollListener(scrollListener);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.date_filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Date:
                filterDialog();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A new dialog view is inflated on each open, and findViews rebinds the four view fields to
     * it. onClick compares against those fields, so only the latest dialog's views are recognised.
     * Its date texts start from the layout, while fromDate and toDate keep their last values.
     */
    private void filterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_date_dialog, null);
        alertDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        findViews(v);

        alertDialog.show();

    }


    private void findViews(View v) {
        txtFromDate = v.findViewById(R.id.txtFromDate);
        txtToDate = v.findViewById(R.id.txtToDate);
        btnCancel = v.findViewById(R.id.btnCancel);
        btnFilter = v.findViewById(R.id.btnFilter);

        txtFromDate.setOnClickListener(this);
        txtToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnFilter.setOnClickListener(this);

    }
    /**
     * The picker always opens on today's date. monthOfYear is zero-based, so 1 is added before the
     * "year-month-day" string is parsed. Day 5 with month index 2 becomes "...-3-5" and is
     * reformatted as "05/03/...".
     */
    private void selectFromDate() {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        try {
                            newDateFrom = sdf.parse(date);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String dates = sdf1.format(newDateFrom);
                            txtFromDate.setText(dates);
                            fromDate = dates;
                            // Filling an empty to-date with the same day gives a one-day range
                            // unless the user picks a to-date afterwards.
                            if (txtToDate.getText().toString().isEmpty()) {
                                txtToDate.setText(dates);
                                toDate = dates;
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Opens the picker on the chosen from-date when one is set, otherwise on today. The months
     * held here are 1-based: parsed from dd/MM/yyyy, or Calendar.MONTH + 1. That is why the picker
     * receives month - 1, so "07/03/..." opens on day 7, month index 2.
     */
    private void selectToDate() {
        final int day;
        final int month;
        final int year;
        if (!fromDate.isEmpty()) {
            // Assumes fromDate is in the dd/MM/yyyy form written by the pickers, giving exactly
            // three numeric parts.
            String[] split = fromDate.split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Uses the same zero-based month handling and output format as the from-date
                // picker, but leaves the from-date untouched.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                try {
                    Date newDate = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDate);
                    txtToDate.setText(dates);
                    toDate = dates;

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                dateSetListener, year, month - 1, day);


        datePickerDialog.show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding);
        customerId = getIntent().getIntExtra("customerId",0);
        customerName = getIntent().getStringExtra("customerName");
        showToolBar(true,customerName);
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new PurchasePartyReportDetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // for endless scroll
        initEndlessList();

    }
    /**
     * When offline only the spinner is stopped, and pageIndex does not advance. Otherwise the
     * spinner is turned off in both callback paths through dismissSwipe.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            PurchasePartyPaymentDetailRequest request = new PurchasePartyPaymentDetailRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setFromDate(fromDate);
            request.setToDate(toDate);
            request.setPageNo(pageIndex);
            request.setPartyID(customerId);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            // Incrementing before the request is sent means a load-more triggered while it is in
            // flight asks for the next page. The callback's pageIndex == 2 test relies on this
            // ordering.
            pageIndex++;

            requestAPI.postPurchasePartyPaymentDetail(request).enqueue(PurchasePartyPaymentDetailCallback);
            lvSwipe.setRefreshing(true);
            // the request carries the API key, so only non-secret fields are logged
            log.LOGE("request page: " + (pageIndex - 1) + " from: " + fromDate + " to: " + toDate);

        } else {
            dismissSwipe();
        }
    }
    /**
     * setRefreshing(false) is only called while the spinner is actually showing.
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        toDate = "";
        fromDate = "";
        pageIndex = 1;
        callApi();
    }

    @Override
    public void onClick(View v) {
        if (v == txtFromDate) {
            selectFromDate();
        } else if (v == txtToDate) {
            selectToDate();
        } else if (v == btnCancel) {
            alertDialog.dismiss();
        } else if (v == btnFilter) {
            // Each text is either empty or dd/MM/yyyy from a picker, and is sent as it is. An
            // empty to-date after choosing a from-date cannot happen, because selectFromDate fills
            // it.
            fromDate = txtFromDate.getText().toString();
            toDate = txtToDate.getText().toString();
            pageIndex = 1;
            callApi();
            alertDialog.dismiss();
        }
    }
    private void refreshPlaceHolder() {
        // The list is shown when adapter.checkSize() is true, otherwise the no-record layout is
        // shown.
        if (adapter.checkSize()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }
}
