/*
 * Gson target for an item-stock reply: a ReturnCode string plus a Data list whose entries each
 * carry an ItemName, a PackSizeText and two stock counts. @SerializedName maps the server's
 * capitalised keys onto these private fields, and Gson fills them by reflection, so the class has
 * only getters. InvoiceStock and CurrentStock are primitive ints, so a key missing from the reply
 * reads as 0, not null.
 */
package com.talvavel.krushiindia.pojo.outstanding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemStockResponse {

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

        @SerializedName("ItemName")
        @Expose
        private String itemName;
        @SerializedName("PackSizeText")
        @Expose
        private String packSizeText;
        @SerializedName("InvoiceStock")
        @Expose
        private int invoiceStock;
        @SerializedName("CurrentStock")
        @Expose
        private int currentStock;

        public String getItemName() {
            return itemName;
        }

        public String getPackSizeText() {
            return packSizeText;
        }

        public int getInvoiceStock() {
            return invoiceStock;
        }

        public int getCurrentStock() {
            return currentStock;
        }
    }
}
