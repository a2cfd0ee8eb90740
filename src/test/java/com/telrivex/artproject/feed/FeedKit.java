package com.telrivex.artproject.feed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.ArtPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Users, posts and follows made over the stub server's own API, and the app opened as a signed-in user. */
final class FeedKit {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    static final class User {
        String id;
        String token;
        String name;
    }

    private FeedKit() {
    }

    /** Calls an endpoint with query parameters (name, value, ...) and hands back responseData. */
    static JsonObject api(String endpoint, String... params) {
        try {
            StringBuilder url = new StringBuilder(AppTestSupport.SERVER.baseUrl()).append(endpoint).append(".php?");
            for (int i = 0; i < params.length; i += 2) {
                url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            JsonObject body = JsonParser.parseString(read(url.toString())).getAsJsonObject();
            return body.getAsJsonObject("responseData");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** Signs up, verifies through the outbox's link and logs in. */
    static User user(String name) {
        int n = COUNTER.incrementAndGet();
        String tag = n + "x" + System.nanoTime();
        String email = "feed" + tag + "@example.com";
        api("userSignUpApi", "access_token", "key", "username", "feed" + tag, "fullname", name, "emailid", email,
                "password", "Secret1@pw", "dob", "1990-01-01", "gender", "Female", "is_gmail_sign_up", "0");
        try {
            read(AppTestSupport.SERVER.verificationLink(email));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        JsonObject info = api("userLoginApi", "access_token", "key", "email_id", email, "password", "Secret1@pw")
                .getAsJsonObject("userInfo");
        User u = new User();
        u.id = info.get("user_id").getAsString();
        u.token = info.get("token").getAsString();
        u.name = name;
        return u;
    }

    /** A text post through saveUsersPostApi; tagged = user ids. Returns the post id. */
    static String post(User u, String content, String... tagged) {
        return api("saveUsersPostApi", "access_token", u.token, "user_id", u.id, "content", content,
                "tag_people", String.join(",", tagged)).get("post_id").getAsString();
    }

    /** Moves a post's creation time back (the server has no API for that). */
    static void backdate(String postId, long millisAgo) {
        try {
            Object store = field(AppTestSupport.SERVER, "store");
            synchronized (store) {
                Object post = ((java.util.Map<?, ?>) field(store, "posts")).get(postId);
                java.lang.reflect.Field created = post.getClass().getDeclaredField("createdAt");
                created.setAccessible(true);
                created.setLong(post, System.currentTimeMillis() - millisAgo);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void follow(User from, User to) {
        api("sendFollowRequestApi", "access_token", from.token, "from_request", from.id, "to_request", to.id);
    }

    /** The post as the given user's feed shows it. */
    static JsonObject feedPost(User u, String postId) {
        JsonArray feed = api("getUserFeedsDetailsApi", "access_token", u.token, "user_id", u.id)
                .getAsJsonArray("getUserFeedDetails");
        for (int i = 0; i < feed.size(); i++) {
            if (feed.get(i).getAsJsonObject().get("post_id").getAsString().equals(postId)) {
                return feed.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** Stores what a login stores and starts MainActivity as the splash screen does (no extras). */
    static MainActivity openMain(User u) {
        openPreferences(u);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil("the profile", () -> AppConstants.userProfile != null);
        return activity;
    }

    static void openPreferences(User u) {
        AppConstants.userProfile = null;
        AppConstants.user_Profile_Picture = "";
        AppConstants.fromPost = false;
        ArtPreferences prefs = ArtPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, u.token);
        prefs.setPreferencesBody(AppConstants.USER_ID, u.id);
        prefs.setPreferencesBody(AppConstants.USER_NAME, u.name);
        prefs.setPreferencesBoolean(AppConstants.IS_LOGIN, true);
    }

    static Fragment current(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    static <T extends Fragment> T waitFor(MainActivity activity, Class<T> type) {
        AppTestSupport.waitUntil(type.getSimpleName(), () -> type.isInstance(current(activity)));
        return type.cast(current(activity));
    }

    /** Lays the list out tall enough for all its rows and hands back the row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The row (of a laid-out list) whose texts contain the given text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (row != null && allText(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The texts of every row of the list. */
    static String rowsText(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            sb.append(row == null ? "" : allText(row));
        }
        return sb.toString();
    }

    static int drawableRes(android.widget.ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view, joined by newlines. */
    static String allText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
