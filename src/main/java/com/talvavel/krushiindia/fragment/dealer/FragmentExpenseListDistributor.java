/*
 * Shows a paged list of expense entries with outcome and income totals, and lets the user add,
 * edit, delete and filter entries through dialogs that call the expense API. List loads go through
 * getExpenseList or getFilterExpenseList, and their callbacks append each returned page to the
 * adapter and update the totals. reCallExpenseList resets the filter fields and reloads from page
 * 1. The add, edit and filter dialogs write categoryId, dealerId, paymentMode and the date fields
 * that list requests read. onCreateView must run first, because it builds the recycler, scroll
 * listener and filter dialog that the other paths use.
 */
package com.talvavel.krushiindia.fragment.dealer;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.swipe.util.Attributes;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.Expense_DistributorListAdapter;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.pojo.CommanResponse;
import com.talvavel.krushiindia.pojo.addexpense.AddExpenseRequest;
import com.talvavel.krushiindia.pojo.deleteExpense.DeleteExpenseRequest;
import com.talvavel.krushiindia.pojo.getexpense.GetExpenseRequest;
import com.talvavel.krushiindia.pojo.getexpense.GetExpenseResponse;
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

/**
 * Implements the swipe refresh listener to reload from page 1, and the view click listener to
 * route the buttons and date fields of all three dialogs through onClick.
 */
