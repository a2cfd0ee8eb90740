/*
 * Draws a faint disc whose centre and radius come from the view's current size, and records that
 * size for width() and height(). Each onDraw also rebuilds a horizontal band path around the
 * disc's centre height, with small triangular spikes on both edges, and stores the band's bounds
 * in computRect.
 */
package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telrivex.artproject.R;

public class TransparentHalfCircle extends View {

    private int mWidth;
    private int mHeight;
    private Paint straightPaint;
    private Path gradientPath;
    private RectF computRect;

    public TransparentHalfCircle(Context context) {
        this(context, null);
    }

    public TransparentHalfCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentHalfCircle(Context context, AttributeSet attrs, int defStyleArr) {
        super(context, attrs, defStyleArr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        computRect = new RectF();
        straightPaint = new Paint();
        straightPaint.setColor(getResources().getColor(R.color.transparent));
        // setAlpha replaces the resource colour's alpha with 50 out of 255.
        straightPaint.setAlpha(50);

        gradientPath = new Path();

    }

    /***
     *
     * @return Int view width as of the last draw
     */
    public int width() {
        return mWidth;
    }

    /***
     *
     * @return Int view height as of the last draw
     */
    public int height() {
        return mHeight;
    }

    /***
     *
     * @param canvas -> view canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {

        int curveWidth = getWidth();
        int curveHeight = getHeight();

        // These are stored before the size check, so width() and height() report 0 after a draw
        // with no area, and also before the first draw.
        mWidth = getWidth();
        mHeight = getHeight();

        if(curveWidth<=0||curveHeight<=0) {
            super.onDraw(canvas);
            return;
        }

        //x center of the half-circle
        int halfCircleWidth = -curveWidth/4;

        // This uses integer division, so for a width of 1200 the centre x is −300 + 400 = 100,
        // about a twelfth of the width from the left edge.
        halfCircleWidth += (curveWidth / 3);

        int halfCircleRadius_Y = -curveHeight / 2;

        //radius of half-circle of the background
        int backgroundHalfCircle = curveHeight/1;
        //y center of the background circle
        int total_radius = halfCircleRadius_Y+backgroundHalfCircle;

        //draw half-circle recycle background
        canvas.drawCircle(halfCircleWidth,
                total_radius, backgroundHalfCircle, straightPaint);

        gradientPath.reset();

        // The band spans 20 units from Pixels.getPixelFromDp above and below the disc's centre
        // height. Between x 48 and 60 each edge rises into a spike 6 units outward: upward on the
        // top edge and downward on the bottom edge.
        float startPoint = total_radius - Pixels.getPixelFromDp(20);
        float endPoint = total_radius + Pixels.getPixelFromDp(20);
        float curveSpikeY = startPoint - Pixels.getPixelFromDp(6);

        gradientPath.moveTo(0, startPoint);
        gradientPath.lineTo(Pixels.getPixelFromDp(48), startPoint);


        gradientPath.lineTo(Pixels.getPixelFromDp(54), curveSpikeY);
        gradientPath.lineTo(Pixels.getPixelFromDp(60), startPoint);


        gradientPath.lineTo(curveWidth, startPoint);

        gradientPath.lineTo(curveWidth, endPoint);



        curveSpikeY = endPoint + Pixels.getPixelFromDp(6);

        gradientPath.lineTo(Pixels.getPixelFromDp(60), endPoint);

        gradientPath.lineTo(Pixels
                .getPixelFromDp(54), curveSpikeY);

        gradientPath.lineTo(Pixels
                .getPixelFromDp(48), endPoint);

        gradientPath.lineTo(0, endPoint);

        // A separate circle of radius 50 is added, centred at half the canvas width on both axes,
        // after the band outline has returned to x 0.
        gradientPath.addCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, 50, Path.Direction.CW);
        gradientPath.close();

        // computRect holds the band's straight bounds and leaves out the spikes.
        computRect.set(0, startPoint, curveWidth,endPoint);

    }

}
