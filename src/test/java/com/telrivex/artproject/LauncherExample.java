/*
 * Runs the app's screens one after another until none follows. It starts from the activity the
 * package manager resolves for the launcher intent. Each screen is built and set up, and the main
 * looper is run. Its decor view is then drawn into a PNG. The loop moves on to the next explicit
 * intent found on Robolectric's queue of started activities. The run ends when no new activity
 * appears within eight seconds.
 */
package com.telrivex.artproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host would, against the stub server: launches the manifest's launcher activity, follows
 * each activity it starts, prints each screen's class and saves a picture of it to target/screens/. Not one of the
 * tests; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherExample extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("stub server at " + AppTestSupport.SERVER.baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher entry; if the manifest declares none, info is null and the next
        // line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Giving the intent an explicit component lets the loop read the activity's class name
        // from it.
        Intent next = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        File screens = new File("target/screens");
        screens.mkdirs();
        while (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("screen: " + type.getSimpleName());
            // The condition holds at once, so this only idles the main looper, running work the
            // new screen posted before it is drawn.
            AppTestSupport.waitUntil("the screen to settle", () -> true);
            save(activity.getWindow().getDecorView(), new File(screens, type.getSimpleName() + ".png"));
            next = waitForNext();
        }
    }

    private static Intent waitForNext() {
        long end = System.currentTimeMillis() + 8_000;
        while (System.currentTimeMillis() < end) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents with no component are taken off the queue and passed over.
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            // Idles the main looper so posted callbacks get the chance to start the next activity.
            AppTestSupport.waitUntil("the main looper", () -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        // Returning null here ends the loop in start.
        return null;
    }

    private static void save(View root, File file) throws Exception {
        // Measuring and laying out at a fixed 1080 by 1920 pixels gives every saved picture the
        // same size.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
