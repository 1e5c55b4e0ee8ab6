/*
 * Shows the paged outstanding entries of one customer, whose id and name come from the launching
 * intent, with an optional from/to date filter picked in a dialog. callApi sends the page named by
 * pageIndex together with the current fromDate and toDate, then advances pageIndex. The shared
 * callback uses the value 2 to recognise a first page and replace the list. Pull-to-refresh clears
 * the filter and restarts at page 1, the dialog's Filter button applies the picked dates and
 * restarts at page 1, and scrolling to the end fetches the next page with the same filter. The
 * date pickers write dd/MM/yyyy text into the dialog views, and that text is sent as it is.
 */
package com.talvavel.krushiindia.activity.outstanding;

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
import com.talvavel.krushiindia.adapter.CustomerOutstandingDetailAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.outstandingdetail.CustomerOutstandingDetailRequest;
import com.talvavel.krushiindia.pojo.outstandingdetail.CustomerOutstandingDetailResponse;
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
import retrofit2.Response;

public class CustomerOutstandingDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private CustomerOutstandingDetailAdapter adapter;
    private String customerName;
    private int customerId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewLoadMoreScroll scrollListener;
    /**
     * Next page to request, counted from 1. It is advanced when a request is sent, so a pending
     * response sees it one past its own page.
     */
    private int pageIndex = 1;
    /**
     * These dialog views are replaced each time filterDialog inflates a new layout, and onClick
     * compares clicks against the current ones.
     */
    private DTextView txtFromDate;
    private DTextView txtToDate;
    private AlertDialog alertDialog;
    private DButton btnCancel;
    private DButton btnFilter;
    /**
     * Set to today by selectFromDate just before it opens its picker.
     */
    private int mYear, mMonth, mDay;
    /**
     * Filter bounds sent with every page, and empty after a refresh. Only the Filter button sets
     * them, by copying the dialog text.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * Holds the last from-date parsed by the from picker.
     */
    Date newDateFrom;
    private retrofit2.Callback<CustomerOutstandingDetailResponse> customerOutstandingDetailCallback = new retrofit2.Callback<CustomerOutstandingDetailResponse>() {
        @Override
        public void onResponse(Call<CustomerOutstandingDetailResponse> call, Response<CustomerOutstandingDetailResponse> response) {
            dismissSwipe();
            // A non-successful HTTP response changes nothing beyond hiding the spinner.
            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    // the first page of a fresh load replaces the current list, even when empty
                    if (pageIndex == 2)
                        adapter.clear();
                    // Here the data is the entry list itself. A later empty page leaves the
                    // current list untouched.
                    if (response.body().getData().size() != 0) {
                        if (scrollListener.getLoaded()) {
                            scrollListener.setLoaded();
                        }
                        adapter.addAll(response.body().getData());
                    }
                    refreshPlaceHolder();
                } else {
                    log.LOGE("Code: " + response.code() + " Message: " + response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<CustomerOutstandingDetailResponse> call, Throwable t) {
            dismissSwipe();
            // The page was not received: it is asked for again by the next load.
            pageIndex--;
            if (scrollListener.getLoaded()) {
                scrollListener.setLoaded();
            }
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };

    private void refreshPlaceHolder() {
        // Shows the list when adapter.checkSize() is true, otherwise the no-record layout. There
        // are no totals to reset on this screen.
        if (adapter.checkSize()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reaching the end of the list calls callApi, which fetches pageIndex with the current date
     * filter.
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
            // The Date item opens the filter dialog; other items go to the base class.
            case R.id.Date:
                filterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void filterDialog() {
        // A fresh layout and dialog are built on every open, and findViews rebinds the fields and
        // click listeners to them before the dialog is shown.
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

    private void selectFromDate() {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // DatePicker months start at 0, so 1 is added. The parts may be single digits:
                // month index 2 gives "3", which the yyyy-MM-dd parse accepts and the dd/MM/yyyy
                // format pads to "03".
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    newDateFrom = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDateFrom);
                    txtFromDate.setText(dates);
                    // An empty to-date is filled with the same day, so a single pick fills both
                    // bounds.
                    if (txtToDate.getText().toString().isEmpty()) {
                        txtToDate.setText(dates);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void selectToDate() {
        int day;
        int month;
        int year;
        // The to picker opens on the from-date if one is set, otherwise on today. Day part "05"
        // and month part "03" give day 5 and month 3, and the picker is opened with month index 2
        // after the subtraction below.
        if (!txtFromDate.getText().toString().isEmpty()) {
            // the from-date view holds dd/MM/yyyy
            String[] split = txtFromDate.getText().toString().split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar months start at 0. Adding 1 matches the 1-based month from the split
            // branch, and month - 1 below undoes it.
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date newDate = null;
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    newDate = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDate);
                    txtToDate.setText(dates);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
        datePickerDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding_detail);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerName = getIntent().getStringExtra("customerName");
        showToolBar(true, customerName);
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CustomerOutstandingDetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();
    }

    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            CustomerOutstandingDetailRequest request = new CustomerOutstandingDetailRequest();
            request.setAPIKey(Constants.API_KEY);
            // Admin users send dealer id 0; any other user sends their own UID from the stored
            // login.
            if (Utils.getLoginDetail(getActivity()).getData().getUserType().equalsIgnoreCase(Constants.Admin))
                request.setDealerID(0);
            else
                request.setDealerID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setCustomerID(customerId);
            // The dd/MM/yyyy text taken from the dialog, or empty when no filter is applied.
            request.setFromDate(fromDate);
            request.setToDate(toDate);
            request.setPageNo(pageIndex);
            pageIndex++;
            requestAPI.postCustomerOutstandingDetailRequest(request).enqueue(customerOutstandingDetailCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request CustomerID: " + customerId + " FromDate: " + fromDate + " ToDate: " + toDate + " PageNo: " + (pageIndex - 1));
        } else {
            dismissSwipe();
        }
    }

    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) lvSwipe.setRefreshing(false);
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
        // Drops the date filter and reloads from page 1. pageIndex then arrives as 2 in the
        // callback, which clears the list.
        toDate = "";
        fromDate = "";
        pageIndex = 1;
        callApi();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by identity against the views bound by the latest findViews call.
        if (v == txtFromDate) {
            selectFromDate();
        } else if (v == txtToDate) {
            selectToDate();
        } else if (v == btnCancel) {
            alertDialog.dismiss();
        } else if (v == btnFilter) {
            // Whatever the two views show is applied, including empty text if no date was picked.
            // pageIndex is reset so the filtered result replaces the list. Without a connection
            // the bounds are still stored and are used by the next load that goes out.
            fromDate = txtFromDate.getText().toString();
            toDate = txtToDate.getText().toString();
            pageIndex = 1;
            callApi();
            alertDialog.dismiss();
        }
    }
}
