/*
 * Bundles the three discover results (course response, banner list and suggestion tabs) into one
 * object, with the same types as the three fields DiscoverRepository caches.
 */
package com.melsanor.commonlib.data.discover;

import java.util.List;

/**
 * Description : 发现包装类
 */
public class DiscoverWrapper {

    private DiscoverResp discoverResp;

    private List<DiscoverBannerResp> bannerResp;

    private List<SuggestionTabResp> suggestionTabResp;

    /**
     * Stores the given references as they are, so later changes to those lists show through the
     * wrapper; any argument may be null.
     */
    public DiscoverWrapper(DiscoverResp discoverResp, List<DiscoverBannerResp> bannerResp,
                           List<SuggestionTabResp> suggestionTabResp) {
        this.discoverResp = discoverResp;
        this.bannerResp = bannerResp;
        this.suggestionTabResp = suggestionTabResp;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DiscoverBannerResp> getBannerResp() {
        return bannerResp;
    }

    public DiscoverResp getDiscoverResp() {
        return discoverResp;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SuggestionTabResp> getSuggestionTabResp() {
        return suggestionTabResp;
    }

    public void setBannerResp(List<DiscoverBannerResp> bannerResp) {
        this.bannerResp = bannerResp;
    }

    public void setDiscoverResp(DiscoverResp discoverResp) {
        this.discoverResp = discoverResp;
    }

    public void setSuggestionTabResp(List<SuggestionTabResp> suggestionTabResp) {
        this.suggestionTabResp = suggestionTabResp;
    }
}
