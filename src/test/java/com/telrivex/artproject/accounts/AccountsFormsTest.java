/*
 * Drives the account screens under Robolectric against the server the tests share, checking each
 * form's own messages in the order the screen reports them before the server's answer. Screens are
 * mostly reached the way a user reaches them: openFromLogin launches LoginActivity, clicks a link,
 * reads the intent the app started and launches exactly that intent. After a form succeeds, the
 * tests call the API directly through Accounts to confirm the server's state, for example that a
 * replaced password no longer logs in. Usernames come from unique because every test registers
 * accounts on the same server within one run.
 */
package com.telrivex.artproject.accounts;

import static com.telrivex.artproject.ServerUsers.PASSWORD;
import static com.telrivex.artproject.accounts.Accounts.click;
import static com.telrivex.artproject.accounts.Accounts.dialogMessage;
import static com.telrivex.artproject.accounts.Accounts.emailOf;
import static com.telrivex.artproject.accounts.Accounts.errorOf;
import static com.telrivex.artproject.accounts.Accounts.type;
import static com.telrivex.artproject.accounts.Accounts.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.api.model.UserInfo;
import com.telrivex.artproject.ui.activity.view.ForgotPasswordActivity;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.MobileNumberActivity;
import com.telrivex.artproject.ui.activity.view.NewPasswordActivity;
import com.telrivex.artproject.ui.activity.view.OTPActivity;
import com.telrivex.artproject.ui.activity.view.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-up, forgotten and changed passwords, the eye buttons, and the MobileNumber/OTP screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountsFormsTest extends AppTestSupport {

    /**
     * Clicking the link and then comparing the started intent's full class name proves the link
     * targets the expected screen. Launching from that same intent keeps whatever extras the login
     * screen added.
     */
    private static <T extends Activity> T openFromLogin(Class<T> type, int link) {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, link);
        Intent intent = nextStartedActivity(type.getSimpleName());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /**
     * Clicks the birth-date field, then sets the picker to day 1 of the current month, yearsAgo
     * years back. For example, in any month of year Y, yearsAgo 30 gives Y-30, same month, day 1.
     * Day 1 is valid in every month. Waiting until the dialog has closed lets the date reach the
     * field before the next step reads it.
     */
    private static void pickBirthDate(SignUpActivity screen, int yearsAgo) {
        click(screen, R.id.edt_birth_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        picker.updateDate(day.get(Calendar.YEAR) - yearsAgo, day.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the picked date", () -> !picker.isShowing());
    }

    /**
     * Fills every field with values that pass the local checks, so the sign-up click goes straight
     * to the server. The e-mail comes from emailOf(username), so later logins find the same
     * account.
     */
    private static void fillSignUp(SignUpActivity screen, String username) {
        type(screen, R.id.edt_name, "Sam Painter");
        type(screen, R.id.edt_username, username);
        type(screen, R.id.edt_email, emailOf(username));
        pickBirthDate(screen, 30);
        ((Spinner) screen.findViewById(R.id.spn_gender)).setSelection(2, false);
        type(screen, R.id.edt_password, PASSWORD);
        type(screen, R.id.edt_confirm_password, PASSWORD);
    }

    /**
     * Covers a whole sign-up: the server's message dialog, its Ok button returning to login, and
     * an account that refuses logins until the mailed link is opened.
     */
    @Test
    public void signUpShowsTheServersMessageAndTheVerifiedAccountLogsIn() throws Exception {
        SignUpActivity screen = openFromLogin(SignUpActivity.class, R.id.txt_sing_up_now);
        String username = unique("sam");
        fillSignUp(screen, username);
        click(screen, R.id.btn_sign_up);

        // Only the fixed opening of the message is compared, so the text that follows it does not
        // affect the test.
        assertTrue(dialogMessage().startsWith("Registration successful. A verification link has been sent to "));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the Ok button", () -> true);
        // Pressing Ok must start LoginActivity, which is read from the queue of started
        // activities.
        assertEquals(LoginActivity.class.getName(), nextStartedActivity("login").getComponent().getClassName());

        assertNull(Accounts.login(emailOf(username), PASSWORD)); // not verified yet
        // Opening the link mailed to the address is the only step between the refused login above
        // and the accepted one below. The returned full name and username show the server stored
        // what the form sent.
        ServerUsers.openVerificationLink(emailOf(username));
        UserInfo user = Accounts.login(emailOf(username), PASSWORD);
        assertEquals("Sam Painter", user.getFullname());
        assertEquals(username, user.getUsername());
    }

    /**
     * Each click runs the checks in order and reports only the first failure, so fixing one field
     * at a time shows the order: name, username, e-mail, birth date, gender, password,
     * confirmation, and only then the server.
     */
    @Test
    public void signUpChecksEachFieldInTurnAndShowsTheServersRefusal() throws Exception {
        SignUpActivity screen = openFromLogin(SignUpActivity.class, R.id.txt_sing_up_now);
        click(screen, R.id.btn_sign_up);
        assertEquals("Please enter name", errorOf(screen, R.id.edt_name));
        type(screen, R.id.edt_name, "Sam Painter");
        click(screen, R.id.btn_sign_up);
        assertEquals("Please enter username", errorOf(screen, R.id.edt_username));
        ((Switch) screen.findViewById(R.id.btn_switch)).setChecked(true); // copies the name, space and all
        click(screen, R.id.btn_sign_up);
        assertEquals("Space is not allowed", errorOf(screen, R.id.edt_username));
        // The username is registered directly beforehand, so it passes every local check and is
        // refused only by the server at the last click.
        String taken = unique("taken");
        Accounts.signUp(taken, PASSWORD);
        type(screen, R.id.edt_username, taken);
        click(screen, R.id.btn_sign_up);
        assertEquals("Please enter email address", errorOf(screen, R.id.edt_email));
        type(screen, R.id.edt_email, "sam@");
        click(screen, R.id.btn_sign_up);
        assertEquals("Please enter valid email id", errorOf(screen, R.id.edt_email));
        type(screen, R.id.edt_email, emailOf(unique("sam")));
        click(screen, R.id.btn_sign_up);
        assertEquals("Please select date of birth", errorOf(screen, R.id.edt_birth_date));
        // Ten years back is under the 18-year limit. The screen answers with a toast and leaves
        // the field empty instead of keeping the date. Twenty years back is accepted.
        pickBirthDate(screen, 10);
        assertEquals("You must be 18 years or above", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_birth_date)).getText().toString());
        pickBirthDate(screen, 20);
        click(screen, R.id.btn_sign_up);
        // A missing gender is reported through a toast, not a field error, so the toast is read
        // instead.
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        ((Spinner) screen.findViewById(R.id.spn_gender)).setSelection(1, false);
        click(screen, R.id.btn_sign_up);
        assertEquals("Please enter password", errorOf(screen, R.id.edt_password));
        // Both tries break this rule. secret#123 has no capital letter. Se#1234 has a capital, a
        // digit and a special character but only 7 characters.
        String rule = "Password must be minimum 8 characters contains 1 capital alphabet,1 digit and 1 special character";
        type(screen, R.id.edt_password, "secret#123");
        click(screen, R.id.btn_sign_up);
        assertEquals(rule, errorOf(screen, R.id.edt_password));
        type(screen, R.id.edt_password, "Se#1234");
        click(screen, R.id.btn_sign_up);
        assertEquals(rule, errorOf(screen, R.id.edt_password));
        type(screen, R.id.edt_password, PASSWORD);
        click(screen, R.id.btn_sign_up);
        assertEquals("Please enter confirm password", errorOf(screen, R.id.edt_confirm_password));
        type(screen, R.id.edt_confirm_password, "Secret#124");
        click(screen, R.id.btn_sign_up);
        assertEquals("Password Not matching", errorOf(screen, R.id.edt_confirm_password));
        type(screen, R.id.edt_confirm_password, PASSWORD);
        click(screen, R.id.btn_sign_up);
        // Every local check now passes, so the click reaches the server. The server refuses the
        // taken username, and the refusal comes back as a dialog rather than a field error.
        assertEquals("This username is already taken.", dialogMessage());
    }

    /**
     * Registers and verifies an account, then walks the forgot-password form through its local
     * checks, an unknown address, and a known one.
     */
    @Test
    public void forgotPasswordMailsANewPasswordThatLogsIn() throws Exception {
        String name = unique("forgot");
        Accounts.signUpVerified(name, PASSWORD);
        ForgotPasswordActivity screen = openFromLogin(ForgotPasswordActivity.class, R.id.txt_forgot_password);

        click(screen, R.id.btn_next);
        assertEquals("Please enter email address", errorOf(screen, R.id.edt_email));
        type(screen, R.id.edt_email, "forgot.example.com");
        click(screen, R.id.btn_next);
        assertEquals("Please enter valid email id", errorOf(screen, R.id.edt_email));
        type(screen, R.id.edt_email, emailOf(unique("stranger")));
        click(screen, R.id.btn_next);
        // A well-formed address that is not registered passes the local checks, and the server
        // refuses it in a dialog.
        assertEquals("Email id is not registered.", dialogMessage());
        Accounts.dismissDialog();

        type(screen, R.id.edt_email, emailOf(name));
        click(screen, R.id.btn_next);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity("login").getComponent().getClassName());
        assertEquals("New password sent to registered email id.", ShadowToast.getTextOfLatestToast());
        // The new password is taken from the last mail the shared server sent to the address. The
        // group captures the run of non-space characters after the fixed phrase.
        Matcher mailed = Pattern.compile("your new password is: (\\S+)").matcher(SERVER.lastMailTo(emailOf(name)));
        assertTrue(mailed.find());
        // The old password must now fail and the mailed one must succeed, which shows the reset
        // replaced the password rather than adding one.
        assertNull(Accounts.login(emailOf(name), PASSWORD));
        assertNotNull(Accounts.login(emailOf(name), mailed.group(1)));
    }

    @Test
    public void changePasswordChecksTheFormRefusesAWrongOldOneAndTheNewOneLogsIn() throws Exception {
        String name = unique("change");
        Accounts.signUpVerified(name, PASSWORD);
        // The change-password screen works from the stored session. A real login's id, token and
        // name are stored first, as LoginActivity would, before the screen is launched.
        Accounts.storeSession(Accounts.login(emailOf(name), PASSWORD));
        NewPasswordActivity screen = launch(NewPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPasswordActivity.class));
        String fresh = "Fresh#2024";

        click(screen, R.id.btn_change_password);
        assertEquals("Please enter old password", errorOf(screen, R.id.edt_old_password));
        // The wrong old password passes every local check. Only the server can refuse it, which
        // happens after the new and confirmation fields are valid.
        type(screen, R.id.edt_old_password, "Wrong#123");
        click(screen, R.id.btn_change_password);
        assertEquals("Please enter password", errorOf(screen, R.id.edt_new_password));
        // fresh2024 has no capital letter and no special character, so it fails the password rule.
        type(screen, R.id.edt_new_password, "fresh2024");
        click(screen, R.id.btn_change_password);
        assertEquals("Password must be minimum 8 characters contains 1 capital alphabet,1 digit and 1 special character",
                errorOf(screen, R.id.edt_new_password));
        type(screen, R.id.edt_new_password, fresh);
        click(screen, R.id.btn_change_password);
        assertEquals("Please enter confirm password", errorOf(screen, R.id.edt_confirm_password));
        type(screen, R.id.edt_confirm_password, "Fresh#2025");
        click(screen, R.id.btn_change_password);
        assertEquals("Password Not matching", errorOf(screen, R.id.edt_confirm_password));
        type(screen, R.id.edt_confirm_password, fresh);
        click(screen, R.id.btn_change_password);
        assertEquals("Old password is incorrect.", dialogMessage());
        // dialogMessage waits only for the newest dialog to be showing. Dismissing this one keeps
        // a later read from returning the old message.
        Accounts.dismissDialog();

        // With the correct old password, the server accepts the change and the screen finishes
        // itself before its toast is read.
        type(screen, R.id.edt_old_password, PASSWORD);
        click(screen, R.id.btn_change_password);
        waitUntil("the screen to close", screen::isFinishing);
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.login(emailOf(name), PASSWORD));
        assertNotNull(Accounts.login(emailOf(name), fresh));
    }

    /**
     * Launches each screen directly and checks every eye button against the password field it
     * controls, including both fields on sign-up and all three on change-password.
     */
    @Test
    public void eyeButtonsShowAndHideEachPassword() {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertToggles(login, R.id.show_pass_btn, R.id.editTextPassword);
        SignUpActivity signUp = launch(SignUpActivity.class, new Intent(login, SignUpActivity.class));
        assertToggles(signUp, R.id.show_pass_btn, R.id.edt_password);
        assertToggles(signUp, R.id.show_conf_pass_btn, R.id.edt_confirm_password);
        NewPasswordActivity change = launch(NewPasswordActivity.class, new Intent(login, NewPasswordActivity.class));
        assertToggles(change, R.id.show_pass_btn_old, R.id.edt_old_password);
        assertToggles(change, R.id.show_pass_btn_new, R.id.edt_new_password);
        assertToggles(change, R.id.show_pass_btn_confirm, R.id.edt_confirm_password);
    }

    /**
     * The field must start masked. One click must unmask it and a second click must mask it again,
     * so a button that only reveals would fail. The comparisons use the shared getInstance objects
     * of the two transformation methods.
     */
    private static void assertToggles(Activity screen, int button, int field) {
        EditText password = screen.findViewById(field);
        assertEquals(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
        click(screen, button);
        assertEquals(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        click(screen, button);
        assertEquals(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
    }

    /**
     * Checks the mobile-number form's empty check, that a number opens OTPActivity, how focus
     * moves between the code boxes, and where back leads.
     */
    @Test
    public void mobileNumberScreenOpensTheCodeScreenWhoseBoxesPassTheFocusOn() {
        MobileNumberActivity mobile = launch(MobileNumberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileNumberActivity.class));
        click(mobile, R.id.btn_sign_up);
        assertEquals("Please enter mobile number", errorOf(mobile, R.id.edt_mobile_number));
        type(mobile, R.id.edt_mobile_number, "9876543210");
        click(mobile, R.id.btn_sign_up);
        Intent next = nextStartedActivity("the code screen");
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());

        OTPActivity otp = launch(OTPActivity.class, next);
        // Typing a digit into a box moves the focus to the next box.
        type(otp, R.id.otp_edit_box1, "4");
        assertTrue(otp.findViewById(R.id.otp_edit_box2).isFocused());
        type(otp, R.id.otp_edit_box2, "2");
        type(otp, R.id.otp_edit_box3, "7");
        type(otp, R.id.otp_edit_box4, "1");
        type(otp, R.id.otp_edit_box5, "9");
        assertTrue(otp.findViewById(R.id.otp_edit_box5).isFocused());
        // Clearing the last box sends the focus back to the one before it.
        type(otp, R.id.otp_edit_box5, "");
        assertTrue(otp.findViewById(R.id.otp_edit_box4).isFocused());
        click(otp, R.id.btn_submit);
        assertEquals("Login Successfully!", ShadowToast.getTextOfLatestToast());

        // Back from the mobile-number screen must start LoginActivity.
        mobile.onBackPressed();
        assertEquals(LoginActivity.class.getName(), nextStartedActivity("login").getComponent().getClassName());
    }
}
