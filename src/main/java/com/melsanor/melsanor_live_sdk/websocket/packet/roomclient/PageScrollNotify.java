/*
 * Scroll notice for one page. Courseware id and page id identify it, and iScrollPosition carries
 * the value that Page.iScrollPosition stores.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class PageScrollNotify extends BaseOperation {
    public int iCoursewareId;
    public int iPageId;
    public int iScrollPosition;

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int getiScrollPosition() {
        return iScrollPosition;
    }

}
