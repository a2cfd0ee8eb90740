/*
 * Covers the details added on the compose screen, under Robolectric against the test server: a
 * location found through a shadowed geocoder, tagging followed people, and editing an own post
 * from the profile. It also covers the separate CreatePostActivity, TagPostActivity and
 * PreviewActivity, which pass their work on through intents. It reuses CreatePostTest's compose,
 * openPublishDialog, category, publish and firstFeedRow. Results are read both from the screens
 * and from static fields in AppConstants such as LOCATION and tagList. HostGeocoder stands in for
 * Geocoder across the class, and find and search walk nested fragment managers to reach pages
 * inside the profile.
 */
package com.telrivex.artproject.posting;

import static com.telrivex.artproject.ServerUsers.text;
import static com.telrivex.artproject.posting.CreatePostTest.category;
import static com.telrivex.artproject.posting.CreatePostTest.compose;
import static com.telrivex.artproject.posting.CreatePostTest.firstFeedRow;
import static com.telrivex.artproject.posting.CreatePostTest.openPublishDialog;
import static com.telrivex.artproject.posting.CreatePostTest.publish;
import static com.telrivex.artproject.posting.Posting.click;
import static com.telrivex.artproject.posting.Posting.laidOut;
import static com.telrivex.artproject.posting.Posting.settle;
import static com.telrivex.artproject.posting.Posting.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.api.ApiUtils;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.ui.activity.view.CreatePostActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.PreviewActivity;
import com.telrivex.artproject.ui.activity.view.TagPostActivity;
import com.telrivex.artproject.ui.fragment.view.AddLocationFragment;
import com.telrivex.artproject.ui.fragment.view.CreatePostFragment;
import com.telrivex.artproject.ui.fragment.view.HomeFragment;
import com.telrivex.artproject.ui.fragment.view.PortfolioFragment;
import com.telrivex.artproject.ui.fragment.view.PreviewFragment;
import com.telrivex.artproject.ui.fragment.view.TagPostFragment;
import com.telrivex.artproject.utility.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Location, tags, editing an own post, and the stand-alone compose → tag → preview activities. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostDetailsTest.HostGeocoder.class)
public class PostDetailsTest extends AppTestSupport {

