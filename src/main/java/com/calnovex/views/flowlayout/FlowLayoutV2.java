/*
 * Arranges child views in wrapped rows. onMeasure walks the visible children, measures each one
 * with its margins, and breaks to a new line when a child would pass the right padding edge. It
 * sizes the layout from the furthest line end and the stacked line heights. onLayout repeats the
 * same walk to place each child. itemSpacing, lineSpacing and singleLine are read by both passes,
 * and each setter calls requestLayout so a change re-runs them. Children must carry
 * MarginLayoutParams, which the layout-params overrides ensure.
 */
package com.calnovex.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when the next child does not fit,
 * with {@code itemSpacing} between children and {@code lineSpacing} between lines.
 */
public class FlowLayoutV2 extends ViewGroup {
    private int itemSpacing;
    private int lineSpacing;
    /**
     * When true, both passes lift the right edge limit, so every visible child stays on one line
     * however wide the row gets.
     */
    private boolean singleLine;

    public FlowLayoutV2(Context context) {
        this(context, null, 0);
    }

    public FlowLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        requestLayout();
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width spec, or with singleLine set, the limit becomes
        // Integer.MAX_VALUE so no child wraps; otherwise it is the spec size less the right
        // padding.
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED || singleLine
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > getPaddingLeft() test keeps the first child of each line in place even when
            // it is wider than the limit, so an over-wide child gets a line of its own. Example:
            // limit 100, left padding 0, itemSpacing 10 and widths 40, 40, 40: the second child
            // ends at 90 and stays; the third would end at 140, so it wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            // widest is taken before itemSpacing is added, so the spacing after a line's last
            // child does not widen the layout.
            widest = Math.max(widest, x + w);
            x += w + itemSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
        // resolveSize uses the content size as the wanted size; an EXACTLY spec overrides it and
        // an AT_MOST spec caps it.
        int width = resolveSize(widest + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The limit comes from the assigned width rather than a measure spec. The wrapping test is
        // otherwise the same as in onMeasure, so lines break at the same children when the two
        // widths agree.
        int maxRight = singleLine ? Integer.MAX_VALUE : r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineSpacing;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            // Each child is placed at its measured size inside its margins. lineHeight includes
            // margins, so the next line starts below the tallest margin box.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w + itemSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Rejecting any other params type makes the framework convert through generateLayoutParams, so
     * the MarginLayoutParams casts in both passes hold.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
