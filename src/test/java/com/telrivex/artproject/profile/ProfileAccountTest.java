/*
 * Drives the profile's account screens end to end under Robolectric. Each case creates fresh users
 * on the server, reaches a screen through clicks, and waits for asynchronous answers with
 * waitUntil. It then checks both the UI and the server's own record, read back through the ok and
 * call helpers. ok's result is read directly as response data, while call's result is read for its
 * "responseStatus", so refusals are checked through call. The two setup and teardown methods
 * bracket every case with a JVM-wide system property, so each case starts from the same spinner
 * behaviour.
 */
package com.telrivex.artproject.profile;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.profile.ProfileKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.FollowersFollowingActivity;
import com.telrivex.artproject.ui.activity.view.HelpActivity;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.NewPasswordActivity;
import com.telrivex.artproject.ui.activity.view.UpdateProfileActivity;
import com.telrivex.artproject.ui.fragment.view.BlockUnblockFragment;
import com.telrivex.artproject.ui.fragment.view.PrivacyFragment;
import com.telrivex.artproject.ui.fragment.view.SavedPostFragment;
import com.telrivex.artproject.ui.fragment.view.SettingFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

/** Edit profile, followers and following, and the profile's menu (log out, delete account). */
@RunWith(RobolectricTestRunner.class)
public class ProfileAccountTest extends AppTestSupport {

