/*
 * Binds each PostImages to one full-page item. Video and audio register a paused player for the
 * item's PlayerView with PlayerViewAdapter, under the item's position, and keep that index in the
 * holder. Other types release any such player and show a Glide image or a document icon. The
 * holder is also the PlayerStateCallback that drives the progress bar and the error subtitle.
 * Players are paused when an item leaves the window and released when the holder is recycled or
 * rebound to another type. openDocument is shared with the gallery pager.
 */
package com.telrivex.artproject.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.databinding.CustomPagerItemBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages of a post's media (one PostImages per page, custom_pager_item): images through Glide,
 * videos and audio in the page's PlayerView with a player from PlayerViewAdapter, documents as
 * an icon that opens the file. Meant for a horizontal RecyclerView with a PagerSnapHelper.
 */
public class CustomVideoPlayerAdapter extends RecyclerView.Adapter<CustomVideoPlayerAdapter.VideoPlayerViewHolder> {

    private Context mContext;
    private ArrayList<PostImages> modelList;
    private OnItemClickListener mItemClickListener;

    public CustomVideoPlayerAdapter(Context context, ArrayList<PostImages> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Clicks read this field when they happen, so setting or replacing it after binding still
     * takes effect.
     */
    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PostImages model);
    }

    @NonNull
    @Override
    public VideoPlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, so the root gets params generated by the RecyclerView, which
        // fitToPage then resizes.
        CustomPagerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.custom_pager_item, parent, false);
        // One item fills one page of the horizontal list.
        fitToPage(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, pageHeight(parent));
        return new VideoPlayerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoPlayerViewHolder holder, int position) {
        // The adapter position doubles as the player's key in PlayerViewAdapter.
        holder.bind(modelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoPlayerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A page swiped away stops sounding even while its view waits in the cache.
        Player player = holder.binding.itemVideoExoplayer.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VideoPlayerViewHolder holder) {
        super.onViewRecycled(holder);
        // The holder will be rebound to another position, so its old player is freed now.
        // Resetting the index keeps a later releasePlayer from freeing a player another holder has
        // since registered under the same number.
        if (holder.playerIndex != RecyclerView.NO_POSITION) {
            PlayerViewAdapter.Companion.releaseRecycledPlayers(holder.playerIndex);
            holder.playerIndex = RecyclerView.NO_POSITION;
        }
    }

    /**
     * Height of one page: the list's height when it has one (fixed or given by its parent), else
     * (wrap_content list) a square as wide as the screen.
     */
    static int pageHeight(ViewGroup parent) {
        // Examples: a height of 600 gives 600; WRAP_CONTENT on a screen 1080 wide gives 1080;
        // MATCH_PARENT gives the list's laid-out height, or MATCH_PARENT (-1) itself if it has not
        // been laid out yet.
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        if (params != null && params.height > 0) {
            return params.height;
        }
        if (params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return parent.getResources().getDisplayMetrics().widthPixels;
        }
        return parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Gives a page's root the size of one page.
     */
    static void fitToPage(View view, int width, int height) {
        // Existing params are changed in place so their concrete type and margins survive; plain
        // params are made only when the view has none.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Opens a document's URL through a chooser; nothing happens when no app can open it.
     */
    static void openDocument(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The whole URL is lowercased, so "files/Report.PDF" is typed as PDF. Any other URL gets
        // no MIME type, and matching goes by the URI alone.
        if (url.toLowerCase().contains(".pdf")) {
            intent.setDataAndType(Uri.parse(url), "application/pdf");
        } else {
            intent.setData(Uri.parse(url));
        }
        // Lets the receiving app read the file when the URL is a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Open File");
        // Starting an activity from a non-Activity context such as the application context needs a
        // new task, or startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The failure is swallowed, so the tap simply does nothing.
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app can open the document
        }
    }

    public class VideoPlayerViewHolder extends RecyclerView.ViewHolder implements PlayerStateCallback {

        /**
         * Kept so that onViewDetachedFromWindow, onViewRecycled and the callbacks can reach the
         * item's views.
         */
        final CustomPagerItemBinding binding;
        /**
         * Index the page's player is registered under in PlayerViewAdapter, NO_POSITION if none.
         */
        int playerIndex = RecyclerView.NO_POSITION;

        VideoPlayerViewHolder(CustomPagerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PostImages model, int position) {
            binding.setDataModel(model);
            binding.setIndex(position);
            binding.setCallback(this);
            // Applies the layout's binding expressions at once, so the visibilities set below are
            // not overwritten by a binding pass on the next frame.
            binding.executePendingBindings();

            String url = model.getMedia_url();
            String type = model.getMedia_type() == null ? "" : model.getMedia_type();

            // Holders are reused, so everything one item type may have shown is reset first, such
            // as a previous item's spinner, title or error subtitle.
            binding.progressBar.setVisibility(View.GONE);
            binding.wvPdf.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.subTitle.setVisibility(View.GONE);
            // Cleared on each bind, so only audio items show the wave artwork.
            binding.itemVideoExoplayer.setDefaultArtwork(null);

            switch (type) {
                case "video":
                case "audio":
                    binding.thumbnail.setVisibility(View.GONE);
                    binding.itemVideoExoplayer.setVisibility(View.VISIBLE);
                    if (type.equals("audio")) {
                        binding.itemVideoExoplayer.setDefaultArtwork(ContextCompat.getDrawable(mContext, R.drawable.ic_wave));
                        showTitle(url);
                    }
                    // With no URL, any player left from the holder's previous item is dropped and
                    // none is made.
                    if (url == null || url.isEmpty()) {
                        releasePlayer();
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Before creating the new player, loadVideo also releases any player
                        // registered under this index or for this view. Rebinding a recycled
                        // holder from position 3 to 7 therefore frees player 3.
                        playerIndex = position;
                        PlayerViewAdapter.Companion.loadVideo(binding.itemVideoExoplayer, url, position, this, false);
                    }
                    break;
                case "document":
                    // Images and documents need no player, so one left from the holder's previous
                    // item is released.
                    releasePlayer();
                    binding.itemVideoExoplayer.setVisibility(View.GONE);
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    // The same case-sensitive file-name check as the gallery pager.
                    if (url != null && new File(url).getName().contains(".pdf")) {
                        Glide.with(mContext).load(R.drawable.ic_pdf).into(binding.thumbnail);
                    } else {
                        Glide.with(mContext).load(R.drawable.ic_doc).into(binding.thumbnail);
                    }
                    showTitle(url);
                    break;
                default:
                    releasePlayer();
                    binding.itemVideoExoplayer.setVisibility(View.GONE);
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(url).into(binding.thumbnail);
                    break;
            }

            // Rebuilt on each bind. The item is looked up by the position at tap time, so a list
            // shifted after binding still yields the tapped item. Documents open the file and also
            // notify the listener.
            View.OnClickListener clickListener = v -> {
                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                PostImages item = modelList.get(adapterPosition);
                if ("document".equals(item.getMedia_type())) {
                    openDocument(mContext, item.getMedia_url());
                }
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, adapterPosition, item);
                }
            };
            itemView.setOnClickListener(clickListener);
            binding.thumbnail.setOnClickListener(clickListener);
        }

        private void showTitle(String url) {
            if (url != null && !url.isEmpty()) {
                binding.title.setText(new File(url).getName());
                binding.title.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The view's player is cleared even when no index was registered, so a recycled view never
         * shows a stale player.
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
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onVideoBuffering(Player player) {
            // Shows the spinner again whenever playback stalls, for example after a seek.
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
            // The message stays until the next bind of this holder hides the subtitle.
            binding.subTitle.setText("This media cannot be played");
            binding.subTitle.setVisibility(View.VISIBLE);
        }
    }
}
