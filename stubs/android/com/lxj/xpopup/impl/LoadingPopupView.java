/*
 * Stand-in for XPopup (com.lxj.xpopup): a centred spinner with a title, shown as a dialog.
 */
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * XPopup's LoadingPopupView is a CenterPopupView; here it is a plain Dialog, with Dialog's show
 * and dismiss.
 */
public class LoadingPopupView extends Dialog {

    private final TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        titleView = new TextView(context);
        content.addView(titleView);
        setContentView(content);
    }

    public LoadingPopupView setTitle(String title) {
        titleView.setText(title);
        return this;
    }
}
