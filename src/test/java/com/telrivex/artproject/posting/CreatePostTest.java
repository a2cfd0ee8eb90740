/*
 * Exercises the post flow inside MainActivity under Robolectric. Home opens CreatePostFragment
 * directly or through its attachment menu, answerPicker answers the system pickers, Preview's Done
 * opens the publish dialog, and Post starts MainActivity again on the feed. Files are first added
 * to the media store through Posting. After publishing, each test reads the post back from the
 * server with Posting.feed and checks its text, category and media, down to downloading the stored
 * bytes. PostDetailsTest reuses the static helpers compose, openPublishDialog, category, publish
 * and firstFeedRow, so their order of steps is shared by both classes.
 */
package com.telrivex.artproject.posting;

import static com.telrivex.artproject.ServerUsers.text;
import static com.telrivex.artproject.posting.Posting.click;
import static com.telrivex.artproject.posting.Posting.laidOut;
import static com.telrivex.artproject.posting.Posting.settle;
import static com.telrivex.artproject.posting.Posting.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.api.model.GetUserTimelineData;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.fragment.view.CreatePostFragment;
import com.telrivex.artproject.ui.fragment.view.HomeFragment;
import com.telrivex.artproject.ui.fragment.view.PreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Compose from Home, attach media, preview and publish; the feed then shows the post. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostTest extends AppTestSupport {

    /**
     * The signed-in user. Both it and main are set again before each test.
     */
    private User me;
    private MainActivity main;

    @Before
    public void signInAndOpenHome() throws Exception {
        // Installed before sign-in and launch, since the tests add files to it with deviceFile.
        Posting.installMediaStore();
        me = Posting.newUser("Mira");
        Posting.signIn(me);
        // Launched with an empty intent, so it opens on Home, which shown then waits for.
        main = launch(MainActivity.class, new Intent());
        shown(main, HomeFragment.class);
    }

    static CreatePostFragment compose(MainActivity main) {
        // Tapping Home's post box swaps CreatePostFragment into the main container.
        HomeFragment home = shown(main, HomeFragment.class);
        click(home, R.id.edt_post_search);
        return shown(main, CreatePostFragment.class);
    }

    /** Preview → Done → the publish dialog; hands back the dialog with its categories laid out. */
    static Dialog openPublishDialog(MainActivity main) {
        PreviewFragment preview = shown(main, PreviewFragment.class);
        click(preview, R.id.txt_preview_done);
        // The latest dialog is the one Done opened. Its category list is laid out so the rows
        // exist as children for category().
        Dialog dialog = ShadowDialog.getLatestDialog();
        laidOut(dialog.findViewById(R.id.postCategory_Recycleview));
        return dialog;
    }

    static RadioButton category(Dialog dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.postCategory_Recycleview);
        // Only laid-out children are searched, so openPublishDialog's layout must come first. A
        // name that is not found fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            RadioButton b = list.getChildAt(i).findViewById(R.id.radioButtonPost);
            if (b.getText().toString().equals(name)) {
                return b;
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** Post in the dialog: the toast, and MainActivity started again on the feed. */
    static MainActivity publish(Dialog dialog) {
        // Drains every activity left over from earlier launches and pickers, so
        // nextStartedActivity below sees the one that Post starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens and pickers
        }
        dialog.findViewById(R.id.txtPost).performClick();
        Intent next = nextStartedActivity("the feed");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Post uploaded successfully", ShadowToast.getTextOfLatestToast());
        // Robolectric does not start the activity itself, so the test launches the recorded intent
        // and waits for Home.
        MainActivity feed = launch(MainActivity.class, next);
        shown(feed, HomeFragment.class);
        return feed;
    }

    static View firstFeedRow(MainActivity feed) {
        // Lays the feed out so its rows are children. Child 0 is the top row.
        RecyclerView posts = laidOut(feed.findViewById(R.id.recyler_posts));
        return posts.getChildAt(0);
    }

    @Test
    public void textPostFromHomeIsPublishedToTheFeed() throws Exception {
        CreatePostFragment compose = compose(main);
        View preview = compose.requireView().findViewById(R.id.txt_preview);
        assertEquals(View.GONE, preview.getVisibility()); // nothing to post yet

        ((EditText) compose.requireView().findViewById(R.id.edt_post)).setText("First light over the harbour");
        // Any typed text makes the preview action visible.
        assertEquals(View.VISIBLE, preview.getVisibility());
        click(compose, R.id.txt_preview);

        PreviewFragment shownPreview = shown(main, PreviewFragment.class);
        assertEquals("First light over the harbour", text(shownPreview.requireView(), R.id.txt_description_create_post));
        Dialog dialog = openPublishDialog(main);
        // With nothing chosen yet, Normal Post is preselected.
        assertTrue(category(dialog, "Normal Post").isChecked());
        MainActivity feed = publish(dialog);

        // Posting.feed reads the user's timeline from the server. Entry 0 is the post just made.
        GetUserTimelineData saved = Posting.feed(me).get(0);
        assertEquals("First light over the harbour", saved.getContent());
        assertEquals("Normal Post", saved.getPost_category());
        assertEquals("First light over the harbour", text(firstFeedRow(feed), R.id.txt_description_portfoilo));
    }

    @Test
    public void pictureAndDocumentArePostedAndServedBack() throws Exception {
        // Three files on the device. Their ids build the URIs the pickers answer with.
        long picture = Posting.deviceFile("harbour.jpg", "jpeg bytes of the harbour");
        long document = Posting.deviceFile("notes.pdf", "%PDF-1.4 the artist's notes");
        long song = Posting.deviceFile("song.mp3", "mp3 bytes");

        // Home's attachment menu: Images → the system picker answers with one picture.
        HomeFragment home = shown(main, HomeFragment.class);
        click(home, R.id.img_post);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_images, 0);
        // The single picture comes back as the intent's data, and the compose screen then opens
        // with it attached.
        answerPicker(main, new Intent().setData(Posting.pictureUri(picture)));
        CreatePostFragment compose = shown(main, CreatePostFragment.class);

        // The compose screen's own pickers add a document and an audio; the audio is removed again.
        click(compose, R.id.lyt_document);
        // The document and audio pickers answer with file URIs built from the stored ids.
        answerPicker(main, new Intent().setData(Posting.fileUri(document)));
        click(compose, R.id.lyt_audio);
        answerPicker(main, new Intent().setData(Posting.fileUri(song)));
        RecyclerView attachments = laidOut(compose.requireView().findViewById(R.id.postAttachmentRecycleview));
        // Three attachments in the order they were picked: picture, document, song.
        assertEquals(3, attachments.getAdapter().getItemCount());
        // Child 2 is the song, picked last. settle lets the removal reach the adapter.
        attachments.getChildAt(2).findViewById(R.id.remove).performClick();
        settle();
        assertEquals(2, attachments.getAdapter().getItemCount());

        ((EditText) compose.requireView().findViewById(R.id.edt_post)).setText("Harbour studies");
        click(compose, R.id.txt_preview);
        PreviewFragment preview = shown(main, PreviewFragment.class);
        RecyclerView grid = preview.requireView().findViewById(R.id.ryl_preview_pics);
        // The preview shows both remaining attachments.
        assertEquals(2, grid.getAdapter().getItemCount());
        MainActivity feed = publish(openPublishDialog(main));

        GetUserTimelineData saved = Posting.feed(me).get(0);
        assertEquals("Harbour studies", saved.getContent());
        List<String> kinds = new ArrayList<>();
        for (PostImages m : saved.getPostImages()) {
            kinds.add(m.getMedia_type());
        }
        // Media types come back in picking order, with the removed song gone.
        assertEquals(List.of("image", "document"), kinds);
        PostImages image = saved.getPostImages().get(0);
        PostImages pdf = saved.getPostImages().get(1);
        // Each URL is an http address ending in the picked file's name. The URL itself is the
        // failure message.
        assertTrue(image.getMedia_url(), image.getMedia_url().startsWith("http") && image.getMedia_url().endsWith("harbour.jpg"));
        assertTrue(pdf.getMedia_url(), pdf.getMedia_url().endsWith("notes.pdf"));
        // Downloading each URL returns exactly the bytes written to the device file.
        assertEquals("jpeg bytes of the harbour", new String(Posting.download(image.getMedia_url())));
        assertEquals("%PDF-1.4 the artist's notes", new String(Posting.download(pdf.getMedia_url())));

        View row = firstFeedRow(feed);
        assertEquals("Harbour studies", text(row, R.id.txt_description_portfoilo));
        RecyclerView media = laidOut(row.findViewById(R.id.ryl_portfolio_pics));
        // The feed row holds both media items as well.
        assertEquals(2, media.getAdapter().getItemCount());
    }

    @Test
    public void pickedVideoIsPostedAndStreamed() throws Exception {
        long clip = Posting.deviceFile("dance.mp4", "0123456789 video frames");
        HomeFragment home = shown(main, HomeFragment.class);
        click(home, R.id.img_post);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_videos, 0);
        // The documents-provider URI names the file as video%3A followed by its id, where %3A is
        // an encoded colon.
        answerPicker(main, new Intent().setData(Uri.parse("content://com.android.providers.media.documents/document/video%3A" + clip)));
        CreatePostFragment compose = shown(main, CreatePostFragment.class);
        // One attachment and no text is still enough to go on to preview and publish.
        assertEquals(1, ((RecyclerView) compose.requireView().findViewById(R.id.postAttachmentRecycleview)).getAdapter().getItemCount());

        click(compose, R.id.txt_preview);
        publish(openPublishDialog(main));

        PostImages video = Posting.feed(me).get(0).getPostImages().get(0);
        assertEquals("video", video.getMedia_type());
        java.net.HttpURLConnection range = (java.net.HttpURLConnection) new java.net.URL(video.getMedia_url()).openConnection();
        // A range of bytes 2 to 5 asks for four bytes. From 0123456789 video frames these are the
        // characters at offsets 2, 3, 4 and 5, which read 2345, sent with status 206 Partial
        // Content.
        range.setRequestProperty("Range", "bytes=2-5");
        assertEquals(206, range.getResponseCode());
        assertEquals("2345", new String(range.getInputStream().readAllBytes()));
    }

    @Test
    public void moreThanFivePicksAreRefused() throws Exception {
        HomeFragment home = shown(main, HomeFragment.class);
        click(home, R.id.img_post);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_images, 0);
        Intent six = new Intent();
        // The clip starts with p0, and the loop adds p1 to p5, six pictures in all, one over the
        // limit.
        ClipData clip = ClipData.newRawUri("picks", Posting.pictureUri(Posting.deviceFile("p0.jpg", "0")));
        for (int i = 1; i < 6; i++) {
            clip.addItem(new ClipData.Item(Posting.pictureUri(Posting.deviceFile("p" + i + ".jpg", "" + i))));
        }
        six.setClipData(clip);
        answerPicker(main, six);

        // The six are refused with a toast, and the app stays on Home.
        assertEquals("Please upload 5 items", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof HomeFragment);

        // The refused picks are not held: one document afterwards opens the post screen with it alone.
        click(home, R.id.img_post);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_document, 0);
        // This time the pick comes from the same menu's Document entry.
        answerPicker(main, new Intent().setData(Posting.fileUri(Posting.deviceFile("notes.pdf", "%PDF"))));
        CreatePostFragment compose = shown(main, CreatePostFragment.class);
        assertEquals(1, ((RecyclerView) compose.requireView().findViewById(R.id.postAttachmentRecycleview)).getAdapter().getItemCount());
    }

    @Test
    public void aCameraThatWroteItsFileWithoutAThumbnailOpensThePostWithTheFile() {
        // As on a device, the public Pictures folder lies in the external storage that the FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        HomeFragment home = shown(main, HomeFragment.class);
        click(home, R.id.img_post);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_camera, 0);
        // The camera's result carries only an orientation extra and no data, so the attachment has
        // to come from the file the camera wrote.
        answerPicker(main, new Intent().putExtra("orientation", 90));
        CreatePostFragment compose = shown(main, CreatePostFragment.class);
        assertEquals(1, ((RecyclerView) compose.requireView().findViewById(R.id.postAttachmentRecycleview)).getAdapter().getItemCount());
    }

    /** The picker the app started last answers RESULT_OK with the given data. */
    static void answerPicker(Activity activity, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the next activity started for a result, which is the picker. A missing one fails
        // with the message given.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertTrue("a picker was started", started != null);
        // Answering with the same intent that was started lets the app match the result to its
        // request. settle then runs the work the result sets off.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
        settle();
    }
}
