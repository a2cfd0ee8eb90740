/*
 * Each bind hides the row's VideoView, shows its ImageView, and then picks the image and label by
 * the attachment's type string. An unknown or null type is drawn like a picture with no label.
 * Each holder sets a single click listener when it is created. That listener reads the current
 * adapter position and sends the activity a new list with the current attachments, plus that
 * index.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostAttachment;
import com.telrivex.artproject.ui.activity.view.PreviewPostPicsActivity;

import java.util.ArrayList;

/**
 * Grid of the attachments of a post that is being previewed (single_layout_post_pics). Pictures
 * and videos show their own image (Glide takes a frame of a video), audio and documents a fixed
 * icon with a label. Tapping a cell opens PreviewPostPicsActivity on the whole list at that
 * position.
 */
public class PreviewPostPicsAdapter extends RecyclerView.Adapter<PreviewPostPicsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PostAttachment> attachmentList;

    /**
     * A null list gives an empty grid. The list is kept by reference, so taps use its contents at
     * the time of the tap.
     */
    public PreviewPostPicsAdapter(Context mContext, ArrayList<PostAttachment> attachmentList) {
        this.mContext = mContext;
        this.attachmentList = attachmentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_post_pics, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PostAttachment attachment = attachmentList.get(position);
        String type = attachment.getType() == null ? "" : attachment.getType();
        Uri uri = attachment.getUri();

        // The VideoView of the row is not used for previews: a still frame is enough here.
        holder.mVideoView.setVisibility(View.GONE);
        holder.mImageView.setVisibility(View.VISIBLE);

        // A switch on a String compares with equals, so only exact types match. A null type
        // arrives as "" and lands in default, and any type that merely begins with "document" is
        // drawn by the default branch.
        switch (type) {
            case "audio":
                // Loading the bundled drawable through Glide, rather than setting it directly,
                // replaces any earlier Glide load still aimed at this recycled view.
                Glide.with(mContext).load(R.drawable.ic_wave).into(holder.mImageView);
                holder.mTxtLabel.setVisibility(View.VISIBLE);
                holder.mTxtLabel.setText("Audio");
                break;
            case "document":
                // Here a PDF is judged only by the uri text. For example, a uri ending in
                // notes.PDF lowercases to contain ".pdf"; no content type is looked up.
                if (uri != null && uri.toString().toLowerCase().contains(".pdf")) {
                    Glide.with(mContext).load(R.drawable.ic_pdf).into(holder.mImageView);
                } else {
                    Glide.with(mContext).load(R.drawable.ic_doc).into(holder.mImageView);
                }
                holder.mTxtLabel.setVisibility(View.VISIBLE);
                holder.mTxtLabel.setText("Document");
                break;
            case "video":
            case "cameraVideo":
                Glide.with(mContext).load(uri).into(holder.mImageView);
                holder.mTxtLabel.setVisibility(View.VISIBLE);
                holder.mTxtLabel.setText("Video");
                break;
            default:
                // "image" and "camera"
                Glide.with(mContext).load(uri).into(holder.mImageView);
                // The label is set or hidden in every branch, so a recycled cell never keeps the
                // label of its previous attachment.
                holder.mTxtLabel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return attachmentList == null ? 0 : attachmentList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImageView;
        private final VideoView mVideoView;
        private final TextView mTxtLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.imageView);
            mVideoView = itemView.findViewById(R.id.videoView);
            // The layout's count text view is reused here as the type label.
            mTxtLabel = itemView.findViewById(R.id.tvCount);

            itemView.setOnClickListener(view -> {
                // Read at tap time. It is NO_POSITION for a row being removed, and then nothing
                // opens.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // No FLAG_ACTIVITY_NEW_TASK, so mContext must be an Activity (the fragment's).
                Intent intent = new Intent(mContext, PreviewPostPicsActivity.class);
                // The extra is a new ArrayList holding the same attachment objects, so the
                // activity gets the list as it is at this tap.
                intent.putParcelableArrayListExtra("imageArrayList", new ArrayList<>(attachmentList));
                intent.putExtra("clickPosition", position);
                mContext.startActivity(intent);
            });
        }
    }
}
