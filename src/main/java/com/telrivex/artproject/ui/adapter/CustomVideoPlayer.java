package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A video view for the ViewPager pages (pager_item / preview_pager_item): an ExoPlayer PlayerView
 * filling this frame, with its own player. The player is prepared (paused, controls shown) while
 * the view is in a window and has a video, keeps its position across release, and is released
 * when the view leaves the window.
 */
public class CustomVideoPlayer extends FrameLayout {

    private PlayerView playerView;
    private ExoPlayer player;
    private Uri videoUri;
    private long playbackPosition;

    public CustomVideoPlayer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CustomVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        playerView = new PlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the video to show; a player already showing another video is released.
     */
    public void setVideoUri(@Nullable Uri uri) {
        if (uri == null ? videoUri == null : uri.equals(videoUri)) {
            return;
        }
        release();
        videoUri = uri;
        playbackPosition = 0L;
        if (isAttachedToWindow()) {
            preparePlayer();
        }
    }

    public void play() {
        preparePlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void release() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    private void preparePlayer() {
        if (videoUri == null || player != null) {
            return;
        }
        player = new ExoPlayer.Builder(getContext()).build();
        player.setMediaItem(MediaItem.fromUri(videoUri));
        player.seekTo(playbackPosition);
        player.setPlayWhenReady(false);
        playerView.setPlayer(player);
        player.prepare();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        preparePlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
