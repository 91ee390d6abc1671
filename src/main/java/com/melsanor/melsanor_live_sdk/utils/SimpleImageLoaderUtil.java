package com.melsanor.melsanor_live_sdk.utils;

import android.text.TextUtils;

/**
 * SimpleImageLoaderUtil
 */

public class SimpleImageLoaderUtil {

    /* 格式化图片地址 */
    public static String formatImageUrl(String imageUrl){
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }else if (!imageUrl.contains("http")) {
            return "http:" + imageUrl;
        }
        return imageUrl;
    }
    /* 格式化数组类型的图片地址 */
    public static String[] formatImageUrlArray(String[] images){
        // Rewrites the given array in place and returns that same array; a null or empty array
        // yields null.
        if (images != null && images.length != 0) {
            for (int i = 0; i < images.length; i++) {
                images[i] = formatImageUrl(images[i]);
            }
            return images;
        }
        return null;
    }
}
