package com.telrivex.artproject.people;

import static com.telrivex.artproject.ServerUsers.ok;
import static com.telrivex.artproject.ServerUsers.openMain;
import static com.telrivex.artproject.ServerUsers.rows;
import static com.telrivex.artproject.ServerUsers.text;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.utility.AppConstants;

import java.util.ArrayList;

/** What only the people tests need: private accounts, and the ways into Search and other profiles. */
final class PeopleKit {

    private static int counter;

    private PeopleKit() {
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

    static void makePrivate(User u) {
        ok("setUserPrivacyPolicyApi", "access_token", u.token, "user_id", u.id, "is_private", "1");
    }

    /** The other user's profile as viewer sees it on the server. */
    static JsonObject profileAsSeenBy(User viewer, User other) {
        return ok("getSearchUserDetailsApi", "access_token", viewer.token, "user_id", viewer.id,
                "search_user_id", other.id).getAsJsonArray("userProfileDetails").get(0).getAsJsonObject();
    }

    /** Opens the app as u and taps the Search tab. */
    static MainActivity openSearch(User u) {
        MainActivity main = openMain(u);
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
        AppTestSupport.waitUntil("the search hit", () -> rowWithText(list, R.id.search_list_name, other.name) != null);
        rowWithText(list, R.id.search_list_name, other.name).performClick();
        waitForProfile(main, other);
        return main;
    }

    static void waitForProfile(MainActivity main, User other) {
        AppTestSupport.waitUntil("the profile of " + other.name, () -> current(main) != null
                && AppConstants.searchedUserProfileDetails != null
                && other.name.equals(text(main, R.id.txt_name)));
    }

    static Fragment current(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        return f != null && f.getClass().getSimpleName().equals("SearchProfileFragment") ? f : null;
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
