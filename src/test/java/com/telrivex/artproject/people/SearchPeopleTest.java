/*
 * Drives the Search tab and other users' profiles end to end under Robolectric, against users made
 * on the server. Each test gives the names it looks for a word from word(), so no other user of
 * the run can match. It then opens the app through PeopleKit and polls with waitUntil until the
 * screen shows what the server returned. The search tests check name and username hits, saved
 * three-letter results, the empty text and blocked users. The profile tests check counts, tabs,
 * private accounts and the way in from a notification, using portfolio and layoutThen to force the
 * pager to build its pages.
 */
package com.telrivex.artproject.people;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.people.PeopleKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.FollowersFollowingActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.SearchProfileActivity;
import com.telrivex.artproject.ui.fragment.view.EventFragment;
import com.telrivex.artproject.ui.fragment.view.PortfolioFragment;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SearchPeopleTest extends AppTestSupport {

    @Test
    public void typingFindsUsersByNameOrUsernameAndATapOpensTheProfile() {
        // Every name or username that should match carries w. Since w is unique in the run, no
        // other user can be a hit.
        String w = word();
        User me = newUser("Seeker One");
        // Upper-cased, so finding this user by typing the lower-case w shows that the name match
        // ignores case.
        User byName = newUser("Ines " + w.toUpperCase());
        // The username is w plus one more letter, so typing w matches it only in part.
        User byUsername = newUser("Olek Brandt", w + "x");
        // Shares the first name with byName but not w, so the set check below also proves it is
        // left out.
        newUser("Ines Other");

        MainActivity main = openSearch(me);
        // type() sets each prefix in turn and, at the third letter, waits for rows or the error
        // text before going on.
        type(main, w);

        RecyclerView list = main.findViewById(R.id.recyler_search);
        // Compared as sets, so the test does not depend on the order the rows come back in.
        assertEquals(new HashSet<>(Arrays.asList(byName.name, byUsername.name)),
                new HashSet<>(names(list, R.id.search_list_name)));
        assertFalse(shown(main, R.id.search_error));
        // back at the first three letters the saved results show; a typo empties the list, and they show again
        android.widget.TextView box = main.findViewById(R.id.edt_search);
        box.setText(w.substring(0, 3));
        box.setText(w + "z");
        waitUntil("no match", () -> shown(main, R.id.search_error) && rows(list) == 0);
        box.setText(w.substring(0, 3));
        waitUntil("the saved results", () -> names(list, R.id.search_list_name).containsAll(Arrays.asList(byName.name, byUsername.name)));
        assertFalse(shown(main, R.id.search_error));
        // the whole text replaced by another word is asked of the server, not filtered from the saved results
        String other = "j" + word().substring(1);
        // Created only now, after the earlier searches, so the hit can only come from a new server
        // request.
        User byOther = newUser("Pia " + other);
        box.setText(other);
        // Comparing with a one-element list also proves that none of w's hits are left in the
        // list.
        waitUntil("the other word's hit", () -> names(list, R.id.search_list_name).equals(Arrays.asList(byOther.name)));

        box.setText(w);
        // Waits for the row itself, which rowWithText finds only after laying the list out.
        waitUntil("the first word's hits", () -> rowWithText(list, R.id.search_list_name, byUsername.name) != null);
        rowWithText(list, R.id.search_list_name, byUsername.name).performClick();
        // Holds until SearchProfileFragment is current, the searched details are loaded and the
        // name view shows this user's name.
        waitForProfile(main, byUsername);
    }

    @Test
    public void searchShowsTheEmptyTextLeavesOutBlockedUsersAndOpensYourOwnProfile() {
        String w = word();
        // Both the viewer and the blocked user carry w, so without the block two rows would match.
        User me = newUser("Mira " + w);
        User blocked = newUser("Bram " + w);
        ok("blockUserProfileApi", "access_token", me.token, "user_id", me.id, "block_user_id", blocked.id);

        MainActivity main = openSearch(me);
        android.widget.TextView box = main.findViewById(R.id.edt_search);
        // A fresh word plus zz matches no user, which brings up the empty text.
        box.setText(word() + "zz");
        waitUntil("the empty text", () -> shown(main, R.id.search_error));

        // Cleared first, so w is set on an empty box rather than edited from the failing word.
        box.setText("");
        box.setText(w);
        RecyclerView list = main.findViewById(R.id.recyler_search);
        // One row only: the viewer's own account, with the blocked user left out.
        waitUntil("the hit", () -> rows(list) == 1);
        assertEquals(Arrays.asList(me.name), names(list, R.id.search_list_name));

        // Tapping one's own hit leads to ProfileFragment, not to the SearchProfileFragment used
        // for other users.
        rowWithText(list, R.id.search_list_name, me.name).performClick();
        waitUntil("the own profile", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentLayout) instanceof ProfileFragment);
    }

    @Test
    public void anotherUsersProfileShowsHeaderCountsTabsAndTheirPosts() {
        String w = word();
        User me = newUser("Viewer One");
        User artist = newUser("Tove " + w);
        User fan = newUser("Fan Two");
        // Set on the server so the header has an occupation to show.
        ok("updateUserProfileApi", "access_token", artist.token, "user_id", artist.id, "occupation", "Sculptor");
        // Two posts, plus one follow each way between artist and fan, give the counts 2, 1 and 1
        // checked below.
        post(artist, "first work");
        post(artist, "second work");
        follow(fan, artist);
        follow(artist, fan);

        MainActivity main = openProfileFromSearch(me, artist, w);

        assertEquals("Sculptor", text(main, R.id.txt_occupation));
        assertEquals("2", text(main, R.id.txt_upload_search_user));
        assertEquals("1", text(main, R.id.followers));
        assertEquals("1", text(main, R.id.following));
        // The viewer does not follow the artist, so the Follow button is the one shown.
        assertTrue(shown(main, R.id.txt_follow));
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"Portfolio", "About", "Gallery", "Documents", "Achivements"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        RecyclerView posts = portfolio(main);
        // The Portfolio list fills after its page is built, so its two rows are polled for.
        waitUntil("their posts", () -> rows(posts) == 2);
        assertNotNull(rowWithText(posts, R.id.txt_description_portfoilo, "first work"));
    }

    @Test
    public void aPrivateAccountHidesItsPostsUntilTheFollowIsAccepted() {
        String w = word();
        User me = newUser("Viewer Two");
        User hidden = newUser("Sabe " + w);
        makePrivate(hidden);
        post(hidden, "private work");

        MainActivity main = openProfileFromSearch(me, hidden, w);
        // The upload count still shows for a private account. There are no tabs, and the
        // suggestions list is shown in their place.
        assertEquals("1", text(main, R.id.txt_upload_search_user));
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        assertTrue(shown(main, R.id.rvPeopleSuggestion));

        // The viewer sends the request, and the private user accepts it through
        // setFollowRequestApi with is_confirm 1 and is_delete 0.
        follow(me, hidden);
        ok("setFollowRequestApi", "access_token", hidden.token, "user_id", hidden.id,
                "to_request_user_id", me.id, "is_confirm", "1", "is_delete", "0", "notification_desc", "");
        // A fresh MainActivity opens the profile again, so it is loaded with the accepted follow.
        MainActivity again = openProfileFromSearch(me, hidden, w);
        assertTrue(shown(again, R.id.txt_following));
        // Once the follow is accepted, all five tabs appear and the private post is listed.
        assertEquals(5, ((TabLayout) again.findViewById(R.id.tabs)).getTabCount());
        RecyclerView posts = portfolio(again);
        waitUntil("the private post", () -> rows(posts) == 1);
    }

    /** From a post or a notification the profile gets only the user id; their lists must still carry their name. */
    @Test
    public void theirFollowersListOpenedFromANotificationCarriesTheirName() {
        User me = newUser("Viewer Three");
        User other = newUser("Nadia Lists");
        User fan = newUser("Fan Three");
        follow(fan, other);

        // The extras NotiPortfolio and notiSearchID take MainActivity straight to the other user's
        // profile without going through Search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("from", "NotiPortfolio").putExtra("notiSearchID", other.id);
        MainActivity main = openMain(me, intent);
        waitForProfile(main, other);
        // The tap starts FollowersFollowingActivity. The test catches it as a started intent and
        // launches it itself.
        main.findViewById(R.id.lyt_followers).performClick();

        Intent lists = nextStartedActivity("the followers list");
        assertEquals(FollowersFollowingActivity.class.getName(), lists.getComponent().getClassName());
        assertEquals(other.id, lists.getStringExtra("searchUserId"));
        FollowersFollowingActivity screen = launch(FollowersFollowingActivity.class, lists);
        // The list screen's title must show the other user's username, even though the profile was
        // reached by id alone.
        assertEquals(other.username, text(screen, R.id.tittle_following_followers));
    }

    @Test
    public void theOlderSearchProfileActivityShowsSixTabsSampleRowsAndTogglesFollow() {
        User me = newUser("Viewer Four");
        // MainActivity is opened for the viewer first. SearchProfileActivity is then started with
        // an empty intent that names no user.
        openMain(me, null);

        SearchProfileActivity screen = launch(SearchProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchProfileActivity.class));

        TabLayout tabs = screen.findViewById(R.id.tabs);
        // This screen has six tabs, the last being Events, against five on the newer profile.
        assertEquals(6, tabs.getTabCount());
        assertEquals("Events", tabs.getTabAt(5).getText().toString());
        // layoutThen always returns true, so each poll lays the window out before looking for the
        // list, and the pager builds its pages then.
        waitUntil("the sample rows", () -> layoutThen(screen) && screen.findViewById(R.id.recyler_portfolio_search) != null);
        // The two rows come from the screen itself, since no user or posts were passed to it.
        assertEquals(2, rows(screen.findViewById(R.id.recyler_portfolio_search)));
        // Follow and Following swap visibility on each tap, with nothing awaited in between.
        screen.findViewById(R.id.txt_follow).performClick();
        assertTrue(shown(screen, R.id.txt_following));
        assertFalse(shown(screen, R.id.txt_follow));
        screen.findViewById(R.id.txt_following).performClick();
        assertTrue(shown(screen, R.id.txt_follow));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(5);
        // Polls until the Events page's EventFragment has a view, laying out on each try so the
        // pager creates it.
        waitUntil("the events page", () -> layoutThen(screen) && screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof EventFragment && f.getView() != null));
    }

    /**
     * Always returns true, so it can sit before && in a waitUntil condition and lay the window out
     * on every poll.
     */
    static boolean layoutThen(android.app.Activity a) {
        layout(a);
        return true;
    }

    /** The Portfolio page's list inside the open profile. */
    static RecyclerView portfolio(MainActivity main) {
        // current gives the SearchProfileFragment in the main container. Its child fragments are
        // the pager's pages.
        Fragment profile = current(main);
        // The Portfolio page exists only once the pager has been laid out, so layout runs on every
        // poll.
        waitUntil("the portfolio page", () -> layoutThen(main) && profile.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PortfolioFragment && f.getView() != null));
        // Searched again after the wait, because the lambda cannot hand the fragment it saw back
        // out.
        for (Fragment f : profile.getChildFragmentManager().getFragments()) {
            if (f instanceof PortfolioFragment) {
                return f.getView().findViewById(R.id.recyler_portfolio);
            }
        }
        throw new AssertionError("no portfolio page");
    }
}
