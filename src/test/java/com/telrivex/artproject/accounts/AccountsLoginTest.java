/*
 * Tests the login screen under Robolectric against the shared server: the presenter wiring, how
 * credentials are sent, e-mail login and its refusals, Google sign-in, and phone-code login. Each
 * login test checks both the screen the app opens next and what it stored in preferences,
 * comparing stored ids and tokens with a fresh login or lookup made through the app's own API
 * client. Google sign-in is driven by handing LoginActivity the cached account and result intent a
 * sign-in screen would produce. Phone login reads the code PhoneAuthProvider recorded for the
 * number.
 */
package com.telrivex.artproject.accounts;

import static com.telrivex.artproject.ServerUsers.PASSWORD;
import static com.telrivex.artproject.ServerUsers.prefs;
import static com.telrivex.artproject.accounts.Accounts.click;
import static com.telrivex.artproject.accounts.Accounts.dialogMessage;
import static com.telrivex.artproject.accounts.Accounts.emailOf;
import static com.telrivex.artproject.accounts.Accounts.errorOf;
import static com.telrivex.artproject.accounts.Accounts.type;
import static com.telrivex.artproject.accounts.Accounts.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthProvider;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.UserInfo;
import com.telrivex.artproject.api.response.EmailVerificationResponse;
import com.telrivex.artproject.ui.activity.contract.LoginActivityContract;
import com.telrivex.artproject.ui.activity.presenter.LoginActivityPresenterImpl;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.MainCategoriesActivity;
import com.telrivex.artproject.utility.AppConstants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The login screen's three ways in (e-mail, Google, phone code) and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountsLoginTest extends AppTestSupport {

    /**
     * AppConstants.user_Profile_Picture is static and outlives a test. Resetting it before each
     * test keeps a value set by one sign-in from reaching the next test.
     */
    @Before
    public void resetStatics() {
        AppConstants.user_Profile_Picture = "";
    }

    // The login presenter and its model: the model's results reach the view the presenter serves.
    @Test
    public void loginPresenterHandsTheModelsResultsToItsView() {
        List<String> shown = new ArrayList<>();
        // The view records each callback as a prefixed string, so the final assertion checks which
        // callback fired, its message, and the order.
        LoginActivityContract.presenter presenter = new LoginActivityPresenterImpl(new LoginActivityContract.view() {
            @Override
            public void onLoginSuccess(String message) {
                shown.add("success: " + message);
            }

            @Override
            public void onLoginFailure(String message) {
                shown.add("failure: " + message);
            }
        });
        // The expected list shows that the model reports forgot-password through onLoginSuccess
        // and Gmail through onLoginFailure.
        presenter.onForgotPasswordClick();
        presenter.onGmailClick();
        assertEquals(Arrays.asList("success: Forgot Password Clicked", "failure: Gmail Clicked"), shown);
    }

    // Passwords go in the form body of a POST, not in the URL that servers and proxies log.
    @Test
    public void passwordsTravelInTheRequestBodyNotTheUrl() throws Exception {
        // Builds each call's OkHttp request without sending it. The URL must not contain Secret,
        // while the serialized form body must. Form encoding changes spaces and @ but leaves the
        // letters of Secret intact, so a plain contains check works for both the URL and the body.
        for (okhttp3.Request request : new okhttp3.Request[]{
                ApiUtils.getRetrofit().makeLogin("key", "a%40b.c", "Secret%201", "").request(),
                ApiUtils.getRetrofit().signUp("key", "ann", "Ann", "a@b.c", "Secret 1", "2000-01-01", "F", "0", "", "").request(),
                ApiUtils.getRetrofit().ChangePassword("token", "7", "Secret 1", "Secret 2", "Secret 2").request()}) {
            assertEquals("POST", request.method());
            assertFalse(request.url().toString(), request.url().toString().contains("Secret"));
            okio.Buffer body = new okio.Buffer();
            request.body().writeTo(body);
            assertTrue(body.readUtf8().contains("Secret"));
        }
    }

    private static LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /**
     * The class name of the next activity the app started.
     */
    private static String nextScreen() {
        return nextStartedActivity("the next screen").getComponent().getClassName();
    }

    /**
     * Logs in through the form twice with a verified account: first without interests, then after
     * choosing one.
     */
    @Test
    public void emailLoginStoresTheSessionAndOpensInterestsThenHome() throws Exception {
        String name = unique("mail");
        Accounts.signUpVerified(name, PASSWORD);
        LoginActivity login = openLogin();

        type(login, R.id.editTextEmail, emailOf(name));
        type(login, R.id.editTextPassword, PASSWORD);
        click(login, R.id.btn_login);

        // A user without interests is sent to the categories screen first. The stored name is the
        // Test-prefixed full name Accounts.signUp registered.
        assertEquals(MainCategoriesActivity.class.getName(), nextScreen());
        assertTrue(prefs().getPreferencesBoolean(AppConstants.IS_LOGIN));
        assertEquals("Test " + name, prefs().getPreferencesBody(AppConstants.USER_NAME));
        // A direct login returns the id and token the screen should have stored.
        UserInfo user = Accounts.login(emailOf(name), PASSWORD);
        assertEquals(user.getUser_id(), prefs().getPreferencesBody(AppConstants.USER_ID));
        assertEquals(user.getToken(), prefs().getPreferencesBody(AppConstants.USER_ACCESS_TOKEN));

        // With one interest chosen, the same click on the still-open screen leads to MainActivity
        // instead.
        Accounts.chooseInterest(user);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void loginRefusesBadInputWrongPasswordUnverifiedAndUnknownEmail() throws Exception {
        String name = unique("refused");
        Accounts.signUpVerified(name, PASSWORD);
        String unverified = unique("pending");
        Accounts.signUp(unverified, PASSWORD);
        LoginActivity login = openLogin();

        // Local checks run in order (e-mail empty, e-mail malformed, password empty) before any
        // request is made.
        click(login, R.id.btn_login);
        assertEquals("Please enter email id", errorOf(login, R.id.editTextEmail));
        type(login, R.id.editTextEmail, "not-an-email");
        click(login, R.id.btn_login);
        assertEquals("Please enter valid email id", errorOf(login, R.id.editTextEmail));
        type(login, R.id.editTextEmail, emailOf(name));
        click(login, R.id.btn_login);
        assertEquals("Please enter password", errorOf(login, R.id.editTextPassword));

        type(login, R.id.editTextPassword, "Wrong#999");
        click(login, R.id.btn_login);
        assertEquals("Invalid email id or password.", dialogMessage());

        // dialogMessage waits only for the newest dialog to be showing. Without dismissing, the
        // next read would return the old message at once.
        Accounts.dismissDialog();
        type(login, R.id.editTextEmail, emailOf(unverified));
        type(login, R.id.editTextPassword, PASSWORD);
        click(login, R.id.btn_login);
        assertEquals("Verification link has sent to asssociated Email,please verify Email.", dialogMessage());

        Accounts.dismissDialog();
        // Only the e-mail changes here, and the password field still holds PASSWORD.
        type(login, R.id.editTextEmail, emailOf(unique("nobody")));
        click(login, R.id.btn_login);
        assertEquals("Email id is not registered.", dialogMessage());
        // None of the refusals started a screen or set the login flag.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!prefs().getPreferencesBoolean(AppConstants.IS_LOGIN));
    }

    @Test
    public void googleSignInRegistersANewAddressAndLogsIn() throws Exception {
        String email = emailOf(unique("gmail"));
        signInWithGoogle(email);

        assertEquals(MainCategoriesActivity.class.getName(), nextScreen());
        assertEquals("Login Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getPreferencesBoolean(AppConstants.IS_LOGIN));
        assertEquals("Gina Mail", prefs().getPreferencesBody(AppConstants.USER_NAME));
        assertEquals(email, prefs().getPreferencesBody(AppConstants.USER_Email));
        // Looking the address up on the server shows it was registered and marked as a Gmail
        // login, under the same id the screen stored.
        EmailVerificationResponse onServer = ApiUtils.getRetrofit().verifyUserEmail("YOUR_API_KEY", email)
                .execute().body();
        assertEquals("1", onServer.getResponseData().getUserInfo().getIs_gmail_login());
        assertEquals(onServer.getResponseData().getUserInfo().getUser_id(), prefs().getPreferencesBody(AppConstants.USER_ID));
    }

    @Test
    public void googleSignInWithAVerifiedPasswordAccountsAddressStoresItsSession() throws Exception {
        String name = unique("both");
        Accounts.signUpVerified(name, PASSWORD);
        signInWithGoogle(emailOf(name));

        assertEquals(MainCategoriesActivity.class.getName(), nextScreen());
        UserInfo user = Accounts.login(emailOf(name), PASSWORD);
        assertEquals(user.getUser_id(), prefs().getPreferencesBody(AppConstants.USER_ID));
        assertEquals(user.getToken(), prefs().getPreferencesBody(AppConstants.USER_ACCESS_TOKEN));
    }

    /**
     * Clicks the Google button, takes the intent LoginActivity started for a result, and answers
     * it with a successful result.
     */
    private static void signInWithGoogle(String email) throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.cirGmailLoginButton);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertTrue(signIn.getAction().startsWith("com.google.android.gms.auth.")); // NO_IMPL without Play services
        // Also removes the sign-in intent from the application's queue of started activities, so
        // the later nextScreen call reads the screen opened after the result.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The host's sign-in screen (SignInHubActivity) keeps the chosen account in the signed-in
        // account cache (internal zbn) and hands it back in the result; the test does the same.
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject()
                .put("id", "g-" + System.nanoTime()).put("tokenId", "id-token").put("email", email)
                .put("displayName", "Gina Mail").put("givenName", "Gina").put("familyName", "Mail")
                .put("photoUrl", "https://example.com/gina.png").put("expirationTime", Long.MAX_VALUE / 2000)
                .put("obfuscatedIdentifier", "gina").put("grantedScopes", new JSONArray().put("email"))
                .toString());
        // The account built above has a per-run id and an expiry of Long.MAX_VALUE / 2000, which
        // is far ahead yet stays within a long when multiplied by 1000.
        zbn.zbc(login).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        // receiveResult delivers RESULT_OK with the account and a success status to LoginActivity
        // against the original request intent.
        Intent result = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, result);
    }

    @Test
    public void phoneLoginSendsACodeRefusesAWrongOneResendsAndTakesTheSmsCode() throws Exception {
        // The country the telephony service reports is fixed before the screen is launched, so its
        // value is already in place whenever the screen reads it.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        LoginActivity login = openLogin();
        // Builds 98 followed by eight digits of nanoTime, zero-padded. For example, 123456789 ns
        // mod 100000000 gives 23456789, so the number is 9823456789.
        String number = String.format(Locale.ROOT, "98%08d", System.nanoTime() % 100_000_000L);

        // A number typed in the e-mail field followed by Next switches the screen to the code form
        // and sends a code.
        type(login, R.id.editTextEmail, number);
        ((EditText) login.findViewById(R.id.editTextEmail)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lyt_otp).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
        waitUntil("the code", () -> "Code Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));
        String first = PhoneAuthProvider.lastCodeSentTo(number);
        assertNotNull(first);

        // The wrong code is the sent code plus one, kept to six digits: 123456 gives 123457, and
        // 999999 wraps to 000000.
        typeCode(login, String.format(Locale.ROOT, "%06d", (Integer.parseInt(first) + 1) % 1_000_000));
        click(login, R.id.btn_verify_otp);
        waitUntil("the refusal", () -> "Please Enter correct Otp".equals(ShadowToast.getTextOfLatestToast()));

        // Resending clears the code boxes and sends a new code, which is read again because it can
        // differ from the first.
        click(login, R.id.txt_resend_otp);
        assertEquals("", ((EditText) login.findViewById(R.id.inputcode1)).getText().toString());
        waitUntil("the new code", () -> "Otp sent Succussfully".equals(ShadowToast.getTextOfLatestToast()));
        String second = PhoneAuthProvider.lastCodeSentTo(number);

        // Play services' SMS Retriever hands the message over in a broadcast.
        login.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> " + second + " is your code FA+9qCX9VSu"));
        // The broadcast alone completes the login. The sixth box holding the code's last digit
        // shows the screen filled the boxes from the message.
        assertEquals(MainCategoriesActivity.class.getName(), nextScreen());
        assertEquals(second.substring(5), ((EditText) login.findViewById(R.id.inputcode6)).getText().toString());
        assertTrue(prefs().getPreferencesBoolean(AppConstants.IS_LOGIN));
        // Looking the number up on the server gives the id the screen must have stored.
        UserInfo user = ApiUtils.getRetrofit().verifyUserByMobileNumber(number, "YOUR_API_KEY").execute().body()
                .getResponseData().getUserInfo();
        assertEquals(user.getUser_id(), prefs().getPreferencesBody(AppConstants.USER_ID));
        assertNotEquals("", prefs().getPreferencesBody(AppConstants.USER_ACCESS_TOKEN));

        login.onBackPressed();                 // Back from the code form: the e-mail form with its "OR"
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.txt_or).getVisibility());
    }

    /**
     * Puts one character of code into each of the six boxes in order, so code needs at least six
     * characters. For example, 000123 puts 0 in the first box and 3 in the sixth.
     */
    private static void typeCode(LoginActivity login, String code) {
        int[] boxes = {R.id.inputcode1, R.id.inputcode2, R.id.inputcode3, R.id.inputcode4, R.id.inputcode5, R.id.inputcode6};
        for (int i = 0; i < boxes.length; i++) {
            type(login, boxes[i], code.substring(i, i + 1));
        }
    }
}
