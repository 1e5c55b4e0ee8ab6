/*
 * Shows a dealer's customer payment receipts in a paged, pull-to-refresh list, and lets the user
 * add, edit, delete and filter them through dialogs that call the server with Retrofit. List loads
 * go through callCustomerReceiptApi or, from the filter dialog, callFCustomerReceiptApi. Both list
 * reply callbacks clear the rows when they see the first page and append otherwise, so pageIndex
 * must move in step with the requests. The fields customerId, paymentMode and the from/to date
 * strings are shared: the add/edit and filter controls write them, and every list request reads
 * them, so a choice made in a dialog carries into later page loads until something resets it. Add
 * and edit share one dialog layout, one set of view fields and one save path, told apart by
 * intPaymentId, and a successful save or delete reloads page 1 with all filters cleared.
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

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.CustomerReceiptAdapter;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.pojo.CommanResponse;
import com.talvavel.krushiindia.pojo.customerreceipt.AddCustomerPaymentRequest;
import com.talvavel.krushiindia.pojo.customerreceipt.CustomerReceiptRequest;
import com.talvavel.krushiindia.pojo.customerreceipt.CustomerReceiptResponse;
import com.talvavel.krushiindia.pojo.dealerDeleteCustPayment.DeleteDealerCustPaymentRequest;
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
 * Implements SwipeRefreshLayout.OnRefreshListener so a pull-down calls onRefresh. It also
 * implements View.OnClickListener, so every button and date field in the add/edit and filter
 * dialogs routes into the single onClick switch, keyed by view ID.
 */
