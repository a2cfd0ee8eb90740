package com.telrivex.artproject.ui.adapter;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * State changes of one media item's player, reported by PlayerViewAdapter to the item that owns
 * the player (the `callback` variable of the pager item bindings).
 */
public interface PlayerStateCallback {

    /**
     * The media is prepared and its length is known (C.TIME_UNSET when the stream has none).
     */
    void onVideoDurationRetrieved(long duration, Player player);

    void onVideoBuffering(Player player);

    void onStartedPlaying(Player player);

    void onFinishedPlaying(Player player);

    void onPlayerError(Player player, PlaybackException error);
}
