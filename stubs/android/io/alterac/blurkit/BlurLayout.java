/*
 * Stand-in for io.alterac.blurkit.BlurLayout (blurkit), which is not served here; only the members
 * this app calls. It is a plain FrameLayout: its children are shown as they are, without the blur
 * of what lies behind.
 */
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
