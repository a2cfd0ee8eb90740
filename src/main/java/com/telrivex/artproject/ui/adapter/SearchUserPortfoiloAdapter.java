/*
 * Shows a user's posts from a search result as a scrolling list. Each row gets the author's
 * picture, a name line built as HTML from the author and the tagged people, a two-column grid of
 * post images, text fields, like and save icons and a relative age. The host passes an
 * OnListItemClickListener at construction, and bound rows pass taps on likes, comments, the row
 * and the tagged names back to it with the bound item. The comment box is shown and hidden
 * locally. setData swaps the list contents, and each ViewHolder hands its comment avatar to the
 * listener when it is created.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GetSearchUserTimelineData;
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

public class SearchUserPortfoiloAdapter extends RecyclerView.Adapter<SearchUserPortfoiloAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference: setData clears and refills this same list object, so the caller's list
     * changes too.
     */
    private List<GetSearchUserTimelineData> listdata;
    ArrayList images = new ArrayList<>(Arrays.asList(R.drawable.background_img,R.drawable.avatar_7,R.drawable.avatar_10,R.drawable.avatar_1,R.drawable.avatar_9));
    /**
     * Receives every row action. It is also called from each ViewHolder constructor, so it must be
     * non-null before the first row is created.
     */
    private OnListItemClickListener listItemClickListener;
    /**
     * Overwritten on every bind with the tags of the item being bound, so after binding it holds
     * the last bound row's tags rather than the constructor argument.
     */
    List<TaggedPeople> taggedPeopleList;
    /**
     * Full names of the tagged people for the current bind, one slot per tag.
     */
    String[] taggedPeople;
    /**
     * Callbacks the host implements. Tap handlers pass the bound item, openBottomSheetSearch
     * receives that item's tag list, and setSearchProfilePic receives the small avatar beside each
     * row's comment box so the host can fill it.
     */
    public interface OnListItemClickListener {
        void onListSearchUserItemClick(int adapterPosition, View view, GetSearchUserTimelineData data);
        void onSearchUserListItemLikesClick(int adapterPosition, View view, GetSearchUserTimelineData object);
        void onSearchUserListItemCommentClick(int adapterPosition, View view, GetSearchUserTimelineData object);
        void onSearchUserListPersonalCommentClick(int adapterPosition, View view, GetSearchUserTimelineData object);
        void onSearchUserListItemDoLikeClick(GetSearchUserTimelineData object);
        void onSearchUserListItemDoCommentClick(GetSearchUserTimelineData object,String msg);
        void openBottomSheetSearch(List<TaggedPeople> taggedPeopleList);
        void setSearchProfilePic(CircleImageView imageView);
    }

    public SearchUserPortfoiloAdapter(Context context, List<GetSearchUserTimelineData> listdata, OnListItemClickListener listItemClickListener, List<TaggedPeople> taggedPeoleList) {
        this.mContext = context;
        this.listdata = listdata;
        this.listItemClickListener = listItemClickListener;
        this.taggedPeopleList = taggedPeoleList;
    }

    /**
     * Clears and refills the list held since construction, keeping the same list object.
     */
    public void setData(List<GetSearchUserTimelineData> searchUserTimelineData) {
        this.listdata.clear();
        this.listdata.addAll(searchUserTimelineData);

    }

    @Override
    public SearchUserPortfoiloAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_searchuser_portfoilo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetSearchUserTimelineData data = this.listdata.get(position);
        // A null or empty picture URL cancels any pending Picasso load into this recycled view
        // before the default icon is shown, so an earlier row's image cannot arrive late and
        // replace it.
        if (!TextUtils.isEmpty(data.getProfile_img_pic())) {
            Picasso.get().load(data.getProfile_img_pic()).into(holder.profile_pic);
        } else {
            Picasso.get().cancelRequest(holder.profile_pic);
            holder.profile_pic.setImageResource(R.drawable.ic_account_new);
        }
        // The item's tag list must be non-null, and its size decides which form of the name line
        // is built.
        taggedPeopleList = data.getTagPeolpeList();
        taggedPeople = new String[taggedPeopleList.size()];
        for (int i =0; i< taggedPeopleList.size();i++) {
            taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
        }
        // Arrays.toString gives "[Ann]" for one tag, and stripping the brackets leaves "Ann". Only
        // the single-tag branch uses this joined text.
        String tagUsers = Arrays.toString(taggedPeople);
        tagUsers = tagUsers.replace("[", "");
        tagUsers = tagUsers.replace("]", "");
        // There are three forms. With no tags only the author is shown, with one tag it reads
        // "Author is with Ann", and with n tags it shows the first name and n-1 others; for
        // example, three tags render "Author is with Ann and 2 others."
        if (taggedPeople.length > 0) {
            if (taggedPeople.length == 1) {
                String authorHtml = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>" + " is with " + "<font color=\"#000000\"><b>" + tagUsers + "</b></font>";
                // Html.fromHtml with a mode flag exists from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTxtName.setText(Html.fromHtml(authorHtml, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.mTxtName.setText(Html.fromHtml(authorHtml));
                }
            } else if (taggedPeople.length > 1) {
                String authorHtml = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>" + " is with " + "<font color=\"#000000\"><b>" + data.getTagPeolpeList().get(0).getTag_user_fullname() + "</b></font> and "
                        + "<font color=\"#000000\"><b>" + (taggedPeopleList.size() -1) + "</b></font>" + " others.";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTxtName.setText(Html.fromHtml(authorHtml, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.mTxtName.setText(Html.fromHtml(authorHtml));
                }
            }
        } else {
            String authorHtml = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mTxtName.setText(Html.fromHtml(authorHtml, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.mTxtName.setText(Html.fromHtml(authorHtml));
            }
        }
        // The name opens the full tag list when the rendered text contains "others.", which the
        // multi-tag branch appends. Otherwise the listener is removed so a recycled row keeps no
        // handler from its previous item.
        if (holder.mTxtName.getText().toString().contains("others.")) {
            holder.mTxtName.setOnClickListener(view -> {
                listItemClickListener.openBottomSheetSearch(data.getTagPeolpeList());

            });
        } else {
            holder.mTxtName.setOnClickListener(null);
            holder.mTxtName.setClickable(false);
        }

        // A null image list hides the grid. Otherwise a new two-column adapter is made for this
        // item on each bind.
        if (data.getPostImages() != null) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            UserTimelinePicsAdapter picsAdapter = new UserTimelinePicsAdapter(mContext, data.getPostImages());
            holder.recyclerView.setAdapter(picsAdapter);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        holder.mTxtDescription.setText(data.getContent());
        if (data.getOccupation() != null) {
            holder.mTxtLocation.setText(data.getOccupation());
        } else {
            holder.mTxtLocation.setText("");
        }
        holder.mTxtTags.setText(data.getHashtag());
        holder.mTxtLikes.setText(data.getPost_like_count() + " Likes");
        holder.mTxtView.setText(data.getPost_comment_count() + " Comment");
        // The comment box starts hidden and empty on every bind, so text typed in a recycled row
        // does not carry over.
        holder.mLytComments.setVisibility(View.GONE);
        holder.mEdtComment.setText("");
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // is_liked and is_savedPost must not be null, and only the exact value "1" shows the
        // filled icon.
        if(data.getIs_liked().equals("1")){
            holder.mImgLike.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_like_fill_new));
        } else {
            holder.mImgLike.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_like_new));
        }

        if(data.getIs_savedPost().equals("1")){
            holder.mImgSave.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_new_save_fill_icon));
        } else {
            holder.mImgSave.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_new_save_icon));
        }


        // The category is compared with the exact string, including its trailing space. Null or
        // any other category hides the badge.
        if (data.getPost_category() != null) {
            if (data.getPost_category().equals("Achievement ")) {
                holder.mImgAchivement.setVisibility(View.VISIBLE);
            } else {
                holder.mImgAchivement.setVisibility(View.GONE);
            }
        } else {
            holder.mImgAchivement.setVisibility(View.GONE);
        }

        // The creation time is read as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and
        // compared with the current clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        try {
            d1 = formatter.parse(data.getPost_created_at());
            Date d2 = new Date();

            // Each unit truncates the same millisecond gap. For example, 90000 ms gives 90 seconds
            // and 1 minute, so the chain below picks "1 minutes ago".
            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(d2.getTime() - d1.getTime());
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(d2.getTime() - d1.getTime());
            long diffHours = TimeUnit.MILLISECONDS.toHours(d2.getTime() - d1.getTime());
            long diffDays = TimeUnit.MILLISECONDS.toDays(d2.getTime() - d1.getTime());

            // The checks run in order: under a minute, under an hour, under a day, then week and
            // month bands by whole days. Days 1 to 6 and 150 or more fall to the last branch, so 3
            // days gives "3 days ago" and 10 days gives "1 week ago".
            if (diffSeconds < 60) {
                holder.mTxtDate.setText(diffSeconds + " seconds ago");
            } else if (diffMinutes < 60) {
                holder.mTxtDate.setText(diffMinutes + " minutes ago");
            } else if (diffHours < 24) {
                holder.mTxtDate.setText(diffHours + " hours ago");
            } else if (diffDays > 6 && diffDays < 13) {
                holder.mTxtDate.setText("1 week ago");
            } else if (diffDays >= 13 && diffDays < 20) {
                holder.mTxtDate.setText("2 week ago");
            } else if (diffDays >= 20 && diffDays < 27) {
                holder.mTxtDate.setText("3 week ago");
            } else if (diffDays >= 27 && diffDays < 32) {
                holder.mTxtDate.setText("4 week ago");
            } else if (diffDays >= 32 && diffDays < 60) {
                holder.mTxtDate.setText("1 Month ago");
            } else if (diffDays >= 60 && diffDays < 91) {
                holder.mTxtDate.setText("2 Month ago");
            } else if (diffDays >= 91 && diffDays < 120) {
                holder.mTxtDate.setText("3 Month ago");
            } else if (diffDays >= 120 && diffDays < 150) {
                holder.mTxtDate.setText("4 Month ago");
            } else {
                holder.mTxtDate.setText(diffDays + " days ago");
            }
            // These handlers are set inside the try block, so they are attached only when the
            // creation date parses. Each one looks up the item by the position given to this bind.
            holder.mImgLike.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListItemDoLikeClick(listdata.get(position));

            });

            holder.mImgLikeFill.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListItemDoLikeClick(listdata.get(position));
            });

            holder.mTxtLikes.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListItemLikesClick(position, v, listdata.get(position));

            });

            holder.mTxtView.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListItemCommentClick(position, v, listdata.get(position));

            });

            // Opening the comment box is handled locally and does not call the listener.
            holder.mImgComment.setOnClickListener(v -> {
                holder.mLytComments.setVisibility(View.VISIBLE);
                holder.mTxtViewAll.setVisibility(View.VISIBLE);
            });

            holder.mImgPersonalComment.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListPersonalCommentClick(position, v, listdata.get(position));

            });

            holder.mTxtViewAll.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListItemCommentClick(position, v, listdata.get(position));

            });

            // Passes the typed text as it is, possibly empty, then hides the box. The field is
            // cleared on the next bind.
            holder.mImgSendComment.setOnClickListener(v -> {
                listItemClickListener.onSearchUserListItemDoCommentClick(listdata.get(position), holder.mEdtComment.getText().toString());
                holder.mLytComments.setVisibility(View.GONE);
            });

            holder.mLytPostDetails.setOnClickListener(v -> {

                listItemClickListener.onListSearchUserItemClick(position, v, listdata.get(position));

            });
        } catch (ParseException e) {
            // An unparsable date is only logged, and neither the age text nor the handlers above
            // are set for this bind.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Caches each row's views so binding does not search the layout again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtLocation;
        private final AppCompatTextView mTxtDate;
        private final AppCompatTextView mTxtDescription;
        private final AppCompatTextView mTxtTags;
        private final AppCompatTextView mTxtLikes;
        private final AppCompatTextView mTxtShare;
        private final AppCompatTextView mTxtView;
        private final ImageView mImgMenu;
        private final AppCompatImageView mImgLikeFill;
        private final AppCompatImageView mImgLike;
        private final AppCompatImageView mImgComment;
        private final AppCompatImageView mImgPersonalComment;
        private final AppCompatImageView mImgSave;
        private final AppCompatImageView mImgShare;
        private LinearLayoutCompat mLytComments;
        private final AppCompatTextView mTxtViewAll;
        private EditText mEdtComment;
        private final ImageView mImgSendComment;
        private LinearLayoutCompat mLytPostDetails;
        private final ImageView mImgAchivement;
        private CircleImageView mImgUserPic;
        /**
         * Nested grid of the post's images, given a new adapter on each bind.
         */
        RecyclerView recyclerView;
        private CircleImageView profile_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            this.profile_pic = itemView.findViewById(R.id.profile_pic);
            this.mTxtName = (AppCompatTextView) itemView.findViewById(R.id.txt_name);
            this.mTxtLocation = (AppCompatTextView) itemView.findViewById(R.id.txt_location);
            this.mTxtDate = (AppCompatTextView) itemView.findViewById(R.id.txt_portfoilo_date);
            this.mTxtDescription = (AppCompatTextView) itemView.findViewById(R.id.txt_description_portfoilo);
            this.mTxtTags = (AppCompatTextView) itemView.findViewById(R.id.txt_tags);
            this.mTxtLikes = (AppCompatTextView) itemView.findViewById(R.id.txt_likes);
            this.mTxtShare = (AppCompatTextView) itemView.findViewById(R.id.txt_share);
            this.mTxtView = (AppCompatTextView) itemView.findViewById(R.id.txt_view);
            this.mImgMenu = (ImageView) itemView.findViewById(R.id.menu_post);
            this.mImgLikeFill = (AppCompatImageView) itemView.findViewById(R.id.img_like_fill);
            this.mImgLike = (AppCompatImageView) itemView.findViewById(R.id.img_like);
            this.mImgComment = (AppCompatImageView) itemView.findViewById(R.id.img_comment);
            this.mImgPersonalComment = (AppCompatImageView) itemView.findViewById(R.id.img_comment_personal);
            this.mImgSave = (AppCompatImageView) itemView.findViewById(R.id.img_save);
            this.mImgShare = (AppCompatImageView) itemView.findViewById(R.id.img_share);
            this.mLytComments = (LinearLayoutCompat) itemView.findViewById(R.id.lyt_post_comment);
            this.mTxtViewAll = (AppCompatTextView) itemView.findViewById(R.id.txt_view_all);
            this.mEdtComment = (EditText) itemView.findViewById(R.id.edt_comments);
            this.mImgSendComment = (ImageView) itemView.findViewById(R.id.img_post);
            this.mLytPostDetails = (LinearLayoutCompat) itemView.findViewById(R.id.lyt_single_searchuser_portfoilo);
            this.mImgAchivement = (ImageView) itemView.findViewById(R.id.iv_achivements);
            this.mImgUserPic = (CircleImageView) itemView.findViewById(R.id.profile_pic_comment);
            // Runs once per created holder, not once per bind, so the host fills this avatar once
            // and recycled rows keep it.
            listItemClickListener.setSearchProfilePic(mImgUserPic);
            recyclerView = itemView.findViewById(R.id.ryl_portfolio_pics);
        }
    }
}
