/*
 * Shows a paged list of distributor outstanding entries from the server, with pull-to-refresh,
 * endless scroll and a search box in the toolbar. Every load goes through one shared Retrofit
 * callback, and pageIndex links the sending side to the receiving side: each send raises it, and
 * the callback reads it to choose between replacing and appending rows. Search submit and refresh
 * reset it to 1 before sending, so their response clears the list, while scroll loads append.
 * strSearch carries the last submitted term into later page requests.
 */
package com.talvavel.krushiindia.activity.outstanding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.talvavel.krushiindia.adapter.DealerOutStandingAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.outstanding.DealerOutstandingRequest;
import com.talvavel.krushiindia.pojo.outstanding.DealerOutstandingResponse;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.FontUtils;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerOutstanding extends BaseActivity implements MaterialSearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {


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
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    private LinearLayoutManager mLayoutManager;
    private DealerOutStandingAdapter adapter;
    /**
     * Number of the next page to request, not of the last one received: it starts at 1 and is
     * raised as soon as a request goes out, so while page 1 is in flight it already holds 2.
     */
    private int pageIndex = 1;
    /**
     * Search term sent with every page request; empty until a search is submitted, and emptied
     * again by refresh.
     */
    private String strSearch = "";
    private RecyclerViewLoadMoreScroll scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding_distributor);
        showToolBar(true, "Distributor Outstanding");
        // Binding must follow setContentView and precede initRecyclerView and callApi, because
        // both use the bound recyclerView and lvSwipe, which are null until then.
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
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

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Builds the same request as callApi, but for page 1 with the submitted query. The query
        // is stored so that later scroll loads keep that search, and pageIndex ends at 2 so the
        // response replaces the list. Offline, nothing is sent and the current list stays.
        if (Utils.isInternetConnected(getActivity())) {
            pageIndex = 1;
            DealerOutstandingRequest request = new DealerOutstandingRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(0);
            request.setPageNo(pageIndex);
            request.setSearchParam(query);
            strSearch = query;
            pageIndex++;
            requestAPI.postDealerOutstandingRequest(request).enqueue(dealerOutstandingResponseCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new DealerOutStandingAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();
    }

    /**
     * Sends the page in pageIndex with the last submitted search term. Pull-to-refresh and endless
     * scroll both use it.
     */
    public void callApi() {
        // Offline, no request is made and pageIndex is left as it is; only the spinner is stopped,
        // so the same page is asked for on the next attempt.
        if (Utils.isInternetConnected(getActivity())) {
            DealerOutstandingRequest request = new DealerOutstandingRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(0);
            request.setPageNo(pageIndex);
            request.setSearchParam(strSearch);
            pageIndex++;
            requestAPI.postDealerOutstandingRequest(request).enqueue(dealerOutstandingResponseCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        } else {
            dismissSwipe();
        }
    }

    private void initEndlessList() {
        // Each load-more event sends the page held in pageIndex, and because every send raises it,
        // consecutive events request consecutive pages.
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
     * One callback serves search, refresh and scroll loads, and it reads pageIndex when the
     * response arrives, so its clear-or-append choice assumes pageIndex has not moved since the
     * send. Example: the first load sends page 1 and leaves 2, so the adapter is cleared; the next
     * scroll sends page 2 and leaves 3, so rows are appended.
     */
    private Callback<DealerOutstandingResponse> dealerOutstandingResponseCallback = new Callback<DealerOutstandingResponse>() {

        @Override
        public void onResponse(Call<DealerOutstandingResponse> call, retrofit2.Response<DealerOutstandingResponse> response) {
            // The spinner is stopped whatever the outcome. Only return code "1" changes the list;
            // any other code is logged, and a non-successful HTTP response does nothing more, with
            // pageIndex left past the requested page in both cases.
            dismissSwipe();
            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    // A value of 2 means page 1 was requested, so the old rows are dropped, even
                    // when it is empty.
                    if (pageIndex == 2) {
                        adapter.clear();
                    }
                    // A later empty page leaves the current rows and the scroll listener as they
                    // are; only the placeholder is re-evaluated.
                    if (response.body().getData().getList().size() != 0) {
                        if (scrollListener.getLoaded()) {
                            scrollListener.setLoaded();
                        }
                        adapter.addAll(response.body().getData().getList());
                    }
                    refreshPlaceHolder();
                } else {
                    log.LOGE("Code: " + response.code() + " Message: " + response.message());
                }
            }
        }

        @Override
        public void onFailure(Call<DealerOutstandingResponse> call, Throwable t) {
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
        // The list shows when the adapter's checkSize reports true; otherwise the no-record layout
        // takes its place, and the two views are switched together.
        if (adapter.checkSize()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }
    }

    private void dismissSwipe() {
        // The check makes this a no-op when no refresh is running, so it can be called on every
        // response and every offline attempt.
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open search box, and only a second press leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response clear the adapter; the search is dropped.
        pageIndex = 1;
        strSearch = "";
        callApi();
    }
}
