package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages for LoginBannerView: more than one picture gets a copy of the last in front and of
 * the first behind, the placeholder pages that let the carousel loop.
 */
public final class BannerDataUtils {

    private BannerDataUtils() {
    }

    public static List<BannerItem> fromUrls(List<String> urls) {
        List<BannerItem> items = new ArrayList<>();
        // Null or empty input gives an empty, modifiable list.
        if (urls == null || urls.isEmpty()) {
            return items;
        }
        for (String url : urls) {
            items.add(new BannerItem(url));
        }
        // Three urls a, b, c give c, a, b, c, a. A single url gets no copies, since there is
        // nothing to loop to.
        if (urls.size() > 1) {
            items.add(0, new BannerItem(urls.get(urls.size() - 1)));
            items.add(new BannerItem(urls.get(0)));
        }
        return items;
    }
}
