/*
 * Drives the profile's overflow menu under Robolectric and checks each screen that opens, both in
 * its views and in what the server returns when read as another user. The privacy test turns both
 * switches on and polls until a second user sees both flags as "1". It then checks the hidden
 * timeline, the masked e-mail and that following becomes a request, reopens the screen to see the
 * stored state, and turns the account public again. The blocked-list test unblocks two rows one at
 * a time until the empty text shows, checking the server's list after each step. The settings test
 * checks the page title, the hidden toolbar and the back button.
 */
package com.telrivex.artproject.settings;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.settings.SettingsKit.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.BlockUnblockFragment;
import com.telrivex.artproject.ui.fragment.view.PrivacyFragment;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;
import com.telrivex.artproject.ui.fragment.view.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile menu's Privacy, Blocked list and Settings screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {

    /**
     * Reads the owner's profile through the user-search call made as the viewer, and keeps only
     * the first entry of userProfileDetails, so it fails if that array is empty.
     */
    private static JsonObject profileSeenBy(User viewer, User owner) {
        return as(viewer, "getSearchUserDetailsApi", "search_user_id", owner.id)
                .getAsJsonArray("userProfileDetails").get(0).getAsJsonObject();
    }

    @Test
    public void privacySwitchesAreStoredShownNextTimeAndChangeWhatOthersSee() {
        User owner = newUser("Priya Private");
        User other = newUser("Ben Viewer");
        // The single post made here is what the timeline checks count later: 0 while the account
        // is private, 1 once it is public again.
        as(owner, "saveUsersPostApi", "title", "", "content", "my sketch", "post_type", "1", "post_category", "Normal Post");
        MainActivity main = openProfile(owner);
        menu(main, R.id.nav_privacy);
        View screen = fragment(main).getView();
        assertTrue(fragment(main) instanceof PrivacyFragment);
        Switch account = screen.findViewById(R.id.privacy_switch);
        Switch contact = screen.findViewById(R.id.privacy_profile);
        // A new account starts with both switches off, so each click below turns its setting on.
        assertFalse(account.isChecked());
        assertFalse(contact.isChecked());
        for (Switch s : new Switch[] {account, contact}) { // each label shows beside its switch
            // The label is taken as the first child of the switch's parent. A width above zero
            // once layout is done shows that it got room on screen.
            View label = ((ViewGroup) s.getParent()).getChildAt(0);
            waitUntil("the layout", () -> !label.isLayoutRequested());
            assertTrue(label.getWidth() > 0);
        }

        account.performClick();
        contact.performClick();
        // The stored values only appear once the clicks' requests have finished, so this polls.
        // Each poll reads the profile twice, once for each flag.
        waitUntil("both switches stored", () -> "1".equals(profileSeenBy(other, owner).get("account_is_private").getAsString())
                && "1".equals(profileSeenBy(other, owner).get("is_contact_private").getAsString()));

        // others: the posts are hidden, the e-mail masked, and following becomes a request
        assertEquals(0, as(other, "getSearchUserTimelineDetailsApi", "search_user_id", owner.id)
                .getAsJsonArray("getSearchUserTimelineDetails").size());
        // Only checks that the e-mail differs from the real one; the exact form of the mask is not
        // checked.
        assertFalse(profileSeenBy(other, owner).get("email").getAsString().equals(owner.email));
        // Sent through ok, with the token and both ids given by hand instead of through as.
        assertEquals("1", ok("sendFollowRequestApi", "access_token", other.token, "from_request", other.id,
                "to_request", owner.id, "notification_desc", "").get("request_is_sent").getAsString());

        // next time the switches show the stored state; switching back makes the account public again
        MainActivity again = openProfile(owner);
        // A fresh activity, so the switch states must come from what was stored, not from the
        // first screen's views.
        menu(again, R.id.nav_privacy);
        Switch accountAgain = fragment(again).getView().findViewById(R.id.privacy_switch);
        assertTrue(accountAgain.isChecked());
        assertTrue(((Switch) fragment(again).getView().findViewById(R.id.privacy_profile)).isChecked());
        accountAgain.performClick();
        // Only the account switch is turned back; contact privacy stays on.
        waitUntil("the account public", () -> "0".equals(profileSeenBy(other, owner).get("account_is_private").getAsString()));
        assertEquals(1, as(other, "getSearchUserTimelineDetailsApi", "search_user_id", owner.id)
                .getAsJsonArray("getSearchUserTimelineDetails").size());
    }

    @Test
    public void blockedListUnblocksRowByRowDownToTheEmptyText() {
        User me = newUser("Bea Blocker");
        User first = newUser("Carl Blocked");
        User second = newUser("Dora Blocked");
        // Blocked on the server before the screen opens, Carl first, which is the order the row
        // checks below expect.
        as(me, "blockUserProfileApi", "block_user_id", first.id);
        as(me, "blockUserProfileApi", "block_user_id", second.id);
        MainActivity main = openProfile(me);
        menu(main, R.id.nav_block_list);
        assertTrue(fragment(main) instanceof BlockUnblockFragment);
        View screen = fragment(main).getView();
        RecyclerView list = screen.findViewById(R.id.ryl_block_list);
        // The list fills only after the screen's request answers, so the count is polled.
        waitUntil("the blocked list", () -> rows(list) == 2);
        assertEquals("Carl Blocked", text(row(list, 0).findViewById(R.id.txt_block_user_name)));

        row(list, 0).findViewById(R.id.txt_unblock).performClick();
        waitUntil("Carl's row gone", () -> rows(list) == 1);
        assertEquals("Dora Blocked", text(row(list, 0).findViewById(R.id.txt_block_user_name)));
        // The server's list agrees with the screen: one blocked user is left.
        assertEquals(1, as(me, "getBlockedUserListApi").getAsJsonArray("blockedUserProfileDetails").size());

        // Dora has moved up to row 0, so the same index is clicked again.
        row(list, 0).findViewById(R.id.txt_unblock).performClick();
        // The empty text is what the test waits for; the row count is checked once it shows.
        waitUntil("the empty text", () -> screen.findViewById(R.id.no_blocks).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list));
        assertEquals(0, as(me, "getBlockedUserListApi").getAsJsonArray("blockedUserProfileDetails").size());
    }

    @Test
    public void settingsShowsItsPageAndBackReturnsToTheProfile() {
        MainActivity main = openProfile(newUser("Sam Settings"));
        menu(main, R.id.nav_settings);
        assertTrue(fragment(main) instanceof SettingFragment);
        assertEquals("Settings", text(fragment(main).getView().findViewById(R.id.tittle)));
        // The Settings page hides the activity's toolbar, which is read here through the static
        // field on MainActivity.
        assertEquals(View.GONE, MainActivity.layout_toolbar.getVisibility());

        fragment(main).getView().findViewById(R.id.back_preview).performClick();
        // The switch back to the profile is not immediate, so it is polled.
        waitUntil("the profile again", () -> fragment(main) instanceof ProfileFragment);
    }
}
