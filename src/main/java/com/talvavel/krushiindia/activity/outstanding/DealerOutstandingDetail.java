/*
 * Shows the paged outstanding entries of one dealer, with pull-to-refresh, endless scroll and a
 * date-range filter; the dealer's id and name come from the launching intent. Loads follow the
 * same scheme as the distributor list: pageIndex holds the next page, each send raises it, and the
 * shared callback clears the adapter when it sees 2, meaning page 1 was sent. The filter dialog's
 * two date fields are filled through date pickers in dd/MM/yyyy form, and pressing filter copies
 * them into fromDate and toDate and reloads from page 1. Refresh empties both dates, so requests
 * stay unfiltered until a new filter is applied.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.DealerOutstandingDetailAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.outstandingdetail.DealerOutstandingDetailRequest;
import com.talvavel.krushiindia.pojo.outstandingdetail.DealerOutstandingDetailResponse;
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

public class DealerOutstandingDetail extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    private LinearLayoutManager mLayoutManager;
    private DealerOutstandingDetailAdapter adapter;
    private int pageIndex = 1;
    private RecyclerViewLoadMoreScroll scrollListener;
    private int dealerId;
    private String dealerName;
    private AlertDialog alertDialog;
    private DTextView txtFromDate, txtToDate;
    private DButton btnCancel, btnFilter;
    /**
     * Today's day, month and year, taken when the from-date picker opens; the month is zero-based,
     * as Calendar gives it and as DatePickerDialog expects.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    /**
     * Date bounds sent with every page request, as the dd/MM/yyyy text of the dialog fields, and
     * empty when none is chosen. Only the filter button sets them, and only refresh clears them.
     */
    private String fromDate = "";
    private String toDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding_distributor);
        // Both extras are read before the toolbar and the first request need them; a missing
        // dealerId becomes 0 and a missing dealerName null.
        dealerId = getIntent().getIntExtra("dealerId", 0);
        dealerName = getIntent().getStringExtra("dealerName");
        showToolBar(true, dealerName);
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new DealerOutstandingDetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();
    }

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

    /**
     * Sends the page in pageIndex for this dealer, with the current date bounds and the user type
     * from the stored login details, then raises pageIndex. Offline nothing is sent and pageIndex
     * is kept, so the same page is asked for again later.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            DealerOutstandingDetailRequest request = new DealerOutstandingDetailRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(dealerId);
            request.setFromDate(fromDate);
            request.setToDate(toDate);
            request.setPageNo(pageIndex);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            pageIndex++;
            requestAPI.postDealerOutstandingDetailRequest(request).enqueue(dealerOutstandingDetailCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        } else {
            dismissSwipe();
        }
    }

    /**
     * Shared by the first load, refresh, filter and scroll loads, it chooses between replacing and
     * appending by reading pageIndex when the response arrives. Example: the filter sends page 1
     * and leaves 2, so the old rows are cleared; the next scroll sends page 2, leaves 3, and
     * appends.
     */
    private Callback<DealerOutstandingDetailResponse> dealerOutstandingDetailCallback = new Callback<DealerOutstandingDetailResponse>() {

        @Override
        public void onResponse(Call<DealerOutstandingDetailResponse> call, retrofit2.Response<DealerOutstandingDetailResponse> response) {
            // Only return code "1" touches the list; any other code is logged, and a
            // non-successful HTTP response is ignored, both leaving pageIndex raised.
            dismissSwipe();
            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    // Page 1 replaces the list, which covers a refresh, a new filter and the
                    // first load, so a filter that matches nothing shows the placeholder. Later
                    // pages are appended; an empty one leaves the rows untouched.
                    if (pageIndex == 2) {
                        adapter.clear();
                    }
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
        public void onFailure(Call<DealerOutstandingDetailResponse> call, Throwable t) {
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
        if (adapter.checkSize()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }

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
        // Clearing the bounds and returning to page 1 makes the next response replace the filtered
        // rows with the unfiltered first page.
        toDate = "";
        fromDate = "";
        pageIndex = 1;
        callApi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.date_filter_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the Date item opens the filter dialog, and every item still goes on to the
            // superclass handler.
            case R.id.Date:
                filterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new dialog with new field views is built on each open, so the date fields start from what
     * the layout holds, not from the last filter applied.
     */
    private void filterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_date_dialog, null);
        alertDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        // findViews must run before show, so the four views are stored and listening before the
        // user can tap them; onClick compares clicks against these stored references.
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


    Date newDateFrom;
    private void selectFromDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    newDateFrom = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDateFrom);
                    txtFromDate.setText(dates);
                    // When no to-date is set yet, it takes the from-date, so picking only a
                    // from-date filters a single day.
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
        // The picker opens at the chosen from-date when there is one, read back by splitting its
        // dd/MM/yyyy text on "/", and otherwise at today. Both branches hold a one-based month, so
        // the single month - 1 below suits the dialog: "05/03/..." gives day 5 and month 3, opened
        // as month index 2.
        if (!txtFromDate.getText().toString().isEmpty()) {
            String[] split = txtFromDate.getText().toString().split("/");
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
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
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
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
        datePickerDialog.show();
    }


    @Override
    public void onClick(View v) {
        // Clicks are told apart by identity against the views that findViews stored for the
        // current dialog.
        if (v == txtFromDate) {
            selectFromDate();
        } else if (v == txtToDate) {
            selectToDate();
        } else if (v == btnCancel) {
            // Cancel closes the dialog and leaves the applied bounds and the list unchanged.
            alertDialog.dismiss();
        } else if (v == btnFilter) {
            // The field texts are used as they stand, in dd/MM/yyyy and possibly empty, and page 1
            // is requested so the response replaces the current rows.
            fromDate = txtFromDate.getText().toString();
            toDate = txtToDate.getText().toString();
            pageIndex = 1;
            callApi();
            alertDialog.dismiss();
        }
    }
}
