/*
 * Stand-in for XPopup (com.lxj.xpopup), not served: a popup whose content (getImplLayoutId) rises
 * from the bottom of the screen, as tall as getPopupHeight (0: its own height) and no taller than
 * getMaxHeight.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {

    private final FrameLayout bottomContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomContainer = new FrameLayout(context);
        addView(bottomContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected abstract int getImplLayoutId();

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * With no animator, the content appears without rising; XPopup slides it up from the bottom.
     */
    @Override
    public View getPopupContentView() {
        return bottomContainer;
    }

    @Override
    protected void onCreate() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomContainer, true);
        int height = getPopupHeight();
        if (getMaxHeight() > 0 && (height == 0 || height > getMaxHeight())) {
            height = getMaxHeight();
        }
        if (height > 0) {
            bottomContainer.getLayoutParams().height = height;
        }
    }
}
