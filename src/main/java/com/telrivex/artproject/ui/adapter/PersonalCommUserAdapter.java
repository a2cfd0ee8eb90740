/*
 * Lists the users who commented, each row showing a name and a Picasso-loaded profile picture or
 * the default avatar. Taps on a row's inner linear layout are passed to the
 * OnListItemClickListener given to the constructor. The listener receives the row's position, the
 * clicked view and the PersonalCommListData at that position.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PersonalCommListData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PersonalCommUserAdapter extends RecyclerView.Adapter<PersonalCommUserAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored as passed, not copied; changes by the caller need a notify call before they appear.
     */
    private List<PersonalCommListData> listdata;
    /**
     * Invoked without a null check when a row is tapped, so it must be non-null.
     */
    private OnListItemClickListener listItemClickListener;
    private PersonalCommUserResponse personalCommUserResponse;

    public PersonalCommUserAdapter(Context context, List<PersonalCommListData> mData, OnListItemClickListener listener) {
        this.mContext = context ;
        this.listdata = mData ;
        this.listItemClickListener = listener ;
    }


    @Override
    public PersonalCommUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_personal_comm_user, parent, false);
        return new PersonalCommUserAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PersonalCommUserAdapter.ViewHolder holder, int position) {
          holder.mTxtPersonName.setText(listdata.get(position).getComment_by_user_name());

        // Picasso rejects an empty path, so with no picture URL any pending load is cancelled and
        // the default avatar is shown.
        if (!TextUtils.isEmpty(listdata.get(position).getProfile_img_pic()))
            Picasso.get().load(listdata.get(position).getProfile_img_pic()).into(holder.mImgPerson);
        else {
            // Cancelling first keeps a load still pending from this holder's previous row from
            // overwriting the default avatar.
            Picasso.get().cancelRequest(holder.mImgPerson);
            holder.mImgPerson.setImageResource(R.drawable.ic_account_new);
        }

        // The listener is replaced on every bind, so it always carries this bind's position and
        // item. The tap target is the linear layout, not the whole row.
        holder.linearLayout.setOnClickListener(v -> listItemClickListener.onListItemClick(position,v,listdata.get(position)));

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public interface PersonalCommUserResponse {

        }
    /**
     * Gets the position and item together, so the handler does not need to read the adapter's list
     * again.
     */
    public interface OnListItemClickListener {
        void onListItemClick(int position, View view, PersonalCommListData mListData);
    }
    /**
     * Looks up its three views once per inflated row, and onBindViewHolder refills them for each
     * item.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView mTxtPersonName;

        private final ImageView mImgPerson;

        private final LinearLayout linearLayout;

            public ViewHolder(View itemView) {
                super(itemView);

                mTxtPersonName=itemView.findViewById(R.id.txt_comm_user_name);
                mImgPerson=itemView.findViewById(R.id.profile_pic);
                linearLayout=itemView.findViewById(R.id.lyt_user_list);



            }
        }
}
