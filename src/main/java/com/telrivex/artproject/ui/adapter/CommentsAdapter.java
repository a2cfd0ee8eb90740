package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.CommentData;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Comments of one post (single_layout_comments): author picture and name, the comment text, its
 * age and a like toggle. A tap on the like area goes to CommentResponse, a tap on the author goes
 * to OnListItemClickListener. The adapter never changes its list; the screen reloads it.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    private Context mContext;
    private List<CommentData> commentDataList;
    private CommentResponse commentResponse;
    private OnListItemClickListener listItemClickListener;

    /**
     * Like / unlike of one comment.
     */
    public interface CommentResponse {
        void onCommentLikeClick(CommentData commentData);
    }

    /**
     * Opens the profile of the comment's author.
     */
    public interface OnListItemClickListener {
        void onCommentUserClick(CommentData commentData);
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public CommentsAdapter(Context mContext, List<CommentData> commentDataList, CommentResponse commentResponse,
                           OnListItemClickListener listItemClickListener) {
        this.mContext = mContext;
        this.commentDataList = commentDataList;
        this.commentResponse = commentResponse;
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_comments, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentData commentData = commentDataList.get(position);

        holder.mTxtName.setText(commentData.getComment_by_user_name());
        holder.mTxtCommentDetail.setText(commentData.getComment());
        holder.mTxtTime.setText(getTimeAgo(commentData.getPost_created_at()));

        // Set on every bind, so a recycled row never keeps the previous author's picture.
        if (!TextUtils.isEmpty(commentData.getProfile_img_pic())) {
            Picasso.get().load(commentData.getProfile_img_pic())
                    .placeholder(R.drawable.ic_account_new)
                    .into(holder.mImgProfile);
        } else {
            holder.mImgProfile.setImageResource(R.drawable.ic_account_new);
        }

        // is_liked "1" means the signed-in user liked this comment: exactly one icon is shown.
        if ("1".equals(commentData.getIs_liked())) {
            holder.mImgLike.setVisibility(View.GONE);
            holder.mImgLikeFill.setVisibility(View.VISIBLE);
        } else {
            holder.mImgLike.setVisibility(View.VISIBLE);
            holder.mImgLikeFill.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return commentDataList == null ? 0 : commentDataList.size();
    }

    /**
     * The server sends "yyyy-MM-dd HH:mm:ss". Gives "N seconds/minutes/hours/days ago", or the text
     * as it came when it cannot be read.
     */
    private String getTimeAgo(String createdAt) {
        if (TextUtils.isEmpty(createdAt)) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            Date created = dateFormat.parse(createdAt);
            long diff = Math.max(0, new Date().getTime() - created.getTime());
            long second = TimeUnit.MILLISECONDS.toSeconds(diff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            long day = TimeUnit.MILLISECONDS.toDays(diff);
            if (second < 60) {
                return second + " seconds ago";
            } else if (minute < 60) {
                return minute + " minutes ago";
            } else if (hours < 24) {
                return hours + " hours ago";
            } else {
                return day + " days ago";
            }
        } catch (ParseException e) {
            return createdAt;
        }
    }

    // ViewHolder class
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView mImgProfile;
        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtCommentDetail;
        private final AppCompatTextView mTxtTime;
        private final AppCompatImageView mImgLike;
        private final AppCompatImageView mImgLikeFill;
        private final RelativeLayout mRelLike;

        public ViewHolder(View itemView) {
            super(itemView);

            mImgProfile = itemView.findViewById(R.id.comment_profile_pic);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtCommentDetail = itemView.findViewById(R.id.txt_comment_detail);
            mTxtTime = itemView.findViewById(R.id.txt_time);
            mImgLike = itemView.findViewById(R.id.img_like_comments);
            mImgLikeFill = itemView.findViewById(R.id.img_like_fill_comments);
            mRelLike = itemView.findViewById(R.id.rel_like);

            // Attached once per holder; the row is resolved at tap time.
            View.OnClickListener likeClick = view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && commentResponse != null) {
                    commentResponse.onCommentLikeClick(commentDataList.get(position));
                }
            };
            mRelLike.setOnClickListener(likeClick);
            mImgLike.setOnClickListener(likeClick);
            mImgLikeFill.setOnClickListener(likeClick);

            View.OnClickListener userClick = view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listItemClickListener != null) {
                    listItemClickListener.onCommentUserClick(commentDataList.get(position));
                }
            };
            mImgProfile.setOnClickListener(userClick);
            mTxtName.setOnClickListener(userClick);
        }
    }
}
