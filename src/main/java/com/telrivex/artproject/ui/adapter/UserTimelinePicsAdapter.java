/*
 * Shows a post's media as at most four tiles. When the post has more items than tiles, the last
 * tile is dimmed and shows a "+N" count. getItemCount caps the number of tiles. onBindViewHolder
 * picks what each tile shows from its media type and sets a click that opens PostPicsActivity with
 * the whole list and the tapped position. The context must be an Activity, because the bind casts
 * it. Any exception during a bind is caught, logged, and leaves that tile as it was.
 */
package com.telrivex.artproject.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostImages;
import com.telrivex.artproject.ui.activity.view.PostPicsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserTimelinePicsAdapter extends RecyclerView.Adapter<UserTimelinePicsAdapter.ViewHolder> {

    private List<PostImages> imagesList;
    private Context context;
    private ArrayList<PostImages> postImagesList;

    public UserTimelinePicsAdapter(Context context, List<PostImages> postImages) {
        this.context = context;
        this.imagesList = postImages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeline_images, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int screenWidth = metrics.widthPixels;
            int screenHeight = 0;

            try {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenHeight = metrics.heightPixels;
                }
            } catch (Exception e) {
                screenWidth = metrics.widthPixels;
                e.printStackTrace();
            }

            // Video and audio tiles show a play icon, and all other types hide it.
            if (imagesList.get(position).getMedia_type().equals("video") || imagesList.get(position).getMedia_type().equals("audio")) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
            // The overlay and dimming are reset on every bind because holders are recycled.
            // Without the reset, a reused holder would keep the "+N" on the wrong tile.
            holder.tvCountItem.setVisibility(View.INVISIBLE);
            holder.image.setAlpha(1f);

            // With three items only two tiles are shown, so the second tile (position 1) reads
            // "+1", which is 3 minus 2.
            if (imagesList.size() == 3 && position == 1) {
                holder.tvCountItem.setVisibility(View.VISIBLE);
                holder.tvCountItem.requestFocus();
                holder.image.setAlpha(0.5f);
                holder.tvCountItem.setText("+" + (imagesList.size() - 2));

            } else if (imagesList.size() > 4 && position == 3) {
                // With more than four items the fourth tile takes the rest; for example, 7 items
                // show "+3". Exactly four items show no overlay.
                holder.tvCountItem.setVisibility(View.VISIBLE);
                holder.tvCountItem.requestFocus();
                holder.image.setAlpha(0.5f);
                holder.tvCountItem.setText("+" + (imagesList.size() - 4));
            }

            // The default branch runs only when no case matches, even though it is written first.
            // Types other than audio and document load their media URL into the tile.
            switch (imagesList.get(position).getMedia_type()) {
                default:
                    Glide.with(context).load(imagesList.get(position).getMedia_url()).into(holder.image);
                    break;
                case "audio":
                    Glide.with(context).load(R.drawable.ic_wave).into(holder.image);
                    break;
                case "document":
                    // Only the file-name part of the URL is checked. A name such as "report.pdf"
                    // gets the PDF icon, and any name without ".pdf" gets the document icon.
                    if (new File(imagesList.get(position).getMedia_url()).getName().contains(".pdf")) {
                        Glide.with(context).load(R.drawable.ic_pdf).into(holder.image);
                    } else {
                        Glide.with(context).load(R.drawable.ic_doc).into(holder.image);
                    }
                    break;
            }

            holder.image.setOnClickListener(v -> {
                // A new ArrayList holding every item, including those beyond the visible tiles, is
                // built on each click because putParcelableArrayListExtra needs an ArrayList.
                postImagesList = new ArrayList<>();
                postImagesList.addAll(imagesList);
                Intent intent = new Intent(context, PostPicsActivity.class);
                intent.putParcelableArrayListExtra("imageArrayList", postImagesList);
                // The position captured at bind time is sent. Tiles are the first items of the
                // list, so this index also points into the full list.
                intent.putExtra("clickPosition", position);
                context.startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Tile counts work out as follows: null gives 0, one or two items give 1 or 2, three items
        // give 2, and four or more give 4.
        if (imagesList == null)
            return 0;
        else if (imagesList.size() <= 2)
            return imagesList.size();
        else if (imagesList.size() == 3)
            return 2;
        else
            return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, ivPlay;
        TextView tvCountItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            tvCountItem = itemView.findViewById(R.id.tvCountItem);
        }
    }
}
