/*
 * Shows a list of attachment menu entries, where each row is a name and an icon read from one
 * AttachmentList item at bind time.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.AttachmentList;

import java.util.List;

public class AttachmentMenuListAdapter extends RecyclerView.Adapter<AttachmentMenuListAdapter.AttachmentListHolder> {
    private List<AttachmentList> attachments;
    private Context context;

    /**
     * Leaves context and attachments null. getItemCount and onBindViewHolder read attachments, so
     * the list must come from the two-argument constructor.
     */
    public AttachmentMenuListAdapter() {
    }

    public AttachmentMenuListAdapter(Context context, List<AttachmentList> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public AttachmentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_attachment_menu_list, parent, false);
        return new AttachmentListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AttachmentListHolder holder, int i) {
        holder.name.setText(attachments.get(i).getName());
        // getResource_id is passed directly to setImageResource, so it must hold a drawable
        // resource id.
        holder.icon.setImageResource(attachments.get(i).getResource_id());
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Looks up the name, the icon and the background layout once per inflated row. Binding sets
     * only the name and the icon.
     */
    class AttachmentListHolder extends RecyclerView.ViewHolder {
        AppCompatTextView name;
        ImageView icon;
        LinearLayout linearLayout;

        public AttachmentListHolder(View view) {
            super(view);
            name = view.findViewById(R.id.edt_attach);
            icon = view.findViewById(R.id.img_attach);
            linearLayout = view.findViewById(R.id.ll_back_icons);
        }
    }
}
