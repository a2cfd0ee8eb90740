package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How to layout items on a curve
 */

public class CurveLayoutManager extends CategoriesItemsRecyclerView.ChildLayoutManager {
    private final Path mCurvePath = new Path();
    private final PathMeasure mPathMeasure = new PathMeasure();

    private float mLineGradient;
    private float mCurveTop;
    private float mCurveBottom;
    private int mCurvePathWidth;
    private int mCurvePathHeight;

    private float mRadius;
    private Context mActContext;
    private final float[] mPathPoints = new float[2];
    private final float[] mPathTangent = new float[2];
    private final float[] mAnchorOffsetXY = new float[2];
    private float mPathLength;
    private int mLayoutWidth;
    private int mLayoutHeight;
    private RecyclerView mParentView;
    private View childView;

    public CurveLayoutManager(Context context, float motionSpeed, float radiusPixels) {
        super(context, motionSpeed);
        this.mRadius = radiusPixels;
        this.mActContext = context;
    }

    @Override
    public void updateChild(View child, CategoriesItemsRecyclerView parent) {

        childView = child;
        // Width and height are cached again when a different parent arrives or it is resized.
        if (mParentView != parent || mLayoutWidth != parent.getWidth() || mLayoutHeight != parent.getHeight()) {
            mParentView = parent;
            mLayoutWidth = parent.getWidth();
            mLayoutHeight = parent.getHeight();
        }
        int calculatedChildHeight = child.getHeight();
        int parentViewHeight = parent.getHeight();

        // Integer division: parent 1001 and child 201 give 500 - 100 = 400.
        float calculatedYFinal = parent.getHeight()/2 - calculatedChildHeight/2;

        // The curve is laid out at twice the parent width; the path is rebuilt only when the
        // height changes.
        setUpCircularInitialLayout(calculatedChildHeight, mLayoutWidth * 2, mLayoutHeight);
        mAnchorOffsetXY[0] = calculatedYFinal;
        mAnchorOffsetXY[1] = calculatedChildHeight/2f;

        final float maxScrollY = -calculatedChildHeight;
        final float minScrollY = mLayoutHeight+ calculatedChildHeight/1.7f;
        final float position = child.getTop() + mAnchorOffsetXY[1];
        // Maps the child centre from -childHeight (0) to height + childHeight/1.7 (1). With height
        // 1000 and child 170, a child at top 0 gives (170 + 85) / 1270 ≈ 0.2. Values outside 0..1
        // are pinned by getPosTan to the path ends.
        final float percentInCurve = (Math.abs(maxScrollY) + position) / (minScrollY - maxScrollY);

        // given the percent of the child in the curve, lets find the coordinates for that percent
        mPathMeasure.getPosTan(percentInCurve * mPathLength, mPathPoints, mPathTangent);
        // check if the value of the y coordinate is near the border of curve
        final boolean isLastChildInTheCurve = Math.abs(mPathPoints[1] - mCurveBottom) < 0.001f && maxScrollY < mPathPoints[1];
        final boolean isFirstChildInTheCurve = Math.abs(mPathPoints[1] - mCurveTop) < 0.001f && minScrollY > mPathPoints[1];
        // A point stuck at a path end would freeze the child, so it follows the straight line x =
        // |y| * gradient there instead.
        if (isFirstChildInTheCurve || isLastChildInTheCurve) {
            mPathPoints[1] = position;
            mPathPoints[0] =  Math.abs(mPathPoints[1]) * mLineGradient;
        }

        // The shift is taken from the current left edge, so repeated calls place the child without
        // adding up.
        int i1 = (int) (mPathPoints[0] - mAnchorOffsetXY[0]);
        int i = child.getLeft();
        child.offsetLeftAndRight(i1-i);

        // Translation is replaced on every call, never added, so the anchor lands on the curve
        // point.
        float newY = mPathPoints[1] - position;
        child.setTranslationY(newY);
        float posOffset = child.getY();




    }

    /**
     * Builds the path from bottom to top: line, two cubics, line. It is cached by height only, so
     * a new width or child height alone does not rebuild it.
     */
    private void setUpCircularInitialLayout(int childHeight, int viewWidth, int viewHeight) {
        if (mCurvePathHeight != viewHeight) {
            mCurvePathHeight = viewHeight;
            mCurvePathWidth = viewWidth;
            // the curve path starts at mCurveBottom and finishes at mCurveTop
            mCurveBottom = -0.02f * viewHeight + 2.8f * childHeight;
            mCurveTop = 1.4f * viewHeight - 6.5f * childHeight;
            // mLineGradient is the X axis step when the Y changes
            mLineGradient = 10.416667f;

            mCurvePath.reset();
            // start point of curve
            mCurvePath.moveTo((float) 0.55 * viewHeight, mCurveBottom);
            // line which tangent to the curve_shape
            mCurvePath.lineTo(0.5f * viewHeight, 0.15f * viewHeight);
            // From API 28 the first cubic ends at 0.13 of the width, below that at 0.10.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mCurvePath.cubicTo(
                        0.22f * viewHeight, 0.20f * viewHeight, // first control point(higher)
                        0.13f * viewWidth, 0.32f * viewHeight, // second control point(smaller)
                        0.13f * viewWidth, 0.5f * viewHeight);
            } else {
                mCurvePath.cubicTo(
                        0.22f * viewHeight, 0.20f * viewHeight, // first control point(higher)
                        0.13f * viewWidth, 0.32f * viewHeight, // second control point(smaller)
                        0.10f * viewWidth, 0.5f * viewHeight);
            }
            mCurvePath.cubicTo(
                    0.13f * viewHeight, 0.68f * viewHeight,
                    0.22f * viewHeight, 0.73f * viewHeight,
                    0.34f * viewHeight, 0.8f * viewHeight);

            // Line from the curve(smooth curve at top) to the mCurveTop position
            mCurvePath.lineTo(1.3f * viewHeight, mCurveTop);
            // The path stays open so its length covers only the drawn segments; that length turns
            // the percent into a distance.
            mPathMeasure.setPath(mCurvePath, false);
            mPathLength = mPathMeasure.getLength();
        }
    }
}
