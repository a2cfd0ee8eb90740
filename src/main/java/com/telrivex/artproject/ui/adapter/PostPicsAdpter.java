/*
 * Each bind loads one drawable id into the cell's image view, and each tap turns the whole current
 * list into PostImages so the full-screen viewer gets every picture plus the tapped index. The
 * list is held by reference and only read when a tap happens, so the viewer receives the list's
 * contents at that moment, not at bind time.
 */
package com.telrivex.artproject.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.databinding.SingleLayoutPostPicsBinding;
import com.telrivex.artproject.ui.activity.view.PostPicsActivity;

import java.util.ArrayList;

/**
 * Picture grid of a post (single_layout_post_pics) over drawable resource ids. A tap opens the
 * pictures full screen in PostPicsActivity at the tapped one.
 */
public class PostPicsAdpter extends RecyclerView.Adapter<PostPicsAdpter.ViewHolder> {

    private Context mContext;
    private ArrayList<Integer> images;

    public PostPicsAdpter(Context context, ArrayList<Integer> images) {
        this.mContext = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleLayoutPostPicsBinding binding = SingleLayoutPostPicsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both views are hidden on every bind: this grid never shows the count label or a video,
        // only the picture.
        holder.binding.tvCount.setVisibility(View.GONE);
        holder.binding.videoView.setVisibility(View.GONE);
        Glide.with(mContext).load(images.get(position)).into(holder.binding.imageView);

        holder.binding.imageView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so a row moved since
            // binding still opens the right picture. NO_POSITION, as for a row being removed,
            // opens nothing.
            int clickPosition = holder.getBindingAdapterPosition();
            if (clickPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The viewer takes PostImages: each drawable goes as an image with its resource uri.
            ArrayList<PostImages> postImages = new ArrayList<>();
            for (Integer image : images) {
                String url = "android.resource://" + mContext.getPackageName() + "/" + image;
                // The id text, the resource uri and the type "image" are passed, and the fourth
                // argument is left null.
                postImages.add(new PostImages(String.valueOf(image), url, "image", null));
            }
            Intent intent = new Intent(mContext, PostPicsActivity.class);
            intent.putParcelableArrayListExtra("imageArrayList", postImages);
            intent.putExtra("clickPosition", clickPosition);
            // A context that is not an Activity, such as the application context, can only start
            // an activity with FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the viewer in the
            // current task.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return images == null ? 0 : images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final SingleLayoutPostPicsBinding binding;

        public ViewHolder(@NonNull SingleLayoutPostPicsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