public class FragmentExpenseListDistributor extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.txtExpense)
    DTextView txtExpense;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views are
     * only usable between the two.
     */
    Unbinder unbinder;
    @BindView(R.id.rvExpense)
    RecyclerView rvExpense;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.flotiAdd)
    FloatingActionButton flotiAdd;
    @BindView(R.id.llPlaceHolder)
    LinearLayout llPlaceHolder;
    @BindView(R.id.txtIncome)
    DTextView txtIncome;
    @BindView(R.id.imgPlace)
    ImageView imgPlace;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    /**
     * Holds the rows of every loaded page; the positions passed to the edit and delete listeners
     * index into its getArray list.
     */
    Expense_DistributorListAdapter adapter;
    /**
     * The add and edit dialogs share this field, so it points at whichever was built last; the
     * floating button and onResume check whether it is showing.
     */
    AlertDialog dialog;
    /**
     * Built once in onCreateView and reshown from the menu, so its views keep the last choices
     * between openings.
     */
    AlertDialog filterDialog;
    /**
     * These point at views inside the most recently inflated add or edit dialog; the filter dialog
     * has its own category spinner and date fields.
     */
    Spinner sprCategory, sprFCategory, sprPaymentMode;
    TextView txtDate, txtFFromDate, txtFToDate, txtCheqDate;
    EditText edRemark, edAmount, edCheqNo;
    LinearLayout lvCheque;

    /**
     * True only while setUserVisibleHint last reported the page visible; onResume reloads the list
     * only when it is set.
     */
    boolean isresume = false;
    /**
     * categoryId is read by list requests and written by every category spinner, and -1 is the
     * value the placeholder row and each reset store. intAmount keeps the last parsed amount, and
     * mYear, mMonth and mDay are scratch values for pickers that open on today.
     */
    int categoryId,intAmount,mYear, mMonth, mDay;
    Date newDateFrom;

    ArrayAdapter<String> sprPaymentModeAdapter;
    /**
     * Rebuilt for each add or edit dialog: index 0 is a prompt, 1 cash and 2 cheque, and the
     * spinner listeners map those indices to paymentMode.
     */
    ArrayList<String> arrayPaymentMode = new ArrayList<>();

    ArrayAdapter<LoginResponse.Data.Category> spinnerAdapter;
    /**
     * The filter, add and edit category spinners all wrap this one list. Each caller clears it
     * before a bind refills it in the same order, so a position names the same category in every
     * spinner.
     */
    ArrayList<LoginResponse.Data.Category> arrayCategory = new ArrayList<>();
    List<GetExpenseResponse.Data.List_data> arrayExpenseList = new ArrayList<>();

    /**
     * Dates here are day/month/year separated by slashes, the shape the pickers write and the date
     * methods split back apart. strFFromDate and strFToDate are empty when no date filter applies;
     * strEditDate and strEditChequeDate seed the edit dialog's pickers and are empty for a new
     * entry.
     */
    String strDate, strCheqDate,strFFromDate, strFToDate,strEditDate,strEditChequeDate,strRemark,strCheqNo;
    /**
     * The next page number to request. getExpenseList advances it as it sends. The filter callback
     * advances it after a non-empty page. reCallExpenseList and the filter button reset it to 1.
     */
    int pageIndex = 1;
    /**
     * 0 for a new entry, or the ID of the row being edited; callApi sends it as ExpenseID, and it
     * is the only field that tells an add from an edit.
     */
    int expenseId = 0;
    /**
     * Sent as ExpBy on list requests and checked by validation when the category ID is 0; the
     * resets in this class set it to 0.
     */
    int dealerId = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Calls getExpenseList when the list is scrolled to load more; built in initEndlessList.
     */
    private RecyclerViewLoadMoreScroll scrollListener;

    /**
     * Handles each page of the plain list. With return code "1" and a non-empty page, it appends
     * the rows and shows the totals sent with that page. An empty page or any other return code
     * leaves the rows and totals unchanged.
     */
    Callback<GetExpenseResponse> getExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetExpenseResponse>() {
        @Override
        public void onResponse(Call<GetExpenseResponse> call, Response<GetExpenseResponse> response) {

            // Stops the refresh spinner first, so it ends whatever the response holds.
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                if (response.body().getData().getList().size() != 0) {
                    if (pageIndex == 1) {
                        arrayExpenseList.clear();
                        adapter.mItemManger.closeAllItems();
                        adapter.notifyDataSetChanged();
                    }
                    if (scrollListener.getLoaded()) {
                        scrollListener.setLoaded();
                    }
                    // addAll appends, so rows from earlier pages stay above the new ones.
                    arrayExpenseList = response.body().getData().getList();
                    adapter.addAll(arrayExpenseList);
                    // The totals arrive with each page and overwrite the previous ones; the
                    // leading space matches the " 0" that reCallExpenseList writes.
                    txtExpense.setText(" " + response.body().getData().getOutcome());
                    txtIncome.setText(" " + response.body().getData().getIncome());
                }
            }

            // Runs on every response, including an empty page, so the placeholder matches the
            // adapter after this load.
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetExpenseResponse> call, Throwable t) {
            // The failure message is shown as a short toast; the rows and totals stay as they
            // were.
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * Builds a list request from the shared filter fields and the logged-in user's UID and user
     * type, sends it for pageIndex, then advances pageIndex so the next scroll call asks for the
     * following page. Without a connection it sends nothing and shows the no-internet dialog.
     */
    private void getExpenseList() {
        if (Utils.isInternetConnected(getActivity())) {
            GetExpenseRequest request = new GetExpenseRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setCategoryID(categoryId);
            request.setExpBy(dealerId);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setPageNo(pageIndex);
            request.setPayMode(paymentMode);
            // Advanced before the response arrives: a first call sends page 1 and leaves pageIndex
            // at 2.
            pageIndex++;
            requestAPI.postGetExpenseRequest(request).enqueue(getExpenseCallback);
            // Retrofit delivers callbacks on the main thread, so turning the spinner on after
            // enqueue still happens before the callback turns it off.
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Shows the placeholder and hides the swipe layout when adapter.checkSize() returns true, and
     * does the reverse when it returns false.
     */
    private void refreshPlaceHolder() {
        if (adapter.checkSize()) {
            this.llPlaceHolder.setVisibility(View.VISIBLE);
            this.lvSwipe.setVisibility(View.GONE);
        } else {
            this.llPlaceHolder.setVisibility(View.GONE);
            this.lvSwipe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the same request as getExpenseList, with the category and dates from the filter
     * dialog, but does not advance pageIndex. Its callback advances it only once a non-empty page
     * arrives, so a search that matches nothing can be retried from page 1.
     */
    private void getFilterExpenseList() {
        if (Utils.isInternetConnected(getActivity())) {
            GetExpenseRequest request = new GetExpenseRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setCategoryID(categoryId);
            request.setExpBy(dealerId);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setPayMode(paymentMode);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setPageNo(pageIndex);
            requestAPI.postGetExpenseRequest(request).enqueue(getFilterExpenseCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Handles a filter search. With results, it closes the filter dialog, replaces the rows when
     * this was page 1, and shows the totals. With an empty page, it keeps the dialog open and
     * toasts "No Data Found", leaving the current rows in place.
     */
    Callback<GetExpenseResponse> getFilterExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetExpenseResponse>() {
        @Override
        public void onResponse(Call<GetExpenseResponse> call, Response<GetExpenseResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                if (response.body().getData().getList().size() != 0) {
                    if (filterDialog.isShowing()) {
                        filterDialog.cancel();
                    }
                    // The filter button sets pageIndex to 1 before sending, so a new search
                    // replaces the rows of the unfiltered list instead of adding to them.
                    if (pageIndex == 1) {
                        adapter.clear();
                        arrayExpenseList.clear();
                    }
                    // Moves to page 2 after a first page, so further scrolling loads the next
                    // filtered page through getExpenseList, which reads the same filter fields.
                    pageIndex++;
                    if (scrollListener.getLoaded()) {
                        arrayExpenseList = response.body().getData().getList();
                        adapter.addAll(arrayExpenseList);
                        scrollListener.setLoaded();
                    } else {
                        arrayExpenseList = response.body().getData().getList();
                        adapter.addAll(arrayExpenseList);
                    }
                    txtExpense.setText(" " + response.body().getData().getOutcome());
                    txtIncome.setText(" " + response.body().getData().getIncome());
                } else {
                    showToast("No Data Found", false);
                }
            }
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetExpenseResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * On return code "1" it toasts and reloads from page 1 through reCallExpenseList, which also
     * drops the date and payment filters; other codes only stop the spinner.
     */
    Callback<CommanResponse> deleteExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                reCallExpenseList();
            }
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to run and add the date filter item.
        setHasOptionsMenu(true);
    }

    /**
     * Connects the recycler to the adapter and its edit and delete events, then adds the scroll
     * listener. initEndlessList must run after mLayoutManager is set, because it casts that
     * manager to LinearLayoutManager.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        this.rvExpense.setLayoutManager(this.mLayoutManager);
        this.adapter = new Expense_DistributorListAdapter(getActivity());
        this.rvExpense.setAdapter(this.adapter);
        // In the swipe library's single mode, at most one row stays swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);

        this.adapter.setEventListener(new Expense_DistributorListAdapter.EventListener() {
            @Override
            public void onEdit(int position) {
                // When offline, the no-internet dialog appears instead of the edit dialog.
                if (Utils.isInternetConnected(getActivity())) {
                    editDialog(position);
                } else {
                    showNoInternetDialog();
                }
            }

            @Override
            public void onDelete(final int position) {
                if (Utils.isInternetConnected(getActivity())) {
                    AlertDialog confirmdialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialogInterface, int i) {
                                    // The spinner is started here because this request does not go
                                    // through getExpenseList.
                                    lvSwipe.setRefreshing(true);
                                    DeleteExpenseRequest request = new DeleteExpenseRequest();
                                    request.setAPIKey(Constants.API_KEY);
                                    request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                                    // The row's ID is read from the adapter at the captured
                                    // position at the moment Delete is pressed.
                                    request.setExpenseID(adapter.getArray().get(position).getExpenseID());
                                    request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
                                    requestAPI.postDeleteExpenseRequest(request).enqueue(whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
                                        @Override
                                        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
                                            dismissSwipe();
                                            if (response.body().getReturnCode().equals("1")) {
                                                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                                                // arrayExpenseList holds only the last page loaded,
                                                // so the row is removed by value.
                                                arrayExpenseList.remove(adapter.getItem(position));
                                                adapter.removeAt(position);
                                                adapter.notifyDataSetChanged();
                                                // Reloads from page 1 with the date and payment
                                                // filters cleared, so the totals are refetched after
                                                // the delete.
                                                reCallExpenseList();
                                            } else {
                                                // On any other return code the server's message is
                                                // shown and the row stays.
                                                Toast.makeText(getActivity(), "" + response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CommanResponse> call, Throwable t) {
                                            dismissSwipe();
                                            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    })));
                                    // Dismisses the confirmation right after enqueueing; the
                                    // result arrives through the callback above.
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.calcel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    confirmdialog.show();
                } else {
                    showNoInternetDialog();
                }
            }
        });
        this.initEndlessList();
    }

    /**
     * Opens the add dialog layout filled from the row at position and records its ExpenseID, so
     * callApi sends an update instead of a new entry. strEditDate and strEditChequeDate let the
     * pickers open on the row's dates. arrayCategory is cleared before rebinding because the bind
     * methods append to it.
     */
    private void editDialog(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_expense_dialog_dealer, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        sprCategory = v.findViewById(R.id.sprCategory);
        txtDate = v.findViewById(R.id.txtDate);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        lvCheque = v.findViewById(R.id.lvCheque);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        // Values become text by concatenation with an empty string, so numbers and dates show in
        // their string form.
        txtDate.setText("" + adapter.getArray().get(position).getExpdate());
        strEditDate = "" + adapter.getArray().get(position).getExpdate();
        txtCheqDate.setText("" + adapter.getArray().get(position).getChequeDate());
        strEditChequeDate = "" + adapter.getArray().get(position).getChequeDate();
        edCheqNo.setText("" + adapter.getArray().get(position).getChequeNo());
        edAmount.setText("" + adapter.getArray().get(position).getExpAmt());
        edRemark.setText(adapter.getArray().get(position).getRemark());
        btnAdd.setOnClickListener(this);
        // Set before Save can be pressed; addDialog resets it to 0 for new entries.
        expenseId = adapter.getArray().get(position).getExpenseID();
        txtDate.setOnClickListener(this);
        txtCheqDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        arrayCategory.clear();
        // These select the row's category and payment mode, and the spinners' listeners then set
        // categoryId and paymentMode from those selections for the save.
        editspinnerBind(position);
        editpaymentSpinnerBind(position);
        // Not cancellable, so it closes only through its Cancel button or a successful save, and
        // both of those reset or reload state.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the date filter menu's items in this menu.
        menu.clear();
        inflater.inflate(R.menu.date_filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The filter item shows the dialog built in onCreateView.
            case R.id.Date:
                showFilter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the filter dialog once, with its own category spinner and from and to date fields,
     * and clears both date filters. It does not show the dialog; showFilter does, so the same
     * instance and its picked values come back each time.
     */
    private void FilterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_expense_dialog_dealer, null);
        filterDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFCategory = v.findViewById(R.id.sprFCategory);
        txtFFromDate = v.findViewById(R.id.txtFromDate);
        txtFToDate = v.findViewById(R.id.txtToDate);
        btnAdd.setOnClickListener(this);
        txtFFromDate.setOnClickListener(this);
        txtFToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Cleared because filterspinnerBind appends the placeholder and the categories to this
        // list.
        arrayCategory.clear();
        strFFromDate = "";
        strFToDate = "";
        filterspinnerBind();
        filterDialog.setCancelable(false);
    }

    private void showFilter() {
        filterDialog.show();
    }

    /**
     * Each load-more event calls getExpenseList, which asks for pageIndex and then advances it, so
     * pages follow one another with whatever filter fields are current.
     */
    private void initEndlessList() {
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);

        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getExpenseList();
            }
        });
        this.rvExpense.addOnScrollListener(this.scrollListener);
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
        } else isresume = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        this.lvSwipe.setOnRefreshListener(this);
        imgPlace.setImageResource(R.drawable.ic_expense);
        txtPlace.setText("You do not have any Expense item \n Please add your Expense item here");
        initRecyclerView();
        FilterDialog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        this.unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        categoryId = -1;
        reCallExpenseList();
    }

    /**
     * Resets pagination, dealer, dates, payment mode and the totals, empties the adapter and the
     * local page list, then loads page 1. It leaves categoryId alone, so callers that want every
     * category set it to -1 first, as onRefresh, onResume and the add callback do.
     */
    private void reCallExpenseList() {
        dealerId = 0;
        pageIndex = 1;
        strFToDate = "";
        strFFromDate = "";
        // strEditDate is cleared too, so a date picker opened afterwards starts on today unless an
        // edit dialog sets it again.
        strEditDate = "";
        paymentMode = "all";
        this.txtExpense.setText(" 0");
        this.txtIncome.setText(" 0");
        adapter.clear();
        // closeAllItems shuts any row left swiped open before the rows are replaced.
        adapter.closeAllItems();
        arrayExpenseList.clear();
        this.getExpenseList();
    }

    /**
     * Opens a new add dialog only when no add or edit dialog is showing, so repeated taps do not
     * stack dialogs.
     */
    @OnClick(R.id.flotiAdd)
    public void onViewClicked() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                addDialog();
            }
        } else addDialog();
    }

    /**
     * Builds a fresh add dialog and clears expenseId and the edit and cheque fields, so nothing
     * from an earlier edit carries into the new entry; the payment spinner starts on cash.
     */
    public void addDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_expense_dialog_dealer, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        sprCategory = v.findViewById(R.id.sprCategory);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        lvCheque = v.findViewById(R.id.lvCheque);
        txtDate = v.findViewById(R.id.txtDate);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        btnAdd.setOnClickListener(this);
        txtCheqDate.setOnClickListener(this);
        // 0 marks the save as a new entry.
        expenseId = 0;
        strEditDate = "";
        strCheqNo = "";
        strCheqDate = "";
        strEditChequeDate = "";
        txtDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // spinnerBind appends to arrayCategory, so the list is emptied first to keep a single
        // placeholder at index 0.
        arrayCategory.clear();
        spinnerBind();
        paymentSpinnerBind();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Position 0 is a placeholder with ID -1, and categories whose names contain "Transfer" are
     * left out. The spinner position indexes straight into arrayCategory, so the placeholder must
     * stay at index 0.
     */
    private void spinnerBind() {
        LoginResponse.Data.Category category = new LoginResponse().new Data().new Category();
        category.setID(-1);
        category.setName("Select Category");
        arrayCategory.add(0, category);
        // The categories come from the stored login details, which are read again on each pass of
        // the loop.
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCategory().size(); i++) {
            if (!Utils.getLoginDetail(getActivity()).getData().getCategory().get(i).getName().contains("Transfer")) {
                arrayCategory.add(Utils.getLoginDetail(getActivity()).getData().getCategory().get(i));
            }
        }
        sprCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder stores -1, the same value as its ID.
                if (position > 0) {
                    categoryId = arrayCategory.get(position).getID();
                } else {
                    categoryId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both views show the placeholder in the secondary text color and real categories in the
        // primary color, and take the text from getName rather than from toString.
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Category>(getActivity(), R.layout.spinner_row, arrayCategory) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprCategory.setAdapter(spinnerAdapter);
    }


    /**
     * Refills the payment choices and selects cash, so a new entry defaults to cash with the
     * cheque fields hidden. Choosing cheque shows those fields, and going back to cash clears the
     * cheque number and date.
     */
    private void paymentSpinnerBind() {
        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);

        sprPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 stores Constants.cash and clears strCheqDate and strCheqNo, position
                // 2 stores Constants.cheque and shows lvCheque, and the prompt at 0 stores "all".
                if (position > 0) {
                    if (position == 1) {
                        paymentMode = Constants.cash;
                        strCheqDate = "";
                        strCheqNo = "";
                        lvCheque.setVisibility(View.GONE);
                    } else {
                        paymentMode = Constants.cheque;
                        lvCheque.setVisibility(View.VISIBLE);
                    }
                } else paymentMode = "all";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sprPaymentModeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_row, arrayPaymentMode) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayPaymentMode.get(position));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayPaymentMode.get(position));
                return v;
            }
        };
        sprPaymentModeAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprPaymentMode.setAdapter(sprPaymentModeAdapter);
        // Selecting 1 makes the listener run with cash, which also hides lvCheque.
        sprPaymentMode.setSelection(1);
    }

    /**
     * Shared by the add and edit spinners and the list requests; "all" is sent when no payment
     * mode filter applies, and the cancel button, reCallExpenseList and the prompt row restore it.
     */
    private String paymentMode = "all";

    /**
     * Uses the same placeholder and category list as spinnerBind, bound to the filter dialog's
     * spinner. Its listener writes the same categoryId the add and edit spinners use, so a
     * category chosen here stays in categoryId until a reset.
     */
    private void filterspinnerBind() {
        LoginResponse.Data.Category category = new LoginResponse().new Data().new Category();
        category.setID(-1);
        category.setName("Select Category");
        arrayCategory.add(0, category);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCategory().size(); i++) {
            if (!Utils.getLoginDetail(getActivity()).getData().getCategory().get(i).getName().contains("Transfer")) {
                arrayCategory.add(Utils.getLoginDetail(getActivity()).getData().getCategory().get(i));
            }
        }
        sprFCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    categoryId = arrayCategory.get(position).getID();
                } else {
                    categoryId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Category>(getActivity(), R.layout.spinner_row, arrayCategory) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprFCategory.setAdapter(spinnerAdapter);
    }

    /**
     * Binds the category spinner like spinnerBind, then selects the entry whose ID equals the
     * row's CategoryID. If no entry matches, for example one left out for containing "Transfer",
     * the spinner stays on the placeholder and validation asks for a category.
     */
    private void editspinnerBind(int edtposition) {
        LoginResponse.Data.Category category = new LoginResponse().new Data().new Category();
        category.setID(-1);
        category.setName("Select Category");
        arrayCategory.add(0, category);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCategory().size(); i++) {
            if (!Utils.getLoginDetail(getActivity()).getData().getCategory().get(i).getName().contains("Transfer")) {
                arrayCategory.add(Utils.getLoginDetail(getActivity()).getData().getCategory().get(i));
            }
        }
        sprCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    categoryId = arrayCategory.get(position).getID();
                    if (arrayCategory.get(position).getID() == 0 && Utils.getLoginDetail(getActivity()).getData().getUID() == adapter.getArray().get(edtposition).getExpBy() && Utils.getLoginDetail(getActivity()).getData().getUserType().equals(Constants.Admin)) {

                    }
                } else {
                    categoryId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Category>(getActivity(), R.layout.spinner_row, arrayCategory) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprCategory.setAdapter(spinnerAdapter);
        // Every match calls setSelection, so with duplicate IDs the last match wins.
        for (int i = 0; i < arrayCategory.size(); i++) {
            if (arrayCategory.get(i).getID() == adapter.getArray().get(edtposition).getCategoryID()) {
                sprCategory.setSelection(i);
            }
        }
    }
    /**
     * Rebuilds the payment choices with the literal texts "Cash" and "Cheque" and selects the one
     * equal, ignoring case, to the row's PayMode. A PayMode that matches neither leaves the prompt
     * selected, which sets paymentMode to "all" and makes validation ask for a payment mode.
     */
    private void editpaymentSpinnerBind(int editPosition) {
        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, "Cash");
        arrayPaymentMode.add(2, "Cheque");

        sprPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    if (position == 1) {
                        paymentMode = Constants.cash;
                        strCheqDate = "";
                        strCheqNo = "";
                        lvCheque.setVisibility(View.GONE);
                    } else {
                        paymentMode = Constants.cheque;
                        lvCheque.setVisibility(View.VISIBLE);
                    }
                } else paymentMode = "all";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sprPaymentModeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_row, arrayPaymentMode) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayPaymentMode.get(position));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayPaymentMode.get(position));
                return v;
            }
        };
        sprPaymentModeAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprPaymentMode.setAdapter(sprPaymentModeAdapter);
        for (int i = 0; i < arrayPaymentMode.size(); i++) {
            if (arrayPaymentMode.get(i).equalsIgnoreCase(adapter.getArray().get(editPosition).getPayMode())) {
                sprPaymentMode.setSelection(i);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                callApi();
                break;
            case R.id.btnCancel:
                dialog.cancel();
                // The dialog's spinners share these with the list requests; cancelling leaves
                // them as an unfiltered list has them.
                categoryId = -1;
                dealerId = 0;
                paymentMode = "all";
                break;
            case R.id.btnFCancel:
                // Closing the filter dialog keeps the category and dates already picked, so the
                // next list load still uses them.
                filterDialog.cancel();
                break;
            case R.id.btnFilter:
                // Restarting at page 1 makes the filter callback replace the rows instead of
                // adding to them.
                pageIndex = 1;
                getFilterExpenseList();
                break;
            case R.id.txtChequeDate:
                selectCheqDate();
                break;
            case R.id.txtDate:
                selectDate();
                break;
            case R.id.txtFromDate:
                selectFromDate();
                break;
            case R.id.txtToDate:
                selectToDate();
                break;
        }
    }

    /**
     * Opens a picker for the entry date, starting on the edit row's date when strEditDate is set
     * and on today otherwise, and writes the choice to txtDate and strDate as dd/MM/yyyy.
     */
    private void selectDate() {
        if (strEditDate != null && !strEditDate.isEmpty()) {
            // strEditDate must be day/month/year separated by slashes with a 1-based month, which
            // month - 1 below turns into the picker's 0-based month. A date in any other shape
            // fails in Integer.valueOf or at the array index.
            String split[] = strEditDate.split("/");
            int day = Integer.valueOf(split[0]);
            int month = Integer.valueOf(split[1]);
            int year = Integer.valueOf(split[2]);

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The picker's month is 0-based, so 1 is added, and nothing is padded. For
                    // example, year Y, monthOfYear 2 and day 5 give "Y-3-5", which
                    // SimpleDateFormat parses and sdf1 writes as "05/03/Y".
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {
                        Date newDate = sdf.parse(date);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                        String dates = sdf1.format(newDate);
                        txtDate.setText(dates);
                        strDate = dates;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
            datePickerDialog.show();
        } else {
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {
                        Date newDate = sdf.parse(date);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                        String dates = sdf1.format(newDate);
                        txtDate.setText(dates);
                        strDate = dates;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, mYear, mMonth, mDay).show();
        }
    }

    /**
     * Works like selectDate for the cheque date, seeded from strEditChequeDate, and writes
     * txtCheqDate and strCheqDate.
     */
    private void selectCheqDate() {
        if (strEditChequeDate != null && !strEditChequeDate.isEmpty()) {
            String split[] = strEditChequeDate.split("/");
            int day = Integer.valueOf(split[0]);
            int month = Integer.valueOf(split[1]);
            int year = Integer.valueOf(split[2]);

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {
                        Date newDate = sdf.parse(date);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                        String dates = sdf1.format(newDate);
                        txtCheqDate.setText(dates);
                        strCheqDate = dates;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
            datePickerDialog.show();
        } else {
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {
                        Date newDate = sdf.parse(date);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                        String dates = sdf1.format(newDate);
                        txtCheqDate.setText(dates);
                        strCheqDate = dates;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }, mYear, mMonth, mDay).show();
        }
    }


    /**
     * Always opens on today. The picked date becomes the from filter and is kept in newDateFrom;
     * if no to date is set yet, the same date fills it, so picking only a from date filters a
     * single day.
     */
    private void selectFromDate() {
        Calendar c = Calendar.getInstance();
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
                    txtFFromDate.setText(dates);
                    strFFromDate = dates;

                    // FilterDialog and reCallExpenseList set strFToDate to empty, and this picker
                    // is reachable only after FilterDialog, so it is not null here.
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

    /**
     * Opens on the from date when one is set, otherwise on today, and writes the choice to the to
     * filter. The chosen date is not compared with the from date.
     */
    private void selectToDate() {
        int day;
        int month;
        int year;
        if (!strFFromDate.isEmpty()) {
            String split[] = strFFromDate.split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
        } else {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Made 1-based to match the split branch, since month - 1 is applied below to both.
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
                    txtFToDate.setText(dates);
                    strFToDate = dates;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
        datePickerDialog.show();
    }


    /**
     * Receives the result of a save from the add or edit dialog. On return code "1" it clears the
     * category, reloads from page 1 and closes the dialog; on any other code the dialog stays open
     * with its input. The server's message is toasted in both cases.
     */
    Callback<CommanResponse> AddExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            // Pairs with showProgressDialog in callApi.
            dismissProgressDialog();
            if (response.body().getReturnCode().equals("1")) {
                // Resets the category the dialog's spinner set, so the reload shows every
                // category.
                categoryId = -1;
                reCallExpenseList();
                dialog.cancel();
            }
            Toast.makeText(getActivity(), "" + response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissProgressDialog();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * Copies the dialog's inputs into the save fields, then checks them in order and toasts only
     * the first problem found. Category and payment mode come from the spinner listeners, not from
     * the views.
     */
    public boolean addExpenseValidation() {
        boolean isvalidation = true;
        strDate = txtDate.getText().toString().trim();
        strRemark = edRemark.getText().toString().trim();
        // The dates are read from the text views, so the text shown is what gets sent, even if a
        // picker set strDate or strCheqDate.
        strCheqDate = txtCheqDate.getText().toString().trim();
        // Unlike the other inputs, the cheque number is not trimmed.
        strCheqNo = edCheqNo.getText().toString();
        if (!edAmount.getText().toString().trim().equals("")) {
            // Integer.parseInt accepts only whole numbers, so text such as "12.5" throws
            // NumberFormatException before any check runs. An empty amount leaves the previous
            // intAmount, which the empty check below catches before the value test.
            intAmount = Integer.parseInt(edAmount.getText().toString().trim());
        }
        if (categoryId < 0) {
            Toast.makeText(getActivity(), "Select Category", Toast.LENGTH_SHORT).show();
            isvalidation = false;
        } else if (categoryId == 0 && dealerId <= 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Distributor", Toast.LENGTH_SHORT).show();
        } else if (strDate.isEmpty()) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Date", Toast.LENGTH_SHORT).show();
        } else if (sprPaymentMode.getSelectedItemPosition() == 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Payment Mode", Toast.LENGTH_SHORT).show();
        } else if (edAmount.getText().toString().trim().equals("")) {
            isvalidation = false;
            showToast("Enter Amount", false);
        } else if (intAmount <= 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "InValid Amount", Toast.LENGTH_SHORT).show();
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqNo.isEmpty()) {
            // An empty cheque number or date is allowed; the amount was checked first.
            isvalidation = true;
            strCheqNo = "";
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqDate.isEmpty()) {
            isvalidation = true;
            strCheqDate = "";
        }
        // For cash, the cheque number and date are dropped whatever the hidden fields hold, so
        // they are sent as empty strings.
        if (paymentMode.equalsIgnoreCase("Cash")) {
            strCheqDate = "";
            strCheqNo = "";
        }
        return isvalidation;
    }

    /**
     * Sends the validated entry as one add request: expenseId 0 creates an entry and a row's ID
     * updates it. The logged-in UID is both EntryBy and ExpBy, and IsIncome is set to false, so
     * this screen saves only expenses.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            if (addExpenseValidation()) {
                AddExpenseRequest request = new AddExpenseRequest();
                request.setAPIKey(Constants.API_KEY);
                request.setCategoryID(categoryId);
                request.setEntryBy(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setExpAmt(intAmount);
                request.setExpBy(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setExpDate(strDate);
                request.setExpenseID(expenseId);
                request.setIsIncome(false);
                request.setRemark(strRemark);
                request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                request.setPayMode(paymentMode);
                request.setChequeDate(strCheqDate);
                request.setChequeNo(strCheqNo);
                requestAPI.postAddExpenseRequest(request).enqueue(AddExpenseCallback);
                // AddExpenseCallback closes the progress dialog on both success and failure.
                showProgressDialog();
            }
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isresume) {
            if (dialog != null) {
                // dialog may still reference an earlier add or edit dialog that is now closed, so
                // both dialogs' showing states are checked.
                if (!dialog.isShowing() && (filterDialog == null || !filterDialog.isShowing())) {
                    categoryId = -1;
                    reCallExpenseList();
                }
            } else if (filterDialog != null) {
                if (!filterDialog.isShowing()) {
                    categoryId = -1;
                    reCallExpenseList();
                }
            } else {
                categoryId = -1;
                reCallExpenseList();
            }
        }
    }

}
