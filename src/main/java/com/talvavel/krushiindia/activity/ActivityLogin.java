/*
 * Signs a user in and sends them to the admin or dealer home screen. The sign-in button checks
 * both fields, then posts a login request with Retrofit while a progress dialog is shown. On
 * success the callback saves a login flag and the whole response as JSON in preferences, then
 * picks the home screen by user type. The forgot-password link only opens the admin screen when
 * the login flag is already set.
 */
package com.talvavel.krushiindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.admin.MainActivity_Admin;
import com.talvavel.krushiindia.activity.dealer.MainActivity_dealer;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.pojo.login.LoginRequest;
import com.talvavel.krushiindia.pojo.login.LoginResponse;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;
import com.talvavel.krushiindia.widget.DButton;
import com.talvavel.krushiindia.widget.DEditText;
import com.talvavel.krushiindia.widget.DTextView;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityLogin extends BaseActivity {

    @BindView(R.id.edEmail)
    DEditText edEmail;
    @BindView(R.id.edPassword)
    DEditText edPassword;
    @BindView(R.id.txtFPassword)
    DTextView txtFPassword;
    @BindView(R.id.btnSignIn)
    DButton btnSignIn;
    /**
     * Points to this activity, set in onCreate, and is used as the Context for the connection
     * check and the validation toasts.
     */
    ActivityLogin activityLogin;
    /**
     * Filled by validation; callApi reads the text fields again rather than these values.
     */
    String strEmail, strPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        activityLogin = this;
    }

    @OnClick({R.id.btnSignIn, R.id.txtFPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSignIn:
                // The request is sent only when both fields are non-empty after trimming.
                if (validation()) {
                    callApi();
                }
                break;
            case R.id.txtFPassword:
                // The admin screen opens only after a sign-in; there is no password reset here.
                if (pref.getBoolean(Constants.IS_LOGIN, false)) {
                    Intent intent = new Intent(getActivity(), MainActivity_Admin.class);
                    startActivity(intent);
                    finishAffinity();
                }

                break;
        }
    }

    public void callApi() {
        // With no connection, no request is built and the no-internet dialog is shown.
        if (Utils.isInternetConnected(activityLogin)) {
            LoginRequest request = new LoginRequest();
            request.setAPIKey(Constants.API_KEY);
            request.setDeviceKey("");
            request.setUserName(edEmail.getText().toString().trim());
            request.setPassword(edPassword.getText().toString().trim());

            Call<LoginResponse> call = requestAPI.postLoginRequest(request);
            call.enqueue(loginCallback);

            // The dialog opens after the call is queued, and both callback paths close it.
            showDialog();
            hideKeyboard();

        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Passed through RetrofitClient.failOnHttpError before it is stored; the two methods below
     * each start by closing the progress dialog.
     */
    retrofit2.Callback<LoginResponse> loginCallback = RetrofitClient.failOnHttpError(new retrofit2.Callback<LoginResponse>() {
        @Override
        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
            dismissDialog();
            // A return code of "1" means the login worked; any other code shows the server's
            // message in a toast.
            if (response.body().getReturnCode().equals("1")) {
                // The flag and the serialized response let later launches skip this screen and
                // route by user type.
                pref.putBoolean(Constants.IS_LOGIN, true);
                pref.putString(Constants.LOGIN_RESPONSE, gson.toJson(response.body()));
                // The match is case-insensitive, and any type other than admin goes to the dealer
                // screen.
                if (response.body().getData().getUserType().equalsIgnoreCase(Constants.Admin)) {
                    Intent intent = new Intent(ActivityLogin.this, MainActivity_Admin.class);
                    startActivity(intent);
                    // finishAffinity clears this task, so Back from the home screen does not
                    // return to the login form.
                    finishAffinity();
                } else {
                    Intent intent = new Intent(ActivityLogin.this, MainActivity_dealer.class);
                    startActivity(intent);
                    finishAffinity();
                }

            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                Toast.makeText(ActivityLogin.this, "" + response.body().getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<LoginResponse> call, Throwable t) {

            dismissDialog();
            Toast.makeText(ActivityLogin.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Reports only the first missing field: if both are blank, only the email toast appears and
     * false is returned.
     */
    public boolean validation() {
        boolean validate = true;
        strEmail = edEmail.getText().toString().trim();
        strPassword = edPassword.getText().toString().trim();
        if (strEmail.isEmpty()) {
            Toast.makeText(activityLogin, "Please Enter Email or Name", Toast.LENGTH_SHORT).show();
            validate = false;
        } else if (strPassword.isEmpty()) {
            Toast.makeText(activityLogin, "Please Enter Password", Toast.LENGTH_SHORT).show();
            validate = false;
        }

        return validate;
    }

}
