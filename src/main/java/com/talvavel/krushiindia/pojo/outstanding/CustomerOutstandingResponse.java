/*
 * Models the customer outstanding reply. Data is a single object, not a list: it holds the
 * per-customer list plus three summary figures, Oustanding, Received and Diff, which arrive as
 * strings. Each list entry gives a customer's id, name, village, mobile number and three integer
 * amounts.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerOutstandingResponse {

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

        @SerializedName("List")
        @Expose
        private List<_List> list;
        /**
         * The summary figures are Strings, so they print as sent but must be parsed before any
         * arithmetic; a missing key leaves null.
         */
        @SerializedName("Oustanding")
        @Expose
        private String oustanding;
        @SerializedName("Received")
        @Expose
        private String received;
        @SerializedName("Diff")
        @Expose
        private String diff;

        public List<_List> getList() {
            return list;
        }

        public String getOustanding() {
            return oustanding;
        }

        public String getReceived() {
            return received;
        }

        public String getDiff() {
            return diff;
        }

        /**
         * A nested class named List would shadow java.util.List inside Data, so the field type
         * List<_List> depends on the underscore.
         */
        public static class _List {

            @SerializedName("Customer_ID")
            @Expose
            private int customerID;
            @SerializedName("Customer_Name")
            @Expose
            private String customerName;
            /**
             * Integer amounts stay null when absent, while customerID, a primitive, falls to 0.
             * For JSON {"Customer_ID":7}, the entry has id 7 and all three amounts null.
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
            @SerializedName("Village")
            @Expose
            private String village;
            @SerializedName("MobileNo")
            @Expose
            private String mobileNo;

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

            public String getVillage() {
                return village;
            }

            public String getMobileNo() {
                return mobileNo;
            }
        }
    }
}
