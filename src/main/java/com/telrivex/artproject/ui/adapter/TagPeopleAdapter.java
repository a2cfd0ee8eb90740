/*
 * Shows the full name of each tagged person as one row of a RecyclerView, using the list_tagpeople
 * layout. The constructor keeps the caller's list, and each bind reads the entry at the row's
 * position.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.TaggedPeople;

import java.util.List;

public class TagPeopleAdapter extends RecyclerView.Adapter<TagPeopleAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This holds the caller's list reference, not a copy. Later changes to it show up only after
     * the adapter is notified.
     */
    private List<TaggedPeople> taggedPeopleList;

    public TagPeopleAdapter(Context context, List<TaggedPeople> tagPeopleList) {
        this.mContext = context;
        this.taggedPeopleList = tagPeopleList;
    }


    @NonNull
    @Override
    public TagPeopleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tagpeople, parent, false);
        return new TagPeopleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagPeopleAdapter.ViewHolder holder, final int position) {
        TaggedPeople taggedPeople = taggedPeopleList.get(position);

        holder.tvTagName.setText(taggedPeople.getTag_user_fullname());

    }



    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return taggedPeopleList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTagName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTagName = itemView.findViewById(R.id.tvTagPeople);
        }


    }
}
