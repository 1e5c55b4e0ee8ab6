/*
 * Shows a paged, searchable commission report: each request posts a page number and search text,
 * and one shared Retrofit callback fills the list and three summary totals. The fields pageIndex
 * and strSearch are shared state: onCreate, pull-to-refresh and a submitted search set or reset
 * them and request page 1, while the scroll listener asks for later pages through callApi. Every
 * request increments pageIndex before its reply comes back, and the callback reads that
 * incremented value to decide whether to replace or extend the adapter's rows. The swipe spinner
 * is turned on with each request and turned off in both callback branches.
 */
package com.talvavel.krushiindia.activity.outstanding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.CommissionReportAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.outstanding.CommissionReportRequest;
import com.talvavel.krushiindia.pojo.outstanding.CommissionReportResponse;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.FontUtils;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the search-view and swipe-refresh listener interfaces itself, so this activity is
 * registered as both listeners.
 */
public class CommissionReport extends BaseActivity implements MaterialSearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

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

    private CommissionReportAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Next page to request. It starts at 1 and is one ahead of the page whose reply is pending,
     * because it is incremented as each request is sent.
     */
    private int pageIndex = 1;
    /**
     * Search text sent with every page. It is empty until a search is submitted and is cleared
     * again by pull-to-refresh, so load-more pages keep the last submitted query.
     */
    private String strSearch = "";
    private RecyclerViewLoadMoreScroll scrollListener;

    /**
     * Switches between the list and the no-record layout using adapter.checkSize(): true shows the
     * list, false shows the placeholder. It runs after each successful page, so an empty first
     * page shows the placeholder.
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
     * Shared by every request from callApi and onQueryTextSubmit, so replies for search, refresh
     * and load-more all go through the same page-index check.
     */
    private retrofit2.Callback<CommissionReportResponse> commissionReportResponseCallback = new retrofit2.Callback<CommissionReportResponse>() {
        @Override
        public void onResponse(Call<CommissionReportResponse> call, Response<CommissionReportResponse> response) {
            // Stops the spinner before anything else, so it is cleared on every reply, whether
            // successful or not.
            dismissSwipe();
            if (response.isSuccessful()) {
                // Only a return code of "1" updates the list and totals. Any other code leaves the
                // screen as it was and shows no message.
                if (response.body().getReturnCode().equals("1")) {
                    // By the time a reply arrives, callApi has already incremented pageIndex. A
                    // value of 2 therefore marks the reply for page 1 (first load, refresh or new
                    // search), which replaces the list instead of appending to it, even when it
                    // is empty. A later empty page leaves the current rows untouched.
                    if (pageIndex == 2) {
                        adapter.clear();
                    }
                    // Rows are added only when the page is non-empty, and only in that case are
                    // getLoaded() and setLoaded() on the scroll listener touched.
                    if (response.body().getData().size() != 0) {
                        if (scrollListener.getLoaded()) {
                            scrollListener.setLoaded();
                        }
                        adapter.addAll(response.body().getData());
                    }
                    refreshPlaceHolder();

                    // Return value holds "total,pay,remain"
                    final String[] totals = response.body().getReturnValue().split(",");
                    // Exactly three parts are needed. A reply with more or fewer fields leaves the
                    // totals from the previous reply on screen.
                    if (totals.length == 3) {
                        final String strTotal = totals[0];
                        final String strPay = totals[1];
                        final String strRemain = totals[2];

                        txtTotal.setText("\u20b9 " + strTotal);
                        // Each part goes through Double.parseDouble, so it must be numeric text.
                        // Zero and positive amounts use the primary color and negative amounts use
                        // red: "1500,500,-20" shows the remaining ₹ -20 in red and the other two
                        // in the primary color.
                        if (Double.parseDouble(strTotal) >= 0) {
                            txtTotal.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            txtTotal.setTextColor(getActivity().getResources().getColor(R.color.red));
                        }
                        txtPay.setText("\u20b9 " + strPay);
                        if (Double.parseDouble(strPay) >= 0) {
                            txtPay.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            txtPay.setTextColor(getActivity().getResources().getColor(R.color.red));
                        }

                        txtRemain.setText("\u20b9 " + strRemain);
                        if (Double.parseDouble(strRemain) >= 0) {
                            txtRemain.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                        } else {
                            txtRemain.setTextColor(getActivity().getResources().getColor(R.color.red));
                        }
                    }
                }
            } else {
                // A non-2xx HTTP reply is only logged, and the list and totals stay unchanged.
                log.LOGE("Code: " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<CommissionReportResponse> call, Throwable t) {
            // A network failure clears the spinner and logs. pageIndex stays incremented, so the
            // next load-more asks for the page after the one that failed.
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };

    /**
     * Clears the spinner only if it is showing, so any path can call it.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comision);
        showToolBar(true, "Commission Report");
        // Views are bound after setContentView and before initRecyclerView, which needs
        // recyclerView to be bound.
        ButterKnife.bind(this);
        initRecyclerView();
        // The first load sends page 1 with an empty search.
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CommissionReportAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The load-more listener needs mLayoutManager, so it is created after the layout manager
        // is assigned.
        initEndlessList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView.setMenuItem(searchItem);
        FontUtils.setFont(searchView, FontUtils.fontName(this, Typeface.BOLD));
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the same request as callApi but with the submitted query. When offline it sends
     * nothing and leaves the spinner as it is.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (Utils.isInternetConnected(getActivity())) {
            // A new search restarts at page 1 so its first reply replaces the current list. The
            // query is kept for the pages that load-more asks for.
            pageIndex = 1;
            strSearch = query;
            CommissionReportRequest request = new CommissionReportRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(0);
            request.setPageNo(pageIndex);
            request.setSearchParam(query);

            pageIndex++;
            requestAPI.postCommissionReportRequest(request).enqueue(commissionReportResponseCallback);
            lvSwipe.setRefreshing(true);

            Log.e("request", new Gson().toJson(request));
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone sends nothing; only a submitted query starts a search.
        return false;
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

    /**
     * Each time the scroll listener reports the end of the list, callApi requests pageIndex, which
     * already points to the following page.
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

    /**
     * Builds a request for the current pageIndex and strSearch with dealer ID 0, then advances
     * pageIndex before the reply arrives. When offline nothing is sent, pageIndex stays unchanged
     * and any spinner is stopped.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            CommissionReportRequest request = new CommissionReportRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(0);
            request.setPageNo(pageIndex);
            request.setSearchParam(strSearch);

            pageIndex++;
            requestAPI.postCommissionReportRequest(request).enqueue(commissionReportResponseCallback);
            lvSwipe.setRefreshing(true);

            Log.e("request", new Gson().toJson(request));
        } else {
            dismissSwipe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search and restarts at page 1 so the first reply clears the
        // list.
        pageIndex = 1;
        strSearch = "";
        callApi();
    }
}
