/*
 * Models a customer receipt list reply: a ReturnCode, a ReturnValue string and a list of receipts.
 * Each receipt carries its id, the customer's id and name, the total amount, date text, pay mode,
 * cheque details and a remark, all read-only once Gson fills them.
 */
package com.talvavel.krushiindia.pojo.customerreceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerReceiptResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnValue")
    @Expose
    private String returnValue;
    @SerializedName("Data")
    @Expose
    private List<Data> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * These are primitive ints, so an absent or null key leaves 0, and an id of 0 may mean the
         * key was missing; Total_Receipt_Amt works the same way.
         */
        @SerializedName("Payment_Receipt_ID")
        @Expose
        private int paymentReceiptID;
        @SerializedName("Customer_ID")
        @Expose
        private int customerID;
        @SerializedName("CustomerName")
        @Expose
        private String customerName;
        @SerializedName("Total_Receipt_Amt")
        @Expose
        private int totalReceiptAmt;
        /**
         * Receipt_Date and Cheque_Date arrive and stay as plain text in the server's own format;
         * nothing here parses them.
         */
        @SerializedName("Receipt_Date")
        @Expose
        private String receiptDate;
        @SerializedName("Pay_Mode")
        @Expose
        private String payMode;
        @SerializedName("Cheque_No")
        @Expose
        private String chequeNo;
        @SerializedName("Cheque_Date")
        @Expose
        private String chequeDate;
        @SerializedName("Receipt_Remark")
        @Expose
        private String receiptRemark;

        public int getPaymentReceiptID() {
            return paymentReceiptID;
        }

        public int getCustomerID() {
            return customerID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getTotalReceiptAmt() {
            return totalReceiptAmt;
        }

        public String getReceiptDate() {
            return receiptDate;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getChequeNo() {
            return chequeNo;
        }

        public String getChequeDate() {
            return chequeDate;
        }

        public String getReceiptRemark() {
            return receiptRemark;
        }
    }
}
