/*
 * Asks for a blank canvas on one courseware page, identified by courseware id and page id. It also
 * carries a sequence number and a board color.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 创建空白画布
public class CreateTabula {
    public int	iCoursewareId;  // 课件Id
    public int	iPageId;		// 页面Id
    public long lSequence;     // 序列号
    /**
     * The color is held as a long despite its i prefix, so values above Integer.MAX_VALUE
     * (2147483647) fit without turning negative.
     */
    public long iColor;		// 画板颜色

    public long getiColor() {
        return iColor;
    }

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public long getlSequence() {
        return lSequence;
    }

    public void setiColor(long iColor) {
        this.iColor = iColor;
    }

    public void setiCoursewareId(int iCoursewareId) {
        this.iCoursewareId = iCoursewareId;
    }

    public void setiPageId(int iPageId) {
        this.iPageId = iPageId;
    }

    public void setlSequence(long lSequence) {
        this.lSequence = lSequence;
    }
}
