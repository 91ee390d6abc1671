/*
 * Whiteboard erase operation. It inherits the sequence number and operation type from
 * BaseOperation and lists the ids of the traces to delete on one courseware page.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class EraseTrace extends BaseOperation {
    /**
     * Nothing in this class sets operationType to ERASE_TRACE (2), so it stays 0 until a caller
     * sets it.
     */
    public int	iCoursewareId;  // 课件Id
    public int	iPageId = 0;	// 页面Id : 涉及到Mobile端课件没有分页,因此数据统一向PC靠拢,为0
    /**
     * This is null until it is set, and an empty array names no traces to delete.
     */
    public int[]         traceIds; // 所有要删除的iTraceId

    public int[] getTraceIds() {
        return traceIds;
    }

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public void setTraceIds(int[] traceIds) {
        this.traceIds = traceIds;
    }

    public void setiCoursewareId(int iCoursewareId) {
        this.iCoursewareId = iCoursewareId;
    }

    public void setiPageId(int iPageId) {
        this.iPageId = iPageId;
    }
}
