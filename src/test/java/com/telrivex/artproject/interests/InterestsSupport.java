package com.telrivex.artproject.interests;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** Users made through the stub server's API, their saved interests, and rows of the category lists. */
final class InterestsSupport {

    static final String PASSWORD = "Secret#123";
    private static int counter;

    final String email;
    final String token;
    final String userId;

    private InterestsSupport(String email, String token, String userId) {
        this.email = email;
        this.token = token;
        this.userId = userId;
    }

    /** Signs a new user up, opens the verification link from the outbox and logs in through the API. */
    static InterestsSupport newUser() {
        String name = "interests" + (++counter) + "x" + System.nanoTime();
        String email = name + "@example.com";
        JsonObject signUp = get("userSignUpApi.php?access_token=YOUR_APP_TOKEN&username=" + name
                + "&fullname=" + enc("Ina Terest") + "&emailid=" + email + "&password=" + enc(PASSWORD));
        if (!signUp.get("responseStatus").getAsBoolean()) {
            throw new AssertionError("sign-up refused: " + signUp);
        }
        read(AppTestSupport.SERVER.verificationLink(email));
        JsonObject login = get("userLoginApi.php?access_token=YOUR_API_KEY&email_id=" + email
                + "&password=" + enc(PASSWORD));
        JsonObject info = login.getAsJsonObject("responseData").getAsJsonObject("userInfo");
        return new InterestsSupport(email, info.get("token").getAsString(), info.get("user_id").getAsString());
    }

    /** Stores what a login stores, so screens behind the login can be opened directly. */
    InterestsSupport signIn() {
        ArtPreferences prefs = ArtPreferences.getInstance(context());
        prefs.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, token);
        prefs.setPreferencesBody(AppConstants.USER_ID, userId);
        prefs.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
        return this;
    }

    /** Saves a selection straight through the API, e.g. [{"cat_id":"2","sub_cat_id":"[106]"}]. */
    InterestsSupport saved(String json) {
        JsonObject answer = get("setUserInterestApi.php?access_token=" + token + "&user_id=" + userId
                + "&user_interest_cat_subcat=" + enc(json));
        if (!answer.get("responseStatus").getAsBoolean()) {
            throw new AssertionError("interests refused: " + answer);
        }
        return this;
    }

    /** The selection the server holds: main category id → comma-separated sub-category ids. */
    Map<String, String> serverSelection() {
        JsonObject answer = get("getUserSelectedCatApi.php?access_token=" + token + "&user_id=" + userId);
        Map<String, String> out = new TreeMap<>();
        if (answer.get("responseStatus").getAsBoolean()) {
            for (JsonElement e : answer.getAsJsonObject("responseData").getAsJsonArray("userSelectedCat")) {
                JsonObject o = e.getAsJsonObject();
                out.put(o.get("main_cat_id").getAsString(), o.get("sub_cat_id").getAsString());
            }
        }
        return out;
    }

    /** The shared lists keep their contents from test to test; a new session starts with none. */
    static void freshSession() {
        AppConstants.categoriesList = new ArrayList<>();
        AppConstants.userCategoriesList = new ArrayList<>();
    }

    /** The row of a list whose text view (textId) shows the title, scrolled into place. */
    static View row(RecyclerView list, int textId, String title) {
        waitForRows(list);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder == null) {
                list.scrollToPosition(p);
                relayout(list);
                holder = list.findViewHolderForAdapterPosition(p);
            }
            if (holder != null && title.contentEquals(((TextView) holder.itemView.findViewById(textId)).getText())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + title);
    }

    /** Titles of the rows the list shows (fillers of the curved wheels have no title). */
    static java.util.List<String> titles(RecyclerView list, int textId) {
        waitForRows(list);
        java.util.List<String> out = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder == null) {
                list.scrollToPosition(p);
                relayout(list);
                holder = list.findViewHolderForAdapterPosition(p);
            }
            CharSequence text = holder == null ? "" : ((TextView) holder.itemView.findViewById(textId)).getText();
            if (text.length() > 0) {
                out.add(text.toString());
            }
        }
        return out;
    }

    static void waitForRows(RecyclerView list) {
        AppTestSupport.waitUntil("rows in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        relayout(list);
    }

    static void relayout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(Math.max(root.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(root.getHeight(), 800), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static JsonObject get(String pathAndQuery) {
        return JsonParser.parseString(read(AppTestSupport.SERVER.baseUrl() + pathAndQuery)).getAsJsonObject();
    }

    private static String read(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError("request failed: " + url, e);
        }
    }
}
