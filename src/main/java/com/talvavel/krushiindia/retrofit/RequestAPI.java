/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method sends its single
 * @Body argument as the body of a POST to the given path and returns a Call typed to the expected
 * response object. A Call does no network work until execute() or enqueue() is invoked, and each
 * Call runs once, so a retry needs clone(). Paths begin with a slash, so Retrofit resolves them
 * against the host root of the base URL and drops any path segment the base URL carries.
 */
package com.talvavel.krushiindia.retrofit;

import com.talvavel.krushiindia.pojo.CommanResponse;
import com.talvavel.krushiindia.pojo.GetAdminOutstanding.GetAdminOutstandingResponse;
import com.talvavel.krushiindia.pojo.PurchaseParty.AddPartyPaymentRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.DeletePartyPaymentRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.GetPurchasePartyPaymentRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.GetPurchasePartyPaymentResponse;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchasePartyPaymentDetailRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchasePartyPaymentDetailResponse;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchsePartyReportRequest;
import com.talvavel.krushiindia.pojo.PurchaseParty.PurchsePartyReportResponse;
import com.talvavel.krushiindia.pojo.addexpense.AddExpenseRequest;
import com.talvavel.krushiindia.pojo.customerreceipt.AddCustomerPaymentRequest;
import com.talvavel.krushiindia.pojo.customerreceipt.CustomerReceiptRequest;
import com.talvavel.krushiindia.pojo.customerreceipt.CustomerReceiptResponse;
import com.talvavel.krushiindia.pojo.dashboard.DashboardRequest;
import com.talvavel.krushiindia.pojo.dashboard.DashboardResponse;
import com.talvavel.krushiindia.pojo.dealerDeleteCustPayment.DeleteDealerCustPaymentRequest;
import com.talvavel.krushiindia.pojo.deleteExpense.DeleteExpenseRequest;
import com.talvavel.krushiindia.pojo.getDealerPayment.AddDealerPaymentRequest;
import com.talvavel.krushiindia.pojo.getDealerPayment.DeleteDealerPaymentRequest;
import com.talvavel.krushiindia.pojo.getDealerPayment.GetDealerPaymentListRequest;
import com.talvavel.krushiindia.pojo.getDealerPayment.GetDealerPaymentListResponse;
import com.talvavel.krushiindia.pojo.getexpense.GetExpenseRequest;
import com.talvavel.krushiindia.pojo.getexpense.GetExpenseResponse;
import com.talvavel.krushiindia.pojo.ledger.LedgerDetailResponse;
import com.talvavel.krushiindia.pojo.ledger.LedgerDetaliRequest;
import com.talvavel.krushiindia.pojo.ledger.LedgerRequest;
import com.talvavel.krushiindia.pojo.ledger.LedgerResponse;
import com.talvavel.krushiindia.pojo.login.LoginRequest;
import com.talvavel.krushiindia.pojo.login.LoginResponse;
import com.talvavel.krushiindia.pojo.outstanding.CommissionReportRequest;
import com.talvavel.krushiindia.pojo.outstanding.CommissionReportResponse;
import com.talvavel.krushiindia.pojo.outstanding.CustomerOutstandingRequest;
import com.talvavel.krushiindia.pojo.outstanding.CustomerOutstandingResponse;
import com.talvavel.krushiindia.pojo.outstanding.DealerOutstandingRequest;
import com.talvavel.krushiindia.pojo.outstanding.DealerOutstandingResponse;
import com.talvavel.krushiindia.pojo.outstanding.ItemStockRequest;
import com.talvavel.krushiindia.pojo.outstanding.ItemStockResponse;
import com.talvavel.krushiindia.pojo.outstandingdetail.CommissionReportDetailRequest;
import com.talvavel.krushiindia.pojo.outstandingdetail.CommissionReportDetailResponse;
import com.talvavel.krushiindia.pojo.outstandingdetail.CustomerOutstandingDetailRequest;
import com.talvavel.krushiindia.pojo.outstandingdetail.CustomerOutstandingDetailResponse;
import com.talvavel.krushiindia.pojo.outstandingdetail.DealerOutstandingDetailRequest;
import com.talvavel.krushiindia.pojo.outstandingdetail.DealerOutstandingDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestAPI {

    /**
     * Login has its own LoginResponse, while every add and delete endpoint below returns the
     * shared CommanResponse, so a change to that class affects all of them.
     */
    @POST("/Login")
    Call<LoginResponse> postLoginRequest(@Body LoginRequest loginRequest);

    @POST("/DashBoard")
    Call<DashboardResponse> postDashboard(@Body DashboardRequest dashboardRequest);


    /**
     * The method is named for receipts but posts to /GetCustomerPayment. The server matches only
     * the path string, so the method name can change freely while the path cannot.
     */
    @POST("/GetCustomerPayment")
    Call<CustomerReceiptResponse> postCustomerReceiptRequest(@Body CustomerReceiptRequest customerReceiptRequest);

    @POST("/GetDealerPayment")
    Call<GetDealerPaymentListResponse> postGetDealerPaymentRequest(@Body GetDealerPaymentListRequest getDealerPaymentListRequest);

    /**
     * Dealer payments use the unprefixed paths /AddPayment and /DeletePayment, while customer and
     * purchase-party payments use prefixed paths.
     */
    @POST("/AddPayment")
    Call<CommanResponse> postAddDealerPayment(@Body AddDealerPaymentRequest addDealerPaymentRequest);

    @POST("/DeletePayment")
    Call<CommanResponse> postDeleteDealerPaymentRequest(@Body DeleteDealerPaymentRequest deleteDealerPaymentRequest);

    @POST("/GetLedger")
    Call<LedgerResponse> postLedgerList(@Body LedgerRequest ledgerRequest);

    @POST("/GetLedgerDetail")
    Call<LedgerDetailResponse> postLedgerDetailList(@Body LedgerDetaliRequest ledgerDetaliRequest);


    /**
     * Despite "Dealer" in its name, this posts an AddCustomerPaymentRequest to
     * /AddCustomerPayment. Its matching delete is postDeleteDealerCustPayment further down.
     */
    @POST("/AddCustomerPayment")
    Call<CommanResponse> postAddDealerCustPayment(@Body AddCustomerPaymentRequest addCustomerPaymentRequest);

    @POST("/GetCustomerOutstanding")
    Call<CustomerOutstandingResponse> postCustomerOutstandingRequest(@Body CustomerOutstandingRequest customerOutstandingRequest);

    @POST("/GetDealerOutstanding")
    Call<DealerOutstandingResponse> postDealerOutstandingRequest(@Body DealerOutstandingRequest dealerOutstandingRequest);

    @POST("/GetItemStock")
    Call<ItemStockResponse> postItemStockRequest(@Body ItemStockRequest itemStockRequest);

    /**
     * This path and the expense paths are spelled Commision and Expence. The server compares them
     * literally, so keep them exactly as written.
     */
    @POST("/GetCommisionReport")
    Call<CommissionReportResponse> postCommissionReportRequest(@Body CommissionReportRequest commissionReportRequest);

    @POST("/GetCustomerOutstandingDetail")
    Call<CustomerOutstandingDetailResponse> postCustomerOutstandingDetailRequest(@Body CustomerOutstandingDetailRequest customerOutstandingDetailRequest);

    /**
     * Sends Dealer_ID, FromDate, ToDate, PageNo, User_Type and APIKey as set on
     * DealerOutstandingDetailRequest.
     */
    @POST("/GetDealerOutstandingDetail")
    Call<DealerOutstandingDetailResponse> postDealerOutstandingDetailRequest(@Body DealerOutstandingDetailRequest dealerOutstandingDetailRequest);

    @POST("/GetCommisionDetailReport")
    Call<CommissionReportDetailResponse> postCommissionReportDetailRequest(@Body CommissionReportDetailRequest commissionReportDetailRequest);

    @POST("/AddExpence")
    Call<CommanResponse> postAddExpenseRequest(@Body AddExpenseRequest addExpenseRequest);

    /**
     * GetExpence is the only expense call with its own response type; adding and deleting expenses
     * return CommanResponse.
     */
    @POST("/GetExpence")
    Call<GetExpenseResponse> postGetExpenseRequest(@Body GetExpenseRequest getExpenseRequest);

    @POST("/DeleteExpence")
    Call<CommanResponse> postDeleteExpenseRequest(@Body DeleteExpenseRequest deleteExpenseRequest);

    /**
     * Reuses DashboardRequest as its body, so any field added to that class for the dashboard is
     * also sent to /GetAdminOutstanding.
     */
    @POST("/GetAdminOutstanding")
    Call<GetAdminOutstandingResponse> postOutstandingAdmin(@Body DashboardRequest dashboardRequest);

    @POST("/DeleteCustomerPayment")
    Call<CommanResponse> postDeleteDealerCustPayment(@Body DeleteDealerCustPaymentRequest deleteDealerCustPaymentRequest);

    @POST("/AddPurchasePartyPayment")
    Call<CommanResponse> postAddPartyPayment(@Body AddPartyPaymentRequest addPartyPaymentRequest);

    @POST("/GetPurchasePartyPayment")
    Call<GetPurchasePartyPaymentResponse> postPurchasePartyPayment(@Body GetPurchasePartyPaymentRequest getPurchasePartyPaymentRequest);

    /**
     * The two Report paths share the PurchasePartyPayment stem with /GetPurchasePartyPayment but
     * return different types. Pairing a path with the wrong response class leaves the response
     * mapped onto fields that do not match.
     */
    @POST("/ReportGetPurchasePartyPayment")
    Call<PurchsePartyReportResponse> postPurchsePartyReport(@Body PurchsePartyReportRequest purchsePartyReportRequest);

    @POST("/ReportGetPurchasePartyPaymentDetail")
    Call<PurchasePartyPaymentDetailResponse> postPurchasePartyPaymentDetail(@Body PurchasePartyPaymentDetailRequest purchasePartyPaymentDetailRequest);

    /**
     * Completes the purchase-party set of add, list, report, detail and delete, and like the other
     * deletes returns CommanResponse.
     */
    @POST("/DeletePurchasePartyPayment")
    Call<CommanResponse> postDeletePartyPayment(@Body DeletePartyPaymentRequest deletePartyPaymentRequest);
}
