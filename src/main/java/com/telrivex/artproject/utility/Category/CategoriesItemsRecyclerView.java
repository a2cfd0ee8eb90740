package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of the main categories whose items sit on a curve. The items are laid out and
 * scrolled as a plain vertical list; after every layout pass and every scroll step each child is
 * handed to the layout manager's updateChild, which moves it sideways (and by translation) onto
 * the curve.
 */
public class CategoriesItemsRecyclerView extends RecyclerView {

    public CategoriesItemsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CategoriesItemsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoriesItemsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The list layout puts every child back at the left edge, so they are re-placed after it.
        super.onLayout(changed, l, t, r, b);
        updateChildrenOnCurve();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateChildrenOnCurve();
    }

    private void updateChildrenOnCurve() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof ChildLayoutManager)) {
            return;
        }
        ChildLayoutManager childLayoutManager = (ChildLayoutManager) layoutManager;
        for (int i = 0; i < getChildCount(); i++) {
            childLayoutManager.updateChild(getChildAt(i), this);
        }
    }

    /**
     * A vertical LinearLayoutManager whose subclasses say where each child goes on the curve.
     */
    public static abstract class ChildLayoutManager extends LinearLayoutManager {

        /**
         * Speed factor of smoothScrollToPosition: 1 scrolls at the list default, 2 twice as fast.
         */
        private final float motionSpeed;

        public ChildLayoutManager(Context context, float motionSpeed) {
            super(context, RecyclerView.VERTICAL, false);
            this.motionSpeed = motionSpeed > 0f ? motionSpeed : 1f;
        }

        /**
         * Places one laid-out child on the curve. Called again for every child after each layout
         * and scroll step, so it must set (not add to) the child's offset and translation.
         */
        public abstract void updateChild(View child, CategoriesItemsRecyclerView parent);

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            int itemCount = getItemCount();
            if (itemCount == 0) {
                return;
            }
            int target = Math.max(0, Math.min(position, itemCount - 1));
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return super.calculateSpeedPerPixel(displayMetrics) / motionSpeed;
                }
            };
            scroller.setTargetPosition(target);
            startSmoothScroll(scroller);
        }
    }
}
