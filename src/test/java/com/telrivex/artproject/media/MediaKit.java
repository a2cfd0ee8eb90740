package com.telrivex.artproject.media;

import static com.telrivex.artproject.ServerUsers.multipart;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.telrivex.artproject.R;
import com.telrivex.artproject.ServerUsers.User;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Media posts made over the stub server's API, and helpers to look at pages and dots. */
final class MediaKit {

    private MediaKit() {
    }

    /** A small real PNG. */
    static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Posts the named files (type from the extension, as the app's multipart fields say) and returns the post record. */
    static JsonObject mediaPost(User u, String content, String... fileNames) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", u.token).addFormDataPart("user_id", u.id)
                .addFormDataPart("content", content);
        for (String name : fileNames) {
            String field = name.endsWith(".png") ? "post_image[]" : name.endsWith(".mp4") ? "post_video[]"
                    : name.endsWith(".mp3") ? "post_audio[]" : "post_document[]";
            byte[] data = name.endsWith(".png") ? png() : ("bytes of " + name).getBytes();
            body.addFormDataPart(field, name, RequestBody.create(MediaType.get("application/octet-stream"), data));
        }
        return multipart("saveUsersPostApi", body.build()).getAsJsonObject("responseData").getAsJsonObject("post");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out at the given size and hands back the item view at the position (null if not laid out). */
    static View item(RecyclerView list, int position, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The page at the position as the window laid it out. */
    static View page(RecyclerView pages, int position) {
        idle();
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("page " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** Index of the highlighted dot (-1 if none), checking every dot has an image. */
    static int selectedDot(LinearLayout dots) {
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i);
            if (dot.getDrawable() == null) {
                throw new AssertionError("dot " + i + " has no image");
            }
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.selecteditem_dot) {
                if (selected != -1) {
                    throw new AssertionError("two dots highlighted");
                }
                selected = i;
            }
        }
        return selected;
    }

    /** The media URL the page's player was prepared with, null when the page has no player. */
    static String playerUrl(View page) {
        Player player = ((PlayerView) page.findViewById(R.id.item_video_exoplayer)).getPlayer();
        if (player == null || player.getCurrentMediaItem() == null) {
            return null;
        }
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    static Player player(View page) {
        return ((PlayerView) page.findViewById(R.id.item_video_exoplayer)).getPlayer();
    }
}
