/*
 * Lists, adds, edits, deletes and filters purchase-party payment records for the logged-in user,
 * talking to the server through requestAPI and showing the rows in a swipe-refreshable, endlessly
 * scrolling RecyclerView. Page requests go out from getPurchasePartyList or getFilterPurchaseParty
 * and land in one of two Retrofit callbacks. Those callbacks clear the adapter when a first page
 * returns, append otherwise, and show the total from the response's return value. Add, edit and
 * filter each open an AlertDialog whose spinners and date pickers write into shared fields such as
 * customerId, paymentMode and the date strings, and a single onClick dispatches their buttons. The
 * same fields feed later list requests, so reCallPurchasePartyList resets them before reloading
 * from page one.
 */
package com.talvavel.krushiindia.activity.admin;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import com.daimajia.swipe.util.Attributes;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.adapter.PurchasePartyListAdapter;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.CommanResponse;
import com.talvavel.krushiindia.pojo.PurchaseParty.AddPartyPaymentRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.DeletePartyPaymentRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.GetPurchasePartyPaymentRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.GetPurchasePartyPaymentResponse;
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
 * Acts as the swipe layout's refresh listener and as the click listener for every button and date
 * field in its three dialogs.
 */
public class PurchasePartyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    DTextView txtTitle;
    @BindView(R.id.txtAmount)
    DTextView txtAmount;
    @BindView(R.id.rvParty)
    RecyclerView rvParty;
    @BindView(R.id.flotiAdd)
    FloatingActionButton flotiAdd;
    PurchasePartyListAdapter adapter;
    /**
     * sprFCustomer and sprFAdmin are bound in filterDialog to the layout's sprFExpenseBy and
     * sprFCategory views.
     */
    Spinner sprCustomer, sprFAdmin, sprFCustomer;
    /**
     * Filter dates in dd/MM/yyyy, or empty when unset; both are sent with every list and filter
     * request.
     */
    String strFFromDate;
    String strFToDate;
    /**
     * Receipt date in dd/MM/yyyy, set by the date picker and reread from txtDate during
     * validation.
     */
    String strDate;
    Spinner sprPaymentMode, sprFPaymentMode;
    TextView txtCheqDate, txtFFromDate, txtFToDate, txtDate;
    LinearLayout lvCheque;
    EditText edCheqNo, edAmount, edRemark;
    String strCheqNo;
    String strCheqDate;
    String strRemark;
    /**
     * Parsed receipt amount; it keeps its last value when the amount field is empty, a case that
     * validation rejects on its own.
     */
    int intAmount;
    /**
     * Id of the record being edited, 0 when the dialog adds a new one; addPurchaseParty sends it
     * as AdminTransID.
     */
    int intAdminTransId;
    /**
     * dialog is reused for both add and edit, and the add callback dismisses whichever one is
     * showing.
     */
    AlertDialog dialog, filterDialog;
    /**
     * Number of the next page to request; each list request sends it and then increments it, so a
     * callback sees 2 right after page 1 was requested.
     */
    int pageIndex = 1;
    /**
     * Purchase-party id chosen in whichever dialog last set it, 0 for none; it is both the
     * add/edit target and the list filter.
     */
    int customerId = 0;
    /**
     * UID sent by filter requests; the admin spinner sets it to the chosen dealer's id or, on the
     * placeholder row, to the user's own UID.
     */
    int adminId = 0;
    /**
     * Shared by the add, edit and filter customer spinners; each bind starts from a cleared list
     * and puts a placeholder with id -1 at index 0.
     */
    ArrayList<LoginResponse.Data.Customer> arrayCustomer = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Customer> spinnerAdapter;
    ArrayList<LoginResponse.Data.Dealer> arrayDealerAdmin = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Dealer> spinnerAdapterAdmin;
    /**
     * Shared by all three payment spinners and rebuilt by each bind, with cash at index 1 and
     * cheque at index 2.
     */
    ArrayList<String> arrayPaymentMode = new ArrayList<>();
    ArrayAdapter<String> sprPaymentModeAdapter;
    @BindView(R.id.llPlaceHolder)
    LinearLayout llPlaceHolder;
    @BindView(R.id.imgPlace)
    ImageView imgPlace;
    @BindView(R.id.txtPlace)
    DTextView txtPlace;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewLoadMoreScroll scrollListener;

    /**
     * Today's date, used to open the pickers that have no earlier value to start from.
     */
    int mYear, mMonth, mDay;
    Date newDateFrom;

    /**
     * Replaced by each page response's data, so it holds only the latest page while the adapter
     * holds every row shown.
     */
    List<GetPurchasePartyPaymentResponse.Data> arrayPurchseParty = new ArrayList<>();
    /**
     * Handles plain list pages. A body with return code "1" and at least one row is appended to
     * the adapter, and the total label takes the response's return value; any other body leaves
     * the list as it was. The placeholder is refreshed after each response.
     */
    Callback<GetPurchasePartyPaymentResponse> getPurchasePartyCallback = RetrofitClient.failOnHttpError(new Callback<GetPurchasePartyPaymentResponse>() {
        @Override
        public void onResponse(Call<GetPurchasePartyPaymentResponse> call, Response<GetPurchasePartyPaymentResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1") && response.body().getData().size() != 0) {
                // pageIndex is already incremented, so 2 means the first page came back
                if (pageIndex == 2) {
                    arrayPurchseParty.clear();
                    adapter.notifyDataSetChanged();
                }
                if (scrollListener.getLoaded()) {
                    scrollListener.setLoaded();
                }
                // Only this page's rows are kept here; rows from earlier pages stay in the adapter
                // through addAll.
                arrayPurchseParty = response.body().getData();
                adapter.addAll(arrayPurchseParty);
                txtAmount.setText(" ₹ " + response.body().getReturnValue());
            }
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetPurchasePartyPaymentResponse> call, Throwable t) {
            // A failed call shows the throwable's message and leaves the list, total and
            // placeholder untouched.
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });
    /**
     * Handles filter results. Unlike the list callback, it closes the filter dialog only when rows
     * come back. An empty page with return code "1" shows No Data Found and leaves both the dialog
     * and the current list in place. A first page clears the adapter through adapter.clear.
     */
    Callback<GetPurchasePartyPaymentResponse> getFPurchasePartyCallback = RetrofitClient.failOnHttpError(new Callback<GetPurchasePartyPaymentResponse>() {
        @Override
        public void onResponse(Call<GetPurchasePartyPaymentResponse> call, Response<GetPurchasePartyPaymentResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                if (response.body().getData().size() != 0) {
                    if (filterDialog.isShowing()) {
                        filterDialog.cancel();
                    }
                    // pageIndex is 2 here after btnFilter set it to 1 and getFilterPurchaseParty
                    // advanced it, so filtered rows replace the old list instead of being
                    // appended.
                    if (pageIndex == 2) {
                        arrayPurchseParty.clear();
                        adapter.clear();
                    }
                    if (scrollListener.getLoaded()) {
                        scrollListener.setLoaded();
                    }
                    arrayPurchseParty = response.body().getData();
                    adapter.addAll(arrayPurchseParty);
                    txtAmount.setText(" ₹ " + response.body().getReturnValue());
                } else {
                    showToast("No Data Found", false);
                }
            }
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetPurchasePartyPaymentResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });
    /**
     * Mode sent with list and add requests: "all", Constants.cash or Constants.cheque, as written
     * by whichever payment spinner fired last.
     */
    private String paymentMode = "all";
    /**
     * On return code "1" it reloads from page one, so the list and total are rebuilt from the
     * server after the row was already removed on screen.
     */
    Callback<CommanResponse> deletePartyPaymentCallback = RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                reCallPurchasePartyList();
            }
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });
    /**
     * Serves both add and edit, since both dialogs submit through addPurchaseParty.
     */
    Callback<CommanResponse> getAddPurchasePartyCallback = RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            // The add/edit dialog closes on any reply with a body; an HTTP error leaves it open.
            // The list is reloaded only when the return code is "1".
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (response.body().getReturnCode().equals("1")) {
                reCallPurchasePartyList();
            }
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });
    /**
     * Receipt and cheque dates of the row being edited, in dd/MM/yyyy; when set, selectDate and
     * selectCheqDate open their pickers on them instead of today.
     */
    String strEditDate;
    String strEditChequeDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_party);
        ButterKnife.bind(this);
        showToolBar(true, " Purchase Party Payment ");
        lvSwipe.setOnRefreshListener(this);
        imgPlace.setImageResource(R.drawable.ic_expense);
        txtPlace.setText("You do not have any Payment \n Please add your Payment here");
        initRecyclerView();
        // The filter dates must be non-null before the first request goes out and before
        // selectFromDate or selectToDate calls isEmpty on them.
        strFToDate = "";
        strFFromDate = "";
        getPurchasePartyList();
        // Only the main account gets the add button
        if (Utils.getLoginDetail(getActivity()).getData().getUserFullName().replace(" ", "").equalsIgnoreCase("krushiindia")) {
            flotiAdd.setVisibility(View.VISIBLE);
        } else {
            flotiAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the list with a linear layout and an adapter in single-swipe mode. It adds edit and
     * delete handlers that check connectivity first, then the load-more listener, which relies on
     * mLayoutManager being created here.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvParty.setLayoutManager(mLayoutManager);
        adapter = new PurchasePartyListAdapter(getActivity());
        rvParty.setAdapter(adapter);
        adapter.setMode(Attributes.Mode.Single);
        adapter.setEventListener(new PurchasePartyListAdapter.EventListener() {
            @Override
            public void onEdit(int position) {
                if (Utils.isInternetConnected(getActivity())) {
                    editDialog(position);
                } else {
                    showNoInternetDialog();
                }
            }

            @Override
            public void onDelete(int position) {
                if (Utils.isInternetConnected(getActivity())) {
                    // The confirm dialog cannot be dismissed by back or an outside touch, so the
                    // user must choose Delete or the cancel button.
                    AlertDialog confirmdialog = new AlertDialog
                            .Builder(getActivity())
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    DeletePartyPaymentRequest request = new DeletePartyPaymentRequest();
                                    request.setAPIKey(Constants.API_KEY);
                                    request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                                    request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
                                    // The row's id is read before removeAt below; in the other
                                    // order the request would carry the id of the row that slides
                                    // into this position.
                                    request.setAdminTransID(adapter.getArray().get(position).getAdminTransID());
                                    requestAPI.postDeletePartyPayment(request).enqueue(deletePartyPaymentCallback);
                                    // The row leaves the screen at once; on success the delete
                                    // callback reloads from page one, and on failure the row stays
                                    // hidden until the next refresh.
                                    arrayPurchseParty.remove(adapter.getArray().get(position));
                                    adapter.removeAt(position);
                                    adapter.notifyDataSetChanged();
                                    lvSwipe.setRefreshing(true);
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.calcel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            dialog.dismiss();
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
     * Each time the scroll listener asks for more rows, getPurchasePartyList requests the next
     * page. It uses the current date, mode and customer fields but the logged-in UID rather than
     * adminId, and its results go to the plain list callback.
     */
    private void initEndlessList() {
        // The cast holds because initRecyclerView creates a LinearLayoutManager just before
        // calling this.
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPurchasePartyList();
            }
        });
        rvParty.addOnScrollListener(scrollListener);
    }

    /**
     * Stops the refresh spinner; every onResponse and onFailure in this class calls it, ending the
     * spinner that each request turned on.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    /**
     * Shows the empty-state placeholder in place of the swipe layout when adapter.checkSize()
     * returns true, and the list otherwise.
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

    @OnClick(R.id.flotiAdd)
    public void onViewClicked() {
        addDialog();
    }

    /**
     * A pull-to-refresh drops every filter and reloads from page one.
     */
    @Override
    public void onRefresh() {
        reCallPurchasePartyList();
    }

    /**
     * Puts the shared filter and edit fields back in their unfiltered state, zeroes the total
     * label and empties the adapter before requesting page 1, so the callback sees pageIndex 2 and
     * treats the reply as a first page. adminId is left as it is, since only filter requests send
     * it.
     */
    private void reCallPurchasePartyList() {
        customerId = 0;
        pageIndex = 1;
        strFToDate = "";
        strFFromDate = "";
        strEditDate = "";
        strEditChequeDate = "";
        paymentMode = "all";
        txtAmount.setText(" ₹ " + "0");
        adapter.clear();
        adapter.closeAllItems();
        arrayPurchseParty.clear();
        getPurchasePartyList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.date_filter_menu, menu);
        menu.findItem(R.id.Date);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The Date menu item opens the filter dialog; every item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Date:
                filterDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the buttons and date fields of all three dialogs by view id. The add and edit
     * dialogs share btnAdd, btnCancel, txtDate and txtChequeDate ids, so the handler works on
     * whichever dialog was opened last through the views that dialog stored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                addPurchaseParty();
                break;
            case R.id.btnCancel:
                dialog.cancel();
                // The dialog's spinners share these with the list requests; cancelling leaves
                // them as an unfiltered list has them.
                customerId = 0;
                paymentMode = "all";
                break;
            case R.id.btnFCancel:
                // Cancelling the filter dialog keeps customerId and paymentMode as its spinners
                // set them, so later load-more requests still carry them.
                filterDialog.cancel();
                break;
            case R.id.btnFilter:
                // Restarting at page 1 makes the filter callback replace the list instead of
                // appending to it.
                pageIndex = 1;
                getFilterPurchaseParty();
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
            default:
                break;
        }
    }

    /**
     * Builds a new add dialog each time and stores its views in the shared fields that validation
     * and the date pickers read.
     */
    public void addDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_purchaseparty_payment_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        txtDate = v.findViewById(R.id.txtDate);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprCustomer = v.findViewById(R.id.sprCustomer);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        edAmount = v.findViewById(R.id.edAmount);
        lvCheque = v.findViewById(R.id.lvCheque);
        edRemark = v.findViewById(R.id.edRemark);
        txtCheqDate.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Non-cancelable, so the dialog closes only through btnCancel or the add callback.
        dialog.setCancelable(false);
        dialog.show();
        // 0 marks the submission as a new record, and emptying the edit dates makes both pickers
        // open on today.
        intAdminTransId = 0;
        arrayCustomer.clear();
        strCheqNo = "";
        strCheqDate = "";
        strEditDate = "";
        strEditChequeDate = "";
        spinnerBind();
        paymentSpinnerBind();
    }

    /**
     * Fills the customer spinner with a placeholder at index 0 (id -1), followed by the login's
     * customers whose user type matches Constants.Customer_Purchase, ignoring case. Picking the
     * placeholder stores 0, which validation rejects, and any other row stores that customer's id.
     * With two matching customers the list has three rows, and position 2 stores the second
     * matching customer's id.
     */
    private void spinnerBind() {
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayCustomer.add(0, customer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Purchase)) {
                arrayCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }
        }
        sprCustomer.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    customerId = arrayCustomer.get(position).getID();
                } else {
                    customerId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // getView and getDropDownView set each row's text from getName, because ArrayAdapter would
        // otherwise show the object's toString, and they grey out the placeholder row.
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
     * Rows are placeholder, cash and cheque at indexes 0, 1 and 2. Cash empties the cheque strings
     * and hides the cheque section, and cheque shows that section. The placeholder sets
     * paymentMode back to "all", and validation refuses it by its position.
     */
    private void paymentSpinnerBind() {
        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);
        sprPaymentMode.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        // New entries start on cash, so the cheque section stays hidden unless the user switches
        // to cheque.
        sprPaymentMode.setSelection(1);
    }

    /**
     * Opens the add-style dialog prefilled from the adapter row at editPosition and keeps that
     * row's AdminTransID, so the shared btnAdd path submits it as an update to that record.
     */
    private void editDialog(int editPosition) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_customer_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        txtDate = v.findViewById(R.id.txtDate);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprCustomer = v.findViewById(R.id.sprCustomer);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        lvCheque = v.findViewById(R.id.lvCheque);
        txtDate.setText("" + adapter.getArray().get(editPosition).getReceiptDate());
        // Lets selectDate open its picker on the row's receipt date; the split there needs this
        // value as three slash-separated numbers, day first.
        strEditDate = "" + adapter.getArray().get(editPosition).getReceiptDate();
        txtCheqDate.setText("" + adapter.getArray().get(editPosition).getChequeDate());
        strEditChequeDate = "" + adapter.getArray().get(editPosition).getChequeDate();
        edCheqNo.setText("" + adapter.getArray().get(editPosition).getChequeNo());
        edAmount.setText("" + adapter.getArray().get(editPosition).getReceiptAmt());
        edRemark.setText("" + adapter.getArray().get(editPosition).getReceiptRemark());
        intAdminTransId = adapter.getArray().get(editPosition).getAdminTransID();
        txtCheqDate.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Cleared before editspinnerBind so the placeholder and the customers are added only once.
        arrayCustomer.clear();
        editspinnerBind(editPosition);
        editpaymentSpinnerBind(editPosition);
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Uses the same rows and listener as paymentSpinnerBind, then selects the row whose text
     * equals the record's pay mode, ignoring case. If nothing matches, the spinner stays on the
     * placeholder and validation asks for a payment mode.
     */
    private void editpaymentSpinnerBind(int editPosition) {
        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);
        sprPaymentMode.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        for (int i = 0; i < arrayPaymentMode.size(); i++) {
            if (arrayPaymentMode.get(i).equalsIgnoreCase(adapter.getArray().get(editPosition).getPayMode())) {
                sprPaymentMode.setSelection(i);
            }
        }
    }

    /**
     * Builds the same customer list as spinnerBind, then selects the entry whose id equals the
     * record's PurchasePartyID. With no match the placeholder stays selected, and saving is
     * refused with Select Customer.
     */
    private void editspinnerBind(int editPosition) {
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayCustomer.add(0, customer);
        int i;
        for (i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Purchase)) {
                arrayCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }
        }
        sprCustomer.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    customerId = arrayCustomer.get(position).getID();
                } else {
                    customerId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        for (i = 0; i < arrayCustomer.size(); i++) {
            if (arrayCustomer.get(i).getID() == adapter.getArray().get(editPosition).getPurchasePartyID()) {
                sprCustomer.setSelection(i);
            }
        }
    }

    /**
     * Opens a new filter dialog each time, clearing the filter dates and both spinner lists first
     * so the binds add their placeholder rows once.
     */
    private void filterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_expense_dialog, null);
        filterDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFCustomer = v.findViewById(R.id.sprFExpenseBy);
        sprFAdmin = v.findViewById(R.id.sprFCategory);
        txtFFromDate = v.findViewById(R.id.txtFromDate);
        sprFPaymentMode = v.findViewById(R.id.sprFPaymentMode);
        txtFToDate = v.findViewById(R.id.txtToDate);
        btnAdd.setOnClickListener(this);
        txtFFromDate.setOnClickListener(this);
        txtFToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        strFFromDate = "";
        strFToDate = "";
        intAdminTransId = 0;
        arrayCustomer.clear();
        arrayDealerAdmin.clear();
        filterspinnerBind();
        filterpaymentSpinnerBind();
        filterDialog.setCancelable(false);
        filterDialog.show();
    }

    /**
     * Unlike the add dialog, index 0 here is an explicit All choice mapped to "all", the cheque
     * fields are not touched, and the spinner starts on All.
     */
    private void filterpaymentSpinnerBind() {
        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "All");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);
        sprFPaymentMode.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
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
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        sprFPaymentMode.setAdapter(sprPaymentModeAdapter);
        sprFPaymentMode.setSelection(0);
    }

    /**
     * The customer half matches spinnerBind but writes customerId from the filter spinner; the
     * admin half fills the second spinner below.
     */
    private void filterspinnerBind() {
        LoginResponse.Data.Customer customer = new LoginResponse().new Data().new Customer();
        customer.setID(-1);
        customer.setName("Select Customer");
        arrayCustomer.add(0, customer);
        int i;
        for (i = 0; i < Utils.getLoginDetail(getActivity()).getData().getCustomer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i).getUserType().equalsIgnoreCase(Constants.Customer_Purchase)) {
                arrayCustomer.add(Utils.getLoginDetail(getActivity()).getData().getCustomer().get(i));
            }
        }
        sprFCustomer.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    customerId = arrayCustomer.get(position).getID();
                } else {
                    customerId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
        sprFCustomer.setAdapter(spinnerAdapter);

        // The admin list starts with a placeholder (id -1, type none), then keeps the login's
        // dealers whose user type equals Constants.Admin exactly, with case counted.
        LoginResponse.Data.Dealer admin = new LoginResponse().new Data().new Dealer();
        admin.setID(-1);
        admin.setName("Select Admin");
        admin.setUserType("none");
        arrayDealerAdmin.add(0, admin);
        for (i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Admin)) {
                arrayDealerAdmin.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprFAdmin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position > 0) {
                    adminId = arrayDealerAdmin.get(position).getID();
                } else {
                    // Choosing the placeholder sends the logged-in user's own UID, the same UID
                    // that plain list requests send.
                    adminId = Utils.getLoginDetail(getActivity()).getData().getUID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerAdapterAdmin = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(), R.layout.spinner_row, arrayDealerAdmin) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                if (position == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayDealerAdmin.get(position).getName());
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
                ((TextView) v).setText(arrayDealerAdmin.get(position).getName());
                return v;
            }
        };
        spinnerAdapterAdmin.setDropDownViewResource(R.layout.spinner_row);
        sprFAdmin.setAdapter(spinnerAdapterAdmin);
    }

    /**
     * Opens on today and stores the pick as dd/MM/yyyy. When no to-date is set yet, it copies the
     * pick into the to-date as well, so picking only a from-date gives a one-day range.
     */
    private void selectFromDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        // monthOfYear is zero-based, so it is raised by one before the yyyy-M-d
                        // string is built; day 5 with monthOfYear 2 gives year-3-5, which the
                        // parse accepts and the second format shows as 05/03/year.
                        String date = year + "-" + (++monthOfYear) + "-" + dayOfMonth;

                        try {
                            newDateFrom = sdf.parse(date);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String dates = sdf1.format(newDateFrom);
                            txtFFromDate.setText(dates);
                            strFFromDate = dates;
                            if (strFToDate.isEmpty()) {
                                txtFToDate.setText(dates);
                                strFToDate = dates;
                            }
                        } catch (ParseException e) {
                            // A ParseException is only logged, leaving both the label and the
                            // stored string unchanged.
                            e.printStackTrace();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Opens the picker on strFFromDate, split on slashes as day, month and year. That month is
     * one-based, so it is lowered by one when the picker is built, and 05/03/year opens on day 5
     * of month index 2. Without a from-date it uses today, with the month raised by one so the
     * same lowering still gives today.
     */
    private void selectToDate() {
        Calendar cal = null;
        int day, month, year;
        // Open the picker on the chosen from-date, if any
        if (!strFFromDate.isEmpty()) {
            String[] split = strFFromDate.split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
        } else {
            cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH) + 1;
            day = cal.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                // The picker's month is zero-based, hence the + 1 before parsing; the result is
                // shown and stored as dd/MM/yyyy.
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
     * Opens the picker on the edited row's receipt date when there is one, otherwise on today.
     * Both branches write the pick to txtDate and strDate in dd/MM/yyyy, and validation later
     * reads the date back from txtDate.
     */
    private void selectDate() {
        int day, month, year;
        // strEditDate is null until addDialog, editDialog or reCallPurchasePartyList sets it,
        // hence the null test.
        if (strEditDate != null && !strEditDate.isEmpty()) {
            String[] split = strEditDate.split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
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
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                            String date = year + "-" + (++monthOfYear) + "-" + dayOfMonth;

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
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }

    /**
     * Works like selectDate for the cheque date: it opens on strEditChequeDate when set, otherwise
     * on today, and writes the pick to txtCheqDate and strCheqDate.
     */
    private void selectCheqDate() {
        int day, month, year;
        if (strEditChequeDate != null && !strEditChequeDate.isEmpty()) {
            String[] split = strEditChequeDate.split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);

            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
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

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                            String date = year + "-" + (++monthOfYear) + "-" + dayOfMonth;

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
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }

    /**
     * Requests page pageIndex with the logged-in user's type and UID plus the shared date, mode
     * and customer fields, then advances pageIndex. After reCallPurchasePartyList it sends page 1
     * and leaves pageIndex at 2, and the next load-more sends page 2. When offline nothing is sent
     * and pageIndex does not change.
     */
    private void getPurchasePartyList() {
        if (Utils.isInternetConnected(getActivity())) {
            GetPurchasePartyPaymentRequest request = new GetPurchasePartyPaymentRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setPageNo(pageIndex);
            request.setPayMode(paymentMode);
            request.setCustomerID(customerId);
            pageIndex++;
            // The spinner stays on until the callback calls dismissSwipe.
            requestAPI.postPurchasePartyPayment(request).enqueue(getPurchasePartyCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Builds the same request as getPurchasePartyList, but UID comes from adminId and results go
     * to the filter callback. adminId holds whatever the admin spinner last set, or 0 if that
     * listener has never run.
     */
    private void getFilterPurchaseParty() {
        if (Utils.isInternetConnected(getActivity())) {
            GetPurchasePartyPaymentRequest request = new GetPurchasePartyPaymentRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
            request.setFromDate(strFFromDate);
            request.setToDate(strFToDate);
            request.setUID(adminId);
            request.setPageNo(pageIndex);
            request.setPayMode(paymentMode);
            request.setCustomerID(customerId);
            pageIndex++;
            requestAPI.postPurchasePartyPayment(request).enqueue(getFPurchasePartyCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Sends the values gathered by addPurchasePartyValidation, with the user's UID as both AdminID
     * and EntryBy, and intAdminTransId telling a new record (0) from an edited one. When
     * validation fails nothing is sent, and the dialog stays open after its toast.
     */
    private void addPurchaseParty() {
        if (Utils.isInternetConnected(getActivity())) {
            if (addPurchasePartyValidation()) {
                AddPartyPaymentRequest request = new AddPartyPaymentRequest();
                request.setAPIKey(Constants.API_KEY);
                request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                request.setAdminID(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setAdminTransID(intAdminTransId);
                request.setPurchasePartyID(customerId);
                request.setPayMode(paymentMode);
                request.setChequeNo(strCheqNo);
                request.setChequeDate(strCheqDate);
                request.setReceiptAmt(intAmount);
                request.setReceiptDate(strDate);
                request.setReceiptRemark(strRemark);
                request.setEntryBy(Utils.getLoginDetail(getActivity()).getData().getUID());
                // On success the add callback reloads through reCallPurchasePartyList, which puts
                // pageIndex back to 1.
                pageIndex++;
                requestAPI.postAddPartyPayment(request).enqueue(getAddPurchasePartyCallback);
                lvSwipe.setRefreshing(true);
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Copies the dialog's fields into the shared strings and intAmount, then checks customer,
     * receipt date, payment mode, cheque number and date (only while the cheque section is
     * visible), amount present and amount above zero, in that order, and toasts only the first
     * failure. A cheque entry with a number but no cheque date fails with Select Cheque Date even
     * if the amount is empty too.
     */
    private boolean addPurchasePartyValidation() {
        boolean isvalidation = true;
        strDate = txtDate.getText().toString().trim();
        strRemark = edRemark.getText().toString().trim();
        strCheqDate = txtCheqDate.getText().toString().trim();
        strCheqNo = edCheqNo.getText().toString();
        // parseInt runs before any check, so amount text that is not a whole number within int
        // range, such as 12.5, throws NumberFormatException here.
        if (!(edAmount.getText().toString().trim().equals(""))) {
            intAmount = Integer.parseInt(edAmount.getText().toString().trim());
        }

        if (customerId <= 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Customer", Toast.LENGTH_SHORT).show();
        } else if (strDate.isEmpty()) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Receipt Date", Toast.LENGTH_SHORT).show();
        } else if (sprPaymentMode.getSelectedItemPosition() == 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Payment Mode", Toast.LENGTH_SHORT).show();
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqNo.isEmpty()) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Enter Cheque Number", Toast.LENGTH_SHORT).show();
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqDate.isEmpty()) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Cheque Date", Toast.LENGTH_SHORT).show();
        } else if (edAmount.getText().toString().trim().equals("")) {
            isvalidation = false;
            showToast("Enter Amount", false);
        } else if (intAmount <= 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "InValid Amount", Toast.LENGTH_SHORT).show();
        }
        // Runs whatever the checks found: when paymentMode equals cash ignoring case, the cheque
        // strings are emptied, including ones prefilled from an edited row.
        if (paymentMode.equalsIgnoreCase("cash")) {
            strCheqDate = "";
            strCheqNo = "";
        }
        return isvalidation;
    }

}
