package unnamed;

import android.graphics.Bitmap;

/**
 * One banner picture; the decoded bitmap is cached on the item once loaded.
 */
public class BannerItem {

    private String imageUrl;
    private Bitmap bitmap;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
