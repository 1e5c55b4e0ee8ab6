/*
 * Models a report reply whose Data is a single object, not a list. That object holds overall
 * amount, received and pending totals as strings, plus a list of per-customer rows with name, ID
 * and int totals for amount, received and pending. Gson fills the private fields by their JSON
 * keys. The accessors only read or replace them, and nothing here checks that pending equals
 * amount minus received.
 */
package com.talvavel.krushiindia.pojo.PurchaseParty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchsePartyReportResponse {


    @SerializedName("ReturnCode")
    private String ReturnCode;
    @SerializedName("ReturnMsg")
    private String ReturnMsg;
    @SerializedName("ReturnValue")
    private String ReturnValue;
    /**
     * A single object, so a reply carrying an array under Data would fail to parse into this
     * class.
     */
    @SerializedName("Data")
    private Data Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(String ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getReturnMsg() {
        return ReturnMsg;
    }

    public void setReturnMsg(String ReturnMsg) {
        this.ReturnMsg = ReturnMsg;
    }

    public String getReturnValue() {
        return ReturnValue;
    }

    public void setReturnValue(String ReturnValue) {
        this.ReturnValue = ReturnValue;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public static class Data {
        /**
         * The overall totals are Strings while each row's totals are ints, so comparing them needs
         * a numeric parse first. For rows of 100 and 250, the TotalAmt values sum to 350, but
         * TotalAmount arrives as text.
         */
        @SerializedName("TotalAmount")
        private String TotalAmount;
        @SerializedName("TotalReceive")
        private String TotalReceive;
        @SerializedName("TotalPending")
        private String TotalPending;
        /**
         * The field is named List, the same as the java.util.List type it uses; Java keeps type
         * and field names apart, so the declaration compiles.
         */
        @SerializedName("List")
        private List<ListData> List;

        public String getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(String TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public String getTotalReceive() {
            return TotalReceive;
        }

        public void setTotalReceive(String TotalReceive) {
            this.TotalReceive = TotalReceive;
        }

        public String getTotalPending() {
            return TotalPending;
        }

        public void setTotalPending(String TotalPending) {
            this.TotalPending = TotalPending;
        }

        public List<ListData> getList() {
            return List;
        }

        public void setList(List<ListData> List) {
            this.List = List;
        }

        /**
         * Nested inside Data, so its full name is PurchsePartyReportResponse.Data.ListData.
         */
        public static class ListData {
            @SerializedName("Customer_Name")
            private String CustomerName;

            /**
             * The setters here take lower camel-case parameters and assign them to the capitalised
             * fields through this.
             */
            @SerializedName("Customer_ID")
            private int CustomerID;
            @SerializedName("TotalAmt")
            private int TotalAmt;
            @SerializedName("TotalReceive")
            private int TotalReceive;
            @SerializedName("TotalPending")
            private int TotalPending;

            public int getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(int customerID) {
                this.CustomerID = customerID;
            }

            public String getCustomerName() {
                return CustomerName;
            }

            public void setCustomerName(String customerName) {
                this.CustomerName = customerName;
            }

            public int getTotalAmt() {
                return TotalAmt;
            }

            public void setTotalAmt(int totalAmt) {
                this.TotalAmt = totalAmt;
            }

            public int getTotalReceive() {
                return TotalReceive;
            }

            public void setTotalReceive(int totalReceive) {
                this.TotalReceive = totalReceive;
            }

            public int getTotalPending() {
                return TotalPending;
            }

            public void setTotalPending(int totalPending) {
                this.TotalPending = totalPending;
            }
        }
    }
}
