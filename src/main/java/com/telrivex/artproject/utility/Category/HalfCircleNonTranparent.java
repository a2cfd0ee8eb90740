/*
 * Custom view that, on each draw, fills a faint circle centred vertically near its left edge and
 * rebuilds a notched band outline in a reusable Path. The paint keeps its default fill style.
 * onDraw records the view size before the positive-size check, and width() and height() return
 * that record.
 */
package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrivex.artproject.R;

/**
 * A simple drop path view
 */

public class HalfCircleNonTranparent extends View {

    private Path gradientPath;
    private Paint straightPaint;
    private int mWidth;
    private int mHeight;
    private RectF computRect;
    private Matrix mMatrix = new Matrix();


    public HalfCircleNonTranparent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressWarnings("unused")
    public HalfCircleNonTranparent(@NonNull Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused")
    public HalfCircleNonTranparent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        computRect = new RectF();
        straightPaint = new Paint();

        straightPaint.setColor(getResources().getColor(R.color.transparent));
        // Alpha 40 of 255 is applied after the colour, overriding whatever alpha the colour
        // resource carries.
        straightPaint.setAlpha(40);

    gradientPath = new Path();
    }

    /**
     * Returns the width stored by the latest onDraw rather than the live getWidth(), so it is zero
     * before the first draw.
     */
    public int width() {
        return mWidth;
    }

    public int height() {
        return mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mWidth = getWidth();
        mHeight = getHeight();

        // size not yet defined
        if (width <= 0 || height <= 0) {
            super.onDraw(canvas);
            return;
        }

        // Integer division: width 90 gives -22 + 30 = 8 for the circle centre x.
        float offset = -width / 4 + width / 3;

        float locX = offset;
        float locY = height/2;


        // Radius truncates to a quarter of the height, e.g. height 150 gives 37.
        float circleSize = height/4;

        canvas.drawCircle(locX,locY,circleSize, straightPaint);

        gradientPath.reset();

        // Band edges sit 20dp above and below the centre line, so the band is 40dp tall at any
        // height.
        float padY1 = locY - Pixels.getPixelFromDp(20);
        float padY2 = locY + Pixels.getPixelFromDp(20);

        // build the outline path
        gradientPath.moveTo(0,padY1);
        // Top edge climbs to a 6dp point at 54dp between 48dp and 60dp; the lower edge repeats it
        // pointing down.
        gradientPath.lineTo(Pixels.getPixelFromDp(48),padY1);
        gradientPath.lineTo(Pixels.getPixelFromDp(54),padY1-Pixels.getPixelFromDp(6));
        gradientPath.lineTo(Pixels.getPixelFromDp(60), padY1);

        gradientPath.lineTo(width, padY1);
        gradientPath.lineTo(width, padY2);
        gradientPath.lineTo(Pixels.getPixelFromDp(60), padY2);

        gradientPath.lineTo(Pixels.getPixelFromDp(54), padY2+ Pixels.getPixelFromDp(6));
        gradientPath.lineTo(Pixels.getPixelFromDp(48),padY2);

        gradientPath.lineTo(0,padY2);

        gradientPath.addCircle(canvas.getWidth()/2, canvas.getWidth()/2, 50, Path.Direction.CW);
        gradientPath.close();

        computRect.set(0, padY1, width, padY2);

    }

}
