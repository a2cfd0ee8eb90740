package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Vertical list of the sub-categories of one category whose items sit on a curve: the same list as
 * the main categories' one, with its own kind of layout manager.
 */
public class SubCategoriesItemsRecyclerView extends CategoriesItemsRecyclerView {

    public SubCategoriesItemsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SubCategoriesItemsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubCategoriesItemsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A layout manager for this list: it is handed the sub-category list its children belong to.
     */
    public static abstract class ChildLayoutManager extends CategoriesItemsRecyclerView.ChildLayoutManager {

        public ChildLayoutManager(Context context, float motionSpeed) {
            super(context, motionSpeed);
        }

        /**
         * Places one laid-out child on the curve. Called again for every child after each layout
         * and scroll step, so it must set (not add to) the child's offset and translation.
         */
        public abstract void updateChild(View child, SubCategoriesItemsRecyclerView parent);

        @Override
        public final void updateChild(View child, CategoriesItemsRecyclerView parent) {
            updateChild(child, (SubCategoriesItemsRecyclerView) parent);
        }
    }
}
