/*
 * Robolectric tests for how the app shows a post's media: the feed row's thumbnail grid, the
 * full-screen pagers with their page dots, a media player on video and audio pages, a chooser for
 * document pages, and the clap GIF. Most tests create a user and a media post on the server, open
 * the screen the way the app would, and then check views, started intents and player state. The
 * grid and every pager agree on two intent extras: "imageArrayList" carries the item list and
 * "clickPosition" carries the page to open on. The pager tests can also build that intent
 * themselves with pagerIntent and skip the grid. Only the GIF test swaps in ShadowGifInfoHandle.
 */
package com.telrivex.artproject.media;

import static com.telrivex.artproject.ServerUsers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrivex.artproject.AppTestSupport;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.ui.activity.view.MainActivity;
import com.telrivex.artproject.ui.activity.view.PostPicsActivity;
import com.telrivex.artproject.ui.fragment.view.PostDetailsFragment;

import android.net.Uri;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.databinding.GalleryPagerItemBinding;
import com.telrivex.artproject.databinding.GalleryPagerItemBindingImpl;
import com.telrivex.artproject.databinding.PreviewItemBinding;
import com.telrivex.artproject.databinding.PreviewItemBindingImpl;
import com.telrivex.artproject.ui.activity.view.GalleryActivity;
import com.telrivex.artproject.ui.activity.view.GalleryPhotoActivity;
import com.telrivex.artproject.ui.activity.view.GifActivity;
import com.telrivex.artproject.ui.activity.view.PreviewActivity;
import com.telrivex.artproject.ui.activity.view.PreviewPostPicsActivity;
import com.telrivex.artproject.utility.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MediaTest extends AppTestSupport {

    /**
     * Reads the served media_url of the post's i-th image record. An index past the end of
     * postImages throws, which fails the test.
     */
    private static String url(JsonObject post, int i) {
        return post.getAsJsonArray("postImages").get(i).getAsJsonObject().get("media_url").getAsString();
    }

    /** Job 1: the feed row's grid of the post's served media, and a tap opening the full-screen pager. */
    @Test
    public void feedGridLoadsServedMediaAndOpensTheViewer() {
        User me = newUser("Pia Pics");
        // The five files are a picture pair, a video, an audio file and a document, in that order,
        // so indexes 2, 3 and 4 point at the video, the song and the PDF in the checks below.
        JsonObject post = MediaKit.mediaPost(me, "five files", "one.png", "two.png", "clip.mp4", "song.mp3", "notes.pdf");

        MainActivity main = openMain(me);
        RecyclerView feed = main.findViewById(R.id.recyler_posts);
        waitUntil("the post in the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        View row = MediaKit.item(feed, 0, 1080, 20000);
        RecyclerView grid = row.findViewById(R.id.ryl_portfolio_pics);
        // Five files produce four cells. The fourth cell stands in for itself and for the one file
        // that is not shown, which is why its counter reads "+1".
        assertEquals(4, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View fourth = grid.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("+1", ((TextView) fourth.findViewById(R.id.tvCountItem)).getText().toString());
        // Cell 2 holds the clip, so its play icon must be visible.
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPlay).getVisibility());
        ImageView picture = first.findViewById(R.id.ivImage);
        // The cell starts with the background_img placeholder. The wait ends only when a bitmap
        // from some other source is showing, meaning the served picture has loaded.
        waitUntil("the served picture", () -> picture.getDrawable() instanceof BitmapDrawable
                && Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.background_img);

        fourth.findViewById(R.id.ivImage).performClick();
        Intent intent = nextStartedActivity("the viewer");
        assertEquals(PostPicsActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<PostImages> sent = intent.getParcelableArrayListExtra("imageArrayList");
        assertEquals(5, sent.size());
        assertEquals(url(post, 4), sent.get(4).getMedia_url());
        // The viewer opens on the tapped cell's own index (3, the song), not on the hidden fifth
        // file that the "+1" counts.
        assertEquals(3, intent.getIntExtra("clickPosition", -1));

        PostPicsActivity viewer = launch(PostPicsActivity.class, intent);
        RecyclerView pages = viewer.findViewById(R.id.recycler_view);
        LinearLayout dots = viewer.findViewById(R.id.viewPagerCountDots);
        assertEquals(5, dots.getChildCount());
        assertEquals(3, MediaKit.selectedDot(dots));
        // Page 3 is the song. Its player must already play, because it is the page the viewer
        // opened on.
        View song = MediaKit.page(pages, 3);
        assertTrue(MediaKit.player(song).getPlayWhenReady());   // the page opened on plays
        assertEquals(sent.get(3).getMedia_url(), MediaKit.playerUrl(song));
        // The title is the last path segment of the served URL: a URL whose last segment is
        // song.mp3 shows song.mp3.
        assertEquals(url(post, 3).substring(url(post, 3).lastIndexOf('/') + 1),
                ((TextView) song.findViewById(R.id.title)).getText().toString());

        // The back arrow only finishes the activity. No result or other intent is checked.
        viewer.findViewById(R.id.img_back_post).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** Job 2: post details pages through the media; a swipe pauses the playing video, the next page's player gets its URL. */
    @Test
    public void postDetailsPagerPlaysPausesAndReleasesPlayers() {
        User me = newUser("Vic Video");
        JsonObject post = MediaKit.mediaPost(me, "two clips", "first.mp4", "second.mp4", "still.png");

        MainActivity main = openMain(me);
        RecyclerView feed = main.findViewById(R.id.recyler_posts);
        waitUntil("the post in the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        MediaKit.item(feed, 0, 1080, 20000).findViewById(R.id.lyt_single_portfoilo).performClick();
        waitUntil("the post details", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentLayout) instanceof PostDetailsFragment);
        View details = main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout).getView();
        RecyclerView pages = details.findViewById(R.id.recycler_view);
        LinearLayout dots = details.findViewById(R.id.viewPagerCountDots);
        // Three files give three dots, and the first one is selected when details open.
        assertEquals(3, dots.getChildCount());
        assertEquals(0, MediaKit.selectedDot(dots));

        View page0 = MediaKit.page(pages, 0);
        int width = pages.getWidth();
        assertEquals(url(post, 0), MediaKit.playerUrl(page0));
        Player player0 = MediaKit.player(page0);
        // Starts playback by hand, so the next step can show that swiping pauses it.
        player0.setPlayWhenReady(true);                   // the user presses play

        // Half a page width leaves the pager between pages. The assertion that follows shows the
        // pause happens as soon as the drag begins, not when a page settles.
        pages.scrollBy(width / 2, 0);                     // half a swipe: no page settled
        MediaKit.idle();
        assertFalse(player0.getPlayWhenReady());
        // The second scroll is width minus half, so the two steps add up to exactly one page even
        // for odd widths; for 1081 they are 540 and 541.
        pages.scrollBy(width - width / 2, 0);
        MediaKit.idle();
        assertEquals(1, MediaKit.selectedDot(dots));
        // After settling on page 1, its player holds the second clip's URL.
        View page1 = pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(url(post, 1), MediaKit.playerUrl(page1));
        assertNotNull(MediaKit.player(page1));

        // Calls onPause on the fragment directly, without pausing the activity. The null player
        // afterwards shows that pausing releases the players on the pages.
        main.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout).onPause();
        assertNull(MediaKit.player(page1));               // leaving releases every player
    }

    /**
     * Asks endpoint for the user's own gallery (user_id and gallery_user_id are both the user's
     * id) and turns each record of the array under key into a GalleryPhotos with Gson. An empty
     * array gives an empty list.
     */
    private static ArrayList<GalleryPhotos> gallery(User u, String endpoint, String key) {
        JsonArray records = data(endpoint, "access_token", u.token, "user_id", u.id, "gallery_user_id", u.id)
                .getAsJsonArray(key);
        ArrayList<GalleryPhotos> list = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            list.add(new Gson().fromJson(records.get(i), GalleryPhotos.class));
        }
        return list;
    }

    /**
     * Builds the same two extras the feed grid sends, so a pager screen can be opened on any list
     * and page without going through a grid.
     */
    private static Intent pagerIntent(Class<?> screen, ArrayList<? extends Parcelable> items, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putParcelableArrayListExtra("imageArrayList", items);
        intent.putExtra("clickPosition", position);
        return intent;
    }

    /**
     * Sends a single ACTION_DOWN at (1, 1) with no matching UP, then idles the looper. Only a
     * handler that reacts to the down event will respond.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MediaKit.idle();
    }

    /** Job 3 (and 5): the profile gallery full screen: pages bound through data binding, dots that show and jump, back. */
    @Test
    public void galleryPagesDotsAndBack() {
        User me = newUser("Gil Gallery");
        MediaKit.mediaPost(me, "gallery", "a.png", "b.mp4", "c.png");
        ArrayList<GalleryPhotos> photos = gallery(me, "getUserGalleryApi", "getUserGalleryDetails");
        assertEquals(3, photos.size());
        // The gallery's record order is set by the server. Whether uploads come back in order or
        // reversed, the one video sits at index 1, and the test takes 0 only if the first record
        // is a video.
        int video = photos.get(0).getMedia_type().equals("video") ? 0 : 1;

        GalleryActivity screen = launch(GalleryActivity.class, pagerIntent(GalleryActivity.class, photos, video));
        RecyclerView pages = screen.findViewById(R.id.recycler_view);
        LinearLayout dots = screen.findViewById(R.id.viewPagerCountDots);
        assertEquals(3, dots.getChildCount());
        assertEquals(video, MediaKit.selectedDot(dots));
        View page = MediaKit.page(pages, video);
        assertEquals(photos.get(video).getMedia_url(), MediaKit.playerUrl(page));
        // The page root carries its data-binding object. The checks that follow show the pager
        // bound its model, its index and a callback through that object.
        GalleryPagerItemBinding binding = DataBindingUtil.getBinding(page);
        assertTrue(binding instanceof GalleryPagerItemBindingImpl);
        assertEquals(photos.get(video).getMedia_url(), binding.getDataModel().getMedia_url());
        assertEquals(video, binding.getIndex());
        assertNotNull(binding.getCallback());

        // Touching the third dot must move the pager to page 2 and select that dot.
        touch(dots.getChildAt(2));
        MediaKit.page(pages, 2);
        assertEquals(2, MediaKit.selectedDot(dots));
        screen.findViewById(R.id.img_back_post).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Job 3: GalleryPhotoActivity takes touches and shows its pages and dots. */
    @Test
    public void galleryPhotoScreenIsTouchableWithPagesAndDots() {
        User me = newUser("Tia Touch");
        MediaKit.mediaPost(me, "photos", "a.png", "b.png");
        ArrayList<GalleryPhotos> photos = gallery(me, "getUserGalleryApi", "getUserGalleryDetails");

        GalleryPhotoActivity screen = launch(GalleryPhotoActivity.class, pagerIntent(GalleryPhotoActivity.class, photos, 1));
        // The FLAG_NOT_TOUCHABLE bit must be clear, or the screen would ignore touches.
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        LinearLayout dots = screen.findViewById(R.id.viewPagerCountDots);
        RecyclerView pages = screen.findViewById(R.id.recycler_view);
        MediaKit.page(pages, 1);
        assertEquals(2, dots.getChildCount());
        assertEquals(1, MediaKit.selectedDot(dots));
        screen.findViewById(R.id.img_back_post).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Job 3 (and 5): attachments before posting: the clicked page and dot, a document opening a chooser. */
    @Test
    public void previewAttachmentsPagesAndDocumentChooser() throws Exception {
        // The temporary files stay empty. Only their file URIs are needed, for the attachments and
        // for the chooser's data.
        File pdf = File.createTempFile("brief", ".pdf");
        File clip = File.createTempFile("clip", ".mp4");
        ArrayList<PostAttachment> picked = new ArrayList<>();
        picked.add(new PostAttachment("video", Uri.fromFile(clip)));
        picked.add(new PostAttachment("document", Uri.fromFile(pdf)));

        // Opens on index 1, the document, so the check below confirms the clicked page and dot
        // come from clickPosition.
        PreviewPostPicsActivity screen = launch(PreviewPostPicsActivity.class, pagerIntent(PreviewPostPicsActivity.class, picked, 1));
        LinearLayout dots = screen.findViewById(R.id.viewPagerCountDots);
        RecyclerView pages = screen.findViewById(R.id.recycler_view);
        View page = MediaKit.page(pages, 1);
        assertEquals(2, dots.getChildCount());
        assertEquals(1, MediaKit.selectedDot(dots));
        PreviewItemBinding binding = DataBindingUtil.getBinding(page);
        assertTrue(binding instanceof PreviewItemBindingImpl);
        assertEquals(picked.get(1).getUri(), binding.getDataModel().getUri());

        page.findViewById(R.id.thumbnail).performClick();
        Intent chooser = nextStartedActivity("the chooser");
        // A document page wraps an ACTION_VIEW intent in a chooser. The inner intent carries the
        // file's URI and the PDF MIME type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());

        // Scrolls back so page 0, the video, gets bound. Its player URL is the file URI's string
        // form.
        pages.scrollToPosition(0);
        View videoPage = MediaKit.page(pages, 0);
        assertEquals(Uri.fromFile(clip).toString(), MediaKit.playerUrl(videoPage));
    }

    /** Job 4: a tap on the like icon plays the clap GIF. */
    @Test
    @Config(shadows = ShadowGifInfoHandle.class)  // the library's native decoder does not load on the JVM
    public void clapPlaysTheGif() {
        // Opens GifActivity with a bare intent; no extras are needed.
        GifActivity screen = launch(GifActivity.class, new Intent(RuntimeEnvironment.getApplication(), GifActivity.class));
        screen.findViewById(R.id.img_like).performClick();
        MediaKit.idle();
        // The tap hides the still like icon and shows the GIF view in its place.
        assertEquals(View.GONE, screen.findViewById(R.id.img_like).getVisibility());
        GifImageView gif = screen.findViewById(R.id.img_like_gif);
        assertTrue(gif.getDrawable() instanceof GifDrawable);
        // The 64 px width and the single frame are read from the clap GIF's header by
        // ShadowGifInfoHandle, not decoded by the native library.
        assertEquals(64, gif.getDrawable().getIntrinsicWidth());
        assertEquals(1, ((GifDrawable) gif.getDrawable()).getNumberOfFrames());
    }

    /** Job 1: the preview's fixed picture grid (PostPicsAdpter) opens the same viewer on resource pictures. */
    @Test
    public void previewGridOpensTheViewerOnItsPictures() {
        // The extras mimic arriving from the tagging step: the post text plus empty tag id and tag
        // name lists.
        Intent fromTagging = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        fromTagging.putExtra(AppConstants.CREATE_POST_TEXT, "grid");
        fromTagging.putStringArrayListExtra("tagList", new ArrayList<>());
        fromTagging.putStringArrayListExtra("tagListName", new ArrayList<>());
        PreviewActivity preview = launch(PreviewActivity.class, fromTagging);
        RecyclerView grid = preview.findViewById(R.id.ryl_preview_pics);
        // This grid holds five resource pictures, not server media, and sends all five to the
        // viewer.
        assertEquals(5, grid.getAdapter().getItemCount());
        MediaKit.page(grid, 2).findViewById(R.id.imageView).performClick();

        Intent intent = nextStartedActivity("the viewer");
        ArrayList<PostImages> sent = intent.getParcelableArrayListExtra("imageArrayList");
        assertEquals(5, sent.size());
        assertEquals(2, intent.getIntExtra("clickPosition", -1));
        PostPicsActivity viewer = launch(PostPicsActivity.class, intent);
        ImageView picture = MediaKit.page(viewer.findViewById(R.id.recycler_view), 2).findViewById(R.id.thumbnail);
        waitUntil("the picture", () -> picture.getDrawable() != null);
        // A picture page gets a thumbnail but no player.
        assertNull(MediaKit.player(MediaKit.page(viewer.findViewById(R.id.recycler_view), 2)));
    }

    /** Three files show two cells, the second counting "+1"; in the viewer a document page opens a chooser, a picture gets no player. */
    @Test
    public void threeFilesTwoCellsAndDocumentPageOpensChooser() {
        User me = newUser("Dot Docs");
        JsonObject post = MediaKit.mediaPost(me, "three", "a.png", "brief.pdf", "b.png");
        MainActivity main = openMain(me);
        RecyclerView feed = main.findViewById(R.id.recyler_posts);
        waitUntil("the post in the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        RecyclerView grid = MediaKit.item(feed, 0, 1080, 20000).findViewById(R.id.ryl_portfolio_pics);
        // Three files produce two cells. The second cell shows "+1" for the file that is not
        // shown, while the first cell's counter is INVISIBLE, so it still takes up space.
        assertEquals(2, grid.getAdapter().getItemCount());
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("+1", ((TextView) second.findViewById(R.id.tvCountItem)).getText().toString());
        assertEquals(View.INVISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCountItem).getVisibility());
        second.findViewById(R.id.ivImage).performClick();

        PostPicsActivity viewer = launch(PostPicsActivity.class, nextStartedActivity("the viewer"));
        RecyclerView pages = viewer.findViewById(R.id.recycler_view);
        // Page 1 is the PDF. Its title is the file name, and it gets no player.
        View document = MediaKit.page(pages, 1);
        assertEquals("brief.pdf", ((TextView) document.findViewById(R.id.title)).getText().toString());
        assertNull(MediaKit.player(document));
        document.findViewById(R.id.thumbnail).performClick();
        Intent chooser = nextStartedActivity("the chooser");
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // For a served document, the chooser's inner intent views the served URL itself.
        assertEquals(url(post, 1), view.getData().toString());
        assertEquals("application/pdf", view.getType());
    }
}
