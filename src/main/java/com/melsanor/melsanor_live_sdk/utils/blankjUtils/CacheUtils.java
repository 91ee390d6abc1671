package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import com.blankj.utilcode.util.CacheDiskUtils;

/**
 * A small string cache kept on disk across launches (the offline lessons' flags): Blankj's
 * utilcodex disk cache.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /**
     * Blankj's default disk cache, shared by every caller of this method.
     */
    public static CacheDiskUtils getInstance() {
        return CacheDiskUtils.getInstance();
    }
}
