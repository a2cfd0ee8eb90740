package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivex.artproject.R;

/**
 * Draws the track of the sub-category wheel: like Curve, the right half of a circle centred at a
 * twelfth of the width and half the height, but dashed, so the second wheel reads as a level
 * below the first.
 */
public class SubCurve extends View {

    private Paint curvePaint;
    private final RectF arcBounds = new RectF();

    public SubCurve(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressWarnings("unused")
    public SubCurve(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public SubCurve(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(getResources().getColor(R.color.white));
        curvePaint.setStrokeWidth(Pixels.getPixelFromDp(1.1f));
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);
        // 6dp dashes with 4dp gaps.
        curvePaint.setPathEffect(new DashPathEffect(
                new float[]{Pixels.getPixelFromDp(6), Pixels.getPixelFromDp(4)}, 0));
        // After setColor, which also sets alpha; 100 of 255.
        curvePaint.setAlpha(100);
    }

    /**
     * Radius of the drawn arc in pixels: half the height, but small enough that the arc fits the
     * width. Before the view is measured, the display size stands in for the view size.
     */
    public float getRadius() {
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return Curve.radiusFor(width, height, curvePaint.getStrokeWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = Curve.radiusFor(width, height, curvePaint.getStrokeWidth());
        float centreX = width / 12f;
        float centreY = height / 2f;
        arcBounds.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        canvas.drawArc(arcBounds, 270f, 180f, false, curvePaint);
    }
}
