/*
 * Lists help FAQ entries, each a numbered question with its answer underneath. Binding sets the
 * text and the answer's starting visibility. A click handler, set once per holder, then flips that
 * visibility directly on the view, so expanding a row changes no data and the next bind decides
 * the state again.
 */
package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.HelpFAQData;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Prefix put before every answer, so an answer "Yes" is shown as "Ans: Yes".
     */
    private String mStrAns = "Ans: ";
    private List<HelpFAQData> helpFAQData;

    public HelpAdapter(Context mContext, List<HelpFAQData> helpFAQData) {
        this.mContext = mContext;
        this.helpFAQData = helpFAQData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_help_faq, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // set the data in items
        holder.mTxtQuestion.setText(helpFAQData.get(position).getId() + ". " + helpFAQData.get(position).getQuestion());
        holder.mTxtAnswer.setText(mStrAns + helpFAQData.get(position).getAnswer());
        // Only the entry whose id is "1" is made visible here. Other rows start with the answer
        // hidden.
        if (helpFAQData.get(position).getId().equals("1")) {
            // Both branches set visibility, so a recycled holder that was expanded by a tap is
            // reset to the entry's starting state.
            holder.mTxtAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mTxtAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return helpFAQData.size();
    }

    // ViewHolder class
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView mTxtQuestion;
        private final AppCompatTextView mTxtAnswer;

        public ViewHolder(View itemView) {
            super(itemView);

            //  initialize the class variables
            mTxtQuestion = itemView.findViewById(R.id.txt_question);
            mTxtAnswer = itemView.findViewById(R.id.txt_answer);

            // Toggles only this holder's answer view, and the toggled state lasts until the view
            // is bound again.
            mTxtQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTxtAnswer.getVisibility() == View.VISIBLE) {
                        mTxtAnswer.setVisibility(View.GONE);
                    } else {
                        mTxtAnswer.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

    }
}
