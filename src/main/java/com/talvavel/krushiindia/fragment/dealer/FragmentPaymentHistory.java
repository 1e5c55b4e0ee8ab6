/*
 * Shows a paged list of payment records fetched from a remote service, with pull-to-refresh,
 * endless scrolling and a filter dialog for a date range and a distributor. The plain load and the
 * filtered load build the same request from the shared fields pageIndex, dealerId, adminId,
 * strFFromDate and strFToDate, so whatever those hold when a request is built decides which page
 * and filter it asks for. Each response callback appends its page to the adapter, updates the
 * total label and then swaps between the list and the empty placeholder. Reloads come from
 * pull-to-refresh, from becoming the visible page and from resuming while no filter dialog is
 * open, and each reload clears the filters first.
 */
package com.talvavel.krushiindia.fragment.dealer;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.DistributorPaymentListAdapter;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.pojo.getDealerPayment.GetDealerPaymentListRequest;
import com.talvavel.krushiindia.pojo.getDealerPayment.GetDealerPaymentListResponse;
import com.talvavel.krushiindia.pojo.login.LoginResponse;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DTextView;
import com.talvavel.krushiindia.widget.OnLoadMoreListener;
import com.talvavel.krushiindia.widget.RecyclerViewLoadMoreScroll;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPaymentHistory extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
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
    @BindView(R.id.txtTotal)
    DTextView txtTotal;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    private RecyclerView.LayoutManager mLayoutManager;
    DistributorPaymentListAdapter adapter;
    private RecyclerViewLoadMoreScroll scrollListener;
    AlertDialog filterDialog;
    Spinner sprFDealerBy;
    TextView txtFFromDate, txtFToDate;
    String strFFromDate, strFToDate;
    /**
     * Only selectFromDate writes these fields; selectToDate declares locals with the same names
     * and never reads them.
     */
    int mYear, mMonth, mDay;
    ArrayAdapter<LoginResponse.Data.Dealer> spinnerAdapter;
    /**
     * True while this page is the visible one; onResume reloads only when it is set, so a resumed
     * but hidden page does not fetch.
     */
    boolean isresume = false;

    /**
     * Shows the placeholder instead of the swipe layout when the adapter's checkSize reports true,
     * so exactly one of the two is visible after each response.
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
        // Without this call the fragment never gets onCreateOptionsMenu, and the date filter menu
        // item would not appear.
        setHasOptionsMenu(true);
    }

    /*Init the Payment recyclerview and add the scroll listener*/
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvExpense.setLayoutManager(mLayoutManager);
        adapter = new DistributorPaymentListAdapter(getActivity());
        rvExpense.setAdapter(adapter);
        initEndlessList();
    }

    /*Init the endless scroll-Listener*/
    private void initEndlessList() {
        // The cast needs mLayoutManager to be a LinearLayoutManager, so this must run after
        // initRecyclerView has assigned it.
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request uses the filter fields as they stand, so after a filtered
                // search scrolling keeps paging that same filter.
                getDealerPaymentList();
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
            // Before its own resume the page has no views; that resume then reloads it.
            if (isResumed()) {
                onResume();
            }

        } else {
            isresume = false;
        }
    }
    /*View binding (butterknife) and list setup*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributor, container, false);
        // The bind must come before the next lines, because they use lvSwipe, imgPlace, txtPlace
        // and rvExpense.
        unbinder = ButterKnife.bind(this, view);
        lvSwipe.setOnRefreshListener(this);
        imgPlace.setImageResource(R.drawable.ic_dealer);
        txtPlace.setText("You do not have any Distributor Payment ");
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view goes away, so the fragment does not keep the
        // destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the date filter menu, dropping any items already added for
        // this menu.
        menu.clear();
        inflater.inflate(R.menu.date_filter_menu, menu);
    }

    /*menu click*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Date:
                FilterDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*Filter Dialog*/
    private void FilterDialog() {
        // The dialog is inflated again on every open, so the spinner and date fields stored below
        // always refer to the dialog now on screen.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_distribution_dialog_dealer, null);
        filterDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFDealerBy = v.findViewById(R.id.sprFDealerBy);
        txtFFromDate = v.findViewById(R.id.txtFromDate);
        txtFToDate = v.findViewById(R.id.txtToDate);
        btnAdd.setOnClickListener(this);
        txtFFromDate.setOnClickListener(this);
        txtFToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Each open starts with no dates chosen; selectFromDate fills the to-date only when it is
        // still empty.
        strFFromDate = strFToDate = "";
        // Emptied before filterspinnerBind adds to it, so reopening the dialog does not repeat the
        // placeholder or the distributors.
        arrayDealer.clear();
        filterspinnerBind();
        filterDialog.setCancelable(false);
        filterDialog.show();
    }

    private void filterspinnerBind() {
        // A placeholder entry at index 0 with ID -1 acts as the spinner prompt and is never sent
        // as a dealer ID.
        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        dealer.setUserType("none");
        arrayDealer.add(0, dealer);
        // Only login dealers whose user type equals Constants.Distributor are offered; with three
        // dealers of which two are distributors, the spinner holds three rows: the prompt and
        // those two.
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }

        }
        sprFDealerBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the prompt at index 0 sends dealerId 0, not the prompt's -1, so the
                // request asks for no particular distributor.
                if (i > 0) {
                    dealerId = arrayDealer.get(i).getID();
                } else {
                    dealerId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(), R.layout.spinner_row, arrayDealer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // The prompt row is drawn in the secondary colour and real entries in the primary
                // colour, and each row's text is set from getName.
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

    //Implementation of swipe refresh
    @Override
    public void onRefresh() {
        reCallGetDealerPayment();
    }

    private void reCallGetDealerPayment() {
        // A reload resets every filter and goes back to page 1, so pull-to-refresh and resume
        // always show the unfiltered first page.
        dealerId = adminId = 0;
        pageIndex = 1;
        strFToDate =strFFromDate= "";
        txtTotal.setText(" 0");
        // The list is emptied before the request goes out, so a failed request leaves the list
        // empty instead of stale.
        adapter.clear();
        getDealerPaymentList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFCancel:
                filterDialog.cancel();
                break;
            case R.id.btnFilter:
                // Starting again at page 1 makes the filtered callback clear the list before
                // adding the results.
                pageIndex = 1;
                getFilterDealerPaymentList();
                break;
            case R.id.txtFromDate:
                selectFromDate();
                break;
            case R.id.txtToDate:
                selectToDate();
                break;
            default:
                break;
        }

    }

    private void getFilterDealerPaymentList() {
        // Without a connection no request is sent and the spinner is not started; the base class
        // shows its dialog instead.
        if (Utils.isInternetConnected(getActivity())) {
            GetDealerPaymentListRequest request = new GetDealerPaymentListRequest();
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setPageNo(pageIndex);
            request.setAdminID(adminId);
            request.setDealerID(dealerId);
            // Payment mode is always "all"; only the date, dealer and admin fields narrow the
            // result.
            request.setPayMode("all");
            requestAPI.postGetDealerPaymentRequest(request).enqueue(getFilterDealerPaymentCallback);
            // The refresh spinner runs until dismissSwipe in either callback stops it.
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isresume) {
            if (filterDialog != null) {
                if (!filterDialog.isShowing()) {
                    reCallGetDealerPayment();
                }
            } else {
                reCallGetDealerPayment();
            }
        }
    }

    ArrayList<LoginResponse.Data.Dealer> arrayDealer = new ArrayList<>();
    List<GetDealerPaymentListResponse.Data> arrayDealerPaymentList = new ArrayList<>();

    private void getDealerPaymentList() {
        if (Utils.isInternetConnected(getActivity())) {
            GetDealerPaymentListRequest request = new GetDealerPaymentListRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setPageNo(pageIndex);
            request.setAdminID(adminId);
            request.setDealerID(dealerId);
            request.setPayMode("all");
            // The page number moves forward as soon as the request is queued, so the next
            // load-more asks for the following page, whatever this response holds.
            pageIndex++;
            requestAPI.postGetDealerPaymentRequest(request).enqueue(getDealerPaymentCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    int dealerId = 0;
    int adminId = 0;
    int pageIndex = 1;
    /**
     * The inner callback is wrapped by RetrofitClient.failOnHttpError and then by whileShown
     * before it is stored.
     */
    Callback<GetDealerPaymentListResponse> getDealerPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetDealerPaymentListResponse>() {
        @Override
        public void onResponse(Call<GetDealerPaymentListResponse> call, Response<GetDealerPaymentListResponse> response) {
            dismissSwipe();
            // Only return code "1" with a non-empty data list adds rows; any other result leaves
            // the list as it was and only refreshes the placeholder.
            if (response.body().getReturnCode().equals("1")) {
                if (response.body().getData().size() != 0) {
                    if (pageIndex == 1) {
                        arrayDealerPaymentList.clear();
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (scrollListener.getLoaded()) {
                        scrollListener.setLoaded();
                    }
                    // The field is pointed at the newest page only; the adapter keeps the growing
                    // list, because addAll appends.
                    arrayDealerPaymentList = response.body().getData();
                    adapter.addAll(arrayDealerPaymentList);
                    txtTotal.setText(" " + response.body().getReturnValue());

                }
            }
            // Runs for every response that reaches here, so an empty first page still shows the
            // placeholder.
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetDealerPaymentListResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));
    /**
     * Handles filter results: it closes the dialog, replaces or extends the list and updates the
     * total.
     */
    Callback<GetDealerPaymentListResponse> getFilterDealerPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetDealerPaymentListResponse>() {
        @Override
        public void onResponse(Call<GetDealerPaymentListResponse> call, Response<GetDealerPaymentListResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                if (response.body().getData().size() != 0) {
                    // The dialog closes only when filtered rows arrive; an empty result shows a
                    // toast and leaves the dialog open for another choice.
                    if (filterDialog.isShowing()) {
                        filterDialog.cancel();
                    }
                    if (pageIndex == 1) {

                        adapter.clear();
                        arrayDealerPaymentList.clear();
                    }
                    // Unlike getDealerPaymentList, the page number moves forward here, after a
                    // non-empty filtered page arrives.
                    pageIndex++;
                    // Both branches append the same page; the only difference is that setLoaded is
                    // called when getLoaded reports true.
                    if (scrollListener.getLoaded()) {
                        arrayDealerPaymentList = response.body().getData();
                        adapter.addAll(arrayDealerPaymentList);
                        scrollListener.setLoaded();
                    } else {
                        arrayDealerPaymentList = response.body().getData();
                        adapter.addAll(arrayDealerPaymentList);
                    }
                    txtTotal.setText(" " + response.body().getReturnValue());
                } else {
                    showToast("No Data Found", false);
                }
            }
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetDealerPaymentListResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    private void dismissSwipe() {
        // Only stops the refresh spinner if it is running, so both callbacks can call this on any
        // outcome.
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    private void selectFromDate() {
        // The from-date picker always opens on today's date, whatever was chosen before.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);

        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // DatePicker months count from zero, hence the +1; the unpadded text is parsed as
                // yyyy-MM-dd and formatted again as dd/MM/yyyy, so day 5 is shown as 05.
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    Date newDate = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDate);
                    txtFFromDate.setText(dates);
                    strFFromDate = dates;
                    // Choosing a from-date also fills an empty to-date with the same day, giving a
                    // one-day range unless the user changes it.
                    if (strFToDate.isEmpty()) {
                        txtFToDate.setText(dates);
                        strFToDate = dates;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void selectToDate() {
        DatePickerDialog.OnDateSetListener dateSetListener;
        DatePickerDialog datePickerDialog;
        int mYear, mDay, mMonth;
        // With a from-date set, the picker opens on it, split from dd/MM/yyyy into day, month and
        // year; the month here counts from 1.
        if (!strFFromDate.isEmpty()) {
            String[] date = strFFromDate.split("/");
            mDay = Integer.valueOf(date[0]);
            mMonth = Integer.valueOf(date[1]);
            mYear = Integer.valueOf(date[2]);
        } else {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            // Calendar months count from 0, so +1 puts this branch on the same 1-based scale as
            // the parsed branch before the -1 below.
            mMonth = c.get(Calendar.MONTH) + 1;
            mDay = c.get(Calendar.DAY_OF_MONTH);
        }

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    Date newDate = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDate);
                    txtFToDate.setText(dates);
                    strFToDate = dates;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        // Subtracting 1 turns the 1-based month back into the 0-based month the picker expects.
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, mYear, mMonth - 1, mDay);
        datePickerDialog.show();
    }
}
