/*
 * Holds one room-client page: its ids, source URL, type, colour, size, scroll position and a map
 * of traces keyed by integer. The copy constructor builds a fresh LinkedHashMap and wraps each
 * source Trace in new Trace(...). equals compares page id, type, colour, width, height, URL,
 * courseware id and traces. It does not look at scroll, tabula size, original page id, follow
 * URLs, offline flag or live id.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Page extends BaseOperation {
    public int     iPageId;
    public String  sUrl;
    public int     iType;
    public long    iColor;

    /**
     * Copies made by Page(Page) use a LinkedHashMap, so they iterate keys in the order the source
     * map yielded them.
     */
    public Map<Integer, Trace> traces;
    public int iWidth;
    public int iHeight;
    public int iCoursewareId;
    public int iTabulaWidth;
    public int iTabulaHeight;
    public int iScrollPosition;        // 当前页面的滚动条信息
    public int iOriginalPageId;
    public String[] sFollowUrl;
    public boolean isOffline;//直播是否正在进行（断网）
    public  long      liveId;


    public Page(){}
    /**
     * A null source returns at once, so every field keeps its default and traces stays null. For a
     * non-null source, traces is always a new map, empty when the source's was null.
     * iOriginalPageId, sFollowUrl and isOffline are not copied and keep their defaults.
     */
    public Page(Page from){
        if(from==null){
            return;
        }
        sUrl = from.sUrl;
        iPageId = from.iPageId;
        iType = from.iType;
        iColor  = from.iColor;
        iWidth  = from.iWidth;
        iHeight = from.iHeight;
        liveId = from.liveId;
        iCoursewareId = from.iCoursewareId;
        traces = new LinkedHashMap<>();
        if(from.traces!=null){
            for(int traceKey:from.traces.keySet()){
                // Each entry gets its own Trace built by Trace(Trace), not the source's object,
                // under the same key.
                traces.put(traceKey, new Trace(from.traces.get(traceKey)));
            }
        }
        iTabulaWidth = from.iTabulaWidth;
        iTabulaHeight = from.iTabulaHeight;
        iScrollPosition = from.iScrollPosition;
    }
    public boolean isOffline() {
        return isOffline;
    }
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Page)) {
            return false;
        }
        Page other = (Page) o;
        if (iPageId != other.iPageId || iType != other.iType || iColor != other.iColor || iWidth != other.iWidth) {
            return false;
        }
        // The URL is only compared when this page has one. A null sUrl here passes whatever the
        // other page holds, while the reverse case fails because "x".equals(null) is false.
        if (sUrl != null && !sUrl.equals(other.getsUrl())) {
            return false;
        }
        if (iHeight != other.iHeight || iCoursewareId != other.iCoursewareId) {
            return false;
        }
        // Both maps null counts as equal. Exactly one null falls through to the final false, so an
        // empty map and a null map differ.
        if (traces == null && other.traces == null) {
            return true;
        }
        if (traces != null && other.traces != null) {
            // The sizes must match first. Each key's Trace is then compared with the one stored
            // under the same key in the other map. If the other map lacks the key, the lookup
            // passes null to Trace.equals.
            if (traces.size() != other.traces.size()) {
                return false;
            }
            for (int key : traces.keySet()) {
                if (!traces.get(key).equals(other.traces.get(key))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    public long getLiveId() {
        return liveId;
    }

    public Map<Integer, Trace> getTraces() {
        return traces;
    }

    public long getiColor() {
        return iColor;
    }

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiHeight() {
        return iHeight;
    }

    public int getiOriginalPageId() {
        return iOriginalPageId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int getiScrollPosition() {
        return iScrollPosition;
    }

    public int getiTabulaHeight() {
        return iTabulaHeight;
    }

    public int getiTabulaWidth() {
        return iTabulaWidth;
    }

    public int getiType() {
        return iType;
    }

    public int getiWidth() {
        return iWidth;
    }

    public String[] getsFollowUrl() {
        return sFollowUrl;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setTraces(Map<Integer, Trace> traces) {
        this.traces = traces;
    }

    public void setiColor(long iColor) {
        this.iColor = iColor;
    }

    public void setiCoursewareId(int iCoursewareId) {
        this.iCoursewareId = iCoursewareId;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setiPageId(int iPageId) {
        this.iPageId = iPageId;
    }

    public void setiScrollPosition(int iScrollPosition) {
        this.iScrollPosition = iScrollPosition;
    }

    public void setiTabulaHeight(int iTabulaHeight) {
        this.iTabulaHeight = iTabulaHeight;
    }

    public void setiTabulaWidth(int iTabulaWidth) {
        this.iTabulaWidth = iTabulaWidth;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }


    /**
     * sFollowUrl goes through Arrays.toString so its elements print rather than the array
     * identity. traces prints through the map's own toString.
     */
    @Override
    public String toString() {
        return "Page{" +
                "iPageId=" + iPageId +
                ", sUrl='" + sUrl + '\'' +
                ", iType=" + iType +
                ", iColor=" + iColor +
                ", traces=" + traces +
                ", iWidth=" + iWidth +
                ", iHeight=" + iHeight +
                ", iCoursewareId=" + iCoursewareId +
                ", iTabulaWidth=" + iTabulaWidth +
                ", iTabulaHeight=" + iTabulaHeight +
                ", iScrollPosition=" + iScrollPosition +
                ", iOriginalPageId=" + iOriginalPageId +
                ", sFollowUrl=" + Arrays.toString(sFollowUrl) +
                ", isOffline=" + isOffline +
                ", liveId=" + liveId +
                '}';
    }
}
