/*
 * Models the dealer outstanding reply: a return code and a Data object wrapping one list of
 * per-customer entries, with no summary figures. Each entry has a customer id and name and four
 * integer amounts, including CustomerReceive.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerOutstandingResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private Data data;

    public String getReturnCode() {
        return returnCode;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The list is null when the List key is absent, so check it before iterating or counting.
         */
        @SerializedName("List")
        @Expose
        private List<_List> list;

        public List<_List> getList() {
            return list;
        }

        public static class _List {

            @SerializedName("Customer_ID")
            @Expose
            private int customerID;
            @SerializedName("Customer_Name")
            @Expose
            private String customerName;
            /**
             * All four amounts are Integer and stay null when missing. For JSON
             * {"Customer_ID":3,"Outstanding":0}, outstanding is 0 while totalReceive,
             * totalOutStanding and customerReceive are null.
             */
            @SerializedName("Outstanding")
            @Expose
            private Integer outstanding;
            @SerializedName("TotalReceive")
            @Expose
            private Integer totalReceive;
            @SerializedName("TotalOutStanding")
            @Expose
            private Integer totalOutStanding;
            @SerializedName("CustomerReceive")
            @Expose
            private Integer customerReceive;

            public int getCustomerID() {
                return customerID;
            }

            public String getCustomerName() {
                return customerName;
            }

            public Integer getOutstanding() {
                return outstanding;
            }

            public Integer getTotalReceive() {
                return totalReceive;
            }

            public Integer getTotalOutStanding() {
                return totalOutStanding;
            }

            public Integer getCustomerReceive() {
                return customerReceive;
            }
        }
    }
}
