package com.telrivex.artproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the tests of every folder share: calls to the stub server's API, users made through it (signed up,
 * verified through the outbox's link, logged in), the session the app's login stores, follows and posts,
 * the app opened as a signed-in user, and readers for what the screens show.
 */
public final class ServerUsers {

    public static final String PASSWORD = "Secret#123";

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /** A signed-up, verified and logged-in user. */
    public static final class User {
        public String id;
        public String token;
        public String email;
        public String username;
        public String name;
    }

    private ServerUsers() {
    }

    // ---- the API ----

    /** Calls an endpoint with query parameters (name, value, ...) and returns the whole answer. */
    public static JsonObject call(String api, String... keyValues) {
        HttpUrl.Builder url = HttpUrl.get(AppTestSupport.SERVER.baseUrl() + api + ".php").newBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            url.addQueryParameter(keyValues[i], keyValues[i + 1]);
        }
        return answer(new Request.Builder().url(url.build()).build());
    }

    /** Posts a multipart form to an endpoint and returns the whole answer. */
    public static JsonObject multipart(String api, MultipartBody body) {
        return answer(new Request.Builder().url(AppTestSupport.SERVER.baseUrl() + api + ".php").post(body).build());
    }

    private static JsonObject answer(Request request) {
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls an endpoint and returns its responseData, whether it succeeded or not. */
    public static JsonObject data(String api, String... keyValues) {
        return call(api, keyValues).getAsJsonObject("responseData");
    }

    /** Calls an endpoint that must succeed; returns its responseData. */
    public static JsonObject ok(String api, String... keyValues) {
        JsonObject answer = call(api, keyValues);
        assertTrue(api + ": " + answer, answer.get("responseStatus").getAsBoolean());
        return answer.getAsJsonObject("responseData");
    }

    /** An endpoint that must succeed, called as u (access_token and user_id filled in). */
    public static JsonObject as(User u, String api, String... keyValues) {
        String[] all = new String[keyValues.length + 4];
        all[0] = "access_token";
        all[1] = u.token;
        all[2] = "user_id";
        all[3] = u.id;
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return ok(api, all);
    }

    /** A field of the stub server's store (owner null; no endpoint reads it), or of one of its records. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Object target = owner == null ? field(AppTestSupport.SERVER, "store") : owner;
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ---- users ----

    /** A tag (digits) no other user of this run has. */
    public static String unique() {
        return System.nanoTime() + "x" + COUNTER.incrementAndGet();
    }

    /** Signs up with e-mail and password; the address stays unverified until its link is opened. */
    public static void signUp(String username, String fullname, String email, String password) {
        ok("userSignUpApi", "access_token", "key", "username", username, "fullname", fullname,
                "emailid", email, "password", password, "dob", "1990-01-01", "gender", "Female",
                "is_gmail_sign_up", "0");
    }

    /** Opens the link the server mailed to the address, as the user would. */
    public static void openVerificationLink(String email) {
        String link = AppTestSupport.SERVER.verificationLink(email);
        assertNotNull("verification mail to " + email, link);
        try (Response r = HTTP.newCall(new Request.Builder().url(link).build()).execute()) {
            assertEquals(200, r.code());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the API (which must accept); the user has the given name. */
    public static User logIn(String email, String password, String fullname) {
        JsonObject info = ok("userLoginApi", "access_token", "key", "email_id", email, "password", password,
                "device_token", "").getAsJsonObject("userInfo");
        User u = new User();
        u.id = info.get("user_id").getAsString();
        u.token = info.get("token").getAsString();
        u.email = email;
        u.name = fullname;
        return u;
    }

    /** Signs up a user with a unique username and e-mail, verifies the e-mail and logs in. */
    public static User newUser(String fullname) {
        return newUser(fullname, "u" + unique());
    }

    public static User newUser(String fullname, String username) {
        String email = username + "@example.com";
        signUp(username, fullname, email, PASSWORD);
        openVerificationLink(email);
        User u = logIn(email, PASSWORD, fullname);
        u.username = username;
        return u;
    }

    /** Follows (or asks to, if private) with the notification the app sends. */
    public static void follow(User from, User to) {
        ok("sendFollowRequestApi", "access_token", from.token, "from_request", from.id, "to_request", to.id,
                "notification_desc", from.name + " sent you friend request.");
    }

    /** A text post ("Normal Post"); tagged = user ids. Returns the post id. */
    public static String post(User u, String content, String... tagged) {
        return categoryPost(u, content, "Normal Post", tagged);
    }

    public static String categoryPost(User u, String content, String category, String... tagged) {
        return ok("saveUsersPostApi", "access_token", u.token, "user_id", u.id, "title", "",
                "content", content, "post_type", "1", "post_category", category,
                "tag_people", String.join(",", tagged)).get("post_id").getAsString();
    }

    // ---- the session and the app ----

    public static ArtPreferences prefs() {
        return ArtPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores what the app's login stores, so the app starts signed in as u; resets the shared statics. */
    public static void signIn(User u) {
        ArtPreferences prefs = prefs();
        prefs.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, u.token);
        prefs.setPreferencesBody(AppConstants.USER_ID, u.id);
        if (u.name != null) {
            prefs.setPreferencesBody(AppConstants.USER_NAME, u.name);
        }
        if (u.email != null) {
            prefs.setPreferencesBody(AppConstants.USER_Email, u.email);
        }
        prefs.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
        AppConstants.userProfile = null;
        AppConstants.searchedUserProfileDetails = null;
        AppConstants.user_Profile_Picture = "";
        AppConstants.userCategoriesList = new ArrayList<>();
        AppConstants.fromPost = false;
    }

    /** Signs in as u and starts MainActivity as the splash screen does; waits until it has loaded u's profile. */
    public static MainActivity openMain(User u) {
        return openMain(u, null);
    }

    public static MainActivity openMain(User u, Intent intent) {
        signIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.waitUntil("the signed-in profile", () -> AppConstants.userProfile != null);
        return main;
    }

    /** Opens the app signed in as u and taps the Profile tab; waits for the header. */
    public static MainActivity openProfile(User u) {
        MainActivity main = openMain(u);
        drainStartedActivities();
        main.findViewById(R.id.nav_profile).performClick();
        AppTestSupport.waitUntil("the profile header", () -> fragment(main) instanceof ProfileFragment
                && AppConstants.userProfile != null && u.name.equals(text(main, R.id.txt_name)));
        drainStartedActivities();
        return main;
    }

    /** Forgets what the app started so far (e.g. the home screen's permission request). */
    public static void drainStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The fragment in MainActivity's container. */
    public static Fragment fragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    /** The fragment in MainActivity's container, once it is of the given type. */
    public static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        AppTestSupport.waitUntil(type.getSimpleName(), () -> type.isInstance(fragment(activity)));
        return type.cast(fragment(activity));
    }

    // ---- views ----

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of a view of the activity, null when there is no such text view. */
    public static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out tall enough for all its rows and hands back the row at the position (null if none). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
