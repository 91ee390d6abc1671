/*
 * Stand-in for XPopup (com.lxj.xpopup), which the package registry does not serve: a small working
 * replacement with the members this app calls. Builder makes the popups.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    /** How long a popup's show and dismiss animations take, in ms. */
    public static int getAnimationDuration() {
        return 300;
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        /** Popups here are not dragged; the option is taken and has no effect. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** The popups here don't move for the keyboard; the option is taken and has no effect. */
        public Builder moveUpToKeyboard(Boolean move) {
            return this;
        }

        /** A popup places itself (a bottom popup at the bottom); the option is taken and has no effect. */
        public Builder popupPosition(com.lxj.xpopup.enums.PopupPosition position) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.dismissOnBackPressed = dismissOnBackPressed;
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            // Back press is not applied to this popup, unlike XPopup, whose loading popup takes
            // both dismiss options.
            popup.setCanceledOnTouchOutside(dismissOnTouchOutside);
            return popup;
        }
    }
}
