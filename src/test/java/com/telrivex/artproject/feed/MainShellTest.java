/*
 * Robolectric tests of MainActivity's shell: the notification badge, the logo, the bottom tabs,
 * the bell, the exit dialog, a destroy-during-download case and the in-app update flows. The
 * update tests replace AppUpdateManagerFactory with a shadow that hands out Play Core's
 * FakeAppUpdateManager. They change a server version setting while holding the server store's
 * lock, so no answer arrives before the fake offers an update. restoreSetting carries the undo
 * step to the @After method.
 */
package com.telrivex.artproject.feed;

import static com.telrivex.artproject.ServerUsers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.NotificationActivity;
import com.telrivex.artproject.ui.fragment.view.HomeFragment;
import com.telrivex.artproject.ui.fragment.view.MainCategoriesFragment;
import com.telrivex.artproject.ui.fragment.view.ProfileFragment;
import com.telrivex.artproject.ui.fragment.view.SearchFragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends AppTestSupport {

    @Test
    public void tabsBadgeLogoBellAndExit() {
        // The username gets a unique suffix after "feed", which the toolbar check later matches by
        // prefix.
        User me = newUser("Mira Shell", "feed" + unique()); // the toolbar shows the username
        User fan = newUser("Finn Fan");
        User asker = newUser("Ada Asker");
        follow(fan, me);                       // notification "started following you"
        // Making the account private turns the next follow into a request rather than a direct
        // follow.
        data("setUserPrivacyPolicyApi", "access_token", me.token, "user_id", me.id, "is_private", "1");
        follow(asker, me);                     // a follow request (and its notification)
        // Both counts come from the server, so the badge is checked against what the APIs report.
        int requests = data("getFollowRequestApi", "access_token", me.token, "user_id", me.id)
                .getAsJsonArray("getFollowRequestUser").size();
        int unread = data("getUserNotificationListApi", "access_token", me.token, "user_id", me.id)
                .getAsJsonArray("userNotificationList").size();

        MainActivity main = openMain(me);
        waitForFragment(main, HomeFragment.class);
        TextView badge = main.findViewById(R.id.cart_badge);
        waitUntil("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(requests + unread), badge.getText().toString());
        // Per the notes above: Finn's follow notification, Ada's request and the request's
        // notification give 3.
        assertEquals(3, requests + unread);
        ImageView logo = main.findViewById(R.id.app_logo);
        waitUntil("the logo", () -> logo.getDrawable() != null);

        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.nav_categories);
        waitForFragment(main, MainCategoriesFragment.class);
        nav.setSelectedItemId(R.id.nav_search);
        waitForFragment(main, SearchFragment.class);
        Fragment search = FeedKit.current(main);
        nav.setSelectedItemId(R.id.nav_events);                // does nothing but highlight the tab
        assertEquals(search, FeedKit.current(main));
        nav.setSelectedItemId(R.id.nav_profile);
        ProfileFragment profile = waitForFragment(main, ProfileFragment.class);
        profile.getView().findViewById(R.id.drop_up).performClick();   // the card slides up, the toolbar shows
        TextView name = main.findViewById(R.id.txt_profile_name);
        // Each poll advances the main looper by 300 ms so the slide-up animation can finish before
        // the toolbar name is read.
        waitUntil("the profile name", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return name.getVisibility() == View.VISIBLE && name.getText().toString().startsWith("feed");
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.profile).getVisibility());
        nav.setSelectedItemId(R.id.nav_home);
        waitForFragment(main, HomeFragment.class);

        main.findViewById(R.id.img_notification).performClick();
        Intent bell = nextStartedActivity("the notifications");
        assertEquals(NotificationActivity.class.getName(), bell.getComponent().getClassName());

        // Back on the home tab asks to exit; the positive button starts the launcher's home
        // intent.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Do you want to exit?",
                ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent home = nextStartedActivity("the launcher");
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void leavingWhileHomeStillLoadsTheProfilePictureIsNoCrash() throws Exception {
        // A loopback socket that is never accepted from, with a backlog of 5, so a download of the
        // picture connects and then hangs until the socket closes.
        try (ServerSocket held = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            User me = newUser("Pia Picture");
            // Reaches into the server's static users map by reflection to set this user's picture
            // URL to the hanging socket.
            Map<String, Object> users = field(null, "users");
            Object user = users.get(me.id);
            Field picture = user.getClass().getDeclaredField("profilePic");
            picture.setAccessible(true);
            picture.set(user, "http://127.0.0.1:" + held.getLocalPort() + "/me.jpg");   // no answer until it closes
            signIn(me);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            List<Thread> downloads = new ArrayList<>();
            // Finds live threads with a HomeFragment inner-class frame in their stack; these are
            // the picture downloads started by the home screen.
            waitUntil("Home's picture download", () -> {
                Thread.getAllStackTraces().forEach((thread, stack) -> {
                    if (Arrays.toString(stack).contains("HomeFragment$") && !downloads.contains(thread)) {
                        downloads.add(thread);
                    }
                });
                return !downloads.isEmpty();
            });
            // The activity is destroyed while the downloads are still blocked.
            controller.pause().stop().destroy();
            List<Throwable> crashes = new ArrayList<>();
            Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
            // Collects any uncaught exception from the download threads; closing the socket then
            // lets each download finish after the activity is gone.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            held.close();
            for (Thread download : downloads) {
                // Waits up to 10 s for each download so a late crash is caught before the handler
                // is restored.
                download.join(10_000);
            }
            Thread.setDefaultUncaughtExceptionHandler(before);
            assertEquals(List.of(), crashes);
        }
    }

    /** The host's Play update service, as the library's fake: each manager MainActivity makes is one. */
    @Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
    public static class FakeUpdateService {
        /**
         * The most recent manager made; static so a test can reach the instance MainActivity
         * created and drive it.
         */
        static FakeAppUpdateManager made;

        @Implementation
        protected static AppUpdateManager create(android.content.Context context) {
            return made = new FakeAppUpdateManager(context);
        }
    }

    private Runnable restoreSetting = () -> { };

    @After
    public void restoreServerSetting() {
        restoreSetting.run();
    }

    /**
     * Starts MainActivity for a new user while the server's version setting {@code key} is 2.0 (the app is 1.5)
     * and Play offers an update of {@code type}; the setting goes back after the test.
     */
    private MainActivity startOfferingUpdate(String key, int type) {
        User me = newUser("Uma Update");
        // Reaches the server store and its settings map by reflection; each change is made while
        // holding the store's lock.
        Object store = field(SERVER, "store");
        @SuppressWarnings("unchecked")
        java.util.Map<String, String> settings = (java.util.Map<String, String>) field(store, "settings");
        // Keeps the previous value so the @After hook can put it back under the same lock.
        String old = settings.get(key);
        restoreSetting = () -> {
            synchronized (store) {
                settings.put(key, old);
            }
        };
        ActivityController<MainActivity> controller;
        synchronized (store) {                       // the server answers only after the update is offered
            settings.put(key, "2.0");
            signIn(me);
            // Create and start run inside the lock, so the activity exists and the fake manager is
            // made before the server can answer.
            controller = Robolectric.buildActivity(MainActivity.class).create().start();
            // Offers an update of the given type; only after this can the held version check
            // complete.
            FakeUpdateService.made.setUpdateAvailable(11, type);
        }
        // Resumed once the lock is released, so the version answer reaches an activity whose
        // manager already has an update to offer.
        return controller.resume().visible().get();
    }

    @Test
    @Config(shadows = FakeUpdateService.class)
    public void belowTheServersMinimumVersionTheImmediateUpdateFlowStarts() {
        // Raising min_version above the app's version must start the immediate flow.
        startOfferingUpdate("min_version", AppUpdateType.IMMEDIATE);
        FakeAppUpdateManager fake = FakeUpdateService.made;
        waitUntil("the immediate update flow", fake::isImmediateFlowVisible);
    }

    /** Above the server's minimum but below its maximum, the flexible flow downloads, then offers to install. */
    @Test
    @Config(shadows = FakeUpdateService.class)
    public void aDownloadedFlexibleUpdateOffersToInstall() {
        MainActivity main = startOfferingUpdate("max_version", AppUpdateType.FLEXIBLE);
        FakeAppUpdateManager fake = FakeUpdateService.made;
        waitUntil("the flexible update flow", fake::isConfirmationDialogVisible);
        // Steps the fake through acceptance, download start and completion; the activity then
        // shows the install snackbar.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        waitUntil("the install snackbar", () -> main.findViewById(R.id.snackbar_text) != null);
        assertEquals("New app is ready!", text(main, R.id.snackbar_text));
    }
}
