/*
 * Robolectric tests of the notification screen, which holds one fragment at a time in a single
 * container and switches between a notifications tab and a follow-requests tab. Each test sets up
 * users and follows through server calls, signs in and launches the screen. It then checks the row
 * order, badges and empty texts on screen, and where a tap changes something it asks the server
 * for the stored state. tab() reads the fragment now in the container, so tests wait on its type
 * before using its view. A private account turns follows into requests, which the second and last
 * tests rely on.
 */
package com.telrivex.artproject.settings;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.settings.SettingsKit.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.NotificationActivity;
import com.telrivex.artproject.ui.fragment.view.FollowRequestFragment;
import com.telrivex.artproject.ui.fragment.view.NotificationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bell's screen: its notifications tab and its follow-requests tab, with their badges. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestSupport {

    /**
     * Returns whichever fragment the container holds now, or null before one is added.
     */
    private static Fragment tab(NotificationActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout_notification);
    }

    /**
     * Lists the notifications the server returns for u; once a tap marks one read, it is no longer
     * returned, as the first test shows.
     */
    private static JsonArray notificationsOf(User u) {
        return as(u, "getUserNotificationListApi").getAsJsonArray("userNotificationList");
    }

    private static NotificationActivity openNotifications(User u) {
        signIn(u);
        return launch(NotificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
    }

    @Test
    public void bellShowsNotificationsNewestFirstWithBadgesAndATapMarksOneRead() {
        User me = newUser("Nina Notified");
        follow(newUser("Otto First"), me);
        follow(newUser("Paula Second"), me);
        signIn(me);
        // MainActivity is built directly so its home badge can be checked before the bell is
        // tapped; the two follows give the count 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("the home badge", () -> "2".equals(text(main.findViewById(R.id.cart_badge))));
        main.findViewById(R.id.img_notification).performClick();
        Intent intent = nextStartedActivity("the notifications screen");
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());

        NotificationActivity screen = launch(NotificationActivity.class, intent);
        // Follows of a public account create notifications but no requests, so the requests badge
        // stays hidden.
        waitUntil("the badges", () -> "2".equals(text(screen.findViewById(R.id.notification_badge)))
                && screen.findViewById(R.id.requests_badge).getVisibility() == View.GONE);
        // The screen opens on the requests tab, as the next test asserts, so the notifications tab
        // is chosen by a click.
        screen.findViewById(R.id.txt_notification_view).performClick();
        waitUntil("the notifications tab", () -> tab(screen) instanceof NotificationFragment);
        RecyclerView list = tab(screen).getView().findViewById(R.id.recyler_notification);
        waitUntil("the notifications", () -> rows(list) == 2);
        // Newest first: Paula followed second, so her row is 0.
        assertEquals("Paula Second started following you.", text(row(list, 0).findViewById(R.id.txt_notification)));
        assertEquals("Otto First started following you.", text(row(list, 1).findViewById(R.id.txt_notification)));

        // Tapping row 0 marks Paula's notification read; the server then returns only Otto's.
        row(list, 0).performClick();
        waitUntil("the read toast", () -> "Notification marked as read.".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray unread = notificationsOf(me);
        assertEquals(1, unread.size());
        assertEquals("Otto First started following you.", unread.get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void followRequestsAreConfirmedOrDeletedAndTheBadgeFollows() {
        User me = newUser("Rita Requested");
        // The private account turns the two follows below into pending requests.
        as(me, "setUserPrivacyPolicyApi", "is_private", "1");
        User asker = newUser("Sven Asker");
        User other = newUser("Tara Other");
        follow(asker, me);
        follow(other, me);

        NotificationActivity screen = openNotifications(me);
        waitUntil("the requests badge", () -> "2".equals(text(screen.findViewById(R.id.requests_badge))));
        assertTrue(tab(screen) instanceof FollowRequestFragment);
        RecyclerView list = tab(screen).getView().findViewById(R.id.recyler_follow_request);
        waitUntil("the requests", () -> rows(list) == 2);
        // Requests are newest first too: Tara asked after Sven.
        assertEquals("Tara Other", text(row(list, 0).findViewById(R.id.txt_follow_name)));
        assertEquals("Sven Asker", text(row(list, 1).findViewById(R.id.txt_follow_name)));

        // Confirming Sven at row 1 changes the row's text at once. After that, the server gains
        // one follower and Sven receives an acceptance notification.
        row(list, 1).findViewById(R.id.txt_confirm).performClick();
        assertEquals("Request confirmed", text(row(list, 1).findViewById(R.id.txt_respond)));
        waitUntil("Sven a follower", () -> as(me, "getUserFollowersListApi").getAsJsonArray("userFollowerDetails").size() == 1);
        assertEquals("Rita Requested accepted your friend request.",
                notificationsOf(asker).get(0).getAsJsonObject().get("description").getAsString());

        // Deleting Tara's request removes it without adding a follower or notifying her.
        row(list, 0).findViewById(R.id.txt_delete).performClick();
        assertEquals("Request deleted", text(row(list, 0).findViewById(R.id.txt_respond)));
        waitUntil("no request left", () -> as(me, "getFollowRequestApi").getAsJsonArray("getFollowRequestUser").size() == 0);
        assertEquals(1, as(me, "getUserFollowersListApi").getAsJsonArray("userFollowerDetails").size());
        assertEquals(0, notificationsOf(other).size());

        // A new screen shows the empty text and hides the requests badge once no request remains.
        NotificationActivity again = openNotifications(me);
        waitUntil("no requests", () -> tab(again) instanceof FollowRequestFragment && tab(again).getView() != null
                && tab(again).getView().findViewById(R.id.no_requests).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.requests_badge).getVisibility());
    }

    @Test
    public void nothingYetShowsTheEmptyTextsAndHidesTheBadges() {
        // A new user has no requests or notifications, so both badges are hidden and each tab
        // shows its empty text.
        NotificationActivity screen = openNotifications(newUser("Quinn Quiet"));
        waitUntil("no requests", () -> tab(screen).getView().findViewById(R.id.no_requests).getVisibility() == View.VISIBLE);
        waitUntil("the badges hidden", () -> screen.findViewById(R.id.notification_badge).getVisibility() == View.GONE
                && screen.findViewById(R.id.requests_badge).getVisibility() == View.GONE);
        screen.findViewById(R.id.txt_notification_view).performClick();
        waitUntil("no notifications", () -> tab(screen) instanceof NotificationFragment
                && tab(screen).getView().findViewById(R.id.no_notifications).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(tab(screen).getView().findViewById(R.id.recyler_notification)));
    }

    @Test
    public void confirmingARequestWithdrawnMeanwhileShowsTheServersRefusal() {
        User me = newUser("Uma Unlucky");
        as(me, "setUserPrivacyPolicyApi", "is_private", "1");
        User asker = newUser("Vic Vanishing");
        follow(asker, me);
        NotificationActivity screen = openNotifications(me);
        RecyclerView list = tab(screen).getView().findViewById(R.id.recyler_follow_request);
        waitUntil("the request", () -> rows(list) == 1);
        // The asker withdraws the request on the server after the list has loaded, so the row is
        // still shown.
        ok("deleteSendFollowRequestApi", "access_token", asker.token, "from_request", asker.id, "to_request", me.id);

        // The confirm still reaches the server, whose refusal names the asker in a dialog; no
        // follower and no notification result.
        row(list, 0).findViewById(R.id.txt_confirm).performClick();
        waitUntil("the refusal", () -> "There is no follow request from Vic Vanishing.".equals(dialogText()));
        assertEquals(0, as(me, "getUserFollowersListApi").getAsJsonArray("userFollowerDetails").size());
        assertEquals(0, notificationsOf(asker).size());
    }
}
