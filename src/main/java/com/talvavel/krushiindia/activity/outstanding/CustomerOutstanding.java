/*
 * Shows a paged, searchable list of customer outstanding entries for the dealer id passed in the
 * launching intent, with totals for outstanding, received and difference. callApi and
 * onQueryTextSubmit each send the page named by pageIndex and advance it, and the shared callback
 * reads pageIndex to tell a first page (value 2 on arrival) from a later one. Scrolling to the
 * end, pull-to-refresh and search submission are the three entry points. Refresh and search
 * restart from page 1, while scrolling continues with the stored search term. The totals shown
 * come from the latest non-empty page and fall back to "0" when the list is empty.
 */
package com.talvavel.krushiindia.activity.outstanding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.CustomerOutStandingAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.login.LoginResponse;
import com.talvavel.krushiindia.pojo.outstanding.CustomerOutstandingRequest;
import com.talvavel.krushiindia.pojo.outstanding.CustomerOutstandingResponse;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerOutstanding extends BaseActivity implements MaterialSearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
    private CustomerOutStandingAdapter adapter;
    /**
     * Filled only by selectDistributor, in step with arrayDealerName, so a dialog index points to
     * the same dealer in both lists.
     */
    ArrayList<LoginResponse.Data.Dealer> arrayDealer = new ArrayList<>();
    ArrayList<String> arrayDealerName = new ArrayList<>();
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
    @BindView(R.id.search_view)
    MaterialSearchView materialSearchView;
    @BindView(R.id.txtTOutstanding)
    DTextView txtTOutstanding;
    @BindView(R.id.txtTReceive)
    DTextView txtTReceive;
    @BindView(R.id.txtOutstanding)
    DTextView txtOutstanding;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewLoadMoreScroll scrollListener;
    /**
     * Next page to request, counted from 1. It is advanced as soon as a request is sent, so while
     * a response is pending it already points one past the requested page.
     */
    private int pageIndex = 1;
    /**
     * Set on search submit and cleared on refresh; callApi sends it with every page, including
     * pages loaded by scrolling.
     */
    private String strSearch = "";
    private retrofit2.Callback<CustomerOutstandingResponse> customerOutstandingCallback = RetrofitClient.failOnHttpError(new retrofit2.Callback<CustomerOutstandingResponse>() {
        @Override
        public void onResponse(Call<CustomerOutstandingResponse> call, Response<CustomerOutstandingResponse> response) {
            // Runs before any checks so the spinner stops on every outcome, including a return
            // code other than "1".
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                // the first page of a fresh load replaces the current list, even when empty
                if (pageIndex == 2)
                    adapter.clear();
                // A later empty page adds nothing and leaves the list and the totals as they
                // are.
                if (response.body().getData().getList().size() != 0) {
                    if (scrollListener.getLoaded()) {
                        scrollListener.setLoaded();
                    }
                    adapter.addAll(response.body().getData().getList());
                    // Totals are replaced by those of each non-empty page rather than summed
                    // across pages.
                    txtTOutstanding.setText(response.body().getData().getOustanding());
                    txtTReceive.setText(response.body().getData().getReceived());
                    txtOutstanding.setText(response.body().getData().getDiff());
                }
                // This also runs for empty pages, so a first page with no items, which has just
                // cleared the adapter, can switch the screen to the no-record view.
                refreshPlaceHolder();
            } else {
                log.LOGE("Code: " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<CustomerOutstandingResponse> call, Throwable t) {
            // pageIndex was already advanced when the request was sent; it is stepped back so the
            // next load asks for the failed page again.
            dismissSwipe();
            // For example, a failed scroll request for page 3 leaves pageIndex at 4, and this
            // brings it back to 3.
            pageIndex--;
            if (scrollListener.getLoaded()) {
                scrollListener.setLoaded();
            }
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    });
    private int dealerId = 0;

    /**
     * Chooses between the list and the no-record layout from adapter.checkSize(). In the no-record
     * case the three totals are reset to "0" so figures from an earlier list do not stay on
     * screen.
     */
    private void refreshPlaceHolder() {
        if (adapter.checkSize()) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
            txtTOutstanding.setText("0");
            txtTReceive.setText("0");
            txtOutstanding.setText("0");
        }
    }

    /**
     * Reaching the end of the list calls callApi, which fetches pageIndex with the stored search
     * term. It needs mLayoutManager to be set first, which is why initRecyclerView calls it last.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oustanding);
        // The extra is named customerId but is used as the dealer id in every request; without the
        // extra the id is 0.
        dealerId = getIntent().getIntExtra("customerId", 0);
        showToolBar(true, "Customer Outstanding");
        // Binding must come before initRecyclerView and callApi, which use the bound recycler and
        // swipe views.
        ButterKnife.bind(this);
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_outstanding, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        materialSearchView.setMenuItem(item);
        materialSearchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CustomerOutStandingAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        initEndlessList();
    }

    /**
     * With no connection nothing is sent and pageIndex stays unchanged. The last submitted search
     * term is sent, so pages fetched by scrolling keep the search; refresh drops it.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            CustomerOutstandingRequest request = new CustomerOutstandingRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(dealerId);
            request.setPageNo(pageIndex);
            request.setSearchParam(strSearch);
            pageIndex++;
            requestAPI.postCustomerOutstandingRequest(request).enqueue(customerOutstandingCallback);
            // The spinner shown here is hidden by dismissSwipe in the callback, on both response
            // and failure.
            lvSwipe.setRefreshing(true);
            log.LOGE("request DealerID: " + dealerId + " PageNo: " + (pageIndex - 1));
        } else {
            dismissSwipe();
        }
    }

    private void dismissSwipe() {
        // Guarded, so a call when no refresh is showing does nothing.
        if (lvSwipe.isRefreshing()) lvSwipe.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (Utils.isInternetConnected(getActivity())) {
            pageIndex = 1;
            CustomerOutstandingRequest request = new CustomerOutstandingRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDealerID(dealerId);
            request.setPageNo(pageIndex);
            request.setSearchParam(query);
            strSearch = query;
            pageIndex++;
            requestAPI.postCustomerOutstandingRequest(request).enqueue(customerOutstandingCallback);
            lvSwipe.setRefreshing(true);
            log.LOGE("request DealerID: " + dealerId + " PageNo: " + (pageIndex - 1) + " SearchParam: " + query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onBackPressed() {
        // An open search bar is closed first, so back leaves the screen only once search is
        // closed.
        if (materialSearchView.isSearchOpen()) {
            materialSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        strSearch = "";
        callApi();
    }

    /**
     * Collects the logged-in user's dealers whose user type equals Constants.Distributor into the
     * two parallel lists. It then offers their names in a single-choice dialog with the first one
     * preselected, and picking one shows its name as a toast.
     */
    private void selectDistributor() {
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
                arrayDealerName.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getName());
            }
        }
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setSingleChoiceItems(arrayDealerName.toArray(new String[arrayDealerName.size()]), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast(arrayDealerName.get(which), true);
            }
        });
        adb.setNegativeButton("Cancel", null);
        adb.setTitle("Which one?");
        adb.show();
    }
}
