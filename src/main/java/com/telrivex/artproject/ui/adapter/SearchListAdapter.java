/*
 * Shows user profiles with name, occupation and avatar, and forwards a tap on a row or on its
 * block label to a Search_List callback. When isBlock is true, the block label is shown on every
 * row except the one whose user id equals the given userId. The list is held by reference, and
 * setSearchList swaps it without a refresh.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.UserProfile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SearchListHolder> {
    private List<UserProfile> searchList;
    private String userId;
    private Search_List search_list;
    private Context context;
    private boolean isBlock;

    /**
     * Shows an empty list, leaving the caller's list as it is, then refreshes.
     */
    public void clearAdapter() {
        searchList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Leaves searchList null, so setSearchList must be called before the adapter is attached, or
     * getItemCount fails.
     */
    public SearchListAdapter() {
    }

    public SearchListAdapter(Context context, List<UserProfile> postsList, Search_List searchList, boolean isBlock, String userId) {
        this.context = context;
        this.searchList = postsList;
        this.search_list = searchList;
        this.isBlock = isBlock;
        this.userId = userId;
    }

    public List<UserProfile> getSearchList() {
        return searchList;
    }

    /**
     * Swaps the reference only; rows change after the caller calls a notify method.
     */
    public void setSearchList(List<UserProfile> searchList) {
        this.searchList = searchList;
    }

    @NonNull
    @Override
    public SearchListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_search_list, parent, false);

        return new SearchListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchListHolder holder, final int position) {
        // userId must be non-null here. INVISIBLE keeps the label's space in the row. When isBlock
        // is false, visibility is not touched and stays as the layout or a recycled row left it.
        if (isBlock) {
            if (userId.equals(searchList.get(position).getUser_id())) {
                holder.tvBlock.setVisibility(View.INVISIBLE);
            } else {
                holder.tvBlock.setVisibility(View.VISIBLE);
            }

        }

        holder.name.setText(searchList.get(position).getFullname());
        holder.occupation.setText(searchList.get(position).getOccupation());
        // The placeholder shows while loading. With no URL, the pending request is cancelled so an
        // old load from a recycled row cannot replace the default avatar.
        if (!TextUtils.isEmpty(searchList.get(position).getProfile_img_pic())) {
            Picasso.get().load(searchList.get(position).getProfile_img_pic()).placeholder(R.drawable.avatar_1).into(holder.profile);
        } else {
            Picasso.get().cancelRequest(holder.profile);
            holder.profile.setImageResource(R.drawable.avatar_1);
        }

        // The position is captured at bind time, and the callback receives the profile at that
        // index.
        holder.itemView.setOnClickListener(view -> search_list.onSearchClick(searchList.get(position)));

        holder.tvBlock.setOnClickListener(view -> search_list.onBLockClick(searchList.get(position)));
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    public interface Search_List {
        public void onSearchClick(UserProfile user);

        public void onBLockClick(UserProfile user);

    }

    class SearchListHolder extends RecyclerView.ViewHolder {
        TextView name, occupation, tvBlock;
        CircleImageView profile;

        public SearchListHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.search_list_name);
            tvBlock = itemView.findViewById(R.id.txt_unblock);
            occupation = itemView.findViewById(R.id.search_list_occupation);
            profile = itemView.findViewById(R.id.search_list_imageView);
        }
    }
}
