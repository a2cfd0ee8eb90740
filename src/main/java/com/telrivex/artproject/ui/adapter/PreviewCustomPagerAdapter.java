package com.telrivex.artproject.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.databinding.PreviewPagerItemBinding;

import java.util.ArrayList;

/**
 * ViewPager pages of the attachments picked for a new post (preview_pager_item): pictures in the
 * page's image view, videos and audio in its CustomVideoPlayer, documents as an icon that opens
 * the file. Only the page on screen may play; the host is told about every player stopped.
 */
public class PreviewCustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<PostAttachment> attachments;
    private ItemClickListener itemClickListener;
    /**
     * Players of the pages that currently exist, by position.
     */
    private final SparseArray<CustomVideoPlayer> videoPlayers = new SparseArray<>();
    private int currentPosition = -1;

    public interface ItemClickListener {
        /**
         * videoPlayer was stopped: allPlayerHide is true when every player of the pager was
         * stopped at once (stopPlayer()), false when only that page's player was (page removed).
         */
        void stopPlayer(CustomVideoPlayer videoPlayer, boolean allPlayerHide);
    }

    public PreviewCustomPagerAdapter(Context context, ArrayList<PostAttachment> attachments, ItemClickListener itemClickListener) {
        this.mContext = context;
        this.attachments = attachments;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return attachments == null ? 0 : attachments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PreviewPagerItemBinding binding = PreviewPagerItemBinding.inflate(LayoutInflater.from(mContext), container, false);
        PostAttachment attachment = attachments.get(position);
        String type = attachment.getType() == null ? "" : attachment.getType();
        Uri uri = attachment.getUri();

        if (type.equals("video") || type.equals("cameraVideo") || type.equals("audio")) {
            binding.imageView.setVisibility(View.GONE);
            binding.vwVideo.setVisibility(View.VISIBLE);
            binding.vwVideo.setVideoUri(uri);
            videoPlayers.put(position, binding.vwVideo);
        } else if (type.startsWith("document")) {
            binding.vwVideo.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            boolean isPdf = uri != null && ("application/pdf".equals(getMimeType(uri)) || uri.toString().toLowerCase().contains(".pdf"));
            binding.imageView.setImageResource(isPdf ? R.drawable.ic_pdf : R.drawable.ic_doc);
            binding.imageView.setOnClickListener(v -> openDocument(uri));
        } else {
            binding.vwVideo.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(uri).into(binding.imageView);
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        CustomVideoPlayer videoPlayer = videoPlayers.get(position);
        if (videoPlayer != null) {
            videoPlayers.remove(position);
            videoPlayer.release();
            if (itemClickListener != null) {
                itemClickListener.stopPlayer(videoPlayer, false);
            }
        }
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            currentPosition = position;
            // A page swiped away stops playing.
            for (int i = 0; i < videoPlayers.size(); i++) {
                if (videoPlayers.keyAt(i) != position) {
                    videoPlayers.valueAt(i).pause();
                }
            }
        }
    }

    /**
     * Stops every player of the pager (e.g. a picture page is shown).
     */
    public void stopPlayer() {
        for (int i = 0; i < videoPlayers.size(); i++) {
            CustomVideoPlayer videoPlayer = videoPlayers.valueAt(i);
            videoPlayer.pause();
            if (itemClickListener != null) {
                itemClickListener.stopPlayer(videoPlayer, true);
            }
        }
    }

    /**
     * Plays the page on screen when it is a video or audio page.
     */
    public void playPlayer() {
        CustomVideoPlayer videoPlayer = videoPlayers.get(currentPosition);
        if (videoPlayer != null) {
            videoPlayer.play();
        }
    }

    private String getMimeType(Uri uri) {
        try {
            return mContext.getContentResolver().getType(uri);
        } catch (Exception e) {
            return null;
        }
    }

    private void openDocument(Uri uri) {
        if (uri == null) {
            return;
        }
        String mimeType = getMimeType(uri);
        if (mimeType == null) {
            mimeType = uri.toString().toLowerCase().contains(".pdf") ? "application/pdf" : "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Open File");
        if (!(mContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            // No app available to open the document
        }
    }
}
