/*
 * Shows a list of GalleryPhotos as full-height pages and picks each page's look from its media
 * type. Video and audio get a player loaded through PlayerViewAdapter under the item's position,
 * documents a pdf or doc icon, and anything else has its url loaded by Glide. Each holder
 * remembers the index its player was registered under, so switching type, an empty url or
 * recycling releases that player, while detaching only pauses it. The holder also receives player
 * state callbacks to show and hide a progress bar, and routes taps to an optional listener.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.databinding.GalleryPagerItemBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages of a user's gallery / documents (one GalleryPhotos per page, gallery_pager_item): images
 * through Glide, videos and audio in the page's PlayerView with a player from PlayerViewAdapter
 * and a mute toggle, documents as an icon that opens the file. Meant for a horizontal
 * RecyclerView with a PagerSnapHelper.
 */
public class VideoPlayerAdapter extends RecyclerView.Adapter<VideoPlayerAdapter.VideoPlayerViewHolder> {

    /**
     * Used for Glide, artwork drawables and opening documents.
     */
    private Context mContext;
    /**
     * The caller's list is held as is and read again on every bind and every tap.
     */
    private ArrayList<GalleryPhotos> modelList;
    /**
     * Optional; while it is null, a tap only opens documents.
     */
    private OnItemClickListener mItemClickListener;

