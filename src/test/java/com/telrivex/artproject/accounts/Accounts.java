package com.telrivex.artproject.accounts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.UserInfo;
import com.telrivex.artproject.api.response.LoginWithEmailResponse;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What only the account tests need: users named and signed up as the forms would, logins that may be
 * refused (through the app's own API client), and readers for what the screens show.
 */
final class Accounts {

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
    static void signUp(String username, String password) {
        ServerUsers.signUp(username, "Test " + username, emailOf(username), password);
    }

    /** Signs up and opens the link the server mailed, as the user would. */
    static void signUpVerified(String username, String password) {
        signUp(username, password);
        ServerUsers.openVerificationLink(emailOf(username));
    }

    /** The user the server logs in with these credentials, or null when it refuses. */
    static UserInfo login(String email, String password) throws IOException {
        LoginWithEmailResponse r = ApiUtils.getRetrofit().makeLogin("YOUR_API_KEY", email, password, "")
                .execute().body();
        return r.isResponseStatus() ? r.getResponseData().getUserInfo() : null;
    }

    /** Stores the session the way LoginActivity does after a login. */
    static void storeSession(UserInfo info) {
        User user = new User();
        user.id = info.getUser_id();
        user.token = info.getToken();
        user.name = info.getFullname();
        ServerUsers.signIn(user);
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
