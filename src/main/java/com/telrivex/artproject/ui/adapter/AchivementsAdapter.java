/*
 * Renders a feed of achievement posts in a RecyclerView, one row per AchivementListData entry, and
 * passes row taps to an OnListItemClickListener supplied by the host. onBindViewHolder builds each
 * row from its entry: the avatar, a bold HTML header naming the author and any tagged people, a
 * nested two-column grid of post images, the location, the counts, the like and save icon state,
 * and a relative age for the creation time. ViewHolder attaches its click handlers once, when the
 * holder is created. Each handler looks up the row's current entry through getAdapterPosition, so
 * the listener receives the data for the position the row shows at the moment of the click.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.AchivementListData;
import com.telrivex.artproject.api.model.TaggedPeople;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AchivementsAdapter extends RecyclerView.Adapter<AchivementsAdapter.ViewHolder> {
    private List<AchivementListData> listdata;
    private Context mContext;
    private OnListItemClickListener listItemClickListener;
    /**
     * Overwritten on every bind with the bound entry's tag list, so the list passed to the
     * constructor is replaced by the first bind. Both this field and taggedPeople hold only the
     * values of the row bound most recently.
     */
    List<TaggedPeople> taggedPeopleList;
    String[] taggedPeople;

    public AchivementsAdapter(Context context, List<AchivementListData> listdata, OnListItemClickListener listItemClickListener, List<TaggedPeople> taggedPeopleList) {
        this.mContext = context;
        this.listdata = listdata;
        this.listItemClickListener = listItemClickListener;
        this.taggedPeopleList = taggedPeopleList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.single_layout_achivements, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AchivementListData myListData = listdata.get(position);

        // A non-empty URL is loaded into the avatar. Otherwise the pending Picasso request for
        // this view is cancelled, so a load started for an earlier row on this recycled holder
        // cannot overwrite the default avatar.
        if (!TextUtils.isEmpty(myListData.getProfile_img_pic())) {
            Picasso.get().load(myListData.getProfile_img_pic()).into(holder.mImgAchivement);
        } else {
            Picasso.get().cancelRequest(holder.mImgAchivement);
            holder.mImgAchivement.setImageResource(R.drawable.ic_account_new);
        }

        taggedPeopleList = myListData.getTagPeolpeList();

        // Copies each tagged person's full name into an array. Arrays.toString with the brackets
        // stripped then joins them with ", ", for example names Ann and Bo give "Ann, Bo". Only
        // the single-tag branch uses this joined string.
        taggedPeople = new String[taggedPeopleList.size()];
        for (int i = 0; i < taggedPeopleList.size(); i++) {
            taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
        }
        String taggedArr = Arrays.toString(taggedPeople).replace("[", "").replace("]", "");

        // There are three header forms. No tags gives just the bold author name. One tag gives
        // "Author is with Ann". More than one names only the first tag and counts the rest, for
        // example tags Ann, Bo and Cy give "Author is with Ann and 2 others." Each form goes
        // through Html.fromHtml, using the overload that takes a mode from API 24 (N) and the
        // one-argument form below that.
        if (taggedPeople.length > 0) {
            if (taggedPeople.length == 1) {
                String tagPeopleText = "<font color=\"#000000\"><b>" + myListData.getFullname() + "</b></font> is with <font color=\"#000000\"><b>" + taggedArr + "</b></font>";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTxtName.setText(Html.fromHtml(tagPeopleText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.mTxtName.setText(Html.fromHtml(tagPeopleText));
                }
            } else if (taggedPeople.length > 1) {
                String tagPeopleText = "<font color=\"#000000\"><b>" + myListData.getFullname() + "</b></font> is with <font color=\"#000000\"><b>" + myListData.getTagPeolpeList().get(0).getTag_user_fullname() + "</b></font> and <font color=\"#000000\"><b>" + (taggedPeopleList.size() - 1) + "</b></font> others.";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTxtName.setText(Html.fromHtml(tagPeopleText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.mTxtName.setText(Html.fromHtml(tagPeopleText));
                }
            }
        } else {
            String tagPeopleText = "<font color=\"#000000\"><b>" + myListData.getFullname() + "</b></font>";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mTxtName.setText(Html.fromHtml(tagPeopleText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.mTxtName.setText(Html.fromHtml(tagPeopleText));
            }
        }

        // The header is tappable only when its rendered text contains "others.", which the form
        // for more than one tag produces; a tap passes the full tag list to openBottomSheet.
        // Otherwise the listener is removed and clickability is turned off, so a recycled row does
        // not keep a listener set for an earlier entry.
        if (holder.mTxtName.getText().toString().contains("others.")) {
            holder.mTxtName.setOnClickListener(view -> {
                listItemClickListener.openBottomSheet(myListData.getTagPeolpeList());
            });

        } else {
            holder.mTxtName.setOnClickListener(null);
            holder.mTxtName.setClickable(false);
        }

        // A new UserTimelinePicsAdapter and a two-column GridLayoutManager are set on every bind.
        // When the image list is null, the nested grid is hidden.
        if (myListData.getPostImages() != null) {
            UserTimelinePicsAdapter userTimelinePicsAdapter = new UserTimelinePicsAdapter(mContext, myListData.getPostImages());
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.recyclerView.setAdapter(userTimelinePicsAdapter);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }

        if (myListData.getPost_location() != null && !myListData.getPost_location().equals("")) {
            holder.mTxtLocation.setVisibility(View.VISIBLE);
            holder.mTxtLocation.setText(myListData.getPost_location());
        } else {
            holder.mTxtLocation.setVisibility(View.GONE);
        }

        // The comment entry area and the "view all" link start hidden on every bind, so a recycled
        // row returns collapsed even if its comment icon was tapped for an earlier entry.
        holder.mLytComments.setVisibility(View.GONE);
        holder.mTxtViewAll.setVisibility(View.GONE);
        holder.mTxtDescription.setText(myListData.getContent());
        holder.mTxtTags.setText(myListData.getHashtag());
        holder.mTxtLikes.setText(myListData.getPost_like_count() + " Likes");
        holder.mTxtView.setText(myListData.getPost_comment_count() + " Comment");
        // Like state and save state each show exactly one of two icons, an outline and a filled
        // one. The value "1" selects the filled icon and any other value selects the outline.
        if (myListData.getIs_liked().equals("1")) {
            holder.mImgLike.setVisibility(View.GONE);
            holder.mImgLikeFill.setVisibility(View.VISIBLE);
        } else {
            holder.mImgLike.setVisibility(View.VISIBLE);
            holder.mImgLikeFill.setVisibility(View.GONE);
        }
        if (myListData.getIs_savedPost().equals("1")) {
            holder.mImgSave.setVisibility(View.GONE);
            holder.mImgSaveFill.setVisibility(View.VISIBLE);
        } else {
            holder.mImgSave.setVisibility(View.VISIBLE);
            holder.mImgSaveFill.setVisibility(View.GONE);
        }

        // The creation time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone
        // and compared with the current time. If parsing fails, the stack trace is printed and
        // mTxtDate is not set during this bind.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        try {
            d1 = dateFormat.parse(myListData.getAchievement_created_at());
            Date currentDate = new Date();
            long second = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - d1.getTime());
            long minute = TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - d1.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - d1.getTime());
            long day = TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - d1.getTime());
            // Branches are checked in order against truncated units of the same difference. Under
            // a minute shows seconds, under an hour shows minutes and under a day shows hours, for
            // example 90 seconds gives "1 minutes ago". From 7 days the ranges map to weeks (7 to
            // 12 days gives "1 week ago") and then to months (32 to 59 days gives "1 Month ago",
            // up to 149 days for "4 Month ago"). Any other day count, such as 3 or 200, falls to
            // the last branch, for example "3 days ago".
            if (second < 60) {
                holder.mTxtDate.setText(second + " seconds ago");
            } else if (minute < 60) {
                holder.mTxtDate.setText(minute + " minutes ago");
            } else if (hours < 24) {
                holder.mTxtDate.setText(hours + " hours ago");
            } else if (day > 6 && day < 13) {
                holder.mTxtDate.setText("1 week ago");
            } else if (day >= 13 && day < 20) {
                holder.mTxtDate.setText("2 week ago");
            } else if (day >= 20 && day < 27) {
                holder.mTxtDate.setText("3 week ago");
            } else if (day >= 27 && day < 32) {
                holder.mTxtDate.setText("4 week ago");
            } else if (day >= 32 && day < 60) {
                holder.mTxtDate.setText("1 Month ago");
            } else if (day >= 60 && day < 91) {
                holder.mTxtDate.setText("2 Month ago");
            } else if (day >= 91 && day < 120) {
                holder.mTxtDate.setText("3 Month ago");
            } else if (day >= 120 && day < 150) {
                holder.mTxtDate.setText("4 Month ago");
            } else {
                holder.mTxtDate.setText(day + " days ago");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so the number of rows follows changes the
        // caller makes to that same list object.
        return listdata.size();
    }


    /**
     * Looks up each child view of single_layout_achivements once and attaches the click handlers
     * here, so binding only has to update content.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtLocation;
        private final AppCompatTextView mTxtDate;
        private final AppCompatTextView mTxtDescription;
        private final AppCompatTextView mTxtTags;
        private final AppCompatTextView mTxtLikes;
        private final AppCompatTextView mTxtShare;
        private final AppCompatTextView mTxtView;
        private final ImageView mImgAchivement;
        private final AppCompatImageView mImgLikeFill;
        private final AppCompatImageView mImgLike;
        private final AppCompatImageView mImgShare;
        private final AppCompatImageView mImgComment;
        private LinearLayoutCompat mLytComments;
        private final AppCompatImageView mImgPersonalComment;
        private final AppCompatTextView mTxtViewAll;
        private EditText mEdtComment;
        private final ImageView mImgSendComment;
        private final AppCompatImageView mImgSave;
        private final AppCompatImageView mImgSaveFill;
        private LinearLayoutCompat mLytAchivementPost;
        private CircleImageView mImgUserPic;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtLocation = itemView.findViewById(R.id.txt_location);
            mTxtDate = itemView.findViewById(R.id.txt_achivement_date);
            mTxtDescription = itemView.findViewById(R.id.txt_description_achivements);
            mTxtTags = itemView.findViewById(R.id.txt_tags_achivements);
            mTxtLikes = itemView.findViewById(R.id.txt_likes);
            mTxtShare = itemView.findViewById(R.id.txt_share);
            mTxtView = itemView.findViewById(R.id.txt_view);
            mImgAchivement = itemView.findViewById(R.id.profile_pic);
            mImgLikeFill = itemView.findViewById(R.id.img_like_fill);
            mImgLike = itemView.findViewById(R.id.img_like);
            mImgShare = itemView.findViewById(R.id.img_share);
            mImgComment = itemView.findViewById(R.id.img_comment);
            mLytComments = itemView.findViewById(R.id.lyt_post_comment);
            mImgPersonalComment = itemView.findViewById(R.id.img_comment_personal);
            mTxtViewAll = itemView.findViewById(R.id.txt_view_all);
            mEdtComment = itemView.findViewById(R.id.edt_comments);
            mImgSendComment = itemView.findViewById(R.id.img_post);
            mImgSave = itemView.findViewById(R.id.img_save);
            mImgSaveFill = itemView.findViewById(R.id.img_save_fill);
            mLytAchivementPost = itemView.findViewById(R.id.lyt_single_achivement);

            recyclerView = itemView.findViewById(R.id.ryl_achievement_pics);

            // Each newly created holder passes its comment-row avatar view to setProfilePic. This
            // runs once per holder creation, not on every bind.
            mImgUserPic = itemView.findViewById(R.id.profile_pic_comment);
            listItemClickListener.setProfilePic(mImgUserPic);

            // Both like icons report the same callback. The icons themselves switch only on the
            // next bind, when getIs_liked is read again.
            mImgLike.setOnClickListener(view -> {
                // Skipping NO_POSITION avoids calling listdata.get(-1) while the holder is removed
                // or waiting for layout. The same guard comes first in each handler that reads
                // listdata.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemDoLikeClick(listdata.get(getAdapterPosition()));
            });
            mImgLikeFill.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemDoLikeClick(listdata.get(getAdapterPosition()));
            });
            mTxtLikes.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemLikesClick(getAdapterPosition(), view, listdata.get(getAdapterPosition()));
            });
            mTxtView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemCommentClick(getAdapterPosition(), view, listdata.get(getAdapterPosition()));
            });
            // Opening the comment area reads no position, so this handler has no guard.
            mImgComment.setOnClickListener(view -> {
                mLytComments.setVisibility(View.VISIBLE);
                mTxtViewAll.setVisibility(View.VISIBLE);
            });
            mTxtViewAll.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemCommentClick(getAdapterPosition(), view, listdata.get(getAdapterPosition()));
            });
            mImgPersonalComment.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListPersonalCommentClick(getAdapterPosition(), view, listdata.get(getAdapterPosition()));
            });
            // Sends the typed text as a string and then hides the entry area. The EditText
            // contents are not cleared here.
            mImgSendComment.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemDoCommentClick(listdata.get(getAdapterPosition()), mEdtComment.getText().toString());
                mLytComments.setVisibility(View.GONE);
            });
            // The save icons flip to the other state right after the callback, without waiting for
            // new data. Both save icons call the same onListItemSavePostClick.
            mImgSave.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemSavePostClick(listdata.get(getAdapterPosition()));
                mImgSave.setVisibility(View.GONE);
                mImgSaveFill.setVisibility(View.VISIBLE);
            });
            mImgSaveFill.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemSavePostClick(listdata.get(getAdapterPosition()));
                mImgSave.setVisibility(View.VISIBLE);
                mImgSaveFill.setVisibility(View.GONE);
            });

            // A tap anywhere on the post layout reports the position, the clicked view and the
            // entry.
            mLytAchivementPost.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listItemClickListener.onListItemClick(getAdapterPosition(), view, listdata.get(getAdapterPosition()));
            });

        }
    }

    /**
     * Callbacks that the host implements. The click callbacks that take a position receive the
     * adapter position and the clicked view, while the like, comment-send and save callbacks
     * receive only the entry. openBottomSheet receives a tag list, and setProfilePic receives one
     * holder's avatar view.
     */
    public interface OnListItemClickListener {
        void onListItemClick(int adapterPosition, View view, AchivementListData achivementListData);

        void onListItemLikesClick(int adapterPosition, View view, AchivementListData achivementListData);

        void onListItemCommentClick(int adapterPosition, View view, AchivementListData achivementListData);

        void onListPersonalCommentClick(int adapterPosition, View view, AchivementListData achivementListData);

        void onListItemDoLikeClick(AchivementListData achivementListData);

        void onListItemDoCommentClick(AchivementListData achivementListData, String mEdtComments);

        void onListItemSavePostClick(AchivementListData achivementListData);

        void openBottomSheet(List<TaggedPeople> taggedPeopleList);

        void setProfilePic(CircleImageView circleImageView);
    }
}
