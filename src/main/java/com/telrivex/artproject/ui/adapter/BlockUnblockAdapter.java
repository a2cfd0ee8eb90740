/*
 * Lists blocked users, each row showing a name, an avatar and an unblock button. Binding fills the
 * row from the entry at its position. The button handler is set once per holder and sends that
 * row's current BlockUnblockData to the BlockSResponse given at construction. clearAdapter empties
 * the list and redraws every row.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.BlockUnblockData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BlockUnblockAdapter extends RecyclerView.Adapter<BlockUnblockAdapter.ViewHolder> {
    private List<BlockUnblockData> listdata;
    private BlockSResponse blockSResponse;
    private Context mContext;

    public BlockUnblockAdapter(Context context, List<BlockUnblockData> listdata, BlockSResponse blockSResponse) {
        this.mContext = context;
        this.listdata = listdata;
        this.blockSResponse = blockSResponse;
    }

    /**
     * Clears the list object passed to the constructor in place, so the caller's own reference to
     * that list also becomes empty. It then requests a full redraw, and the row count drops to
     * zero.
     */
    public void clearAdapter() {
        listdata.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.single_layout_block_unblock, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BlockUnblockData myListData = listdata.get(position);
        holder.mTxtBlockUserName.setText(listdata.get(position).getFullname());
        // The avatar is loaded only for a non-empty URL. Otherwise any pending load is cancelled
        // and the image view shows the default avatar.
        if (!TextUtils.isEmpty(myListData.getProfile_img_pic())) {
            Picasso.get().load(listdata.get(position).getProfile_img_pic()).into(holder.mImgBlockPerson);
        } else {
            Picasso.get().cancelRequest(holder.mImgBlockPerson);
            holder.mImgBlockPerson.setImageResource(R.drawable.ic_account_new);
        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView mTxtBlockUserName;
        private final AppCompatTextView mTxtBlock;
        private final ImageView mImgBlockPerson;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtBlockUserName = itemView.findViewById(R.id.txt_block_user_name);
            mTxtBlock = itemView.findViewById(R.id.txt_unblock);
            mImgBlockPerson = itemView.findViewById(R.id.profile_pic);

            // Reads the position at click time rather than capturing it at bind time, so the
            // handler follows moved rows. NO_POSITION, returned while the holder is removed or
            // waiting for layout, is skipped so that listdata.get(-1) is never called.
            mTxtBlock.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                blockSResponse.onBlockClick(listdata.get(getAdapterPosition()));
            });

        }
    }

    /**
     * Single callback for the unblock button. It receives the entry for the tapped row.
     */
    public interface BlockSResponse {
        void onBlockClick(BlockUnblockData blockUnblockData);
    }
}
