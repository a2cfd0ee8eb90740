/*
 * Paints one filled, anti-aliased circle; every constructor leads to the three-argument one, so
 * init builds the paint once and onDraw only measures the padded area and draws.
 */
package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivex.artproject.R;

/**
 * A translucent white disc filling the largest circle that fits the view, centred in it: the hub
 * of the category wheel.
 */
public class CircleImage extends View {

    private Paint circlePaint;

    public CircleImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressWarnings("unused")
    public CircleImage(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public CircleImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(getResources().getColor(R.color.white));
        // After setColor, which also sets alpha; 60 of 255.
        circlePaint.setAlpha(60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Area inside the padding: a 200x120 view with 10px padding on each side gives 180x100, so
        // the radius is 50 and the centre is (100, 60).
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When the padding uses up the whole view, nothing is drawn rather than a circle with a
        // zero or negative radius.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Dividing by 2f keeps half pixels, so an odd side of 99 gives 49.5.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, circlePaint);
    }
}
