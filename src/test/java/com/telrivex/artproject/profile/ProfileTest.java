/*
 * Robolectric tests of the signed-in user's own profile in the main screen. Each test makes users
 * and sets up their posts, follows or profile fields through server calls, opens the profile, then
 * drives the header and tabs by clicks. It checks both the views and the server's lists. Waits
 * poll for asynchronous loads before the assertions that depend on them. serverCount counts a list
 * from a server answer, and showTab switches tabs and returns the list view once it is visible.
 * The last test launches ProfileActivity and FollowersActivity on their own with empty intents.
 */
package com.telrivex.artproject.profile;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.profile.ProfileKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.FollowersActivity;
import com.telrivex.artproject.ui.activity.view.GalleryActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.ProfileActivity;
import com.telrivex.artproject.ui.activity.view.UpdateProfileActivity;
import com.telrivex.artproject.ui.adapter.PortfolioAdapter;
import com.telrivex.artproject.ui.fragment.view.AchivementDetailsFragment;
import com.telrivex.artproject.ui.fragment.view.CreatePostFragment;
import com.telrivex.artproject.ui.fragment.view.PersonalComUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The own profile's header and its five tabs, from the app's Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    private static final String ACCESS_TOKEN = "access_token";

    /**
     * Puts access_token and user_id of u before the extra key-value strings, calls api, and
     * returns the size of the array under list. With extras {"a","b"}, kv has 6 entries: the four
     * fixed ones at 0 to 3 and the extras copied to 4 and 5.
     */
    private static int serverCount(User u, String api, String list, String... more) {
        String[] kv = new String[4 + more.length];
        kv[0] = ACCESS_TOKEN; kv[1] = u.token; kv[2] = "user_id"; kv[3] = u.id;
        System.arraycopy(more, 0, kv, 4, more.length);
        return ok(api, kv).getAsJsonArray(list).size();
    }

    private static RecyclerView showTab(MainActivity main, int tab, int list) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        // The list is looked up again on each check because it is null until the tab's content
        // exists, and isShown is true only when the view and all its parents are visible.
        waitUntil("tab " + tab, () -> main.findViewById(list) != null && main.findViewById(list).isShown());
        return main.findViewById(list);
    }

    @Test
    public void headerShowsNameOccupationCountsAndFiveTabs() {
        // Two posts, one follower (fan) and one followed user (idol) give the header counts 2, 1
        // and 1 checked below.
        User me = newUser("Maya Header");
        User fan = newUser("Fan One");
        User idol = newUser("Idol One");
        ok("updateUserProfileApi", ACCESS_TOKEN, me.token, "user_id", me.id, "occupation", "Painter");
        categoryPost(me, "first", "Normal Post");
        categoryPost(me, "second", "Normal Post");
        follow(fan, me);
        follow(me, idol);

        MainActivity main = openProfile(me);

        assertEquals("Painter", text(main, R.id.txt_occupation));
        assertEquals("2", text(main, R.id.txt_upload));
        assertEquals("1", text(main, R.id.followers));
        assertEquals("1", text(main, R.id.following));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // Order matters: showTab in the other tests relies on these positions, with About at 1 and
        // Achivements at 4.
        String[] titles = {"Portfolio", "About", "Gallery", "Documents", "Achivements"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void portfolioLikesCommentsSavesDeletesAndEditsOwnPosts() {
        User me = newUser("Pia Portfolio");
        // Keeps the first post's id. The list shows newest first, so this post is at row 1 and the
        // newer one at row 0.
        String older = categoryPost(me, "older post", "Normal Post");
        categoryPost(me, "newer post", "Normal Post");
        MainActivity main = openProfile(me);
        RecyclerView list = main.findViewById(R.id.recyler_portfolio);
        waitUntil("two posts", () -> rows(list) == 2);

        // Likes the newer post; its row shows "1 Likes" once the reload finishes.
        row(list, 0).findViewById(R.id.img_like).performClick();
        waitUntil("the like", () -> "1 Likes".equals(text(row(list, 0), R.id.txt_likes)));
        View first = row(list, 0);
        // The comment box must be visible right after the click, with no wait in between.
        first.findViewById(R.id.img_comment).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.lyt_post_comment).getVisibility());
        ((EditText) first.findViewById(R.id.edt_comments)).setText("nice colours");
        first.findViewById(R.id.img_post).performClick();
        // row(list, 0) is fetched again inside the check rather than reusing first, because the
        // list reloads after the comment is posted.
        waitUntil("the comment", () -> "1 Comment".equals(text(row(list, 0), R.id.txt_view)));
        // the reloads stay the own list with its post menu (not the searched user's adapter)
        assertTrue(list.getAdapter() instanceof PortfolioAdapter);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.menu_post).getVisibility());

        // Saves the older post at row 1; the check reads the server's saved list, not the view.
        row(list, 1).findViewById(R.id.img_save).performClick();
        waitUntil("the save", () -> serverCount(me, "getUserSavedPostApi", "getUserFeedDetails") == 1);

        row(list, 1).findViewById(R.id.menu_post).performClick();
        tapMenuItem(R.id.menu_delete);
        // Deleting the older post leaves one row holding "newer post" and one timeline entry on
        // the server, and a like lookup on the old post id must answer responseStatus false.
        waitUntil("the deletion", () -> rows(list) == 1);
        assertEquals("newer post", text(row(list, 0), R.id.txt_description_portfoilo));
        assertEquals(1, serverCount(me, "getUserTimelineDetailsApi", "getUserTimelineDetails"));
        assertTrue(!call("getUserPostLikeApi", ACCESS_TOKEN, me.token, "user_id", me.id, "post_id", older)
                .get("responseStatus").getAsBoolean());

        row(list, 0).findViewById(R.id.menu_post).performClick();
        tapMenuItem(R.id.menu_edit);
        // Edit replaces the shown fragment with the post editor, whose postDetails string argument
        // contains the post's text.
        waitUntil("the post editor", () -> fragment(main) instanceof CreatePostFragment);
        assertTrue(fragment(main).getArguments().getString("postDetails").contains("newer post"));
    }

    @Test
    public void aboutShowsDetailsSkillsAndInterests() {
        User me = newUser("Ada About");
        // The phone is stored as "+91-9876543210", but the About tab shows only "9876543210", as
        // asserted below.
        ok("updateUserProfileApi", ACCESS_TOKEN, me.token, "user_id", me.id, "about_me", "I paint rivers.",
                "occupation", "Painter", "dob", "1990-05-06", "gender", "Female", "phone_number", "+91-9876543210");
        // One category with one subcategory, sent as a JSON string, gives the single interest row
        // titled Classical that is checked at the end.
        ok("setUserInterestApi", ACCESS_TOKEN, me.token, "user_id", me.id,
                "user_interest_cat_subcat", "[{\"cat_id\":\"1\",\"sub_cat_id\":[\"101\"]}]");
        MainActivity main = openProfile(me);

        // Switches to tab 1 (About) and waits until the interests list is shown before any field
        // is read.
        RecyclerView interests = showTab(main, 1, R.id.recycler_view_interest);

        assertEquals("I paint rivers.", text(main, R.id.txt_about_me));
        assertEquals("Painter", text(main, R.id.mOccupation));
        assertEquals("1990-05-06", text(main, R.id.mdob));
        assertEquals("Female", text(main, R.id.mgender));
        assertEquals("9876543210", text(main, R.id.edt_mobile));
        assertEquals(me.email, text(main, R.id.edt_email_id));
        // Only the prefix is checked; the rest of the text is not fixed by this test.
        assertTrue(text(main, R.id.txt_member_since).startsWith("Member Since: "));
        assertEquals(3, rows(main.findViewById(R.id.recycler_view_skills)));
        assertEquals(1, rows(interests));
        assertEquals("Classical", text(row(interests, 0), R.id.textView));
    }

    @Test
    public void galleryAndDocumentsListTheMediaOfOwnPostsAndOpenTheViewer() {
        User me = newUser("Gus Gallery");
        // The form field name decides where a post appears: post_image[] feeds the Gallery tab and
        // post_ducument[] feeds the Documents tab. The text-only post appears in neither, so each
        // list expects one row.
        mediaPost(me, "a picture", "post_image[]", "sunset.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        mediaPost(me, "my cv", "post_ducument[]", "cv.pdf", "%PDF-1.4".getBytes());
        categoryPost(me, "only text", "Normal Post");
        MainActivity main = openProfile(me);

        RecyclerView gallery = showTab(main, 2, R.id.reyl_gallery_images);
        waitUntil("the picture", () -> rows(gallery) == 1);
        // Tapping the picture starts GalleryActivity with a one-item imageArrayList extra.
        row(gallery, 0).performClick();
        Intent viewer = nextStartedActivity("the gallery viewer");
        assertEquals(GalleryActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getParcelableArrayListExtra("imageArrayList").size());

        RecyclerView documents = showTab(main, 3, R.id.reyl_documents);
        waitUntil("the document", () -> rows(documents) == 1);
        // The document row shows the uploaded file name.
        assertEquals("cv.pdf", text(row(documents, 0), R.id.txt_document));
        row(documents, 0).performClick();
        // Documents open in the same GalleryActivity viewer.
        assertEquals(GalleryActivity.class.getName(), nextStartedActivity("the viewer").getComponent().getClassName());
    }

    @Test
    public void achievementsListAchievementPostsWithLikeSavePersonalAndDetails() {
        User me = newUser("Ali Achiever");
        // Only the post in the "Achievement " category is listed in tab 4; the normal post is not.
        categoryPost(me, "won the city prize", "Achievement ");
        categoryPost(me, "just a sketch", "Normal Post");
        MainActivity main = openProfile(me);

        RecyclerView list = showTab(main, 4, R.id.recyler_achivements);
        waitUntil("the achievement", () -> rows(list) == 1);
        assertEquals("won the city prize", text(row(list, 0), R.id.txt_description_achivements));
        row(list, 0).findViewById(R.id.img_like).performClick();
        waitUntil("the like", () -> "1 Likes".equals(text(row(list, 0), R.id.txt_likes)));
        row(list, 0).findViewById(R.id.img_save).performClick();
        waitUntil("the save", () -> serverCount(me, "getUserSavedPostApi", "getUserFeedDetails") == 1);

        // Opening personal comments replaces the profile. Popping the back stack returns to it,
        // and the tab and list are then fetched again through showTab instead of reusing list.
        row(list, 0).findViewById(R.id.img_comment_personal).performClick();
        waitUntil("personal comments", () -> fragment(main) instanceof PersonalComUserFragment);
        main.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView again = showTab(main, 4, R.id.recyler_achivements);
        waitUntil("the list again", () -> rows(again) == 1);
        // The details screen reflects the like and the save done above: one like, and the filled
        // save icon shown in place of the empty one.
        row(again, 0).findViewById(R.id.lyt_single_achivement).performClick();
        waitUntil("the details", () -> fragment(main) instanceof AchivementDetailsFragment);
        assertEquals("won the city prize", text(main, R.id.txt_details));
        assertEquals("1 Likes", text(main, R.id.txt_likes));
        View details = fragment(main).getView();
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_save_fill).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.img_save).getVisibility());
    }

    @Test
    public void profileAndFollowersActivitiesDoWhatTheirCodeDoes() {
        User me = newUser("Sol Screens");
        follow(newUser("Fay Follower"), me);
        signIn(me);

        // Launched with an empty intent after signIn(me), ProfileActivity shows no tabs, yet its
        // menu still leads to UpdateProfileActivity.
        ProfileActivity profile = launch(ProfileActivity.class, new Intent());
        assertEquals(0, ((TabLayout) profile.findViewById(R.id.tabs)).getTabCount());
        profile.findViewById(R.id.menu).performClick();
        tapMenuItem(R.id.nav_edit_profile);
        assertEquals(UpdateProfileActivity.class.getName(),
                nextStartedActivity("edit profile").getComponent().getClassName());

        // FollowersActivity, also launched with an empty intent, lists the follower made above for
        // the signed-in user.
        FollowersActivity followers = launch(FollowersActivity.class, new Intent());
        RecyclerView list = followers.findViewById(R.id.recyler_followers);
        waitUntil("the follower", () -> rows(list) == 1);
        assertEquals("Fay Follower", text(row(list, 0), R.id.txt_followers_name));
    }
}
