package com.talvavel.krushiindia.baseclass;

import android.support.v4.app.Fragment;

import com.talvavel.krushiindia.retrofit.RequestAPI;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Common base of the pager pages: the API client and the log. Dialogs and toasts are those of the
 * hosting screen.
 */
public class BaseFragment extends Fragment {

    public RequestAPI requestAPI = RetrofitClient.getRequestAPI();
    public LogUtils log = new LogUtils(getClass().getSimpleName());

    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    public void showNoInternetDialog() {
        host().showNoInternetDialog();
    }

    public void showToast(String msg, boolean isLong) {
        host().showToast(msg, isLong);
    }

    public void showProgressDialog() {
        host().showDialog();
    }

    public void dismissProgressDialog() {
        host().dismissDialog();
    }

    /**
     * Drops a reply that comes after this page's view is gone, as there is nothing left to show it
     * on.
     */
    public <T> Callback<T> whileShown(final Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (getView() != null) {
                    callback.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (getView() != null) {
                    callback.onFailure(call, t);
                }
            }
        };
    }
}
