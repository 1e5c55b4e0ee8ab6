/*
 * Holds the parsed form of an events reply: a message, a status number and a list of entries, each
 * describing one fair with its name, website, organiser, logo, dates, venue and contact. Gson
 * fills every field by its JSON key through @SerializedName.
 */
package com.talvavel.krushiindia.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Events {

    @SerializedName("Msg")
    public String Msg;

    /**
     * Boxed Integer, so a reply without the St key leaves it null instead of 0.
     */
    @SerializedName("St")
    public Integer St;

    @SerializedName("Data")
    public List<Data> Data = new ArrayList<>();

    public class Data {

        @SerializedName("Fair_ID")
        @Expose
        public int Fair_ID;

        @SerializedName("eventname")
        @Expose
        public String eventname;

        @SerializedName("Fair_Website")
        @Expose
        public String FairWebsite;

        @SerializedName("desc")
        @Expose
        public String desc;

        @SerializedName("organizeby")
        @Expose
        public String organizeby;

        @SerializedName("Logo_Image")
        @Expose
        public String LogoImage;

        @SerializedName("FromDate")
        @Expose
        public String FromDate;

        @SerializedName("ToDate")
        @Expose
        public String ToDate;

        @SerializedName("Venue")
        @Expose
        public String Venue;

        @SerializedName("ContactNo")
        @Expose
        public String ContactNo;

    }
}
