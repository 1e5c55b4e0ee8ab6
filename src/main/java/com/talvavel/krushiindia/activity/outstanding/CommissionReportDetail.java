/*
 * Shows the paged commission entries for one dealer, whose ID and name come from the launching
 * intent, with an optional date range picked in a dialog. callApi posts the dealer ID, the date
 * range and pageIndex, then advances pageIndex, and one shared Retrofit callback either replaces
 * or extends the adapter's rows and updates three summary totals. Pull-to-refresh clears the date
 * range and the filter button sets it, and both restart at page 1, while scrolling to the end of
 * the list requests the next page. The date dialog keeps its views in fields that onClick compares
 * against, and two date pickers write dd/MM/yyyy text into those views.
 */
package com.talvavel.krushiindia.activity.outstanding;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.CommissionReportDetailAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.outstandingdetail.CommissionReportDetailRequest;
import com.talvavel.krushiindia.pojo.outstandingdetail.CommissionReportDetailResponse;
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

/**
 * Handles swipe refresh itself, along with the clicks on the filter dialog's four views.
 */
public class CommissionReportDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.search_view)
    MaterialSearchView searchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;

    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;

    @BindView(R.id.cvTotal)
    CardView cvTotal;

    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;

    @BindView(R.id.txtTotal)
    DTextView txtTotal;

    @BindView(R.id.txtPay)
    DTextView txtPay;

    @BindView(R.id.txtRemain)
    DTextView txtRemain;

    @BindView(R.id.txtTitle)
    DTextView txtTitle;

    /**
     * Read once in onCreate and sent with every request; it is 0 when the intent has no dealerId
     * extra.
     */
    private int dealerId;
    private String dealerName;

    CommissionReportDetailAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private int pageIndex = 1;
    private RecyclerViewLoadMoreScroll scrollListener;

    /**
     * Date range sent with each request, in the dd/MM/yyyy text taken from the dialog views. Both
     * stay empty until a filter is applied and are reset to empty by refresh.
     */
    private String fromDate = "", toDate = "";

    /**
     * Shows the list when adapter.checkSize() is true and the no-record layout otherwise, so an
     * empty first page shows the placeholder.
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
     * Shared by every request from callApi, whether it comes from first load, refresh, filter or
     * load-more.
     */
    private retrofit2.Callback<CommissionReportDetailResponse> commissionReportDetailResponseCallback = new retrofit2.Callback<CommissionReportDetailResponse>() {
        @Override
        public void onResponse(Call<CommissionReportDetailResponse> call, Response<CommissionReportDetailResponse> response) {
            dismissSwipe();
            if (response.isSuccessful()) {
                // Only a return code of "1" changes the list or totals; any other code leaves the
                // screen as it was, with no message.
                if (response.body().getReturnCode().equals("1")) {
                    // callApi has already incremented pageIndex, so 2 marks the reply for page 1
                    // after first load, refresh or filter. That reply replaces the list, even
                    // when empty, while a later empty page leaves it unchanged.
                    if (pageIndex == 2) {
                        adapter.clear();
                    }
                    // Only a non-empty page adds rows and touches the scroll listener's
                    // getLoaded() and setLoaded().
                    if (response.body().getData().size() != 0) {
                        if (scrollListener.getLoaded()) {
                            scrollListener.setLoaded();
                        }

                        adapter.addAll(response.body().getData());
                    }
                    refreshPlaceHolder();

                    Log.e("reportTag ", "" + response.body().getReturnValue());

                    // Return value holds "total,pay,remain"
                    final String[] totals = response.body().getReturnValue().split(",");
                    // Parts beyond the first three are allowed and ignored, and fewer than three
                    // leave the previous totals. Each part used must be numeric text for
                    // Double.parseDouble. Zero or more is shown in the primary color and negatives
                    // in red, so "0,-1,4" shows only the pay amount in red.
                    if (totals.length >= 3) {
                        txtTotal.setText("\u20b9 " + totals[0]);
                        if (Double.parseDouble(totals[0]) >= 0) {
                            txtTotal.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            txtTotal.setTextColor(getActivity().getResources().getColor(R.color.red));
                        }

                        txtPay.setText("\u20b9 " + totals[1]);
                        if (Double.parseDouble(totals[1]) >= 0) {
                            txtPay.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            txtPay.setTextColor(getActivity().getResources().getColor(R.color.red));
                        }

                        txtRemain.setText("\u20b9 " + totals[2]);
                        if (Double.parseDouble(totals[2]) >= 0) {
                            txtRemain.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            txtRemain.setTextColor(getActivity().getResources().getColor(R.color.red));
                        }

                    }

                }
            } else {
                // A non-2xx HTTP reply is only logged; rows and totals stay as they were.
                log.LOGE("Code: " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<CommissionReportDetailResponse> call, Throwable t) {
            // A network failure clears the spinner and logs. pageIndex stays advanced, so the next
            // load-more skips the page that failed.
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comision);
        ButterKnife.bind(this);
        dealerId = getIntent().getIntExtra("dealerId", 0);
        dealerName = getIntent().getStringExtra("dealerName");

        // The toolbar title is the dealerName extra exactly as received.
        showToolBar(true, dealerName);
        initRecyclerView();
        // The first load sends page 1 with both dates empty.
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    /**
     * Clears the spinner only when it is showing, so both callback branches and the offline path
     * can call it.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CommissionReportDetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();
    }

    /**
     * Sends dealerId, fromDate, toDate and the current pageIndex, then advances pageIndex before
     * the reply arrives. When offline nothing is sent, pageIndex stays as it is and the spinner is
     * stopped.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            CommissionReportDetailRequest request = new CommissionReportDetailRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(dealerId);
            request.setFromDate(fromDate);
            request.setToDate(toDate);
            request.setPageNo(pageIndex);

            pageIndex++;
            requestAPI.postCommissionReportDetailRequest(request).enqueue(commissionReportDetailResponseCallback);
            lvSwipe.setRefreshing(true);

            log.LOGE("request" + new Gson().toJson(request));
        } else {
            dismissSwipe();
        }
    }

    /**
     * When the scroll listener reports the end of the list, callApi asks for pageIndex, which
     * already names the next page.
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
        // The inflated menu supplies the Date item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.date_filter_menu, menu);
        menu.findItem(R.id.Date);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Date item is handled here, and every item, this one included, is still passed
        // on to super.
        switch (item.getItemId()) {
            case R.id.Date:
                filterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebound to the newest dialog's views each time filterDialog runs; onClick compares clicked
     * views against these fields by reference.
     */
    private DTextView txtFromDate, txtToDate;
    private DButton btnCancel, btnFilter;
    private AlertDialog alertDialog;

    /**
     * Inflates a new dialog on each call, so dates chosen earlier are not copied back into its
     * views.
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

    @Override
    public void onBackPressed() {
        // Back first closes an open search view, and only a second press leaves the activity.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing both dates and restarting at page 1 makes the next request carry empty dates,
        // and its reply replaces the list.
        toDate = "";
        fromDate = "";
        pageIndex = 1;
        callApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view identity, so only the views of the most recently opened dialog are
        // matched.
        if (v == txtFromDate) {
            selectFromDate();
        } else if (v == txtToDate) {
            selectToDate();
        } else if (v == btnCancel) {
            alertDialog.dismiss();
        } else if (v == btnFilter) {
            // Copies the view text as shown, either dd/MM/yyyy or empty if no date was picked,
            // then restarts at page 1 and closes the dialog after the request is sent.
            fromDate = txtFromDate.getText().toString();
            toDate = txtToDate.getText().toString();
            pageIndex = 1;
            callApi();
            alertDialog.dismiss();
        }
    }

    /**
     * Today's date, refreshed on each from-date pick and used only as that picker's starting
     * point.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Opens a picker on today's date. The chosen date goes to the from-date view and, when the
     * to-date view is still empty, is copied there too, so picking only a from-date filters a
     * single day.
     */
    private void selectFromDate() {
        // Get Current Date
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
                        // Builds unpadded year-month-day text with a 1-based month. The
                        // parse-then-format round trip pads it, so month index 2 and day 5 become
                        // 05/03 followed by the year.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        try {
                            newDateFrom = sdf.parse(date);

                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String dates = sdf1.format(newDateFrom);

                            txtFromDate.setText(dates);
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

    /**
     * Set by the from-date picker and read right after within the same listener to format the view
     * text.
     */
    Date newDateFrom;

    /**
     * Writes the picked date to the to-date view in dd/MM/yyyy. The applied range changes only
     * when the filter button is pressed.
     */
    private void selectToDate() {
        // Start from the chosen from-date, else from today
        int day, month, year;
        // The from-date view holds dd/MM/yyyy, so split gives day, 1-based month and year, and "05"
        // parses to 5. This branch needs exactly that three-part form.
        if (!txtFromDate.getText().toString().isEmpty()) {
            String[] split = txtFromDate.getText().toString().split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            // Calendar months are 0-based, so this makes the today branch 1-based like the split
            // branch.
            month++;
            day = c.get(Calendar.DAY_OF_MONTH);

        }
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Same conversion as the from-date picker: the month is made 1-based, then the
                // text is reformatted as padded dd/MM/yyyy.
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    Date newDate = sdf.parse(date);

                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDate);

                    txtToDate.setText(dates);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };

        // Turns the 1-based month back into the 0-based index the picker expects, so a from-date
        // of 05/03 opens on month index 2, day 5.
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month -1, day);
        dpDialog.show();
    }
}
