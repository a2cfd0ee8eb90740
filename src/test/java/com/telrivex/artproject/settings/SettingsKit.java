package com.telrivex.artproject.settings;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Users the settings tests make on the stub server, and the ways into the screens of the profile menu. */
final class SettingsKit {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int counter;

    static final class User {
        String id, token, email, fullname;
    }

    private SettingsKit() {
    }

    /** Calls an endpoint that must succeed; returns its responseData. */
    static JsonObject ok(String api, String... keyValues) {
        HttpUrl.Builder url = HttpUrl.get(AppTestSupport.SERVER.baseUrl() + api + ".php").newBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            url.addQueryParameter(keyValues[i], keyValues[i + 1]);
        }
        try (Response response = HTTP.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertTrue(api + ": " + answer, answer.get("responseStatus").getAsBoolean());
            return answer.getAsJsonObject("responseData");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An endpoint called as u (access_token and user_id filled in). */
    static JsonObject as(User u, String api, String... keyValues) {
        String[] all = new String[keyValues.length + 4];
        all[0] = "access_token";
        all[1] = u.token;
        all[2] = "user_id";
        all[3] = u.id;
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return ok(api, all);
    }

    /** Signs up a user with a unique e-mail, verifies it through the outbox's link and logs in. */
    static User newUser(String fullname) {
        String tag = System.nanoTime() + "" + (++counter);
        User u = new User();
        u.fullname = fullname;
        u.email = "s" + tag + "@example.com";
        ok("userSignUpApi", "access_token", "key", "username", "s" + tag, "fullname", fullname,
                "emailid", u.email, "password", "secret1", "dob", "1990-01-01", "gender", "Male",
                "is_gmail_sign_up", "0");
        try (Response r = HTTP.newCall(new Request.Builder()
                .url(AppTestSupport.SERVER.verificationLink(u.email)).build()).execute()) {
            assertTrue(r.isSuccessful());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        JsonObject info = ok("userLoginApi", "access_token", "key", "email_id", u.email, "password", "secret1",
                "device_token", "").getAsJsonObject("userInfo");
        u.id = info.get("user_id").getAsString();
        u.token = info.get("token").getAsString();
        return u;
    }

    static void follow(User from, User to) {
        ok("sendFollowRequestApi", "access_token", from.token, "from_request", from.id, "to_request", to.id,
                "notification_desc", from.fullname + " sent you friend request.");
    }

    /** Stores what the app's login stores, so the app starts signed in as u; resets the shared statics. */
    static void signIn(User u) {
        ArtPreferences prefs = ArtPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, u.token);
        prefs.setPreferencesBody(AppConstants.USER_ID, u.id);
        prefs.setPreferencesBody(AppConstants.USER_NAME, u.fullname);
        prefs.setPreferencesBody(AppConstants.USER_Email, u.email);
        prefs.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
        AppConstants.userProfile = null;
        AppConstants.searchedUserProfileDetails = null;
        AppConstants.user_Profile_Picture = "";
        AppConstants.fromPost = false;
    }

    /** Opens the app signed in as u, taps the Profile tab and waits until the profile has loaded. */
    static MainActivity openProfile(User u) {
        signIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil("the home screen", () -> true);
        main.findViewById(R.id.nav_profile).performClick();
        AppTestSupport.waitUntil("the profile", () -> shown(main) instanceof ProfileFragment
                && AppConstants.userProfile != null && u.fullname.equals(text(main.findViewById(R.id.txt_name))));
        return main;
    }

    /** Taps the profile's overflow button and picks a menu item; waits for the screen it opens (if a fragment). */
    static void menu(MainActivity main, int item) {
        shown(main).getView().findViewById(R.id.menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(item, 0);
        AppTestSupport.waitUntil("the menu's screen", () -> true);
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    /** The message of the newest dialog on screen, or null. */
    static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View message = dialog.findViewById(android.R.id.message);
        return message instanceof TextView ? text(message) : null;
    }

    /** A field of the stub server's store (no endpoint reads it), or of one of its records. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Object target = owner == null ? field(AppTestSupport.SERVER, "store") : owner;
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
