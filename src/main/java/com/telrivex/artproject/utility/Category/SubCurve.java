package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the track of the sub-category wheel: Curve's half circle, but dashed, so the second wheel
 * reads as a level below the first.
 */
public class SubCurve extends Curve {

    public SubCurve(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp dashes with 4dp gaps.
        curvePaint.setPathEffect(new DashPathEffect(
                new float[]{Pixels.getPixelFromDp(6), Pixels.getPixelFromDp(4)}, 0));
    }

    @SuppressWarnings("unused")
    public SubCurve(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public SubCurve(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