    public VideoPlayerAdapter(Context context, ArrayList<GalleryPhotos> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, GalleryPhotos model);
    }

    @NonNull
    @Override
    public VideoPlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryPagerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.gallery_pager_item, parent, false);
        // One item fills one page of the horizontal list.
        CustomVideoPlayerAdapter.fitToPage(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                CustomVideoPlayerAdapter.pageHeight(parent));
        return new VideoPlayerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoPlayerViewHolder holder, int position) {
        holder.bind(modelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages.
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoPlayerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A page swiped away stops sounding even while its view waits in the cache.
        Player player = holder.binding.itemVideoExoplayer.getPlayer();
        if (player != null) {
            // The player is only paused and keeps its position; it is released later in
            // onViewRecycled.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VideoPlayerViewHolder holder) {
        super.onViewRecycled(holder);
        // NO_POSITION means no player is registered, and resetting it afterwards keeps the same
        // index from being released twice.
        if (holder.playerIndex != RecyclerView.NO_POSITION) {
            PlayerViewAdapter.Companion.releaseRecycledPlayers(holder.playerIndex);
            holder.playerIndex = RecyclerView.NO_POSITION;
        }
    }

    /**
     * Implements PlayerStateCallback so PlayerViewAdapter can report loading, playing and errors
     * back to this page's progress bar and subtitle.
     */
    public class VideoPlayerViewHolder extends RecyclerView.ViewHolder implements PlayerStateCallback {

        final GalleryPagerItemBinding binding;
        /**
         * Index the page's player is registered under in PlayerViewAdapter, NO_POSITION if none.
         */
        int playerIndex = RecyclerView.NO_POSITION;

        VideoPlayerViewHolder(GalleryPagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(GalleryPhotos model, int position) {
            binding.setDataModel(model);
            binding.setIndex(position);
            binding.setCallback(this);
            // Applies the bound variables now, before the visibilities below are set by hand,
            // rather than at a later frame after them.
            binding.executePendingBindings();

            String url = model.getMedia_url();
            // A null type becomes "" because a switch on a null String throws
            // NullPointerException; "" then falls to the image case.
            String type = model.getMedia_type() == null ? "" : model.getMedia_type();

            // Clears everything a recycled holder may still show from its previous item.
            binding.progressBar.setVisibility(View.GONE);
            binding.wvPdf.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.subTitle.setVisibility(View.GONE);
            binding.itemVideoExoplayer.setDefaultArtwork(null);
            binding.volumeControl.setVisibility(View.GONE);

            switch (type) {
                case "video":
                case "audio":
                    binding.thumbnail.setVisibility(View.GONE);
                    binding.itemVideoExoplayer.setVisibility(View.VISIBLE);
                    binding.volumeControl.setVisibility(View.VISIBLE);
                    // Each bind starts with the unmuted icon.
                    binding.volumeControl.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                    if (type.equals("audio")) {
                        binding.itemVideoExoplayer.setDefaultArtwork(ContextCompat.getDrawable(mContext, R.drawable.ic_wave));
                        showTitle(url);
                    }
                    // With no url there is nothing to load, and any player left from an earlier
                    // bind is released.
                    if (url == null || url.isEmpty()) {
                        releasePlayer();
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Recorded before loading so that onViewRecycled or a later bind can
                        // release the player under this index.
                        playerIndex = position;
                        PlayerViewAdapter.Companion.loadVideo(binding.itemVideoExoplayer, url, position, this, false);
                    }
                    break;
                case "document":
                    releasePlayer();
                    binding.itemVideoExoplayer.setVisibility(View.GONE);
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    // Only the file name is checked for ".pdf" anywhere in it: "report.pdf" gets
                    // the pdf icon, "notes.docx" or a null url gets the doc icon.
                    if (url != null && new File(url).getName().contains(".pdf")) {
                        Glide.with(mContext).load(R.drawable.ic_pdf).into(binding.thumbnail);
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_doc).into(binding.thumbnail);
                    }
                    showTitle(url);
                    break;
                // Every other type, including "image" and the "" from a null type, loads the url
                // as a picture.
                default:
                    releasePlayer();
                    binding.itemVideoExoplayer.setVisibility(View.GONE);
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(url).into(binding.thumbnail);
                    break;
            }

            // The item is looked up at tap time from modelList. A document is opened first and the
            // listener is still told of the tap.
            View.OnClickListener clickListener = v -> {
                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                GalleryPhotos item = modelList.get(adapterPosition);
                if ("document".equals(item.getMedia_type())) {
                    CustomVideoPlayerAdapter.openDocument(mContext, item.getMedia_url());
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, adapterPosition, item);
                }
            };
            // The same listener sits on the page and on the thumbnail, so a tap does the same
            // thing whichever view receives it.
            itemView.setOnClickListener(clickListener);
            binding.thumbnail.setOnClickListener(clickListener);
            binding.volumeControl.setOnClickListener(v -> toggleVolume());
        }

        /**
         * Mutes or unmutes the page's player; the icon shows the new state.
         */
        private void toggleVolume() {
            // Null while no player has been loaded, for example on image or document pages; then
            // the tap does nothing.
            Player player = binding.itemVideoExoplayer.getPlayer();
            if (player == null) {
                return;
            }
            // Any volume above 0 counts as unmuted: 0.4 goes to 0. Unmuting always sets full
            // volume 1, not the earlier level.
            if (player.getVolume() > 0f) {
                player.setVolume(0f);
                binding.volumeControl.setImageResource(android.R.drawable.ic_lock_silent_mode);
            } else {
                player.setVolume(1f);
                binding.volumeControl.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            }
        }

        private void showTitle(String url) {
            if (url != null && !url.isEmpty()) {
                // Shows the last path segment, for example "/media/song.mp3" gives "song.mp3". A
                // null or empty url leaves the title hidden, as bind set it.
                binding.title.setText(new File(url).getName());
                binding.title.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Releases the player registered for this page and detaches the view, so the page no
         * longer shows or drives an earlier item's player.
         */
        private void releasePlayer() {
            if (playerIndex != RecyclerView.NO_POSITION) {
                PlayerViewAdapter.Companion.releaseRecycledPlayers(playerIndex);
                playerIndex = RecyclerView.NO_POSITION;
            }
            binding.itemVideoExoplayer.setPlayer(null);
        }

        @Override
        public void onVideoDurationRetrieved(long duration, Player player) {
            // The spinner shows only while buffering; once the duration is known, playback starts
            // or ends, or an error occurs, it is hidden.
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onVideoBuffering(Player player) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStartedPlaying(Player player) {
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFinishedPlaying(Player player) {
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPlayerError(Player player, PlaybackException error) {
            binding.progressBar.setVisibility(View.GONE);
            // Shown in subTitle, which the next bind hides again.
            binding.subTitle.setText("This media cannot be played");
            binding.subTitle.setVisibility(View.VISIBLE);
        }
    }
}
