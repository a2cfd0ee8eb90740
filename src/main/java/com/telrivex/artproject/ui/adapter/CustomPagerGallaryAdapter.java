/*
 * Builds one ViewPager page per gallery entry, choosing by media type between the page's image
 * view (pictures and document icons) and its CustomVideoPlayer (video and audio). Each player is
 * stored under its page position when the page is built. destroyItem looks it up there to release
 * it, and setPrimaryItem pauses every stored player except the settled page's. The list passed in
 * is only read, never changed.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.databinding.PagerItemBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * ViewPager pages of a user's gallery (pager_item): pictures in the page's image view, videos and
 * audio in its CustomVideoPlayer, documents as an icon that opens the file. A page swiped away
 * stops playing.
 */
public class CustomPagerGallaryAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<GalleryPhotos> galleryPhotos;
    /**
     * Holds only the pages the pager currently keeps alive: an entry is added in instantiateItem
     * for video or audio and removed in destroyItem.
     */
    private final SparseArray<CustomVideoPlayer> videoPlayers = new SparseArray<>();
    /**
     * Starts at -1, which no page position matches, so the first setPrimaryItem call always runs
     * the pause loop.
     */
    private int currentPosition = -1;

    public CustomPagerGallaryAdapter(Context context, ArrayList<GalleryPhotos> galleryPhotos) {
        this.mContext = context;
        this.galleryPhotos = galleryPhotos;
    }

    @Override
    public int getCount() {
        return galleryPhotos == null ? 0 : galleryPhotos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view itself as the page key, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerItemBinding binding = PagerItemBinding.inflate(LayoutInflater.from(mContext), container, false);
        GalleryPhotos photo = galleryPhotos.get(position);
        // A null type becomes "", which falls to the default branch and is shown as a picture.
        String type = photo.getMedia_type() == null ? "" : photo.getMedia_type();
        String url = photo.getMedia_url();

        switch (type) {
            case "video":
            case "audio":
                binding.imageView.setVisibility(View.GONE);
                binding.vwVideo.setVisibility(View.VISIBLE);
                // A null or empty URL gives the player a null Uri, so it builds no player and the
                // page stays blank.
                binding.vwVideo.setVideoUri(url == null || url.isEmpty() ? null : Uri.parse(url));
                videoPlayers.put(position, binding.vwVideo);
                break;
            case "document":
                binding.vwVideo.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
                // Only the file name is checked, and case matters: "report.PDF" gets the generic
                // document icon, although openDocument lowercases and still sends it as a PDF.
                if (url != null && new File(url).getName().contains(".pdf")) {
                    Glide.with(mContext).load(R.drawable.ic_pdf).into(binding.imageView);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_doc).into(binding.imageView);
                }
                binding.imageView.setOnClickListener(v -> CustomVideoPlayerAdapter.openDocument(mContext, url));
                break;
            default:
                binding.vwVideo.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(url).into(binding.imageView);
                break;
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The player is released before its view is removed, so its decoder is freed even if the
        // view is kept elsewhere.
        CustomVideoPlayer videoPlayer = videoPlayers.get(position);
        if (videoPlayer != null) {
            videoPlayers.remove(position);
            videoPlayer.release();
        }
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this on every layout pass; the check runs the loop only when the settled
        // page changes. Nothing is started here, so the new page waits for the user.
        if (position != currentPosition) {
            currentPosition = position;
            for (int i = 0; i < videoPlayers.size(); i++) {
                if (videoPlayers.keyAt(i) != position) {
                    videoPlayers.valueAt(i).pause();
                }
            }
        }
    }

}
