package com.telrivex.artproject.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Data the profile tests make on the stub server, and the way into the Profile tab. */
final class ProfileKit {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int counter;

    static final class User {
        String id, token, email, fullname;
    }

    private ProfileKit() {
    }

    /** Calls an endpoint (GET, or multipart POST when a file is given) and returns the whole answer. */
    static JsonObject call(String api, String... keyValues) {
        return send(api, null, null, null, keyValues);
    }

    private static JsonObject send(String api, String field, String fileName, byte[] file, String... keyValues) {
        HttpUrl.Builder url = HttpUrl.get(AppTestSupport.SERVER.baseUrl() + api + ".php").newBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            url.addQueryParameter(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (file != null) {
            request.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(field, fileName, RequestBody.create(MediaType.get("application/octet-stream"), file))
                    .build());
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls an endpoint that must succeed; returns its responseData. */
    static JsonObject ok(String api, String... keyValues) {
        JsonObject answer = call(api, keyValues);
        assertTrue(api + ": " + answer, answer.get("responseStatus").getAsBoolean());
        return answer.getAsJsonObject("responseData");
    }

    /** Signs up a user with a unique e-mail, verifies it through the outbox's link and logs in. */
    static User newUser(String fullname) {
        String tag = System.nanoTime() + "" + (++counter);
        User u = new User();
        u.fullname = fullname;
        u.email = "p" + tag + "@example.com";
        ok("userSignUpApi", "access_token", "key", "username", "u" + tag, "fullname", fullname,
                "emailid", u.email, "password", "secret1", "dob", "1990-01-01", "gender", "Female",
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

    /** Stores what the app's login stores, so the app starts signed in as u. */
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
        AppConstants.userCategoriesList = new ArrayList<>();
        AppConstants.fromPost = false;
    }

    static String post(User u, String content, String category) {
        return ok("saveUsersPostApi", "access_token", u.token, "user_id", u.id, "title", "",
                "content", content, "post_type", "1", "post_category", category).get("post_id").getAsString();
    }

    static String mediaPost(User u, String content, String field, String fileName, byte[] data) {
        JsonObject answer = send("saveUsersPostApi", field, fileName, data, "access_token", u.token, "user_id", u.id,
                "content", content, "post_type", "1", "post_category", "Normal Post");
        assertTrue(answer.toString(), answer.get("responseStatus").getAsBoolean());
        return answer.getAsJsonObject("responseData").get("post_id").getAsString();
    }

    static void follow(User from, User to) {
        ok("sendFollowRequestApi", "access_token", from.token, "from_request", from.id, "to_request", to.id,
                "notification_desc", "");
    }

    /** Starts the app signed in as u; waits until it has loaded u's profile. */
    static MainActivity openApp(User u) {
        signIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil("the signed-in profile", () -> AppConstants.userProfile != null);
        drainStartedActivities();
        return main;
    }

    /** Opens the app signed in as u and taps the Profile tab; waits for the header. */
    static MainActivity openProfile(User u) {
        MainActivity main = openApp(u);
        main.findViewById(R.id.nav_profile).performClick();
        AppTestSupport.waitUntil("the profile header", () -> profile(main) != null
                && u.fullname.equals(text(main, R.id.txt_name)));
        drainStartedActivities();
        return main;
    }

    /** Forgets what the app started so far (e.g. the home screen's permission request). */
    static void drainStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps the item of the popup menu the app showed last. */
    static void tapMenuItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().findItem(id).isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        AppTestSupport.waitUntil("the menu action", () -> true);
    }

    static Fragment current(androidx.fragment.app.FragmentActivity a, int container) {
        return a.getSupportFragmentManager().findFragmentById(container);
    }

    static ProfileFragment profile(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        return f instanceof ProfileFragment ? (ProfileFragment) f : null;
    }

    static String text(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : null;
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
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
}
