/*
 * Replays recorded courseware messages during offline playback. sequenceMap maps a time key to the
 * messages recorded at that moment. getVideoPage rebuilds the full page for a time by taking the
 * nearest earlier page message and applying the trace, erase and scroll messages that follow it,
 * then hands the page to the CoursewareEventManager and the CoursewareSynchronizer.
 * getIncrementMsg instead sends just the messages in a short window to the manager. With a null
 * entity the map and manager stay null, so both entry points end in their catch blocks after
 * logging.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.annotation.SuppressLint;

import com.melsanor.melsanor_live_sdk.channel.PlayType;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareEventManager;
import com.melsanor.melsanor_live_sdk.courseware.CoursewareSynchronizer;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.StringUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineDataHandler {
    /**
     * Stays 0 when the entity carries no RoomInfo, and is then passed to the manager as 0.
     */
    private long liveId;
    /**
     * Keys share the unit of the playback time; getIncrementMsg treats them as milliseconds by
     * scaling seconds by 1000.
     */
    private Map<Long, ClientMsgBody[]> sequenceMap;
    private CoursewareEventManager coursewareEventManager;

    public OfflineDataHandler(VideoFullMessageEntity entity) {
        if (entity == null) {
            return;
        }
        sequenceMap = entity.getSequenceMap();
        if (sequenceMap == null) {
            sequenceMap = new HashMap<>();
        }
        RoomInfo roomInfo = entity.getRoomInfo();
        if (roomInfo != null) {
            liveId = roomInfo.getiRoomId();
        }
        coursewareEventManager = new CoursewareEventManager(liveId, PlayType.OFFLINE);
    }

    /**
     * 绑定操作到页
     *
     * @param page       要绑定到目标页
     * @param operations 操作源，应为增量数据
     */
    private void bindOperationToPage(Page page, List<ClientMsgBody> operations) {
        if (operations == null || operations.size() == 0) {
            return;
        }
        // Operations are applied in list order, which findSequenceMap sorts by time key, so an
        // erase is applied after the trace it removes.
        for (ClientMsgBody ope : operations) {
            String subData = ope.getBytes();
            if (StringUtils.isEmpty(subData)) {
                continue;
            }
            int type = ope.geteType();
            // 10006 adds or extends a trace, 10007 erases traces and 10021 scrolls; every other
            // type, including page messages, is ignored here.
            if (type == 10006) {
                addTraceToPage(subData, page);
            } else if (type == 10007) {
                removedTraceFromPage(subData, page);
            } else if (type == 10021) {
                addScrollEventToPage(subData, page);
            }
        }
    }

    /**
     * 删除页内容
     *
     * @param data
     * @param page
     */
    private void removedTraceFromPage(String data, Page page) {
        EraseTrace eraseTrace = JsonParser.parseJsonObject(data, EraseTrace.class);
        if (eraseTrace == null) {
            return;
        }
        long pageId = eraseTrace.getiPageId();
        long courseWareId = eraseTrace.getiCoursewareId();
        // The erase only applies when it targets this page and courseware; trace ids not on the
        // page are ignored by Map.remove.
        if (pageId == page.getiPageId() && courseWareId == page.getiCoursewareId()) {
            int[] traceIds = eraseTrace.getTraceIds();
            for (int traceId : traceIds) {
                Map<Integer, Trace> traces = page.getTraces();
                traces.remove(traceId);
            }
        }
    }

    /**
     * 添加滚动事件到页中
     *
     * @param data
     * @param page
     */
    private void addScrollEventToPage(String data, Page page) {
        PageScrollNotify pageScrollNotify = JsonParser.parseJsonObject(data, PageScrollNotify.class);
        if (pageScrollNotify == null) {
            return;
        }
        long pageId = pageScrollNotify.getiPageId();
        long coursewareId = pageScrollNotify.getiCoursewareId();
        // Later scroll messages overwrite earlier ones, so the last matching scroll decides the
        // final position.
        if (pageId == page.getiPageId() && coursewareId == page.getiCoursewareId()) {
            page.setiScrollPosition(pageScrollNotify.getiScrollPosition());
        }
    }

    /**
     * Stores a trace under its id, or appends its points to the trace already under that id, so a
     * stroke sent in several messages ends up as one trace.
     */
    private void addTraceToPage(String data, Page page) {
        Trace trace = JsonParser.parseJsonObject(data, Trace.class);
        if (trace == null) {
            return;
        }
        int traceId = trace.getiId();
        Map<Integer, Trace> traces = page.getTraces();
        if (traces.get(traceId) != null) {
            Trace existingTrace = traces.get(traceId);
            //合并同一笔迹的点
            existingTrace.setPoints(SunlandLiveUtil.mergeArrays(existingTrace.getPoints(), trace.getPoints()));
        } else {
            traces.put(traceId, trace);
        }
    }

    /**
     * 生成页
     * 每页的内容和滚动事件
     *
     * @param timeStamp  直播现在已经进行到的时间
     */
    private Page generatePage(long timeStamp) {
        try {
            List<Long> t1s = new ArrayList<>(sequenceMap.keySet());
            ClientMsgBody[] pageData;
            String temp;
            // Starts the best distance at timeStamp, so only a key above 0 can replace it; e.g.
            // page keys 0, 5000 and 9000 with timeStamp 7000 give distances 7000, 2000 and a
            // skipped negative, choosing 5000.
            long temporaryTimeStampt = timeStamp;
            long nearestTimeStampt = 0L;
            //获取看到的page数据
            for (long t1 : t1s) {
                pageData = sequenceMap.get(t1);
                if (pageData == null || pageData.length == 0) {
                    continue;
                }
                // A moment counts as a page only when its first message is of type 10008.
                if (pageData[0].geteType() != 10008) {
                    continue;
                }
                long t = timeStamp - t1;
                // Pages recorded after the requested time are skipped.
                if (t < 0) {
                    continue;
                }

                //拿到时间最接近直播进行时间的page页
                if (t < temporaryTimeStampt) {
                    temporaryTimeStampt = t;
                    nearestTimeStampt = t1;
                }
            }
            // If no page qualified, nearestTimeStampt is still 0 and key 0 is used; a missing
            // entry there makes pageData null and the exception path returns null.
            pageData = sequenceMap.get(nearestTimeStampt);
            temp = pageData[0].getBytes();

            if (StringUtils.isEmpty(temp)) {
                return null;
            }
            Page page = JsonParser.parseJsonObject(temp, Page.class);
            if (page == null) {
                return null;
            }
            // The page is stamped with the requested time, not with the time of its page message.
            page.setSequence(timeStamp);
            // The page message itself is excluded because the range starts strictly after
            // nearestTimeStampt; a null result means no operations, which bindOperationToPage
            // accepts.
            List<ClientMsgBody> list = findSequenceMap(nearestTimeStampt, timeStamp);

            bindOperationToPage(page, list);
            return page;
        } catch (Exception e) {
            LogUtil.e(e);
            return null;
        }
    }

    /**
     * Collects all messages whose key lies in (preTime, nowTime], in ascending key order and in
     * stored order within each key; e.g. keys 1000, 2000 and 3000 with preTime 1000 and nowTime
     * 3000 yield the 2000 and 3000 messages. It returns null, not an empty list, when nothing
     * matches.
     */
    @SuppressLint("UseSparseArrays")
    private List<ClientMsgBody> findSequenceMap(long preTime, long nowTime) {
        List<ClientMsgBody> list = new ArrayList<>();
        List<Long> t1s = new ArrayList<>(sequenceMap.keySet());
        Collections.sort(t1s);
        for (long t1 : t1s) {
            if (t1 > preTime && t1 <= nowTime) {
                list.addAll(Arrays.asList(sequenceMap.get(t1)));
            }
        }
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    /**
     * 获取增量消息,更新信息到课件
     * @param preTime  上次的时间
     * @param during  时长 单位秒
     */
    public void getIncrementMsg(long preTime, int during) {
        try {
            // The 1000L literal makes the product a long, so large durations do not overflow int;
            // e.g. preTime 60000 and during 5 cover (60000, 65000].
            List<ClientMsgBody> list = findSequenceMap(preTime, preTime + during * 1000L);
            if (list == null) {
                return;
            }
            for (ClientMsgBody eventInfo : list) {
                coursewareEventManager.parseData(eventInfo);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 获取当前时间的页
     * @param timeStamp  直播现在已经进行到的时间
     */
    public void getVideoPage(long timeStamp) {
        // The synchronizer is cleared before the page is built, so it stays empty when no page can
        // be produced.
        CoursewareSynchronizer.getInstance().clear();
        Page page = generatePage(timeStamp);
        if (page == null) {
            return;
        }
        // The page goes to the event manager first, then is queued on the synchronizer.
        coursewareEventManager.setPageToOffline(page);
        CoursewareSynchronizer.getInstance().addOperation(page, 3);
    }

}
