package com.telrivex.artproject.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Reports the first completely visible item of a RecyclerView each time it changes, from scrolls
 * and from layouts (RecyclerView sends onScrolled(0, 0) when a layout changes the visible range).
 * While a page is half swiped no item is completely visible and the index is -1.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int NOT_REPORTED = Integer.MIN_VALUE;

    private int firstVisibleItem = NOT_REPORTED;

    public RecyclerViewScrollListener() {
    }

    /**
     * @param index adapter position of the first completely visible item, or -1 when none is.
     */
    public abstract void onItemIsFirstVisibleItem(int index);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkFirstVisibleItem(recyclerView);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        checkFirstVisibleItem(recyclerView);
    }

    private void checkFirstVisibleItem(RecyclerView recyclerView) {
        int index = findFirstCompletelyVisibleItem(recyclerView);
        if (index != firstVisibleItem) {
            firstVisibleItem = index;
            onItemIsFirstVisibleItem(index);
        }
    }

    private int findFirstCompletelyVisibleItem(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(null);
            int first = RecyclerView.NO_POSITION;
            for (int position : positions) {
                if (position != RecyclerView.NO_POSITION && (first == RecyclerView.NO_POSITION || position < first)) {
                    first = position;
                }
            }
            return first;
        }
        return RecyclerView.NO_POSITION;
    }
}
