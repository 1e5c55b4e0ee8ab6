/*
 * Shows an admin's ledger rows in a swipe-to-refresh RecyclerView, with a placeholder in its place
 * when the adapter reports nothing to show, and opens LedgerDetail for a tapped row. onCreateView
 * binds the views and builds the adapter and the filter dialog once. The options menu only opens
 * that dialog. Every load goes through getLedgerList, which posts a LedgerRequest for the user
 * held in U_id. U_id is set by the filter spinner, or reset to the logged-in user by
 * reCallGetLedger, which a swipe refresh and a visible resume both call. The response callback
 * replaces arrayLedgerList and the adapter contents together, closes the filter dialog and updates
 * the placeholder.
 */
package com.talvavel.krushiindia.fragment.admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.admin.LedgerDetail;
import com.talvavel.krushiindia.adapter.LedgerListAdapter;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.pojo.ledger.LedgerRequest;
import com.talvavel.krushiindia.pojo.ledger.LedgerResponse;
import com.talvavel.krushiindia.pojo.login.LoginResponse;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the refresh listener for the swipe gesture and the click listener for
 * both filter dialog buttons.
 */
public class FragmentLedgerTransaction extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    /**
     * True while the page is visible to the user; onResume reloads only when it is set, so a page
     * that is not visible does not fetch on its own resume.
     */
    boolean isresume = false;

    @BindView(R.id.rvExpense)
    RecyclerView rvExpense;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.imgPlace)
    ImageView imgPlace;
    @BindView(R.id.txtPlace)
    DTextView txtPlace;
    @BindView(R.id.llPlaceHolder)
    LinearLayout llPlaceHolder;

    LedgerListAdapter adapter;

    private RecyclerView.LayoutManager mLayoutManager;

    Unbinder unbinder;

    String strFFromDate, strFToDate;
    Spinner sprFDealerBy;

    /**
     * Spinner rows: a hint entry at index 0, then only those of the logged-in user's dealers whose
     * user type equals Constants.Admin.
     */
    ArrayList<LoginResponse.Data.Dealer> arrayDealer = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Dealer> spinnerAdapter;

    AlertDialog filterDialog;

    /**
     * Rows last loaded; a row tap indexes into this list by adapter position, so it must always be
     * replaced together with the adapter contents.
     */
    List<LedgerResponse.Data> arrayLedgerList = new ArrayList<>();
    /**
     * User whose ledger getLedgerList requests: the chosen distributor's ID, or the logged-in
     * user's UID when the hint row is picked or the list is reset.
     */
    int U_id = 0;
    private RecyclerViewLoadMoreScroll scrollListener;

    /**
     * Shows the placeholder and hides the swipe layout when adapter.checkSize() returns true, and
     * the reverse otherwise; it runs after every response, even one that leaves the rows
     * unchanged.
     */
    private void refreshPlaceHolder() {
        if (adapter.checkSize()) {
            llPlaceHolder.setVisibility(View.VISIBLE);
            lvSwipe.setVisibility(View.GONE);
        } else {
            llPlaceHolder.setVisibility(View.GONE);
            lvSwipe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the date filter menu never appears.
        setHasOptionsMenu(true);
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvExpense.setLayoutManager(mLayoutManager);
        adapter = new LedgerListAdapter(getActivity());
        rvExpense.setAdapter(adapter);
        // A row tap opens LedgerDetail with that row's ledger ID and name under the extras keys
        // ledgerId and ledgerName.
        adapter.setEventListener(new LedgerListAdapter.EventListener() {
            @Override
            public void onClick(int ledgerPosition) {
                Intent intent = new Intent(getActivity(), LedgerDetail.class);
                intent.putExtra("ledgerId", arrayLedgerList.get(ledgerPosition).getLedgerID());
                intent.putExtra("ledgerName", arrayLedgerList.get(ledgerPosition).getName());
                startActivity(intent);
            }
        });
    }

    private void initEndlessList() {
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getLedgerList();
            }
        });
        rvExpense.addOnScrollListener(scrollListener);
    }


    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isresume = true;
            // This calls onResume directly, so a page that becomes visible reloads without a real
            // lifecycle resume.
            // Before its own resume the page has no views; that resume then reloads it.
            if (isResumed()) {
                onResume();
            }
        } else {
            isresume = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ledger_transaction, container, false);
        unbinder = ButterKnife.bind(this, view);
        lvSwipe.setOnRefreshListener(this);

        imgPlace.setImageResource(R.drawable.ic_ladger);
        txtPlace.setText("You do not have any Transaction");

        // Both must exist before any load, since the response callback uses adapter and
        // reCallGetLedger uses sprFDealerBy; onResume only runs once this view is built.
        initRecyclerView();
        FilterDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added by the host activity or other fragments, so only the date filter
        // menu shows.
        menu.clear();
        inflater.inflate(R.menu.date_filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Date:
                bindFilterData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Built once per view and only shown later by bindFilterData. Clearing arrayDealer first stops
     * the hint row and dealers from being added twice when the view is recreated.
     */
    private void FilterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_ledger, null);
        filterDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFDealerBy = v.findViewById(R.id.sprFDealerBy);
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        strFFromDate = "";
        strFToDate = "";
        arrayDealer.clear();
        filterspinnerBind();
        // Back and outside taps do not close it; it closes only through Cancel or when a filtered
        // load returns rows.
        filterDialog.setCancelable(false);
    }

    private void bindFilterData() {
        filterDialog.show();
    }

    /**
     * Example: with three dealers in the stored login detail, two of them of type Constants.Admin,
     * the spinner shows three rows: the hint with ID -1 and the two admins.
     */
    private void filterspinnerBind() {
        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        dealer.setUserType("none");
        arrayDealer.add(0,dealer);

        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Admin)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprFDealerBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Row 0 is the hint, so its ID -1 is never sent; picking it means the logged-in
                // user's own ledger.
                if (position > 0) {
                    U_id = arrayDealer.get(position).getID();
                } else {
                    U_id =Utils.getLoginDetail(getActivity()).getData().getUID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both views are overridden because ArrayAdapter would otherwise show each Dealer's
        // toString; the hint row gets the secondary text colour. The casts need spinner_row's root
        // to be a TextView.
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(), R.layout.spinner_row, arrayDealer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayDealer.get(position).getName());
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayDealer.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprFDealerBy.setAdapter(spinnerAdapter);
    }

    @Override
    public void onRefresh() {
        reCallGetLedger();
    }

    private void reCallGetLedger() {
        // This drops any distributor chosen in the filter and falls back to the logged-in user;
        // the filter's spinner goes back to its hint row to match.
        U_id = Utils.getLoginDetail(getActivity()).getData().getUID();
        sprFDealerBy.setSelection(0);
        // Old rows are gone while the new request runs.
        adapter.clear();
        getLedgerList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnFCancel:
                filterDialog.cancel();
                break;
            case R.id.btnFilter:
                // Loads with whatever U_id the spinner last set; the dialog stays open unless the
                // response returns rows.
                getLedgerList();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No reload while the filter dialog is open, since reCallGetLedger would reset the
        // distributor chosen there.
        if (isresume) {
            if (filterDialog != null) {
                if (!filterDialog.isShowing()) {
                    reCallGetLedger();
                }
            } else {
                reCallGetLedger();
            }
        }
    }

    /**
     * Without a connection no request is sent and the swipe indicator is not started; otherwise
     * the indicator runs until dismissSwipe in either callback.
     */
    private void getLedgerList() {
        if (Utils.isInternetConnected(getActivity())) {
            LedgerRequest ledgerRequest = new LedgerRequest();
            ledgerRequest.setAPIKey(Constants.API_KEY);
            ledgerRequest.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            ledgerRequest.setUID(U_id);

            requestAPI.postLedgerList(ledgerRequest).enqueue(getLedgerCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * One shared callback for every ledger request, passed through RetrofitClient.failOnHttpError
     * and whileShown.
     */
    Callback<LedgerResponse> getLedgerCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<LedgerResponse>() {
        @Override
        public void onResponse(Call<LedgerResponse> call, Response<LedgerResponse> response) {
            dismissSwipe();
            // Only return code "1" can change the rows; any other code keeps them but still
            // refreshes the placeholder.
            if (response.body().getReturnCode().equals("1")) {
                // An empty data list keeps the current rows and the filter dialog open and shows
                // the server's return message.
                if (response.body().getData().size() != 0) {
                    if (filterDialog != null && filterDialog.isShowing()) {
                        filterDialog.dismiss();
                    }
                    arrayLedgerList.clear();
                    adapter.clear();

                    // The reference is replaced rather than refilled, then the same rows go to the
                    // adapter, so positions in both match.
                    arrayLedgerList = response.body().getData();
                    adapter.addAll(arrayLedgerList);
                } else {
                    Toast.makeText(getActivity(),"" + response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<LedgerResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(),"" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * Called first in both callbacks, so the indicator stops whatever the outcome.
     */
    private void dismissSwipe() {
        if (lvSwipe != null && lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }
}
