/*
 * Shows the users being followed, each row with a name, an avatar and an Unfollow label, and
 * forwards Unfollow and row taps to the host through FollowingResponse. Rows come from the list
 * currently held: either the constructor list or one passed to setSearchList, which leaves
 * notifying to the caller. Search mode hides the Unfollow label on every bound row. Tap handlers
 * are set once per holder and find their row from its current adapter position when tapped.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.FollowingListData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {

    private Context mContext;
    private List<FollowingListData> listdata;
    /**
     * The initial false is always overwritten by the constructor argument.
     */
    private boolean isSearch = false;
    private String isSearchFollowing;
    private FollowingResponse followingResponse;

    /**
     * Host callbacks that receive the tapped row's FollowingListData rather than an index.
     */
    public interface FollowingResponse {
        void onUnFollowClick(FollowingListData followedUser);

        void onFollowingUserClick(FollowingListData followingUser);
    }

    public FollowingAdapter(Context mContext, List<FollowingListData> listdata, boolean isSearch, FollowingResponse followingResponse) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.isSearch = isSearch;
        this.followingResponse = followingResponse;
    }

    /**
     * Clears the held list in place, so the list object the caller passed in becomes empty as
     * well. It then asks for a full redraw.
     */
    public void clearAdapter() {
        listdata.clear();
        notifyDataSetChanged();
    }

    /**
     * Switches to the new list without modifying the current one. No notification is sent here; the
     * caller must notify for rows to update.
     */
    public void setSearchList(List<FollowingListData> arrayList) {
        this.listdata = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_following, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // set the data in items
        if (isSearch) {
            // Both branches set visibility because a recycled holder keeps whatever state its
            // previous row left behind.
            holder.mTxtUnfollow.setVisibility(View.GONE);
        } else {
            holder.mTxtUnfollow.setVisibility(View.VISIBLE);
        }
        holder.mTxtFollowingName.setText(listdata.get(position).getFullname());
        // Skips loading when the URL is null or empty, and the default avatar is shown instead.
        if (!TextUtils.isEmpty(listdata.get(position).getProfile_img_pic())) {
            Picasso.get().load(listdata.get(position).getProfile_img_pic()).into(holder.mImgFollowingPerson);
        } else {
            // Cancelling stops a pending Picasso load for the holder's previous row from replacing
            // the default avatar once it finishes.
            Picasso.get().cancelRequest(holder.mImgFollowingPerson);
            holder.mImgFollowingPerson.setImageResource(R.drawable.ic_account_new);
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    // ViewHolder class
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView mTxtOccupion;
        private final AppCompatTextView mTxtUnfollow;
        private final AppCompatTextView mTxtFollowingName;
        private final ImageView mImgFollowingPerson;
        private final RelativeLayout mRelFollowers;

        public ViewHolder(View itemView) {
            super(itemView);

            //  initialize the class variables
            mTxtFollowingName = itemView.findViewById(R.id.txt_following_name);
            mTxtOccupion = itemView.findViewById(R.id.txt_occupation_name);
            mTxtUnfollow = itemView.findViewById(R.id.txt_unfollow);
            mImgFollowingPerson = itemView.findViewById(R.id.profile_pic);
            mRelFollowers = itemView.findViewById(R.id.rel_following_user);

            mTxtUnfollow.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                // Besides NO_POSITION, the size check drops taps after the held list was swapped
                // for a shorter one through setSearchList without a notification. For example, a
                // stale position 7 against a 3-item search list is ignored instead of indexing
                // past the end.
                if (pos == RecyclerView.NO_POSITION || pos >= listdata.size()) return;
                followingResponse.onUnFollowClick(listdata.get(pos));
            });
            // Uses the same guard as the Unfollow handler, so a stale position never reads past
            // the held list.
            mRelFollowers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || pos >= listdata.size()) return;
                    followingResponse.onFollowingUserClick(listdata.get(pos));
                }
            });
        }

    }
}
