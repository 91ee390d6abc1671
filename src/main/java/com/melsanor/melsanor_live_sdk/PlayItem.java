/*
 * Turns a PlaybackUrlInfo into an ordered list of playback segments laid end to end on one
 * combined timeline, for the progress bar and for switching URLs at seek points. generatePlayList
 * makes MAIN_VIDEO items from the sequence infos, all sharing the main play URL, and one item per
 * shared slice with its own URL and type. It sorts them by beginSeq and then fills start, end,
 * offset and shouldAutoSeek. mainStart and mainEnd keep each segment's position in its own source.
 */
package com.melsanor.melsanor_live_sdk;

import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SequenceInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SharedPlaybackUrlInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * Item class for video playback, each item represents a solid section in playback.
 * Organizing a list of PlayItem, the progress bar can display correctly, and also
 * allows us to determine when to change URL sources according to the current seek
 * point.
 */
public class PlayItem {
    /**
     * Sequence-info items are always MAIN_VIDEO; shared slices take whatever type geteUrlType
     * returns.
     */
    public static final int MAIN_VIDEO = 1;
    public static final int SHARE_DESKTOP = 2;
    public static final int SHARE_VIDEO = 3;

    private String url;

    //从非主视频片段切回主视频片段时为true
    private boolean shouldAutoSeek;

    private int type;
    private double duration;
    /**
     * start and end lie on the combined timeline and stay 0 until generatePlayList sets them.
     */
    private double start;
    private double end;
    /**
     * Position within the item's own source stream, unlike start and end.
     */
    private double mainStart;
    private double mainEnd;
    /**
     * Used for main items as the total length of the non-main segments that come before them.
     */
    private double offset;
    /**
     * Sort key that interleaves shared slices between main-video segments.
     */
    private long beginSeq;

    public PlayItem(String url, double duration, double mainStart, long beginSeq, int type) {
        this.url = url;
        this.duration = duration;
        this.mainStart = mainStart;
        // Derived once at construction; for mainStart 30 and duration 10, mainEnd is 40.
        this.mainEnd = mainStart + duration;
        this.beginSeq = beginSeq;
        this.type = type;
    }

    public static LinkedList<PlayItem> generatePlayList(PlaybackUrlInfo playbackUrlInfo) {
        // A null input yields null, while null or empty arrays yield an empty list.
        if (null == playbackUrlInfo) return null;

        String url = playbackUrlInfo.getPlayUrl();
        SequenceInfo[] sequenceInfos = playbackUrlInfo.getSequenceInfos();
        SharedPlaybackUrlInfo[] shareSlices = playbackUrlInfo.getSharedPlaybackUrlInfos();

        LinkedList<PlayItem> items = new LinkedList<>();

        if (null != sequenceInfos && sequenceInfos.length > 0){
            for (SequenceInfo pi : sequenceInfos) {
                PlayItem item = new PlayItem(url,
                        pi.getiDuration(),
                        pi.getiStart(),
                        pi.getlSequence(),
                        MAIN_VIDEO);
                items.add(item);
            }
        }

        if (null != shareSlices && shareSlices.length > 0){
            for (SharedPlaybackUrlInfo pi : shareSlices) {
                PlayItem item = new PlayItem(pi.getPlayUrl(),
                        pi.getiDuration(),
                        pi.getiStartTime(),
                        pi.getlSequence(),
                        pi.geteUrlType());
                items.add(item);
            }
        }

        // Ascending by beginSeq, so list order is playback order for the timeline pass below.
        Collections.sort(items, new Comparator<PlayItem>() {
            @Override
            public int compare(PlayItem playItem, PlayItem anotherPlayItem) {
                return (int) (playItem.getBeginSeq() - anotherPlayItem.getBeginSeq());
            }
        });

        //This loop would arrange item list to display a correct progress bar.
        // 将start/end变为同一时间轴下的时间，即把多个片段依次拼接为一个总时间轴。
        for (int i = 0; i < items.size(); i++) {

            PlayItem item = items.get(i);

            // The first item anchors the timeline at 0 and never auto-seeks.
            if (i == 0) {
                item.setStart(0);
                item.setOffset(0);
                item.setEnd(item.getDuration());
                item.setShouldAutoSeek(false);
            } else {
                PlayItem prev = items.get(i - 1);
                // 前一个片段不是主视频而当前片段是主视频时，需要自动seek
                item.setShouldAutoSeek(prev.getType() != MAIN_VIDEO && item.getType() == MAIN_VIDEO);

                // 主视频片段的偏移量为其之前所有非主视频片段的时长之和；其他片段的偏移量为前一片段的结束时间
                if (item.getType() == MAIN_VIDEO) {
                    // Example: main 10s, share 5s, main 20s gives the third item offset 5, the sum
                    // of the earlier non-main durations.
                    double offset = 0;
                    for (int j = 0; j < i; j++) {
                        PlayItem pi = items.get(j);
                        if (pi.getType() != MAIN_VIDEO) {
                            // Only non-main durations count; main segments before this one add
                            // nothing.
                            offset = SunlandLiveUtil.add(offset, pi.getDuration());
                        }
                    }
                    item.setOffset(offset);
                } else {
                    // A non-main item's offset is the previous item's end; in the example the
                    // share item gets offset 10.
                    item.setOffset(prev.getEnd());
                }

                // 修正start/end, to fake the time line
                item.setStart(prev.getEnd());
                // Each item starts where the previous ends; the example yields 0–10, 10–15 and
                // 15–35.
                item.setEnd(SunlandLiveUtil.add(prev.getEnd(), item.getDuration()));
            }
        }

        // Items are edited in place, so the returned list carries the computed timeline values.
        return items;
    }

    public long getBeginSeq() {
        return beginSeq;
    }

    public double getDuration() {
        return duration;
    }

    public double getEnd() {
        return end;
    }

    public double getMainEnd() {
        return mainEnd;
    }

    public double getMainStart() {
        return mainStart;
    }

    public double getOffset() {
        return offset;
    }

    public double getStart() {
        return start;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShouldAutoSeek() {
        return shouldAutoSeek;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setShouldAutoSeek(boolean shouldAutoSeek) {
        this.shouldAutoSeek = shouldAutoSeek;
    }

    public void setStart(double start) {
        this.start = start;
    }
}
