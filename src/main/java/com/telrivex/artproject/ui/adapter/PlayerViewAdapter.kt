package com.telrivex.artproject.ui.adapter

import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference

/**
 * Holds the ExoPlayers of the media pagers, one per item index. The adapters create a player
 * for an item's PlayerView with [loadVideo] and release it with [releaseRecycledPlayers] when
 * the item is recycled; screens release every player when they pause and rebuild the ones
 * whose views are still on screen when they resume. At most one player plays at a time.
 */
class PlayerViewAdapter {

    companion object {
        private const val TAG = "PlayerViewAdapter"

        /** What is needed to rebuild an item's player after [releaseAllPlayers]. */
        private class Source(
            val playerView: WeakReference<PlayerView>,
            val url: String,
            val callback: PlayerStateCallback?,
            var position: Long = 0L,
            var playWhenReady: Boolean = false
        )

        private val playersMap = HashMap<Int, ExoPlayer>()
        private val sources = HashMap<Int, Source>()

        /** Index of the item that plays (or last played), -1 for none. */
        private var currentPlayingIndex = -1

        /**
         * Creates the player of item [index]: url → MediaItem, attached to [playerView],
         * prepared, and started at once only when [autoPlay]. A player the index or the view
         * had before is released first. An empty url leaves the view without a player.
         */
        fun loadVideo(
            playerView: PlayerView,
            url: String?,
            index: Int,
            callback: PlayerStateCallback?,
            autoPlay: Boolean
        ) {
            releasePlayer(index, true)
            // A recycled view may still be registered under another index.
            for (entry in ArrayList(sources.entries)) {
                if (entry.value.playerView.get() === playerView) {
                    releasePlayer(entry.key, true)
                }
            }
            if (url.isNullOrEmpty()) {
                playerView.player = null
                return
            }
            val source = Source(WeakReference(playerView), url, callback, 0L, autoPlay)
            sources[index] = source
            createPlayer(index, source)
        }

        /**
         * Plays item [index] and pauses every other player. -1 (no item settled, e.g. during a
         * swipe) pauses them all.
         */
        fun playIndexThenPausePreviousPlayer(index: Int) {
            for ((i, player) in playersMap) {
                if (i != index && player.playWhenReady) {
                    player.playWhenReady = false
                }
            }
            currentPlayingIndex = index
            val player = playersMap[index] ?: return
            if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
            }
            player.playWhenReady = true
        }

        /** Releases the player of an item whose view was recycled; it is not rebuilt on resume. */
        fun releaseRecycledPlayers(index: Int) {
            releasePlayer(index, true)
        }

        /**
         * Releases every player (screen paused or left), remembering the position and play state
         * of each so that [resumePlayer] can rebuild those still on screen.
         */
        fun releaseAllPlayers() {
            for ((index, player) in HashMap(playersMap)) {
                val source = sources[index]
                if (source != null) {
                    source.position = player.currentPosition
                    source.playWhenReady = player.playWhenReady
                }
                releasePlayer(index, false)
            }
        }

        /**
         * Rebuilds the players released by [releaseAllPlayers] whose views are still attached
         * (the item that was playing goes on playing), and plays the current item if its player
         * was only paused.
         */
        fun resumePlayer() {
            for ((index, source) in HashMap(sources)) {
                val view = source.playerView.get()
                if (view == null) {
                    sources.remove(index)
                    continue
                }
                if (playersMap.containsKey(index) || !view.isAttachedToWindow) {
                    continue
                }
                if (view.player != null) {
                    // The view now shows a newer player of another screen: leave it alone.
                    sources.remove(index)
                    continue
                }
                createPlayer(index, source)
            }
            val current = playersMap[currentPlayingIndex]
            if (current != null && sources[currentPlayingIndex]?.playWhenReady == true) {
                current.playWhenReady = true
            }
        }

        private fun createPlayer(index: Int, source: Source) {
            val playerView = source.playerView.get() ?: return
            val player = ExoPlayer.Builder(playerView.context).build()
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> source.callback?.onVideoBuffering(player)
                        Player.STATE_READY ->
                            source.callback?.onVideoDurationRetrieved(player.duration, player)
                        Player.STATE_ENDED -> source.callback?.onFinishedPlaying(player)
                        else -> {}
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        // Only one item plays: a start on this one pauses the others.
                        for ((i, other) in playersMap) {
                            if (i != index && other.playWhenReady) {
                                other.playWhenReady = false
                            }
                        }
                        currentPlayingIndex = index
                        source.callback?.onStartedPlaying(player)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    Log.e(TAG, "player " + index + " failed on " + source.url, error)
                    source.callback?.onPlayerError(player, error)
                }
            })
            player.setMediaItem(MediaItem.fromUri(source.url))
            if (source.position > 0L) {
                player.seekTo(source.position)
            }
            player.playWhenReady = source.playWhenReady
            playerView.player = player
            player.prepare()
            playersMap[index] = player
        }

        private fun releasePlayer(index: Int, forget: Boolean) {
            val player = playersMap.remove(index)
            val source = if (forget) sources.remove(index) else sources[index]
            val view = source?.playerView?.get()
            if (player != null) {
                if (view != null && view.player === player) {
                    view.player = null
                }
                player.release()
            }
            if (forget && currentPlayingIndex == index) {
                currentPlayingIndex = -1
            }
        }
    }
}
