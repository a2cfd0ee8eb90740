/*
 * Shows a fixed array of skill names, one per row, each set as the text of a single text view.
 */
package com.telrivex.artproject.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> {

    Activity activity;
    String[] text;

    public SkillsAdapter(Activity activity, String[] text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public SkillsAdapter.SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's layout inflater, which is why the adapter takes an Activity
        // rather than any Context.
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.single_item_skills, parent, false);
        return new SkillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SkillsAdapter.SkillViewHolder holder, int position) {

        holder.textView.setText(text[position]);

    }

    @Override
    public int getItemCount() {
        // The array must not be null. Its length is the row count, and each position indexes it
        // directly.
        return text.length;
    }

    class SkillViewHolder extends RecyclerView.ViewHolder {

        TextView textView;


        public SkillViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
