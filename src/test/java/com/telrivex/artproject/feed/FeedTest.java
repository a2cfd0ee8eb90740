package com.telrivex.artproject.feed;

import static com.telrivex.artproject.feed.FeedKit.allText;
import static com.telrivex.artproject.feed.FeedKit.click;
import static com.telrivex.artproject.feed.FeedKit.count;
import static com.telrivex.artproject.feed.FeedKit.drawableRes;
import static com.telrivex.artproject.feed.FeedKit.rowWith;
import static com.telrivex.artproject.feed.FeedKit.text;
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

    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private MainActivity main;

    private RecyclerView feed() {
        HomeFragment home = FeedKit.waitFor(main, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recyler_posts);
        waitUntil("the feed", () -> count(list) > 0);
        return list;
    }

    private View feedRow(String content) {
        RecyclerView list = feed();
        waitUntil("the row " + content, () -> rowWith(list, content) != null);
        return rowWith(list, content);
    }

    private static JsonObject seen(FeedKit.User u, String postId) {
        return FeedKit.feedPost(u, postId);
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private void openSaved() {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_profile);
        ProfileFragment profile = FeedKit.waitFor(main, ProfileFragment.class);
        profile.getView().findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.nav_saved_post));
        FeedKit.waitFor(main, SavedPostFragment.class);
    }

    @Test
    public void homeFeedShowsOwnAndFollowedPostsNewestFirstWithTagsAndTimes() {
        FeedKit.User me = FeedKit.user("Mira Home");
        FeedKit.User friend = FeedKit.user("Finn Friend");
        FeedKit.User stranger = FeedKit.user("Sam Stranger");
        FeedKit.User ann = FeedKit.user("Ann Tagged");
        FeedKit.User bo = FeedKit.user("Bo Tagged");
        FeedKit.follow(me, friend);
        String old = FeedKit.post(friend, "Charcoal study by a friend");
        FeedKit.backdate(old, 5 * MINUTE + 5_000);
        FeedKit.post(stranger, "Nobody follows me");
        FeedKit.post(me, "My newest sketch", ann.id, bo.id);

        main = FeedKit.openMain(me);
        RecyclerView list = feed();
        assertEquals(2, count(list));
        View first = FeedKit.row(list, 0);
        assertTrue(allText(first).contains("My newest sketch"));
        assertEquals("Mira Home is with Ann Tagged and 1 others.", text(first, R.id.txt_name));
        assertTrue(text(first, R.id.txt_portfoilo_date).endsWith("seconds ago"));
        assertEquals("0 Likes", text(first, R.id.txt_likes));
        assertEquals("0 Comment", text(first, R.id.txt_view));
        View second = FeedKit.row(list, 1);
        assertEquals("Finn Friend", text(second, R.id.txt_name));
        assertEquals("5 minutes ago", text(second, R.id.txt_portfoilo_date));
        assertFalse(allText(list).contains("Nobody follows me"));

        click(first, R.id.txt_name);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        RecyclerView tagged = sheet.findViewById(R.id.rvTagPeople);
        assertEquals(2, count(tagged));
        assertTrue(allText(FeedKit.row(tagged, 1)).contains("Bo Tagged"));
    }

    @Test
    public void feedDatesFollowTheDayBandsAndAnEmptyFeedSaysSo() {
        FeedKit.User me = FeedKit.user("Dora Dates");
        FeedKit.backdate(FeedKit.post(me, "ninety days"), 90 * DAY + MINUTE);
        FeedKit.backdate(FeedKit.post(me, "ten days"), 10 * DAY + MINUTE);
        FeedKit.backdate(FeedKit.post(me, "three hours"), 3 * 60 * MINUTE + MINUTE);
        main = FeedKit.openMain(me);
        assertEquals("3 hours ago", text(feedRow("three hours"), R.id.txt_portfoilo_date));
        assertEquals("1 week ago", text(feedRow("ten days"), R.id.txt_portfoilo_date));
        assertEquals("2 Month ago", text(feedRow("ninety days"), R.id.txt_portfoilo_date));

        main = FeedKit.openMain(FeedKit.user("Ed Empty"));
        HomeFragment home = FeedKit.waitFor(main, HomeFragment.class);
        View empty = home.getView().findViewById(R.id.no_posts);
        waitUntil("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(home.getView().findViewById(R.id.recyler_posts)));
    }

    @Test
    public void likeAndUnlikeFromTheFeed() {
        FeedKit.User me = FeedKit.user("Lea Liker");
        FeedKit.User friend = FeedKit.user("Pia Painter");
        FeedKit.follow(me, friend);
        String post = FeedKit.post(friend, "Likeable watercolour");
        main = FeedKit.openMain(me);

        click(feedRow("Likeable watercolour"), R.id.img_like);
        waitUntil("one like", () -> text(feedRow("Likeable watercolour"), R.id.txt_likes).equals("1 Likes"));
        assertEquals(R.drawable.ic_like_fill_new, drawableRes(feedRow("Likeable").findViewById(R.id.img_like)));
        assertEquals("1", seen(me, post).get("is_liked").getAsString());

        click(feedRow("Likeable watercolour"), R.id.img_like);
        waitUntil("no like", () -> text(feedRow("Likeable watercolour"), R.id.txt_likes).equals("0 Likes"));
        assertEquals(R.drawable.ic_like_new, drawableRes(feedRow("Likeable").findViewById(R.id.img_like)));
        assertEquals("0", seen(friend, post).get("post_like_count").getAsString());
    }

    @Test
    public void commentInlineThenInTheListLikeItAndOpenTheCommenter() {
        FeedKit.User me = FeedKit.user("Cai Commenter");
        FeedKit.User friend = FeedKit.user("Olu Owner");
        FeedKit.follow(me, friend);
        String post = FeedKit.post(friend, "Comment on my mural");
        FeedKit.api("setPostCommentApi", "access_token", friend.token, "user_id", friend.id, "post_id", post,
                "comment", "Thanks for looking", "is_personal", "0", "comment_to", "");
        main = FeedKit.openMain(me);

        View row = feedRow("Comment on my mural");
        click(row, R.id.img_comment);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lyt_post_comment).getVisibility());
        type(row, R.id.edt_comments, "Lovely colours");
        click(row, R.id.img_post);
        waitUntil("two comments", () -> text(feedRow("Comment on my mural"), R.id.txt_view).equals("2 Comment"));

        click(feedRow("Comment on my mural"), R.id.txt_view);
        CommentsFragment comments = FeedKit.waitFor(main, CommentsFragment.class);
        RecyclerView list = comments.getView().findViewById(R.id.ryl_comments);
        waitUntil("the comments", () -> count(list) == 2);
        assertNotNull(rowWith(list, "Lovely colours"));
        type(comments.getView(), R.id.edt_comments, "And the light!");
        click(comments.getView(), R.id.img_post_comments);
        waitUntil("the new comment", () -> count(list) == 3 && rowWith(list, "And the light!") != null);
        assertEquals(3, seen(friend, post).get("post_comment_count").getAsInt());

        click(rowWith(list, "Thanks for looking"), R.id.rel_like);
        waitUntil("the liked comment", () -> rowWith(list, "Thanks for looking")
                .findViewById(R.id.img_like_fill_comments).getVisibility() == View.VISIBLE);
        JsonObject liked = FeedKit.api("getUserPostCommentApi", "access_token", me.token, "user_id", me.id,
                "post_id", post, "is_personal", "0").getAsJsonArray("commentData").get(2).getAsJsonObject();
        assertEquals("Thanks for looking", liked.get("comment").getAsString());
        assertEquals("1", liked.get("is_liked").getAsString());

        click(rowWith(list, "Thanks for looking"), R.id.txt_name);
        SearchProfileFragment other = FeedKit.waitFor(main, SearchProfileFragment.class);
        assertEquals(friend.id, ((UserProfile) other.getArguments().getParcelable("userData")).getUser_id());
    }

    @Test
    public void personalCommentsAreTwoPartyThreads() {
        FeedKit.User owner = FeedKit.user("Ola Owner");
        FeedKit.User viewer = FeedKit.user("Vic Viewer");
        FeedKit.User other = FeedKit.user("Wen Other");
        FeedKit.follow(viewer, owner);
        FeedKit.follow(other, owner);
        String post = FeedKit.post(owner, "Private thoughts welcome");
        FeedKit.api("setPostCommentApi", "access_token", other.token, "user_id", other.id, "post_id", post,
                "comment", "Secret from Wen", "is_personal", "1", "comment_to", owner.id);
        FeedKit.api("setPostCommentApi", "access_token", owner.token, "user_id", owner.id, "post_id", post,
                "comment", "Answer for Wen", "is_personal", "1", "comment_to", other.id);

        main = FeedKit.openMain(viewer);
        click(feedRow("Private thoughts welcome"), R.id.img_comment_personal);
        PersonalCommentFragment mine = FeedKit.waitFor(main, PersonalCommentFragment.class);
        assertEquals("Ola Owner", text(mine.getView(), R.id.tittle));
        type(mine.getView(), R.id.edt_comments, "Hello from Vic");
        click(mine.getView(), R.id.img_post_comments);
        RecyclerView thread = mine.getView().findViewById(R.id.ryl_personal_comments);
        waitUntil("Vic's comment", () -> FeedKit.rowsText(thread).contains("Hello from Vic"));
        assertFalse(FeedKit.rowsText(thread).contains("Wen"));

        FeedKit.api("savePostForLaterApi", "access_token", owner.token, "user_id", owner.id, "post_id", post);
        main = FeedKit.openMain(owner);
        openSaved();
        RecyclerView saved = list(R.id.ryl_saved_post);
        waitUntil("the saved post", () -> rowWith(saved, "Private thoughts") != null);
        click(rowWith(saved, "Private thoughts"), R.id.img_comment_personal);
        PersonalComUserFragment users = FeedKit.waitFor(main, PersonalComUserFragment.class);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.nav_profile, nav.getSelectedItemId());
        RecyclerView people = users.getView().findViewById(R.id.recyler_personal_comm_user);
        waitUntil("the commenters", () -> count(people) == 2);
        click(rowWith(people, "Vic Viewer"), R.id.lyt_user_list);
        PersonalCommentFragment withVic = FeedKit.waitFor(main, PersonalCommentFragment.class);
        RecyclerView vicThread = withVic.getView().findViewById(R.id.ryl_personal_comments);
        waitUntil("Vic's thread", () -> FeedKit.rowsText(vicThread).contains("Hello from Vic"));
        type(withVic.getView(), R.id.edt_comments, "Thanks Vic");
        click(withVic.getView(), R.id.img_post_comments);
        waitUntil("the answer", () -> FeedKit.rowsText(vicThread).contains("Thanks Vic"));
        assertFalse(FeedKit.rowsText(vicThread).contains("Wen"));

        String vicSees = FeedKit.api("getUserPostCommentApi", "access_token", viewer.token, "user_id", viewer.id,
                "post_id", post, "is_personal", "1").toString();
        assertTrue(vicSees.contains("Thanks Vic") && !vicSees.contains("Wen"));
    }

    @Test
    public void whoLikedAPost() {
        FeedKit.User me = FeedKit.user("Lou Lister");
        FeedKit.User friend = FeedKit.user("Ria Liked");
        FeedKit.User fan = FeedKit.user("Fay Fan");
        FeedKit.follow(me, friend);
        String post = FeedKit.post(friend, "Who likes this?");
        for (FeedKit.User u : new FeedKit.User[]{fan, me}) {
            FeedKit.api("setPostLikeApi", "access_token", u.token, "post_id", post, "user_id", u.id);
        }
        main = FeedKit.openMain(me);
        click(feedRow("Who likes this?"), R.id.txt_likes);
        LikesFragment likes = FeedKit.waitFor(main, LikesFragment.class);
        RecyclerView list = likes.getView().findViewById(R.id.ryl_likes);
        waitUntil("the likers", () -> count(list) == 2);
        assertNotNull(rowWith(list, "Fay Fan"));
        click(rowWith(list, "Lou Lister"), R.id.rel_like_post);
        FeedKit.waitFor(main, ProfileFragment.class);
    }

    @Test
    public void saveFromTheFeedThenUnsaveFromSavedDetails() {
        FeedKit.User me = FeedKit.user("Sia Saver");
        FeedKit.User friend = FeedKit.user("Kai Keeper");
        FeedKit.follow(me, friend);
        String post = FeedKit.post(friend, "Worth keeping");
        main = FeedKit.openMain(me);

        click(feedRow("Worth keeping"), R.id.img_save);
        waitUntil("the saved icon", () -> drawableRes(feedRow("Worth keeping").findViewById(R.id.img_save))
                == R.drawable.ic_new_save_fill_icon);
        assertEquals("1", seen(me, post).get("is_savedPost").getAsString());

        openSaved();
        RecyclerView saved = list(R.id.ryl_saved_post);
        waitUntil("the saved post", () -> count(saved) == 1);
        click(rowWith(saved, "Worth keeping"), R.id.lyt_single_post);
        SavedPostDetailsFragment details = FeedKit.waitFor(main, SavedPostDetailsFragment.class);
        assertEquals("Worth keeping", text(details.getView(), R.id.txt_details));
        click(details.getView(), R.id.img_save_fill);
        SavedPostFragment back = FeedKit.waitFor(main, SavedPostFragment.class);
        View none = back.getView().findViewById(R.id.no_saved_post);
        waitUntil("no saved posts", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("0", seen(me, post).get("is_savedPost").getAsString());
    }

    @Test
    public void postDetailsLikeCommentSaveFollowPersonalAndAuthor() {
        FeedKit.User me = FeedKit.user("Dee Details");
        FeedKit.User author = FeedKit.user("Abe Author");
        FeedKit.follow(me, author);
        String post = FeedKit.post(author, "Look closer at this");
        main = FeedKit.openMain(me);
        click(feedRow("Look closer at this"), R.id.lyt_single_portfoilo);
        View d = FeedKit.waitFor(main, PostDetailsFragment.class).getView();
        assertEquals("Abe Author", text(d, R.id.txt_name));
        assertEquals("Look closer at this", text(d, R.id.txt_details));

        click(d, R.id.img_like);
        waitUntil("the like", () -> text(d, R.id.txt_likes).equals("1 Likes"));
        assertEquals(R.drawable.ic_like_fill_new, drawableRes((ImageView) d.findViewById(R.id.img_like)));
        click(d, R.id.img_comment);
        type(d, R.id.edt_comments, "Closer indeed");
        click(d, R.id.img_post);
        waitUntil("the comment", () -> text(d, R.id.txt_view).equals("1 Comment"));
        click(d, R.id.img_save);
        waitUntil("the save", () -> "1".equals(seen(me, post).get("is_savedPost").getAsString()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.img_save_fill).getVisibility());

        TextView follow = d.findViewById(R.id.txt_unfollow_details);
        assertEquals("UnFollow", follow.getText().toString());
        follow.performClick();
        assertEquals("Follow", follow.getText().toString());
        waitUntil("the unfollow", () -> seen(me, post) == null);
        follow.performClick();
        assertEquals("Requested", follow.getText().toString());
        waitUntil("the follow", () -> seen(me, post) != null);

        click(d, R.id.img_comment_personal);
        FeedKit.waitFor(main, PersonalCommentFragment.class);
        main.onBackPressed();
        View again = FeedKit.waitFor(main, PostDetailsFragment.class).getView();
        click(again, R.id.profile_pic);
        SearchProfileFragment profile = FeedKit.waitFor(main, SearchProfileFragment.class);
        assertEquals(author.id, ((UserProfile) profile.getArguments().getParcelable("userData")).getUser_id());
    }

    @Test
    public void refusalsAndFailuresReachTheUser() {
        FeedKit.User me = FeedKit.user("Eli Errors");
        FeedKit.User friend = FeedKit.user("Gus Gone");
        FeedKit.follow(me, friend);
        String post = FeedKit.post(friend, "Say something");
        main = FeedKit.openMain(me);

        // the app sends an empty comment; the server refuses it and the app shows why
        View row = feedRow("Say something");
        click(row, R.id.img_comment);
        click(row, R.id.img_post);
        waitUntil("the refusal", () -> "Please write a comment.".equals(shownMessage()));
        Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.dismiss();

        // with the server out of reach, unsave (saved details) and follow (post details) must not leave
        // their progress dialog up
        FeedKit.api("savePostForLaterApi", "access_token", me.token, "user_id", me.id, "post_id", post);
        openSaved();
        RecyclerView saved = list(R.id.ryl_saved_post);
        waitUntil("the saved post", () -> count(saved) == 1);
        click(rowWith(saved, "Say something"), R.id.lyt_single_post);
        View savedDetails = FeedKit.waitFor(main, SavedPostDetailsFragment.class).getView();
        unreachable(() -> click(savedDetails, R.id.img_save_fill));

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_home);
        click(feedRow("Say something"), R.id.lyt_single_portfoilo);
        View details = FeedKit.waitFor(main, PostDetailsFragment.class).getView();
        unreachable(() -> details.findViewById(R.id.txt_unfollow_details).performClick());
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog instanceof AlertDialog && dialog.isShowing()
                ? dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
    }

    private static void unreachable(Runnable action) {
        String server = System.getProperty("artproject.baseUrl");
        System.setProperty("artproject.baseUrl", "http://127.0.0.1:9/apis/android_v1.1/");
        try {
            action.run();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof com.telrivex.artproject.dialog.CustomProgressDialog);
            waitUntil("the progress dialog to close", () -> !progress.isShowing());
        } finally {
            System.setProperty("artproject.baseUrl", server);
        }
    }
}
