/*
 * Gson target for a dealer detail reply: a ReturnCode and a Data list whose rows hold Narration,
 * Dt and the Integer amounts Credit, Debit and Outstanding. Its row type is its own nested Data
 * class, even though its keys match the commission report's rows, so a change to one reply's
 * fields does not carry over to the other. A missing amount key leaves that Integer null.
 */
package com.talvavel.krushiindia.pojo.outstandingdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerOutstandingDetailResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("Data")
    @Expose
    private List<Data> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("Narration")
        @Expose
        private String narration;
        @SerializedName("Dt")
        @Expose
        private String dt;
        @SerializedName("Credit")
        @Expose
        private Integer credit;
        @SerializedName("Debit")
        @Expose
        private Integer debit;
        @SerializedName("Outstanding")
        @Expose
        private Integer outstanding;

        public String getNarration() {
            return narration;
        }

        public String getDt() {
            return dt;
        }

        public Integer getCredit() {
            return credit;
        }

        public Integer getDebit() {
            return debit;
        }

        public Integer getOutstanding() {
            return outstanding;
        }
    }
}
