/*
 * Lays out its children left to right, wrapping to a new row when the next child would pass the
 * available width. Each pass, onMeasure rebuilds the rows held in lines: it measures every child,
 * assigns it to a FlowLine, and sets this view's height from the row heights, spacing and padding.
 * onLayout then only walks those stored rows, so it depends on a measure pass having run first.
 * Rows are separated by verticalSpacing, and children within a row by horizontalSpacing.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom FlowView
 *
 */
public class CustomFlowView extends ViewGroup {
    /**
     * Rebuilt on every measure pass; onLayout reads it as it stands.
     */
    public List<FlowLine> lines = new ArrayList<FlowLine>(); // 行
    public FlowLine currentLine; // 当前行
    /**
     * Running width of the current row, counting each placed child plus one trailing
     * horizontalSpacing.
     */
    public int currentLineWidth; // 当前行的宽度

    public int horizontalSpacing = 20; // 水平间距
    public int verticalSpacing = 20; // 垂直间距

    public class FlowLine {
        public List<View> views = new ArrayList<View>(); // 保存容器中的控件
        /**
         * Height of the tallest measured child seen in this row, which sets the row's height.
         */
        public int height;

        public void addView(View child) {
            views.add(child);
            if (height < child.getMeasuredHeight()) {
                height = child.getMeasuredHeight();
            }
        }

        public int getLineHeight() {
            return height;
        }

        public void layoutViews(int l, int t) {
            int lineWidth = getMeasuredWidth();
            int lineLeft = getPaddingLeft();
            int lineRight = getPaddingRight();

            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                // Every child is pinned to the row's top, so shorter children leave space below
                // them rather than being centred.
                view.layout(l, t, l + view.getMeasuredWidth(),
                        t + view.getMeasuredHeight());
                l += view.getMeasuredWidth() + horizontalSpacing;
            }
        }
    }

    /**
     * Pushes the current row, if there is one, into lines and opens an empty row with width zero.
     */
    public final void startNewLine() {
        if (currentLine != null) {
            lines.add(currentLine);
        }
        currentLine = new FlowLine();
        currentLineWidth = 0;
    }

    /**
     * Leaves currentLine non-null, so the first child measured goes straight into a fresh row.
     */
    public final void resetLines() {
        lines.clear();
        currentLine = new FlowLine();
        currentLineWidth = 0;
    }

    public CustomFlowView(Context context) {
        super(context);
    }

    public CustomFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        for (int i = 0; i < lines.size(); i++) {
            FlowLine line = lines.get(i);
            line.layoutViews(paddingLeft, paddingTop);
            // The next row starts below this row's tallest child plus verticalSpacing.
            paddingTop += line.getLineHeight() + verticalSpacing;

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthUsed = 0;
        int heightUsed = 0;

        // Get total width
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                - getPaddingRight();

        // Get total height
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom()
                - getPaddingTop();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        resetLines();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An EXACTLY parent spec is passed to children as AT_MOST of the same size, so
            // children wrap their content up to the available space instead of filling it.
            child.measure(
                    MeasureSpec.makeMeasureSpec(width, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(height, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode)
            );

            if (currentLine == null) {
                currentLine = new FlowLine();
            }

            // The child's width is added before the test, so a child fits when its right edge, not
            // counting trailing spacing, is within width. Example with width 300 and spacing 20:
            // children of 100, 150 and 80 give 100, then 270 (fits, 290 after spacing), then 370,
            // which opens a new row holding the 80 with width 100.
            currentLineWidth += child.getMeasuredWidth();
            if (currentLineWidth <= width) {
                currentLine.addView(child);
                currentLineWidth += horizontalSpacing;
            } else {
                startNewLine();
                currentLine.addView(child);
                // startNewLine reset the width to zero, so the child's width is counted again here
                // for the new row.
                currentLineWidth += child.getMeasuredWidth();
                currentLineWidth += horizontalSpacing;
            }
        }
        // startNewLine never pushes the last row, so it is added here exactly once. With no
        // children, this adds one empty row.
        if (currentLine != null && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }

        /**
         * The width is the full size given by the spec; the height is the sum of all line heights
         * plus the spacing between lines and the padding, resolved against the height spec
         */
        widthUsed = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < lines.size(); i++) {
            heightUsed += lines.get(i).getLineHeight();
        }
        // Spacing is counted only between rows, n - 1 times. For example, rows of 40 and 60 with
        // spacing 20 and padding of 8 on each side give 40 + 60 + 20 + 16 = 136.
        heightUsed += verticalSpacing * (lines.size() - 1) + getPaddingBottom() + getPaddingTop();
        // Width always takes the full size of the width spec, while the computed height is clamped
        // against the height spec by resolveSize.
        setMeasuredDimension(widthUsed, resolveSize(heightUsed, heightMeasureSpec));
    }

}
