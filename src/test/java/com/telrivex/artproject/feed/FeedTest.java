/*
 * Robolectric tests that run MainActivity's home feed, comments, personal comments, likes, saved
 * posts and post details against a server. Each test first builds its users, follows and posts
 * through the ServerUsers helpers and the named APIs called through data. It then opens the
 * activity as one user and drives the views. Rows are found by their text and every asynchronous
 * result is awaited with waitUntil. The field main is shared by the private helpers and is
 * reassigned whenever a test switches user. After UI actions, seen reads the post back from the
 * server to confirm that the change reached it, not just the screen.
 */
package com.telrivex.artproject.feed;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.feed.FeedKit.allText;
import static com.telrivex.artproject.feed.FeedKit.drawableRes;
import static com.telrivex.artproject.feed.FeedKit.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.CommentsFragment;
import com.telrivex.artproject.ui.fragment.view.HomeFragment;
import com.telrivex.artproject.ui.fragment.view.LikesFragment;
import com.telrivex.artproject.ui.fragment.view.PersonalComUserFragment;
import com.telrivex.artproject.ui.fragment.view.PersonalCommentFragment;
import com.telrivex.artproject.ui.fragment.view.PostDetailsFragment;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;
import com.telrivex.artproject.ui.fragment.view.SavedPostDetailsFragment;
import com.telrivex.artproject.ui.fragment.view.SavedPostFragment;
import com.telrivex.artproject.ui.fragment.view.SearchProfileFragment;
import com.telrivex.artproject.api.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppTestSupport {

    /**
     * One minute in milliseconds, the unit for the backdate offsets below.
     */
    private static final long MINUTE = 60_000L;
    /**
     * 24 × 60 × 60,000 = 86,400,000 ms; the date test uses it to push posts weeks and months into
     * the past.
     */
    private static final long DAY = 24 * 60 * MINUTE;

    /**
     * Set by openMain in each test and read by feed, feedRow, list and openSaved, so those helpers
     * only work after a test has opened the activity.
     */
    private MainActivity main;

    /**
     * Waits for HomeFragment and then for at least one row, so it cannot be used on an empty feed;
     * the empty-feed case reads the list directly instead.
     */
    private RecyclerView feed() {
        HomeFragment home = waitForFragment(main, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyler_posts);
        waitUntil("the feed", () -> rows(list) > 0);
        return list;
    }

    /**
     * Looks the row up by its text afresh on each call, so tests call it again after every action
     * and assert on the row as it is bound at that moment.
     */
    private View feedRow(String content) {
        RecyclerView list = feed();
        waitUntil("the row " + content, () -> rowWith(list, content) != null);
        return rowWith(list, content);
    }

    /**
     * Gives the post as it appears in u's feed on the server; the follow test expects null here
     * once the viewer has unfollowed the author.
     */
    private static JsonObject seen(User u, String postId) {
        return FeedKit.feedPost(u, postId);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    /**
     * Sets the text directly on the EditText, with no key events, before the matching send button
     * is clicked.
     */
    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Saved posts are reached only through the profile tab's overflow popup, so this selects the
     * tab, clicks the menu button and fires the popup's listener with the saved-post item instead
     * of clicking a rendered menu row.
     */
    private void openSaved() {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_profile);
        ProfileFragment profile = waitForFragment(main, ProfileFragment.class);
        profile.getView().findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.nav_saved_post));
        waitForFragment(main, SavedPostFragment.class);
    }

    @Test
    public void homeFeedShowsOwnAndFollowedPostsNewestFirstWithTagsAndTimes() {
        User me = newUser("Mira Home");
        User friend = newUser("Finn Friend");
        User stranger = newUser("Sam Stranger");
        User ann = newUser("Ann Tagged");
        User bo = newUser("Bo Tagged");
        // Only Mira follows Finn, so Sam's post must stay out of her feed while Finn's and her own
        // appear.
        follow(me, friend);
        String old = post(friend, "Charcoal study by a friend");
        // Five minutes and five seconds back, so the label reads "5 minutes ago" and the post
        // sorts below the fresh one.
        FeedKit.backdate(old, 5 * MINUTE + 5_000);
        post(stranger, "Nobody follows me");
        // Tags two users, which drives the "with X and N others" name text checked below.
        post(me, "My newest sketch", ann.id, bo.id);

        main = openMain(me);
        RecyclerView list = feed();
        // Own and followed posts only: Mira's and Finn's, newest first.
        assertEquals(2, rows(list));
        View first = row(list, 0);
        assertTrue(allText(first).contains("My newest sketch"));
        // With two people tagged, the first tagged name is shown and the rest are counted: 2 − 1 =
        // "1 others".
        assertEquals("Mira Home is with Ann Tagged and 1 others.", text(first, R.id.txt_name));
        assertTrue(text(first, R.id.txt_portfoilo_date).endsWith("seconds ago"));
        assertEquals("0 Likes", text(first, R.id.txt_likes));
        assertEquals("0 Comment", text(first, R.id.txt_view));
        View second = row(list, 1);
        assertEquals("Finn Friend", text(second, R.id.txt_name));
        assertEquals("5 minutes ago", text(second, R.id.txt_portfoilo_date));
        assertFalse(allText(list).contains("Nobody follows me"));

        // Tapping the name line opens a bottom sheet listing every tagged user, here in the order
        // they were tagged.
        click(first, R.id.txt_name);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        RecyclerView tagged = sheet.findViewById(R.id.rvTagPeople);
        assertEquals(2, rows(tagged));
        assertTrue(allText(row(tagged, 1)).contains("Bo Tagged"));
    }

    @Test
    public void feedDatesFollowTheDayBandsAndAnEmptyFeedSaysSo() {
        User me = newUser("Dora Dates");
        // Each offset adds one minute past a whole number of units so the label does not sit on a
        // band boundary.
        FeedKit.backdate(post(me, "ninety days"), 90 * DAY + MINUTE);
        FeedKit.backdate(post(me, "ten days"), 10 * DAY + MINUTE);
        FeedKit.backdate(post(me, "thirteen days"), 13 * DAY + MINUTE);
        FeedKit.backdate(post(me, "three hours"), 3 * 60 * MINUTE + MINUTE);
        main = openMain(me);
        // The expected bands: 3 h → "3 hours ago", 10 days → "1 week ago", 13 days → "2 week ago",
        // 90 days → "2 Month ago".
        assertEquals("3 hours ago", text(feedRow("three hours"), R.id.txt_portfoilo_date));
        assertEquals("1 week ago", text(feedRow("ten days"), R.id.txt_portfoilo_date));
        assertEquals("2 week ago", text(feedRow("thirteen days"), R.id.txt_portfoilo_date));
        assertEquals("2 Month ago", text(feedRow("ninety days"), R.id.txt_portfoilo_date));

        // A fresh user with no posts and no follows; feed() would wait forever for a row, so the
        // fragment's views are read directly.
        main = openMain(newUser("Ed Empty"));
        HomeFragment home = waitForFragment(main, HomeFragment.class);
        View empty = home.getView().findViewById(R.id.no_posts);
        waitUntil("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(home.getView().findViewById(R.id.recyler_posts)));
    }

    @Test
    public void likeAndUnlikeFromTheFeed() {
        User me = newUser("Lea Liker");
        User friend = newUser("Pia Painter");
        follow(me, friend);
        String post = post(friend, "Likeable watercolour");
        main = openMain(me);

        // The same heart toggles: the first click likes, the second unlikes.
        click(feedRow("Likeable watercolour"), R.id.img_like);
        waitUntil("one like", () -> text(feedRow("Likeable watercolour"), R.id.txt_likes).equals("1 Likes"));
        assertEquals(R.drawable.ic_like_fill_new, drawableRes(feedRow("Likeable").findViewById(R.id.img_like)));
        // Checks the server recorded the like for this viewer, not only the count on screen.
        assertEquals("1", seen(me, post).get("is_liked").getAsString());

        click(feedRow("Likeable watercolour"), R.id.img_like);
        waitUntil("no like", () -> text(feedRow("Likeable watercolour"), R.id.txt_likes).equals("0 Likes"));
        assertEquals(R.drawable.ic_like_new, drawableRes(feedRow("Likeable").findViewById(R.id.img_like)));
        // Read through the author's feed so the server-side count is checked from a second
        // account.
        assertEquals("0", seen(friend, post).get("post_like_count").getAsString());
    }

    @Test
    public void commentInlineThenInTheListLikeItAndOpenTheCommenter() {
        User me = newUser("Cai Commenter");
        User friend = newUser("Olu Owner");
        follow(me, friend);
        String post = post(friend, "Comment on my mural");
        // Seeds one comment by the author before the activity opens, so the count starts at "1
        // Comment".
        data("setPostCommentApi", "access_token", friend.token, "user_id", friend.id, "post_id", post,
                "comment", "Thanks for looking", "is_personal", "0", "comment_to", "");
        main = openMain(me);

        View row = feedRow("Comment on my mural");
        // The comment icon reveals the inline comment box in the row itself, without leaving the
        // feed.
        click(row, R.id.img_comment);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lyt_post_comment).getVisibility());
        type(row, R.id.edt_comments, "Lovely colours");
        click(row, R.id.img_post);
        // One seeded comment plus the inline one gives "2 Comment".
        waitUntil("two comments", () -> text(feedRow("Comment on my mural"), R.id.txt_view).equals("2 Comment"));

        click(feedRow("Comment on my mural"), R.id.txt_view);
        CommentsFragment comments = waitForFragment(main, CommentsFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.ryl_comments);
        waitUntil("the comments", () -> rows(list) == 2);
        assertNotNull(rowWith(list, "Lovely colours"));
        type(comments.getView(), R.id.edt_comments, "And the light!");
        click(comments.getView(), R.id.img_post_comments);
        // Posting from the full list adds a third row without reopening the screen.
        waitUntil("the new comment", () -> rows(list) == 3 && rowWith(list, "And the light!") != null);
        // The server count must match the three comments made through both entry points.
        assertEquals(3, seen(friend, post).get("post_comment_count").getAsInt());

        click(rowWith(list, "Thanks for looking"), R.id.rel_like);
        waitUntil("the liked comment", () -> rowWith(list, "Thanks for looking")
                .findViewById(R.id.img_like_fill_comments).getVisibility() == View.VISIBLE);
        // The test expects this API to list the three comments newest first, so index 2 is the
        // seeded, oldest one.
        JsonObject liked = data("getUserPostCommentApi", "access_token", me.token, "user_id", me.id,
                "post_id", post, "is_personal", "0").getAsJsonArray("commentData").get(2).getAsJsonObject();
        assertEquals("Thanks for looking", liked.get("comment").getAsString());
        assertEquals("1", liked.get("is_liked").getAsString());

        // A commenter's name opens SearchProfileFragment, whose userData argument carries that
        // commenter.
        click(rowWith(list, "Thanks for looking"), R.id.txt_name);
        SearchProfileFragment other = waitForFragment(main, SearchProfileFragment.class);
        assertEquals(friend.id, ((UserProfile) other.getArguments().getParcelable("userData")).getUser_id());
    }

    @Test
    public void personalCommentsAreTwoPartyThreads() {
        User owner = newUser("Ola Owner");
        User viewer = newUser("Vic Viewer");
        User other = newUser("Wen Other");
        follow(viewer, owner);
        follow(other, owner);
        String post = post(owner, "Private thoughts welcome");
        // A personal comment has is_personal "1" and comment_to naming the other party; Wen and
        // the owner exchange two before Vic joins.
        data("setPostCommentApi", "access_token", other.token, "user_id", other.id, "post_id", post,
                "comment", "Secret from Wen", "is_personal", "1", "comment_to", owner.id);
        data("setPostCommentApi", "access_token", owner.token, "user_id", owner.id, "post_id", post,
                "comment", "Answer for Wen", "is_personal", "1", "comment_to", other.id);

        main = openMain(viewer);
        // From the feed a viewer opens a thread straight to the owner, whose name is the title.
        click(feedRow("Private thoughts welcome"), R.id.img_comment_personal);
        PersonalCommentFragment mine = waitForFragment(main, PersonalCommentFragment.class);
        assertEquals("Ola Owner", text(mine.getView(), R.id.tittle));
        type(mine.getView(), R.id.edt_comments, "Hello from Vic");
        click(mine.getView(), R.id.img_post_comments);
        RecyclerView thread = mine.getView().findViewById(R.id.ryl_personal_comments);
        waitUntil("Vic's comment", () -> FeedKit.rowsText(thread).contains("Hello from Vic"));
        // Vic's thread must show nothing of the owner's separate exchange with Wen.
        assertFalse(FeedKit.rowsText(thread).contains("Wen"));

        // The owner saves their own post, because the test reaches the owner's side of personal
        // comments through the saved list.
        data("savePostForLaterApi", "access_token", owner.token, "user_id", owner.id, "post_id", post);
        main = openMain(owner);
        openSaved();
        RecyclerView saved = list(R.id.ryl_saved_post);
        waitUntil("the saved post", () -> rowWith(saved, "Private thoughts") != null);
        // On the owner's side the same icon opens a list of commenters, one per thread, rather
        // than a single thread.
        click(rowWith(saved, "Private thoughts"), R.id.img_comment_personal);
        PersonalComUserFragment users = waitForFragment(main, PersonalComUserFragment.class);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        // Opening the commenter list from the saved list leaves the profile tab selected.
        assertEquals(R.id.nav_profile, nav.getSelectedItemId());
        RecyclerView people = users.getView().findViewById(R.id.recyler_personal_comm_user);
        // Two threads: Wen's and Vic's.
        waitUntil("the commenters", () -> rows(people) == 2);
        click(rowWith(people, "Vic Viewer"), R.id.lyt_user_list);
        PersonalCommentFragment withVic = waitForFragment(main, PersonalCommentFragment.class);
        RecyclerView vicThread = withVic.getView().findViewById(R.id.ryl_personal_comments);
        waitUntil("Vic's thread", () -> FeedKit.rowsText(vicThread).contains("Hello from Vic"));
        type(withVic.getView(), R.id.edt_comments, "Thanks Vic");
        click(withVic.getView(), R.id.img_post_comments);
        waitUntil("the answer", () -> FeedKit.rowsText(vicThread).contains("Thanks Vic"));
        assertFalse(FeedKit.rowsText(vicThread).contains("Wen"));

        // Server-side check with Vic's token: the owner's reply is there and Wen's thread is not.
        String vicSees = data("getUserPostCommentApi", "access_token", viewer.token, "user_id", viewer.id,
                "post_id", post, "is_personal", "1").toString();
        assertTrue(vicSees.contains("Thanks Vic") && !vicSees.contains("Wen"));
    }

    @Test
    public void theFirstCommentHidesTheEmptyText() {
        User me = newUser("Nia Novice");
        post(me, "Nobody said a word");
        main = openMain(me);
        click(feedRow("Nobody said a word"), R.id.txt_view);
        View c = waitForFragment(main, CommentsFragment.class).getView();
        View none = c.findViewById(R.id.no_comments);
        waitUntil("the empty text", () -> none.getVisibility() == View.VISIBLE);
        type(c, R.id.edt_comments, "First!");
        click(c, R.id.img_post_comments);
        waitUntil("the first comment", () -> rows(c.findViewById(R.id.ryl_comments)) == 1);
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void whoLikedAPost() {
        User me = newUser("Lou Lister");
        User friend = newUser("Ria Liked");
        User fan = newUser("Fay Fan");
        follow(me, friend);
        String post = post(friend, "Who likes this?");
        // Both likes are set through the API before the activity opens, so the likers list starts
        // with two rows.
        for (User u : new User[]{fan, me}) {
            data("setPostLikeApi", "access_token", u.token, "post_id", post, "user_id", u.id);
        }
        main = openMain(me);
        click(feedRow("Who likes this?"), R.id.txt_likes);
        LikesFragment likes = waitForFragment(main, LikesFragment.class);
        RecyclerView list = likes.getView().findViewById(R.id.ryl_likes);
        waitUntil("the likers", () -> rows(list) == 2);
        assertNotNull(rowWith(list, "Fay Fan"));
        // Tapping the viewer's own entry opens the viewer's own ProfileFragment.
        click(rowWith(list, "Lou Lister"), R.id.rel_like_post);
        waitForFragment(main, ProfileFragment.class);
    }

    @Test
    public void saveFromTheFeedThenUnsaveFromSavedDetails() {
        User me = newUser("Sia Saver");
        User friend = newUser("Kai Keeper");
        follow(me, friend);
        String post = post(friend, "Worth keeping");
        main = openMain(me);

        // Saving from the feed swaps the icon to the filled drawable and sets is_savedPost on the
        // server.
        click(feedRow("Worth keeping"), R.id.img_save);
        waitUntil("the saved icon", () -> drawableRes(feedRow("Worth keeping").findViewById(R.id.img_save))
                == R.drawable.ic_new_save_fill_icon);
        assertEquals("1", seen(me, post).get("is_savedPost").getAsString());

        // A second post is saved through the API only, so the saved list holds two rows.
        String other = post(friend, "Keep for a while");
        data("savePostForLaterApi", "access_token", me.token, "user_id", me.id, "post_id", other);
        openSaved();
        RecyclerView saved = list(R.id.ryl_saved_post);
        waitUntil("the saved posts", () -> rows(saved) == 2);
        View kept = rowWith(saved, "Keep for a while");
        // A saved row shows the filled icon and hides the outline one.
        assertEquals(View.VISIBLE, kept.findViewById(R.id.img_save_fill).getVisibility());
        assertEquals(View.GONE, kept.findViewById(R.id.img_save).getVisibility());
        click(kept, R.id.img_save_fill);
        // Unsaving in the list removes that row straight away and leaves the other.
        waitUntil("the unsaved row gone", () -> rows(saved) == 1 && rowWith(saved, "Keep for a while") == null);
        assertEquals("0", seen(me, other).get("is_savedPost").getAsString());
        click(rowWith(saved, "Worth keeping"), R.id.lyt_single_post);
        SavedPostDetailsFragment details = waitForFragment(main, SavedPostDetailsFragment.class);
        assertEquals("Worth keeping", text(details.getView(), R.id.txt_details));
        // Unsaving from the details screen returns to the saved list, which is now empty and shows
        // its empty text.
        click(details.getView(), R.id.img_save_fill);
        SavedPostFragment back = waitForFragment(main, SavedPostFragment.class);
        View none = back.getView().findViewById(R.id.no_saved_post);
        waitUntil("no saved posts", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("0", seen(me, post).get("is_savedPost").getAsString());
    }

    @Test
    public void postDetailsLikeCommentSaveFollowPersonalAndAuthor() {
        User me = newUser("Dee Details");
        User author = newUser("Abe Author");
        follow(me, author);
        String post = post(author, "Look closer at this");
        // Saved beforehand, so the details screen opens with the filled save icon and the outline
        // one hidden.
        data("savePostForLaterApi", "access_token", me.token, "user_id", me.id, "post_id", post);
        main = openMain(me);
        click(feedRow("Look closer at this"), R.id.lyt_single_portfoilo);
        View d = waitForFragment(main, PostDetailsFragment.class).getView();
        assertEquals(View.GONE, d.findViewById(R.id.img_save).getVisibility());
        click(d, R.id.img_save_fill);
        waitUntil("the unsave", () -> "0".equals(seen(me, post).get("is_savedPost").getAsString()));
        assertEquals("Abe Author", text(d, R.id.txt_name));
        assertEquals("Look closer at this", text(d, R.id.txt_details));

        click(d, R.id.img_like);
        waitUntil("the like", () -> text(d, R.id.txt_likes).equals("1 Likes"));
        assertEquals(R.drawable.ic_like_fill_new, drawableRes((ImageView) d.findViewById(R.id.img_like)));
        click(d, R.id.img_comment);
        type(d, R.id.edt_comments, "Closer indeed");
        click(d, R.id.img_post);
        // Opened from the feed with no comments, one inline comment gives "1 Comment".
        waitUntil("the comment", () -> text(d, R.id.txt_view).equals("1 Comment"));
        click(d, R.id.img_save);
        waitUntil("the save", () -> "1".equals(seen(me, post).get("is_savedPost").getAsString())
                && d.findViewById(R.id.img_save_fill).getVisibility() == View.VISIBLE);

        TextView follow = d.findViewById(R.id.txt_unfollow_details);
        assertEquals("UnFollow", follow.getText().toString());
        follow.performClick();
        // Unfollowing the author also drops the post from the viewer's feed on the server, so seen
        // returns null; following again brings it back.
        waitUntil("the unfollow", () -> "Follow".equals(follow.getText().toString()) && seen(me, post) == null);
        follow.performClick();
        waitUntil("the follow", () -> "UnFollow".equals(follow.getText().toString()) && seen(me, post) != null);

        click(d, R.id.img_comment_personal);
        waitForFragment(main, PersonalCommentFragment.class);
        // Back from the personal thread returns to the details screen; its view is looked up again
        // instead of reusing d.
        main.onBackPressed();
        View again = waitForFragment(main, PostDetailsFragment.class).getView();
        click(again, R.id.profile_pic);
        SearchProfileFragment profile = waitForFragment(main, SearchProfileFragment.class);
        assertEquals(author.id, ((UserProfile) profile.getArguments().getParcelable("userData")).getUser_id());
    }

    @Test
    public void refusalsAndFailuresReachTheUser() {
        User me = newUser("Eli Errors");
        User friend = newUser("Gus Gone");
        follow(me, friend);
        String post = post(friend, "Say something");
        main = openMain(me);

        // the app sends an empty comment; the server refuses it and the app shows why
        View row = feedRow("Say something");
        click(row, R.id.img_comment);
        click(row, R.id.img_post);
        // Polls shownMessage until the refusal text appears in a showing alert.
        waitUntil("the refusal", () -> "Please write a comment.".equals(shownMessage()));
        Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.dismiss();

        // with the server out of reach, unsave (saved details) and follow (post details) must not leave
        // their progress dialog up
        data("savePostForLaterApi", "access_token", me.token, "user_id", me.id, "post_id", post);
        openSaved();
        RecyclerView saved = list(R.id.ryl_saved_post);
        // Only the one saved post, so the list is ready once it has one row.
        waitUntil("the saved post", () -> rows(saved) == 1);
        click(rowWith(saved, "Say something"), R.id.lyt_single_post);
        View savedDetails = waitForFragment(main, SavedPostDetailsFragment.class).getView();
        // Unsaving from saved details while the server cannot be reached must still close its
        // progress dialog.
        unreachable(() -> click(savedDetails, R.id.img_save_fill));

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_home);
        click(feedRow("Say something"), R.id.lyt_single_portfoilo);
        View details = waitForFragment(main, PostDetailsFragment.class).getView();
        unreachable(() -> details.findViewById(R.id.txt_unfollow_details).performClick());
        // A failed unfollow leaves the label unchanged.
        assertEquals("UnFollow", text(details, R.id.txt_unfollow_details));
    }

    /**
     * Gives the message of the latest dialog only when it is a showing AlertDialog, otherwise
     * null, so polling returns null until such a dialog is up.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog instanceof AlertDialog && dialog.isShowing()
                ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
    }

    /**
     * Runs action with the base URL system property pointed at a loopback address, so the app's
     * requests fail. The property is put back in finally, even when an assertion fails.
     */
    private static void unreachable(Runnable action) {
        String server = System.getProperty("artproject.baseUrl");
        System.setProperty("artproject.baseUrl", "http://127.0.0.1:9/apis/android_v1.1/");
        try {
            action.run();
            // The action must have opened a CustomProgressDialog as the latest dialog; the test
            // then waits for that dialog to be dismissed after the failure.
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof com.telrivex.artproject.dialog.CustomProgressDialog);
            waitUntil("the progress dialog to close", () -> !progress.isShowing());
        } finally {
            System.setProperty("artproject.baseUrl", server);
        }
    }
}
