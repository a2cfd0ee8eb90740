package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivex.artproject.R;

/**
 * Draws the track of the category wheel: the right half of a circle whose centre sits at a
 * twelfth of the width and half the height (the same centre as HalfCircle), so the arc bulges
 * into the screen from the left edge.
 */
public class Curve extends View {

    protected Paint curvePaint;
    private final RectF arcBounds = new RectF();

    public Curve(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressWarnings("unused")
    public Curve(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public Curve(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        curvePaint = new Paint();
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(getResources().getColor(R.color.white));
        curvePaint.setStrokeWidth(Pixels.getPixelFromDp(1.1f));
        curvePaint.setAntiAlias(true);
        curvePaint.setDither(true);
        curvePaint.setStrokeCap(Paint.Cap.ROUND);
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
        return radiusFor(width, height, curvePaint.getStrokeWidth());
    }

    static float radiusFor(int width, int height, float strokeWidth) {
        float centreX = width / 12f;
        float radius = Math.min(height / 2f, width - centreX) - strokeWidth / 2f;
        return Math.max(radius, 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = radiusFor(width, height, curvePaint.getStrokeWidth());
        float centreX = width / 12f;
        float centreY = height / 2f;
        arcBounds.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        // From the top (270 degrees) clockwise through the right-most point to the bottom.
        canvas.drawArc(arcBounds, 270f, 180f, false, curvePaint);
    }
}
