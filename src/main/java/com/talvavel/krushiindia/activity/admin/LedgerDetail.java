/*
 * Lists the entries of one ledger, page by page, in a RecyclerView, with pull-to-refresh and a
 * date-range filter. The ledger id and name come from the launching Intent. callApi sends the
 * current page and date range, then advances pageIndex at once. The shared callback reads
 * pageIndex to tell whether the reply is the first page, and uses it to replace or append rows.
 * The filter dialog writes fromDate and toDate as dd/MM/yyyy, and refresh clears them and starts
 * over at page one.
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

import com.google.gson.Gson;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.LedgerDetailAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.ledger.LedgerDetailResponse;
import com.talvavel.krushiindia.pojo.ledger.LedgerDetaliRequest;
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

public class LedgerDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    /**
     * Holds the next page number to request; it is raised when a request is sent, not when its
     * reply arrives.
     */
    int pageIndex = 1;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;

    private RecyclerViewLoadMoreScroll scrollListener;
    private RecyclerView.LayoutManager mLayoutManager;
    private LedgerDetailAdapter adapter;
    private String ledgerName;
    private int ledgerId;
    /**
     * Both dates are kept as dd/MM/yyyy text and sent unchanged; they are empty until chosen and
     * again after a refresh.
     */
    private String fromDate = "";
    private String toDate = "";
    private AlertDialog alertDialog;
    private DTextView txtFromDate, txtToDate;
    private DButton btnCancel, btnFilter;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.date_filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.Date:
                filterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new dialog on each call; findViews then binds the fields to that dialog's views.
     */
    private void filterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_date_dialog, null);
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(v).create();

        findViews(v);

        alertDialog.show();
    }

    /**
     * onClick compares views by identity, so these fields must point at the views of the dialog
     * now showing.
     */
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
     * The picker opens on today's date, which is read into mYear, mMonth and mDay.
     */
    private void selectFromDate() {
        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        // The month is 0-based in the picker, so 1 is added; the unpadded text is
                        // parsed by the lenient numeric fields and reformatted, so day 5 of month
                        // 3 becomes 05/03/ plus the year.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        try {
                            newDateFrom = sdf.parse(date);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String dates = sdf1.format(newDateFrom);
                            txtFromDate.setText(dates);
                            fromDate = dates;
                            // If no end date is set yet, it takes the same day, so a single pick
                            // gives a one-day range.
                            if (toDate.isEmpty()) {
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
     * Holds the last parsed start date; only selectFromDate writes it.
     */
    Date newDateFrom;

    private void selectToDate() {
        // Start from the chosen from-date, or today if none is set
        int day;
        int month;
        int year;
        if (!fromDate.isEmpty()) {
            // Splits the dd/MM/yyyy text into day, 1-based month and year.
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

        // Launch Date Picker Dialog
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = year + "-" + (month + 1) + "-" + day;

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

        // The picker wants a 0-based month, so a month text of 3 opens at index 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);

        datePickerDialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding);
        // Defaults to ledger id 0 when the Intent carries no ledgerId.
        ledgerId = getIntent().getIntExtra("ledgerId", 0);
        ledgerName = getIntent().getStringExtra("ledgerName");
        showToolBar(true, ledgerName);
        ButterKnife.bind(this);
        initRecyclerView();
        // Loads page 1 with no date range as soon as the list is ready.
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new LedgerDetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();


    }

    private void initEndlessList() {
        // The cast needs the LinearLayoutManager that initRecyclerView creates just before this
        // call.
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                callApi();
            }
        });

        recyclerView.addOnScrollListener(scrollListener);
    }

    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            LedgerDetaliRequest request = new LedgerDetaliRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setFromDate(fromDate);
            request.setToDate(toDate);
            request.setLedgerID(ledgerId);
            request.setPageNo(pageIndex);
            Call<LedgerDetailResponse> ledgerDetailResponseCall = requestAPI.postLedgerDetailList(request);
            ledgerDetailResponseCall.enqueue(ledgerDetailCallback);
            // After this line pageIndex is one past the page sent, so a load-more fired while
            // waiting asks for the following page.
            pageIndex++;
            lvSwipe.setRefreshing(true);
            log.LOGE("request " + new Gson().toJson(request));
        } else {
            showNoInternetDialog();
        }
    }

    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }

    }

    /**
     * Handles the replies for every page, for a refresh and for a filter.
     */
    private retrofit2.Callback<LedgerDetailResponse> ledgerDetailCallback = new retrofit2.Callback<LedgerDetailResponse>() {
        @Override
        public void onResponse(Call<LedgerDetailResponse> call, Response<LedgerDetailResponse> response) {
            dismissSwipe();
            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    // pageIndex equals 2 only when the reply is for page 1: a refresh or filter
                    // sets it to 1 and callApi raises it to 2. The old rows are cleared, and later
                    // pages are appended.
                    if (pageIndex == 2) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.addAll(response.body().getData());
                    if (scrollListener.getLoaded())
                        scrollListener.setLoaded();
                }
                // Runs after any successful HTTP reply, even one whose return code is not "1", so
                // the empty view can show.
                refreshPlaceHolder();
            } else {
                log.LOGE("Code: " + response.code() + " Message: " + response.message());

            }

        }

        @Override
        public void onFailure(Call<LedgerDetailResponse> call, Throwable t) {
            dismissSwipe();
            // The page was not received: it is asked for again by the next load.
            pageIndex--;
            if (scrollListener.getLoaded())
                scrollListener.setLoaded();
            t.printStackTrace();
            log.LOGE("Failure Response");

        }
    };
    /**
     * Today's date as the from-date picker opens, written by selectFromDate.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
        // Clears the date range and restarts at page 1, so the reply replaces the list.
        pageIndex = 1;
        toDate = "";
        fromDate = "";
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

            // Uses the text now in the dialog's date fields and restarts at page 1 so the filtered
            // rows replace the list.
            fromDate = txtFromDate.getText().toString();
            toDate = txtToDate.getText().toString();
            pageIndex = 1;
            callApi();
            alertDialog.dismiss();
        }

    }


    /**
     * Shows the list when the adapter's checkSize returns true, and the no-record view otherwise.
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

}
