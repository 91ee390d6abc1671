/*
 * Stand-in for XPopup (com.lxj.xpopup), not served: a popup whose content (getImplLayoutId) sits
 * in the middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class CenterPopupView extends BasePopupView {

    private final FrameLayout centerContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerContainer = new FrameLayout(context);
        addView(centerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected abstract int getImplLayoutId();

    @Override
    public View getPopupContentView() {
        return centerContainer;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(centerContainer, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    protected void onCreate() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerContainer, true);
    }
}
