/* Stand-in for PictureViewer (com.SuperKotlin.pictureviewer), not served: which pictures to show, from which one. */
package com.SuperKotlin.pictureviewer;

import java.io.Serializable;
import java.util.ArrayList;

public class PickerConfig implements Serializable {

    ArrayList<String> imageUrls = new ArrayList<>();
    int position;
    boolean showIndicator;
    int placeholder;

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setImageUrls(ArrayList<String> urls) {
            config.imageUrls = urls;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setShowIndicator(boolean show) {
            config.showIndicator = show;
            return this;
        }

        public Builder setPlaceholder(int drawable) {
            config.placeholder = drawable;
            return this;
        }

        public PickerConfig build() {
            return config;
        }
    }
}
