/*
 * Lists distributor payment records that the server returns page by page, and lets the user add,
 * edit, delete and filter them. The main list path runs through reCallGetDealerPayment, which
 * resets the shared filter fields and page counter, clears the adapter and calls
 * getDealerPaymentList. Endless scrolling calls getDealerPaymentList again for later pages, and
 * getDealerPaymentCallback appends the rows of each successful response to the adapter. The filter
 * dialog and the add/edit dialog write into the same fields that list requests read (dealerId,
 * adminId, paymentMode, the date strings, arrayDealer and arrayPaymentMode), so whichever spinner
 * or picker was touched last decides what the next request sends. Add and edit share one dialog
 * layout and one submit path, told apart by adminTransId, and a successful add, edit or delete
 * reloads the list from page 1.
 */
package com.talvavel.krushiindia.fragment.admin;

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
import com.talvavel.krushiindia.adapter.Dealer_AdminListAdapter;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.pojo.CommanResponse;
import com.talvavel.krushiindia.pojo.getDealerPayment.AddDealerPaymentRequest;
import com.talvavel.krushiindia.pojo.getDealerPayment.DeleteDealerPaymentRequest;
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

/**
 * Pull-to-refresh arrives through onRefresh. A single onClick dispatches by view id for the
 * buttons and date fields of both the filter dialog and the add/edit dialog.
 */
