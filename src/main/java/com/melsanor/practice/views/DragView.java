/*
 * Lets the user resize this panel vertically by dragging on it, and offers fixed expand and
 * collapse heights. Its height is changed through RelativeLayout.LayoutParams, so it must sit in a
 * RelativeLayout. setTopView fixes the upper limit from another view's top. Each drag keeps the
 * height between 120 dp and the distance from that limit to this view's bottom.
 */
package com.melsanor.practice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DensityUtils;

public class DragView extends ConstraintLayout {

    public Context context;
    public float downX;
    public float downY;
    /**
     * Height reaching from topOffset down to this view's bottom; it is zero until setTopView or a
     * drag sets it.
     */
    public int expandedHeight;
    public int topOffset;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // super.onTouchEvent runs first even when the view is disabled; a disabled view then
        // reports the event as not consumed.
        if (!isEnabled()) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                // Returning true on down is what keeps the later move and up events coming to this
                // view.
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                // Offsets are measured from the down point, which is not updated as the move
                // continues.
                float offsetX = ev.getX() - downX;
                float offsetY = ev.getY() - downY;

                // A move is applied only when both offsets are non-zero, so a drag with exactly
                // zero horizontal change is ignored.
                if (offsetX != 0 && offsetY != 0) {
                    // Example: with top 800 and bottom 1600, a drag up by 100 gives a new top of
                    // 700 and a height of 900. With topOffset 200 the cap is 1400, so 900 is kept.
                    // Any height below 120 dp is raised to 120 dp.
                    int newTopMargin = (int) (getTop() + offsetY);
                    int newHeight = Math.max(getBottom() - newTopMargin, DensityUtils.dp2px(context, 120));

                    expandedHeight = getBottom() - topOffset;
                    int minHeight = Math.min(newHeight, expandedHeight);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    layoutParams.height = minHeight;
                    setLayoutParams(layoutParams);
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setPressed(false);
                return true;
            }
        }

        return true;
    }

    public void expand() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(context, 300);
        setLayoutParams(layoutParams);
    }

    public void collapse() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Sets the height to the last computed expandedHeight, which is zero if neither setTopView
        // nor a move has run.
        layoutParams.height = expandedHeight;
        setLayoutParams(layoutParams);
    }

    public void setTopView(ViewGroup topView) {
        // The top bound comes from the top view's Y coordinate, and is read only when
        // this method is called.
        topOffset = (int) topView.getY();
        // getBottom() is zero before this view has been laid out, so the limit is only meaningful
        // when this is called after layout.
        expandedHeight = getBottom() - topOffset;
    }
}
