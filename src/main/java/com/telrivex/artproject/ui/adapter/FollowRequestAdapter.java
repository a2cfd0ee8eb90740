/*
 * Lists pending follow requests with a name, an avatar and confirm and delete actions, and reports
 * each action to a FollowRequestResponse supplied by the caller. Answers are kept in mResponded,
 * keyed by the request object. onBindViewHolder reads that map, so a recycled row shows either the
 * two buttons or the stored result label. A confirm or delete tap writes the map first, then calls
 * the callback, then updates the tapped row and calls notifyDataSetChanged so that every row is
 * rebound from the map. Tapping the avatar or the name forwards the request to onUserRequestClick.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.FollowRequestList;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowRequestAdapter extends RecyclerView.Adapter<FollowRequestAdapter.ViewHolder> {
    private Context mContext;
    private List<FollowRequestList> listdata;
    private FollowRequestResponse followRequestResponse;
    /**
     * Maps each answered request to the label shown in its row, and a missing key means
     * unanswered. Lookups use FollowRequestList's equals and hashCode, and nothing in this adapter
     * removes entries, so an answered request keeps its label for the adapter's whole life.
     */
    private final Map<FollowRequestList, String> mResponded = new HashMap<>();

    public FollowRequestAdapter(Context mContext, List<FollowRequestList> listdata,
                                FollowRequestResponse followRequestResponse) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.followRequestResponse = followRequestResponse;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_follow_request_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTxtName.setText(listdata.get(position).getFullname());
        // Example: after a confirm tap the value is "Request confirmed", so both buttons go GONE
        // and the label shows that text; for an untouched request it is null and the hidden label
        // is set empty.
        String responded = mResponded.get(listdata.get(position));
        holder.mTxtConfirm.setVisibility(responded == null ? View.VISIBLE : View.GONE);
        holder.mTxtDelete.setVisibility(responded == null ? View.VISIBLE : View.GONE);
        holder.mTxtRespond.setVisibility(responded == null ? View.GONE : View.VISIBLE);
        holder.mTxtRespond.setText(responded);
        // Picasso is called only for a non-empty URL; a null or empty URL cancels any pending
        // load and shows the default avatar.
        if (!TextUtils.isEmpty(listdata.get(position).getProfile_img_pic())) {
            Picasso.get().load(listdata.get(position).getProfile_img_pic()).into(holder.mImgFollowPerson);
        } else {
            Picasso.get().cancelRequest(holder.mImgFollowPerson);
            holder.mImgFollowPerson.setImageResource(R.drawable.ic_account_new);
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView mTxtConfirm;
        private final AppCompatTextView mTxtName;
        private final ImageView mImgFollowPerson;
        private final AppCompatTextView mTxtDelete;
        private final AppCompatTextView mTxtRespond;

        /**
         * Listeners are attached once per holder rather than per bind, so each handler finds its
         * item through getAdapterPosition at the moment of the click.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = itemView.findViewById(R.id.txt_follow_name);
            mTxtConfirm = itemView.findViewById(R.id.txt_confirm);
            mTxtDelete = itemView.findViewById(R.id.txt_delete);
            mImgFollowPerson = itemView.findViewById(R.id.profile_pic);
            mTxtRespond = itemView.findViewById(R.id.txt_respond);

            mTxtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so it tracks list changes. It is -1
                    // between notifyDataSetChanged and the next layout, and such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The map entry must be written before notifyDataSetChanged, because the full
                    // rebind restores each row from the map; changing only the views would be lost
                    // when this row is recycled.
                    mResponded.put(listdata.get(getAdapterPosition()), "Request confirmed");
                    followRequestResponse.onConfirmClick(listdata.get(getAdapterPosition()));
                    // These visibility changes are also recorded per item in mResponded, which
                    // onBindViewHolder applies.
                    mTxtConfirm.setVisibility(View.GONE);
                    mTxtDelete.setVisibility(View.GONE);
                    mTxtRespond.setVisibility(View.VISIBLE);
                    mTxtRespond.setText("Request confirmed");
                    notifyDataSetChanged();
                }
            });

            mTxtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Same order as the confirm handler: map entry, then onDeleteClick, then the
                    // row's views, then a full rebind, with the label "Request deleted".
                    mResponded.put(listdata.get(getAdapterPosition()), "Request deleted");
                    followRequestResponse.onDeleteClick(listdata.get(getAdapterPosition()));
                    mTxtConfirm.setVisibility(View.GONE);
                    mTxtDelete.setVisibility(View.GONE);
                    mTxtRespond.setVisibility(View.VISIBLE);
                    mTxtRespond.setText("Request deleted");
                    notifyDataSetChanged();
                }
            });

            // Avatar and name taps both pass the request at the click-time adapter position to
            // onUserRequestClick.
            mImgFollowPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followRequestResponse.onUserRequestClick(listdata.get(getAdapterPosition()));
                }
            });

            mTxtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followRequestResponse.onUserRequestClick(listdata.get(getAdapterPosition()));
                }
            });

        }
    }
    /**
     * Each callback receives the FollowRequestList object itself rather than its position, so the
     * host works on the data item directly.
     */
    public interface FollowRequestResponse {
        void onConfirmClick(FollowRequestList request);
        void onDeleteClick(FollowRequestList request);
        void onUserRequestClick(FollowRequestList request);
    }
}
