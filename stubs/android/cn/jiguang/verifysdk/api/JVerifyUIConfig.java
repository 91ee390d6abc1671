/*
 * Stand-in for the JVerification one-tap login SDK: the auth page's look. The stand-in page uses
 * the custom views, the login button's text and the number's colour and size; the other settings
 * are taken and not drawn.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class JVerifyUIConfig {
    final List<View> customViews = new ArrayList<>();
    final List<JVerifyUIClickCallback> customCallbacks = new ArrayList<>();
    String logBtnText = "";
    int numberColor = 0xff000000;
    int numberSize = 18;

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        /**
         * finishFlag is ignored in this stub; in JVerification a true finishFlag closes the auth
         * page when the view is tapped.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(view);
            config.customCallbacks.add(callback);
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNavTransparent(boolean b) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNavReturnBtnWidth(int w) { return this; }
        public Builder setNavReturnBtnHeight(int h) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setNumberTextBold(boolean b) { return this; }
        public Builder setNumberFieldOffsetBottomY(int y) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganBottomOffsetY(int y) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnWidth(int w) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setLogBtnBottomOffsetY(int y) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean b) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean b) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean b) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setPrivacyTextWidth(int w) { return this; }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
