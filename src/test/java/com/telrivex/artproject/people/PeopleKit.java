package com.telrivex.artproject.people;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Users made on the stub server for the people tests, and the ways into Search and other profiles. */
final class PeopleKit {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int counter;

    static final class User {
        String id, token, fullname, username;
    }

    private PeopleKit() {
    }

    static JsonObject call(String api, String... keyValues) {
        HttpUrl.Builder url = HttpUrl.get(AppTestSupport.SERVER.baseUrl() + api + ".php").newBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            url.addQueryParameter(keyValues[i], keyValues[i + 1]);
        }
        try (Response response = HTTP.newCall(new Request.Builder().url(url.build()).build()).execute()) {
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

    /** A word of letters no other user of this run has, e.g. "qzbkd". */
    static String word() {
        long n = System.nanoTime() / 1000 * 100 + (++counter);
        StringBuilder sb = new StringBuilder("q");
        while (n > 0) {
            sb.append((char) ('a' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }

    /** Signs up a user, verifies the e-mail through the outbox's link and logs in. */
    static User newUser(String fullname) {
        return newUser(fullname, "u" + word());
    }

    static User newUser(String fullname, String username) {
        User u = new User();
        u.fullname = fullname;
        u.username = username;
        String email = username + "@example.com";
        ok("userSignUpApi", "access_token", "key", "username", username, "fullname", fullname,
                "emailid", email, "password", "secret1", "dob", "01-01-1990", "gender", "Male",
                "is_gmail_sign_up", "0");
        try (Response r = HTTP.newCall(new Request.Builder()
                .url(AppTestSupport.SERVER.verificationLink(email)).build()).execute()) {
            assertTrue(r.isSuccessful());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        JsonObject info = ok("userLoginApi", "access_token", "key", "email_id", email, "password", "secret1",
                "device_token", "").getAsJsonObject("userInfo");
        u.id = info.get("user_id").getAsString();
        u.token = info.get("token").getAsString();
        return u;
    }

    static void makePrivate(User u) {
        ok("setUserPrivacyPolicyApi", "access_token", u.token, "user_id", u.id, "is_private", "1");
    }

    static void follow(User from, User to) {
        ok("sendFollowRequestApi", "access_token", from.token, "from_request", from.id, "to_request", to.id,
                "notification_desc", "");
    }

    static String post(User u, String content) {
        return ok("saveUsersPostApi", "access_token", u.token, "user_id", u.id, "title", "",
                "content", content, "post_type", "1", "post_category", "Normal Post").get("post_id").getAsString();
    }

    /** The other user's profile as viewer sees it on the server (E36). */
    static JsonObject profileAsSeenBy(User viewer, User other) {
        return ok("getSearchUserDetailsApi", "access_token", viewer.token, "user_id", viewer.id,
                "search_user_id", other.id).getAsJsonArray("userProfileDetails").get(0).getAsJsonObject();
    }

    /** Stores what the app's login stores, so the app starts signed in as u. */
    static void signIn(User u) {
        ArtPreferences prefs = ArtPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, u.token);
        prefs.setPreferencesBody(AppConstants.USER_ID, u.id);
        prefs.setPreferencesBody(AppConstants.USER_NAME, u.fullname);
        prefs.setPreferencesBody(AppConstants.USER_Email, u.username + "@example.com");
        prefs.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
        AppConstants.userProfile = null;
        AppConstants.searchedUserProfileDetails = null;
        AppConstants.user_Profile_Picture = "";
        AppConstants.userCategoriesList = new ArrayList<>();
        AppConstants.fromPost = false;
    }

    /** Starts MainActivity signed in as u (with the given intent, or the launcher's) and waits for the own profile. */
    static MainActivity start(User u, android.content.Intent intent) {
        signIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.waitUntil("the own profile", () -> AppConstants.userProfile != null);
        return main;
    }

    /** Opens the app as u and taps the Search tab. */
    static MainActivity openSearch(User u) {
        MainActivity main = start(u, null);
        main.findViewById(R.id.nav_search).performClick();
        AppTestSupport.waitUntil("the search screen", () -> main.findViewById(R.id.edt_search) != null);
        return main;
    }

    /** Types the text one character at a time, as a user would, letting each answer come back. */
    static void type(MainActivity main, String text) {
        TextView box = main.findViewById(R.id.edt_search);
        for (int i = 1; i <= text.length(); i++) {
            box.setText(text.substring(0, i));
            String typed = box.getText().toString();
            AppTestSupport.waitUntil("the answer to " + typed, () -> typed.length() != 3
                    || main.findViewById(R.id.search_error).isShown()
                    || rows(main.findViewById(R.id.recyler_search)) > 0);
        }
    }

    /** Opens other's profile from Search: types a word of the name, waits for the hit and taps it. */
    static MainActivity openProfileFromSearch(User me, User other, String word) {
        MainActivity main = openSearch(me);
        ((TextView) main.findViewById(R.id.edt_search)).setText(word);
        RecyclerView list = main.findViewById(R.id.recyler_search);
        AppTestSupport.waitUntil("the search hit", () -> rowWithText(list, R.id.search_list_name, other.fullname) != null);
        rowWithText(list, R.id.search_list_name, other.fullname).performClick();
        waitForProfile(main, other);
        return main;
    }

    static void waitForProfile(MainActivity main, User other) {
        AppTestSupport.waitUntil("the profile of " + other.fullname, () -> current(main) != null
                && AppConstants.searchedUserProfileDetails != null
                && other.fullname.equals(text(main, R.id.txt_name)));
    }

    static Fragment current(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        return f != null && f.getClass().getSimpleName().equals("SearchProfileFragment") ? f : null;
    }

    static String text(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    static boolean shown(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** Measures and lays out the whole window, so pagers create their pages. */
    static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the row whose view textId shows text, or null. */
    static View rowWithText(RecyclerView list, int textId, String text) {
        int i = names(list, textId).indexOf(text);
        return i < 0 ? null : list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lays the list out and returns what each row shows in view textId. */
    static java.util.List<String> names(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 40000);
        java.util.List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? null : ((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }
}
