/*
 * Stand-in for com.google.android.exoplayer2.ui.SimpleExoPlayerView (older exoplayer-ui), which
 * is not served here; only the members this app calls. It was the earlier name of PlayerView, so
 * it is the served PlayerView under that name.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("deprecation")
public class SimpleExoPlayerView extends PlayerView {

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
