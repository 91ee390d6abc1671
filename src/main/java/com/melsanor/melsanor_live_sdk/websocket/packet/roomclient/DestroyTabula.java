/*
 * Removes the blank canvas that CreateTabula made. It identifies the page by the same courseware
 * id, page id and sequence fields, but has no color field.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

// 取消空白画布
public class DestroyTabula {
    public int	iCoursewareId;  // 课件Id
    public int	iPageId;		// 页面Id
    public long lSequence;     // 序列号

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public long getlSequence() {
        return lSequence;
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
