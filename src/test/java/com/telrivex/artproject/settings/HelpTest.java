/*
 * Robolectric tests of the help screen. They cover the FAQ list with its expandable answers and
 * the category spinner, and the support ticket form with its success and refusal paths. A shadow
 * replaces the GIF library's resource loading so the success image can show on the JVM. Results
 * are checked both on screen and in the ticket and FAQ lists read by field name. The second test
 * empties the FAQ list and refills it in a finally block so later tests see it again.
 */
package com.telrivex.artproject.settings;

import static com.telrivex.artproject.ServerUsers.*;
import static com.telrivex.artproject.settings.SettingsKit.dialogText;
import static com.telrivex.artproject.settings.SettingsKit.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.ui.activity.view.HelpActivity;
import com.telrivex.artproject.ui.activity.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Help from the profile menu: the FAQ and the support ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelpTest.ShadowGifViewUtils.class)
public class HelpTest extends AppTestSupport {

    /**
     * android-gif-drawable decodes in native code, which does not load on the JVM: the GifImageView keeps the
     * still picture that ImageView itself decoded from android:src.
     */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class ShadowGifViewUtils {
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    /**
     * Signs u in first, because the screen is launched directly rather than from the profile menu.
     */
    private static HelpActivity openHelp(User u) {
        signIn(u);
        return launch(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
    }

    @Test
    public void helpListsTheFaqAndSendsASupportTicket() {
        User me = newUser("Hana Helpme");
        MainActivity main = openProfile(me);
        // The menu only starts the activity; the test reads that intent and launches HelpActivity
        // itself with it.
        menu(main, R.id.nav_help);
        Intent intent = nextStartedActivity("the help screen");
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        HelpActivity help = launch(HelpActivity.class, intent);
        RecyclerView faq = help.findViewById(R.id.ryl_faq);
        Spinner categories = help.findViewById(R.id.spn_faq_categories);
        // Five FAQ rows and four categories load asynchronously, so both are awaited together
        // before any check.
        waitUntil("the FAQ and the categories", () -> rows(faq) == 5
                && categories.getAdapter() != null && categories.getAdapter().getCount() == 4);
        assertEquals("Report a user", categories.getAdapter().getItem(2));
        View second = row(faq, 1);
        // Answers start hidden, and clicking a question shows the answer under it.
        assertEquals("2. What is an achievement post?", text(second.findViewById(R.id.txt_question)));
        assertEquals(View.GONE, second.findViewById(R.id.txt_answer).getVisibility());
        second.findViewById(R.id.txt_question).performClick();
        assertEquals(View.VISIBLE, second.findViewById(R.id.txt_answer).getVisibility());
        assertTrue(text(second.findViewById(R.id.txt_answer)).startsWith("Ans: Choose the post category \"Achievement\""));

        // Submit hides the FAQ list and shows the query form.
        help.findViewById(R.id.txt_submit_faq).performClick();
        EditText query = help.findViewById(R.id.edt_type_query);
        assertEquals(View.VISIBLE, query.getVisibility());
        assertEquals(View.GONE, faq.getVisibility());
        // Position 2 is "Report a user", and the stored ticket checked below carries category id
        // "3" for it.
        categories.setSelection(2);
        query.setText("Someone copies my drawings");
        help.findViewById(R.id.txt_send).performClick();
        waitUntil("the success toast", () -> "Ticket submitted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // On success the form (lyt_help) is hidden and the image is shown, and the image must hold
        // a drawable.
        ImageView gif = help.findViewById(R.id.gif_sucess);
        assertEquals(View.VISIBLE, gif.getVisibility());
        assertNotNull(gif.getDrawable());
        assertEquals(View.GONE, help.findViewById(R.id.lyt_help).getVisibility());

        // The ticket just sent is the last one in the list; its fields must match the signed-in
        // user, the chosen category and the query text.
        List<Object> tickets = field(null, "tickets");
        Object ticket = tickets.get(tickets.size() - 1);
        assertEquals(me.id, field(ticket, "userId"));
        assertEquals("3", field(ticket, "categoryId"));
        assertEquals("Hana Helpme", field(ticket, "userName"));
        assertEquals("Someone copies my drawings", field(ticket, "content"));
    }

    @Test
    public void withoutFaqTheToastSaysSoAndAnEmptyQueryIsRefused() {
        // seed copies the entries before the list is emptied, so the finally block can put them
        // back even if an assertion fails.
        List<Object> faqs = field(null, "faqs");
        List<Object> seed = new ArrayList<>(faqs);
        faqs.clear();
        try {
            HelpActivity help = openHelp(newUser("Ivo Empty"));
            Spinner categories = help.findViewById(R.id.spn_faq_categories);
            waitUntil("the categories", () -> categories.getAdapter() != null);
            // With no FAQ entries the list gets no adapter and a toast says so, while the
            // categories still load.
            waitUntil("the no-FAQ toast", () -> "No FAQ'S available".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(((RecyclerView) help.findViewById(R.id.ryl_faq)).getAdapter());

            help.findViewById(R.id.txt_submit_faq).performClick();
            // Sending with the query left empty shows a dialog and keeps the form, with no success
            // image.
            help.findViewById(R.id.txt_send).performClick();
            waitUntil("the refusal", () -> "Please provide a description of your problem.".equals(dialogText()));
            assertEquals(View.GONE, help.findViewById(R.id.gif_sucess).getVisibility());
            assertEquals(View.VISIBLE, help.findViewById(R.id.lyt_help).getVisibility());
        } finally {
            faqs.addAll(seed);
        }
    }
}
