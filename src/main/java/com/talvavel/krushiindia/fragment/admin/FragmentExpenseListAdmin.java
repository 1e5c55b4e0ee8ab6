/*
 * Shows the logged-in user's expense entries as a paged, pull-to-refresh list with income and
 * expense totals, and lets the user add, edit, delete and filter entries through dialogs that call
 * the remote API. Both list loaders build a GetExpenseRequest from shared fields (categoryId,
 * dealerId, paymentMode, the two filter dates and pageIndex), and their callbacks append the
 * returned page to the adapter and write the totals. The add, edit and filter dialogs attach
 * spinner listeners that write those same fields, so reCallExpenseList and the add/edit Cancel
 * button set them back to unfiltered values before a plain reload. Add and edit share one layout
 * and one submit path, callApi, and differ only in expenseId. onCreateView must bind the views and
 * run initRecyclerView before any load, because every callback uses the adapter, the scroll
 * listener and the swipe layout.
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
import com.talvavel.krushiindia.adapter.Expense_AdminListAdapter;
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

public class FragmentExpenseListAdmin extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Set by setUserVisibleHint. onResume reloads the list only while this is true, so a page that
     * is created but not shown makes no request.
     */
    boolean isresume = false;
    Unbinder unbinder;
    /**
     * Holds whichever add or edit dialog was built last. onViewClicked and onResume check
     * isShowing on it to avoid stacking dialogs or reloading underneath one.
     */
    AlertDialog dialog;
    /**
     * The filter dialog built by FilterDialog. getFilterExpenseCallback closes it once a non-empty
     * page arrives.
     */
    AlertDialog filterDialog;
    EditText edRemark, edAmount, edCheqNo;
    TextView txtDate;
    TextView txtFToDate;
    TextView txtFFromDate, txtCheqDate;
    Spinner sprExpenseBy;
    Spinner sprCategory;
    /**
     * Category sent with list and add requests. The spinner listeners set it to -1 for the
     * placeholder row, addExpenseValidation rejects any negative value, and onRefresh and the
     * reload paths put it back to -1.
     */
    int categoryId;
    Spinner sprPaymentMode;
    LinearLayout lvExpenseBy, lvCheque;
    ArrayAdapter<LoginResponse.Data.Dealer> dealerspinnerAdapter;
    @BindView(R.id.imgPlace)
    ImageView imgPlace;
    @BindView(R.id.flotiAdd)
    FloatingActionButton flotiAdd;
    @BindView(R.id.lvSwipe)
    SwipeRefreshLayout lvSwipe;
    @BindView(R.id.txtPlace)
    TextView txtPlace;
    @BindView(R.id.llPlaceHolder)
    LinearLayout llPlaceHolder;
    /**
     * Today's year, month and day, filled just before a date picker opens. The month comes from
     * Calendar and is 0-based, which is what DatePickerDialog expects.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Amount parsed from edAmount by addExpenseValidation and sent by callApi. It is only
     * reassigned when the field is non-empty.
     */
    int intAmount;
    /**
     * Rebuilt by each payment-mode bind method: index 0 is a placeholder, 1 is cash and 2 is
     * cheque. Every payment listener maps these positions to paymentMode, so the order must stay
     * as built.
     */
    ArrayList<String> arrayPaymentMode = new ArrayList<>();
    ArrayAdapter<LoginResponse.Data.Category> spinnerAdapter;
    /**
     * Each bind method fills these lists with a placeholder at index 0 (ID -1) followed by the
     * entries from the stored login detail. The listeners treat position 0 as "nothing chosen".
     */
    ArrayList<LoginResponse.Data.Category> arrayCategory = new ArrayList<>();
    ArrayList<LoginResponse.Data.Dealer> arrayDealer = new ArrayList<>();
    /**
     * Replaced, not appended to, by the list callbacks, so it holds only the most recent page. The
     * adapter keeps every loaded page.
     */
    List<GetExpenseResponse.Data.List_data> arrayExpenseList = new ArrayList<>();
    Expense_AdminListAdapter adapter;
    /**
     * Filter dates as dd/MM/yyyy text; an empty string means no bound and is sent as is.
     * strCheqDate and strCheqNo carry the cheque fields of the add/edit dialog.
     */
    String strFFromDate, strFToDate, strCheqDate, strCheqNo;
    /**
     * Parsed from-date written by selectFromDate. Only its dd/MM/yyyy text, strFFromDate, is read
     * elsewhere.
     */
    Date newDateFrom;
    @BindView(R.id.rvExpense)
    RecyclerView rvExpense;
    @BindView(R.id.txtExpense)
    DTextView txtExpense;
    @BindView(R.id.txtIncome)
    DTextView txtIncome;
    /**
     * Scroll listener built by initEndlessList. Its load-more hook calls getExpenseList with the
     * current filter fields.
     */
    private RecyclerViewLoadMoreScroll scrollListener;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * strDate is the expense date sent by callApi. strEditDate and strEditChequeDate hold the
     * edited row's dates so the pickers open there; an empty value makes them open at today.
     */
    String strDate, strRemark, strEditDate, strEditChequeDate;
    /**
     * Next page number to request, starting at 1. getExpenseList advances it when it sends,
     * getFilterExpenseCallback advances it when a non-empty page arrives, and a callback seeing 1
     * clears the list first.
     */
    int pageIndex = 1;
    /**
     * 0 when the add dialog is open, the row's ExpenseID when the edit dialog is open. callApi
     * sends it as ExpenseID.
     */
    int expenseId = 0;
    Spinner sprFExpenseBy;
    Spinner sprFCategory;
    Spinner sprFPaymentMode;
    /**
     * Distributor sent as ExpBy. The filter and add placeholders set 0, the edit placeholder sets
     * the user's own UID, and validation needs it above 0 when categoryId is 0.
     */
    int dealerId = 0;
    ArrayAdapter<String> sprPaymentModeAdapter;
    /**
     * Payment filter and mode: "all" or one of the two constants. The payment listeners set it,
     * and reCallExpenseList and the Cancel button set "all" again.
     */
    private String paymentMode = "all";

    /**
     * Sends a page request built from the current filter fields and the stored login detail.
     * Example: after reCallExpenseList sets pageIndex to 1, this asks for page 1 and leaves
     * pageIndex at 2, so the next scroll load asks for page 2.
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
            // Advanced before the response arrives, so the value the callback sees is already the
            // next page number.
            pageIndex = pageIndex + 1;
            requestAPI.postGetExpenseRequest(request).enqueue(getExpenseCallback);
            // The callback turns the spinner off through dismissSwipe.
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Wires the list: a vertical layout manager, the adapter, and the edit and delete handlers for
     * swiped rows. It ends with initEndlessList, which casts mLayoutManager, so the manager must
     * be set first.
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvExpense.setLayoutManager(mLayoutManager);
        adapter = new Expense_AdminListAdapter(getActivity());
        rvExpense.setAdapter(adapter);
        // Lets only one row stay swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
        adapter.setEventListener(new Expense_AdminListAdapter.EventListener() {
            @Override
            public void onEdit(final int position) {
                // Editing needs the network because the dialog's save goes straight to the API.
                if (Utils.isInternetConnected(getActivity())) {
                    editDialog(position);
                } else {
                    showNoInternetDialog();
                }
            }

            @Override
            public void onDelete(final int position) {
                if (Utils.isInternetConnected(getActivity())) {
                    // The confirmation dialog is not cancelable, so the user has to choose Delete
                    // or Cancel.
                    AlertDialog confirmdialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure you want to delete?")
                            .setCancelable(false)
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    DeleteExpenseRequest request = new DeleteExpenseRequest();
                                    request.setAPIKey(Constants.API_KEY);
                                    request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                                    // The ID comes from the adapter's full list. arrayExpenseList
                                    // holds only the latest page, so its positions need not match
                                    // adapter positions.
                                    request.setExpenseID(adapter.getArray().get(position).getExpenseID());
                                    request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
                                    requestAPI.postDeleteExpenseRequest(request).enqueue(whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
                                        @Override
                                        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
                                            dismissSwipe();
                                            // A ReturnCode of "1" marks success in every response
                                            // handler here.
                                            if (response.body().getReturnCode().equals("1")) {
                                                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                                                // arrayExpenseList only holds the last loaded page
                                                if (position < arrayExpenseList.size()) {
                                                    arrayExpenseList.remove(position);
                                                }
                                                // Removes the row at once. The reload below then
                                                // clears the adapter and fetches page 1 again, so
                                                // the list soon matches the server.
                                                adapter.removeAt(position);
                                                adapter.notifyDataSetChanged();
                                                // Shows the refresh spinner before reCallExpenseList
                                                // starts the new request, which sets it again and
                                                // has it dismissed by the list callback.
                                                lvSwipe.setRefreshing(true);
                                                reCallExpenseList();
                                            } else {
                                                Toast.makeText(getActivity(), "" + response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<CommanResponse> call, Throwable t) {
                                            dismissSwipe();
                                            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    })));
                                    // The dialog closes right after the request is queued; the
                                    // response is handled by the callback above, not by the
                                    // dialog.
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton(getString(R.string.calcel), new DialogInterface.OnClickListener() {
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
     * Opens the add/edit layout filled from the adapter row at position. It reassigns the shared
     * widget fields, so onClick, the pickers and validation act on this dialog. The non-zero
     * expenseId set here makes callApi send an update.
     */
    private void editDialog(final int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_expense_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        sprExpenseBy = v.findViewById(R.id.sprExpenseBy);
        sprCategory = v.findViewById(R.id.sprCategory);
        txtDate = v.findViewById(R.id.txtDate);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        lvExpenseBy = v.findViewById(R.id.lvExpenseBy);
        lvCheque = v.findViewById(R.id.lvCheque);

        // Concatenating with "" turns non-string values into text, for example an amount of 250
        // becomes "250".
        txtDate.setText("" + adapter.getArray().get(position).getExpdate());
        // Kept so selectDate opens the picker at this date. selectDate splits it on "/" as
        // day/month/year.
        strEditDate = "" + adapter.getArray().get(position).getExpdate();
        txtCheqDate.setText("" + adapter.getArray().get(position).getChequeDate());
        strEditChequeDate = "" + adapter.getArray().get(position).getChequeDate();
        edCheqNo.setText("" + adapter.getArray().get(position).getChequeNo());
        edAmount.setText("" + adapter.getArray().get(position).getExpAmt());
        edRemark.setText(adapter.getArray().get(position).getRemark());
        expenseId = adapter.getArray().get(position).getExpenseID();
        btnAdd.setOnClickListener(this);
        txtDate.setOnClickListener(this);
        txtCheqDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The bind methods add a placeholder and then append the login lists, so the lists are
        // cleared first to avoid duplicates each time a dialog opens.
        arrayCategory.clear();
        arrayDealer.clear();
        // editspinnerBind preselects the row's category and distributor, which lets their
        // listeners set categoryId and dealerId from the edited row.
        editspinnerBind(position);
        editpaymentSpinnerBind(position);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the payment spinner like paymentSpinnerBind but preselects the edited row's pay mode
     * by a case-insensitive text match. If nothing matches, the placeholder stays selected and
     * validation asks for a payment mode.
     */
    private void editpaymentSpinnerBind(final int editPosition) {
        arrayPaymentMode.clear();
        arrayPaymentMode.add(0, "Payment Mode");
        arrayPaymentMode.add(1, Constants.cash);
        arrayPaymentMode.add(2, Constants.cheque);

        sprPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is cash: the cheque values are cleared and their section is hidden.
                // Position 2 is cheque and shows that section. The placeholder sets "all", which
                // validation then rejects through the selected position.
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
        // Draws the placeholder row in the secondary text colour and real entries in the primary
        // colour, in both the closed view and the drop-down, and sets each row's text from
        // arrayPaymentMode.
        sprPaymentModeAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_row, arrayPaymentMode) {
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

        // Each match selects its index, so when the spinner reports the selection the listener
        // above sets paymentMode and cheque visibility to match the row.
        for (int i = 0; i < arrayPaymentMode.size(); i++) {
            if (arrayPaymentMode.get(i).equalsIgnoreCase(adapter.getArray().get(editPosition).getPayMode())) {
                sprPaymentMode.setSelection(i);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the host calls onCreateOptionsMenu and onOptionsItemSelected for this page.
        setHasOptionsMenu(true);
    }

    //Overridden method for Menu Inflater
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items that were already in the menu, so only the date filter menu is shown while
        // this page is active.
        menu.clear();
        inflater.inflate(R.menu.date_filter_menu, menu);
    }

    //Overridden method for Menu Item Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the date filter item is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.Date:
                FilterDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the filter dialog with empty date bounds and freshly built spinners. Pressing Filter
     * resets pageIndex and calls getFilterExpenseList; the dialog stays open until a non-empty
     * page arrives or Cancel is pressed.
     */
    private void FilterDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.filter_expense_dialog, null);
        filterDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnFCancel);
        Button btnAdd = v.findViewById(R.id.btnFilter);
        sprFExpenseBy = v.findViewById(R.id.sprFExpenseBy);
        sprFCategory = v.findViewById(R.id.sprFCategory);
        txtFFromDate = v.findViewById(R.id.txtFromDate);
        sprFPaymentMode = v.findViewById(R.id.sprFPaymentMode);
        txtFToDate = v.findViewById(R.id.txtToDate);
        btnAdd.setOnClickListener(this);
        txtFFromDate.setOnClickListener(this);
        txtFToDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Cleared for the same reason as in editDialog: the bind method adds a placeholder and
        // then appends the login lists.
        arrayCategory.clear();
        // Empty bounds let selectFromDate copy the first picked from-date into the to-date, and
        // let selectToDate open at today.
        strFFromDate = "";
        strFToDate = "";
        arrayDealer.clear();
        filterspinnerBind();
        filterpaymentSpinnerBind();
        filterDialog.setCancelable(false);
        filterDialog.show();
    }

    /**
     * Same three-entry list as the add dialog, but index 0 reads "All" and maps to "all", so a
     * filter can cover both modes. It starts at index 0 and shows no cheque widgets.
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
        sprPaymentModeAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_row, arrayPaymentMode) {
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
     * Fills the filter's category and distributor spinners. The category placeholder sets
     * categoryId to -1 and the distributor placeholder sets dealerId to 0. Unlike the add and edit
     * dialogs, every dealer from the login detail is listed, whatever its user type.
     */
    private void filterspinnerBind() {
        LoginResponse.Data.Category category = new LoginResponse().new Data().new Category();
        category.setID(-1);
        category.setName("Select Category");
        arrayCategory.add(0, category);
        arrayCategory.addAll(Utils.getLoginDetail(getActivity()).getData().getCategory());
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
        // Same colouring and text rule as the payment adapter: the placeholder is grey, the others
        // use the primary colour, and each row shows the entry's name.
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Category>(getActivity(),
                R.layout.spinner_row, arrayCategory) {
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

            @Override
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

        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        arrayDealer.add(0, dealer);
        arrayDealer.addAll(Utils.getLoginDetail(getActivity()).getData().getDealer());
        sprFExpenseBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        dealerspinnerAdapter = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(),
                R.layout.spinner_row, arrayDealer) {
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
        dealerspinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprFExpenseBy.setAdapter(dealerspinnerAdapter);

    }

    /**
     * Fills the edit dialog's category and distributor spinners and preselects the edited row's
     * CategoryID and ExpBy. When the edited row has no matching entry, the spinner stays on its
     * placeholder.
     */
    private void editspinnerBind(final int edtposition) {
        LoginResponse.Data.Category category = new LoginResponse().new Data().new Category();
        category.setID(-1);
        category.setName("Select Category");
        arrayCategory.add(0, category);
        arrayCategory.addAll(Utils.getLoginDetail(getActivity()).getData().getCategory());
        sprCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    categoryId = arrayCategory.get(position).getID();
                    // A category whose name contains "Transfer" shows the distributor row, except
                    // when the edited row was made by the logged-in user and that user's type
                    // equals Constants.Admin.
                    if (arrayCategory.get(position).getName().contains("Transfer")) {
                        lvExpenseBy.setVisibility(View.VISIBLE);
                        if (Utils.getLoginDetail(getActivity()).getData().getUID() == adapter.getArray().get(edtposition).getExpBy()
                                && Utils.getLoginDetail(getActivity()).getData().getUserType().equals(Constants.Admin)) {
                            lvExpenseBy.setVisibility(View.GONE);
                        }
                    } else {
                        lvExpenseBy.setVisibility(View.GONE);
                    }
                } else {
                    lvExpenseBy.setVisibility(View.GONE);
                    categoryId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Category>(getActivity(),
                R.layout.spinner_row, arrayCategory) {
            @Override
            public View getView(int positions, View convertView, ViewGroup parent) {
                View v = super.getView(positions, convertView, parent);
                if (positions == 0) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.primary_text));
                }
                ((TextView) v).setText(arrayCategory.get(positions).getName());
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
                ((TextView) v).setText(arrayCategory.get(position).getName());
                return v;
            }
        };
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprCategory.setAdapter(spinnerAdapter);
        // Selects the entry whose ID equals the row's CategoryID. If none matches, the placeholder
        // stays and the listener sets categoryId to -1, so validation asks for a category.
        for (int i = 0; i < arrayCategory.size(); i++) {
            if ((arrayCategory.get(i).getID() == adapter.getArray().get(edtposition).getCategoryID())) {
                sprCategory.setSelection(i);
            }
        }

        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        // Gives the placeholder a user type so that every entry in arrayDealer has one.
        dealer.setUserType("none");
        arrayDealer.add(0, dealer);
        // Only dealers whose user type equals Constants.Distributor are offered here.
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprExpenseBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    dealerId = arrayDealer.get(position).getID();
                } else {
                    // In the edit dialog the placeholder means the user themself, so dealerId
                    // becomes the user's own UID rather than 0.
                    dealerId = Utils.getLoginDetail(getActivity()).getData().getUID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dealerspinnerAdapter = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(),
                R.layout.spinner_row, arrayDealer) {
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
        dealerspinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprExpenseBy.setAdapter(dealerspinnerAdapter);
        // Selects the distributor whose ID equals the row's ExpBy. If ExpBy is the user's own UID
        // and not in this list, the placeholder stays and the listener above sets dealerId to that
        // UID.
        for (int i = 0; i < arrayDealer.size(); i++) {
            if ((arrayDealer.get(i).getID() == adapter.getArray().get(edtposition).getExpBy())) {
                sprExpenseBy.setSelection(i);
            }
        }

    }

    /**
     * Handles plain and scroll-triggered page loads. A successful, non-empty page is appended to
     * the adapter and replaces the totals. An empty page or a non-"1" code adds nothing, and in
     * every response case the placeholder visibility is refreshed.
     */
    Callback<GetExpenseResponse> getExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<GetExpenseResponse>() {
        @Override
        public void onResponse(Call<GetExpenseResponse> call, Response<GetExpenseResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1") && response.body().getData().getList().size() != 0) {
                if (pageIndex == 1) {
                    // Clears only when the counter reads 1 at response time. getExpenseList has
                    // advanced it before sending, so reCallExpenseList's adapter.clear is what
                    // empties the list before a fresh load.
                    arrayExpenseList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (scrollListener.getLoaded()) {
                    scrollListener.setLoaded();
                }
                // Assigned, not appended, so arrayExpenseList then holds only this page while
                // adapter.addAll adds it to the rows already shown.
                arrayExpenseList = response.body().getData().getList();
                adapter.addAll(arrayExpenseList);
                // Totals come from the latest response and replace the previous values; they are
                // shown with a leading space.
                txtExpense.setText(" " + response.body().getData().getOutcome());
                txtIncome.setText(" " + response.body().getData().getIncome());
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
     * Shows the placeholder and hides the whole swipe layout when adapter.checkSize() is true,
     * otherwise the reverse. While the placeholder shows, the list and its pull gesture are
     * hidden.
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
     * Same request as getExpenseList, but pageIndex is not advanced here; getFilterExpenseCallback
     * advances it for each page it applies.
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
            request.setUID(Utils.getLoginDetail(getActivity()).getData().getUID());
            request.setPageNo(pageIndex);
            request.setPayMode(paymentMode);
            // Uses the filter callback so that a non-empty result also closes the filter dialog
            // and advances pageIndex.
            requestAPI.postGetExpenseRequest(request).enqueue(getFilterExpenseCallback);
            lvSwipe.setRefreshing(true);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Turns the refresh indicator off only if it is on, so calling it when no refresh is running
     * changes nothing.
     */
    private void dismissSwipe() {
        if (lvSwipe.isRefreshing()) {
            lvSwipe.setRefreshing(false);
        }
    }

    /**
     * Handles results of the Filter button. A non-empty page closes the filter dialog, clears the
     * list when it is page 1, advances pageIndex and appends the rows. An empty page only shows
     * "No Data Found" and leaves the list and the open dialog as they were.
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
                    if (pageIndex == 1) {
                        // Page 1 replaces whatever was shown, including rows from an earlier
                        // unfiltered load.
                        adapter.clear();
                        arrayExpenseList.clear();
                    }
                    // Advanced only when a page arrived, so an empty result leaves pageIndex at 1
                    // and pressing Filter again asks for page 1.
                    pageIndex = pageIndex + 1;
                    if (scrollListener.getLoaded()) {
                        scrollListener.setLoaded();
                    }
                    arrayExpenseList = response.body().getData().getList();
                    adapter.addAll(arrayExpenseList);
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
     * Attaches the endless-scroll listener. onLoadMore calls getExpenseList, which reads the
     * current filter fields, so a filter applied through the dialog also shapes the pages loaded
     * by scrolling.
     */
    private void initEndlessList() {
        scrollListener = new RecyclerViewLoadMoreScroll((LinearLayoutManager) mLayoutManager);
        scrollListener.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getExpenseList();
            }
        });
        rvExpense.addOnScrollListener(scrollListener);
    }

    /**
     * Delegates to the superclass.
     */
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Records whether this page is visible. Becoming visible after resume triggers the reload in
     * onResume, and becoming hidden stops later resumes from reloading.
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

    /**
     * Inflates the layout, binds the annotated views, sets the placeholder image and text, and
     * builds the list. No data is requested here; the first load comes from onResume once isresume
     * is true.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense, container,
                false);
        // Must run before anything below, because the following lines use the bound lvSwipe,
        // imgPlace, txtPlace and rvExpense.
        unbinder = ButterKnife.bind(this, view);
        lvSwipe.setOnRefreshListener(this);
        imgPlace.setImageResource(R.drawable.ic_expense);
        txtPlace.setText("You do not have any Expense item \n Please add your Expense item here");
        initRecyclerView();
        return view;
    }

    /**
     * Releases the bindings made in onCreateView; the bound view fields must not be used after
     * this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Pull-to-refresh: clears the category and reloads page 1 with every other filter reset by
     * reCallExpenseList.
     */
    @Override
    public void onRefresh() {
        categoryId = -1;
        reCallExpenseList();
    }

    /**
     * Resets dealer, page, dates, payment mode and totals, empties the adapter, closes any swiped
     * row, then requests page 1. categoryId is not reset here, so callers set it to -1 first when
     * they want an unfiltered list.
     */
    private void reCallExpenseList() {
        dealerId = 0;
        // Must be 1 before getExpenseList builds the request, so the request asks for the first
        // page.
        pageIndex = 1;
        strFToDate = "";
        strFFromDate = "";
        strEditDate = "";
        paymentMode = "all";
        txtIncome.setText(" 0");
        txtExpense.setText(" 0");
        adapter.clear();
        // Closes any row left swiped open, so no stale open row remains after the list is rebuilt.
        adapter.closeAllItems();
        arrayExpenseList.clear();
        getExpenseList();
    }

    /**
     * Opens the add dialog unless the add/edit dialog is already showing, which keeps a second tap
     * from stacking another dialog.
     */
    @OnClick(R.id.flotiAdd)
    public void onViewClicked() {
        if(dialog!=null){
            if(!dialog.isShowing()){
                addDialog();
            }
        }else{
            addDialog();
        }
    }


    /**
     * Opens the add/edit layout blank for a new entry. expenseId 0 makes callApi send a new entry,
     * and the cleared edit dates make the pickers open at today.
     */
    public void addDialog() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.add_expense_dialog, null);
        dialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnAdd = v.findViewById(R.id.btnAdd);
        sprExpenseBy = v.findViewById(R.id.sprExpenseBy);
        sprCategory = v.findViewById(R.id.sprCategory);
        txtCheqDate = v.findViewById(R.id.txtChequeDate);
        sprPaymentMode = v.findViewById(R.id.sprPaymentMode);
        edCheqNo = v.findViewById(R.id.edChequeNo);
        lvCheque = v.findViewById(R.id.lvCheque);
        txtDate = v.findViewById(R.id.txtDate);
        edAmount = v.findViewById(R.id.edAmount);
        edRemark = v.findViewById(R.id.edRemark);
        lvExpenseBy = v.findViewById(R.id.lvExpenseBy);
        btnAdd.setOnClickListener(this);

        // These values may still hold a previous edit, so they are cleared before the dialog is
        // used.
        expenseId = 0;
        strEditChequeDate = "";
        strEditDate = "";
        strCheqNo = "";
        strCheqDate = "";
        txtDate.setOnClickListener(this);
        txtCheqDate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Cleared before spinnerBind adds the placeholder and appends the login lists again.
        arrayCategory.clear();
        arrayDealer.clear();
        spinnerBind();
        paymentSpinnerBind();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fills the add dialog's category and distributor spinners. A category whose name contains
     * "Transfer" shows the distributor row. Any other category hides it and sets dealerId to the
     * user's own UID, and the distributor placeholder sets dealerId to 0.
     */
    private void spinnerBind() {
        LoginResponse.Data.Category category = new LoginResponse().new Data().new Category();
        category.setID(-1);
        category.setName("Select Category");
        arrayCategory.add(0, category);
        arrayCategory.addAll(Utils.getLoginDetail(getActivity()).getData().getCategory());
        sprCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    categoryId = arrayCategory.get(position).getID();
                    if (arrayCategory.get(position).getName().contains("Transfer")) {
                        lvExpenseBy.setVisibility(View.VISIBLE);
                    } else {
                        lvExpenseBy.setVisibility(View.GONE);
                        // A non-Transfer entry is recorded as made by the user themself.
                        dealerId = Utils.getLoginDetail(getActivity()).getData().getUID();
                    }
                } else {
                    lvExpenseBy.setVisibility(View.GONE);
                    categoryId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerAdapter = new ArrayAdapter<LoginResponse.Data.Category>(getActivity(),
                R.layout.spinner_row, arrayCategory) {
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

            @Override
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

        LoginResponse.Data.Dealer dealer = new LoginResponse().new Data().new Dealer();
        dealer.setID(-1);
        dealer.setName("Select Distributor");
        dealer.setUserType("none");
        arrayDealer.add(0, dealer);
        // Only dealers whose user type equals Constants.Distributor are offered, the same rule as
        // in the edit dialog.
        for (int i = 0; i < Utils.getLoginDetail(getActivity()).getData().getDealer().size(); i++) {
            if (Utils.getLoginDetail(getActivity()).getData().getDealer().get(i).getUserType().equals(Constants.Distributor)) {
                arrayDealer.add(Utils.getLoginDetail(getActivity()).getData().getDealer().get(i));
            }
        }
        sprExpenseBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        dealerspinnerAdapter = new ArrayAdapter<LoginResponse.Data.Dealer>(getActivity(),
                R.layout.spinner_row, arrayDealer) {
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
        dealerspinnerAdapter.setDropDownViewResource(R.layout.spinner_row);
        sprExpenseBy.setAdapter(dealerspinnerAdapter);

    }

    /**
     * Builds the add dialog's payment spinner with the same position mapping as the edit dialog.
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
        sprPaymentModeAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinner_row, arrayPaymentMode) {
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
        // Starts new entries at index 1, cash, so the cheque section begins hidden and paymentMode
        // is set to cash when the spinner reports the selection.
        sprPaymentMode.setSelection(1);
    }

    /**
     * One click handler serves both dialogs, dispatched by view id. Add and edit share btnAdd,
     * btnCancel and the date fields because they inflate the same layout.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                callApi();
                break;
            case R.id.txtDate:
                selectDate();
                break;
            case R.id.txtChequeDate:
                selectCheqDate();
                break;
            case R.id.btnCancel:
                // Closes the add/edit dialog without sending anything.
                dialog.cancel();
                // The dialog's spinners share these with the list requests; cancelling leaves
                // them as an unfiltered list has them.
                categoryId = -1;
                dealerId = 0;
                paymentMode = "all";
                break;
            case R.id.txtFromDate:
                selectFromDate();
                break;
            case R.id.txtToDate:
                selectToDate();
                break;
            case R.id.btnFilter:
                // Starts a filtered result at page 1, so getFilterExpenseCallback clears the list
                // before showing it.
                pageIndex = 1;
                getFilterExpenseList();
                break;
            case R.id.btnFCancel:
                filterDialog.cancel();
                break;
        }
    }

    /**
     * Opens a date picker for the expense date, at the edited row's date when strEditDate is set
     * and at today otherwise. The chosen date is written to txtDate and strDate as dd/MM/yyyy.
     */
    private void selectDate() {
        if (strEditDate != null && !strEditDate.isEmpty()) {
            // Reads the stored text as day/month/year; the picker wants a 0-based month, hence
            // month - 1 below.
            String[] split = strEditDate.split("/");
            int day = Integer.valueOf(split[0]);
            int month = Integer.valueOf(split[1]);
            int year = Integer.valueOf(split[2]);
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Builds a year-month-day text with unpadded parts and parses it back.
                    // Formatting with dd/MM/yyyy then zero-pads single-digit days and months to
                    // two digits.
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    Date newDate = null;
                    try {
                        newDate = sdf.parse(date);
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
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            Date newDate = null;
                            try {
                                newDate = sdf.parse(date);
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
     * Same as selectDate but for the cheque date, starting from strEditChequeDate and writing
     * txtCheqDate and strCheqDate.
     */
    private void selectCheqDate() {
        if (strEditChequeDate != null && !strEditChequeDate.isEmpty()) {
            String[] split = strEditChequeDate.split("/");
            int day = Integer.valueOf(split[0]);
            int month = Integer.valueOf(split[1]);
            int year = Integer.valueOf(split[2]);
            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    Date newDate = null;
                    try {
                        newDate = sdf.parse(date);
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
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            Date newDate = null;
                            try {
                                newDate = sdf.parse(date);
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
     * Always opens at today. The picked date becomes the from-date and, when no to-date is set
     * yet, the to-date too, so a single pick filters one day.
     */
    private void selectFromDate() {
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
                            newDateFrom = sdf.parse(date);
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                            String dates = sdf1.format(newDateFrom);
                            txtFFromDate.setText(dates);
                            strFFromDate = dates;
                            // strFToDate is set to "" by FilterDialog, so this check is reached
                            // with a non-null string when the picker opens from the filter dialog.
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
     * Opens the to-date picker at the chosen from-date, or at today when none is set, and writes
     * the pick to txtFToDate and strFToDate.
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
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Made 1-based to match the month read from strFFromDate, because both branches share
            // the month - 1 below.
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                Date newDate = null;

                try {
                    newDate = sdf.parse(date);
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
     * Reads the dialog fields and checks them in order: category, distributor when categoryId is
     * 0, date, payment mode, amount present, amount above 0. The first failure shows a toast and
     * returns false. Example: an amount of "0" gives intAmount 0 and the toast "InValid Amount".
     */
    public boolean addExpenseValidation() {
        boolean isvalidation = true;
        strDate = txtDate.getText().toString().trim();
        strRemark = edRemark.getText().toString().trim();
        strCheqDate = txtCheqDate.getText().toString().trim();
        strCheqNo = edCheqNo.getText().toString();
        if (!edAmount.getText().toString().trim().equals("")) {
            // Parsed only when the field is non-empty; an empty field is rejected by a later
            // check, and intAmount keeps its old value.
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
            strCheqNo = "";
            isvalidation = true;
        } else if (lvCheque.getVisibility() == View.VISIBLE && strCheqDate.isEmpty()) {
            strCheqDate = "";
            isvalidation = true;
        }
        // For cash, the cheque values are blanked whatever the dialog still shows, ignoring letter
        // case.
        if (paymentMode.equalsIgnoreCase("cash")) {
            strCheqDate = "";
            strCheqNo = "";
        }
        return isvalidation;
    }

    /**
     * Checks the network, validates, then sends one request that creates an entry when expenseId
     * is 0 or updates that entry otherwise. The entry is always marked as an expense (IsIncome
     * false) and entered by the logged-in user.
     */
    public void callApi() {
        if (Utils.isInternetConnected(getActivity())) {
            if (addExpenseValidation()) {
                AddExpenseRequest request = new AddExpenseRequest();
                request.setAPIKey(Constants.API_KEY);
                request.setCategoryID(categoryId);
                request.setEntryBy(Utils.getLoginDetail(getActivity()).getData().getUID());
                request.setExpAmt(intAmount);
                request.setExpBy(dealerId);
                request.setExpDate(strDate);
                request.setExpenseID(expenseId);
                request.setIsIncome(false);
                request.setRemark(strRemark);
                request.setUserType(Utils.getLoginDetail(getActivity()).getData().getUserType());
                request.setPayMode(paymentMode);
                request.setChequeDate(strCheqDate);
                request.setChequeNo(strCheqNo);
                requestAPI.postAddExpenseRequest(request).enqueue(AddExpenseCallback);
                // AddExpenseCallback dismisses this progress dialog on both success and failure.
                showProgressDialog();
            }
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * On success it reloads an unfiltered page 1 and closes the add/edit dialog. On a non-"1" code
     * the dialog stays open so the user can correct it. The server's message is shown in both
     * cases.
     */
    Callback<CommanResponse> AddExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissProgressDialog();
            if (response.body().getReturnCode().equals("1")) {
                categoryId = -1;
                reCallExpenseList();
                dialog.cancel();
            }
            showToast(response.body().getReturnMsg(), true);
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissProgressDialog();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));

    /**
     * Reloads an unfiltered list when the page is visible and neither the add/edit dialog nor the
     * filter dialog is showing. Skipping the reload while a dialog is open keeps reCallExpenseList
     * from resetting the fields its spinners wrote.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isresume) {
            if(dialog!=null){
                // Example: with the add dialog closed and the filter dialog open, nothing reloads;
                // with both closed, the list reloads from page 1.
                if (!dialog.isShowing() && (filterDialog == null || !filterDialog.isShowing())) {
                    categoryId = -1;
                    reCallExpenseList();
                }
            }else if(filterDialog !=null){
                if(!filterDialog.isShowing()){
                    categoryId = -1;
                    reCallExpenseList();
                }
            }else{
                categoryId = -1;
                reCallExpenseList();
            }
        }
    }

    /**
     * Delete response handler that reloads the list on success without first removing the row
     * locally, and on failure shows the HTTP message of the response rather than the body's
     * message.
     */
    Callback<CommanResponse> deleteExpenseCallback = whileShown(RetrofitClient.failOnHttpError(new Callback<CommanResponse>() {
        @Override
        public void onResponse(Call<CommanResponse> call, Response<CommanResponse> response) {
            dismissSwipe();
            if (response.body().getReturnCode().equals("1")) {
                Toast.makeText(getActivity(), "Delete Successfully", Toast.LENGTH_SHORT).show();
                reCallExpenseList();
            } else {
                Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<CommanResponse> call, Throwable t) {
            dismissSwipe();
            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }));
}
