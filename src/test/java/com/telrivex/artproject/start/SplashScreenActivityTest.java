package com.telrivex.artproject.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.ui.activity.view.LoginActivity;
import com.telrivex.artproject.ui.activity.view.SplashScreenActivity;
import com.telrivex.artproject.utility.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends AppTestSupport {

    @Test
    public void newInstallFetchesTheSettingsAndOpensLogin() {
        AppConstants.gmail_button = "";
        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        Intent next = nextStartedActivity("the login screen");

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AppConstants.gmail_button); // stubs/data/seed.json
    }
}
