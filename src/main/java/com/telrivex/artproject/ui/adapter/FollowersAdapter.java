/*
 * Shows a list of followers as rows with a name, an avatar and a Remove label, and passes taps
 * back to the host through the FollowersResponse callback. Rows come from whichever list the
 * adapter currently holds: the constructor list at first, or one later given to setSearchList.
 * Search mode hides the Remove label on every bound row. Click handlers are attached once per
 * holder and find their row from the current adapter position at tap time, not at bind time.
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
import com.telrivex.artproject.api.model.FollowersData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.ViewHolder> {

    private Context mContext;
    private List<FollowersData> listdata;
    /**
     * When true, rows are bound without the Remove label, so onRemoveClick can't be reached
     * through this adapter.
     */
    private boolean isSearch;
    private FollowersResponse followersResponse;


    /**
     * Implemented by the host. The adapter passes the tapped row's FollowersData item, not its
     * position.
     */
    public interface FollowersResponse {
        void onFollowersUserClick(FollowersData follower);

        void onRemoveClick(FollowersData follower);
    }

    public FollowersAdapter(Context mContext, List<FollowersData> listdata, boolean isSearch, FollowersResponse followersResponse) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.isSearch = isSearch;
        this.followersResponse = followersResponse;
    }

    /**
     * Empties the held list object in place. That object is the one given to the constructor or to
     * setSearchList, so the caller's list becomes empty too. A full redraw follows because the
     * removed range is not tracked.
     */
    public void clearAdapter() {
        listdata.clear();
        notifyDataSetChanged();
    }

    /**
     * Adopts the given list; the caller's full list stays as it is. No change notification is sent
     * here, so rows refresh only when the caller notifies the adapter.
     */
    public void setSearchList(List<FollowersData> arrayList) {
        this.listdata = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_followers, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // set the data in items
        if (isSearch) {
            // Visibility is set in both branches because holders are recycled. A reused view would
            // otherwise keep the label state of its previous row.
            holder.mTxtRemove.setVisibility(View.GONE);
        } else {
            holder.mTxtRemove.setVisibility(View.VISIBLE);
        }
        holder.mTxtFollowersName.setText(listdata.get(position).getFullname());
        // An empty or null URL issues no load, and the image view shows the default avatar.
        if (!TextUtils.isEmpty(listdata.get(position).getProfile_img_pic())) {
            Picasso.get().load(listdata.get(position).getProfile_img_pic()).into(holder.mImgFollowersPerson);
        } else {
            // Cancelling stops a slower load started for this view's previous row from landing on
            // top of the default avatar.
            Picasso.get().cancelRequest(holder.mImgFollowersPerson);
            holder.mImgFollowersPerson.setImageResource(R.drawable.ic_account_new);
        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    // ViewHolder class
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView mTxtOccupion;
        private final AppCompatTextView mTxtRemove;
        private final AppCompatTextView mTxtFollowersName;
        private final ImageView mImgFollowersPerson;
        private final RelativeLayout mRelFollowers;

        public ViewHolder(View itemView) {
            super(itemView);

            //  initialize the class variables
            mTxtFollowersName = itemView.findViewById(R.id.txt_followers_name);
            mTxtOccupion = itemView.findViewById(R.id.txt_occupation_name);
            mTxtRemove = itemView.findViewById(R.id.txt_remove);
            mImgFollowersPerson = itemView.findViewById(R.id.profile_pic);
            mRelFollowers = itemView.findViewById(R.id.rel_followers_user);

            mTxtRemove.setOnClickListener(view -> {
                // A holder whose row is being removed or is not yet laid out reports NO_POSITION,
                // which cannot be used as a list index, so such taps are dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                followersResponse.onRemoveClick(listdata.get(getAdapterPosition()));
            });
            mRelFollowers.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                followersResponse.onFollowersUserClick(listdata.get(getAdapterPosition()));
            });


        }

    }
}