public class FragmentDistributorPaymentAdmin extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Only setUserVisibleHint sets this flag. While it is false, onResume skips the reload, so a
     * page that was resumed but never shown sends no request.
     */
    boolean isresume = false;
    @BindView(R.id.rvExpense)
    RecyclerView rvExpense;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.imgPlace)
    ImageView imgPlace;
    @BindView(R.id.flotiAdd)
    FloatingActionButton flotiAdd;
    @BindView(R.id.llPlaceHolder)
    LinearLayout llPlaceHolder;
    @BindView(R.id.txtPlace)
    DTextView txtPlace;
    @BindView(R.id.txtTotal)
    DTextView txtTotal;
    Unbinder unbinder;
    /**
     * A new dialog is built for each add or edit. filterDialog is built once in onCreateView and
     * reused, so its spinner choices and dates stay as they were between openings.
     */
    AlertDialog dialog, filterDialog;
    /**
     * txtDate and txtCheqDate are rebound to the newest add/edit dialog each time one opens.
     * txtFFromDate and txtFToDate always belong to the single filter dialog.
     */
    TextView txtDate, txtCheqDate, txtFFromDate, txtFToDate;
    /**
     * spinnerAdapter is reassigned by whichever dealer spinner was bound last. spinnerAdapterAdmin
     * is only ever bound to the filter dialog's admin spinner.
     */
    ArrayAdapter<LoginResponse.Data.Dealer> spinnerAdapter, spinnerAdapterAdmin;
    ArrayAdapter<String> sprPaymentModeAdapter;
    /**
     * The filter payment spinner and the add/edit payment spinner both wrap this one list. Each
     * binding clears and refills it, so the most recent binding sets the text of the first entry
     * for both spinners.
     */
    ArrayList<String> arrayPaymentMode = new ArrayList<>();
    /**
     * Index 0 always holds a placeholder with ID -1, followed by the login data's entries whose
     * user type is Constants.Distributor. Both the filter dealer spinner and the add/edit dealer
     * spinner show this list, and each binding clears and refills it.
     */
    ArrayList<LoginResponse.Data.Dealer> arrayDealer = new ArrayList<>();
    /**
     * Index 0 holds an admin placeholder with ID -1, followed by the login data's entries whose
     * user type is Constants.Admin. Only the filter dialog uses it.
     */
    ArrayList<LoginResponse.Data.Dealer> arrayDealerAdmin = new ArrayList<>();
    /**
     * Edit and delete read rows from the adapter by position, not from this list.
     */
    List<GetDealerPaymentListResponse.Data> arrayDealerPaymentList = new ArrayList<>();
    LinearLayout lvCheque;
    Spinner sprdealer, sprPaymentMode, sprFDealerBy, sprFAdmin, sprFPaymentMode;
    EditText edCheqNo, edAmount, edRemark;
    /**
     * A dealerId or adminId of 0 means no selection, and list requests send it as no filter.
     * pageIndex is the next page to request and starts at 1. adminTransId is 0 for a new record.
     * intAmount holds the parsed amount field.
     */
    int mDay, mYear, mMonth, dealerId = 0, adminId = 0, pageIndex = 1, adminTransId = 0, intAmount;
    Dealer_AdminListAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewLoadMoreScroll scrollListener;
    /**
     * strDate, strRemark, strCheqNo and strCheqDate are captured by validation for the add
     * request. strFFromDate and strFToDate form the filter range in dd/MM/yyyy. strEditDate and
     * strEditChequeDate only set where the date pickers open.
     */
    String strRemark, strDate, strCheqDate, strCheqNo, strFFromDate, strFToDate, strEditChequeDate, strEditDate;
    /**
     * "all" is the value used for no payment mode. List requests and the add request both send
     * this field, and both payment spinners write it.
     */
    private String paymentMode = "all";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the date filter menu item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_distributor, container, false);
        // Binding must come before any use of lvSwipe, imgPlace, txtPlace or rvExpense in the
        // lines below.
        unbinder = ButterKnife.bind(this, view);
        lvSwipe.setOnRefreshListener(this);
        imgPlace.setImageResource(R.drawable.ic_dealer);
        txtPlace.setText("You do not have any Distributor Payment \n Please add your Distributor Payment here");
        initRecyclerView();
        // The filter dialog is built here, before it is ever shown. Building it fills arrayDealer,
        // arrayDealerAdmin and arrayPaymentMode for the first time.
        FilterDialog();
        return view;
    }

    /**
     * Sets up the list with its swipe adapter and the edit and delete handlers, then attaches
     * endless scrolling. It must run after mLayoutManager is assigned, because initEndlessList
     * casts that field.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvExpense.setLayoutManager(mLayoutManager);
        adapter = new Dealer_AdminListAdapter(getActivity());
        rvExpense.setAdapter(adapter);
        // The swipe library's Single mode lets only one row stay swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
        adapter.setEventListener(new Dealer_AdminListAdapter.EventListener() {
            @Override
            public void onEdit(int position) {
                // The connectivity check runs before the dialog opens, so an offline user gets the
                // no-internet dialog and never sees the edit form.
                if (Utils.isInternetConnected(getActivity())) {
                    editDealerPaymentDialog(position);
                } else {
                    showNoInternetDialog();
                }
            }

            @Override
            public void onDelete(int position) {
                if (Utils.isInternetConnected(getActivity())) {
                    // The dialog cannot be cancelled, so it closes only through Delete or the
                    // cancel button.
                    AlertDialog confirmdialog = new AlertDialog.Builder(getActivity()).setTitle("Confirm Delete").setMessage("Are you sure you want to delete?").setCancelable(false).setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            DeleteDealerPaymentRequest request = new DeleteDealerPaymentRequest();
                            // position is the adapter position captured when delete was tapped,
                            // so the row is read from the adapter, which holds every loaded page.
                            request.setAdminTransID(adapter.getItem(position).getAdminTransID());
                            request.setAPIKey(Constants.API_KEY);
                            request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
                            // On return code "1" the row is removed locally and then the whole
                            // list is fetched again from page 1. Any other code shows the server's
                            // message and leaves the list unchanged.
                            requestAPI.postDeleteDealerPaymentRequest(request).enqueue(whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
                                @Override
                                public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
                                    dismissSwipe();
                                    if (response.body().getReturnCode().equals("1")) {
                                        // reCallGetDealerPayment clears the adapter anyway.
                                        // Removing the row first takes it off the screen while the
                                        // reload is in flight.
                                        adapter.removeAt(position);
                                        adapter.notifyDataSetChanged();
                                        // Sets the refresh spinner before the reload starts.
                                        // dismissSwipe in the list callback turns it off again.
                                        lvSwipe.setRefreshing(true);
                                        reCallGetDealerPayment();
                                        Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<CommanResponse> call, Throwable t) {
                                    dismissSwipe();
                                    Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            })));
                            // The confirmation closes as soon as the request is queued. The
                            // callback handles the result later.
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton(getString(R.string.calcel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create();
                    confirmdialog.show();
                } else {
                    showNoInternetDialog();
                }
            }
        });
        initEndlessList();
    }

    /**
     * Fills a fresh add_dealer_dialog from the adapter row at editposition. Because adminTransId
     * is set, the shared submit path updates this record instead of creating a new one.
     * strEditDate and strEditChequeDate make the date pickers open at the stored dates, which
     * selectDate and selectCheqDate split as day/month/year on "/".
     */
    private void editDealerPaymentDialog(int editposition) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_dealer_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        sprdealer = v.findViewById(R.id.sprdealer);
        txtDate = v.findViewById(R.id.txtDate);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        lvCheque = v.findViewById(R.id.lvCheque);
        // Concatenating with "" turns non-string fields, such as the amount, into text for
        // setText.
        txtDate.setText("" + adapter.getItem(editposition).getReceiptDate());
        strEditDate = "" + adapter.getItem(editposition).getReceiptDate();
        txtCheqDate.setText("" + adapter.getItem(editposition).getChequeDate());
        strEditChequeDate = "" + adapter.getItem(editposition).getChequeDate();
        edCheqNo.setText("" + adapter.getItem(editposition).getChequeNo());
        edAmount.setText("" + adapter.getItem(editposition).getReceiptAmt());
        edRemark.setText(adapter.getItem(editposition).getReceiptRemark());
        // This carries the record's id into addDealerPaymentApi, so the same submit button serves
        // both add and edit. It returns to 0 on cancel and in reCallGetDealerPayment, and stays 0
        // for a fresh addDialog.
        adminTransId = adapter.getItem(editposition).getAdminTransID();
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        txtCheqDate.setOnClickListener(this);
        // The list is cleared first because editspinnerBind appends the placeholder and the
        // distributors again. Without the clear, entries would repeat on every opening.
        arrayDealer.clear();
        // Both binders preselect the row's values. The spinner listeners then set dealerId and
        // paymentMode from those selections, so submitting without changes sends the row's own
        // distributor and mode.
        editspinnerBind(editposition);
        editpaymentSpinnerBind(editposition);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the placeholder-plus-distributors list, wires the listener that maps a position to
     * dealerId, and selects the row's distributor. If no entry matches the row's DealerID, the
     * selection stays on the placeholder, dealerId stays 0, and validation then asks for a
     * distributor.
     */
    private void editspinnerBind(int editposition) {
        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        dealer.setUserType("none");
        // The placeholder's ID of -1 never reaches a request, because the listener maps position 0
        // to dealerId 0.
        arrayDealer.add(0, dealer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprdealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Any other position takes the ID of the entry at
                // that index.
                if (position > 0) {
                    dealerId = arrayDealer.get(position).getID();
                } else {
                    dealerId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The overrides set each row's text from getName instead of the adapter's default text.
        // The placeholder at position 0 is drawn in the secondary text color so it reads as a
        // hint.
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(), R.layout.spinner_row, arrayDealer) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // Both overrides cast the row view to TextView, so R.layout.spinner_row must have
                // a TextView as its root.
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
        sprdealer.setAdapter(spinnerAdapter);

        // The loop does not stop at a match, so if two entries share an ID the later one is
        // selected.
        for (int i = 0; i < arrayDealer.size(); i++) {
            if (arrayDealer.get(i).getID() == adapter.getItem(editposition).getDealerID()) {
                sprdealer.setSelection(i);
            }
        }
    }

    /**
     * Fills the list with the hint at 0, cash at 1 and cheque at 2, wires the mode listener, then
     * selects the entry equal to the row's PayMode ignoring case. A PayMode that matches neither
     * constant leaves the hint selected, and validation rejects that.
     */
    private void editpaymentSpinnerBind(int editPosition) {

        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);
        sprPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing cash blanks the cheque strings and hides the cheque section. Choosing
                // cheque shows the section. Validation reads the section's visibility, so this
                // choice also controls which cheque checks apply.
                if (position > 0) {
                    if (position == 1) {
                        paymentMode = Constants.cash;
                        strCheqNo = "";
                        strCheqDate = "";
                        lvCheque.setVisibility(View.GONE);
                    } else {
                        paymentMode = Constants.cheque;
                        lvCheque.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Index 0 is the hint, and addDealerPaymentValidation rejects it by position.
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

        // Matching ignores case, so a PayMode that differs from the constants only in letter case
        // still selects the right entry.
        for (int i = 0; i < arrayPaymentMode.size(); i++) {
            if (arrayPaymentMode.get(i).equalsIgnoreCase(adapter.getItem(editPosition).getPayMode())) {
                sprPaymentMode.setSelection(i);
            }
        }
    }

    /**
     * When adapter.checkSize() is true, the placeholder image and text replace the refresh layout.
     * Otherwise the list is shown. Both list callbacks call this after every response body they
     * handle.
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
     * When the scroll listener asks for more, getDealerPaymentList sends the current pageIndex
     * with the current filter fields, so scrolling continues whichever query last filled the list.
     */
    private void initEndlessList() {
        // The cast needs mLayoutManager to be the LinearLayoutManager that initRecyclerView
        // creates just before calling this method.
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDealerPaymentList();
            }
        });
        rvExpense.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * When the page becomes visible after it has already resumed, onResume is called again by hand
     * so the list reloads.
     */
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes any items already in the menu, so only the date filter menu shows
        // for this fragment.
        menu.clear();
        inflater.inflate(R.menu.date_filter_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the filter dialog that was prebuilt in onCreateView.
            case R.id.Date:
                bindFilterData();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the filter dialog once and leaves it hidden. Because it cannot be cancelled, only
     * btnFCancel or a filter request that returns rows closes it. All its clicks go through
     * onClick.
     */
    private void FilterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_distribution_dialog, null);
        filterDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFDealerBy = v.findViewById(R.id.sprFDealerBy);
        sprFAdmin = v.findViewById(R.id.sprFAdmin);
        sprFPaymentMode = v.findViewById(R.id.sprFPaymentMode);
        txtFFromDate = v.findViewById(R.id.txtFromDate);
        txtFToDate = v.findViewById(R.id.txtToDate);
        btnAdd.setOnClickListener(this);
        txtFFromDate.setOnClickListener(this);
        txtFToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The range starts empty. selectFromDate fills the to-date too when the to-date is still
        // empty.
        strFFromDate = "";
        strFToDate = "";
        // Both lists are cleared before filterspinnerBind adds the placeholders and entries, so
        // they hold exactly one copy of each.
        arrayDealer.clear();
        arrayDealerAdmin.clear();
        filterspinnerBind();
        filterpaymentSpinnerBind();
        filterDialog.setCancelable(false);
    }

    /**
     * The dialog is shown as it was last left, keeping earlier choices and dates.
     */
    private void bindFilterData() {
        filterDialog.show();
    }

    /**
     * Index 0 here reads "All" and maps to "all". That is the same value reCallGetDealerPayment
     * resets to, so an untouched spinner means no payment filter.
     */
    private void filterpaymentSpinnerBind() {

        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "All");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);
        sprFPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        sprFPaymentMode.setAdapter(sprPaymentModeAdapter);
        // Starts on "All". Its listener then sets paymentMode to "all".
        sprFPaymentMode.setSelection(0);
    }

    /**
     * Binds the distributor spinner from arrayDealer and the admin spinner from arrayDealerAdmin.
     * Each has a placeholder with ID -1 at index 0 that maps to an id of 0, meaning no filter.
     */
    private void filterspinnerBind() {
        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        dealer.setUserType("none");
        arrayDealer.add(0, dealer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprFDealerBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The filter's distributor choice writes the same dealerId that the add/edit
                // dialog and the list requests use.
                if (position > 0) {
                    dealerId = arrayDealer.get(position).getID();
                } else {
                    dealerId = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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

        // The admin placeholder follows the same pattern: ID -1, shown first, mapped to adminId 0
        // by the listener below.
        LoginResponse.Data.Dealer admin = new LoginResponse().new Data().new Dealer();
        admin.setID(-1);
        admin.setName("Select Admin");
        admin.setUserType("none");
        arrayDealerAdmin.add(0, admin);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Admin)) {
                arrayDealerAdmin.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprFAdmin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    adminId = arrayDealerAdmin.get(position).getID();
                } else {
                    adminId = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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

    //CallBack API's
    Callback<GetDealerPaymentListResponse> getDealerPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetDealerPaymentListResponse>() {
        // Handles pages asked for by getDealerPaymentList, both the first load and the
        // endless-scroll pages. getDealerPaymentList has already advanced pageIndex before this
        // response arrives.
        @Override
        public void onResponse(Call<GetDealerPaymentListResponse> call, Response<GetDealerPaymentListResponse> response) {
            dismissSwipe();

            if (response.body().getReturnCode().equals("1")) {
                // A successful response with no rows adds nothing and leaves the total unchanged.
                // The placeholder check below then reflects whatever the adapter already holds.
                if (response.body().getData().size() != 0) {
                    // reCallGetDealerPayment clears the adapter before it requests page 1, so a
                    // fresh load starts from an empty list either way.
                    if (pageIndex == 1) {
                        arrayDealerPaymentList.clear();
                        adapter.mItemManger.closeAllItems();
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // setLoaded is called only when getLoaded returns true, once for each page
                    // that has rows.
                    if (scrollListener.getLoaded()) {
                        scrollListener.setLoaded();
                    }
                    // The field is replaced with this page's rows, while the adapter keeps adding
                    // every page it receives.
                    arrayDealerPaymentList = response.body().getData();
                    adapter.addAll(arrayDealerPaymentList);
                    // The total shown is the ReturnValue of the latest response, with a leading
                    // space. It is not summed across pages.
                    txtTotal.setText(" " + response.body().getReturnValue());
                }
            } else {
                Toast.makeText(getActivity(), response.body().getReturnMsg(), Toast.LENGTH_LONG).show();
            }
            // This runs for every response this callback handles, including a non-"1" return code,
            // so the empty-state view always matches the adapter.
            refreshPlaceHolder();
        }

        @Override
        public void onFailure(Call<GetDealerPaymentListResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    Callback<GetDealerPaymentListResponse> getFilterDealerPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetDealerPaymentListResponse>() {
        // Handles pages asked for by getFilterDealerPaymentList. For example, tapping Filter sets
        // pageIndex to 1 and sends page 1; this callback clears the adapter, adds the rows and
        // raises pageIndex to 2. A later scroll then goes through getDealerPaymentList, which
        // sends page 2 with the same filter fields and raises pageIndex to 3.
        @Override
        public void onResponse(Call<GetDealerPaymentListResponse> call, Response<GetDealerPaymentListResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                if (response.body().getData().size() != 0) {
                    // The dialog closes only when the filter returned rows. Otherwise it stays
                    // open so the user can change the criteria.
                    if (filterDialog.isShowing()) {
                        filterDialog.cancel();
                    }
                    // btnFilter resets pageIndex to 1 just before sending, so a new filter always
                    // replaces the adapter's rows instead of appending to them.
                    if (pageIndex == 1) {
                        adapter.clear();
                        adapter.mItemManger.closeAllItems();
                        arrayDealerPaymentList.clear();
                    }
                    // Unlike getDealerPaymentList, the filter path advances pageIndex here in
                    // the callback rather than when the request is sent.
                    pageIndex++;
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
                    Toast.makeText(getActivity(), response.body().getReturnMsg(), Toast.LENGTH_LONG).show();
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


    /**
     * A pull-to-refresh goes through reCallGetDealerPayment, so it also drops every filter value
     * and starts again from page 1.
     */
    @Override
    public void onRefresh() {
        reCallGetDealerPayment();
    }

    /**
     * Returns the list to its unfiltered first page. It resets the shared filter fields, the edit
     * id and the page counter, blanks the total, clears the adapter and closes any swiped-open
     * row, then sends page 1. It is called from onRefresh, onResume, a successful add or edit, and
     * a successful delete.
     */
    private void reCallGetDealerPayment() {
        dealerId = 0;
        adminId = 0;
        adminTransId = 0;
        pageIndex = 1;
        strFToDate = "";
        strFFromDate = "";
        strEditDate = "";
        paymentMode = "all";
        // The total reads " 0" until a page with rows arrives and getDealerPaymentCallback
        // replaces it.
        txtTotal.setText(" 0");
        adapter.clear();
        adapter.closeAllItems();
        getDealerPaymentList();
    }

    /**
     * Builds a fresh add_dealer_dialog for a new record. Blanking strEditDate and
     * strEditChequeDate makes both date pickers open at today. The dialog cannot be cancelled, so
     * it closes only through btnCancel or a successful submit.
     */
    public void addDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_dealer_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        sprdealer = v.findViewById(R.id.sprdealer);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        lvCheque = v.findViewById(R.id.lvCheque);
        txtDate = v.findViewById(R.id.txtDate);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        // Any dates left over from an earlier edit are cleared here, so they cannot seed the
        // pickers.
        strEditDate = "";
        strEditChequeDate = "";
        strCheqNo = "";
        strCheqDate = "";
        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        txtCheqDate.setOnClickListener(this);
        arrayDealer.clear();
        // spinnerBind leaves the placeholder selected, so dealerId becomes 0 and validation asks
        // for a distributor until one is chosen. paymentSpinnerBind preselects cash.
        spinnerBind();
        paymentSpinnerBind();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the same placeholder-plus-distributors list and listener as editspinnerBind, but
     * selects nothing, so the spinner starts on "Select Distributor".
     */
    private void spinnerBind() {
        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        dealer.setUserType("none");
        arrayDealer.add(0, dealer);
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprdealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    dealerId = arrayDealer.get(position).getID();
                } else {
                    dealerId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The adapter draws the same rows as in the edit binding: the name from getName, with the
        // placeholder in the secondary text color.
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
        sprdealer.setAdapter(spinnerAdapter);
    }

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
                        strCheqNo = "";
                        strCheqDate = "";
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
        // Preselecting index 1 makes cash the default. Its listener then sets paymentMode to cash
        // and hides the cheque section until cheque is chosen.
        sprPaymentMode.setSelection(1);
    }

    /**
     * Opens the add dialog from the floating button. The check stops a second dialog from stacking
     * over one that is still showing; dialog is null until the first add or edit.
     */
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
     * A single dispatcher serves both dialogs, because every button and date field in them
     * registers this fragment as its click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                adminTransId = 0;
                dialog.cancel();
                // The dialog's spinners share these with the list requests; cancelling leaves
                // them as an unfiltered list has them.
                dealerId = 0;
                paymentMode = "all";
                break;
            case R.id.btnAdd:
                // The same button submits both adds and edits. If validation fails, a toast
                // appears and the dialog stays open; on success, addDealerPaymentCallback closes
                // it.
                addDealerPaymentApi();
                break;
            case R.id.btnFCancel:
                // Cancelling only hides the dialog. dealerId, adminId, paymentMode and the dates
                // keep whatever its spinners and pickers set, and later page requests send those
                // values.
                filterDialog.cancel();
                break;
            case R.id.btnFilter:
                // Resetting to 1 makes getFilterDealerPaymentCallback clear the adapter before
                // adding the filtered first page.
                pageIndex = 1;
                getFilterDealerPaymentList();
                break;
            case R.id.txtFromDate:
                selectFromDate();
                break;
            case R.id.txtToDate:
                selectToDate();
                break;
            case R.id.txtChequeDate:
                selectCheqDate();
                break;
            case R.id.txtDate:
                selectDate();
                break;

        }
    }

    /**
     * Sends the same request fields as getDealerPaymentList, using the date range, admin,
     * distributor and payment mode chosen in the filter dialog, but routes the response to
     * getFilterDealerPaymentCallback.
     */
    private void getFilterDealerPaymentList() {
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
            request.setPayMode(paymentMode);
            // The request is queued before the refresh spinner is set. The callback's dismissSwipe
            // turns the spinner off.
            requestAPI.postGetDealerPaymentRequest(request).enqueue(getFilterDealerPaymentCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Submits the add/edit form once validation passes. Validation fills strDate, strRemark,
     * strCheqDate, strCheqNo and intAmount, which this request sends along with dealerId,
     * paymentMode and adminTransId.
     */
    private void addDealerPaymentApi() {
        if (Utils.isInternetConnected(getActivity())) {
            if (addDealerPaymentValidation()) {
                AddDealerPaymentRequest request = new AddDealerPaymentRequest();
                // The logged-in user's UID is sent both as AdminID and as EntryBy.
                request.setAdminID(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setAdminTransID(adminTransId);
                request.setAPIKey(Constants.API_KEY);
                request.setDealerID(dealerId);
                request.setEntryBy(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setReceiptAmt(intAmount);
                request.setReceiptDate(strDate);
                request.setReceiptRemark(strRemark);
                request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                request.setPayMode(paymentMode);
                request.setChequeDate(strCheqDate);
                request.setChequeNo(strCheqNo);
                requestAPI.postAddDealerPayment(request).enqueue(addDealerPaymentCallback);
                // The progress dialog is dismissed in addDealerPaymentCallback on both success and
                // failure.
                showProgressDialog();
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Copies the dialog's fields into the request strings, then checks them in a fixed order and
     * shows the toast of the first check that fails. Cash always ends with both cheque fields
     * blank. For example, an amount of "0" parses to 0 and fails with "InValid Amount", while
     * "250" with cash passes and sends empty cheque fields.
     */
    private boolean addDealerPaymentValidation() {
        boolean isvalidation = true;
        // These assignments run before the checks, so a submit that fails validation still
        // overwrites strDate and the cheque strings.
        strDate = txtDate.getText().toString().trim();
        strRemark = edRemark.getText().toString().trim();
        strCheqDate = txtCheqDate.getText().toString().trim();
        // The cheque number is not trimmed, unlike the other text fields.
        strCheqNo = edCheqNo.getText().toString();
        // An empty field leaves intAmount at its previous value. The empty-amount check further
        // down rejects that case before intAmount is ever used.
        if (!edAmount.getText().toString().trim().equals("")) {
            intAmount = Integer.parseInt(edAmount.getText().toString().trim());
        }
        // dealerId is 0 while the placeholder is selected, so this catches a missing distributor.
        if (dealerId <= 0) {
            isvalidation = false;
            Toast.makeText(getActivity(), "Select Distributor", Toast.LENGTH_SHORT).show();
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
            isvalidation = true;
            strCheqNo = "";
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqDate.isEmpty()) {
            isvalidation = true;
            strCheqDate = "";
        }
        // Runs after the chain above, whatever branch it took. When paymentMode equals "cash"
        // ignoring case, both cheque strings are blanked so no cheque data is sent.
        if (paymentMode.equalsIgnoreCase("cash")) {
            strCheqDate = "";
            strCheqNo = "";
        }
        return isvalidation;
    }

    Callback<CommanResponse> addDealerPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        // Return code "1" reloads the list and closes the dialog. The server's message is shown as
        // a toast whatever the code.
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            // The progress dialog shown by addDealerPaymentApi is closed here, before the result
            // is checked.
            dismissProgressDialog();
            if (response.body().getReturnCode().equals("1")) {
                reCallGetDealerPayment();
                dialog.cancel();
            }
            // Shown for both success and failure codes, with "" guarding against a null message in
            // the toast text.
            showToast("" + response.body().getReturnMsg(), true);
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            // A network failure closes the progress dialog but shows no message. The add dialog
            // stays open with its input, so the user can submit again.
            dismissProgressDialog();
        }
    }));

    /**
     * On return code "1" this reloads the list from page 1. It shares the result handling of the
     * delete handler in initRecyclerView, but does not remove a row locally first.
     */
    Callback<CommanResponse> deleteDealerPaymentCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                reCallGetDealerPayment();
                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    @Override
    public void onResume() {
        super.onResume();
        // The reload is skipped while the add/edit dialog is on screen, so the list behind it is
        // not cleared mid-entry, and so is it while the filter dialog is on screen.
        if (isresume) {
            // dialog stays null until the first add or edit, so these branches cover each
            // combination of null or showing dialogs before deciding to reload.
            if (dialog != null) {
                if (!dialog.isShowing() && (filterDialog == null || !filterDialog.isShowing())) {
                    reCallGetDealerPayment();
                }
            } else if (filterDialog != null) {
                if (!filterDialog.isShowing()) {
                    reCallGetDealerPayment();
                }
            } else {
                reCallGetDealerPayment();
            }
        }
    }

    /**
     * Builds the list request from the current filter fields and pageIndex, then advances
     * pageIndex by one before queueing. For example, after reCallGetDealerPayment it sends page 1
     * and leaves pageIndex at 2, so the next endless-scroll call sends page 2.
     */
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
            request.setPayMode(paymentMode);
            // The counter moves when the request is sent, not when the response arrives, so each
            // call asks for the next page even if an earlier one is still in flight.
            pageIndex++;
            requestAPI.postGetDealerPaymentRequest(request).enqueue(getDealerPaymentCallback);
            // The refresh spinner stays up until a callback calls dismissSwipe.
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Turns the refresh spinner off only when it is showing.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }


    /**
     * Opens the receipt date picker at strEditDate when an edit supplied one, otherwise at today.
     * Both paths store the picked date as zero-padded dd/MM/yyyy in txtDate and strDate.
     */
    private void selectDate() {
        // strEditDate is empty for a new record and after reCallGetDealerPayment, so those cases
        // take the today branch.
        if (strEditDate != null && !strEditDate.isEmpty()) {
            String[] split = strEditDate.split("/");
            int day = Integer.valueOf(split[0]);
            int month = Integer.valueOf(split[1]);
            int year = Integer.valueOf(split[2]);
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The month from the picker is zero-based, so 1 is added. The string is not
                    // zero-padded: year Y, monthOfYear 0 and day 7 give "Y-1-7", which the parse
                    // and format below turn into "07/01/Y".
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
            // The stored month is one-based, so 1 is subtracted for the picker's zero-based month.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
            datePickerDialog.show();
        } else {
            // mYear, mMonth and mDay only set where the picker opens. mMonth is already zero-based
            // from Calendar, so it is passed as is.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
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
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }

    }


    /**
     * Does the same as selectDate for the cheque date. It seeds the picker from strEditChequeDate
     * and writes the picked date to txtCheqDate and strCheqDate.
     */
    private void selectCheqDate() {
        if (strEditChequeDate != null && !strEditChequeDate.isEmpty()) {
            String[] split = strEditChequeDate.split("/");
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
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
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
            }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }

    }

    /**
     * Always opens at today. The picked from-date is stored as dd/MM/yyyy, and selectToDate later
     * uses it as its starting point.
     */
    private void selectFromDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                try {
                    Date newDate = sdf.parse(date);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    String dates = sdf1.format(newDate);
                    txtFFromDate.setText(dates);
                    strFFromDate = dates;
                    // If no to-date has been chosen yet, it is set to the same day, so a single
                    // pick gives a one-day range.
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
     * Opens the to-date picker at the chosen from-date, or at today when none is set. Both
     * branches keep a one-based month, so the single conversion at the constructor below works for
     * either.
     */
    private void selectToDate() {
        int day;
        int month;
        int year;
        if (!strFFromDate.isEmpty()) {
            String[] split = strFFromDate.split("/");
            day = Integer.valueOf(split[0]);
            month = Integer.valueOf(split[1]);
            year = Integer.valueOf(split[2]);
        } else {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added here to match the one-based month
            // parsed from strFFromDate in the branch above.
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
        // Subtracting 1 turns the one-based month back into the zero-based month DatePickerDialog
        // expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month - 1, day);
        datePickerDialog.show();
    }
}
