/*
 * One shareable playback address, listed in PlaybackUrlInfo.sharedPlaybackUrlInfos. It carries the
 * address with its timing, bitrate, format, file and CDN details. getPlayUrl chooses among three
 * source URLs with the same order as PlaybackUrlInfo and caches the pick in playUrl.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;

public class SharedPlaybackUrlInfo {

    private int    eCdnType;
    /** 可共享回放列表序列号，用于集合排序 */
    private long   lSequence;
    /** sUrl、sHttpUrl 没有，用于判断播放哪个地址 */
    private String playUrl;
    /** 可共享回放列表-时长(小直播) */
    private double iDuration;
    /** 可共享回放列表-开始时间(小直播) */
    private double iStartTime;
    private int    iBitrate;
    private int    eUrlType;
    /** 可共享回放列表-文件格式 */
    private String sFormat;
    /** 可共享回放列表-文件名 */
    private String sFileName;
    /** 可共享回放列表-cdn节点名称 */
    private String sCdnName;
    private long   lFileSize;
    /** 可共享回放地址 */
    private String sUrl;
    /**
     * sUrl, sHttpsUrl and sHttpsH265Url have no getters, so they are read only through getPlayUrl.
     */
    private String sHttpsUrl;
    private String sHttpsH265Url;

    /**
     * The last non-empty check wins, so the order is H.265 HTTPS over HTTPS over plain. All three
     * set gives sHttpsH265Url. Only sUrl set gives sUrl. The pick is made only while playUrl is
     * empty, so setPlayUrl with an empty value forces a fresh pick on the next call.
     */
    public String getPlayUrl() {
        //http 和 https的优先级至关重要
        if(StringUtils.isEmpty(playUrl)){
            if(!StringUtils.isEmpty(sUrl)){
                playUrl = sUrl;
            }
            if(!StringUtils.isEmpty(sHttpsUrl)){
                playUrl = sHttpsUrl;
            }
            if(!StringUtils.isEmpty(sHttpsH265Url)){
                playUrl=sHttpsH265Url;
            }
        }
        return playUrl;
    }

    public int geteCdnType() {
        return eCdnType;
    }

    public int geteUrlType() {
        return eUrlType;
    }

    public int getiBitrate() {
        return iBitrate;
    }

    public double getiDuration() {
        return iDuration;
    }

    public double getiStartTime() {
        return iStartTime;
    }

    public long getlFileSize() {
        return lFileSize;
    }

    public long getlSequence() {
        return lSequence;
    }

    public String getsCdnName() {
        return sCdnName;
    }

    public String getsFileName() {
        return sFileName;
    }

    public String getsFormat() {
        return sFormat;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
