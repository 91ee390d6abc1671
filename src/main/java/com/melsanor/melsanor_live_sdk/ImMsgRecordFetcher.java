/*
 * Loads chat history for a live room and passes it to listeners. Online fetches send a timestamp
 * window to an HTTP endpoint through OkHttp and post every outcome to the main thread. Offline
 * fetches filter records restored from OfflineDownloadCenter and call back on the caller's thread.
 * The ImListener set by the first constructor receives parsed record lists, while the Listener set
 * by the second receives the raw JSON with the live id. Each callback is skipped when its field is
 * null, and release clears only the ImListener.
 */
package com.melsanor.melsanor_live_sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.blankj.utilcode.util.TimeUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImMsgRecordFetcher {

    private static final String TAG = "ImMsgRecordFetcher";

    private OkHttpClient      mClient;
    /**
     * OkHttp calls back on its worker threads, so online results are posted through this
     * main-looper handler and reach listeners on the UI thread.
     */
    private Handler         mHandler = new Handler(Looper.getMainLooper());
    private ImListener      imListener;
    /**
     * Used in the query string and as the request tag; the Listener constructor leaves it 0 until
     * getAllChatRecords sets it.
     */
    private long            liveId;
    private Listener        listener;

    public interface Listener {
        /**
         * 拉取到直播间聊天消息记录
         */
        void onVideoMsgRecordFetch(String record, long liveId);

        /**
         * 拉取聊天消息记录失败
         */
        void onVideoMsgRecordFetchFailed(String detail);
    }

    public ImMsgRecordFetcher(ImListener listener, long liveId) {
        this.liveId = liveId;
        this.imListener = listener;
        mClient = new OkHttpClient();
    }

    //获取离线数据
    private void fetchChatRecordsOffline(final long startTime, final long endTime) {
        List<PullVideoMsgRecord.MessageRecord> messageRecords = OfflineDownloadCenter.getInstance()
                .restoreChatRecords(String.valueOf(liveId));
        // Nothing is reported when there is no ImListener or no restored records, and the Listener
        // is never called from the offline path.
        if (imListener == null || messageRecords == null || messageRecords.size() == 0)
            return;
        final List<PullVideoMsgRecord.MessageRecord> record = new ArrayList<PullVideoMsgRecord.MessageRecord>();
        for (PullVideoMsgRecord.MessageRecord messageRecord : messageRecords) {
            long ts = messageRecord.getMessage_ts();
            // The window is half-open: with startTime 100 and endTime 200, a record at 100 is kept
            // and one at 200 is left for the next window.
            if (ts >= startTime && ts < endTime) {
                // The portrait is rewritten on the restored record object itself, so that object
                // holds the concatenated URL afterwards.
                String portraits = SunlandLiveUtil.concatPortraitUrl(messageRecord.getUser_portrait());
                messageRecord.setUser_portrait(portraits);
                record.add(messageRecord);
            }
        }
        if (record.size() > 0) {
            // Called directly on the caller's thread, not posted like the online results.
            imListener.onVideoMsgRecordFetch(record);
        }
    }

    //获取在线数据
    private void fetchChatRecordsOnline(final long startTime, final long endTime) {
        String url = LiveNetEnv.getImHttpHost()
                + "/h/get_live_message_history?live_id="
                + liveId + "&ts_lower_bound=" + startTime + "&ts_upper_bound=" + endTime;
        LogUtil.d("----------fetchChatRecordsOnline-----------start: " + startTime + " | end:" + endTime);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Tagging with the live id lets cancelFetch find this room's requests.
        builder.tag(String.valueOf(liveId));
        Request request = builder.build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imListener != null) {
                            imListener.onVideoMsgRecordFetchFailed(e.getMessage());
                        }
                        // The ImListener hears every network failure, but a failure whose message
                        // is "Socket closed" is kept from the Listener.
                        if (listener != null && !"Socket closed".equals(e.getMessage()))
                            listener.onVideoMsgRecordFetchFailed(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result = null;
                try {
                    // A null body or a null parse result raises an exception here that the catch
                    // below handles, so the failure never escapes the callback.
                    result = response.body().string();
                    final String strJson = result;
                    final PullVideoMsgRecord pullBackHistoryInfo = JsonParser.parseJsonObject(strJson, PullVideoMsgRecord.class);
                    // A nonzero result means the server refused the query; its reason goes to both
                    // listeners with no "Socket closed" filter.
                    if (pullBackHistoryInfo.getResult() != 0) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imListener != null)
                                    imListener.onVideoMsgRecordFetchFailed(pullBackHistoryInfo.getReason());
                                if (listener != null) {
                                    listener.onVideoMsgRecordFetchFailed(pullBackHistoryInfo.getReason());
                                }

                            }
                        });
                        return;
                    }

                    final List<PullVideoMsgRecord.MessageRecord> messageList = pullBackHistoryInfo.getMessage_list();
                    // An empty or absent message list produces no callback at all, neither success
                    // nor failure.
                    if ((imListener != null || listener != null) && messageList != null && messageList.size() != 0) {
                        // Portraits are rewritten on the network thread before posting, so the
                        // ImListener gets the updated URLs while the Listener's raw JSON keeps the
                        // original values.
                        for (PullVideoMsgRecord.MessageRecord info : messageList) {
                            String portraits = SunlandLiveUtil.concatPortraitUrl(info.getUser_portrait());
                            info.setUser_portrait(portraits);
                        }

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imListener != null)
                                    imListener.onVideoMsgRecordFetch(messageList);
                                if (listener != null) {
                                    listener.onVideoMsgRecordFetch(strJson, liveId);
                                }
                            }
                        });
                    }
                } catch (final Throwable throwable) {
                    LogUtil.e(throwable);
                    // A throwable with a null or empty message is only logged and reaches no
                    // listener.
                    if (!TextUtils.isEmpty(throwable.getMessage()))
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (imListener != null)
                                    imListener.onVideoMsgRecordFetchFailed(throwable.getMessage());
                                if (listener != null && !"Socket closed".equals(throwable.getMessage()))
                                    listener.onVideoMsgRecordFetchFailed(throwable.getMessage());
                            }
                        });
                }
            }
        });
    }

    public void cancelFetch(String tag){
        // Passes the tag and this client to SunlandLiveUtil.cancelOkHttp; online fetches carry the
        // live id string as their tag.
        SunlandLiveUtil.cancelOkHttp(mClient, tag);
    }

    public void getAllChatRecords(long liveId) {
        this.liveId = liveId;
        // A fixed far-future instant divided by 1000, so the upper bound is in seconds and the
        // window from 0 covers all history.
        long now = TimeUtils.date2Millis(new Date("2100/01/01")) / 1000;
        fetchChatRecordsOnline(0, now);
    }

    public void release() {
        // Calls cancelled here may still report through onFailure; once imListener is cleared
        // below, only a non-null Listener can still be notified.
        if (mClient != null)
            mClient.dispatcher().cancelAll();
        if (imListener != null) {
            imListener = null;
        }
    }

    public void startPullRecord(long begin, long end, boolean movieNow){
        // movieNow chooses the stored offline records over the HTTP query; both paths use the same
        // begin and end window.
        if (movieNow){
            fetchChatRecordsOffline(begin, end);
        } else {
            fetchChatRecordsOnline(begin, end);
        }
    }

    public ImMsgRecordFetcher(Listener listener) {
        this.listener = listener;
        mClient = new OkHttpClient();
    }
}
