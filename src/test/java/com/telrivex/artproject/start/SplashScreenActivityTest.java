/*
 * Starts the splash activity under Robolectric in two cases. Online, it fetches the app settings
 * and hands over to the login screen. With no active network, only a dialog about the missing
 * internet connection appears and no other activity starts.
 */
package com.telrivex.artproject.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.SplashScreenActivity;
import com.telrivex.artproject.utility.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends AppTestSupport {

    @Test
    public void newInstallFetchesTheSettingsAndOpensLogin() {
        // Cleared first, so that the later "1" can only have come from the fetch made during this
        // start.
        AppConstants.gmail_button = "";
        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        Intent next = nextStartedActivity("the login screen");

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AppConstants.gmail_button); // stubs/data/seed.json
    }

    @Test
    public void withoutAConnectionOnlyTheDialogShows() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        // Real time passes and then the main looper runs, so that any handover the splash had
        // scheduled for later would have run before the final check.
        Thread.sleep(3500);
        waitUntil("the main looper", () -> true);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("internet connection"));
        // null means the splash never started another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
