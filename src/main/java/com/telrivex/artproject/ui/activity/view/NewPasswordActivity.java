/*
 * Lets a signed-in user change their password. The button runs checks on the old, new and confirm
 * fields in turn, stopping at the first problem, setting an error on that field and focusing it.
 * Only when every check passes is the change request sent with the stored token and user id. The
 * reply returns to this activity, which shows the server message and goes back on success, or
 * shows an error dialog otherwise. Three public View-taking methods switch masking on or off for
 * each field.
 */
package com.telrivex.artproject.ui.activity.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.ChangePasswordResponse;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordActivity extends AppCompatActivity implements Callback<BaseResponse> {

    private AppCompatEditText ch_oldPassword,ch_newPassword,ch_ConfirmPassword;
    private AppCompatButton mBtnChangePassword;
    private ArtPreferences artPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        artPreferences = ArtPreferences.getInstance(this);
        setUI();
    }
    private void setUI(){
        ch_oldPassword=findViewById(R.id.edt_old_password);
        ch_newPassword=findViewById(R.id.edt_new_password);
        ch_ConfirmPassword=findViewById(R.id.edt_confirm_password);
        mBtnChangePassword=findViewById(R.id.btn_change_password);
        mBtnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(isValidData()){
                   callChangePasswordApi();
               }

            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }
    /**
     * Acts only when the view's id is the old-password toggle, and the view must be an ImageView.
     * If the field is masked it shows the text and sets the visible icon; in any other state it
     * masks the text and sets the hidden icon.
     */
    public void ShowHidePassOld(View view) {
        if (view.getId() == R.id.show_pass_btn_old) {
            if (ch_oldPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_new);
                ch_oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_off_new);
                ch_oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    /**
     * Same toggle as ShowHidePassOld, applied to the new-password field and its own button id.
     */
    public void ShowHidePassNew(View view) {
        if (view.getId() == R.id.show_pass_btn_new) {
            if (ch_newPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_new);
                ch_newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_off_new);
                ch_newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    /**
     * Same toggle again, applied to the confirm-password field.
     */
    public void ShowHidePassConfirm(View view) {
        if (view.getId() == R.id.show_pass_btn_confirm) {
            if (ch_ConfirmPassword.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_new);
                ch_ConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ((ImageView) (view)).setImageResource(R.drawable.ic_visiblity_off_new);
                ch_ConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
    /**
     * With no connection it shows the no-internet dialog and sends nothing. The three passwords
     * are sent trimmed, while validation checks the raw text.
     */
    private void callChangePasswordApi() {
        if (!Utility.isConnectedToInternet(this)) {
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
            return;
        }
        DialogManager.showApiProgressDialog(this);
        ApiUtils.getRetrofit().ChangePassword(artPreferences.getPreferencesBody(AppConstants.USER_ACCESS_TOKEN),artPreferences.getPreferencesBody(AppConstants.USER_ID),
                ch_oldPassword.getText().toString().trim(),ch_newPassword.getText().toString().trim(),
               ch_ConfirmPassword.getText().toString().trim()).
                enqueue((Callback<ChangePasswordResponse>) (Callback) NewPasswordActivity.this);
    }

    private boolean isValidData() {
        if (TextUtils.isEmpty(ch_oldPassword.getText().toString())) {
            ch_oldPassword.setError("Please enter old password");
            ch_oldPassword.setFocusable(true);
            ch_oldPassword.requestFocus();
            return false;
        } else {
            ch_oldPassword.setError(null);
            ch_oldPassword.clearFocus();
        }
        if (TextUtils.isEmpty(ch_newPassword.getText().toString())) {
            ch_newPassword.setError("Please enter password");
            ch_newPassword.setFocusable(true);
            ch_newPassword.requestFocus();
            return false;
        } else if (isValidPassword(ch_newPassword.getText().toString())) {
            if (ch_newPassword.getText().toString().length() < 8) {
                ch_newPassword.setError("Password must be minimum 8 characters contains 1 capital alphabet,1 digit and 1 special character");
                ch_newPassword.setFocusable(true);
                ch_newPassword.requestFocus();
                return false;

            } else {
                ch_newPassword.setError(null);
                ch_newPassword.clearFocus();
            }
        } else if (!isValidPassword(ch_newPassword.getText().toString())) {
            ch_newPassword.setError("Password must be minimum 8 characters contains 1 capital alphabet,1 digit and 1 special character");
            ch_newPassword.setFocusable(true);
            ch_newPassword.requestFocus();
            return false;

        } else {
            ch_newPassword.setError(null);
            ch_newPassword.clearFocus();
        }
        if (TextUtils.isEmpty(ch_ConfirmPassword.getText().toString())) {
            ch_ConfirmPassword.setError("Please enter confirm password");
            ch_ConfirmPassword.setFocusable(true);
            ch_ConfirmPassword.requestFocus();
            return false;
        } else {
            ch_ConfirmPassword.setError(null);
            ch_ConfirmPassword.clearFocus();
        }
        // The comparison is exact and case-sensitive on the untrimmed text, so "Abcd1234!" and
        // "abcd1234!" do not match.
        if (!(ch_newPassword.getText().toString().equals(ch_ConfirmPassword.getText().toString()))) {
            ch_ConfirmPassword.setError("Password Not matching");
            ch_ConfirmPassword.setFocusable(true);
            ch_ConfirmPassword.requestFocus();
            return false;
        } else {
            ch_ConfirmPassword.setError(null);
            ch_ConfirmPassword.clearFocus();
        }
        return true;
    }
    /**
     * The pattern needs at least one digit, one lowercase letter, one uppercase letter and one of
     * @#$%^&+=!, allows no whitespace, and needs at least 4 characters. For example, "Passw0rd"
     * fails because it has no special character. The pattern is compiled again on every call.
     */
    public static boolean isValidPassword(String s) {
        Pattern PASSWORD_PATTERN
                = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$");

        return PASSWORD_PATTERN.matcher(s).matches();
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A null body fails the instanceof check and is handled as a failure.
        final BaseResponse res = response.body();

        DialogManager.dismissApiProgressDialog();

        // A non-successful HTTP status is reported as a failure.
        if (response.isSuccessful()) {
            if (res instanceof ChangePasswordResponse) {
                parseChangePasswordResponse((ChangePasswordResponse) res);
            } else {
                onFailure(call, null);
            }
        } else {
            onFailure(call, null);
        }
    }
    /**
     * On success the toast shows the server message and the screen goes back. Otherwise the error
     * dialog gets the server's message, or null when the body or its data is missing.
     */
    private void parseChangePasswordResponse(ChangePasswordResponse res) {
        if (res != null && res.isResponseStatus() && res.getResponseData() != null) {
            Toast.makeText(this, res.getResponseData().getMsg(), Toast.LENGTH_SHORT).show();
            onBackPressed();
        } else {
            DialogManager.showErrorMessageDialog(this, res != null && res.getResponseData() != null
                    ? res.getResponseData().getErrormessage() : null);
        }
    }
    /**
     * Closes the progress dialog and shows the error dialog with a null message. This is used both
     * for network errors and for unusable replies from onResponse.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        DialogManager.showErrorMessageDialog(this, null);
    }
}
