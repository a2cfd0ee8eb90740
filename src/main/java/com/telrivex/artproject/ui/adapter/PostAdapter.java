/*
 * Binds a list of posts to feed rows, each showing the author avatar, a name line that mentions
 * tagged people, the content, like and comment counts, a relative age, a picture grid and
 * like/save toggles. onCreateViewHolder inflates the row, and the ViewHolder constructor looks up
 * its views and attaches click listeners once. Those listeners find the row's current post through
 * getAdapterPosition at click time and forward it to the OnListItemClickListener given to the
 * constructor. onBindViewHolder first resets per-row state that a recycled row could carry over,
 * such as the open comment box and its text, and then sets the views from the post's fields.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.telrivex.artproject.api.model.GetPostData;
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

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {


    /**
     * Rebuilt on every bind from the bound post's tags, one full name per tagged person, so it
     * only ever holds the names of the last bound row.
     */
    String[] taggedPeople; // ["a", "b", "c"]

    /**
     * Used to build the picture grid's layout manager and adapter and to start the share chooser
     * activity.
     */
    private Context mContext;

    //we are storing all the posts in a list
    private List<GetPostData> listdata;
    private OnListItemClickListener listItemClickListener;
    /**
     * Set to true and never changed here, so every bind rebuilds the picture grid.
     */
    private boolean isImagePost = true;
    /**
     * Set from the constructor, but onBindViewHolder replaces it with each bound post's own tag
     * list, so after any bind it refers to the last bound post's tags.
     */
    List<TaggedPeople> taggedPeopleList;
    /**
     * Fixed drawable resources handed to every post's picture grid, so each post shows these same
     * five images whatever its data holds.
     */
    ArrayList<Integer> images = new ArrayList<>(
            Arrays.asList(R.drawable.background_img,
                    R.drawable.avatar_7,
                    R.drawable.avatar_10,
                    R.drawable.avatar_1,
                    R.drawable.avatar_9));


    //getting the context and post list with constructor
    public PostAdapter(Context mContext, List<GetPostData> listdata, OnListItemClickListener listItemClickListener, List<TaggedPeople> taggedPeopleList) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.listItemClickListener = listItemClickListener;
        this.taggedPeopleList = taggedPeopleList;

    }

    @Override
    public PostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.adapter_posts, parent, false);
        return new PostAdapter.ViewHolder(listItem);
    }

    /**
     * Runs for each row as it comes on screen, often with a holder last used for another post, so
     * each visual state below is set in both branches of its condition.
     */
    @Override
    public void onBindViewHolder(PostAdapter.ViewHolder holder, int position) {

        //get the current post
        GetPostData data = listdata.get(position);
        // With a URL, Picasso loads the avatar; otherwise any pending request for this recycled
        // view is cancelled first, so a late load from its previous post cannot replace the
        // placeholder.
        if (!TextUtils.isEmpty(data.getProfile_img_pic())) {
            Picasso.get().load(data.getProfile_img_pic()).into(holder.profile_pic);
        } else {
            Picasso.get().cancelRequest(holder.profile_pic);
            holder.profile_pic.setImageResource(R.drawable.ic_account_new);
        }
        // A recycled row may have had its comment box opened or typed in for another post;
        // collapsing and clearing it here keeps that draft off this post.
        holder.mLytComments.setVisibility(View.GONE);
        holder.mEdtComment.setText("");
        taggedPeopleList = data.getTagPeolpeList();
        taggedPeople = new String[taggedPeopleList.size()];
        for (int i = 0; i < taggedPeopleList.size(); i++) {
            taggedPeople[i] = taggedPeopleList.get(i).getTag_user_fullname();
        }

        // Arrays.toString joins the names as "[Ann, Bo]" and the two replace calls strip the
        // brackets, leaving "Ann, Bo".
        String taggedNames = Arrays.toString(taggedPeople);
        taggedNames = taggedNames.replace("[", "");
        taggedNames = taggedNames.replace("]", "");
        if (taggedPeople.length > 0) {
            // The joined string is only used for a single tag; with more tags the line names the
            // first person and counts the rest, so three tags give "Author is with Ann and 2
            // others".
            if (taggedPeople.length == 1) {
                String htmlString = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font> is with <font color=\"#000000\"><b>" + taggedNames + "</b></font>";
                holder.mTxtName.setText(Html.fromHtml(htmlString));
            } else if (taggedPeople.length > 1) {
                // Html.fromHtml turns the font and bold tags into styled spans, so the author and
                // tagged names render in bold black while the linking words stay plain.
                String htmlString = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>" + " is with " + "<font color=\"#000000\"><b>" + data.getTagPeolpeList().get(0).getTag_user_fullname() + "</b></font>" + " and " + "<font color=\"#000000\"><b>" + (taggedPeopleList.size() - 1) + " others" + "</b></font>";
                holder.mTxtName.setText(Html.fromHtml(htmlString));

            }
        } else {
            // With no tags only the author's name is shown, in the same bold black style.
            String htmlString = "<font color=\"#000000\"><b>" + data.getFullname() + "</b></font>";
            holder.mTxtName.setText(Html.fromHtml(htmlString));

        }
        //set the data in items

        holder.mTxtDescription.setText(data.getContent());
        holder.mTxtLikes.setText(data.getPost_like_count() + " Likes");
        holder.mTxtView.setText(data.getPost_comment_count() + " Comment");
        // A new share listener is attached on each bind; it sends a fixed text through the system
        // chooser, not any field of the post.
        holder.mImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s");
                mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });
        if (isImagePost) {
            // Four spans per row; with the lookup below the first three pictures take two spans
            // (half a row) and later ones one span, so five pictures lay out as 0 and 1 on row
            // one, then 2, 3 and 4 filling row two as 2+1+1.
            GridLayoutManager gridLayoutManager
                    = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position > 2) {
                        return 1;
                    } else
                        return 2;
                }
            });

            // A fresh layout manager and adapter are created on every bind, replacing whatever the
            // recycled row's grid held before.
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            PostPicsAdpter adpter = new PostPicsAdpter(mContext,images);
            holder.recyclerView.setAdapter(adpter);
        }
        // Exactly one of the outline and filled like icons is visible: the string "1" means liked,
        // any other value shows the outline. Click listeners flip the pair without rebinding, and
        // the next bind restores it from the data.
        if(data.getIs_liked().equals("1")){
            holder.mImgLike.setVisibility(View.GONE);
            holder.mImgLikeFill.setVisibility(View.VISIBLE);
        }else {
            holder.mImgLike.setVisibility(View.VISIBLE);
            holder.mImgLikeFill.setVisibility(View.GONE);
        }

        // Same two-icon scheme for saved posts, keyed on the string "1".
        if(data.getIs_savedPost().equals("1")){
            holder.mImgSave.setVisibility(View.GONE);
            holder.mImgSaveFill.setVisibility(View.VISIBLE);
        }else {
            holder.mImgSave.setVisibility(View.VISIBLE);
            holder.mImgSaveFill.setVisibility(View.GONE);
        }

        // Parses the creation time in the device's default time zone, since no zone is set on the
        // formatter, and measures the age against the current clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date pastDate = null;
        try {
            pastDate = simpleDateFormat.parse(data.getPost_created_at());
            Date nowDate = new Date();

            // The same millisecond gap is truncated into each unit; a post 90 minutes old gives
            // 5400 seconds, 90 minutes, 1 hour and 0 days.
            long TimeInSecounds = TimeUnit.MILLISECONDS
                    .toSeconds(nowDate.getTime() - pastDate.getTime());
            long TimeInMinutes = TimeUnit.MILLISECONDS
                    .toMinutes(nowDate.getTime() - pastDate.getTime());
            long TimeInHours = TimeUnit.MILLISECONDS
                    .toHours(nowDate.getTime() - pastDate.getTime());
            long TimeInDays = TimeUnit.MILLISECONDS
                    .toDays(nowDate.getTime() - pastDate.getTime());
            long TimeInWeeks = ((nowDate.getTime() - pastDate.getTime() / 1000) / 604800);

            // Checks run from the smallest unit up and the first that fits wins, so 90 minutes
            // fails the seconds and minutes tests and shows "1 hours ago". Ages of 1 to 5 days
            // match none of the week or month ranges and fall to the last branch as "N days ago",
            // as do ages of 60 days or more.
            if (TimeInSecounds < 60) {
                holder.mTxtSkill.setText(TimeInSecounds + " seconds ago");
            } else if (TimeInMinutes < 60) {
                holder.mTxtSkill.setText(TimeInMinutes + " minutes ago");
            } else if (TimeInHours < 24) {
                holder.mTxtSkill.setText(TimeInHours + " hours ago");
            } else if (TimeInDays >= 6 && TimeInDays < 13) {
                holder.mTxtSkill.setText("1 week ago");
            } else if (TimeInDays >= 13 && TimeInDays < 20) {
                holder.mTxtSkill.setText("2 week ago");
            } else if (TimeInDays >= 20 && TimeInDays < 27) {
                holder.mTxtSkill.setText("3 week ago");
            } else if (TimeInDays >= 27 && TimeInDays < 32) {
                holder.mTxtSkill.setText("4 week ago");
            } else if (TimeInDays >= 32 && TimeInDays < 60) {
                holder.mTxtSkill.setText("1 Month ago");
            } else {
                holder.mTxtSkill.setText(TimeInDays + " days ago");
            }


        } catch (ParseException e) {
            // An unparsable creation time only prints the stack trace; mTxtSkill is not updated on
            // this path.
            e.printStackTrace();
        }
    }

    /**
     * Reads the list passed to the constructor directly, so changes to it appear only after the
     * adapter is notified.
     */
    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Implemented by the host screen; the row listeners call these with the post at the row's
     * current position, while the adapter itself only flips icon visibility and never changes post
     * data.
     */
    public interface OnListItemClickListener {
        void onListItemClick(int position, View view, GetPostData data);

        void onListItemMenuClick(int position, View view);

        void onListItemCommentsClick(int position, View view, GetPostData data);

        void onListItemLikesClick(int position, View view, GetPostData data);

        void onListItemSavePostClick(GetPostData data);

        void onListItemDoLikeClick(GetPostData data);

        void onPostUserClick(GetPostData data);

        void onListItemDoCommentClick(GetPostData data, String comment);

        /**
         * Called from the ViewHolder constructor once per created row with that row's comment-box
         * avatar, so the host can fill it; it is not called again on rebind.
         */
        void setProfilePic(CircleImageView pic);

    }

    /**
     * Non-static so its listeners can reach the adapter's listdata and listItemClickListener.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtSkill;
        private final AppCompatTextView mTxtDescription;
        private final AppCompatTextView mTxtLikes;
        private final AppCompatTextView mTxtShare;
        private final AppCompatTextView mTxtView;
        private final ImageView mImgMenu;
        private final AppCompatImageView mImgLikeFill;
        private final AppCompatImageView mImgLike;
        private final AppCompatImageView mImgComment;
        private final AppCompatImageView mImgSave;
        private final AppCompatImageView mImgSaveFill;
        private final AppCompatImageView mImgShare;
        private CircleImageView profile_pic;
        private EditText mEdtComment;
        private final AppCompatTextView mTxtViewAll;
        private final ImageView mImgSendComment;
        private LinearLayoutCompat mLytPostDetails;
        private LinearLayoutCompat mLytComments;
        private CircleImageView mImgUserPic;

        RecyclerView recyclerView;

        /**
         * Listeners are attached once per holder here rather than in onBindViewHolder, so they
         * resolve the post through getAdapterPosition when clicked instead of keeping a fixed
         * position.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtSkill = itemView.findViewById(R.id.txt_occupation);
            mTxtDescription = itemView.findViewById(R.id.txt_description);
            mTxtLikes = itemView.findViewById(R.id.txt_likes);
            mTxtShare = itemView.findViewById(R.id.txt_share);
            mTxtView = itemView.findViewById(R.id.txt_view);
            mImgMenu = itemView.findViewById(R.id.menu_post);
            mImgLikeFill = itemView.findViewById(R.id.img_like_fill);
            mImgLike = itemView.findViewById(R.id.img_like);
            mImgComment = itemView.findViewById(R.id.img_comment);
            mImgSave = itemView.findViewById(R.id.img_save);
            mImgSaveFill = itemView.findViewById(R.id.img_save_fill);
            mImgShare = itemView.findViewById(R.id.img_share);
            mLytPostDetails = itemView.findViewById(R.id.lyt_single_post);
            recyclerView = itemView.findViewById(R.id.ryl_post_pics);
            mLytComments = itemView.findViewById(R.id.lyt_post_comment);
            mTxtViewAll = itemView.findViewById(R.id.txt_view_all);
            mImgSendComment = itemView.findViewById(R.id.img_post);
            mEdtComment = itemView.findViewById(R.id.edt_comments);
            mImgUserPic = itemView.findViewById(R.id.profile_pic_comment);
            listItemClickListener.setProfilePic(mImgUserPic);

            profile_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.onPostUserClick(listdata.get(getAdapterPosition()));
                }
            });
            // Like and unlike share onListItemDoLikeClick; the icons are swapped immediately,
            // before the host is told.
            mImgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImgLike.setVisibility(View.GONE);
                    mImgLikeFill.setVisibility(View.VISIBLE);
                    listItemClickListener.onListItemDoLikeClick(listdata.get(getAdapterPosition()));
                }
            });
            mImgLikeFill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mImgLike.setVisibility(View.VISIBLE);
                    mImgLikeFill.setVisibility(View.GONE);
                    listItemClickListener.onListItemDoLikeClick(listdata.get(getAdapterPosition()));
                }
            });
            mImgMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listItemClickListener.onListItemMenuClick(getAdapterPosition(), v);

                }
            });
            mTxtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listItemClickListener.onListItemCommentsClick(getAdapterPosition(), v, listdata.get(getAdapterPosition()));


                }
            });
            // Only opens the inline comment box; nothing is sent until the send icon is tapped,
            // and the next bind of this holder closes it again.
            mImgComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLytComments.setVisibility(View.VISIBLE);
                    mTxtViewAll.setVisibility(View.VISIBLE);
                }
            });

            // Passes the raw text, which may be empty; the box is hidden here, but its text is
            // cleared only on the next bind.
            mImgSendComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.onListItemDoCommentClick(listdata.get(getAdapterPosition()), mEdtComment.getText().toString());
                    mLytComments.setVisibility(View.GONE);
                }
            });
            // Opens the full comment list through the same callback as tapping the comment count.
            mTxtViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.onListItemCommentsClick(getAbsoluteAdapterPosition(), v, listdata.get(getAdapterPosition()));
                }
            });
            mTxtLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listItemClickListener.onListItemLikesClick(getAdapterPosition(), v, listdata.get(getAdapterPosition()));


                }
            });
            mLytPostDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listItemClickListener.onListItemClick(getAdapterPosition(), v, listdata.get(getAdapterPosition()));
                }
            });
            // Save and unsave share onListItemSavePostClick; here the host is called before the
            // icons swap, the reverse of the like handlers.
            mImgSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.onListItemSavePostClick(listdata.get(getAdapterPosition()));
                    mImgSave.setVisibility(View.GONE);
                    mImgSaveFill.setVisibility(View.VISIBLE);
                }
            });
            mImgSaveFill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listItemClickListener.onListItemSavePostClick(listdata.get(getAdapterPosition()));
                    mImgSave.setVisibility(View.VISIBLE);
                    mImgSaveFill.setVisibility(View.GONE);
                }
            });


        }
    }
}
