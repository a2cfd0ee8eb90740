/*
 * Shows suggested users in one of two row layouts chosen by the displayType string given to the
 * constructor. A value of "search", compared case-insensitively, selects suggestion_search; any
 * other value selects single_layout_people_may_know. getItemViewType and the ViewHolder
 * constructor both read displayType, so every row in one adapter gets the same layout and the
 * matching views. Each row shows name, occupation, a Glide-loaded picture or the default avatar,
 * and a Follow/Requested label from is_request_sent. Taps are forwarded to PeopleMayKnowResponse
 * together with the status the row should switch to.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PeopleMayKnowData;

import java.util.List;

public class PeopleMayKnowAdapter extends RecyclerView.Adapter<PeopleMayKnowAdapter.ViewHolder> {

    private PeopleMayKnowResponse peopleMayKnowResponse;
    private Context mContext;
    private List<PeopleMayKnowData> listdata;
    /**
     * Shared by all rows and overwritten just before each onFollowClick call, so it only holds the
     * status computed by the latest follow tap.
     */
    private String mStrFollowStatus;
    /**
     * toLowerCase is called on this in getItemViewType and in every ViewHolder constructor, so it
     * must be non-null.
     */
    private String displayType;
    /**
     * The view-type code that getItemViewType returns in search mode; follow is returned for every
     * other displayType.
     */
    private final int search = 0x00000000;
    private final int follow = 0x00000001;

    public PeopleMayKnowAdapter(Context context, List<PeopleMayKnowData> list, PeopleMayKnowResponse peopleMayKnowResponse, String type) {
        this.mContext = context;
        this.listdata = list;
        this.peopleMayKnowResponse = peopleMayKnowResponse;
        this.displayType = type;
    }

    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too. Passing that same list empties it, because clear runs before addAll. No notify call is
     * made here, so the caller must trigger a redraw.
     */
    public void setList(List<PeopleMayKnowData> mList) {
        listdata.clear();
        listdata.addAll(mList);
    }

    @Override
    public PeopleMayKnowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than search falls through to the people-may-know layout.
        if (viewType == search) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_search, parent, false);
            return new PeopleMayKnowAdapter.ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_people_may_know, parent, false);
        return new PeopleMayKnowAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PeopleMayKnowAdapter.ViewHolder holder, int position) {

        // The default branch handles the follow type. The search case comes after it in the
        // source, but Java matches cases by value, not by order.
        switch (holder.getItemViewType()) {

            default: //suggestion/follow
                holder.mTxtSuggestionName.setText(listdata.get(position).getKonwn_user_name());
                holder.mTxtOccupion.setText(listdata.get(position).getKnown_user_occupation());

                if (!TextUtils.isEmpty(listdata.get(position).getKnown_user_profile())) {
                    Glide.with(mContext)
                            .load(listdata.get(position).getKnown_user_profile())
                            .into(holder.mImgSuggestionPerson);
                } else {
                    holder.mImgSuggestionPerson.setImageResource(R.drawable.ic_account_new);
                }
                // "1" means a request has already been sent, so the label reads Requested. Any
                // other value shows Follow. The getter's result must be non-null because equals is
                // called on it.
                if (listdata.get(position).getIs_request_sent().equals("1")) {

                    holder.mTxtFollow.setText("Requested");

                } else {

                    holder.mTxtFollow.setText("Follow");
                }

                holder.mTxtFollow.setOnClickListener(v -> {

                    // The callback receives the status to switch to, not the current one. For
                    // example, is_request_sent "1" sends "Follow" and "0" sends "Requested". The
                    // label itself is not changed here; it changes only when the item's data is
                    // updated and the row is rebound.
                    if (listdata.get(position).getIs_request_sent().equals("1")) {

                        mStrFollowStatus = "Follow";
                    } else {
                        mStrFollowStatus = "Requested";

                    }

                    peopleMayKnowResponse.onFollowClick(listdata.get(position), mStrFollowStatus);

                });

                // The picture and the name area both open the user.
                holder.mImgSuggestionPerson.setOnClickListener(v -> peopleMayKnowResponse.onUserClick(listdata.get(position)));

                holder.linearLayout.setOnClickListener(v -> peopleMayKnowResponse.onUserClick(listdata.get(position)));

                break;

            case search:
                // These are the search layout's views. Only they were looked up when displayType
                // is "search", so the default branch's fields are null in this mode.
                if (!TextUtils.isEmpty(listdata.get(position).getKnown_user_profile())) {
                    Glide.with(mContext)
                            .load(listdata.get(position).getKnown_user_profile())
                            .into(holder.ivProfile);
                } else {
                    holder.ivProfile.setImageResource(R.drawable.ic_account_new);
                }
                holder.tvName.setText(listdata.get(position).getKonwn_user_name());
                holder.tvProfession.setText(listdata.get(position).getKnown_user_occupation());
                if (listdata.get(position).getIs_request_sent().equals("1")) {
                    holder.tvFollow.setText("Requested");
                } else {
                    holder.tvFollow.setText("Follow");
                }
                holder.tvFollow.setOnClickListener(v -> {
                    if (listdata.get(position).getIs_request_sent().equals("1")) {
                        mStrFollowStatus = "Follow";
                    } else {
                        mStrFollowStatus = "Requested";
                    }
                    peopleMayKnowResponse.onFollowClick(listdata.get(position), mStrFollowStatus);

                });

                holder.linearLayout.setOnClickListener(v -> peopleMayKnowResponse.onUserClick(listdata.get(position)));

        }

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Lower-casing makes "Search" and "SEARCH" select the search layout as well.
        switch (displayType.toLowerCase()) {
            case "search":
                return search;

            default:
                return follow;
        }
    }

    public interface PeopleMayKnowResponse {

        void onFollowClick(PeopleMayKnowData user, String followStatus);

        void onUserClick(PeopleMayKnowData user);
    }

    /**
     * A non-static inner class so its constructor can read displayType. Only the views of the
     * current layout are looked up, and the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView mTxtSuggestionName, mTxtOccupion, mTxtFollow;
        private ImageView mImgSuggestionPerson, ivProfile;
        private TextView tvName, tvProfession, tvFollow;
        private LinearLayout linearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // This must make the same choice as getItemViewType, or onBindViewHolder would reach
            // fields that were never set. Both depend on displayType alone, which keeps them in
            // step.
            switch (displayType.toLowerCase()) {
                case "search":
                    ivProfile = itemView.findViewById(R.id.ivProfile);
                    tvName = itemView.findViewById(R.id.tvName);
                    tvProfession = itemView.findViewById(R.id.tvProfession);
                    tvFollow = itemView.findViewById(R.id.tvFollow);
                    linearLayout = itemView.findViewById(R.id.lyt_name_suggestion);
                    break;
                default:
                    mTxtSuggestionName = itemView.findViewById(R.id.txt_suggestion_name);
                    mTxtOccupion = itemView.findViewById(R.id.txt_occupation_suggestion);
                    mTxtFollow = itemView.findViewById(R.id.txt_follow);
                    mImgSuggestionPerson = itemView.findViewById(R.id.profile_pic);
                    linearLayout = itemView.findViewById(R.id.lyt_name_suggestion);
                    break;
            }
        }
    }
}
