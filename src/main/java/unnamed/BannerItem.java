package unnamed;

import android.graphics.Bitmap;

import com.melsanor.commonlib.data.discover.DiscoverBannerResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One banner: its picture, and for an activity banner its id, title and page; the decoded bitmap
 * is cached on the item once loaded.
 */
public class BannerItem implements Serializable {

    private int id;
    private String title;
    private String url;
    private String imageUrl;
    private transient Bitmap bitmap;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** The activity banners, in order. */
    public static List<BannerItem> fromResp(List<DiscoverBannerResp> banners) {
        List<BannerItem> items = new ArrayList<>();
        if (banners != null) {
            for (DiscoverBannerResp banner : banners) {
                BannerItem item = new BannerItem(banner.getActivityPicUrl());
                item.id = banner.getActivityId();
                item.title = banner.getActivityName();
                item.url = banner.getActivityLoadUrl();
                items.add(item);
            }
        }
        return items;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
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
