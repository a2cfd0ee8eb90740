/*
 * Shows a fixed array of PostData as profile search cards, whose only interactive parts are a like
 * toggle and a share button. Each holder builds a four-column image grid fed by the adapter's list
 * of drawable IDs. The like icons swap visibility and record the state per adapter position in a
 * SparseBooleanArray. onBindViewHolder restores the icons from that array, so the state survives
 * holder reuse, and it wires share to a plain-text send chooser.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostData;

import java.util.ArrayList;
import java.util.Arrays;

public class PortfolioSearchProfileAdapter extends RecyclerView.Adapter<PortfolioSearchProfileAdapter.ViewHolder> {

    /**
     * Drawable IDs shown in every card's image grid; each row gets the same five.
     */
    ArrayList images = new ArrayList(Arrays.asList( R.drawable.avatar_6 ,R.drawable.avatar_11 ,
            R.drawable.avatar_12,R.drawable.avatar_5,
            R.drawable.avatar_2));

    private Context mContext;
    private PostData[] listdata;
    /**
     * Liked flag per adapter position. Positions never stored read as false.
     */
    private final SparseBooleanArray mLiked = new SparseBooleanArray();

    public PortfolioSearchProfileAdapter(Context context, PostData[] list) {
        this.mContext = context;
        this.listdata = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.single_portfolio_search_profile, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PostData myListData = listdata[position];

        // The icons are reset from mLiked on each bind, because a reused holder still shows the
        // previous row's icons.
        boolean liked = mLiked.get(position);
        holder.mImgLike.setVisibility(liked ? View.GONE : View.VISIBLE);
        holder.mImgLikeFill.setVisibility(liked ? View.VISIBLE : View.GONE);

        // Share opens a system chooser for an ACTION_SEND plain-text intent, started from the
        // context passed to the constructor.
        holder.mImgShare.setOnClickListener((v) -> {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareBody = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.";
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            mContext.startActivity(Intent.createChooser(myIntent, "Share"));
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed by the array given to the constructor.
        return listdata.length;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtLocation;
        private final AppCompatTextView mTxtDate;
        private final AppCompatTextView mTxtDescription;
        private final AppCompatTextView mTxtTags;
        private final AppCompatTextView mTxtLikes;
        private final AppCompatTextView mTxtShare;
        private final AppCompatTextView mTxtView;
        private final AppCompatImageView mImgLikeFill;
        private final AppCompatImageView mImgLike;
        private final AppCompatImageView mImgComment;
        private final AppCompatImageView mImgSave;
        private final AppCompatImageView mImgShare;

        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mTxtName = (AppCompatTextView) itemView.findViewById(R.id.txt_name);
            this.mTxtLocation = (AppCompatTextView) itemView.findViewById(R.id.txt_location);
            this.mTxtDate = (AppCompatTextView) itemView.findViewById(R.id.txt_portfoilo_date);
            this.mTxtDescription = (AppCompatTextView) itemView.findViewById(R.id.txt_description_portfoilo);
            this.mTxtTags = (AppCompatTextView) itemView.findViewById(R.id.txt_tags);
            this.mTxtLikes = (AppCompatTextView) itemView.findViewById(R.id.txt_likes);
            this.mTxtShare = (AppCompatTextView) itemView.findViewById(R.id.txt_share);
            this.mTxtView = (AppCompatTextView) itemView.findViewById(R.id.txt_view);
            this.mImgLikeFill = (AppCompatImageView) itemView.findViewById(R.id.img_like_fill);
            this.mImgLike = (AppCompatImageView) itemView.findViewById(R.id.img_like);
            this.mImgComment = (AppCompatImageView) itemView.findViewById(R.id.img_comment);
            this.mImgSave = (AppCompatImageView) itemView.findViewById(R.id.img_save);
            this.mImgShare = (AppCompatImageView) itemView.findViewById(R.id.img_share);

            this.recyclerView =(RecyclerView) itemView.findViewById(R.id.ryl_portfolio_pics);


            // The span total is 4: the first three items take 2 spans each and later ones take 1.
            // With five images, items 0 and 1 fill the first row, and item 2 plus items 3 and 4
            // fill the second.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The first three items take half a row, the rest a quarter
                    if (position > 2) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });

            recyclerView.setLayoutManager(layoutManager);
            // The grid adapter and layout are set once per holder rather than per bind, since
            // every row shows the same images.
            SearchUserPicsAdapter adap = new SearchUserPicsAdapter(mContext,images);
            recyclerView.setAdapter(adap);


            // The like toggle only swaps the two icons' visibility. No callback is made, and the
            // state is kept per position by the adapter.
            mImgLike.setOnClickListener((v) -> {
                mLiked.put(getAdapterPosition(), true);
                mImgLike.setVisibility(View.GONE);
                mImgLikeFill.setVisibility(View.VISIBLE);
            });

            mImgLikeFill.setOnClickListener((v) -> {
                mLiked.put(getAdapterPosition(), false);
                mImgLike.setVisibility(View.VISIBLE);
                mImgLikeFill.setVisibility(View.GONE);
            });

        }
    }
}
