/*
 * Launch screen that requests app logo settings, waits a fixed three seconds, then opens the home
 * or the login screen depending on the stored login flag. The activity is its own Retrofit
 * callback. A successful typed reply stores the gmail_button value in AppConstants, and every
 * response or failure path ends in waitForNextScreen. Without a connection the no-internet dialog
 * is shown instead of making the request or starting the timer.
 */
package com.telrivex.artproject.ui.activity.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.response.AppLogoResponse;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;
import com.telrivex.artproject.utility.DialogManager;
import com.telrivex.artproject.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SplashScreenActivity
 */

public class SplashScreenActivity extends AppCompatActivity implements Callback<BaseResponse>{
    /**
     * Delay in milliseconds, counted from when the logo response or failure arrives, not from
     * launch.
     */
    private static final int TIME_OUT = 3000;
    private AppCompatImageView ivSplash;
    ArtPreferences artPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ivSplash = findViewById(R.id.ivSplash);
        artPreferences = ArtPreferences.getInstance(this);

        callGetAppLogoApi();
    }

    private void callGetAppLogoApi() {
        if (Utility.isConnectedToInternet(this)) {
            // The raw Callback cast lets this Callback<BaseResponse> serve as
            // Callback<AppLogoResponse>; onResponse checks the body with instanceof.
            ApiUtils.getRetrofit().getAppLogo().enqueue((Callback<AppLogoResponse>) (Callback) this);

        } else
            Utility.showNoInternetDialog(this, findViewById(android.R.id.content));
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        BaseResponse mBaseResponse = response.body();
        DialogManager.dismissApiProgressDialog();
        if (response.isSuccessful()) {
            if (mBaseResponse instanceof AppLogoResponse) {
                parseAppLogoResponse((AppLogoResponse) mBaseResponse);
            } else
                onFailure(call, null);
        } else {
            // An error status skips parsing and goes straight to the timer, with the same outcome
            // as onFailure.
            waitForNextScreen();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        DialogManager.dismissApiProgressDialog();
        waitForNextScreen();
    }

    private void parseAppLogoResponse(AppLogoResponse response) {
        if (response != null && response.isResponseStatus() && response.getResponseData() != null) {
            // Stored in a static field so screens opened later can read it. A false status or
            // missing data leaves it unchanged.
            AppConstants.gmail_button = response.getResponseData().getGmail_button();
            waitForNextScreen();
        }else {
            waitForNextScreen();
        }
    }


    private void waitForNextScreen() {

        // The sleep runs on a new thread so the main thread stays free. If it is interrupted, the
        // stack trace is printed and navigation happens at once.
        Thread th = new Thread(() -> {
            try {
                Thread.sleep(TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (artPreferences.getPreferencesBoolean(AppConstants.IS_LOGIN))
                goToHomeScreen();
            else
                gotoLoginScreen();
        });
        th.start();

    }

    private void gotoLoginScreen() {
        // Navigation is posted to the UI thread because the timer thread triggers it. finish
        // removes the splash from the back stack.
        runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setClass(SplashScreenActivity.this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();

        });
    }

    private void goToHomeScreen() {
        runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setClass(SplashScreenActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        });
    }
}
