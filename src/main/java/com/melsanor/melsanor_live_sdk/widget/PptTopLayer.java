/*
 * Shows a full-size overlay that holds a timeout retry view from layout_timeout_retry and forwards
 * clicks on its retry button to a listener. The constructors build nothing; content appears once
 * setAnchorView attaches the layer to an anchor, or after an orientation change. show makes the
 * layer visible and raises it above its siblings, and hide removes it from layout.
 */
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melsanor.melsanor_live_sdk.R;

public class PptTopLayer extends FrameLayout {

    private View mWsTimeoutRetryWidget;
    private ViewGroup mAnchor;

    public PptTopLayer(Context context) {
        super(context);
    }

    public PptTopLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PptTopLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

    private void initView() {
        // With a null root the layout's own params are dropped, and addView below supplies
        // MATCH_PARENT for both sides.
        mWsTimeoutRetryWidget = LayoutInflater.from(getContext()).inflate(R.layout.layout_timeout_retry, null);
        mWsTimeoutRetryWidget.findViewById(R.id.btn_ws_tiemout_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called after the view
                // is built.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        addView(mWsTimeoutRetryWidget, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation != screenOrientation) {
            screenOrientation = orientation;
            // Clearing before initView keeps a single retry view in the layer.
            removeAllViews();
            initView();
        }
    }

    /**
     * 设置锚点view
     */
    public void setAnchorView(View anchor) {
        // Only the first non-null anchor is used; a null anchor returns without being recorded.
        if (null != mAnchor) {
            //当已经设置过锚点view，就不再设置
            return;
        }
        if (null == anchor) {
            return;
        }
        // The anchor must be a ViewGroup, or this cast throws ClassCastException.
        mAnchor = (ViewGroup) anchor;
        // A view can have only one parent, so the layer is detached before addView to avoid an
        // IllegalStateException.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mAnchor.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        removeAllViews();
        initView();
    }

    public interface Listener {
        void onClick(View view);
    }
}
