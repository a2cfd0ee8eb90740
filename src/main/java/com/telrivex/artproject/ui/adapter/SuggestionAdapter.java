/*
 * Creates rows for a list of suggestions, with the count taken from the length of the array passed
 * in, which must not be null. Each row is inflated from the suggestion layout, and its holder
 * finds the name text, follow text and picture views by id once, when the row is created.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.SuggestionData;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {

        private Context mContext;
        /**
         * Not copied: the array given to the constructor is read directly for the row count.
         */
        private SuggestionData[] suggestionData;

        public SuggestionAdapter(Context context,SuggestionData[] listdata) {
            this.mContext = context;
            this.suggestionData = listdata;
        }

        @Override
        public SuggestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_layout_suggestion, parent, false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(SuggestionAdapter.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return suggestionData.length;
        }


        /**
         * Keeps references to the row's three views for as long as the holder lives and is
         * recycled, so no lookup by id is needed later.
         */
        protected class ViewHolder extends RecyclerView.ViewHolder {
            private final AppCompatTextView mTxtName;
            private final AppCompatTextView mTxtFollow;
            private final ImageView mImgSuggestionPerson;

            public ViewHolder(View itemView) {
                super(itemView);
                this.mTxtName = (AppCompatTextView)itemView.findViewById(R.id.txt_suggestion_name);
                this.mTxtFollow = (AppCompatTextView)itemView.findViewById(R.id.txt_follow);
                this.mImgSuggestionPerson = (ImageView)itemView.findViewById(R.id.profile_pic );
            }
        }
}
