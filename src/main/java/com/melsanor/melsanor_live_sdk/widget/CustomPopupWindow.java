package com.melsanor.melsanor_live_sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window over the room that inflates its subclass's layout, shows at the bottom (portrait)
 * or the right (landscape) and dims the page under it while it shows.
 */
public abstract class CustomPopupWindow extends PopupWindow {
    private Activity activity;

    public CustomPopupWindow(Context context) {
        super(context);
        // getLayoutId and initView run inside this constructor, before any subclass field is
        // initialised, so they must not rely on those fields.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract void initView(View v);

    public void showBottom(Activity activity) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        show(activity, Gravity.BOTTOM);
    }

    public void showRight(Activity activity) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        show(activity, Gravity.END);
    }

    private void show(Activity activity, int gravity) {
        this.activity = activity;
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
        // The dimming stays until changeBgAlpha(1) is called. Nothing in this class restores it on
        // dismiss.
        changeBgAlpha(0.5f);
    }

    /** Dims (below 1) or restores (1) the page under the popup. */
    public void changeBgAlpha(float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }
}
