/*
 * Robolectric tests for following, follow requests, people suggestions, blocking and unblocking,
 * and acting on another user's posts, run against the server through the ok and data helpers. Each
 * test creates its own users and puts the string from word() in the target's name, so searching
 * for it opens that profile. Relationships are set up directly through API calls; the test then
 * drives the UI and uses waitUntil for each asynchronous answer. Afterwards it checks what the
 * server records with profileAsSeenBy and list calls, not just what the screen shows. The helpers
 * at the end read labels from list rows and the server's notification and saved-post lists.
 */
package com.telrivex.artproject.people;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.people.PeopleKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.BlockUnblockFragment;
import com.telrivex.artproject.ui.fragment.view.PostDetailsFragment;
import com.telrivex.artproject.ui.fragment.view.SearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FollowBlockTest extends AppTestSupport {

    @Test
    public void peopleYouMayKnowPutsFriendsOfFriendsFirstAndFollowsFromTheRow() {
        // w goes into the locked account's name so that the search below opens that profile, where
        // the suggestion grid is shown.
        String w = word();
        User me = newUser("Kim Suggest");
        User friend = newUser("Friend One");
        User theirFriend = newUser("Ola Mutual");
        User blocked = newUser("Bo Blocked");
        User shy = newUser("Shy Private");
        User locked = newUser("Lock " + w);
        // shy and locked are private. Of friend's follows, only shy's is confirmed (is_confirm 1,
        // is_delete 0) on shy's side.
        makePrivate(shy);
        makePrivate(locked);
        follow(me, friend);
        follow(friend, theirFriend);
        follow(friend, shy);
        ok("setFollowRequestApi", "access_token", shy.token, "user_id", shy.id,
                "to_request_user_id", friend.id, "is_confirm", "1", "is_delete", "0", "notification_desc", "");
        follow(friend, locked);
        // blocked blocks me, so blocked must never appear in my suggestions.
        ok("blockUserProfileApi", "access_token", blocked.token, "user_id", blocked.id, "block_user_id", me.id);

        MainActivity main = openProfileFromSearch(me, locked, w);
        RecyclerView grid = main.findViewById(R.id.rvPeopleSuggestion);
        waitUntil("the suggestions", () -> rows(grid) > 0);
        java.util.List<String> names = names(grid, R.id.tvName);
        assertTrue(names.toString(), names.indexOf(theirFriend.name) < 2 && names.indexOf(shy.name) < 2);
        assertFalse(names.contains(me.name) || names.contains(friend.name)
                || names.contains(blocked.name) || names.contains(locked.name));

        // A public account is followed at once and leaves the suggestions.
        rowWithText(grid, R.id.tvName, theirFriend.name).findViewById(R.id.tvFollow).performClick();
        waitUntil("the refreshed suggestions", () -> rowWithText(grid, R.id.tvName, theirFriend.name) == null);
        assertEquals("1", profileAsSeenBy(me, theirFriend).get("is_follwed").getAsString());
        // The profile that is open (locked) still offers Follow. Acting on a suggestion does not
        // touch the profile's own buttons.
        assertTrue(shown(main, R.id.txt_follow) && !shown(main, R.id.txt_request_Sent));

        // A private one gets a request ("Requested"), which a second tap withdraws.
        rowWithText(grid, R.id.tvName, shy.name).findViewById(R.id.tvFollow).performClick();
        // For a private account the row's label turns to Requested, and the server records a
        // pending request. A second tap on the same label withdraws it.
        waitUntil("Requested", () -> "Requested".equals(followLabel(grid, shy)));
        assertEquals("1", profileAsSeenBy(me, shy).get("request_is_sent").getAsString());
        rowWithText(grid, R.id.tvName, shy.name).findViewById(R.id.tvFollow).performClick();
        waitUntil("Follow again", () -> "Follow".equals(followLabel(grid, shy)));
        assertEquals("0", profileAsSeenBy(me, shy).get("request_is_sent").getAsString());

        // A tap on a suggested user opens their profile.
        rowWithText(grid, R.id.tvName, shy.name).findViewById(R.id.lyt_name_suggestion).performClick();
        // The suggested profile opens in a new activity with "from" set to NotiPortfolio and the
        // user's id in notiSearchID.
        Intent next = nextStartedActivity("their profile");
        assertEquals("NotiPortfolio", next.getStringExtra("from"));
        assertEquals(shy.id, next.getStringExtra("notiSearchID"));
    }

    @Test
    public void followingAPublicAccountIsImmediateAndUnfollowAsksFirst() {
        String w = word();
        User me = newUser("Pia Follower");
        User open = newUser("Rune " + w);

        MainActivity main = openProfileFromSearch(me, open, w);
        main.findViewById(R.id.txt_follow).performClick();
        // A public account shows Following straight away, with no pending-request label.
        waitUntil("the follow", () -> shown(main, R.id.txt_following) && !shown(main, R.id.txt_request_Sent));
        assertEquals("1", profileAsSeenBy(me, open).get("is_follwed").getAsString());
        assertEquals(me.name + " started following you.", latestNotification(open));

        // A fresh profile screen reads state from the server again, so it must show the follow and
        // a follower count of 1.
        MainActivity again = openProfileFromSearch(me, open, w);
        assertTrue(shown(again, R.id.txt_following));
        assertEquals("1", text(again, R.id.followers));
        again.findViewById(R.id.txt_following).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you really want to unfollow this user?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the confirmation; the follow stays on the server.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the dialog closed", () -> !confirm.isShowing());
        assertEquals("1", profileAsSeenBy(me, open).get("is_follwed").getAsString());

        again.findViewById(R.id.txt_following).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the unfollow", () -> ("You unfollowed " + open.name + ".").equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("Follow again", () -> shown(again, R.id.txt_follow) && "0".equals(text(again, R.id.followers)));
        assertEquals("0", profileAsSeenBy(me, open).get("is_follwed").getAsString());
    }

    @Test
    public void aPrivateAccountGetsARequestWithItsNoteThatTheSenderCanWithdraw() {
        String w = word();
        User me = newUser("Lea Asker");
        User shut = newUser("Idun " + w);
        makePrivate(shut);

        MainActivity main = openProfileFromSearch(me, shut, w);
        main.findViewById(R.id.txt_follow).performClick();
        // A private account shows Requested in place of Follow. The server has a request but no
        // follow, and the target gets a friend-request notification.
        waitUntil("Requested", () -> shown(main, R.id.txt_request_Sent) && !shown(main, R.id.txt_follow));
        assertEquals("Requested", text(main, R.id.txt_request_Sent));
        assertEquals("1", profileAsSeenBy(me, shut).get("request_is_sent").getAsString());
        assertEquals("0", profileAsSeenBy(me, shut).get("is_follwed").getAsString());
        assertEquals(me.name + " sent you friend request.", latestNotification(shut));

        // Tapping Requested withdraws the request without a confirmation dialog, and the target's
        // incoming request list ends up empty.
        main.findViewById(R.id.txt_request_Sent).performClick();
        waitUntil("Follow again", () -> shown(main, R.id.txt_follow));
        assertEquals("Follow request withdrawn.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", profileAsSeenBy(me, shut).get("request_is_sent").getAsString());
        assertEquals(0, ok("getFollowRequestApi", "access_token", shut.token, "user_id", shut.id)
                .getAsJsonArray("getFollowRequestUser").size());
    }

    @Test
    public void blockingFromTheProfileMenuHidesEachFromTheOther() {
        String w = word();
        User me = newUser("Tor " + w);
        User pest = newUser("Pest " + w);
        // pest follows me first, so the check below shows that blocking also removes pest's
        // follow.
        follow(pest, me);
        post(me, "my work");

        MainActivity main = openProfileFromSearch(me, pest, w);
        main.findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The unfollow item is hidden because me does not follow pest.
        assertFalse(menu.getMenu().findItem(R.id.nav_unfollow).isVisible());
        // The popup is not drawn under Robolectric, so the test invokes the menu's click listener
        // with the block item directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.nav_block));
        waitUntil("the block", () -> "User blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", profileAsSeenBy(me, pest).get("is_blocked_by_client").getAsString());
        assertEquals("0", profileAsSeenBy(pest, me).get("is_follwed").getAsString());

        // Not in their search, nor in their suggestions, nor in their feed.
        assertEquals(0, ok("searchUserApi", "access_token", pest.token, "user_id", pest.id, "serach_keywords", me.name)
                .getAsJsonArray("userProfileDetails").size());
        // No entry in pest's suggestions may carry my id; an empty list passes.
        for (JsonElement s : ok("getKnownPeopleListApi", "access_token", pest.token, "user_id", pest.id)
                .getAsJsonArray("youMayKnowUser")) {
            assertFalse(me.id.equals(s.getAsJsonObject().get("konwn_user_id").getAsString()));
        }

        // Opening the blocker's profile shows no actions and no posts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "NotiPortfolio").putExtra("notiSearchID", me.id);
        MainActivity theirs = openMain(pest, intent);
        waitForProfile(theirs, me);
        assertFalse(shown(theirs, R.id.lay_follow_message));
        assertFalse(shown(theirs, R.id.menu));
        assertEquals(0, ((TabLayout) theirs.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void blockingFromSearchDropsTheUserAndUnblockingBringsThemBack() {
        String w = word();
        User me = newUser("Una Blocker");
        User noisy = newUser("Noisy " + w);

        // Starts the main screen with no intent, then puts the block list fragment in by hand.
        MainActivity main = openMain(me, null);
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLayout, new BlockUnblockFragment()).commit();
        waitUntil("the block list", () -> main.findViewById(R.id.txt_add_to_block_list) != null);
        main.findViewById(R.id.txt_add_to_block_list).performClick();
        waitUntil("the search screen", () -> main.findViewById(R.id.edt_search) != null);
        ((TextView) main.findViewById(R.id.edt_search)).setText(w);
        RecyclerView list = main.findViewById(R.id.recyler_search);
        waitUntil("the hit", () -> rowWithText(list, R.id.search_list_name, noisy.name) != null);
        // In this search list, the txt_unblock button performs the block.
        View block = rowWithText(list, R.id.search_list_name, noisy.name).findViewById(R.id.txt_unblock);
        assertTrue(block.isShown());

        block.performClick();
        waitUntil("the block", () -> "User blocked".equals(ShadowToast.getTextOfLatestToast()));
        // The blocked user drops out of the results, and the empty-results view appears.
        waitUntil("the user gone", () -> rowWithText(list, R.id.search_list_name, noisy.name) == null);
        assertTrue(shown(main, R.id.search_error));

        // A second blockUserProfileApi call for the same pair answers is_blocked 0, lifting the
        // block, so a new search lists the user again.
        assertEquals("0", ok("blockUserProfileApi", "access_token", me.token, "user_id", me.id,
                "block_user_id", noisy.id).get("is_blocked").getAsString());
        main.findViewById(R.id.img_search).performClick();
        waitUntil("the user back", () -> rowWithText(list, R.id.search_list_name, noisy.name) != null);

        // leaving before the block's answer comes back: the answer finds no screen and changes nothing shown
        rowWithText(list, R.id.search_list_name, noisy.name).findViewById(R.id.txt_unblock).performClick();
        // Backs out before the block answer arrives. The test waits until the server shows the
        // block, then another 500 ms so the late answer has time to land.
        main.onBackPressed();
        waitUntil("the block on the server", () -> "1".equals(profileAsSeenBy(me, noisy).get("is_blocked_by_client").getAsString()));
        long settled = System.currentTimeMillis() + 500;
        waitUntil("the answer", () -> System.currentTimeMillis() > settled);
        // The late answer must not bring the search screen back.
        assertFalse(current(main) instanceof SearchFragment);
    }

    @Test
    public void likeCommentOpenAndSaveAnotherUsersPostFromTheirPortfolio() {
        String w = word();
        User me = newUser("Ivo Fan");
        User artist = newUser("Edda " + w);
        String postId = post(artist, "harbour at dusk");

        MainActivity main = openProfileFromSearch(me, artist, w);
        RecyclerView posts = SearchPeopleTest.portfolio(main);
        waitUntil("their post", () -> rows(posts) == 1);
        rowWithText(posts, R.id.txt_description_portfoilo, "harbour at dusk").findViewById(R.id.img_like).performClick();
        // The label reads "1 Likes" for a single like, and the test matches that text exactly.
        waitUntil("the like", () -> "1 Likes".equals(rowText(posts, R.id.txt_likes)));

        View row = rowWithText(posts, R.id.txt_description_portfoilo, "harbour at dusk");
        row.findViewById(R.id.img_comment).performClick();
        assertTrue(row.findViewById(R.id.lyt_post_comment).isShown());
        ((EditText) row.findViewById(R.id.edt_comments)).setText("Lovely light");
        row.findViewById(R.id.img_post).performClick();
        // Posting a comment updates the count to "1 Comment", leaves the description as it was,
        // and stores the comment text on the server.
        waitUntil("the comment", () -> "1 Comment".equals(rowText(posts, R.id.txt_view)));
        assertEquals("harbour at dusk", rowText(posts, R.id.txt_description_portfoilo));
        assertEquals("Lovely light", ok("getUserPostCommentApi", "access_token", me.token, "user_id", me.id,
                "post_id", postId).getAsJsonArray("commentData").get(0).getAsJsonObject().get("comment").getAsString());

        rowWithText(posts, R.id.txt_description_portfoilo, "harbour at dusk")
                .findViewById(R.id.lyt_single_searchuser_portfoilo).performClick();
        // Waits for both the fragment and its save button, because the fragment can be current
        // before its view has the button.
        waitUntil("the post details", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentLayout) instanceof PostDetailsFragment
                && main.findViewById(R.id.img_save) != null);
        main.findViewById(R.id.img_save).performClick();
        waitUntil("the save", () -> savedIds(me).contains(postId));
    }

    /**
     * Returns the follow label on the user's suggestion row, or null once that row has left the
     * grid.
     */
    private static String followLabel(RecyclerView grid, User u) {
        View row = rowWithText(grid, R.id.tvName, u.name);
        return row == null ? null : ((TextView) row.findViewById(R.id.tvFollow)).getText().toString();
    }

    /**
     * Returns the text of view id in the first row that has one, or null if no row does. With a
     * one-post list, that is the post's value.
     */
    private static String rowText(RecyclerView list, int id) {
        java.util.List<String> texts = names(list, id);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /**
     * Reads the description of entry 0 of the user's notification list. An empty list throws.
     */
    private static String latestNotification(User u) {
        JsonObject n = ok("getUserNotificationListApi", "access_token", u.token, "user_id", u.id)
                .getAsJsonArray("userNotificationList").get(0).getAsJsonObject();
        return n.get("description").getAsString();
    }

    /**
     * Collects the post_id of every post the server lists as saved by the user; the array sits
     * under getUserFeedDetails.
     */
    private static java.util.List<String> savedIds(User u) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement p : ok("getUserSavedPostApi", "access_token", u.token, "user_id", u.id)
                .getAsJsonArray("getUserFeedDetails")) {
            ids.add(p.getAsJsonObject().get("post_id").getAsString());
        }
        return ids;
    }
}
