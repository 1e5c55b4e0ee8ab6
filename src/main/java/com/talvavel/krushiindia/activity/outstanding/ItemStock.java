/*
 * Shows a stock list for the logged-in user in a RecyclerView, loaded by posting an
 * ItemStockRequest to the server. The same request is sent on create, on pull-to-refresh and on a
 * submitted search, which puts the typed query in the search parameter instead of an empty string.
 * Item, pack size and stock filter are always 0. All three requests share
 * itemStockResponseCallback, which stops the swipe spinner, replaces the adapter rows when the
 * return code is "1" and then switches between the list and the no-record view. Back closes an
 * open search before it leaves the screen.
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
import com.talvavel.krushiindia.adapter.ItemStockAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.outstanding.ItemStockRequest;
import com.talvavel.krushiindia.pojo.outstanding.ItemStockResponse;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.FontUtils;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemStock extends BaseActivity implements MaterialSearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar_container)
    FrameLayout toolbarContainer;
    private LinearLayoutManager mLayoutManager;
    private ItemStockAdapter adapter;
    /**
     * Shared by the create, refresh and search requests, so whichever successful response with
     * code "1" arrives last decides what the list shows.
     */
    private Callback<ItemStockResponse> itemStockResponseCallback = new Callback<ItemStockResponse>() {
        @Override
        public void onResponse(Call<ItemStockResponse> call, Response<ItemStockResponse> response) {
            // Runs before either branch, so the spinner stops whatever the outcome.
            dismissSwipe();
            if (response.isSuccessful()) {
                // Any other return code keeps the current rows, but the placeholder below is still
                // refreshed, so an adapter that was empty already shows the no-record view.
                if (response.body().getReturnCode().equals("1")) {
                    adapter.clear();
                    adapter.addAll(response.body().getData());
                }
                refreshPlaceHolder();
            } else {
                log.LOGE("Code: " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<ItemStockResponse> call, Throwable t) {
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };

    /**
     * Shows the list when the adapter reports rows through checkSize, and the no-record layout
     * otherwise.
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
     * Guarded so that a call while no refresh is showing does nothing.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding_distributor);
        showToolBar(true, " Stock Item ");
        // Must come before initRecyclerView and callApi, which use recyclerView and lvSwipe; those
        // fields are null until binding.
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        // Set after the first load, which callApi starts directly rather than through a swipe.
        lvSwipe.setOnRefreshListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Ties the search view to the toolbar's search action, and the next lines route its query
        // events back to this activity.
        searchView.setMenuItem(searchItem);
        FontUtils.setFont(searchView, FontUtils.fontName(this, Typeface.BOLD));
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Without a connection nothing is sent and the spinner is left as it is.
        if (Utils.isInternetConnected(getActivity())) {
            ItemStockRequest request = new ItemStockRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setItemID(0);
            request.setPackSizeID(0);
            request.setStockFilter(0);
            // The only difference from callApi is that the typed query replaces the empty search
            // parameter, so the server does the filtering, not the adapter.
            request.setSearchParam(query);
            requestAPI.postItemStockRequest(request).enqueue(itemStockResponseCallback);
            // The spinner stays on until the shared callback calls dismissSwipe.
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone sends nothing; only a submitted query starts a request.
        return false;
    }

    /**
     * Must run before callApi, because the shared callback calls adapter without a null check.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new ItemStockAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Loads the unfiltered list with an empty search parameter. Without a connection it only stops
     * a running spinner, so a pull-to-refresh made offline ends at once.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            ItemStockRequest request = new ItemStockRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setItemID(0);
            request.setPackSizeID(0);
            request.setStockFilter(0);
            request.setSearchParam("");
            requestAPI.postItemStockRequest(request).enqueue(itemStockResponseCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request" + new Gson().toJson(request));
        } else {
            dismissSwipe();
        }
    }

    @Override
    public void onBackPressed() {
        // An open search view takes the first back press.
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

    /**
     * A pull-to-refresh always reloads the unfiltered list, even when the last load was a search.
     */
    @Override
    public void onRefresh() {
        callApi();
    }
}
