/*
 * Lists the users who liked something, showing each one's name and avatar. A tap on a row is
 * reported to the host through OnListItemClickListener with that row's LikeListData. The
 * constructor list is used as it is and has no setter, so any changes must be made to that same
 * list and then notified.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.LikeListData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.ViewHolder> {

    private Context mContext;
    private List<LikeListData> likeListData;
    private OnListItemClickListener listItemClickListener;

    /**
     * Host callback that receives the item itself, so the host does not need its own row index.
     */
    public interface OnListItemClickListener {
        void onLikeUserClick(LikeListData likeListItem);
    }

    public LikesAdapter(Context mContext, List<LikeListData> mLikeListData, OnListItemClickListener listItemClickListener) {
        this.mContext = mContext;
        this.likeListData = mLikeListData;
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_likes, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // set the data in items
        holder.mTxtName.setText(likeListData.get(position).getLiked_by_user_name());

        // No load is made for a null or empty URL; any pending load is cancelled and the default avatar is shown.
        if (!TextUtils.isEmpty(likeListData.get(position).getProfile_img_pic())) {
            Picasso.get().load(likeListData.get(position).getProfile_img_pic()).into(holder.profile_pic);
        } else {
            // Cancelling matters for recycled holders: a load started for an earlier row could
            // otherwise finish and overwrite the default avatar.
            Picasso.get().cancelRequest(holder.profile_pic);
            holder.profile_pic.setImageResource(R.drawable.ic_account_new);
        }
    }

    /**
     * Counts the held list on every call, so the count follows list changes at once, but views
     * refresh only after a notification.
     */
    @Override
    public int getItemCount() {
        return likeListData.size();
    }

    // ViewHolder class
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtMutualFrinds;
        private final AppCompatTextView mTxtFollowing;
        /**
         * Picasso loads go into this view. When no URL exists, the default avatar is set here
         * directly instead.
         */
        private CircleImageView profile_pic;
        private RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            //  initialize the class variables
            mTxtName = itemView.findViewById(R.id.txt_likes_name);
            mTxtMutualFrinds = itemView.findViewById(R.id.txt_mutual_frinds);
            mTxtFollowing = itemView.findViewById(R.id.txt_likes_following);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            relativeLayout = itemView.findViewById(R.id.rel_like_post);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is found from its position at tap time, so the reported item follows
                    // notified inserts or removals made after the bind.
                    listItemClickListener.onLikeUserClick(likeListData.get(getAdapterPosition()));

                }
            });

        }

    }
}
