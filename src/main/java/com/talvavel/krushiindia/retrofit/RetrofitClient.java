package com.talvavel.krushiindia.retrofit;

import com.talvavel.krushiindia.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RequestAPI for the server at Constants.BASE_URL, read at each call so a changed
 * setting takes effect for the next screen.
 */
public class RetrofitClient {

    public static RequestAPI getRequestAPI() {
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RequestAPI.class);
    }
}
