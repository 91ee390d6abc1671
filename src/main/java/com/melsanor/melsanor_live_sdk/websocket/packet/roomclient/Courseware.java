/*
 * Describes one courseware item: id, type, name, URL and a map of its pages keyed by integer. Each
 * field has a plain getter and setter, and all the fields are also public.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import java.util.Map;

// 课件信息结构
public class Courseware {
    /**
     * The map is stored and returned by reference, so changes made through getPages() change this
     * object. It is null until it is set or deserialized.
     */
    public Map<Integer, Page>	pages;		// 课件页面
    public int                 iId;		// 课件ID
    public int                 iType;		// 课件类型: 文档[CT_DOCUMENT]、封面[CT_COVER]
    public String              sName;		// 课件名称
    public String              sUrl;		// 课件路径

    public Map<Integer, Page> getPages() {
        return pages;
    }

    public int getiId() {
        return iId;
    }

    public int getiType() {
        return iType;
    }

    public String getsName() {
        return sName;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setPages(Map<Integer, Page> pages) {
        this.pages = pages;
    }

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

}
