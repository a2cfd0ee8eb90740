/*
 * Helpers for the profile tests. One sends a post with an attached file to the server and returns
 * its id. One fires an item of the latest popup menu. One finds the Profile fragment in the main
 * screen. They keep no state, and tapMenuItem acts on whichever popup was shown last, so a click
 * that opens the menu must come first.
 */
package com.telrivex.artproject.profile;

import static com.telrivex.artproject.ServerUsers.multipart;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;

import org.robolectric.shadows.ShadowPopupMenu;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** What only the profile tests need: posts with a file, the Profile tab's fragment and its popup menu. */
final class ProfileKit {

    private ProfileKit() {
    }

    /**
     * Builds a multipart form with the user's token and id, post type "1" and category "Normal
     * Post", and puts data under the form field named by field, so the caller decides whether the
     * file goes in as an image or a document. Fails the test unless responseStatus is true, then
     * returns responseData.post_id as a string.
     */
    static String mediaPost(User u, String content, String field, String fileName, byte[] data) {
        JsonObject answer = multipart("saveUsersPostApi", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", u.token).addFormDataPart("user_id", u.id)
                .addFormDataPart("content", content).addFormDataPart("post_type", "1")
                .addFormDataPart("post_category", "Normal Post")
                .addFormDataPart(field, fileName, RequestBody.create(MediaType.get("application/octet-stream"), data))
                .build());
        assertTrue(answer.toString(), answer.get("responseStatus").getAsBoolean());
        return answer.getAsJsonObject("responseData").get("post_id").getAsString();
    }

    /** Taps the item of the popup menu the app showed last. */
    static void tapMenuItem(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Requires the item to be visible; the listener is then called directly with that item
        // rather than through a touch.
        assertTrue(popup.getMenu().findItem(id).isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        // The condition already holds, so this wait cannot run out of time.
        AppTestSupport.waitUntil("the menu action", () -> true);
    }

    static ProfileFragment profile(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        // Returns null, not an exception, when the container holds no fragment or one of another
        // type.
        return f instanceof ProfileFragment ? (ProfileFragment) f : null;
    }
}