    /** The host's geocoder: answers every position with the address the test sets. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Set by a test before it asks for the current location. Null means the geocoder finds
         * nothing.
         */
        static Address answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the position and maxResults, and returns either the one set address or an
            // empty list.
            return answer == null ? new ArrayList<>() : Collections.singletonList(answer);
        }
    }

    private User me;

    @Before
    public void signIn() throws Exception {
        // Only signs in. No activity is launched here, so each test opens its own screen.
        Posting.installMediaStore();
        me = Posting.newUser("Mira");
        Posting.signIn(me);
    }

    private MainActivity home() {
        // An empty intent opens on Home, which shown waits for before returning.
        MainActivity main = launch(MainActivity.class, new Intent());
        shown(main, HomeFragment.class);
        return main;
    }

    @Test
    public void currentLocationIsGeocodedAndCarriedIntoThePreview() {
        MainActivity main = home();
        CreatePostFragment compose = compose(main);
        ((EditText) compose.requireView().findViewById(R.id.edt_post)).setText("Market day");
        click(compose, R.id.lyt_add_location);
        AddLocationFragment location = shown(main, AddLocationFragment.class);

        click(location, R.id.txt_Done); // blank: nothing happens
        // Done with a blank location leaves AddLocationFragment in the container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AddLocationFragment);

        // Both location permissions are granted and the network provider is enabled before the
        // current-location button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The three parts are shown joined with commas, giving Alfama, Lisbon, Lisboa.
        Address address = new Address(Locale.ENGLISH);
        address.setSubLocality("Alfama");
        address.setLocality("Lisbon");
        address.setAdminArea("Lisboa");
        HostGeocoder.answer = address;

        click(location, R.id.lyt_current_location);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(38.71);
        fix.setLongitude(-9.13);
        View shownText = location.requireView().findViewById(R.id.location_text);
        // simulateLocation reaches only listeners already registered, so the fix is sent again on
        // every poll until the app has asked for it and the address shows.
        waitUntil("the address", () -> {
            shadowOf(lm).simulateLocation(fix); // the device's network fix, once the app asks for it
            return text(shownText.getRootView(), R.id.location_text).length() > 0;
        });
        assertEquals("Alfama, Lisbon, Lisboa", text(location.requireView(), R.id.location_text));
        assertTrue("the address is shown", shownText.isShown());
        // A toast confirms that the address was set.
        assertEquals("Location Set Successfully", ShadowToast.getTextOfLatestToast());

        click(location, R.id.txt_Done);
        // Done stores the address and the latitude as strings in AppConstants, with 38.71 kept as
        // given.
        assertEquals("Alfama, Lisbon, Lisboa", AppConstants.LOCATION);
        assertEquals("38.71", AppConstants.LOCATION_LAT);
        compose = shown(main, CreatePostFragment.class);
        // Coming back from the location page keeps the text typed before leaving.
        assertEquals("Market day", text(compose.requireView(), R.id.edt_post));
        click(compose, R.id.txt_preview);
        PreviewFragment preview = shown(main, PreviewFragment.class);
        assertEquals("Alfama, Lisbon, Lisboa", text(preview.requireView(), R.id.txt_location));
    }

    @Test
    public void followedPeopleAreFilteredTaggedAndPublishedAsAnAchievement() throws Exception {
        User bruno = Posting.newUser("Bruno");
        User clara = Posting.newUser("Clara");
        // The viewer follows both, so the tag list offers exactly these two.
        ServerUsers.follow(me, bruno);
        ServerUsers.follow(me, clara);
        MainActivity main = home();
        CreatePostFragment compose = compose(main);
        ((EditText) compose.requireView().findViewById(R.id.edt_post)).setText("We won the mural prize");
        click(compose, R.id.lyt_tag_post);
        TagPostFragment tag = shown(main, TagPostFragment.class);
        RecyclerView people = tag.requireView().findViewById(R.id.ryl_tag_list);
        assertEquals(2, people.getAdapter().getItemCount());

        EditText search = tag.requireView().findViewById(R.id.edt_search);
        // Typed one letter at a time with settle after each, as a user would, so every filter pass
        // runs.
        for (String typed : new String[]{"B", "Br", "Bru", "Brun", "Bruno"}) {
            search.setText(typed);
            settle();
        }
        // The list is looked up again and laid out, since filtering may have changed its rows.
        laidOut(people = tag.requireView().findViewById(R.id.ryl_tag_list));
        assertEquals(1, people.getAdapter().getItemCount());
        assertEquals(bruno.name, text(people.getChildAt(0), R.id.txt_tag_person_name));
        // A width above zero shows that the name view was given room in the row.
        assertTrue("the name has room", people.getChildAt(0).findViewById(R.id.txt_tag_person_name).getWidth() > 0);
        people.getChildAt(0).findViewById(R.id.checkbox_tag).performClick();

        // With the filter cleared, Bruno's row still shows him ticked.
        search.setText("");
        settle();
        laidOut(people = tag.requireView().findViewById(R.id.ryl_tag_list));
        assertEquals(2, people.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = people.getChildAt(i);
            // Each row's tick must equal whether it is Bruno's row. The row's name is the failure
            // message.
            assertEquals(text(row, R.id.txt_tag_person_name), bruno.name.equals(text(row, R.id.txt_tag_person_name)),
                    ((CheckBox) row.findViewById(R.id.checkbox_tag)).isChecked());
        }
        click(tag, R.id.txt_Done);

        // Done leaves the ticked user ids in AppConstants.tagList.
        assertEquals(List.of(bruno.id), AppConstants.tagList);
        compose = shown(main, CreatePostFragment.class);
        click(compose, R.id.txt_preview);
        PreviewFragment preview = shown(main, PreviewFragment.class);
        // The preview's name line ends with is with and the tagged name.
        assertTrue(text(preview.requireView(), R.id.txt_name), text(preview.requireView(), R.id.txt_name).endsWith("is with " + bruno.name));
        Dialog dialog = openPublishDialog(main);
        // Matched with the trailing space, exactly as the dialog lists it. settle lets the choice
        // apply before posting.
        category(dialog, "Achievement ").performClick();
        settle();
        MainActivity feed = publish(dialog);

        GetUserTimelineData saved = Posting.feed(me).get(0);
        assertEquals("Achievement ", saved.getPost_category());
        assertEquals(bruno.id, saved.getTagPeolpeList().get(0).getTag_user_id());
        // An Achievement post adds one entry to the user's achievements, fetched here straight
        // through Retrofit.
        assertEquals(1, ApiUtils.getRetrofit().getUserAchievementData(me.token, me.id, me.id).execute()
                .body().getResponseData().getGetUserAchievements().size());
        assertTrue(text(firstFeedRow(feed), R.id.txt_name).contains("is with " + bruno.name));

        // The next post starts with no one ticked: ticking Clara tags Clara alone.
        click(compose(feed), R.id.lyt_tag_post);
        tag = shown(feed, TagPostFragment.class);
        people = laidOut(tag.requireView().findViewById(R.id.ryl_tag_list));
        for (int i = 0; i < 2; i++) {
            if (clara.name.equals(text(people.getChildAt(i), R.id.txt_tag_person_name))) {
                people.getChildAt(i).findViewById(R.id.checkbox_tag).performClick();
            }
        }
        click(tag, R.id.txt_Done);
        // Only Clara's id is stored for the second post.
        assertEquals(List.of(clara.id), AppConstants.tagList);
    }

    @Test
    public void ownPostIsEditedFromTheProfileAndPublishedAgain() throws Exception {
        // Saved straight through the API, so the profile starts with one own post to edit.
        ApiUtils.getRetrofit().saveTextPostApi(me.token, me.id, "firstpost", "Draft of the fresco", "1", "1", "",
                " ", "", "", "", new ArrayList<>()).execute();
        MainActivity main = home();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_profile);
        // find searches every nested manager and waits until the page has a view.
        PortfolioFragment portfolio = find(main.getSupportFragmentManager(), PortfolioFragment.class);
        RecyclerView timeline = laidOut(portfolio.requireView().findViewById(R.id.recyler_portfolio));
        // The first row's menu button opens a popup whose Edit entry reopens the compose screen
        // with that post.
        timeline.getChildAt(0).findViewById(R.id.menu_post).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_edit, 0);

        CreatePostFragment edit = shown(main, CreatePostFragment.class);
        // In edit mode the title reads Edit Post, and the box holds the saved text.
        assertEquals("Edit Post", text(edit.requireView(), R.id.tittle));
        EditText body = edit.requireView().findViewById(R.id.edt_post);
        assertEquals("Draft of the fresco", body.getText().toString());
        body.setText("The fresco, finished");
        click(edit, R.id.txt_preview);
        publish(openPublishDialog(main));

        // The newest timeline entry now carries the edited text.
        assertEquals("The fresco, finished", Posting.feed(me).get(0).getContent());
    }

    @Test
    public void composeTagAndPreviewActivitiesHandTheirWorkOn() throws Exception {
        User fan = Posting.newUser("Fabio");
        // Fabio follows the viewer, so the tag screen has him to list.
        ServerUsers.follow(fan, me);
        CreatePostActivity create = launch(CreatePostActivity.class, new Intent());
        create.findViewById(R.id.lyt_images).performClick();
        // The images action's started intent is answered with a media URI. The image alone makes
        // the preview action visible.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(View.VISIBLE, create.findViewById(R.id.txt_preview).getVisibility());
        ((EditText) create.findViewById(R.id.edt_post)).setText("Sketchbook page");
        assertEquals(View.VISIBLE, create.findViewById(R.id.txt_preview).getVisibility());
        create.findViewById(R.id.lyt_tag_post).performClick();
        // Tag starts TagPostActivity by intent, which the test launches itself.
        Intent toTag = nextStartedActivity("the tag screen");
        assertEquals(TagPostActivity.class.getName(), toTag.getComponent().getClassName());

        TagPostActivity tag = launch(TagPostActivity.class, toTag);
        // settle lets the people list load before it is laid out.
        settle();
        RecyclerView people = laidOut(tag.findViewById(R.id.ryl_tag_list));
        assertEquals(fan.name, text(people.getChildAt(0), R.id.txt_tag_person_name));
        people.getChildAt(0).findViewById(R.id.checkbox_tag).performClick();
        tag.findViewById(R.id.txt_Done).performClick();
        Intent toPreview = nextStartedActivity("the preview");
        // Done passes the ticked ids and names on as the tagList and tagListName extras.
        assertEquals(List.of(fan.id), toPreview.getStringArrayListExtra("tagList"));
        assertEquals(List.of(fan.name), toPreview.getStringArrayListExtra("tagListName"));
        // A fresh TagPostActivity from the same intent, with nothing ticked, sends no tagList
        // extra, so ticks are not kept from one screen to the next.
        launch(TagPostActivity.class, toTag).findViewById(R.id.txt_Done).performClick(); // next post, no one ticked
        assertNull(nextStartedActivity("the preview").getStringArrayListExtra("tagList"));

        // Launched with the tag screen's outgoing intent, which still carries the post's text.
        PreviewActivity preview = launch(PreviewActivity.class, toPreview);
        settle();
        assertEquals("Sketchbook page", text(preview.findViewById(android.R.id.content), R.id.txt_description_create_post));
        preview.findViewById(R.id.txt_preview_done).performClick();
        // Done opens the publish dialog. Its category list is laid out so category() can find
        // Normal Post preselected.
        Dialog dialog = ShadowDialog.getLatestDialog();
        laidOut(dialog.findViewById(R.id.postCategory_Recycleview));
        assertTrue(category(dialog, "Normal Post").isChecked());
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // A one-element array, so the lambda can hand back the fragment it found.
        Object[] found = new Object[1];
        // Polls until a matching fragment with a view appears anywhere in the tree, then settles
        // pending work.
        AppTestSupport.waitUntil(type.getSimpleName(), () -> (found[0] = search(fm, type)) != null);
        settle();
        return type.cast(found[0]);
    }

    private static Fragment search(FragmentManager fm, Class<?> type) {
        // Depth first: a fragment of the type that has a view wins. Otherwise its child manager is
        // searched before the next sibling.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            // Only added fragments are descended into, since a fragment not attached to a host has
            // no usable child manager.
            Fragment inner = f.isAdded() ? search(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        // Null when nothing in this manager or below matches yet, which makes find poll again.
        return null;
    }
}
