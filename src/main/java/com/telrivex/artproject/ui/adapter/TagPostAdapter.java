package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.FollowingListData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TagPostAdapter extends RecyclerView.Adapter<TagPostAdapter.ViewHolder> {

    private Context mContext;
    /**
     * These lists are static, so selected ids and names are shared by every instance and persist
     * until CreatePostFragment clears them when a post starts.
     */
    public static List<String> myTagList = new ArrayList<>();
    public static List<String> myTagListName = new ArrayList<>();
    private List<FollowingListData> listdata;

    private TagPostResponse tagPostResponse;

    public TagPostAdapter(Context context, List<FollowingListData> followingData, TagPostResponse tagPostResponse) {
        this.mContext = context;
        this.listdata = followingData;
        this.tagPostResponse = tagPostResponse;

    }

    /**
     * This empties the list passed to the constructor too, since it is held by reference.
     */
    public void clearAdapter(){
        listdata.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps in the filtered list; the old list (the caller's full list) is kept for the next
     * filter. Nothing is notified here, so the caller must refresh the adapter.
     */
    public void setSearchList(List<FollowingListData> searchFollowingList){
        this.listdata = searchFollowingList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_tag_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mTxtTagPersonName.setText(listdata.get(position).getFullname());

        // A profile picture is loaded only for a non-empty URL. Otherwise the account placeholder
        // is shown.
        if (!TextUtils.isEmpty(listdata.get(position).getProfile_img_pic())) {
            Picasso.get().load(listdata.get(position).getProfile_img_pic()).into(holder.mImgTagPersonPic);
        } else {
            Glide.with(mContext).load(R.drawable.ic_account_new).into(holder.mImgTagPersonPic);
        }

        // The box shows whether this user is selected; the old listener is dropped first so that
        // setting it is not taken as a tick. A new listener is set on every bind and captures the
        // bind-time position.
        holder.mCheckTag.setOnCheckedChangeListener(null);
        holder.mCheckTag.setChecked(myTagList.contains(listdata.get(position).getUser_id()));
        holder.mCheckTag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The id is added and the callback fires unless it is already selected. A name is
                // added for each selected id, so both lists stay in step by index.
                if (!myTagList.contains(listdata.get(position).getUser_id())) {
                    myTagList.add(listdata.get(position).getUser_id());
                    tagPostResponse.onTagPersonClick(myTagList,myTagListName);
                }
                if (myTagListName.size() < myTagList.size()) {
                    myTagListName.add(listdata.get(position).getFullname());
                    tagPostResponse.onTagPersonClick(myTagList,myTagListName);
                }
            }else {
                // Unchecking updates both lists without calling onTagPersonClick.
                int index = myTagList.indexOf(listdata.get(position).getUser_id());
                if (index >= 0) {
                    myTagList.remove(index);
                    myTagListName.remove(index);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTxtTagPersonName;
        private final ImageView mImgTagPersonPic;
        private final CheckBox mCheckTag;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtTagPersonName = itemView.findViewById(R.id.txt_tag_person_name);
            mImgTagPersonPic = itemView.findViewById(R.id.tag_profile_pic);
            mCheckTag = itemView.findViewById(R.id.checkbox_tag);

            // Tapping the row reports the current selections without changing them.
            itemView.setOnClickListener(v -> {
                tagPostResponse.onTagPersonClick(myTagList,myTagListName);
            });

            // The position is read at click time rather than bind time, so the current item is
            // used after changes.
            mImgTagPersonPic.setOnClickListener(view -> tagPostResponse.onFollowersUserClick(listdata.get(getAdapterPosition())));

            mTxtTagPersonName.setOnClickListener(view -> tagPostResponse.onFollowersUserClick(listdata.get(getAdapterPosition())));

        }
    }


    public interface TagPostResponse {
        void onTagPersonClick(List<String> myTagList, List<String> myTagListName);
        void onFollowersUserClick(FollowingListData followingListData);
    }
}
