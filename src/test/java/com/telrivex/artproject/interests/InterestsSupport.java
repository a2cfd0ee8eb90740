package com.telrivex.artproject.interests;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.utility.AppConstants;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** The interests tests' users and their saved interests, and rows of the category lists. */
final class InterestsSupport {

    private InterestsSupport() {
    }

    /** A new user (signed up, verified and logged in through the API), not signed in on the device. */
    static User newUser() {
        return ServerUsers.newUser("Ina Terest");
    }

    /** A new user, signed in on the device as a login would. */
    static User signedInUser() {
        User user = newUser();
        ServerUsers.signIn(user);
        return user;
    }

    /** Saves a selection straight through the API, e.g. [{"cat_id":"2","sub_cat_id":["106"]}]. */
    static void saved(User user, String json) {
        ServerUsers.ok("setUserInterestApi", "access_token", user.token, "user_id", user.id,
                "user_interest_cat_subcat", json);
    }

    /** The selection the server holds: main category id → comma-separated sub-category ids. */
    static Map<String, String> serverSelection(User user) {
        JsonObject answer = ServerUsers.call("getUserSelectedCatApi", "access_token", user.token, "user_id", user.id);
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

    /** The last row of a curved wheel, one of the blank slots it is padded with, scrolled into place. */
    static View lastRow(RecyclerView list) {
        waitForRows(list);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        relayout(list);
        return list.findViewHolderForAdapterPosition(last).itemView;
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
}