public class FragmentCustReceiptDistributor extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * True while this page is the visible tab, as reported by setUserVisibleHint; onResume loads
     * the list only when it is set.
     */
    boolean isresume = false;
    @BindView(R.id.flotiAdd)
    FloatingActionButton flotiAdd;
    Unbinder unbinder;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    CustomerReceiptAdapter adapter;
    @BindView(R.id.rvExpense)
    RecyclerView rvExpense;
    @BindView(R.id.llPlaceHolder)
    LinearLayout llPlaceHolder;
    @BindView(R.id.imgPlace)
    ImageView imgPlace;
    @BindView(R.id.txtPlace)
    DTextView txtPlace;


    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Kept as a field so the reply callbacks can call getLoaded and setLoaded on it after a page
     * arrives.
     */
    private RecyclerViewLoadMoreScroll scrollListener;
    /**
     * Page number sent with the next list request. callCustomerReceiptApi sends it and then adds
     * one, while callFCustomerReceiptApi sends it unchanged and leaves the increment to its
     * callback. Setting it back to 1 makes the next reply replace the rows.
     */
    int pageIndex = 1;
    ArrayAdapter<String> sprPaymentModeAdapter;
    Spinner sprCustomer, sprPaymentMode;
    EditText edAmount, edRemark, edCheqNo;
    TextView txtDate, txtCheqDate;
    /**
     * The add/edit dialog currently or last shown. onViewClicked checks it to avoid opening a
     * second one, and onResume checks it to avoid reloading underneath it.
     */
    AlertDialog dialog;
    @BindView(R.id.txtTotal)
    DTextView txtTotal;

    /**
     * Values that addCustRecValidation copies from the dialog's views and addCustReceipt sends;
     * the date pickers also write strDate and strCheqDate directly.
     */
    String strDate, strCheqDate, strRemark, strCheqNo;
    /**
     * Customer ID sent with both the list requests and the saves. 0 is the no-customer value, set
     * by the placeholder rows, by Cancel and by reCustomerReceiptApi, and validation refuses to
     * save with it.
     */
    int customerId = 0;
    int intAmount;
    /**
     * Filter date range in dd/MM/yyyy form, as the pickers write it, sent with every list request.
     * onResume, FilterDialog and reCustomerReceiptApi reset it to empty strings.
     */
    String strFFromDate, strFToDate;
    LinearLayout lvCheque;
    /**
     * Shared by all payment mode spinners. Each bind refills it with the placeholder, cash and
     * cheque in that order, so position 1 always means cash and position 2 cheque.
     */
    ArrayList<String> arrayPaymentMode = new ArrayList<>();
    List<CustomerReceiptResponse.Data> arrayCustReceipt = new ArrayList<>();
    ArrayList<LoginResponse.Data.Customer> arrayCustomer = new ArrayList<>();
    ArrayList<LoginResponse.Data.Customer> arrayFCustomer = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Customer> fspinnerAdapter;
    ArrayAdapter<LoginResponse.Data.Customer> spinnerAdapter;
    Spinner sprFCustomer, sprFMode;
    TextView txtFFromDate, txtFToDate;
    /**
     * Today's date, captured each time a picker opens without a stored date and used as that
     * picker's starting day.
     */
    int mDay, mMonth, mYear;
    /**
     * Filter dialog currently or last shown. Its reply callback cancels it, and onResume won't
     * reload while it is up.
     */
    AlertDialog filterDialog;
    /**
     * Payment mode sent with list requests and saves. It is "all" while the placeholder is
     * selected or after a reset, and otherwise Constants.cash or Constants.cheque as picked.
     */
    private String paymentMode = "all";
    /**
     * Receipt ID sent with a save. addDialog sets it to 0, and editDialog sets it to the row's
     * PaymentReceiptID; this is the only request field that tells an edit from a new receipt.
     */
    int intPaymentId;
    /**
     * Row dates stored by editDialog, used only to open the receipt and cheque date pickers on the
     * stored day. Empty strings make the pickers open on today.
     */
    String strEditDate, strEditChequeDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu is called and the date filter item appears.
        setHasOptionsMenu(true);

    }

    /**
     * Wires up the list: a vertical layout manager, the receipt adapter with its edit and delete
     * callbacks, and then the endless-scroll listener. initEndlessList casts mLayoutManager, so it
     * must be created first.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvExpense.setLayoutManager(mLayoutManager);
        adapter = new CustomerReceiptAdapter(getActivity());
        rvExpense.setAdapter(adapter);
        // Edit opens the shared dialog prefilled from the tapped row. Delete asks for confirmation
        // first; offline, it only shows the no-internet dialog.
        adapter.setEventListener(new CustomerReceiptAdapter.EventListener() {
            @Override
            public void onEdit(int position) {

                editDialog(position);

            }

            @Override
            public void onDelete(final int position) {
                if (Utils.isInternetConnected(getActivity())) {
                    AlertDialog confirmdialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The request identifies the row by the adapter's
                                    // PaymentReceiptID at the captured position. That ID is read
                                    // when Delete is pressed, not when the row was tapped.
                                    DeleteDealerCustPaymentRequest request = new DeleteDealerCustPaymentRequest();
                                    request.setAPIKey(Constants.API_KEY);
                                    request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                                    request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
                                    request.setPaymentReceiptID(adapter.getArray().get(position).getPaymentReceiptID());
                                    requestAPI.postDeleteDealerCustPayment(request).enqueue(whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
                                        @Override
                                        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
                                            // Hides the swipe spinner; on success, the reload
                                            // below turns it on again.
                                            dismissSwipe();
                                            if (response.body().getReturnCode().equals("1")) {
                                                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                                                // After a successful delete, the row is dropped
                                                // locally and then the whole list is reloaded from
                                                // page 1 with filters cleared.
                                                // arrayCustReceipt holds only the last page loaded,
                                                // so the row is removed by value.
                                                arrayCustReceipt.remove(adapter.getItem(position));
                                                adapter.removeAt(position);
                                                adapter.notifyDataSetChanged();
                                                lvSwipe.setRefreshing(true);
                                                reCustomerReceiptApi();
                                            } else {
                                                // Any other return code leaves the list untouched
                                                // and shows the server's message.
                                                Toast.makeText(getActivity(), "" + response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();

                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CommanResponse> call, Throwable t) {
                                            dismissSwipe();
                                            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                                        }
                                    })));


                                    // The confirm dialog closes as soon as the request is queued;
                                    // the result arrives later as a toast.
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton(getString(R.string.calcel), new DialogInterface.OnClickListener() {
                                @Override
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
        initEndlessList();
    }

    /**
     * Opens the add/edit dialog for an existing row. It uses the same layout and view fields as
     * addDialog, prefilled from the adapter row, with intPaymentId set to that receipt's ID.
     * Validation rereads the views, so the prefilled values are saved even if no picker is
     * touched.
     */
    private void editDialog(int editPosition) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_customer_dialog, null);
        dialog = new AlertDialog.Builder(getActivity())
                .setView(v).create();
        Button btnCancel, btnAdd;
        btnCancel = v.findViewById(R.id.btnCancel);
        btnAdd = v.findViewById(R.id.btnAdd);
        txtDate = v.findViewById(R.id.txtDate);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprCustomer = v.findViewById(R.id.sprCustomer);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        lvCheque = v.findViewById(R.id.lvCheque);
        // The dates are also kept in strEditDate and strEditChequeDate so that selectDate and
        // selectCheqDate open on them.
        txtDate.setText("" + adapter.getArray().get(editPosition).getReceiptDate());
        strEditDate = "" + adapter.getArray().get(editPosition).getReceiptDate();
        txtCheqDate.setText("" + adapter.getArray().get(editPosition).getChequeDate());
        strEditChequeDate = "" + adapter.getArray().get(editPosition).getChequeDate();
        edCheqNo.setText("" + adapter.getArray().get(editPosition).getChequeNo());
        edAmount.setText("" + adapter.getArray().get(editPosition).getTotalReceiptAmt());
        edRemark.setText("" + adapter.getArray().get(editPosition).getReceiptRemark());
        intPaymentId = adapter.getArray().get(editPosition).getPaymentReceiptID();

        txtCheqDate.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Cleared because editspinnerBind only appends the placeholder and the customers to this
        // list.
        arrayCustomer.clear();
        editspinnerBind(editPosition);
        editpaymentSpinnerBind(editPosition);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Same spinner setup as paymentSpinnerBind, but instead of defaulting to cash it selects the
     * entry whose text matches the row's pay mode, ignoring case. With no match the placeholder
     * stays selected, and validation will then ask for a mode.
     */
    private void editpaymentSpinnerBind(int editPosition) {

        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);

        // Choosing cash hides the cheque fields and clears the stored cheque number and date.
        // Choosing cheque only shows the fields, keeping any prefilled values.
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
                } else {
                    paymentMode = "all";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Position 0 is drawn in the secondary text colour so the placeholder reads as a hint.
        // Every row's text is set from arrayPaymentMode by position.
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

            @Override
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

    /**
     * Fills arrayCustomer and binds sprCustomer as spinnerBind does, then selects the row's
     * customer by matching IDs.
     */
    private void editspinnerBind(int editPosition) {
        // The placeholder carries ID -1, but the listener maps position 0 to customerId 0, and
        // validation rejects anything at or below 0.
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayCustomer.add(0, customer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Sale)) {
                arrayCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }

        }
        // Writes customerId directly, the same field the list requests read.
        sprCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    // arrayCustomer is indexed the same as the spinner, placeholder included. For
                    // example, position 2 is the second matching customer.
                    customerId = arrayCustomer.get(position).getID();
                } else {
                    customerId = 0;

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // An ArrayAdapter would show each Customer's toString(). getView and getDropDownView
        // replace that with the customer's name and grey out the placeholder row.
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Customer>(getActivity(), R.layout.spinner_row, arrayCustomer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCustomer.get(position).getName());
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
                ((TextView) v).setText(arrayCustomer.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprCustomer.setAdapter(spinnerAdapter);

        // If the row's customer is not among the listed customers, no selection is made, and
        // customerId keeps its previous value until the spinner fires.
        for (int i = 0; i < arrayCustomer.size(); i++) {
            if (arrayCustomer.get(i).getID() == adapter.getArray().get(editPosition).getCustomerID()) {
                sprCustomer.setSelection(i);
            }
        }
    }

    /**
     * The scroll listener calls onLoadMore near the end of the list. The next page uses whatever
     * pageIndex, customer, mode and dates are current, so a filtered list keeps loading filtered
     * pages.
     */
    private void initEndlessList() {
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                callCustomerReceiptApi();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        unbinder = ButterKnife.bind(this, view);
        lvSwipe.setOnRefreshListener(this);
        imgPlace.setImageResource(R.drawable.ic_customer_receipt);
        txtPlace.setText("You do not have any Receipt \n Please add your Receipt here");
        initRecyclerView();
        return view;
    }


    /**
     * Requests the next page with the current filters. The request carries pageIndex before the
     * increment, so sending page 1 leaves pageIndex at 2, and the callback takes 2 to mean a
     * first-page reply. Offline, it only shows the no-internet dialog, and pageIndex stays
     * unchanged.
     */
    private void callCustomerReceiptApi() {

        if (Utils.isInternetConnected(getActivity())) {
            // The spinner is shown here and hidden by dismissSwipe in both callback paths.
            lvSwipe.setRefreshing(true);
            CustomerReceiptRequest request = new CustomerReceiptRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setCustomerID(customerId);
            request.setPayMode(paymentMode);
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setPageNo(pageIndex);
            // Advanced before the reply arrives, so two quick scroll triggers ask for consecutive
            // pages rather than the same one twice.
            pageIndex++;
            requestAPI.postCustomerReceiptRequest(request).enqueue(customerReceiptResponseCallback);
        } else {
            showNoInternetDialog();
        }

    }

    /**
     * Filter variant with its own callback. It sends pageIndex without advancing it, so the
     * callback can treat 1 as the first page and advance only once rows actually arrive; an empty
     * reply therefore leaves pageIndex and the shown rows as they were.
     */
    private void callFCustomerReceiptApi() {

        if (Utils.isInternetConnected(getActivity())) {
            lvSwipe.setRefreshing(true);
            CustomerReceiptRequest request = new CustomerReceiptRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setCustomerID(customerId);
            request.setPayMode(paymentMode);
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setPageNo(pageIndex);
            requestAPI.postCustomerReceiptRequest(request).enqueue(customerFReceiptResponseCallback);
        } else {
            showNoInternetDialog();
        }

    }


    /**
     * Handles replies to callCustomerReceiptApi. An empty page, or a return code other than "1",
     * changes no rows, so scrolling past the end adds nothing. An HTTP error is only logged, and
     * the placeholder is not refreshed.
     */
    private Callback<CustomerReceiptResponse> customerReceiptResponseCallback = whileShown(new Callback<CustomerReceiptResponse>() {
        @Override
        public void onResponse(Call<CustomerReceiptResponse> call, Response<CustomerReceiptResponse> response) {
            dismissSwipe();

            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    // Rows are cleared only for page 1 (callCustomerReceiptApi has already
                    // advanced pageIndex to 2), so later pages are appended to what is already
                    // shown.
                    if (response.body().getData().size() != 0) {
                        if (pageIndex == 2) {
                            arrayCustReceipt.clear();
                            adapter.mItemManger.closeAllItems();
                            adapter.clear();
                        }
                        if (scrollListener.getLoaded()) {

                            scrollListener.setLoaded();
                        }
                        arrayCustReceipt = response.body().getData();
                        adapter.addAll(arrayCustReceipt);
                        // Shows the reply's ReturnValue after each non-empty page, replacing the
                        // previous figure rather than adding to it.
                        txtTotal.setText(" " + response.body().getReturnValue());
                    }
                }
                // Runs for any successful HTTP reply. After reCustomerReceiptApi has emptied the
                // adapter, an empty reply leaves it empty, and the placeholder replaces the list.
                refreshPlaceHolder();
            } else {
                log.LOGE("Code: " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<CustomerReceiptResponse> call, Throwable t) {
            dismissSwipe();
            showToast(t.toString(), true);
            t.printStackTrace();
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        reCustomerReceiptApi();
    }


    // dialog for add Customer Receipt
    public void addDialog() {
        // Each call inflates a fresh view and repoints the shared view fields at it. onClick and
        // validation then act on the most recently opened add/edit dialog.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_customer_dialog, null);
        dialog = new AlertDialog.Builder(getActivity())
                .setView(v).create();

        Button btnCancel, btnAdd;
        btnCancel = v.findViewById(R.id.btnCancel);
        btnAdd = v.findViewById(R.id.btnAdd);
        txtDate = v.findViewById(R.id.txtDate);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprCustomer = v.findViewById(R.id.sprCustomer);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        edAmount = v.findViewById(R.id.edAmount);
        lvCheque = v.findViewById(R.id.lvCheque);
        edRemark = v.findViewById(R.id.edRemark);
        // Clearing strEditDate and strEditChequeDate makes both pickers open on today instead of
        // on a previously edited row's dates.
        strCheqDate = strCheqNo = strEditDate = strEditChequeDate = "";
        txtCheqDate.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // ID 0 is sent for a new receipt; editDialog puts a row's ID here instead.
        intPaymentId = 0;
        arrayCustomer.clear();
        spinnerBind();
        paymentSpinnerBind();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Builds arrayCustomer as the placeholder followed by each login customer whose user type
     * equals Constants.Customer_Sale, ignoring case, then binds it to sprCustomer. The caller must
     * clear arrayCustomer first, because this method only appends.
     */
    private void spinnerBind() {
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayCustomer.add(0, customer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Sale)) {
                arrayCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }

        }
        // Position 0 is the placeholder and sets customerId to 0, which validation rejects. A new
        // receipt therefore needs a real customer picked before it can be saved.
        sprCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    customerId = arrayCustomer.get(position).getID();
                } else {
                    customerId = 0;

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Customer>(getActivity(), R.layout.spinner_row, arrayCustomer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCustomer.get(position).getName());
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
                ((TextView) v).setText(arrayCustomer.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprCustomer.setAdapter(spinnerAdapter);
    }


    /**
     * Fills the shared mode list and binds sprPaymentMode for a new receipt. It preselects
     * position 1, so cash is the default and the listener hides the cheque fields.
     */
    private void paymentSpinnerBind() {

        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);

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
                } else {
                    paymentMode = "all";
                }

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

            @Override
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
        sprPaymentMode.setSelection(1);

    }


    @OnClick(R.id.flotiAdd)
    public void onViewClicked() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                addDialog();
            }
        } else {
            addDialog();
        }
    }

    /**
     * Reloads page 1 with the date filter cleared, but only while the tab is visible. A reload is
     * skipped while the add/edit dialog or the filter dialog is on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isresume) {
            // Both the add/edit dialog and the filter dialog are checked.
            if (dialog != null) {
                if (!dialog.isShowing() && (filterDialog == null || !filterDialog.isShowing())) {
                    // Clearing the dates and setting pageIndex to 1 makes the reply replace the
                    // list. customerId and paymentMode are kept, so a customer or mode picked
                    // earlier is still sent.
                    strFFromDate = strFToDate = "";
                    pageIndex = 1;
                    callCustomerReceiptApi();
                }
            } else if (filterDialog != null) {
                if (!filterDialog.isShowing()) {
                    strFFromDate = strFToDate = "";
                    pageIndex = 1;
                    callCustomerReceiptApi();
                }
            } else {
                // Neither dialog exists yet, as on a first resume, so the list loads straight
                // away.
                strFFromDate = strFToDate = "";
                pageIndex = 1;
                callCustomerReceiptApi();
            }


        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only the date filter menu shows
        // while this fragment is active.
        menu.clear();
        inflater.inflate(R.menu.date_filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Date:
                FilterDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the filter dialog with a fresh view each time. The date range and both lists are
     * cleared before binding, so the dialog starts empty and a range from an earlier filter is not
     * reused.
     */
    private void FilterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_custreceipt_dialog, null);
        filterDialog = new AlertDialog.Builder(getActivity())
                .setView(v).create();
        Button btnCancel, btnAdd;
        btnCancel = v.findViewById(R.id.btnFCancel);
        btnAdd = v.findViewById(R.id.btnFilter);
        sprFCustomer = v.findViewById(R.id.sprFCustomer);
        sprFMode = v.findViewById(R.id.sprFMode);
        txtFFromDate = v.findViewById(R.id.txtFromDate);
        txtFToDate = v.findViewById(R.id.txtToDate);
        btnAdd.setOnClickListener(this);
        txtFFromDate.setOnClickListener(this);
        txtFToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        strFFromDate = strFToDate = "";
        intPaymentId = 0;
        arrayFCustomer.clear();
        // The add/edit mode spinner uses this same list object; fpaymentSpinnerBind refills it
        // with the same three entries, so its positions keep their meaning.
        arrayPaymentMode.clear();
        fspinnerBind();
        fpaymentSpinnerBind();
        filterDialog.setCancelable(false);
        filterDialog.show();


    }

    /**
     * Same list as spinnerBind, built into arrayFCustomer so the filter spinner doesn't disturb the
     * add/edit spinner's list.
     */
    private void fspinnerBind() {
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayFCustomer.add(0, customer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Sale)) {
                arrayFCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }

        }
        sprFCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    // This writes the same customerId as the add form, so a customer picked here is
                    // also what the list request sends.
                    customerId = arrayFCustomer.get(position).getID();
                } else {
                    customerId = 0;

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fspinnerAdapter = new ArrayAdapter<LoginResponse.Data.Customer>(getActivity(), R.layout.spinner_row, arrayFCustomer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayFCustomer.get(position).getName());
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
                ((TextView) v).setText(arrayFCustomer.get(position).getName());
                return v;
            }
        };
        fspinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprFCustomer.setAdapter(fspinnerAdapter);
    }

    /**
     * Binds the filter's mode spinner to the shared arrayPaymentMode and reuses the
     * sprPaymentModeAdapter field, replacing the add/edit adapter reference. There is no cheque
     * section in this dialog, so the listener only sets paymentMode.
     */
    private void fpaymentSpinnerBind() {

        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);

        sprFMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    if (position == 1) {
                        paymentMode = Constants.cash;

                    } else {
                        paymentMode = Constants.cheque;

                    }
                } else {
                    paymentMode = "all";
                }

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

            @Override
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
        sprFMode.setAdapter(sprPaymentModeAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtDate:
                selectDate();
                break;
            case R.id.txtChequeDate:
                selectCheqDate();
                break;
            case R.id.btnCancel:
                dialog.cancel();
                // The dialog's spinners share these with the list requests; cancelling leaves
                // them as an unfiltered list has them.
                customerId = 0;
                paymentMode = "all";
                break;
            case R.id.btnAdd:
                addCustReceipt();
                break;
            case R.id.btnFCancel:
                // Cancelling the filter keeps whatever customerId, paymentMode and dates its
                // controls have already written, so later page loads still send them.
                filterDialog.cancel();
                break;
            case R.id.txtFromDate:
                selectFromDate();
                break;
            case R.id.txtToDate:
                selectToDate();
                break;
            // Starts a filtered first page; pageIndex 1 tells customerFReceiptResponseCallback to
            // replace the rows.
            case R.id.btnFilter:
                pageIndex = 1;
                callFCustomerReceiptApi();
                break;

        }
    }

    /**
     * Validates first, then sends the add/edit request built from the values validation just
     * captured. The swipe spinner is turned on after queuing and turned off by the callback.
     */
    private void addCustReceipt() {
        if (Utils.isInternetConnected(getActivity())) {
            if (addCustRecValidation()) {
                AddCustomerPaymentRequest request = new AddCustomerPaymentRequest();
                request.setAPIKey(Constants.API_KEY);
                request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                request.setPaymentReceiptID(intPaymentId);
                request.setCustomerID(customerId);
                request.setDealerID(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setReceiptDate(strDate);
                request.setPayMode(paymentMode);
                request.setChequeNo(strCheqNo);
                request.setChequeDate(strCheqDate);
                request.setTotalReceiptAmt(intAmount);
                request.setReceiptRemark(strRemark);
                requestAPI.postAddDealerCustPayment(request).enqueue(AddCustPaymentCallback);
                lvSwipe.setRefreshing(true);
            }
        } else {
            showNoInternetDialog();
        }
    }


    /**
     * Reply to a save. The add/edit dialog is dismissed whatever the return code, and only code
     * "1" shows the server's message and reloads page 1 with filters cleared. onFailure leaves the
     * dialog open and shows the error text.
     */
    Callback<CommanResponse> AddCustPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (response.body().getReturnCode().equals("1")) {
                showToast(response.body().getReturnMsg(), true);
                reCustomerReceiptApi();
            }


        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }));

    /**
     * Copies the dialog's views into strDate, strRemark, strCheqDate, strCheqNo and intAmount,
     * then checks in order: customer, receipt date, payment mode, amount present, amount above 0.
     * The first failure shows a toast and returns false. Example: amount "250" with a customer,
     * date and mode set passes; "0" fails as an invalid amount.
     */
    private boolean addCustRecValidation() {
        boolean isvalidation = true;
        strDate = txtDate.getText().toString().trim();
        strRemark = edRemark.getText().toString().trim();
        strCheqDate = txtCheqDate.getText().toString().trim();
        strCheqNo = edCheqNo.getText().toString();
        // intAmount is parsed only when text is present. An empty field keeps the old value, but
        // the empty-amount check below catches it.
        if (!edAmount.getText().toString().trim().equals("")) {
            intAmount = Integer.parseInt(edAmount.getText().toString().trim());
        }
        // A customerId of 0 means the placeholder is selected, or no customer spinner has fired
        // yet.
        if (customerId <= 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Customer", Toast.LENGTH_SHORT).show();
        } else if (strDate.isEmpty()) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Receipt Date", Toast.LENGTH_SHORT).show();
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
            strCheqNo = "";
            isvalidation = true;
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqDate.isEmpty()) {
            strCheqDate = "";
            isvalidation = true;
        }
        // Runs after the checks even when they failed. When the mode equals "cash", ignoring case,
        // the cheque values read from the views are blanked, so empty strings are sent.
        if (paymentMode.equalsIgnoreCase("cash")) {
            strCheqDate = "";
            strCheqNo = "";
        }
        return isvalidation;

    }

    /**
     * Turns the refresh spinner off only if it is on. Each callback in this class calls it first,
     * in both onResponse and onFailure.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    /**
     * Full reset before reloading: customerId, paymentMode, the filter dates and the edit dates go
     * back to their empty values. The total shows 0, and the adapter and arrayCustReceipt are
     * emptied, so the page 1 reply starts from nothing.
     */
    private void reCustomerReceiptApi() {
        customerId = 0;
        pageIndex = 1;
        strFToDate = strFFromDate = strEditDate = strEditChequeDate = "";
        paymentMode = "all";
        txtTotal.setText(" 0");
        adapter.clear();
        adapter.closeAllItems();
        arrayCustReceipt.clear();
        callCustomerReceiptApi();
    }

    /**
     * Same handling as the inline delete callback, but without removing the row locally;
     * reCustomerReceiptApi empties and reloads the list anyway.
     */
    Callback<CommanResponse> deleteDealerCustPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                reCustomerReceiptApi();
            }
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * Reply to a filtered request. A non-empty page closes the filter dialog, replaces the rows
     * when pageIndex is 1 and advances pageIndex; an empty page shows "No Data Found" and keeps
     * the dialog open over the old rows. Example: Filter sends page 1, the reply has rows,
     * pageIndex becomes 2, and the next scroll loads page 2 through callCustomerReceiptApi with
     * the same filters.
     */
    private Callback<CustomerReceiptResponse> customerFReceiptResponseCallback = whileShown(new Callback<CustomerReceiptResponse>() {
        @Override
        public void onResponse(Call<CustomerReceiptResponse> call, Response<CustomerReceiptResponse> response) {
            dismissSwipe();

            if (response.isSuccessful()) {
                if (response.body().getReturnCode().equals("1")) {
                    if (response.body().getData().size() != 0) {
                        if (filterDialog.isShowing()) {
                            filterDialog.cancel();
                        }
                        if (pageIndex == 1) {
                            arrayCustReceipt.clear();
                            adapter.mItemManger.closeAllItems();
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // pageIndex advances here, since callFCustomerReceiptApi doesn't
                        // advance it itself.
                        pageIndex++;
                        if (scrollListener.getLoaded()) {
                            arrayCustReceipt = response.body().getData();
                            adapter.addAll(arrayCustReceipt);
                            scrollListener.setLoaded();
                        } else {
                            arrayCustReceipt = response.body().getData();
                            adapter.addAll(arrayCustReceipt);
                        }

                        txtTotal.setText(" " + response.body().getReturnValue());
                    } else {
                        showToast("No Data Found", true);
                    }
                }
                refreshPlaceHolder();
            } else {
                log.LOGE("Code: " + response.code() + " Message: " + response.message());
            }
        }

        @Override
        public void onFailure(Call<CustomerReceiptResponse> call, Throwable t) {
            dismissSwipe();
            t.printStackTrace();
            // A network failure is only logged, and the filter dialog stays open.
            log.LOGE("Failure Response");
        }
    });

    /**
     * Shows llPlaceHolder and hides lvSwipe when adapter.checkSize() is true, and does the reverse
     * otherwise. Both list callbacks call it after a successful HTTP reply.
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

    /**
     * Picks the filter's start date, opening on today. The chosen day is stored as dd/MM/yyyy in
     * both txtFFromDate and strFFromDate. If no end date is set yet, the same day is copied into
     * it, making a one-day range.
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


                        // DatePicker months are 0-based, hence the +1. The string is not
                        // zero-padded, which the yyyy-MM-dd parse accepts: picking day 5 with
                        // monthOfYear 2 builds year-3-5 and formats as 05/03/year.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        try {

                            Date newDate = sdf.parse(date);
                            sdf = new SimpleDateFormat("dd/MM/yyyy");
                            String dates = sdf.format(newDate);
                            txtFFromDate.setText(dates);
                            strFFromDate = dates;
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
     * Picks the filter's end date. It opens on the chosen from date when there is one, parsed back
     * from its dd/MM/yyyy text, and otherwise on today.
     */
    private void selectToDate() {
        int day, month, year;
        if (!strFFromDate.isEmpty()) {
            String[] separated = strFFromDate.split("/");
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]);
            year = Integer.valueOf(separated[2]);
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            month = month + 1;//1-based month, like the parsed from date
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {

                    Date newDate = sdf.parse(date);
                    sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf.format(newDate);
                    txtFToDate.setText(dates);
                    strFToDate = dates;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        };

        // Both branches hold a 1-based month, so subtracting 1 gives the picker's 0-based index. A
        // from date whose month part is 03 opens the picker at index 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
        datePickerDialog.show();

    }

    /**
     * Receipt date picker for the add/edit dialog. In edit mode, strEditDate holds the row's date,
     * split on "/" into day, month and year, and the picker opens there; otherwise it opens on
     * today. Either way, the chosen day goes to txtDate and strDate as dd/MM/yyyy.
     */
    private void selectDate() {
        if (strEditDate != null && !strEditDate.isEmpty()) {
            String[] separated = strEditDate.split("/");
            int day, month, year;
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]);
            year = Integer.valueOf(separated[2]);
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {

                        Date newDate = sdf.parse(date);
                        sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String dates = sdf.format(newDate);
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


                            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            try {

                                Date newDate = sdf.parse(date);
                                sdf = new SimpleDateFormat("dd/MM/yyyy");
                                String dates = sdf.format(newDate);
                                txtDate.setText(dates);
                                strDate = dates;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }


    }

    /**
     * Cheque date picker, built like selectDate but seeded from strEditChequeDate and writing to
     * txtCheqDate and strCheqDate.
     */
    private void selectCheqDate() {

        if (strEditChequeDate != null && !strEditChequeDate.isEmpty()) {
            String[] separated = strEditChequeDate.split("/");
            int day, month, year;
            day = Integer.valueOf(separated[0]);
            month = Integer.valueOf(separated[1]);
            year = Integer.valueOf(separated[2]);
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    try {

                        Date newDate = sdf.parse(date);
                        sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String dates = sdf.format(newDate);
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


                            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            try {

                                Date newDate = sdf.parse(date);
                                sdf = new SimpleDateFormat("dd/MM/yyyy");
                                String dates = sdf.format(newDate);
                                txtCheqDate.setText(dates);
                                strCheqDate = dates;
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }


    }
}
