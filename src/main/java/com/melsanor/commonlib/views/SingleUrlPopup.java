/*
 * Shows a centered popup with an image loaded from a URL, an optional close button and a pulsing
 * action button. The public fields and setters are read in onCreate, so they must be set before
 * the popup is first created; later changes do not reach views that are already built. The pulse
 * animator made in onCreate is kept in a field so that onShow can restart it and onDismiss can
 * cancel it. The same two callbacks report visibility to an optional listener.
 */
package com.melsanor.commonlib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.melsanor.commonlib.R;

import com.lxj.xpopup.enums.PopupAnimation;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

public class SingleUrlPopup extends CenterPopupView {

    public boolean withClose;
    public String containerUrl;
    public Function0<Void> onContainerClick;
    /**
     * getPopupAnimator returns this as the show and dismiss animation, and setPopupAnimator
     * replaces it.
     */
    public PopupAnimator popupAnimator = new ScaleAlphaAnimator(getPopupContentView(), PopupAnimation.ScaleAlphaFromCenter);

    private ValueAnimator pulseAnimator;

    public SingleUrlPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // close
        final ImageView close = findViewById(R.id.popup_single_url_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close button always dismisses the popup but is shown only when withClose is true;
        // GONE also removes its space from the layout.
        if (withClose) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
        }

        // container
        final ImageView container = findViewById(R.id.popup_single_url_container);
        // Glide loads the image asynchronously into the container and shows the error drawable if
        // the load fails; containerUrl must be set before this runs.
        RequestBuilder request = Glide
                .with(getContext())
                .load(Uri.parse(containerUrl))
                .error(R.drawable.img_load_error);
        request.into(container);

        // get it now
        final ImageView getIt = findViewById(R.id.popup_single_url_get);
        // One 800 ms cycle scales from 90% to 110% and back to 90%, so each repeat starts where
        // the last one ended, without a jump.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1.1f, 0.9f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                final float f = (float) animation.getAnimatedValue();
                getIt.setScaleX(f);
                getIt.setScaleY(f);
            }
        });

        animator.setDuration(800);
        // Repeats forever; onDismiss cancels it and onShow starts it again.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        pulseAnimator = animator;
        getIt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Dismisses first, then runs the callback if one is set; the callback's return
                // value is ignored.
                dismiss();
                if (onContainerClick != null) onContainerClick.invoke();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_single_url;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return popupAnimator;
    }

    public void setContainerUrl(String containerUrl) {
        this.containerUrl = containerUrl;
    }

    public void setOnContainerClick(Function0<Void> onContainerClick) {
        this.onContainerClick = onContainerClick;
    }

    public void setPopupAnimator(PopupAnimator popupAnimator) {
        this.popupAnimator = popupAnimator;
    }

    public void setWithClose(boolean withClose) {
        this.withClose = withClose;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (pulseAnimator != null) pulseAnimator.cancel();

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }


    @Override
    public void onShow() {
        super.onShow();
        // isStarted stops a second start on the first show, when the animator started in onCreate
        // is still running.
        if (pulseAnimator != null && !pulseAnimator.isStarted()) pulseAnimator.start();

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Optional; it receives true after each show and false after each dismiss.
     */
    public VisibilityListener visibilityListener;

    /**
     * Returns this so the call can be chained.
     */
    public SingleUrlPopup setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;

        return this;
    }


}
