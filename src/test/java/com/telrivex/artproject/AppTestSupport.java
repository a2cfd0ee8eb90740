package com.telrivex.artproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import artserver.ApiServer;

/**
 * What the tests share (they extend it): one stub server for the whole run, the setting that points the app at it
 * before each test, and a wait that runs the main looper while Retrofit's calls come back.
 */
public abstract class AppTestSupport {

    public static final ApiServer SERVER = ApiServer.start(0);

    @Before
    public void pointTheAppAtTheStubServer() {
        System.setProperty("artproject.baseUrl", SERVER.baseUrl());
        // Robolectric doesn't start the manifest's providers; Picasso.get() needs its own
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds (a loaded machine is slow). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the app starts and hands back its intent. */
    public static Intent nextStartedActivity(String what) {
        ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // the host's permission prompts (the home screen asks for location) are no screen of the app
        waitUntil(what, () -> (next[0] = app.getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
        return next[0];
    }

    /** Starts the activity an intent names, as the host would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
