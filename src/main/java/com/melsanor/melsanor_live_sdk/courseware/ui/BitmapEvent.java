/*
 * Carries a bitmap, a Page and a page type as an EventBus message. CourseWareView's subscriber
 * reads the type to choose between showing the bitmap directly (type 1) and reinitialising the
 * view from the page (type 2).
 */
package com.melsanor.melsanor_live_sdk.courseware.ui;

import android.graphics.Bitmap;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;

public class BitmapEvent {
    private Bitmap bitmap;
    private Page page;
    /**
     * The subscriber acts only on 1 and 2; any other value is ignored there.
     */
    private int pageType;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Page getPage() {
        return page;
    }

    public int getPageType() {
        return pageType;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public BitmapEvent() {
    }

    public BitmapEvent(int pageType) {
        this.pageType = pageType;
    }

    public BitmapEvent(int pageType, Bitmap bitmap) {
        this.pageType = pageType;
        this.bitmap = bitmap;
    }

    public BitmapEvent(int pageType, Bitmap bitmap, Page page) {
        this.pageType = pageType;
        this.bitmap = bitmap;
        this.page = page;
    }
}
