package com.talvavel.krushiindia.baseclass;

import android.support.v4.app.Fragment;

import com.talvavel.krushiindia.retrofit.RequestAPI;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.LogUtils;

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
}
