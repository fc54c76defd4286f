/*
 * setPosition stores four percentages and asks for a new layout pass. onMeasure takes all the
 * space the parent offers and caps each visible child at its percentage share of that space.
 * onLayout centres each visible child inside the rectangle the percentages mark out. The defaults
 * of 0, 0, 100 and 100 make the rectangle the whole layout.
 */
package org.bradarex.apprtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in a rectangle given in percent of its own size.
 */
public class PercentFrameLayout extends ViewGroup {
    private int xPercent = 0;
    private int yPercent = 0;
    private int widthPercent = 100;
    private int heightPercent = 100;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values are stored as given, with no clamping, and a new position takes effect on the next
     * measure and layout pass.
     */
    public void setPosition(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        requestLayout();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        final int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // AT_MOST lets a child be smaller than its share; for example, a width of 1080 and a
        // widthPercent of 25 give a cap of 270 px, since integer division truncates.
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.AT_MOST);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = right - left;
        final int height = bottom - top;
        final int subWidth = width * widthPercent / 100;
        final int subHeight = height * heightPercent / 100;
        final int subLeft = left + width * xPercent / 100;
        final int subTop = top + height * yPercent / 100;
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Centre each child in the rectangle.
            final int childLeft = subLeft + (subWidth - child.getMeasuredWidth()) / 2;
            final int childTop = subTop + (subHeight - child.getMeasuredHeight()) / 2;
            // left and top are in the parent's coordinates, but child.layout takes this layout's
            // own. For example, width 1000, xPercent 10, widthPercent 50 and a 400 px child give a
            // left edge of 100 + (500 - 400) / 2 = 150.
            child.layout(childLeft - left, childTop - top, childLeft - left + child.getMeasuredWidth(),
                    childTop - top + child.getMeasuredHeight());
        }
    }
}
