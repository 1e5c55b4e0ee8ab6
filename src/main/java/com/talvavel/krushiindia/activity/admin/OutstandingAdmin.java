/*
 * Shows the admin outstanding list fetched from the server, with pull-to-refresh. onCreate sets up
 * the RecyclerView, starts the first request and then registers the refresh listener. Each refresh
 * calls callApi again. The asynchronous callback stops the spinner, replaces the adapter's rows on
 * a success code, and switches between the list and the no-record layout.
 */
package com.talvavel.krushiindia.activity.admin;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.OutstandingAdminAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.GetAdminOutstanding.GetAdminOutstandingResponse;
import com.talvavel.krushiindia.pojo.dashboard.DashboardRequest;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;

import retrofit2.Call;
import retrofit2.Response;

public class OutstandingAdmin extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvOutstanding)
    RecyclerView rvOutstanding;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.llNoRecordFound)
    LinearLayout llNoRecordFound;
    private LinearLayoutManager mLayoutManager;
    private OutstandingAdminAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_admin);
        ButterKnife.bind(this);
        showToolBar(true,"Admin OutStanding");
        initRecyclerView();
        callApi();
        lvSwipe.setOnRefreshListener(this);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvOutstanding.setLayoutManager(mLayoutManager);
        adapter = new OutstandingAdminAdapter(getActivity());
        rvOutstanding.setAdapter(adapter);
    }

    /**
     * When offline no request is sent, the spinner is stopped and the list keeps its old rows.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            // The request carries the fixed API key plus the UID and user type from the saved
            // login details.
            DashboardRequest request = new DashboardRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            requestAPI.postOutstandingAdmin(request).enqueue(OutstandingAdminCallback);
            // The spinner starts only once the call is queued, and the callback turns it off.
            lvSwipe.setRefreshing(true);
        } else {
            dismissSwipe();
        }
    }



    private retrofit2.Callback<GetAdminOutstandingResponse> OutstandingAdminCallback = new retrofit2.Callback<GetAdminOutstandingResponse>() {
        @Override
        public void onResponse(Call<GetAdminOutstandingResponse> call, Response<GetAdminOutstandingResponse> response) {
            // The spinner stops for every reply before the result is examined.
            dismissSwipe();
            if (response.isSuccessful()) {
                // Only return code "1" replaces the rows. Any other code keeps the old rows, and
                // the placeholder is still updated from them. An HTTP error is only logged and
                // skips the placeholder update.
                if (response.body().getReturnCode().equals("1")) {
                    adapter.clear();
                    adapter.addAll(response.body().getData());
                }
                refreshPlaceHolder();
            } else {
                log.LOGE("Code:  " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<GetAdminOutstandingResponse> call, Throwable t) {
            dismissSwipe();
            t.printStackTrace();
            log.LOGE("Failure Response");
        }
    };

    /**
     * Shows the list when adapter.checkSize() returns true and the no-record layout otherwise,
     * never both.
     */
    private void refreshPlaceHolder() {
        if (adapter.checkSize()) {
            rvOutstanding.setVisibility(View.VISIBLE);
            llNoRecordFound.setVisibility(View.GONE);
        } else {
            rvOutstanding.setVisibility(View.GONE);
            llNoRecordFound.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Guarded, so it does nothing when no refresh is showing, such as an offline first load.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    /**
     * The pull gesture just reruns callApi. When offline, that only stops the spinner the gesture
     * started.
     */
    @Override
    public void onRefresh() {
        callApi();
    }
}
