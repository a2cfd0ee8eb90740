/*
 * Shows media items as thumbnails and opens GalleryActivity on tap, passing the whole list and the
 * tapped index. Audio and document items show a fixed icon. Every other media type loads its media
 * URL through Glide. Video and audio rows also show a play overlay.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GalleryPhotos;
import com.telrivex.artproject.ui.activity.view.GalleryActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    private Context mContext;
    private List<GalleryPhotos> mGalleryPhotos;
    /**
     * Rebuilt on every tap. putParcelableArrayListExtra needs an ArrayList, so the items are
     * copied out of the held List.
     */
    private ArrayList<GalleryPhotos> postImagesList;
    private boolean isGallery;

    public GalleryAdapter(Context mContext, List<GalleryPhotos> mGalleryPhotos, boolean isGallery) {
        this.mContext = mContext;
        this.mGalleryPhotos = mGalleryPhotos;
        this.isGallery = isGallery;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item_gallery, parent, false);
        return new GalleryViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // Types are matched as exact strings: "audio" gets the wave icon and "document" the PDF
        // icon. Any other value, such as "image" or "video", is loaded from its media URL.
        switch (mGalleryPhotos.get(position).getMedia_type()) {
            case "audio":
                Glide.with(mContext).load(R.drawable.ic_wave).into(holder.mImgGallery);
                break;
            case "document":
                Glide.with(mContext).load(R.drawable.ic_pdf).into(holder.mImgGallery);
                break;
            default:
                Glide.with(mContext).load(mGalleryPhotos.get(position).getMedia_url()).into(holder.mImgGallery);
                break;
        }

        // The overlay marks playable items. It is set in both branches so a recycled holder never
        // keeps the overlay from an earlier row.
        if (mGalleryPhotos.get(position).getMedia_type().equals("video") || mGalleryPhotos.get(position).getMedia_type().equals("audio")) {
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }
        // The clickPosition extra is the position captured at this bind. It lines up with the
        // copied list only while the held list has not changed since the row was last bound.
        holder.itemView.setOnClickListener(v -> {
            postImagesList = new ArrayList<>();
            postImagesList.addAll(mGalleryPhotos);
            Intent intent = new Intent(mContext, GalleryActivity.class);
            intent.putParcelableArrayListExtra("imageArrayList", postImagesList);
            intent.putExtra("clickPosition", position);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mGalleryPhotos.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mImgGallery;
        ImageView ivPlay;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mImgGallery = itemView.findViewById(R.id.img_gallery);
            ivPlay = itemView.findViewById(R.id.ivPlay);
        }

        @Override
        public void onClick(View v) {
            Toast.makeText(v.getContext(), "Clicked Position = " + getAbsoluteAdapterPosition(), Toast.LENGTH_SHORT).show();
        }
    }
}