    /** A device tells onItemSelected the selected row's view; Robolectric's default spinner passes null. */
    @Before
    public void realSpinnerSelection() {
        // System properties are shared by the whole JVM, so the property is set per case and
        // cleared afterwards to keep other test classes on the default spinner behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Reads the profile back from the server rather than from the screen, so the assertions prove
     * what was actually saved. It takes the first entry of "userProfileDetails" for the given user
     * id.
     */
    private static JsonObject serverProfile(User u) {
        return ok("getUserProfileDetailsApi", "access_token", u.token, "user_id", u.id)
                .getAsJsonArray("userProfileDetails").get(0).getAsJsonObject();
    }

    /**
     * Clicking the menu view opens a PopupMenu; callers then choose an entry with tapMenuItem, or
     * read it through ShadowPopupMenu as the Google-account case does.
     */
    private static void openMenu(MainActivity main) {
        main.findViewById(R.id.menu).performClick();
    }

    /**
     * Goes from the profile's menu to the edit screen by launching the very intent the menu
     * started, so the extras the app put on it are kept.
     */
    private static UpdateProfileActivity openEditProfile(MainActivity main) {
        openMenu(main);
        tapMenuItem(R.id.nav_edit_profile);
        UpdateProfileActivity edit = launch(UpdateProfileActivity.class, nextStartedActivity("edit profile"));
        // img_edit is clicked before any field is filled in, and every caller relies on the screen
        // being in that state when it gets it back.
        edit.findViewById(R.id.img_edit).performClick();
        return edit;
    }

    /**
     * The month is zero-based as in Calendar, so (1991, Calendar.MARCH, 15) is expected to show as
     * "1991-03-15" in the mdob field.
     */
    private static void pickBirthDate(UpdateProfileActivity edit, int year, int month, int day) {
        edit.findViewById(R.id.mdob).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true, so the call is used only for the work waitUntil does
        // before it returns. That keeps a later read of mdob after the dialog's answer has been
        // handled.
        waitUntil("the picked date", () -> true);
    }

    @Test
    public void editProfileSavesDetailsAndPhotoAndTheProfileShowsThem() throws Exception {
        User me = newUser("Eve Editor");
        UpdateProfileActivity edit = openEditProfile(openProfile(me));

        ((EditText) edit.findViewById(R.id.edt_about_me)).setText("Sculptor of small things.");
        ((EditText) edit.findViewById(R.id.edt_mobile)).setText("9876543210");
        ((EditText) edit.findViewById(R.id.mOccupation)).setText("Sculptor");
        pickBirthDate(edit, 1991, Calendar.MARCH, 15);
        assertEquals("1991-03-15", text(edit, R.id.mdob));
        ((Spinner) edit.findViewById(R.id.spn_gender)).setSelection(0);
        // image_logo starts a GET_CONTENT picker for result; the result is then fed back by hand
        // with the same request intent, so the activity matches it to its pending request.
        edit.findViewById(R.id.image_logo).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // a picture the picker hands back (a resource Uri: file Uris need java.io opened to Robolectric)
        Uri photo = Uri.parse("android.resource://" + edit.getPackageName() + "/drawable/avatar_1");
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        edit.findViewById(R.id.txt_done).performClick();
        // Saving is asynchronous, so the success toast is the signal that the server answered
        // before the next started activity is read.
        waitUntil("the saved profile", () -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        Intent back = nextStartedActivity("the main screen");
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        JsonObject saved = serverProfile(me);
        assertEquals("Sculptor", saved.get("occupation").getAsString());
        assertEquals("1991-03-15", saved.get("dob").getAsString());
        // Spinner position 0 is expected to be saved on the server as "Male".
        assertEquals("Male", saved.get("gender").getAsString());
        assertEquals("Sculptor of small things.", saved.get("about_me").getAsString());
        // Only the suffix is checked because the stored phone carries something before a '-' ahead
        // of the typed digits.
        assertTrue(saved.get("phone").getAsString().endsWith("-9876543210"));
        String picture = saved.get("profile_img_pic").getAsString();
        // The stored picture name ends with the resource's name after an underscore; downloading
        // it below proves the upload produced a non-empty file.
        assertTrue(picture, picture.endsWith("_avatar_1.jpg"));
        try (InputStream in = new URL(picture).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // Reopens the main screen from the intent the edit screen started, then waits for the
        // refreshed profile instead of reading it at once.
        MainActivity main = launch(MainActivity.class, back);
        waitUntil("the new occupation", () -> "Sculptor".equals(text(main, R.id.txt_occupation)));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        waitUntil("the about tab", () -> "Sculptor of small things.".equals(text(main, R.id.txt_about_me)));
        assertEquals("Male", text(main, R.id.mgender));
        assertEquals(saved.get("profile_img_pic").getAsString(), AppConstants.user_Profile_Picture);
    }

    @Test
    public void editProfileRefusesShortMobileLongAboutAndUnder18() {
        User me = newUser("Rex Rules");
        UpdateProfileActivity edit = openEditProfile(openProfile(me));
        EditText mobile = edit.findViewById(R.id.edt_mobile);
        EditText about = edit.findViewById(R.id.edt_about_me);
        ((EditText) edit.findViewById(R.id.mOccupation)).setText("Never saved");

        // Five digits is refused; the ten digits set below pass, so the next error comes from the
        // about field alone.
        mobile.setText("98765");
        edit.findViewById(R.id.txt_done).performClick();
        assertEquals("Please enter valid mobile number", mobile.getError().toString());

        mobile.setText("9876543210");
        // new char[601] is 601 NUL characters, and the replace turns them into 601 'a's, one over
        // the 600 limit named in the error.
        about.setText(new String(new char[601]).replace('\0', 'a'));
        edit.findViewById(R.id.txt_done).performClick();
        assertEquals("Please summarize in 600 characters or less", about.getError().toString());

        String before = text(edit, R.id.mdob);
        // January 1 of the year minus 17 makes the user exactly 17 today, so the pick is refused
        // with a toast and mdob keeps its earlier text.
        pickBirthDate(edit, Calendar.getInstance().get(Calendar.YEAR) - 17, Calendar.JANUARY, 1);
        assertEquals("You must be 18 years or above to view the content of the application",
                ShadowToast.getTextOfLatestToast());
        assertEquals(before, text(edit, R.id.mdob));

        waitUntil("any late request", () -> true);
        // None of the refused saves may reach the server, so "Never saved" must not appear and
        // occupation stays the empty string of a new user.
        assertEquals("", serverProfile(me).get("occupation").getAsString());
    }

    @Test
    public void followersListSearchesByNameAndRemovesAFollower() {
        User me = newUser("Fia Famous");
        follow(newUser("Anna Alpha"), me);
        follow(newUser("Annie Beta"), me);
        follow(newUser("Bob Gamma"), me);
        MainActivity main = openProfile(me);
        main.findViewById(R.id.lyt_followers).performClick();
        Intent intent = nextStartedActivity("the followers screen");
        assertEquals(FollowersFollowingActivity.class.getName(), intent.getComponent().getClassName());
        FollowersFollowingActivity screen = launch(FollowersFollowingActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyler_followers);
        waitUntil("three followers", () -> rows(list) == 3);
        assertEquals("Fia Famous", text(screen, R.id.tittle_following_followers));

        EditText search = screen.findViewById(R.id.edt_search_followers);
        // Typing triggers a fresh fetch that installs a new adapter; waiting for a different
        // adapter object keeps the first three-row check from passing on the old list.
        RecyclerView.Adapter<?> before = list.getAdapter();
        search.setText("An");
        waitUntil("the fetch", () -> list.getAdapter() != before && rows(list) == 3);
        // Two rounds check that a non-matching query shows no_followers and that going back to
        // "An" restores all three rows both times.
        for (int round = 0; round < 2; round++) { // a typo empties the list; back at "An" all three show again
            search.setText("Anx");
            waitUntil("no match", () -> rows(list) == 0 && screen.findViewById(R.id.no_followers).isShown());
            search.setText("An");
            waitUntil("all three back", () -> rows(list) == 3 && !screen.findViewById(R.id.no_followers).isShown());
        }
        // "Ann" matches Anna Alpha and Annie Beta but not Bob Gamma, giving 2 rows. Lowercase
        // "anna" below still finds Anna Alpha, so matching ignores case.
        search.setText("Ann");
        waitUntil("two Ann", () -> rows(list) == 2);
        search.setText("anna");
        waitUntil("one Anna", () -> rows(screen.<RecyclerView>findViewById(R.id.recyler_followers)) == 1);
        assertEquals("Anna Alpha", text(row(screen.findViewById(R.id.recyler_followers), 0), R.id.txt_followers_name));
        search.setText("");
        waitUntil("all again", () -> rows(screen.<RecyclerView>findViewById(R.id.recyler_followers)) == 3);

        RecyclerView all = screen.findViewById(R.id.recyler_followers);
        // Row order is not asserted, so Bob's row is found by its name among the three rows.
        int bob = -1;
        for (int i = 0; i < 3; i++) {
            if ("Bob Gamma".equals(text(row(all, i), R.id.txt_followers_name))) {
                bob = i;
            }
        }
        View remove = row(all, bob).findViewById(R.id.txt_remove);
        // On one's own followers list the remove action is visible; the read-only case below
        // expects it gone for another user's list.
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        waitUntil("the removal", () -> rows(screen.<RecyclerView>findViewById(R.id.recyler_followers)) == 2);
        // The server must agree that one follower is gone, not only the screen.
        assertEquals(2, ok("getUserFollowersListApi", "access_token", me.token, "user_id", me.id)
                .getAsJsonArray("userFollowerDetails").size());
        // left takes 1 then 0, removing the first row each time; reaching 0 must also bring back
        // the no_followers view.
        for (int left = 1; left >= 0; left--) { // the last removal empties the list too
            int n = left;
            row(screen.findViewById(R.id.recyler_followers), 0).findViewById(R.id.txt_remove).performClick();
            waitUntil("a removal", () -> rows(screen.<RecyclerView>findViewById(R.id.recyler_followers)) == n);
        }
        assertTrue(screen.findViewById(R.id.no_followers).isShown());
    }

    @Test
    public void followingListSearchesAndUnfollowsAfterConfirmation() {
        User me = newUser("Gil Going");
        follow(me, newUser("Xena Xylo"));
        follow(me, newUser("Yuri Yarn"));
        MainActivity main = openProfile(me);
        main.findViewById(R.id.lyt_following).performClick();
        FollowersFollowingActivity screen = launch(FollowersFollowingActivity.class, nextStartedActivity("following"));
        RecyclerView list = screen.findViewById(R.id.recyler_following);
        waitUntil("two followed", () -> rows(list) == 2);

        EditText search = screen.findViewById(R.id.edt_search_following);
        // "xen" matches only Xena Xylo, again ignoring case.
        search.setText("xen");
        waitUntil("one match", () -> rows(list) == 1);
        assertEquals("Xena Xylo", text(row(list, 0), R.id.txt_following_name));
        search.setText("");
        waitUntil("both again", () -> rows(list) == 2);

        // The name is kept so that after confirming, the remaining row can be shown to be the
        // other user.
        String name = text(row(list, 0), R.id.txt_following_name);
        row(list, 0).findViewById(R.id.txt_unfollow).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to unfollow this user?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the unfollow", () -> rows(screen.<RecyclerView>findViewById(R.id.recyler_following)) == 1);
        assertFalse(name.equals(text(row(screen.findViewById(R.id.recyler_following), 0), R.id.txt_following_name)));
        // The following list's answer keeps its entries under "userFollowerDetails", the same key
        // as the followers list.
        assertEquals(1, ok("getUserFollowingListApi", "access_token", me.token, "user_id", me.id)
                .getAsJsonArray("userFollowerDetails").size());
    }

    @Test
    public void anotherUsersListsAreReadOnly() {
        User me = newUser("Vic Visitor");
        User other = newUser("Oda Other");
        follow(newUser("Fan Of Oda"), other);
        follow(other, newUser("Idol Of Oda"));
        openMain(me);
        // Clears activities started while opening main, so the queue holds only what the followers
        // screen starts.
        drainStartedActivities();
        // as SearchProfileFragment sends it from the other user's following count
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowersFollowingActivity.class)
                .putExtra("isFollower", false).putExtra("isSearch", true).putExtra("searchUserId", other.id)
                .putExtra("searchUserName", other.name).putExtra("searchUserPic", "");
        FollowersFollowingActivity screen = launch(FollowersFollowingActivity.class, intent);
        assertEquals("Oda Other", text(screen, R.id.tittle_following_followers));
        RecyclerView following = screen.findViewById(R.id.recyler_following);
        waitUntil("Oda's following", () -> rows(following) == 1);
        assertEquals("Idol Of Oda", text(row(following, 0), R.id.txt_following_name));
        // Unfollow is hidden on someone else's following list, just as remove is hidden on their
        // followers list below.
        assertEquals(View.GONE, row(following, 0).findViewById(R.id.txt_unfollow).getVisibility());

        // rel_followers switches the same screen to the followers side without starting a new
        // activity.
        screen.findViewById(R.id.rel_followers).performClick();
        waitUntil("Oda's followers", () -> rows(screen.<RecyclerView>findViewById(R.id.recyler_followers)) == 1);
        View fan = row(screen.findViewById(R.id.recyler_followers), 0);
        assertEquals("Fan Of Oda", text(fan, R.id.txt_followers_name));
        assertEquals(View.GONE, fan.findViewById(R.id.txt_remove).getVisibility());
    }

    @Test
    public void menuHandsOnToTheOtherScreens() {
        User me = newUser("Mo Menu");
        MainActivity main = openProfile(me);
        openMenu(main);
        tapMenuItem(R.id.nav_chPassword);
        // Password and help start activities, while the other four entries swap fragments inside
        // main.
        assertEquals(NewPasswordActivity.class.getName(), nextStartedActivity("password").getComponent().getClassName());
        openMenu(main);
        tapMenuItem(R.id.nav_help);
        assertEquals(HelpActivity.class.getName(), nextStartedActivity("help").getComponent().getClassName());

        int[] items = {R.id.nav_saved_post, R.id.nav_privacy, R.id.nav_settings, R.id.nav_block_list};
        Class<?>[] screens = {SavedPostFragment.class, PrivacyFragment.class, SettingFragment.class,
                BlockUnblockFragment.class};
        for (int i = 0; i < items.length; i++) {
            // After one of those fragments replaces the profile, the menu view may be gone, so
            // nav_profile brings the profile back before the menu is opened again.
            if (profile(main) == null) {
                main.findViewById(R.id.nav_profile).performClick();
                waitUntil("the profile", () -> profile(main) != null && main.findViewById(R.id.menu) != null);
            }
            openMenu(main);
            tapMenuItem(items[i]);
            Class<?> wanted = screens[i];
            waitUntil(wanted.getSimpleName(), () -> wanted.isInstance(fragment(main)));
        }
    }

    @Test
    public void googleAccountsGetNoChangePassword() {
        String email = "g" + System.nanoTime() + "@gmail.com";
        // Signs up through the Gmail path with is_gmail_sign_up "1". The user is then built by
        // hand from the verification answer instead of with newUser.
        ok("userSignUpApi", "access_token", "key", "emailid", email, "fullname", "Gina Google",
                "is_gmail_sign_up", "1", "gmail_access_token", "t");
        JsonObject info = ok("verifiedUserEmailApi", "access_token", "key", "email_id", email).getAsJsonObject("userInfo");
        User g = new User();
        g.id = info.get("user_id").getAsString();
        g.token = info.get("token").getAsString();
        g.email = email;
        g.name = "Gina Google";
        openMenu(openProfile(g));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Accounts made this way must not offer a password change, though edit profile stays
        // available.
        assertFalse(popup.getMenu().findItem(R.id.nav_chPassword).isVisible());
        assertTrue(popup.getMenu().findItem(R.id.nav_edit_profile).isVisible());
    }

    @Test
    public void logoutClearsTheSessionAndTheOldTokenStopsWorking() {
        User me = newUser("Lou Logout");
        MainActivity main = openProfile(me);
        openMenu(main);
        tapMenuItem(R.id.nav_logout);

        Intent login = nextStartedActivity("the login screen");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK on the login intent together with main finishing means the back stack cannot
        // return to the profile.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertEquals("", ArtPreferences.getInstance(main).getPreferencesBody(AppConstants.USER_ACCESS_TOKEN));
        // The server-side logout may land after the screen change, so the old token is polled
        // until the profile call is refused.
        waitUntil("the server logout", () -> !call("getUserProfileDetailsApi", "access_token", me.token,
                "user_id", me.id).get("responseStatus").getAsBoolean());
    }

    @Test
    public void deleteAccountAsksThenDeletesAndTheAccountCannotLogIn() {
        User me = newUser("Dee Delete");
        MainActivity main = openProfile(me);
        openMenu(main);
        tapMenuItem(R.id.nav_delete_account);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to delete your account?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must change nothing. Every activity started meanwhile must have no component,
        // and the token must still be accepted below.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("nothing", () -> true);
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNull(started.getComponent());
        }
        assertTrue(call("getUserProfileDetailsApi", "access_token", me.token, "user_id", me.id)
                .get("responseStatus").getAsBoolean());

        openMenu(main);
        tapMenuItem(R.id.nav_delete_account);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = nextStartedActivity("the login screen");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Account deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertFalse(prefs().getPreferencesBoolean(AppConstants.IS_LOGIN));
        assertEquals("", prefs().getPreferencesBody(AppConstants.USER_ACCESS_TOKEN));
        // The same email and password are refused afterwards with "Email id is not registered.",
        // so the account itself was removed, not just the session.
        JsonObject refused = call("userLoginApi", "access_token", "key", "email_id", me.email,
                "password", PASSWORD, "device_token", "");
        assertFalse(refused.get("responseStatus").getAsBoolean());
        assertEquals("Email id is not registered.", refused.getAsJsonObject("responseData").get("msg").getAsString());
    }
}
