/*
 * Each bind hides every optional view of the row, then takes one of three branches by attachment
 * type. Playable rows record a player index and load through
 * PlayerViewAdapter.Companion.loadVideo; other rows release any player their holder held. The
 * holder's playerIndex ties it to its player: it is set when loading and cleared by releasePlayer
 * or onViewRecycled, both of which pass it to releaseRecycledPlayers. Detaching a row only turns
 * off play-when-ready, while recycling releases the player. The holder is also the
 * PlayerStateCallback, showing the progress bar and the error text as playback events arrive.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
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
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.databinding.PreviewItemBinding;

import java.util.ArrayList;

/**
 * Pages of the attachments picked for a new post (one PostAttachment per page, preview_item):
 * pictures through Glide, videos and audio in the page's PlayerView with a player from
 * PlayerViewAdapter and a mute toggle, documents as a PDF/document icon. A tap on a page goes to
 * the listener (which opens documents). Meant for a horizontal RecyclerView with a PagerSnapHelper.
 */
public class PreviewCustomVideoPlayerAdapter extends RecyclerView.Adapter<PreviewCustomVideoPlayerAdapter.PreviewViewHolder> {

    private Context mContext;
    private ArrayList<PostAttachment> modelList;
    /**
     * Stays null until SetOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;

    public PreviewCustomVideoPlayerAdapter(Context context, ArrayList<PostAttachment> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * This can be called at any time. Row click listeners read the field when a tap happens, so
     * rows already bound use the new listener.
     */
    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PostAttachment model);
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil because bind sets the dataModel, index and callback
        // variables on this binding.
        PreviewItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.preview_item, parent, false);
        // One item fills one page of the horizontal list.
        CustomVideoPlayerAdapter.fitToPage(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                CustomVideoPlayerAdapter.pageHeight(parent));
        return new PreviewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        // This bind-time position also becomes the player index handed to loadVideo.
        holder.bind(modelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return modelList == null ? 0 : modelList.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull PreviewViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Playback is only paused here. The player stays on the view, and the holder keeps its
        // index until onViewRecycled.
        Player player = holder.binding.itemVideoExoplayer.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull PreviewViewHolder holder) {
        super.onViewRecycled(holder);
        // Frees the player registered under the index from the last load. Clearing the index
        // afterwards means a later releasePlayer in bind does not release it a second time.
        if (holder.playerIndex != RecyclerView.NO_POSITION) {
            PlayerViewAdapter.Companion.releaseRecycledPlayers(holder.playerIndex);
            holder.playerIndex = RecyclerView.NO_POSITION;
        }
    }

    /**
     * Attachment types: image and camera are pictures, video and cameraVideo videos, then audio
     * and document (a type starting with "document").
     */
    private static boolean isPlayable(String type) {
        // The match is exact and case-sensitive. Any other type, including "" for a null type,
        // goes on to the document check or the picture branch.
        return type.equals("video") || type.equals("cameraVideo") || type.equals("audio");
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder implements PlayerStateCallback {

        final PreviewItemBinding binding;
        /**
         * NO_POSITION means this holder has no player; any other value is the index
         * PlayerViewAdapter loaded one under.
         */
        int playerIndex = RecyclerView.NO_POSITION;

        PreviewViewHolder(PreviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PostAttachment model, int position) {
            binding.setDataModel(model);
            binding.setIndex(position);
            binding.setCallback(this);
            // Applies the data variables now instead of on the next frame, so the layout's bound
            // values are in place before the views below are shown or hidden.
            binding.executePendingBindings();

            Uri uri = model.getUri();
            // A null uri becomes "", which makes a playable row release its player instead of
            // loading one.
            String url = uri == null ? "" : uri.toString();
            String type = model.getType() == null ? "" : model.getType();

            // A recycled holder may still show views from a row of another type. So every optional
            // view is hidden first, and each branch turns on only its own.
            binding.progressBar.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
            binding.subTitle.setVisibility(View.GONE);
            binding.ivPdf.setVisibility(View.GONE);
            binding.volumeControl.setVisibility(View.GONE);
            // Cleared so a video row does not keep the wave artwork of an audio row its holder
            // last showed.
            binding.itemVideoExoplayer.setDefaultArtwork(null);

            if (isPlayable(type)) {
                binding.thumbnail.setVisibility(View.GONE);
                binding.itemVideoExoplayer.setVisibility(View.VISIBLE);
                binding.volumeControl.setVisibility(View.VISIBLE);
                binding.volumeControl.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
                if (type.equals("audio")) {
                    binding.itemVideoExoplayer.setDefaultArtwork(ContextCompat.getDrawable(mContext, R.drawable.ic_wave));
                    showTitle(uri);
                }
                if (url.isEmpty()) {
                    releasePlayer();
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // The index is recorded before loading so the player can be released later.
                    // The holder passes itself as the callback that updates the progress bar.
                    playerIndex = position;
                    PlayerViewAdapter.Companion.loadVideo(binding.itemVideoExoplayer, url, position, this, false);
                }
            } else if (type.startsWith("document")) {
                // The player is released before the views are hidden, so a holder reused from a
                // video row lets go of that player.
                releasePlayer();
                binding.itemVideoExoplayer.setVisibility(View.GONE);
                binding.thumbnail.setVisibility(View.GONE);
                binding.ivPdf.setVisibility(View.VISIBLE);
                // For example, a content uri with type application/pdf, or any uri whose text
                // contains ".pdf", gets the PDF icon; anything else gets the document icon.
                binding.ivPdf.setImageResource(isPdf(uri) ? R.drawable.ic_pdf : R.drawable.ic_doc);
                showTitle(uri);
            } else {
                releasePlayer();
                binding.itemVideoExoplayer.setVisibility(View.GONE);
                binding.thumbnail.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(uri).into(binding.thumbnail);
            }

            // The model is looked up by the adapter position at tap time, not the bind position,
            // so the listener follows rows moved since binding.
            View.OnClickListener clickListener = v -> {
                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, modelList.get(adapterPosition));
                }
            };
            itemView.setOnClickListener(clickListener);
            binding.thumbnail.setOnClickListener(clickListener);
            binding.ivPdf.setOnClickListener(clickListener);
            // The volume control has its own listener, so a tap on it toggles sound instead of
            // being reported to mItemClickListener.
            binding.volumeControl.setOnClickListener(v -> toggleVolume());
        }

        private boolean isPdf(Uri uri) {
            if (uri == null) {
                return false;
            }
            String mimeType = null;
            try {
                mimeType = mContext.getContentResolver().getType(uri);
            } catch (Exception e) {
                // Not a content uri: judge by the name
            }
            // The name check also runs when the type lookup returned something else or nothing.
            // For example, a uri ending in Report.PDF lowercases to contain ".pdf" and counts as
            // PDF.
            return "application/pdf".equals(mimeType) || uri.toString().toLowerCase().contains(".pdf");
        }

        private void showTitle(Uri uri) {
            // The title is shown only when the uri has a last path segment; otherwise it stays
            // hidden from the reset in bind.
            if (uri != null && uri.getLastPathSegment() != null) {
                binding.title.setText(uri.getLastPathSegment());
                binding.title.setVisibility(View.VISIBLE);
            }
        }

        private void releasePlayer() {
            if (playerIndex != RecyclerView.NO_POSITION) {
                PlayerViewAdapter.Companion.releaseRecycledPlayers(playerIndex);
                playerIndex = RecyclerView.NO_POSITION;
            }
            // The view's player is cleared even when no index was held, so a non-playable row
            // never keeps a player from its last use.
            binding.itemVideoExoplayer.setPlayer(null);
        }

        private void toggleVolume() {
            Player player = binding.itemVideoExoplayer.getPlayer();
            if (player == null) {
                return;
            }
            // Any volume above zero counts as on. For example, 0.5 mutes to 0, and 0 goes back to
            // 1 (full), not to the earlier level.
            if (player.getVolume() > 0f) {
                player.setVolume(0f);
                binding.volumeControl.setImageResource(android.R.drawable.ic_lock_silent_mode);
            } else {
                player.setVolume(1f);
                binding.volumeControl.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            }
        }

        @Override
        public void onVideoDurationRetrieved(long duration, Player player) {
            // Once the duration is known the spinner goes away. onVideoBuffering brings it back
            // while more data loads.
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
            // The message stays visible until the next bind hides subTitle again.
            binding.subTitle.setText("This media cannot be played");
            binding.subTitle.setVisibility(View.VISIBLE);
        }
    }
}
