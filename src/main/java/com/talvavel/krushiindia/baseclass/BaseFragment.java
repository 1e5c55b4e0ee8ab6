package com.talvavel.krushiindia.baseclass;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.talvavel.krushiindia.retrofit.RequestAPI;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.LogUtils;

/**
 * Common base of the pager pages: the API client, the log, toasts and the progress and
 * no-internet dialogs.
 */
public class BaseFragment extends Fragment {

    public RequestAPI requestAPI = RetrofitClient.getRequestAPI();
    public LogUtils log = new LogUtils(getClass().getSimpleName());
    private ProgressDialog progressDialog;

    public void showNoInternetDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("No Internet")
                .setMessage("Please check your internet connection.")
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * A long toast when isLong is true, else a short one.
     */
    public void showToast(String msg, boolean isLong) {
        Toast.makeText(getActivity(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
