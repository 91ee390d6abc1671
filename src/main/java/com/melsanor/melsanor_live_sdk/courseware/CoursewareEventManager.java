/*
 * Decodes courseware events from JSON strings by numeric type code and turns them into operations
 * in the CoursewareSynchronizer queue. Events arrive singly through dispatch or parseData, or in
 * batch and page responses from the video service. Each handler adds its operation with an
 * operation type and then asks the synchronizer to run everything up to that operation's sequence.
 * Page changes are also prepared first: in offline mode they are stamped with the live id;
 * otherwise their image is cached.
 */
package com.melsanor.melsanor_live_sdk.courseware;

import android.annotation.SuppressLint;
import android.content.Context;

import com.melsanor.melsanor_live_sdk.channel.PlayType;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SimpleImageLoader;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.BaseVideoHttpRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.GetPageRes;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoBatchRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 事件分发
 */
public class CoursewareEventManager {

    private Context mContext;

    private long liveId;

    private PlayType playType;


    /**
     * Only this constructor sets liveId, which setPageToOffline stamps on pages; mContext stays
     * null here.
     */
    public CoursewareEventManager(long liveId, PlayType playType) {
        this.liveId = liveId;
        this.playType = playType;
    }

    /**
     * Only this constructor sets mContext, which is passed to the image loader; liveId stays 0.
     */
    public CoursewareEventManager(Context context, PlayType playType) {
        this.mContext = context;
        this.playType = playType;
    }

    /**
     * 事件分发
     *
     * @param type
     * @param bytes
     */
    public void dispatch(int type, String bytes) {

        // Type codes not listed are ignored without logging.
        switch (type) {
            // 添加笔迹
            case 10006:
                onAddTrace(bytes);
                break;
            // 擦除笔迹
            case 10007:
                onRemoveTrace(bytes);
                break;
            // 翻页
            case 10008:
                onPageChange(bytes);
                break;
            // 页面滚动
            case 10021:
                onPageScroll(bytes);
                break;
        }
    }


    /**
     * Returns false only for a null response or an expired-token error. A parse exception is
     * logged and leaves page null, so handlePageChange returns at once and the result is still
     * true.
     */
    public boolean onChangeVideoPage(String bytes) {
        Page page = null;
        try {
            GetPageRes getPageRes = JsonParser.parseJsonObject(bytes, GetPageRes.class);

            if (isTokenExpired(getPageRes)) {
                return false;
            }

            page = getPageRes.getPage();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        handlePageChange(page);
        return true;
    }


    /**
     * Applies the same expired-token rule. Every message body of every sequence entry is
     * dispatched, and a missing or empty map counts as success. An exception stops the remaining
     * bodies but still returns true.
     */
    public boolean onVideoBatchRes(String bytes) {
        try {
            VideoBatchRes videoBatchRes = JsonParser.parseJsonObject(bytes, VideoBatchRes.class);

            if (isTokenExpired(videoBatchRes)) {
                return false;
            }

            Map<Long, ClientMsgBody[]> batchResSequenceMap = videoBatchRes.getSequenceMap();
            if (batchResSequenceMap == null || batchResSequenceMap.size() == 0) {
                return true;
            }

            // Bodies are dispatched in the map's iteration order; the synchronizer's priority
            // queue puts them back into sequence order.
            List<ClientMsgBody[]> msgBodyList = new ArrayList<>(batchResSequenceMap.values());

            for (ClientMsgBody[] clientMsgBodies : msgBodyList) {
                for (ClientMsgBody clientMsgBody : clientMsgBodies) {
                    parseData(clientMsgBody);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return true;
    }


    public void parseData(ClientMsgBody clientMsgBody) {
        dispatch(clientMsgBody.geteType(), clientMsgBody.getBytes());
    }

    /**
     * Treats a null response as expired too, as well as an error carrying either of the two listed
     * codes.
     */
    private boolean isTokenExpired(BaseVideoHttpRes baseVideoHttpRes) {
        if (baseVideoHttpRes == null) {
            return true;
        }

        Error error = baseVideoHttpRes.getErr();
        return error != null && (error.getiCode() == 40002 || error.getiCode() == 40004);
    }

    /**
     * Trace operations use opType 1, erase 2, page 3 and scroll 4, which is how the listener tells
     * them apart.
     */
    private void onAddTrace(String bytes) {
        Trace trace = (Trace) JsonParser.parseJsonObject(bytes, Trace.class);
        CoursewareSynchronizer.getInstance().addOperation(trace, 1);
        // Releases every queued operation with a sequence up to this trace's own, including
        // earlier ones that were still waiting.
        CoursewareSynchronizer.getInstance().executeOperation(trace.getSequence());
    }

    private void onPageChange(String bytes) {
        Page page = JsonParser.parseJsonObject(bytes, Page.class);
        handlePageChange(page);
    }

    @SuppressLint("CheckResult")
    private void handlePageChange(Page page) {
        if (page == null) {
            return;
        }

        if (playType == PlayType.OFFLINE) {
            setPageToOffline(page);
        } else {
            // 直播和录播再加载图片
            SimpleImageLoader.getInstance().cacheImage(page, mContext, PlayType.LIVE == playType);
        }

        CoursewareSynchronizer.getInstance().addOperation(page, 3);
        CoursewareSynchronizer.getInstance().executeOperation(page.getSequence());
    }

    /**
     * Changes the given page object in place, using the liveId set by the constructor.
     */
    public void setPageToOffline(Page page) {
        page.setOffline(true);
        page.setLiveId(liveId);
    }

    private void onRemoveTrace(String bytes) {
        EraseTrace eraseTrace = (EraseTrace) JsonParser.parseJsonObject(bytes, EraseTrace.class);
        CoursewareSynchronizer.getInstance().addOperation(eraseTrace, 2);
        CoursewareSynchronizer.getInstance().executeOperation(eraseTrace.getSequence());
    }

    //将服务端的滚动通知通过执行队列发送到客户端
    private void onPageScroll(String bytes) {
        // An unparsable scroll notice is dropped before it reaches the queue.
        PageScrollNotify pageSizeNotify = JsonParser.parseJsonObject(bytes, PageScrollNotify.class);
        if (pageSizeNotify == null) {
            return;
        }
        CoursewareSynchronizer.getInstance().addOperation(pageSizeNotify, 4);
        CoursewareSynchronizer.getInstance().executeOperation(pageSizeNotify.getSequence());
    }
}
