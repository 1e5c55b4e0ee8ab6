package com.talvavel.krushiindia.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.talvavel.krushiindia.utils.Constants;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the RequestAPI for the server at Constants.BASE_URL, read at each call so a changed
 * setting takes effect for the next screen. Callbacks run on the main thread, where the screens
 * update their views.
 */
public class RetrofitClient {

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static RequestAPI getRequestAPI() {
        return new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build()
                .create(RequestAPI.class);
    }

    /**
     * Hands an HTTP error, which has no body to read, to the callback's onFailure as a failed
     * request; any other reply goes to its onResponse.
     */
    public static <T> Callback<T> failOnHttpError(final Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onResponse(call, response);
                } else {
                    callback.onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(call, t);
            }
        };
    }
}
