package com.telrivex.artproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivex.artproject.R;
import com.telrivex.artproject.api.model.PostCategories;

import java.util.List;

/**
 * Single-choice list of post categories (single_layout_post_category), shown in the publish
 * dialog of the preview screen. Exactly one radio button is checked; the chosen category id is
 * handed to PostCategoriesInterface, first for the preselected row and then on every pick.
 */
public class PostCategoriesAdapter extends RecyclerView.Adapter<PostCategoriesAdapter.ViewHolder> {

    private Context mContext;
    private List<PostCategories> postCategoriesList;
    private PostCategoriesInterface postCategoriesInterface;
    private int selectedPosition;

    public interface PostCategoriesInterface {
        void postCategorySelected(String postCategory);
    }

    /**
     * selectedPosition is the row checked at start. An index outside the list leaves no row
     * checked and reports nothing until the user picks one.
     */
    public PostCategoriesAdapter(Context mContext, List<PostCategories> postCategoriesList,
                                 PostCategoriesInterface postCategoriesInterface, int selectedPosition) {
        this.mContext = mContext;
        this.postCategoriesList = postCategoriesList;
        this.postCategoriesInterface = postCategoriesInterface;
        this.selectedPosition = selectedPosition;
        // The preselected row is what the user sees checked, so it is also what gets sent.
        if (postCategoriesList != null && selectedPosition >= 0 && selectedPosition < postCategoriesList.size()
                && postCategoriesInterface != null) {
            postCategoriesInterface.postCategorySelected(postCategoriesList.get(selectedPosition).getId());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_layout_post_category, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mRadioButton.setText(postCategoriesList.get(position).getCategory());
        // Set on every bind, so recycled rows never keep another row's check.
        holder.mRadioButton.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return postCategoriesList == null ? 0 : postCategoriesList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final RadioButton mRadioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            mRadioButton = itemView.findViewById(R.id.radioButtonPost);

            View.OnClickListener select = view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int previous = selectedPosition;
                selectedPosition = position;
                // Only the two rows whose state changed are redrawn.
                if (previous >= 0 && previous < getItemCount()) {
                    notifyItemChanged(previous);
                }
                notifyItemChanged(position);
                if (postCategoriesInterface != null) {
                    postCategoriesInterface.postCategorySelected(postCategoriesList.get(position).getId());
                }
            };
            mRadioButton.setOnClickListener(select);
            itemView.setOnClickListener(select);
        }
    }
}
