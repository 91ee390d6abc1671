/* Stand-in for XPopup (com.lxj.xpopup), not served: the content grows and fades in from its centre. */
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {

    /**
     * XPopup sets the pivot from the animation kind; here it is ignored.
     */
    public ScaleAlphaAnimator(View target, PopupAnimation animation) {
        super(target);
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(0.8f);
        targetView.setScaleY(0.8f);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(XPopup.getAnimationDuration()).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().scaleX(0.8f).scaleY(0.8f).alpha(0f).setDuration(XPopup.getAnimationDuration()).start();
    }
}
