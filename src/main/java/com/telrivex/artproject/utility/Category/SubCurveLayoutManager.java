/*
 * Places each child of a vertical RecyclerView on a fixed curved path, so the list appears to
 * bend. updateChild turns the child's vertical centre into a fraction of the path's length and
 * samples the point there with a PathMeasure. It then shifts the child sideways and translates it
 * vertically so its centre lands on that point. setUpCircularInitialLayout builds the shared path,
 * its length and its two end heights, and rebuilds them only when the parent height changes.
 */
package com.telrivex.artproject.utility.Category;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SubCurveLayoutManager extends SubCategoriesItemsRecyclerView.ChildLayoutManager {

    private final Path mCurvePath = new Path();
    private final PathMeasure mPathMeasure = new PathMeasure();
    private float mRadius;

    private RecyclerView mParentView;
    private Context mActContext;
    private int mLayoutWidth;
    private int mLayoutHeight;

    private float mPathLength;
    private final float[] mPathPoints = new float[2];
    private final float[] mPathTangent = new float[2];
    private final float[] mAnchorOffsetXY = new float[2];
    private int mCurvePathWidth;
    private int mCurvePathHeight;
    private float mLineGradient;
    private View childView;
    private float mCurveTop;
    private float mCurveBottom;

    public SubCurveLayoutManager(Context context, float radius, float viewHeight) {
        super(context, radius);
        mRadius = viewHeight;
        mActContext = context;
    }

    @Override
    public void updateChild(View forView, SubCategoriesItemsRecyclerView parent) {
        childView = forView;
        // Parent size is cached again when the parent instance or its size changes.
        if (mParentView != parent || mLayoutWidth != parent.getWidth() || mLayoutHeight != parent.getHeight()) {
            mParentView = parent;
            mLayoutWidth = parent.getWidth();
            mLayoutHeight = parent.getHeight();
        }

        int childHeight = forView.getHeight();

        // Integer division is used here, and the result is subtracted from the sampled x so the
        // child's left edge is placed relative to the curve.
        final float centeredX =
                (parent.getHeight() / 2) - (childHeight / 2);

        // Rebuild the curve path if the layout height changed
        setUpCircularInitialLayout(childHeight, mLayoutWidth * 2, mLayoutHeight);

        mCurvePathHeight = mLayoutHeight;
        mAnchorOffsetXY[0] = centeredX;
        mAnchorOffsetXY[1] = childHeight / 2f;

        // These locals shadow the fields of the same name. The range runs from one child height
        // above the parent to about 0.59 child heights below it, so a child partly scrolled off
        // either end still maps onto the path.
        float mCurveTop = -childHeight;
        float mCurveBottom = mCurvePathHeight + (childHeight / 1.7f);

        float positionY = forView.getTop() + mAnchorOffsetXY[1];
        float distanceFromCurveTop = (positionY + Math.abs(mCurveTop));
        float curveWidth = mCurveBottom - mCurveTop;
        // Example: with a parent 1000 high, a child 100 high and a top of 0, positionY is 50, the
        // distance is 150 and the range is about 1158.8. The child samples about 12.9% of the way
        // along the path.
        float proportionalVerticalFactor = distanceFromCurveTop / curveWidth;

        mPathMeasure.getPosTan(proportionalVerticalFactor * mPathLength, mPathPoints, mPathTangent);

        // Points at the ends of the path are projected onto a straight line instead
        boolean isOnTopEdge = Math.abs(mPathPoints[1] - this.mCurveBottom) < 0.001f &&
         mCurveTop < mPathPoints[1];

        // PathMeasure pins out-of-range distances to an end, and these checks compare the sample
        // with the fields holding the path's first y (mCurveBottom) and last y (mCurveTop). At a
        // pinned end, x is taken from the line x = |positionY| × mLineGradient instead.
        boolean isOnBottomEdge = Math.abs(mPathPoints[1] - this.mCurveTop) < 0.001f &&
         mCurveBottom > mPathPoints[1];


        if (isOnTopEdge || isOnBottomEdge) {
            mPathPoints[1] = positionY;
            mPathPoints[0] = Math.abs(positionY) * mLineGradient;
        }

        float finalY = mPathPoints[1] - positionY;

        float currAnchorWidthOffset = (mPathPoints[0] - mAnchorOffsetXY[0]);

        // offsetLeftAndRight takes a delta, so subtracting the current left sets the left edge to
        // pathX − centeredX no matter what earlier offsets were applied.
        forView.offsetLeftAndRight((int) (currAnchorWidthOffset) - forView.getLeft());

        forView.setTranslationY(finalY);

    }

    private void setUpCircularInitialLayout(int childWidth, int parentWidth, int parentHeight) {

        if (mCurvePathHeight != parentHeight) {
            mCurvePathHeight = parentHeight;
            mCurvePathWidth = parentWidth;

            // Example with a child 100 and a parent 1000 high: mCurveBottom is 280 − 20 = 260 and
            // mCurveTop is 1700 − 650 = 1050. The path therefore starts at y 260 and ends at y
            // 1050.
            mCurveBottom = (2.8f*childWidth)-(0.02f*parentHeight);
            mCurveTop = (1.7f*parentHeight)-(6.5f*childWidth);
            mLineGradient = 10.416667f;

            mCurvePath.reset();
            mCurvePath.moveTo(0.55f*parentHeight, mCurveBottom);
            mCurvePath.lineTo(0.5f*parentHeight, 0.15f*parentHeight);


            // Below API level 28 the mid-height point sits at 0.1 rather than 0.13 of parentWidth,
            // which is twice the layout width.
            if(Build.VERSION.SDK_INT>=28) {
                mCurvePath.cubicTo(0.22f * parentHeight, 0.2f * parentHeight,
                        0.13f * parentWidth, 0.32f * parentHeight, 0.13f * parentWidth, 0.5f * parentHeight);
            }else{
                mCurvePath.cubicTo(0.22f*parentHeight, 0.2f*parentHeight,
                        0.13f*parentWidth, 0.32f*parentHeight, 0.1f*parentWidth, 0.5f*parentHeight);
            }
            mCurvePath.cubicTo(0.13f*parentHeight, 0.68f*parentHeight,
                    0.22f*parentHeight, 0.73f*parentHeight, 0.34f*parentHeight, 0.8f*parentHeight);
            mCurvePath.lineTo(1.3f*parentHeight, mCurveTop);


            mPathMeasure.setPath(mCurvePath, false);
            mPathLength = mPathMeasure.getLength();
        }
    }



}
