/*
 * Robolectric tests that drive the interest-picking screens against the stub server: logging in,
 * tapping rows of the category wheels and the sub-category lists, pressing Continue, and then
 * reading back what the server stored through serverSelection. Each screen is launched with the
 * very Intent the previous screen started, taken from nextStartedActivity, so the tests follow the
 * same hand-off between screens that the app makes. The static category lists in AppConstants are
 * emptied before every test. Helpers at the end build expected selections as sorted maps, read a
 * wheel row's selected mark from its icon's color filter, and check refused saves through the
 * shown dialogs.
 */
package com.telrivex.artproject.interests;

import static com.telrivex.artproject.interests.InterestsSupport.freshSession;
import static com.telrivex.artproject.interests.InterestsSupport.lastRow;
import static com.telrivex.artproject.interests.InterestsSupport.newUser;
import static com.telrivex.artproject.interests.InterestsSupport.row;
import static com.telrivex.artproject.interests.InterestsSupport.saved;
import static com.telrivex.artproject.interests.InterestsSupport.serverSelection;
import static com.telrivex.artproject.interests.InterestsSupport.signedInUser;
import static com.telrivex.artproject.interests.InterestsSupport.tap;
import static com.telrivex.artproject.interests.InterestsSupport.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.api.response.BaseResponse;
import com.telrivex.artproject.api.response.CategoryResponse;
import com.telrivex.artproject.dialog.CustomProgressDialog;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.MainCategoriesActivity;
import com.telrivex.artproject.ui.activity.view.NewMainCategoriesActivity;
import com.telrivex.artproject.ui.activity.view.SubCategoriesActivity;
import com.telrivex.artproject.ui.fragment.view.MainCategoriesFragment;
import com.telrivex.artproject.utility.AppConstants;
import com.telrivex.artproject.utility.Category.CategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.CurveLayoutManager;
import com.telrivex.artproject.utility.Category.SubCategoriesItemsRecyclerView;
import com.telrivex.artproject.utility.Category.SubCurveLayoutManager;
import com.telrivex.artproject.utility.ArtPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class InterestsTest extends AppTestSupport {

    /**
     * Runs before each test: the static lists survive from one test to the next, so without this a
     * screen could start with the categories of an earlier test.
     */
    @Before
    public void newSession() {
        freshSession();
    }

    // Job 1: login of a user without interests → wheel → pick → Continue saves → next login goes home.
    @Test
    public void firstInterestsAfterSignIn() {
        // The user is not signed in on the device, so the login screen picks the next screen; with
        // no interests saved, that screen is the wheel.
        User user = newUser();
        Intent opened = logIn(user);
        assertEquals(MainCategoriesActivity.class.getName(), opened.getComponent().getClassName());

        MainCategoriesActivity screen = launch(MainCategoriesActivity.class, opened);
        RecyclerView wheel = screen.findViewById(R.id.wrv);
        View next = screen.findViewById(R.id.btn_continue_main);
        // containsAll checks membership only, so the order and any further categories on the wheel
        // do not matter; titles already skips the untitled filler slots.
        assertTrue(titles(wheel, R.id.tvText).containsAll(
                Arrays.asList("Singing", "Painting", "Dance", "Cooking", "Craft", "Photography")));
        assertEquals(View.GONE, next.getVisibility());
        tap(lastRow(wheel).findViewById(R.id.ll_home_icons)); // a blank slot: does nothing
        // getNextStartedActivity hands over and removes the next started intent, so null here
        // means the blank slot started nothing.
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, next.getVisibility());

        View painting = row(wheel, R.id.tvText, "Painting");
        tap(painting.findViewById(R.id.ll_home_icons));
        // Consuming this intent matters: a later null check on started activities would otherwise
        // see it.
        Intent sub = nextStartedActivity("the sub-category screen");
        assertEquals(SubCategoriesActivity.class.getName(), sub.getComponent().getClassName());
        // "2" is Painting's category id, the same id the saved selections in the other tests use
        // for Painting.
        assertEquals("2", sub.getStringExtra("selectedCat_Id"));
        assertEquals(View.VISIBLE, next.getVisibility());
        // The row is looked up afresh rather than reusing painting, so the check reads whatever
        // view holds that row now; a color filter on the icon is the selected mark that selected()
        // also reads.
        assertNotNull(((ImageView) row(wheel, R.id.tvText, "Painting").findViewById(R.id.img)).getColorFilter());

        // A tap on the label of a row that is already selected takes the selection away.
        tap(row(wheel, R.id.tvText, "Painting").findViewById(R.id.tvText)); // deselects, opens nothing
        assertEquals(View.GONE, next.getVisibility());
        assertNull(shadowOf(screen.getApplication()).getNextStartedActivity());

        View cooking = row(wheel, R.id.tvText, "Cooking").findViewById(R.id.tvText);
        // performClick without idling the looper, so the next tap arrives before the wheel is laid
        // out again.
        cooking.performClick();
        tap(cooking); // a second tap before the wheel is laid out again is ignored
        // Exactly one sub-category screen is expected from the two taps on Cooking.
        nextStartedActivity("the sub-category screen");
        tap(next);
        Intent home = nextStartedActivity("the home screen");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Interests saved successfully.", ShadowToast.getTextOfLatestToast());
        // selection("4", "") gives {4=""}: Cooking with no sub-categories; Painting is absent
        // because it was deselected.
        assertEquals(selection("4", ""), serverSelection(user));

        // A second login of the same user now goes straight home, because the server holds
        // interests for them.
        assertEquals(MainActivity.class.getName(), logIn(user).getComponent().getClassName());
    }

    // Job 2: the chosen category's sub-categories; select, deselect, Continue saves all selections.
    @Test
    public void pickSubCategories() {
        // signedInUser signs in on the device, so the wheel screen can be launched with an empty
        // Intent.
        User user = signedInUser();
        MainCategoriesActivity wheelScreen = launch(MainCategoriesActivity.class, new Intent());
        RecyclerView wheel = wheelScreen.findViewById(R.id.wrv);
        // Singing is tapped first only so that it is part of the saved selection; its sub-category
        // intent is consumed and dropped.
        tap(row(wheel, R.id.tvText, "Singing").findViewById(R.id.ll_home_icons));
        nextStartedActivity("the sub-category screen");
        tap(row(wheel, R.id.tvText, "Dance").findViewById(R.id.ll_home_icons));
        Intent opened = nextStartedActivity("the sub-category screen");

        // Launched with Dance's intent, so the list shows Dance's sub-categories.
        SubCategoriesActivity screen = launch(SubCategoriesActivity.class, opened);
        RecyclerView subs = screen.findViewById(R.id.subCategoriesRecycleview);
        View next = screen.findViewById(R.id.btn_continue);
        // An exact list: titles leaves out the blank padding slots, which show no text.
        assertEquals(Arrays.asList("Ballet", "Hip hop", "Contemporary", "Folk dance", "Salsa"), titles(subs, R.id.tvText));
        assertEquals(View.GONE, next.getVisibility());
        tap(lastRow(subs).findViewById(R.id.tvText)); // a blank slot (position 13): does nothing
        assertEquals(View.GONE, next.getVisibility());

        tap(row(subs, R.id.tvText, "Ballet").findViewById(R.id.ll_home_icons));
        assertEquals(View.VISIBLE, next.getVisibility());
        // A tap on the label selects a row just as a tap on the icon does.
        tap(row(subs, R.id.tvText, "Salsa").findViewById(R.id.tvText));
        tap(row(subs, R.id.tvText, "Hip hop").findViewById(R.id.ll_home_icons));
        tap(row(subs, R.id.tvText, "Ballet").findViewById(R.id.ll_home_icons)); // deselect
        lastRow(subs); // scrolled away and back, the rows are drawn again
        assertTrue(selected(subs, "Hip hop"));
        assertFalse(selected(subs, "Ballet"));

        tap(next);
        Intent home = nextStartedActivity("the home screen");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Interests saved successfully.", ShadowToast.getTextOfLatestToast());
        // {1="", 3="111,114"}: Singing with no sub-categories, and Dance with the two rows still
        // selected, since Ballet was deselected.
        assertEquals(selection("1", "", "3", "111,114"), serverSelection(user));
    }

    // Job 3: Categories tab → wheel with the saved selection → list of sub-categories → save → back on the tab.
    @Test
    public void changeInterestsLaterFromTheCategoriesTab() {
        User user = signedInUser();
        // Saved straight through the API, so Singing (1) with 101 and Painting (2) with 106 are
        // already chosen when the tab opens.
        saved(user, "[{\"cat_id\":\"1\",\"sub_cat_id\":[\"101\"]},{\"cat_id\":\"2\",\"sub_cat_id\":[\"106\"]}]");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_categories);
        waitUntil("the categories tab", () -> main.findViewById(R.id.wrv) != null);
        android.app.Dialog intro = null; // the intro, shown on the first visit
        // The loop keeps the last shown dialog that has the intro's OK button; if none has one,
        // intro stays null and the click below throws.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            intro = d.findViewById(R.id.btnstepsOk) != null ? d : intro;
        }
        intro.findViewById(R.id.btnstepsOk).performClick();
        assertFalse(intro.isShowing());

        RecyclerView wheel = main.findViewById(R.id.wrv);
        // Waits rather than asserting at once, because the saved marks need not be on the wheel at
        // its first layout.
        waitUntil("the saved selection on the wheel", () -> selected(wheel, "Painting"));
        assertTrue(selected(wheel, "Singing"));
        assertFalse(selected(wheel, "Cooking"));
        tap(row(wheel, R.id.tvText, "Singing").findViewById(R.id.ll_home_icons));   // remove
        tap(row(wheel, R.id.tvText, "Cooking").findViewById(R.id.ll_home_icons));   // add
        assertFalse(selected(wheel, "Singing"));
        // On the tab, Continue leads to a list of sub-categories instead of the home screen.
        tap(main.findViewById(R.id.btn_continue_main));
        Intent toList = nextStartedActivity("the sub-category list");
        // The "from" extra is what tells the relaunched MainActivity to show the list form.
        assertEquals("mainCategoriesFragment", toList.getStringExtra("from"));

        MainActivity listHost = launch(MainActivity.class, toList);
        RecyclerView list = listHost.findViewById(R.id.ryl_cateories);
        // Exactly two rows: Painting kept and Cooking added, Singing removed.
        waitUntil("the chosen categories", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Painting", "Cooking"), titles(list, R.id.spn_categories));
        View painting = row(list, R.id.spn_categories, "Painting");
        // The drop arrow opens the row's nested sub-category list.
        tap(painting.findViewById(R.id.drop_categories));
        RecyclerView paintingSubs = painting.findViewById(R.id.newSubCategories_Recycleview);
        // Oil's mark is visible because sub-category 106 was saved for Painting.
        assertEquals(View.VISIBLE, row(paintingSubs, R.id.sub_categories, "Oil").findViewById(R.id.sub_drop_categories).getVisibility());
        tap(row(paintingSubs, R.id.sub_categories, "Oil").findViewById(R.id.sub_categories));          // remove
        tap(row(paintingSubs, R.id.sub_categories, "Watercolour").findViewById(R.id.sub_categories));  // add
        View cooking = row(list, R.id.spn_categories, "Cooking");
        tap(cooking.findViewById(R.id.drop_categories));
        tap(row(cooking.findViewById(R.id.newSubCategories_Recycleview), R.id.sub_categories, "Desserts")
                .findViewById(R.id.sub_categories));

        tap(listHost.findViewById(R.id.btn_continue_new_category));
        Intent back = nextStartedActivity("the categories tab again");
        assertEquals("Your interest is saved successfully", ShadowToast.getTextOfLatestToast());
        // {2="107", 4="117"}: Painting now holds only Watercolour, Cooking holds Desserts, and
        // Singing with its 101 is gone.
        assertEquals(selection("2", "107", "4", "117"), serverSelection(user));

        // The intent started after the save brings back the tab, whose wheel must show the new
        // choice.
        MainActivity again = launch(MainActivity.class, back);
        RecyclerView wheelAgain = again.findViewById(R.id.wrv);
        waitUntil("the saved selection on the wheel", () -> selected(wheelAgain, "Painting"));
        assertTrue(selected(wheelAgain, "Cooking"));
        assertFalse(selected(wheelAgain, "Singing"));
    }

    // Job 4: NewMainCategoriesActivity started by its manifest entry: the saved categories as a list.
    @Test
    public void listFormOfTheChoice() {
        User user = signedInUser();
        saved(user, "[{\"cat_id\":\"2\",\"sub_cat_id\":[\"106\"]},{\"cat_id\":\"3\",\"sub_cat_id\":[\"110\",\"111\"]}]");
        // An explicit component Intent, as a start through the manifest entry would build.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewMainCategoriesActivity.class);
        NewMainCategoriesActivity screen = launch(NewMainCategoriesActivity.class, start);
        RecyclerView list = screen.findViewById(R.id.ryl_cateories);
        View next = screen.findViewById(R.id.btn_continue_new_category);
        assertEquals(Arrays.asList("Painting", "Dance"), titles(list, R.id.spn_categories));
        // Continue stays hidden until something is changed.
        assertEquals(View.GONE, next.getVisibility());

        View painting = row(list, R.id.spn_categories, "Painting");
        tap(painting.findViewById(R.id.drop_categories));
        RecyclerView subs = painting.findViewById(R.id.newSubCategories_Recycleview);
        assertEquals(View.VISIBLE, subs.getVisibility());
        assertEquals(Arrays.asList("Oil", "Watercolour", "Acrylic", "Digital painting"), titles(subs, R.id.sub_categories));
        tap(row(subs, R.id.sub_categories, "Oil").findViewById(R.id.sub_categories)); // an untick alone can be saved
        assertEquals(View.VISIBLE, next.getVisibility());
        tap(row(subs, R.id.sub_categories, "Acrylic").findViewById(R.id.sub_categories));

        // Saving starts this same screen again and finishes the current one.
        tap(next);
        Intent restarted = nextStartedActivity("the screen again");
        assertEquals(NewMainCategoriesActivity.class.getName(), restarted.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("Interests saved successfully.", ShadowToast.getTextOfLatestToast());
        // {2="108", 3="110,111"}: Painting now holds only Acrylic after Oil was unticked, and
        // Dance keeps its saved pair.
        assertEquals(selection("2", "108", "3", "110,111"), serverSelection(user));
    }

    // A refused save (here a session the server no longer knows) shows the server's message on both
    // picking screens, takes the progress dialog away and leaves the user where they are.
    @Test
    public void refusedSavesShowTheServersMessage() {
        User user = signedInUser();
        // Overwrites the stored access token with one the server does not know, so the user stays
        // signed in locally while every save is refused.
        ArtPreferences.getInstance(RuntimeEnvironment.getApplication()).setPreferencesBody(AppConstants.USER_ACCESS_TOKEN, "expired");
        MainCategoriesActivity wheelScreen = launch(MainCategoriesActivity.class, new Intent());
        tap(row(wheelScreen.findViewById(R.id.wrv), R.id.tvText, "Craft").findViewById(R.id.ll_home_icons));
        SubCategoriesActivity subScreen = launch(SubCategoriesActivity.class, nextStartedActivity("the sub-category screen"));
        tap(row(subScreen.findViewById(R.id.subCategoriesRecycleview), R.id.tvText, "Pottery").findViewById(R.id.ll_home_icons));

        tap(subScreen.findViewById(R.id.btn_continue));
        // The sub-category screen's Continue is refused first; the wheel's Continue is then tried
        // against the same token.
        assertRefused();
        tap(wheelScreen.findViewById(R.id.btn_continue_main));
        assertRefused();
        // Neither refused save started another screen.
        assertNull(shadowOf(wheelScreen.getApplication()).getNextStartedActivity());
        // Nothing reached the server, so the stored selection is still empty.
        assertTrue(serverSelection(user).isEmpty());
    }

    // A catalogue of more than 17 categories: the wheels' intro drops two rows of their own lists, not of the catalogue.
    @Test
    public void aLongCatalogueStaysWholeAfterTheWheelsIntro() {
        signedInUser();
        MainCategoriesActivity wheelScreen = launch(MainCategoriesActivity.class, new Intent());
        RecyclerView wheel = wheelScreen.findViewById(R.id.wrv);
        // Waits for the first load's 14 rows, so the 18-category answer below replaces a finished
        // list and does not race with it.
        waitUntil("the seeded wheel", () -> wheel.getAdapter() != null && wheel.getAdapter().getItemCount() == 14);
        // Calls the screen's Retrofit callback directly with a successful 18-category answer; the
        // Call argument is null.
        wheelScreen.onResponse(null, Response.success(eighteenCategories()));
        // Idling for two seconds runs the delayed steps, the wheel's intro among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The shared catalogue must still hold all 18 categories after the intro.
        assertEquals(18, AppConstants.categoriesList.size());
        // 18 + 6 - 2 = 22: the catalogue plus six padding slots, less the two rows the intro drops
        // from the wheel's own list.
        assertEquals(18 + 6 - 2, wheel.getAdapter().getItemCount());

        MainActivity main = launch(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_categories);
        waitUntil("the categories tab", () -> main.findViewById(R.id.wrv) != null);
        RecyclerView tabWheel = main.findViewById(R.id.wrv);
        // The tab's fragment gets the same 18-category answer, with the same expected counts.
        waitUntil("the seeded tab wheel", () -> tabWheel.getAdapter() != null && tabWheel.getAdapter().getItemCount() == 14);
        ((MainCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout))
                .onResponse(null, Response.success(eighteenCategories()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(18, AppConstants.categoriesList.size());
        assertEquals(18 + 6 - 2, tabWheel.getAdapter().getItemCount());
    }

    // Both wheels' curves follow a resized list: a child is placed as on a list first laid out at the new size
    // (the curve needs the host's real graphics).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCurvesFollowAResizedWheel() {
        // For each curve, a manager first laid out at height 1500 and then at 1000 must place the
        // child as a new manager laid out only at 1000, within 0.01.
        Context c = RuntimeEnvironment.getApplication();
        CategoriesItemsRecyclerView wheel = new CategoriesItemsRecyclerView(c);
        CurveLayoutManager curve = new CurveLayoutManager(c, 2, 100);
        placeAt(curve, wheel, 1500);
        assertArrayEquals(placeAt(new CurveLayoutManager(c, 2, 100), new CategoriesItemsRecyclerView(c), 1000),
                placeAt(curve, wheel, 1000), 0.01f);
        SubCategoriesItemsRecyclerView subWheel = new SubCategoriesItemsRecyclerView(c);
        SubCurveLayoutManager subCurve = new SubCurveLayoutManager(c, 2, 100);
        placeAt(subCurve, subWheel, 1500);
        assertArrayEquals(placeAt(new SubCurveLayoutManager(c, 2, 100), new SubCategoriesItemsRecyclerView(c), 1000),
                placeAt(subCurve, subWheel, 1000), 0.01f);
    }

    /**
     * Lays the wheel out 1000 wide at the given height, places a 100 by 100 child at y 300 to 400,
     * lets the manager reposition it, and returns its left edge and vertical translation.
     */
    private static float[] placeAt(CategoriesItemsRecyclerView.ChildLayoutManager manager, CategoriesItemsRecyclerView wheel, int height) {
        wheel.layout(0, 0, 1000, height);
        View child = new View(wheel.getContext());
        child.layout(0, 300, 100, 400);
        manager.updateChild(child, wheel);
        return new float[]{child.getLeft(), child.getTranslationY()};
    }

    /**
     * Builds 18 categories with ids 901 to 918, titles "Craft 1" to "Craft 18" and no
     * sub-categories, parsed by Gson into a CategoryResponse.
     */
    private static BaseResponse eighteenCategories() {
        StringBuilder cats = new StringBuilder();
        for (int i = 1; i <= 18; i++) {
            cats.append(i == 1 ? "" : ",").append("{\"id\":\"").append(900 + i).append("\",\"title\":\"Craft ")
                    .append(i).append("\",\"description\":\"\",\"cat_image\":\"\",\"is_active\":\"1\",\"subCat\":[]}");
        }
        return new Gson().fromJson("{\"responseStatus\":true,\"responseData\":{\"cat\":[" + cats + "]}}", CategoryResponse.class);
    }

    /**
     * Waits until the latest dialog is an AppCompat AlertDialog and not the progress dialog, then
     * checks the server's message shown in it.
     */
    private static void assertRefused() {
        waitUntil("the error dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog));
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Invalid access token. Please login again.",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Any progress dialog that is still showing means a refused save left it up.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("progress dialog left up", d instanceof CustomProgressDialog && d.isShowing());
        }
        // The error dialog is dismissed so it is not still showing when the next save is tried.
        error.dismiss();
    }

    /**
     * Types the user's email and the shared test password, taps login, and returns the intent the
     * login screen started.
     */
    private static Intent logIn(User user) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(user.email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(ServerUsers.PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        return nextStartedActivity("the screen after login");
    }

    /**
     * A row counts as selected when its icon carries a color filter; row scrolls the title into
     * view and throws if no row shows it.
     */
    private static boolean selected(RecyclerView wheel, String title) {
        return ((ImageView) row(wheel, R.id.tvText, title).findViewById(R.id.img)).getColorFilter() != null;
    }

    /**
     * Arguments alternate key and value, so selection("2", "107", "4", "117") gives {2=107,
     * 4=117}; an odd count throws ArrayIndexOutOfBoundsException, and the TreeMap prints sorted in
     * failure messages.
     */
    private static Map<String, String> selection(String... pairs) {
        Map<String, String> out = new TreeMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            out.put(pairs[i], pairs[i + 1]);
        }
        return out;
    }
}
