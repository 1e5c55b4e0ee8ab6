/*
 * Models the login reply: a return code and message plus a Data block. Data holds the user's id,
 * type and full name and three lookup lists of dealers, customers and categories. Every nested
 * type is a non-static inner class, so each instance is tied to an enclosing object. The list
 * entries have both getters and setters and return their name from toString, while the outer
 * fields are read-only.
 */
package com.talvavel.krushiindia.pojo.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of /Login. It is stored as JSON and read back by Utils.getLoginDetail. The nested classes
 * are inner classes, created as new LoginResponse().new Data().new Dealer().
 */
public class LoginResponse {

    @SerializedName("ReturnCode")
    @Expose
    private String returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("Data")
    @Expose
    private Data data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * An absent U_ID leaves uID at 0, since it is a primitive int.
         */
        @SerializedName("U_ID")
        @Expose
        private int uID;
        @SerializedName("User_Type")
        @Expose
        private String userType;
        @SerializedName("User_FullName")
        @Expose
        private String userFullName;
        /**
         * Each list is null, not empty, when its key is missing from the JSON, so check it before
         * iterating.
         */
        @SerializedName("Dealer")
        @Expose
        private List<Dealer> dealer;
        @SerializedName("Customer")
        @Expose
        private List<Customer> customer;
        @SerializedName("Category")
        @Expose
        private List<Category> category;

        public int getUID() {
            return uID;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public List<Dealer> getDealer() {
            return dealer;
        }

        public List<Customer> getCustomer() {
            return customer;
        }

        public List<Category> getCategory() {
            return category;
        }

        /**
         * Dealer and Customer share the same three keys, ID, Name and User_Type, yet they are
         * separate types, so code written for one cannot take the other.
         */
        public class Dealer {

            /**
             * ID is 0 both for a real id of 0 and for an entry whose ID key is missing.
             */
            @SerializedName("ID")
            @Expose
            private int iD;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("User_Type")
            @Expose
            private String userType;

            public int getID() {
                return iD;
            }

            public void setID(int iD) {
                this.iD = iD;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            /**
             * Returns only the name, so a widget that displays items through toString, such as an
             * ArrayAdapter, lists dealers by name; a missing Name makes this return null.
             */
            @Override
            public String toString() {
                return name;
            }
        }

        public class Customer {

            @SerializedName("ID")
            @Expose
            private int iD;
            @SerializedName("Name")
            @Expose
            private String name;
            @SerializedName("User_Type")
            @Expose
            private String userType;

            public int getID() {
                return iD;
            }

            public void setID(int iD) {
                this.iD = iD;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            @Override
            public String toString() {
                return name;
            }
        }

        /**
         * Category has only ID and Name, with no User_Type.
         */
        public class Category {

            @SerializedName("ID")
            @Expose
            private int iD;
            @SerializedName("Name")
            @Expose
            private String name;

            public int getID() {
                return iD;
            }

            public void setID(int iD) {
                this.iD = iD;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
