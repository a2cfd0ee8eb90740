/*
 * Shows saved posts in a RecyclerView, one inflated row per GetSavedPostData item. Each row gets a
 * header naming the author and tagged people, the location, like and comment counts, a
 * relative-time label and a nested grid of post images. The adapter handles no action itself:
 * every tap goes to the OnListItemClickListener given at construction, with the row's data item
 * and, for comments, the typed text. setData and clearAdapter change the list instance passed to
 * the constructor in place, so the caller and the adapter share one list.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GetSavedPostData;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SavedPostAdapter extends RecyclerView.Adapter<SavedPostAdapter.ViewHolder> {
   private Context mContext;
   private List<GetSavedPostData> listdata;
   private OnListItemClickListener listItemClickListener;
   private boolean isImagePost = true;
   /**
    * Fixed drawable resource ids shown through PostPicsAdpter while isImagePost is true; the same
    * list object is handed to every row.
    */
   ArrayList images = new ArrayList<>(Arrays.asList(R.drawable.background_img, R.drawable.avatar_7, R.drawable.avatar_10, R.drawable.avatar_1, R.drawable.avatar_9));
   /**
    * These two fields are overwritten on every bind, so they only hold the last bound row's tags;
    * the constructor's list is replaced at the first bind.
    */
   List<TaggedPeople> taggedPeopleList;
   String[] taggedPeople;

   public SavedPostAdapter(Context mContext, List<GetSavedPostData> listdata, OnListItemClickListener listItemClickListener, List<TaggedPeople> taggedPeopleList) {
      this.mContext = mContext;
      this.listdata = listdata;
      this.listItemClickListener = listItemClickListener;
      this.taggedPeopleList = taggedPeopleList;
   }

   /**
    * Copies the new items into the shared list in place and sends no notify call, so rows only
    * change once the caller triggers a refresh.
    */
   public void setData(List<GetSavedPostData> listdata) {
      this.listdata.clear();
      this.listdata.addAll(listdata);
   }

   /**
    * Empties the same list object the caller passed in, so the caller's list is emptied as well,
    * and then redraws every row.
    */
   public void clearAdapter() {
      listdata.clear();
      notifyDataSetChanged();
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      View listItem = layoutInflater.inflate(R.layout.single_layout_saved_post, parent, false);
      SavedPostAdapter.ViewHolder viewHolder = new SavedPostAdapter.ViewHolder(listItem);
      return viewHolder;
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, final int position) {
      GetSavedPostData data = listdata.get(position);
      // With no picture URL, any pending Picasso load left by a recycled row is cancelled first,
      // so it cannot later overwrite the default avatar.
      if (!TextUtils.isEmpty(data.getProfile_img_pic())) {
         Picasso.get().load(data.getProfile_img_pic()).into(holder.profile_pic);
      } else {
         Picasso.get().cancelRequest(holder.profile_pic);
         holder.profile_pic.setImageResource(R.drawable.ic_account_new);
      }
      // getTagPeolpeList must not be null, since its size sets the array length. The names become
      // one string: Arrays.toString gives "[A, B]", and stripping the brackets leaves "A, B".
      taggedPeopleList = data.getTagPeolpeList();
      taggedPeople = new String[taggedPeopleList.size()];
      for (int i = 0; i < taggedPeopleList.size(); i++) {
         taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
      }
      String tagPeopleString = Arrays.toString(taggedPeople);
      tagPeopleString = tagPeopleString.replace("[", "");
      tagPeopleString = tagPeopleString.replace("]", "");


      // With no tags only the author is shown. With one tag it reads "author is with A". With
      // more, only the first name and a count of the rest are shown, e.g. three tags give "and 2
      // others". The font and b markup render the names in bold black through Html.fromHtml.
      if (taggedPeople.length > 0) {
         if (taggedPeople.length == 1) {
            String name = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>" + " is with " + "<font color=\"#000000\"><b>" + tagPeopleString + "</b></font>";
            holder.mTxtName.setText(Html.fromHtml(name));
         } else if (taggedPeople.length > 1) {
            String name = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>" + " is with " + "<font color=\"#000000\"><b>" + data.getTagPeolpeList().get(0).getTag_user_fullname() + "</b></font>" + " and " + "<font color=\"#000000\"><b>" + (taggedPeopleList.size() - 1) + " others" + "</b></font>";
            holder.mTxtName.setText(Html.fromHtml(name));
         }
      } else {
         String name = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>";
         holder.mTxtName.setText(Html.fromHtml(name));
      }

      // Visibility is set in both branches because a recycled holder keeps the visibility from the
      // row it showed before.
      if (data.getPost_location() == null || data.getPost_location().equals("")) {
         holder.mTxtLocation.setVisibility(View.GONE);
      } else {
         holder.mTxtLocation.setVisibility(View.VISIBLE);
         holder.mTxtLocation.setText(data.getPost_location());
      }
      holder.mTxtDescription.setText(data.getContent());
      holder.mTxtLikes.setText(data.getPost_like_count() +
              " Likes");
      holder.mTxtView.setText(data.getPost_comment_count() +
              " Comment");


      holder.mImgShare.setOnClickListener(v -> {

      });

      // isImagePost is private and keeps its initial true, so this block runs on every bind. The
      // span lookup gives positions 0 to 2 two of four columns each, so 0 and 1 share a row, 2
      // starts the next row, and position 3 onward take one column each.
      if (isImagePost) {
         GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);

         gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
               if (position > 2) {
                  return 1;
               } else {
                  return 2;
               }
            }
         });

         holder.recyclerView.setLayoutManager(gridLayoutManager);
         PostPicsAdpter postPicsAdpter = new PostPicsAdpter(mContext, images);
         holder.recyclerView.setAdapter(postPicsAdpter);
      }
      /**
       * Adding images of post from api
       */
      if (data.getPostImages() != null) {
         // When the post has API images, this adapter and a 2-column grid replace the ones set
         // above; when it has none, the nested list is hidden.
         holder.recyclerView.setVisibility(View.VISIBLE);
         UserTimelinePicsAdapter adapter = new UserTimelinePicsAdapter(mContext, data.getPostImages());
         holder.recyclerView.setAdapter(adapter);
         holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
      } else {
         holder.recyclerView.setVisibility(View.GONE);
      }

      // getIs_liked is compared as the string "1" and must not be null; it chooses whether the
      // outline or the filled like icon is visible.
      if (data.getIs_liked().equals("1")) {
         holder.mImgLike.setVisibility(View.GONE);
         holder.mImgLikeFill.setVisibility(View.VISIBLE);
      } else {
         holder.mImgLike.setVisibility(View.VISIBLE);
         holder.mImgLikeFill.setVisibility(View.GONE);
      }
      // Passes the typed text with the row's data and then hides the comment box; the text field
      // is not cleared here.
      holder.mImgSendComment.setOnClickListener(v -> {
         listItemClickListener.onListItemDoCommentClick(listdata.get(position), holder.mEdtComment.getText().toString());
         holder.mLytComments.setVisibility(View.GONE);
      });
      holder.mTxtLikes.setOnClickListener(view -> listItemClickListener.onListItemLikesClick(position, view, listdata.get(position)));

      holder.mTxtView.setOnClickListener(view -> listItemClickListener.onListItemCommentsClick(position, view, listdata.get(position)));

      // Both like icons swap visibility at once and report through the same onListItemDoLikeClick,
      // so the listener gets only the item, not the direction of the change.
      holder.mImgLike.setOnClickListener(view -> {
         holder.mImgLike.setVisibility(View.GONE);
         holder.mImgLikeFill.setVisibility(View.VISIBLE);
         listItemClickListener.onListItemDoLikeClick(listdata.get(position));
      });

      holder.mImgLikeFill.setOnClickListener(view -> {
         holder.mImgLike.setVisibility(View.VISIBLE);
         holder.mImgLikeFill.setVisibility(View.GONE);
         listItemClickListener.onListItemDoLikeClick(listdata.get(position));
      });

      holder.mImgComment.setOnClickListener(view -> {
         holder.mLytComments.setVisibility(View.VISIBLE);
         holder.mTxtViewAll.setVisibility(View.VISIBLE);
      });
      holder.mTxtViewAll.setOnClickListener(view -> listItemClickListener.onListItemCommentsClick(position, view, listdata.get(position)));

      holder.mImgPersonalComment.setOnClickListener(view -> {
         listItemClickListener.onListPersonalCommentClick(position, view, listdata.get(position));
      });
      // notifyItemRemoved only animates the row away; listdata is not changed here, so the item
      // must leave the list through the listener for the count to match.
      holder.mImgSaveFill.setOnClickListener(view -> {
         listItemClickListener.onListItemSavePostClick(listdata.get(position));
         notifyItemRemoved(position);

      });
      holder.mLytPostDetails.setOnClickListener(view -> listItemClickListener.onListItemClick(position, view, listdata.get(position)));


      /**
       * Convert string to date time formate
       */
      SimpleDateFormat pastFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      try {
         Date postCreatedDate = pastFormat.parse(data.getPost_created_at());
         Date dateNow = new Date();
         // Each unit is truncated from the same difference. For 90 minutes: seconds is 5400,
         // minutes 90, hours 1, so the label reads "1 hours ago".
         long seconds = TimeUnit.MILLISECONDS.toSeconds(dateNow.getTime() - postCreatedDate.getTime());
         long minutes = TimeUnit.MILLISECONDS.toMinutes(dateNow.getTime() - postCreatedDate.getTime());
         long hours = TimeUnit.MILLISECONDS.toHours(dateNow.getTime() - postCreatedDate.getTime());
         long days = TimeUnit.MILLISECONDS.toDays(dateNow.getTime() - postCreatedDate.getTime());
         long weeks= ((dateNow.getTime()-postCreatedDate.getTime()/1000)/604800);
         // The first matching branch wins. Days 1 to 6 fall through to "N days ago"; 7 to 31 map
         // to week labels, 32 to 149 to month labels, and 150 or more return to "N days ago". For
         // example, 40 days gives "1 Month ago". A creation time in the future gives a negative
         // seconds value, which takes the first branch.
         if (seconds < 60) {
            holder.mTxtSkill.setText(seconds + " seconds ago");

         } else if (minutes < 60) {
            holder.mTxtSkill.setText(minutes + " minutes ago");

         } else if (hours < 24) {
            holder.mTxtSkill.setText(hours + " hours ago");

         } else if (days > 6 && days <13) {
            holder.mTxtSkill.setText("1 week ago");

         }else if (days >= 13 && days <20) {
            holder.mTxtSkill.setText("2 week ago");

         } else if (days >= 20 && days <27) {
            holder.mTxtSkill.setText("3 week ago");

         }else if (days >= 27 && days <32) {
            holder.mTxtSkill.setText("4 week ago");

         }  else if (days >= 32 && days < 60) {
            holder.mTxtSkill.setText("1 Month ago");

         }else if (days >= 60 && days < 91) {
            holder.mTxtSkill.setText("2 Month ago");

         }else if (days >= 91 && days < 120) {
            holder.mTxtSkill.setText("3 Month ago");

         }else if (days >= 120 && days < 150) {
            holder.mTxtSkill.setText("4 Month ago");

         } else {
            holder.mTxtSkill.setText(days + " days ago");

         }
      } catch (ParseException e) {
         e.printStackTrace();
      }

   }

   @Override
   public int getItemCount() {
      return listdata.size();
   }

   /**
    * Positions passed to these callbacks are the ones captured when the row was bound.
    */
   public interface OnListItemClickListener {
      void onListItemClick(int pos, View v, GetSavedPostData data);

      void onListItemLikesClick(int pos, View v, GetSavedPostData data);

      void onListItemCommentsClick(int pos, View v, GetSavedPostData data);

      void onListItemDoCommentClick(GetSavedPostData listData, String comment);

      void onListItemDoLikeClick(GetSavedPostData listData);

      void onListPersonalCommentClick(int pos, View v, GetSavedPostData data);

      void onListItemSavePostClick(GetSavedPostData data);

      /**
       * Called from every ViewHolder constructor with that row's comment avatar view, so the
       * listener can fill it.
       */
      void setProfilePic(CircleImageView imageView);

   }

   /**
    * Inner (non-static) class so its constructor can reach the adapter's listener; the views are
    * looked up once per created row.
    */
   protected class ViewHolder extends RecyclerView.ViewHolder {
      private final AppCompatTextView mTxtName;
      private final AppCompatTextView mTxtLocation;
      private final AppCompatTextView mTxtSkill;
      private final AppCompatTextView mTxtDescription;
      private final AppCompatTextView mTxtLikes;
      private final AppCompatTextView mTxtShare;
      private final AppCompatTextView mTxtView;
      private final ImageView mImgMenu;
      private final AppCompatImageView mImgLikeFill;
      private final AppCompatImageView mImgLike;
      private final AppCompatImageView mImgComment;
      private final AppCompatImageView mImgPersonalComment;
      private final AppCompatImageView mImgSave;
      private final AppCompatImageView mImgSaveFill;
      private final AppCompatImageView mImgShare;
      RecyclerView recyclerView;
      private final AppCompatTextView mTxtViewAll;
      private final ImageView mImgSendComment;
      private LinearLayoutCompat mLytComments, mLytPostDetails;
      private CircleImageView profile_pic;
      private EditText mEdtComment;
      private CircleImageView mImgUserPic;

      public ViewHolder(View view) {
         super(view);
         profile_pic = view.findViewById(R.id.profile_pic);
         mTxtName = view.findViewById(R.id.txt_name);
         mTxtLocation = view.findViewById(R.id.txt_location);
         mTxtSkill = view.findViewById(R.id.txt_occupation);
         mTxtDescription = view.findViewById(R.id.txt_description);
         mTxtLikes = view.findViewById(R.id.txt_likes);
         mTxtShare = view.findViewById(R.id.txt_share);
         mTxtView = view.findViewById(R.id.txt_view);
         mImgMenu = view.findViewById(R.id.menu_post);
         mImgLikeFill = view.findViewById(R.id.img_like_fill);
         mImgLike = view.findViewById(R.id.img_like);
         mImgComment = view.findViewById(R.id.img_comment);
         mImgPersonalComment = view.findViewById(R.id.img_comment_personal);
         mImgSave = view.findViewById(R.id.img_save);
         mImgSaveFill = view.findViewById(R.id.img_save_fill);
         mImgShare = view.findViewById(R.id.img_share);
         mLytPostDetails = view.findViewById(R.id.lyt_single_post);
         recyclerView = view.findViewById(R.id.ryl_post_pics);
         mLytComments = view.findViewById(R.id.lyt_post_comment);
         mTxtViewAll = view.findViewById(R.id.txt_view_all);
         mImgSendComment = view.findViewById(R.id.img_post);
         mEdtComment = view.findViewById(R.id.edt_comments);
         mImgUserPic = view.findViewById(R.id.profile_pic_comment);
         listItemClickListener.setProfilePic(mImgUserPic);
      }

   }
}
