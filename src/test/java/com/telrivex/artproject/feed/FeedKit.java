package com.telrivex.artproject.feed;

import static com.telrivex.artproject.ServerUsers.data;
import static com.telrivex.artproject.ServerUsers.field;
import static com.telrivex.artproject.ServerUsers.fragment;
import static com.telrivex.artproject.ServerUsers.row;
import static com.telrivex.artproject.ServerUsers.rows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;

/** What only the feed tests need: back-dated posts, a post as a feed shows it, and the texts of rows. */
final class FeedKit {

    private FeedKit() {
    }

    /** Moves a post's creation time back (the server has no API for that). */
    static void backdate(String postId, long millisAgo) {
        Object store = field(AppTestSupport.SERVER, "store");
        synchronized (store) {
            Object post = ((java.util.Map<?, ?>) field(store, "posts")).get(postId);
            try {
                java.lang.reflect.Field created = post.getClass().getDeclaredField("createdAt");
                created.setAccessible(true);
                created.setLong(post, System.currentTimeMillis() - millisAgo);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The post as the given user's feed shows it. */
    static JsonObject feedPost(User u, String postId) {
        JsonArray feed = data("getUserFeedsDetailsApi", "access_token", u.token, "user_id", u.id)
                .getAsJsonArray("getUserFeedDetails");
        for (int i = 0; i < feed.size(); i++) {
            if (feed.get(i).getAsJsonObject().get("post_id").getAsString().equals(postId)) {
                return feed.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The fragment in MainActivity's container, after the main looper has run. */
    static Fragment current(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(activity);
    }

    /** The row (of a laid-out list) whose texts contain the given text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < rows(list); i++) {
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
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            sb.append(row == null ? "" : allText(row));
        }
        return sb.toString();
    }

    static int drawableRes(android.widget.ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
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
