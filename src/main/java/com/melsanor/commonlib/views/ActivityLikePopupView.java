package com.melsanor.commonlib.views;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that covers the whole screen like an activity of its own: its layout
 * (getImplLayoutId) is inflated when it is first shown, on a white page.
 */
public abstract class ActivityLikePopupView extends BasePopupView {

    /**
     * The white background makes the full-screen popup look like a page of its own.
     */
    public ActivityLikePopupView(FragmentActivity activity) {
        super(activity);
        setBackgroundColor(Color.WHITE);
    }

    protected abstract int getImplLayoutId();

    @Override
    public View getPopupContentView() {
        // The popup is its own content view, so its layout is inflated straight into it.
        return this;
    }

    @Override
    protected void onCreate() {
        // attachToRoot is true, so the layout's views become children of this popup.
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
    }
}
