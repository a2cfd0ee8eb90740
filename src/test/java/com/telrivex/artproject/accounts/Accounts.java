package com.telrivex.artproject.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.UserInfo;
import com.telrivex.artproject.api.response.LoginWithEmailResponse;
import com.telrivex.artproject.api.response.SignUpResponse;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the account tests share: fresh users made through the API (and verified through the
 * server's outbox), a session stored as the login screen stores it, and readers for what the
 * screens show.
 */
final class Accounts {

    static final String PASSWORD = "Secret#123";

    private static final AtomicInteger SEQ = new AtomicInteger();

    private Accounts() {
    }

    /** A name no other test of this run uses. */
    static String unique(String prefix) {
        return prefix + (System.nanoTime() % 100_000_000L) + "x" + SEQ.incrementAndGet();
    }

    static String emailOf(String username) {
        return username + "@example.com";
    }

    /** Signs up with e-mail and password; the address stays unverified. */
    static void signUp(String username, String password) throws IOException {
        SignUpResponse r = ApiUtils.getRetrofit().signUp("YOUR_APP_TOKEN", username, "Test " + username,
                emailOf(username), password, "1990-01-01", "Female", "0", "", "").execute().body();
        assertTrue(r.getResponseData().getMsg(), r.isResponseStatus());
    }

    /** Signs up and opens the link the server mailed, as the user would. */
    static void signUpVerified(String username, String password) throws IOException {
        signUp(username, password);
        openVerificationLink(emailOf(username));
    }

    static void openVerificationLink(String email) throws IOException {
        String link = AppTestSupport.SERVER.verificationLink(email);
        assertNotNull("verification mail to " + email, link);
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** The user the server logs in with these credentials, or null when it refuses. */
    static UserInfo login(String email, String password) throws IOException {
        LoginWithEmailResponse r = ApiUtils.getRetrofit().makeLogin("YOUR_API_KEY", email, password, "")
                .execute().body();
        return r.isResponseStatus() ? r.getResponseData().getUserInfo() : null;
    }

    /** Stores the session the way LoginActivity does after a login. */
    static void storeSession(UserInfo user) {
        ArtPreferences p = ArtPreferences.getInstance(RuntimeEnvironment.getApplication());
        p.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, user.getToken());
        p.setPreferencesBody(AppConstants.USER_ID, user.getUser_id());
        p.setPreferencesBody(AppConstants.USER_NAME, user.getFullname());
        p.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
    }

    static ArtPreferences prefs() {
        return ArtPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Gives the user one interest (category 1 of the seed data), as the interests screen would. */
    static void chooseInterest(UserInfo user) throws IOException {
        assertTrue(ApiUtils.getRetrofit().setUserInterestCategory(user.getToken(), user.getUser_id(),
                "[{\"cat_id\":\"1\",\"sub_cat_id\":[\"101\"]}]").execute().body().isResponseStatus());
    }

    /** The message of the newest dialog on screen (error dialogs, the sign-up dialog). */
    static String dialogMessage() {
        AppTestSupport.waitUntil("a message dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null;
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    static void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
    }

    static String errorOf(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
