/*
 * Runs a two-step password reset. It checks the typed email, asks the server to verify the address
 * and, only if that succeeds, requests a new password for the same address before opening the
 * login screen. Both Retrofit calls are enqueued with this activity as their callback by casting
 * it through the raw Callback type. One onResponse therefore serves both calls and tells them
 * apart by the runtime type of the body. Each call first checks connectivity and shows the
 * progress dialog, which onResponse or onFailure then dismisses.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.EmailVerificationResponse;
import com.telrivex.artproject.api.response.ForgotPasswordResponse;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;
import com.telrivex.artproject.utility.ValidationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements Callback<BaseResponse> {

    EditText mEdtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        setUI();
    }

    private void setUI() {
        mEdtEmail = findViewById(R.id.edt_email);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidData()) {
                    // The address is trimmed before it is sent, while the emptiness check in
                    // isValidData looks at the untrimmed text.
                    callVerifyEmailApi(mEdtEmail.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.back).setOnClickListener((View v) -> onBackPressed());
    }


    private void callVerifyEmailApi(String mail) {

        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        Call<EmailVerificationResponse> verificationResponseCall = ApiUtils.getRetrofit().verifyUserEmail("YOUR_APP_KEY", mail);
        // The cast through raw Callback lets this Callback<BaseResponse> accept a
        // Call<EmailVerificationResponse>; the typed body then reaches onResponse as a
        // BaseResponse.
        verificationResponseCall.enqueue((Callback<EmailVerificationResponse>) (Callback) this);

    }

    private void callForgotPasswordApi(String mail) {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        // Reached only from parseEmailVerificationResponse, so this request goes out only after
        // the server has verified the address. It re-reads the text field instead of reusing the
        // value that was verified.
        Call<ForgotPasswordResponse> forgotPasswordResponseCall = ApiUtils.getRetrofit().forgotPassword("YOUR_APP_KEY", mail);
        forgotPasswordResponseCall.enqueue((Callback<ForgotPasswordResponse>) (Callback) this);

    }

    private boolean isValidData() {

        // Whitespace-only input is not empty here, so it moves on to the email check, which runs
        // on the trimmed text.
        if (TextUtils.isEmpty(mEdtEmail.getText().toString())) {
            mEdtEmail.setError("Please enter email address");
            mEdtEmail.setFocusable(true);
            mEdtEmail.requestFocus();
            return false;
        } else if (!ValidationUtils.validateEmailAddress(mEdtEmail.getText().toString().trim())) {
            mEdtEmail.requestFocus();
            mEdtEmail.setError("Please enter valid email id");
            return false;
        } else {
            // Valid input clears any earlier error and focus before the request starts.
            mEdtEmail.setError(null);
            mEdtEmail.clearFocus();
            return true;
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();

        // The dialog is dismissed before the status is inspected. A non-successful HTTP response
        // is routed to onFailure with a null Throwable.
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            // instanceof is false for null, so a successful response with a null body matches
            // neither branch and goes to onFailure.
            if (baseResponse instanceof EmailVerificationResponse) {
                parseEmailVerificationResponse((EmailVerificationResponse) baseResponse);
            } else if (baseResponse instanceof ForgotPasswordResponse) {
                parseForgotPasswordResponse((ForgotPasswordResponse) baseResponse);
            } else {
                onFailure(call, null);
            }
        } else {
            onFailure(call, null);
        }
    }

    private void parseForgotPasswordResponse(ForgotPasswordResponse response) {
        // Success needs a non-null response, a true status and non-null data. Otherwise the
        // server's error message is shown when data exists, and null is passed when it does not.
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            Toast.makeText(this, "New password sent to registered email id.", Toast.LENGTH_SHORT).show();
            // This activity is not finished; LoginActivity opens on top of it.
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            DialogManager.showErrorMessageDialog(ForgotPasswordActivity.this, response != null && response.getResponseData() != null
                    ? response.getResponseData().getErrormessage() : null);
        }
    }

    private void parseEmailVerificationResponse(EmailVerificationResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // A passed verification starts the second request, which shows the progress dialog
            // again after onResponse dismissed it.
            callForgotPasswordApi(mEdtEmail.getText().toString().trim());
        } else {
            DialogManager.showErrorMessageDialog(ForgotPasswordActivity.this, response != null && response.getResponseData() != null
                    ? response.getResponseData().getErrormessage() : null);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Serves both real network failures and the null-Throwable calls from onResponse. The
        // Throwable is never read, and the dialog always gets a null message.
        DialogManager.dismissApiProgressDialog();
        DialogManager.showErrorMessageDialog(ForgotPasswordActivity.this, null);
    }
}
