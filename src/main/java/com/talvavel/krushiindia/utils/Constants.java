package com.talvavel.krushiindia.utils;

/**
 * These fields are public and not final, so any code can reassign them at runtime.
 */
public class Constants {

    public static String IS_LOGIN = "is_login";
    public static String LOGIN_RESPONSE = "login_response";

    /**
     * The back end the app talks to; by default the stand-in server on this machine.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static String API_KEY = "YOUR_API_KEY";
    public static String Admin = "admin";
    public static String Distributor = "distributor";

    public static String Customer_Sale = "Sales";
    public static String Customer_Purchase = "Purchase";
    public static String cheque = "Cheque";
    public static String cash = "Cash";
}
