/*
 * Renders a list of CommentData in chat style. Every row layout contains both a sender block and a
 * receiver block. onBindViewHolder shows the sender block when the comment's author id equals the
 * userId given to the constructor, and the receiver block otherwise. Whichever block is shown gets
 * the author name, the comment text, a Picasso-loaded picture or the default avatar, and one of
 * two like icons chosen from is_liked. The ViewHolder looks up the views of both blocks once, and
 * binding only toggles visibility and fills content.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.CommentData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonalComAdapter extends RecyclerView.Adapter<PersonalComAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Id of the user whose comments go in the sender block. equals is called on it for every row,
     * so it must be non-null.
     */
    private String userId;
    /**
     * Stored as passed, not copied; changes by the caller need a notify call before they appear.
     */
    private List<CommentData> commentData;
    private PersonalCommentResponse commentResponse;

    public PersonalComAdapter(Context mContext, String mUserId, List<CommentData> commentData,PersonalCommentResponse commentResponse) {
        this.mContext = mContext;
        this.userId = mUserId;
        this.commentData = commentData;
        this.commentResponse=commentResponse;
    }


    @Override
    public PersonalComAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_personl_comment, parent, false);
        return new PersonalComAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PersonalComAdapter.ViewHolder holder, int position) {

       // A null author id compares unequal, so that comment goes to the receiver block.
       if (userId.equals(commentData.get(position).getComment_by_user_id())){ // comment by the current user

           // Both visibilities are set on every bind because a recycled holder may still show the
           // other block from its previous row.
           holder.rlSender.setVisibility(View.VISIBLE);
           holder.rlReceiver.setVisibility(View.GONE);

           holder.mTxtName.setText(commentData.get(position).getComment_by_user_name());
           holder.mTxtCommentDetail.setText(commentData.get(position).getComment());

           // Picasso rejects an empty path, so the load is skipped and the default avatar is shown.
           if (!TextUtils.isEmpty(commentData.get(position).getProfile_img_pic()))
               Picasso.get().load(commentData.get(position).getProfile_img_pic()).into(holder.profile_pic);
           else {
               // Stops a load still pending for this view from an earlier row, which would
               // otherwise replace the default avatar when it finishes.
               Picasso.get().cancelRequest(holder.profile_pic);
               holder.profile_pic.setImageResource(R.drawable.ic_account_new);
           }


           // is_liked "1" shows the filled icon and hides the outline; any other value does the
           // reverse, so exactly one icon is visible. The getter must not return null here.
           if (commentData.get(position).getIs_liked().equals("1")){

               holder.mImgLike.setVisibility(View.GONE);
               holder.mImgLikeFill.setVisibility(View.VISIBLE);

           } else {

               holder.mImgLike.setVisibility(View.VISIBLE);
               holder.mImgLikeFill.setVisibility(View.GONE);
           }


       } else { // comment by another user

           // Mirrors the sender branch using the receiver block's views, whose ids end in r.
           holder.rlReceiver.setVisibility(View.VISIBLE);
           holder.rlSender.setVisibility(View.GONE);

           holder.mTxtNameReceiver.setText(commentData.get(position).getComment_by_user_name());
           holder.mTxtCommentDetailReceiver.setText(commentData.get(position).getComment());

           if (!TextUtils.isEmpty(commentData.get(position).getProfile_img_pic()))
               Picasso.get().load(commentData.get(position).getProfile_img_pic()).into(holder.profile_pic_receiver);
           else {
               Picasso.get().cancelRequest(holder.profile_pic_receiver);
               holder.profile_pic_receiver.setImageResource(R.drawable.ic_account_new);
           }


           if (commentData.get(position).getIs_liked().equals("1")){

               holder.mImgLikeReceiver.setVisibility(View.GONE);
               holder.mImgLikeFillReceiver.setVisibility(View.VISIBLE);

           } else {

               holder.mImgLikeReceiver.setVisibility(View.VISIBLE);
               holder.mImgLikeFillReceiver.setVisibility(View.GONE);

           }


       }



    }

    @Override
    public int getItemCount() {
        return commentData.size();
    }

    /**
     * Holds the views of both blocks, because the block to show is only known at bind time.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtTime;
        private final AppCompatTextView mTxtCommentDetail;

        private final AppCompatTextView mTxtNameReceiver;
        private final AppCompatTextView mTxtTimeReceiver;
        private final AppCompatTextView mTxtCommentDetailReceiver;

        private final AppCompatImageView mImgLikeFill;
        private final AppCompatImageView mImgLike;

        private final AppCompatImageView mImgLikeFillReceiver;
        private final AppCompatImageView mImgLikeReceiver;

        /**
         * Separate picture views per block, so each branch cancels and loads only its own.
         */
        private ImageView profile_pic, profile_pic_receiver;
        private RelativeLayout rlSender, rlReceiver;

        public ViewHolder(View itemView) {
            super(itemView);

            rlSender=itemView.findViewById(R.id.rlSender);
            rlReceiver=itemView.findViewById(R.id.rlReceiver);
            mTxtName=itemView.findViewById(R.id.txt_name);
            mTxtTime=itemView.findViewById(R.id.txt_time);
            mTxtCommentDetail=itemView.findViewById(R.id.txt_comment_detail);

            mTxtNameReceiver=itemView.findViewById(R.id.txt_namer);
            mTxtTimeReceiver=itemView.findViewById(R.id.txt_timer);
            mTxtCommentDetailReceiver=itemView.findViewById(R.id.txt_comment_detailr);

            mImgLikeFill=itemView.findViewById(R.id.img_like_fill_comments);
            mImgLike=itemView.findViewById(R.id.img_like_comments);

            mImgLikeFillReceiver=itemView.findViewById(R.id.img_like_fill_commentsr);
            mImgLikeReceiver=itemView.findViewById(R.id.img_like_commentsr);

            profile_pic=itemView.findViewById(R.id.comment_profile_pic);
            profile_pic_receiver=itemView.findViewById(R.id.comment_profile_picr);



        }
    }
    public interface PersonalCommentResponse{
    }
}
