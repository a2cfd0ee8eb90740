/*
 * Turns a list of timeline posts into feed cards, one card per GetUserTimelineData entry.
 * onBindViewHolder fills each card's avatar, header line, location or occupation, image grid,
 * counts, like and save icons, relative date and shortened description. It then wires each
 * tappable view to a method of the OnListItemClickListener given at construction, which is how
 * user actions leave the adapter. The list passed to the constructor is kept by reference: setData
 * refills it in place and clearAdapter empties it. The isHome flag chooses which header variant is
 * shown.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.GetUserTimelineData;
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

public class PortfolioAdapter extends RecyclerView.Adapter<PortfolioAdapter.ViewHolder> {

    /**
     * Display names of the tagged users for the post currently being bound. Each bind rebuilds it,
     * so it only holds that row's names while the bind runs.
     */
    String[] taggedPeople;

    ArrayList<String> imageslist =new ArrayList<>();

    ArrayList images = new ArrayList(Arrays.asList( R.drawable.background_img ,R.drawable.avatar_7 ,
            R.drawable.avatar_10,R.drawable.avatar_1,
            R.drawable.avatar_9));

   /**
    * Tag list of the post most recently bound. Each bind overwrites it, so the constructor's value
    * is only used until the first row is bound.
    */
   List<TaggedPeople> taggedPeopleList;
    /**
     * When true, the card hides the post menu and shows the author's occupation in the location
     * slot. When false, it shows the post's location instead.
     */
    private boolean isHome;

    /**
     * Refills the shared list in place, so the adapter keeps reading the same list object. No
     * change notification is sent here, so the RecyclerView shows the new rows only after the
     * caller notifies it.
     */
    public void setData(List<GetUserTimelineData> list) {
        this.listdata.clear();
        this.listdata.addAll(list);
    }

    /**
     * Empties the list and triggers a full redraw, which leaves an empty feed.
     */
    public void clearAdapter() {
        this.listdata.clear();
        notifyDataSetChanged();
    }

    /**
     * Pattern used to parse the post creation time in onBindViewHolder. If a value does not match
     * it, the date text and every click listener set inside the try block are skipped for that
     * bind.
     */
    private final static String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private Context mContext;
    private List<GetUserTimelineData> listdata;
    private OnListItemClickListener listItemClickListener;

    /**
     * Callbacks the host implements to act on card taps. Most receive the bound post, and some
     * also receive its position and the tapped view.
     */
    public interface OnListItemClickListener {
        void onListItemDoLikeClick(GetUserTimelineData getUserTimeLineData);

        void onListItemDoCommentClick(GetUserTimelineData getUserTimeLineData, String comment);

        void onListItemClick(int position, View view, GetUserTimelineData getUserTimeLineData);

        void onListItemMenuClick(int position, View view, GetUserTimelineData getUserTimeLineData);

        void onListItemLikesClick(int position, View view, GetUserTimelineData getUserTimeLineData);

        void onListPersonalCommentClick(int adapterPosition, View v, GetUserTimelineData getUserTimeLineData);

        void onListItemCommentClick(int position, View v, GetUserTimelineData getUserTimeLineData);

        void onPostUserClick(GetUserTimelineData getUserTimeLineData);

        /**
         * Called once for each newly created holder with the comment-row avatar, so the host can
         * load a picture into it.
         */
        void setProfilePic(CircleImageView mImgUserPic);

        void onListItemSavePostClick(GetUserTimelineData getUserTimelineData);

        /**
         * Receives the post's full tag list when a header naming "others" is tapped.
         */
        void openBottomSheet(List<TaggedPeople> taggedPeople);
    }

    /**
     * listdata is stored by reference, so setData and clearAdapter also change the caller's list.
     */
    public PortfolioAdapter(Context context, List<GetUserTimelineData> listdata, OnListItemClickListener onListItemClickListener, List<TaggedPeople> taggedPeopleList, boolean isHome) {
        this.mContext = context;
        this.listdata = listdata;
        this.listItemClickListener = onListItemClickListener;
        this.taggedPeopleList = taggedPeopleList;
        this.isHome = isHome;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View listItem = layoutInflater.inflate(R.layout.single_layout_portfoilo, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetUserTimelineData getUserTimeLineData = listdata.get(position);

        if (!TextUtils.isEmpty(getUserTimeLineData.getProfile_img_pic()))
            Picasso.get().load(getUserTimeLineData.getProfile_img_pic()).into(holder.profile_pic);
        else {
            // With an empty or null URL, any pending Picasso load into this reused view is
            // cancelled first. This stops an earlier post's picture from arriving after the
            // default icon has been set.
            Picasso.get().cancelRequest(holder.profile_pic);
            holder.profile_pic.setImageResource(R.drawable.ic_account_new);
        }

        // On the home feed the menu is hidden and occupation replaces location. In both branches
        // the text view is hidden when its value is null or empty.
        if(isHome){
            holder.mImgMenu.setVisibility(View.GONE);
            if(getUserTimeLineData.getOccupation()!=null && !getUserTimeLineData.getOccupation().equals("")){
                holder.mTxtLocation.setVisibility(View.VISIBLE);
                holder.mTxtLocation.setText(getUserTimeLineData.getOccupation());

            }else {
                holder.mTxtLocation.setVisibility(View.GONE);
            }
        }else {
            if(getUserTimeLineData.getPost_location()!=null && !getUserTimeLineData.getPost_location().equals(""))
            {
                holder.mTxtLocation.setVisibility(View.VISIBLE);
                holder.mTxtLocation.setText(getUserTimeLineData.getPost_location());
            }else
            {
                holder.mTxtLocation.setVisibility(View.GONE);

            }
        }



        // getTagPeolpeList must return a non-null list here, because size() is called on it
        // directly.
        taggedPeopleList = getUserTimeLineData.getTagPeolpeList();
        taggedPeople = new String[taggedPeopleList.size()];

        for (int i = 0; i < taggedPeopleList.size(); i++){
            taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
        }


        // A new image adapter and a two-column grid are set on every bind, so the nested list
        // always matches the post now in this holder.
        if (getUserTimeLineData.getPostImages() !=null){
            holder.recyclerView.setVisibility(View.VISIBLE);
            UserTimelinePicsAdapter adap = new UserTimelinePicsAdapter(mContext, getUserTimeLineData.getPostImages());
            holder.recyclerView.setAdapter(adap);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
        }else{
            holder.recyclerView.setVisibility(View.GONE);
        }

        // Arrays.toString gives "[A, B]", and stripping the brackets leaves "A, B". Only the
        // single-tag header below uses this string.
        String taggedNames = Arrays.toString(taggedPeople).replace("[", "").replace("]", "");

        // The header has three forms. With no tags it is the name alone; with one tag it is "Name
        // is with X"; with more it is "Name is with First and N others." For example, three tags
        // give "and 2 others."
        if (taggedPeople.length >0) {
            if (taggedPeople.length ==1) {

                String data = "<font color=\"#000000\"><b>" + getUserTimeLineData.getFullname() + "</b></font>"
                        + " is with"+ " " + "<font color=\"#000000\"><b>" + taggedNames + "</b></font>";
                // Html.fromHtml with a mode flag exists from API 24 (N) onward, so older devices
                // fall back to the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTxtName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.mTxtName.setText(Html.fromHtml(data));
                }

            }else if (taggedPeople.length >1){
                String data = "<font color=\"#000000\"><b>" + getUserTimeLineData.getFullname() + "</b></font>"
                        + " is with"+ " " + "<font color=\"#000000\"><b>" +getUserTimeLineData.getTagPeolpeList().get(0).getTag_user_fullname() + "</b></font>"
                        + " and " + "<font color=\"#000000\"><b>" + (taggedPeopleList.size()-1) + "</b></font>" + " others.";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.mTxtName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.mTxtName.setText(Html.fromHtml(data));
                }
            }
        }else {

            String data = "<font color=\"#000000\"><b>" + getUserTimeLineData.getFullname() + "</b></font>";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.mTxtName.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.mTxtName.setText(Html.fromHtml(data));
            }
        }

        // Whether the header is tappable is decided from its rendered text, and only the multi-tag
        // form ends in "others." The else branch removes any listener left over from the holder's
        // previous post.
        if (holder.mTxtName.getText().toString().contains("others.")){
            holder.mTxtName.setOnClickListener(view -> {
                listItemClickListener.openBottomSheet(getUserTimeLineData.getTagPeolpeList());
            });
        } else {
            holder.mTxtName.setOnClickListener(null);
            holder.mTxtName.setClickable(false);
        }

        holder.mTxtDescription.setText(getUserTimeLineData.getContent());
        holder.mTxtTags.setText(getUserTimeLineData.getHashtag());
        holder.mTxtLikes.setText(getUserTimeLineData.getPost_like_count() + " Likes");
        holder.mTxtView.setText(getUserTimeLineData.getPost_comment_count() + " Comment");
        // The comment row is collapsed and its field emptied on each bind, so text typed on a
        // reused card does not carry over to another post.
        holder.mLytComments.setVisibility(View.GONE);
        holder.mEdtComment.setText("");

        holder.mImgShare.setOnClickListener((v) -> {
            Toast.makeText(mContext, "This feature is in Progress", Toast.LENGTH_SHORT).show();
        });

        // getIs_liked and getIs_savedPost are compared against "1", and any other value shows the
        // outline icon. Both must be non-null, because equals is called on them directly.
        if (getUserTimeLineData.getIs_liked().equals("1")) {
            holder.mImgLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_fill_new));
        } else {
            holder.mImgLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_like_new));
        }


        if (getUserTimeLineData.getIs_savedPost().equals("1")) {
            holder.mImgSave.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_new_save_fill_icon));
        } else {
            holder.mImgSave.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_new_save_icon));
        }

        if (getUserTimeLineData.getPost_category() !=null) {
            // Only the exact string "Achievement " (with its trailing space) shows the badge.
            if (getUserTimeLineData.getPost_category().equals("Achievement ")) {
                holder.mImgAchivement.setVisibility(View.VISIBLE);
            } else {
                holder.mImgAchivement.setVisibility(View.GONE);
            }
        }else {
            holder.mImgAchivement.setVisibility(View.GONE);
        }

        // The relative date and all click listeners below are inside this try block. If the
        // creation time fails to parse, none of them is set by this bind.
        try {

            SimpleDateFormat formatter = new SimpleDateFormat(SERVER_DATE_FORMAT);
            Date serverDate = formatter.parse(getUserTimeLineData.getPost_created_at());
            Date currentDate = new Date();
            // Each unit holds the whole difference truncated to that unit. For example, 90 minutes
            // gives minutes = 90 and hours = 1, so the first threshold that matches decides which
            // unit is shown.
            long diffInMillisec = currentDate.getTime() - serverDate.getTime();
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillisec);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillisec);
            long hours = TimeUnit.MILLISECONDS.toHours(diffInMillisec);
            long days = TimeUnit.MILLISECONDS.toDays(diffInMillisec);


            if (seconds < 60) {
                holder.mTxtDate.setText(seconds + " seconds ago");
            } else {
                if (minutes < 60) {
                    holder.mTxtDate.setText(minutes + " minutes ago");
                } else {
                    // From one day upward the buckets go by whole days, and 1 to 6 days or 210
                    // days and more fall through to "N days ago". For example, 3 days shows "3
                    // days ago", 15 shows "2 week ago" and 45 shows "1 Month ago".
                    if (hours < 24) {
                        holder.mTxtDate.setText(hours + " hours ago");
                    } else if (days > 6 && days < 13) {
                        holder.mTxtDate.setText("1 week ago");
                    } else if (days >= 13 && days < 20) {
                        holder.mTxtDate.setText("2 week ago");
                    } else if (days >= 20 && days < 27) {
                        holder.mTxtDate.setText("3 week ago");
                    } else if (days >= 27 && days < 32) {
                        holder.mTxtDate.setText("4 week ago");
                    } else if (days >= 32 && days < 60) {
                        holder.mTxtDate.setText("1 Month ago");
                    } else if (days >= 60 && days < 91) {
                        holder.mTxtDate.setText("2 Month ago");
                    } else if (days >= 91 && days < 120) {
                        holder.mTxtDate.setText("3 Month ago");
                    } else if (days >= 120 && days < 150) {
                        holder.mTxtDate.setText("4 Month ago");
                    } else if (days >= 150 && days < 180) {
                        holder.mTxtDate.setText("5 Month ago");
                    } else if (days >= 180 && days < 210) {
                        holder.mTxtDate.setText("6 Month ago");
                    } else {
                        holder.mTxtDate.setText(days + " days ago");
                    }
                }
            }

            // These listeners use the position captured at bind time and look up
            // listdata.get(position) when the tap happens.
            holder.mImgLike.setOnClickListener((v) -> {
                listItemClickListener.onListItemDoLikeClick(listdata.get(position));
            });



            holder.mImgLikeFill.setOnClickListener((v) -> {
                listItemClickListener.onListItemDoLikeClick(listdata.get(position));
            });

            holder.mTxtLikes.setOnClickListener((v) -> {
                listItemClickListener.onListItemLikesClick(position, v, listdata.get(position));
            });

            holder.mTxtView.setOnClickListener((v) -> {
                listItemClickListener.onListItemCommentClick(position, v, listdata.get(position));
            });

            // The comment icon only reveals the input row and the "view all" link. Nothing is sent
            // until the send button is tapped.
            holder.mImgComment.setOnClickListener((v) -> {
                holder.mLytComments.setVisibility(View.VISIBLE);
                holder.mTxtViewAll.setVisibility(View.VISIBLE);
            });

            holder.mImgPersonalComment.setOnClickListener((v) -> {
                listItemClickListener.onListPersonalCommentClick(position, v, listdata.get(position));
            });

            holder.mTxtViewAll.setOnClickListener((v) -> {
                listItemClickListener.onListItemCommentClick(position, v, listdata.get(position));
            });


            // Sends the field's text exactly as typed, which may be an empty string, and then
            // hides the input row. The field itself is only cleared on the next bind.
            holder.mImgSendComment.setOnClickListener((v) -> {
                listItemClickListener.onListItemDoCommentClick(listdata.get(position), holder.mEdtComment.getText().toString());
                holder.mLytComments.setVisibility(View.GONE);
            });

            holder.mImgMenu.setOnClickListener((v) -> {
                listItemClickListener.onListItemMenuClick(position, v, listdata.get(position));
            });


            holder.mImgSave.setOnClickListener((v) -> {
                listItemClickListener.onListItemSavePostClick(listdata.get(position));
            });

            holder.mImgSaveFill.setOnClickListener((v) -> {
                listItemClickListener.onListItemSavePostClick(listdata.get(position));
            });

            // A tap on the card body reports the post through onListItemClick.
            holder.mLytPostDetails.setOnClickListener((v) -> {
                listItemClickListener.onListItemClick(position, v, listdata.get(position));
            });


        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Content longer than 150 characters shows its first 150 plus the "see more" control. Null
        // content keeps the text set earlier and leaves the control's visibility unchanged.
        if (getUserTimeLineData.getContent() != null) {

            if (getUserTimeLineData.getContent().length() > 150) {
                holder.mTxtDescription.setText(getSafeSubstring(getUserTimeLineData.getContent(),150));
                holder.mTxtSeeMore.setVisibility(View.VISIBLE);
            }else {
                holder.mTxtDescription.setText(getUserTimeLineData.getContent());
                holder.mTxtSeeMore.setVisibility(View.GONE);
            }

        }




        // isExpanded true means the next tap collapses the text to 150 chars; false means it expands
        // to the full content. The flag lives on the holder, so it carries over when the holder is
        // reused for another post.
        holder.mTxtSeeMore.setOnClickListener((v) -> {
            if (holder.isExpanded) {
                holder.mTxtDescription.setText(getSafeSubstring(getUserTimeLineData.getContent(),150));
                holder.mTxtSeeMore.setText("See more...");
                holder.isExpanded = false;
            }else {
                holder.mTxtDescription.setText(getUserTimeLineData.getContent());
                holder.mTxtSeeMore.setText("See less...");
                holder.isExpanded = true;
            }
        });
    }

    /**
     * Returns the first maxLength characters when s has at least that many; otherwise s comes back
     * unchanged, including null or empty. For example, a 200-character string with maxLength 150
     * gives its first 150 characters.
     */
    public String getSafeSubstring(String s, int maxLength){
        if(!TextUtils.isEmpty(s) && s.length() >= maxLength){
            return s.substring(0, maxLength);
        }
        return s;
    }

    /**
     * Looks up each row view once and wires the avatar tap. As an inner class, it uses the
     * adapter's listener and list directly.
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
        private final AppCompatTextView mTxtSeeMore;
        private final ImageView mImgMenu;
        private final AppCompatImageView mImgLikeFill;
        private final AppCompatImageView mImgLike;
        private final AppCompatImageView mImgComment;
        private final AppCompatImageView mImgSave;
        private final AppCompatImageView mImgSaveFill;
        private final AppCompatImageView mImgShare;
        private final AppCompatImageView mImgPersonalComment;
        private LinearLayoutCompat mLytComments;
        private LinearLayoutCompat mLytPostDetails;
        private final AppCompatTextView mTxtViewAll;
        private EditText mEdtComment;
        private final ImageView mImgSendComment;
        private CircleImageView profile_pic;
        private CircleImageView mImgUserPic;
        private RelativeLayout mRelAchievement;
        private final ImageView mImgAchivement;



        Boolean isExpanded = false;

        RecyclerView recyclerView;


        public ViewHolder(View itemView) {
            super(itemView);
            this.profile_pic = itemView.findViewById(R.id.profile_pic);
            this.mTxtName = itemView.findViewById(R.id.txt_name);
            this.mTxtLocation = itemView.findViewById(R.id.txt_location);
            this.mTxtDate = itemView.findViewById(R.id.txt_portfoilo_date);
            this.mTxtDescription = itemView.findViewById(R.id.txt_description_portfoilo);
            this.mTxtTags = itemView.findViewById(R.id.txt_tags);
            this.mTxtLikes = itemView.findViewById(R.id.txt_likes);
            this.mTxtShare = itemView.findViewById(R.id.txt_share);
            this.mTxtView = itemView.findViewById(R.id.txt_view);
            this.mTxtSeeMore = itemView.findViewById(R.id.txt_see_more);
            this.mImgMenu = itemView.findViewById(R.id.menu_post);
            this.mImgLikeFill = itemView.findViewById(R.id.img_like_fill);
            this.mImgLike = itemView.findViewById(R.id.img_like);
            this.mImgComment = itemView.findViewById(R.id.img_comment);
            this.mImgSave = itemView.findViewById(R.id.img_save);

            this.mImgSaveFill = itemView.findViewById(R.id.img_save_fill);
            this.mImgShare = itemView.findViewById(R.id.img_share);
            this.mImgPersonalComment = itemView.findViewById(R.id.img_comment_personal);
            this.mLytComments = itemView.findViewById(R.id.lyt_post_comment);
            this.mLytPostDetails = itemView.findViewById(R.id.lyt_single_portfoilo);
            this.mTxtViewAll = itemView.findViewById(R.id.txt_view_all);
            this.mEdtComment = itemView.findViewById(R.id.edt_comments);
            this.mImgSendComment = itemView.findViewById(R.id.img_post);
            this.mImgUserPic = itemView.findViewById(R.id.profile_pic_comment);
            this.mRelAchievement = itemView.findViewById(R.id.rel_achivement);
            this.mImgAchivement = itemView.findViewById(R.id.iv_achivements);

            // The listener receives the comment avatar when the holder is created, so it must
            // already be set before the RecyclerView creates its first rows.
            listItemClickListener.setProfilePic(this.mImgUserPic);

            this. recyclerView =itemView.findViewById(R.id.ryl_portfolio_pics);

            profile_pic.setOnClickListener(view -> {
                // getAdapterPosition is read at tap time, so the post passed on is the one at the
                // holder's current position.
                listItemClickListener.onPostUserClick(listdata.get(getAdapterPosition()));
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes with setData and clearAdapter.
        return listdata.size();
    }
}
