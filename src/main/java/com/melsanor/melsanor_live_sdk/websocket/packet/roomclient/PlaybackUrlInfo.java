/*
 * Describes one playback media file: type, bitrate, CDN, duration in seconds, format, name and
 * size. It can also carry concatenation slices and shareable copies. getPlayUrl chooses among
 * three source URLs and caches the choice in playUrl, which setPlayUrl can override.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;

public class PlaybackUrlInfo {
    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * 音频
     */
    public static final int TYPE_AUDIO = 2;

    private int eMediaType;
    private int iBitrate;
    private int        eCdnType;
    private long       lSequence;
    private double     iDuration;//单位为秒
    /** 文件格式：mp4、ts... */
    private String     sFormat;
    /** 文件名称，包括文件后缀 */
    private String     sFileName;
    /** cdn节点名称 */
    private String     iCdnName;
    private long       lFileSize;
    /** 查看是否需要拼接的标识，true：需要拼接 */
    private Boolean    bIsConcat;
    /** 音视频切片地址，需要拼接 */
    private SequenceInfo[] sequenceInfos;
    /** 音视频回放可共享的视频地址 */
    private SharedPlaybackUrlInfo[] sharedPlaybackUrlInfos;
    /** 音视频回放地址 */
    private String             sUrl;
    private String             sHttpsUrl;
    private String             sHttpsH265Url;
    /**
     * Cached result of getPlayUrl, or a value forced through setPlayUrl.
     */
    private String playUrl;



    /**
     * The later checks overwrite the earlier ones, so the order is H.265 HTTPS, then HTTPS, then
     * plain. For example, sUrl "a", sHttpsUrl "b" and sHttpsH265Url empty give "b". Only sUrl set
     * gives "a". If all three are empty, the current playUrl is returned unchanged.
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

    public SequenceInfo[] getSequenceInfos() {
        return sequenceInfos;
    }

    public SharedPlaybackUrlInfo[] getSharedPlaybackUrlInfos() {
        return sharedPlaybackUrlInfos;
    }

    public Boolean getbIsConcat() {
        return bIsConcat;
    }

    public int geteCdnType() {
        return eCdnType;
    }

    public int geteMediaType() {
        return eMediaType;
    }

    public int getiBitrate() {
        return iBitrate;
    }

    public String getiCdnName() {
        return iCdnName;
    }

    public double getiDuration() {
        return iDuration;
    }

    public long getlFileSize() {
        return lFileSize;
    }

    public long getlSequence() {
        return lSequence;
    }

    public String getsFileName() {
        return sFileName;
    }

    public String getsFormat() {
        return sFormat;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void seteMediaType(int eMediaType) {
        this.eMediaType = eMediaType;
    }

    public void setlFileSize(long lFileSize) {
        this.lFileSize = lFileSize;
    }
}
