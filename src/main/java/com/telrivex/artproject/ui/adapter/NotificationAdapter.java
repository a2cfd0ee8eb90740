/*
 * Binds a list of NotificationData items into rows that show the item's description and a profile
 * picture, and reports row taps through a Notification_List callback. onCreateViewHolder inflates
 * one row layout. onBindViewHolder fills the text and either loads the picture URL with Picasso or
 * shows the default avatar. Each ViewHolder installs one click listener on its row. That listener
 * looks up the tapped item in the adapter's shared list at click time and passes it to the
 * callback.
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
import com.telrivex.artproject.api.model.NotificationData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored as passed, not copied, and read by getItemCount, binding and the click handler, so
     * callers that change this list must notify the adapter.
     */
    private List<NotificationData> notificationData;

    /**
     * Called on every row tap without a null check, so it must be non-null whenever rows can be
     * clicked.
     */
    private Notification_List notification_list;

    public NotificationAdapter(Context mContext, List<NotificationData> notificationData, Notification_List notification_list) {
        this.mContext = mContext;
        this.notificationData = notificationData;
        this.notification_list = notification_list;
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_notification, parent, false);
        return new NotificationAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(NotificationAdapter.ViewHolder holder, int position) {

        holder.mTxtName.setText(notificationData.get(position).getDescription());

        // Picasso rejects an empty path, so an empty picture URL skips the load and shows the
        // default avatar.
        if (!TextUtils.isEmpty(notificationData.get(position).getProfile_img_pic())){
            Picasso.get().load(notificationData.get(position).getProfile_img_pic()).into(holder.mImgPerson);
        } else {
            // A recycled holder may still have a load running for an earlier row; cancelling it
            // keeps that image from replacing the default avatar when it finishes.
            Picasso.get().cancelRequest(holder.mImgPerson);
            holder.mImgPerson.setImageResource(R.drawable.ic_account_new);
        }

    }

    @Override
    public int getItemCount() {
        return notificationData.size();
    }

    /**
     * A non-static inner class so the click listener can reach the adapter's list and callback.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView mTxtName;
        private final AppCompatTextView mTxtdays;

        private final ImageView mImgPerson;

        public ViewHolder(View itemView) {
            super(itemView);

            mTxtName = itemView.findViewById(R.id.txt_notification);
            mTxtdays = itemView.findViewById(R.id.txt_days);

            mImgPerson = itemView.findViewById(R.id.profile_pic);

            // Set once per holder rather than in onBindViewHolder, so the position is resolved
            // when the tap happens, not when the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION is reported while the row is being removed or before layout has
                    // placed it; such taps are ignored rather than indexing the list with -1.
                    if (pos != RecyclerView.NO_POSITION) {
                        notification_list.onNotificationClick(notificationData.get(pos));
                    }
                }
            });

        }
    }

    /**
     * Implemented by the screen that owns the list and receives the NotificationData of the tapped
     * row.
     */
    public interface Notification_List {
        void onNotificationClick(NotificationData notificationData);

    }
}
