/*
 * Downloads a live room's replay for offline use: the course data JSON, slide images, chat records
 * and videos, all stored under rootPath/<liveId>. It is a lazily created singleton, and init must
 * run before the other methods, because the download manager, HTTP client, authenticator and chat
 * fetcher stay null until then. A start request first checks existing local state, then optionally
 * authenticates, then POSTs to the video host. The OkHttp callbacks parse the reply, save the
 * course file, start image caching and the chat fetch, and pass the video list to
 * VideoDownloadManager. Listener results are posted to the main thread, and the restore and verify
 * methods later read the same file paths back.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.melsanor.melsanor_live_sdk.ImMsgRecordFetcher;
import com.melsanor.melsanor_live_sdk.LiveAuthenticator;
import com.melsanor.melsanor_live_sdk.offline.entity.AudioInfo;
import com.melsanor.melsanor_live_sdk.offline.entity.MediaOfflineEntity;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineFullMessageReq;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineFullMsgPlatformReq;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineGetMediaPlatformReq;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineVideo;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.offline.listener.AudioCallback;
import com.melsanor.melsanor_live_sdk.offline.listener.DownLoadObserver;
import com.melsanor.melsanor_live_sdk.offline.listener.OfflineListener;
import com.melsanor.melsanor_live_sdk.utils.JsonParser;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SimpleImageLoader;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.CacheUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.FileUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SharedPlaybackUrlInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import com.google.gson.reflect.TypeToken;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 离线下载管理中心
 * <p>
 * 负责下载回放中得视频、ppt图片、聊天记录
 *
 */
public class OfflineDownloadCenter implements ImMsgRecordFetcher.Listener {

    /**
     * Log tag used by every LogUtil call in this class.
     */
    public static final String TAG = OfflineDownloadCenter.class.getSimpleName();
    /**
     * Folder appended to the storage base in initRootPath, so every live id gets its own subfolder
     * below it.
     */
    private static final String DEFAULT_DIR = "/melsanor_live";

    /**
     * volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile OfflineDownloadCenter instance;
    /**
     * Bound to the main looper; every listener and callback result is posted through it, because
     * OkHttp delivers responses on its own worker threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Content type for every JSON request body sent by the fetch methods.
     */
    private static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Flag from preDownloadCheck: nothing usable is stored locally, so fetch the full course data,
     * then slides, chat and videos.
     */
    private static final int DOWNLOAD_DATA_AND_VIDEO = 0;
    /**
     * Flag from preDownloadCheck: course data, chat and slides verified locally, so only the media
     * URLs are fetched again.
     */
    private static final int DOWNLOAD_VIDEO_DATA = 1;
    /**
     * Gson target type used by restoreCourseInfo to read the saved course_info file back.
     */
    private static final Type REVIEW_TYPE = new TypeToken<VideoFullMessageEntity>() {
    }.getType();
    /**
     * Base folder for all offline files; set by initRootPath on each init call and replaceable
     * through setRootFolder.
     */
    private String rootPath;
    private LiveAuthenticator liveAuthenticator;
    private ImMsgRecordFetcher imMsgRecordFetcher;
    private VideoDownloadManager downloadManager;
    private OkHttpClient mOkHttpClient;

    /**
     * 单例
     */
    public static OfflineDownloadCenter getInstance() {
        // The unsynchronized first check avoids taking the lock on every call once the instance
        // exists; the second check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (OfflineDownloadCenter.class) {
                if (instance == null) {
                    instance = new OfflineDownloadCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化离线下载
     *
     * @param context        app context
     * @param maxParallelNum 最大并行下载数量
     */
    public void init(Context context, int maxParallelNum) {
        // Runs on every init call, so a folder set earlier through setRootFolder is replaced in
        // this field by the default again.
        initRootPath(context);
        // Each dependency is created only when still null, so repeated init calls keep the
        // existing client, manager and fetcher.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }

        if (downloadManager == null) {
            // maxParallelNum only has an effect when the manager is first created here; a later
            // init with a different number does not reach this line.
            downloadManager = VideoDownloadManager.getInstance(context, maxParallelNum);
            downloadManager.setRootPath(rootPath);
        }

        if (liveAuthenticator == null) {
            liveAuthenticator = new LiveAuthenticator();
        }

        if (imMsgRecordFetcher == null) {
            // Registers this center as the listener, so fetched chat records come back through
            // onVideoMsgRecordFetch and are written to disk.
            imMsgRecordFetcher = new ImMsgRecordFetcher(this);
        }
    }

    /**
     * 初始化，默认并行下载数3
     *
     * @param context Context
     */
    public void init(Context context) {
        // Delegates with a parallel limit of 3.
        init(context, 3);
    }

    /**
     * 设置根目录，默认是外部文件目录下的 melsanor_live
     *
     * @param rootPath 根目录
     */
    public void setRootFolder(String rootPath) {
        // Requires a prior init, since downloadManager is null until then; both this field and the
        // manager get the same path so image, course and video files share one base.
        this.rootPath = rootPath;
        downloadManager.setRootPath(rootPath);
    }

    private void initRootPath(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable, which is why the
        // public external storage root is kept as a fallback. Example: "/x/files" gives rootPath
        // "/x/files/melsanor_live".
        File dir = context.getExternalFilesDir(null);
        File root = Environment.getExternalStorageDirectory();
        if (dir != null) {
            rootPath = dir.getPath() + DEFAULT_DIR;
        } else {
            rootPath = root.getPath() + DEFAULT_DIR;
        }
    }


    /**
     * 添加下载进度观察者
     *
     * @param liveId   直播间id
     * @param observer 回调
     */
    public void addDownLoadObserver(String liveId, DownLoadObserver observer) {
        // Observers are keyed by live id; the manager reports progress for that id to them.
        downloadManager.addDownLoadObserver(liveId, observer);
    }

    /**
     * 开始直播间下载离线回放数据
     *
     * @param liveId   直播间id
     */
    public void startDownload(final String admin, final String platform, final String liveId, final OfflineListener listener) {
        // A null result means there is nothing to start: the download is already in one of the
        // stored states checked there, or a paused one was resumed.
        final int[] downloadFlag = preDownloadCheck(liveId, getDownLoadInfo(liveId));
        if (downloadFlag == null) return;
        // Authenticates first; only the student token from a successful auth is sent in the
        // request bodies that follow.
        liveAuthenticator.auth(false, true, admin, platform, liveId, new LiveAuthenticator.OnAuthListener() {
            @Override
            public void onAuthSuccess(String adminToken, String studentToken) {
                if (downloadFlag[0] == DOWNLOAD_DATA_AND_VIDEO) {
                    fetchCourseFullDataAndDownload(liveId, studentToken, listener);
                } else {
                    fetchVideoAndDownload(liveId, studentToken, listener);
                }
            }

            @Override
            public void onAuthFailed(String error, Exception exception, int errorCode) {
                onOfflineFail(error, exception, listener);
            }
        });
    }

    /**
     * 开始直播间下载离线回放数据
     *
     * @param param    PlatformInitParam
     * @param listener 下载回调
     */
    public void startDownload(final PlatformInitParam param, final OfflineListener listener) {
        // The platform variant skips authentication; the PlatformInitParam itself is serialized
        // into the request. The numeric live id is turned into a string so the local lookups use
        // the same keys as the string variant.
        String liveId = param.getLiveId() + "";
        final int[] downloadFlag = preDownloadCheck(liveId, getDownLoadInfo(liveId));
        if (downloadFlag == null) return;
        if (downloadFlag[0] == DOWNLOAD_DATA_AND_VIDEO) {
            fetchCourseFullDataAndDownload(param, listener);
        } else {
            fetchVideoAndDownload(param, listener);
        }

    }

    /**
     * Returns a one-element array holding DOWNLOAD_DATA_AND_VIDEO or DOWNLOAD_VIDEO_DATA, or null
     * when no new fetch should start. States are only consulted when download info exists and
     * verifyCourseData passes; otherwise everything is fetched again.
     */
    private int[] preDownloadCheck(String liveId, DownloadInfoMode infoMode) {
        int[] downloadFlag = new int[1];
        downloadFlag[0] = DOWNLOAD_DATA_AND_VIDEO;
        if (infoMode != null && verifyCourseData(liveId)) {
            int state = infoMode.getState();
            // States 4 and 1 stop the request outright. State 8 resumes the existing task only
            // when the manager still holds this live id; in any other state only the videos are
            // fetched again. Example: state 8 with the id known calls resumeDownload and returns
            // null.
            if (state == 4 || state == 1) {
                return null;
            } else if (state == 8 && downloadManager.containsLiveId(liveId)) {
                downloadManager.resumeDownload(liveId);
                return null;
            }
            downloadFlag[0] = DOWNLOAD_VIDEO_DATA;
        }
        return downloadFlag;
    }

    /**
     * 暂停某个id视频下载
     *
     * @param liveId 直播间id
     */
    public void pauseDownload(String liveId) {
        downloadManager.pauseDownload(liveId);
    }

    /**
     * 删除某个id的下载内容
     *
     * @param liveId 直播间id
     * @return 是否删除成功
     */
    public boolean deleteDownload(final String liveId) {
        // In-flight requests and the chat fetch are stopped before files are removed, so their
        // later callbacks are less likely to write into a folder being deleted; onOfflineFail
        // ignores the cancellation errors this produces.
        SunlandLiveUtil.cancelOkHttp(mOkHttpClient, liveId);
        imMsgRecordFetcher.cancelFetch(liveId);
        // Long.valueOf requires liveId to be a numeric string here, matching the long ids
        // SimpleImageLoader caches under.
        boolean cacheClear = SimpleImageLoader.getInstance().clearOfflineCache(Long.valueOf(liveId), getImageDir(liveId));
        boolean deleted = FileUtils.deleteFile(getCourseInfoFilePath(liveId));
        // Drops the slide-download flag that verifyCourseData reads, so a later start treats the
        // slides as missing.
        CacheUtils.getInstance().remove(liveId);
        boolean deletedDownload = downloadManager.delete(liveId);
        // The folder is removed later on the main thread and only logged, so its outcome is not
        // part of the returned value.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String path = rootPath + "/" + liveId;
                String msg = FileUtils.deleteDir(path) ? "清理成功" : "清理失败";
                LogUtil.dTag(TAG, msg + " 目录：" + path);
            }
        });
        // True only when the image cache, the course file and the manager's records were all
        // removed.
        return cacheClear && deleted && deletedDownload;
    }

    /**
     * 停止所有下载，释放资源
     */
    public void destroy() {
        // Delegates to the manager; the HTTP client and chat fetcher are not touched here.
        downloadManager.onDestroy();
    }

    /**
     * 移除某个id的下载观察者
     *
     * @param liveId 直播间id
     */
    public void removeObserver(String liveId) {
        downloadManager.removeObserver(liveId);
    }

    public void removeAllObserver() {
        downloadManager.removeAllObserver();
    }

    /**
     * 获取音频信息
     *
     * @param liveId   直播间id
     */
    public void fetchAudioInfo(final String admin,
                               final String platform,
                               final String liveId,
                               final AudioCallback callback) {
        // Uses the same auth flow as startDownload, then asks /video/getmedia for the media list;
        // courseAudioDataCallback picks the audio entry from it.
        liveAuthenticator.auth(false, true, admin, platform, liveId, new LiveAuthenticator.OnAuthListener() {
            @Override
            public void onAuthSuccess(String adminToken, String studentToken) {
                Request.Builder builder = new Request.Builder();
                builder.url(LiveNetEnv.getVideoHttpHost() + "/video/getmedia");
                builder.post(RequestBody.create(JSON_MEDIA_TYPE, JsonParser.toJson(new OfflineFullMessageReq(studentToken))));
                Request request = builder.build();
                mOkHttpClient.newCall(request).enqueue(courseAudioDataCallback(callback));
            }

            @Override
            public void onAuthFailed(final String error, Exception exception, int errorCode) {
                // Auth failures reach the caller only when a callback was given, and are posted to
                // the main thread like every other result.
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAudioCallbackFailed(error);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取音频信息
     *
     * @param param PlatformInitParam
     */
    public void fetchAudioInfo(PlatformInitParam param, final AudioCallback callback) {
        // Platform variant: no authentication, and the platform parameters go to the third-party
        // media endpoint.
        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/thirdGetMedia");
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, JsonParser.toJson(new OfflineGetMediaPlatformReq(param))));
        Request request = builder.build();
        mOkHttpClient.newCall(request).enqueue(courseAudioDataCallback(callback));
    }

    private void fetchCourseFullDataAndDownload(final String liveId,
                                                final String studentToken,
                                                final OfflineListener listener) {
        // The call is tagged with the live id, the same value deleteDownload passes to
        // SunlandLiveUtil.cancelOkHttp, so that method can find and cancel it.
        OkHttpClient client = mOkHttpClient;
        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/getfullmsg");
        builder.tag(liveId);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, JsonParser.toJson(new OfflineFullMessageReq(studentToken))));
        client.newCall(builder.build()).enqueue(courseFullDataCallback(listener));

    }

    private void fetchCourseFullDataAndDownload(PlatformInitParam param,
                                                final OfflineListener listener) {
        OkHttpClient client = mOkHttpClient;
        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/thirdGetFullMsg");
        // Tags with the live id from the platform parameters so deletion can cancel this request
        // as well.
        builder.tag(param.getLiveId());
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, JsonParser.toJson(new OfflineFullMsgPlatformReq(param))));
        client.newCall(builder.build()).enqueue(courseFullDataCallback(listener));
    }

    /**
     * Shared handler for both full-data endpoints. A reply is rejected when it cannot be parsed,
     * carries a nonzero error code, or has no room info; only then is it passed to
     * downloadCourseData.
     */
    private Callback courseFullDataCallback(final OfflineListener listener) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onOfflineFail("课程信息获取异常", e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Runs on an OkHttp worker thread; reading the body here can throw, and the
                    // catch below turns that into a failure report.
                    String responseBodyString = response.body().string();
                    VideoFullMessageEntity videoFullMessageEntity = JsonParser.parseJsonObject(responseBodyString, VideoFullMessageEntity.class);
                    if (videoFullMessageEntity == null) {
                        onOfflineFail("数据获取失败", new Exception("数据获取失败"), listener);
                        return;
                    }

                    com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error = videoFullMessageEntity.getErr();
                    // A null error object counts as success; only a present error with a nonzero
                    // code fails, and the message includes both the text and the code.
                    if (error != null && error.getiCode() != 0) {
                        onOfflineFail(error.getsError() + " ErrorCode: " + error.getiCode(),
                                new Exception(error.getsError()),
                                listener);
                        return;
                    }

                    if (videoFullMessageEntity.getRoomInfo() == null) {
                        onOfflineFail("数据获取失败", new Exception("数据获取失败"), listener);
                        return;
                    }

                    //保存课程数据
                    downloadCourseData(videoFullMessageEntity, listener);
                } catch (Exception e) {
                    onOfflineFail("数据获取异常" + e.getMessage(), e, listener);
                }
            }
        };
    }

    /**
     * Video-only path used when preDownloadCheck found course data, chat and slides already stored
     * locally.
     */
    private void fetchVideoAndDownload(PlatformInitParam param,
                                       final OfflineListener listener) {
        final String liveId = param.getLiveId() + "";
        OkHttpClient client = mOkHttpClient;
        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/thirdGetMedia");
        builder.tag(liveId);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, JsonParser.toJson(new OfflineGetMediaPlatformReq(param))));
        client.newCall(builder.build()).enqueue(courseVideoDataCallback(liveId, listener));
    }

    private void fetchVideoAndDownload(final String liveId,
                                       final String studentToken,
                                       final OfflineListener listener) {
        OkHttpClient client = mOkHttpClient;
        Request.Builder builder = new Request.Builder();
        builder.url(LiveNetEnv.getVideoHttpHost() + "/video/getmedia");
        builder.tag(liveId);
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, JsonParser.toJson(new OfflineFullMessageReq(studentToken))));
        client.newCall(builder.build()).enqueue(courseVideoDataCallback(liveId, listener));
    }

    /**
     * Handler for both media endpoints; it needs the live id because the media reply is used only
     * for video URLs, while the full-data path takes the id from the room info instead.
     */
    private Callback courseVideoDataCallback(final String liveId, final OfflineListener listener) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onOfflineFail("课程信息获取异常", e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseBodyString = response.body().string();
                    MediaOfflineEntity mediaOfflineEntity = JsonParser.parseJsonObject(responseBodyString, MediaOfflineEntity.class);
                    // A missing entity, a null URL array or an empty one all count as failure,
                    // since there would be nothing to download.
                    if (mediaOfflineEntity == null || mediaOfflineEntity.getMediaPlayUrls() == null || mediaOfflineEntity.getMediaPlayUrls().length <= 0) {
                        onOfflineFail("数据获取失败", new Exception("数据获取失败"), listener);
                        return;
                    }

                    List<OfflineVideo> videos = SunlandLiveUtil.getNeedDownloadVideos(mediaOfflineEntity.getMediaPlayUrls());

                    // success is reported once the URL list is parsed, before any video bytes are
                    // fetched; progress after that arrives through DownLoadObserver.
                    if (listener != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.success();
                            }
                        });
                    }
                    //立即下载视频
                    downloadVideos(liveId, videos);
                } catch (Exception e) {
                    // Any parse or download-start error is reported with a generic message; the
                    // caught exception is not passed on.
                    onOfflineFail("数据获取失败", new Exception("数据获取失败"), listener);
                }
            }
        };
    }

    /**
     * Delivers the first entry whose media type is 2 as an AudioInfo with its URL and file size,
     * and then stops. Example: entries of types 1, 2 and 2 report only the second. No match gives
     * the "no audio" failure.
     */
    private Callback courseAudioDataCallback(final AudioCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAudioCallbackFailed(e.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String responseBodyString = response.body().string();
                    MediaOfflineEntity entity = JsonParser.parseJsonObject(responseBodyString, MediaOfflineEntity.class);
                    if (entity != null && entity.getMediaPlayUrls() != null && entity.getMediaPlayUrls().length > 0) {
                        for (final PlaybackUrlInfo urlInfo : entity.getMediaPlayUrls()) {
                            if (callback != null && urlInfo != null && urlInfo.geteMediaType() == 2) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onAudioCallback(new AudioInfo(urlInfo.getsUrl(), urlInfo.getlFileSize()));
                                    }
                                });
                                // Returning here skips the failure post below, so exactly one
                                // callback is made per reply.
                                return;
                            }
                        }
                    }

                    if (callback != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAudioCallbackFailed("没有音频下载数据");
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (callback != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAudioCallbackFailed(e.getMessage());
                            }
                        });
                    }

                }
            }
        };
    }

    /**
     * 保存下载课程数据：PPT、聊天记录、课件数据
     *
     * @param entity   课程数据
     * @param listener 下载结果的回调
     */
    private void downloadCourseData(VideoFullMessageEntity entity, final OfflineListener listener) {
        try {
            // The room id from the response, not the requested live id, names the image folder,
            // course file and cache flag, and later the chat file and video task.
            String streamId = String.valueOf(entity.getRoomInfo().getiRoomId());
            Map sequenceMap = entity.getSequenceMap();

            Set urls = null;
            // Slides are only collected when the sequence map has entries; otherwise urls stays
            // null and is passed to batchCacheToDisk as null.
            if (sequenceMap != null && sequenceMap.size() > 0) {
                urls = SunlandLiveUtil.fetchPptUrlsFromSequenceMap(sequenceMap);
            }

            // The outcome is stored in CacheUtils under the id as "true" or "false", and
            // verifyCourseData reads it later. A failure here also reports to the listener, apart
            // from the success posted below.
            SimpleImageLoader.getInstance().batchCacheToDisk(Long.valueOf(streamId),
                    urls, getImageDir(streamId), new SimpleImageLoader.Listener() {
                        @Override
                        public void onBatchCacheCompleted(long id, int size) {
                            CacheUtils.getInstance().put(String.valueOf(id), String.valueOf(true));
                            LogUtil.dTag(TAG, "离线课件下载完成：" + id + " | 课件数：" + size);
                        }

                        @Override
                        public void onBatchCacheFailed(long id, Exception e) {
                            CacheUtils.getInstance().put(String.valueOf(id), String.valueOf(false));
                            onOfflineFail("离线图片下载失败", e, listener);
                        }
                    });

            String courseFilePath = getCourseInfoFilePath(streamId);
            // The whole entity, including the remote video URLs, is saved; restoreCourseInfo later
            // swaps those URLs for local paths.
            String json = new Gson().toJson(entity);
            boolean save = FileIOUtils.writeFileFromBytesByStream(courseFilePath, json.getBytes());
            // A failed write ends the flow before success is reported, so chat and video downloads
            // never start.
            if (!save) {
                onOfflineFail("课程数据保存失败", new Exception("课程数据保存失败"), listener);
                return;
            }
            LogUtil.dTag(TAG, "课程数据保存成功，大小： " + FileUtils.getFileSize(courseFilePath));
            // success means the course file is saved; the chat records and videos are still
            // downloading when the listener hears it.
            if (listener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.success();
                    }
                });
            }

            //下载聊天记录
            imMsgRecordFetcher.getAllChatRecords(Long.valueOf(streamId));
            //下载视频
            List<OfflineVideo> videos = SunlandLiveUtil.getNeedDownloadVideos(entity);
            // The video list comes from the same entity that was saved, so the files
            // restoreCourseInfo looks for match the URLs stored in course_info.
            downloadVideos(String.valueOf(streamId), videos);
        } catch (Exception e) {
            onOfflineFail("数据获取异常" + e.getMessage(), e, listener);
        }


    }

    /**
     * 下载视频
     *
     * @param liveId live id
     * @param videos 视频列表
     */
    private void downloadVideos(String liveId, List<OfflineVideo> videos) {
        LogUtil.dTag(TAG, "课程视频数： " + videos.size());
        downloadManager.downloadMultiple(liveId, videos);
    }

    /**
     * Example: rootPath "/x/melsanor_live" and id "123" give "/x/melsanor_live/123/ppt";
     * deleteDownload clears this same folder.
     */
    public String getImageDir(String liveId) {
        return rootPath + "/" + liveId + "/ppt";
    }

    /**
     * 获取视频下载状态
     */
    public int getDownloadState(String liveId) {
        return downloadManager.getDownloadState(liveId);
    }

    /**
     * 获取下载信息
     *
     * @param liveId liveId
     */
    public DownloadInfoMode getDownLoadInfo(String liveId) {
        return downloadManager.getDownLoadInfo(liveId);
    }

    /**
     * 恢复课程数据，已下载的视频地址替换为本地文件路径
     *
     * @param liveId 直播间id
     * @return VideoFullMessageEntity 课程数据
     */
    public VideoFullMessageEntity restoreCourseInfo(String liveId) {
        // Returns null when the course file is missing or unreadable; otherwise it returns the
        // saved data, with every video whose file is stored locally pointed at that file.
        String filePath = getCourseInfoFilePath(liveId);

        if (!FileUtils.isFileExists(filePath)) return null;

        JsonReader jsonReader = null;
        try {
            jsonReader = new JsonReader(new FileReader(filePath));
        } catch (FileNotFoundException e) {
            LogUtil.e("OfflineDownloadCenter: " + e.getMessage());
        }
        if (jsonReader == null) return null;
        Gson gson = new Gson();
        VideoFullMessageEntity entity = gson.fromJson(jsonReader, REVIEW_TYPE);

        if (entity == null) return null;

        // Remote URLs are kept for videos that are not downloaded yet, so a partly downloaded
        // course can still play the missing parts online.
        for (PlaybackUrlInfo info : entity.getVideoPlayUrls()) {
            File file = getVideoFile(liveId, info.getPlayUrl());
            if (FileUtils.isFileExists(file)) {
                info.setPlayUrl(file.getAbsolutePath());
            }
            // Shared playback entries are checked the same way, and entries without any are
            // skipped.
            SharedPlaybackUrlInfo[] sharedInfos = info.getSharedPlaybackUrlInfos();
            if (sharedInfos == null || sharedInfos.length == 0) {
                continue;
            }
            for (SharedPlaybackUrlInfo shareInfo : sharedInfos) {
                File file2 = getVideoFile(liveId, shareInfo.getPlayUrl());
                if (FileUtils.isFileExists(file2)) {
                    shareInfo.setPlayUrl(file2.getAbsolutePath());
                }
            }
        }

        return entity;
    }

    /**
     * restore chat records，根据直播间id
     *
     * @param liveId 直播间id
     * @return 聊天记录list
     */
    public List<PullVideoMsgRecord.MessageRecord> restoreChatRecords(String liveId) {

        // The chat file holds the raw reply written by onVideoMsgRecordFetch, so it parses back
        // into the same PullVideoMsgRecord; null is returned when parsing yields nothing.
        String filePath = getChatRecordsFilePath(liveId);
        String response = FileIOUtils.readFile2String(filePath);

        PullVideoMsgRecord pullVideoMsgRecord = JsonParser.parseJsonObject(response, PullVideoMsgRecord.class);
        if (pullVideoMsgRecord != null) {
            return pullVideoMsgRecord.getMessage_list();
        }

        return null;
    }

    /**
     * Returns null for an empty URL. Otherwise it tries the current file name for the URL first
     * and then the legacy name; the legacy path is returned even when that file does not exist, so
     * callers must still check for the file.
     */
    private File getVideoFile(String liveId, String playUrl) {
        if (TextUtils.isEmpty(playUrl)) return null;
        String acPath = downloadManager.getVideoDir(liveId);

        File file = FileUtils.getFileByPath(acPath + "/" + SunlandLiveUtil.getVideoFileNameByUrl(playUrl));

        if (FileUtils.isFileExists(file)) {
            return file;
        } else {
            file = FileUtils.getFileByPath(acPath + "/" + SunlandLiveUtil.getVideoFileNameByUrlLegacy(playUrl));
        }

        return file;
    }


    /**
     * 判断是否下载完整：视频文件均存在、下载状态为已完成、课程数据文件存在
     *
     * @param liveId live id
     * @return true  - 下载完整
     */
    public boolean isOfflineCompleted(String liveId) {
        // Guards against a call made before init, when no manager exists yet.
        if (downloadManager == null) {
            return false;
        }
        boolean videoExists = true;
        DownloadInfoMode downloadInfo = getDownLoadInfo(liveId);

        // With no download info, or an empty URL list, videoExists stays true, and the result then
        // rests on the state and the course file alone.
        if (downloadInfo != null && downloadInfo.urls != null && downloadInfo.urls.size() > 0) {
            List<String> urls = downloadInfo.urls;
            for (String url : urls) {
                File file = getVideoFile(liveId, url);
                if (!FileUtils.isFileExists(file)) {
                    videoExists = false;
                }
            }

        }

        // State 32 from the manager is required, together with every listed video file and the
        // course_info file.
        return videoExists &&
                getDownloadState(liveId) == 32 &&
                isCourseInfoFileExist(liveId);
    }

    /**
     * 判断ppt,聊天记录，课程数据是否下载完整、可用
     *
     * @param liveId 直播间id
     */
    private boolean verifyCourseData(String liveId) {
        // Course data counts as complete only when course_info and the chat file exist and the
        // slide flag reads "true". A missing flag gives Boolean.valueOf(null), which is false, and
        // so forces a full fetch.
        boolean isChatFileExist = FileUtils.isFileExists(getChatRecordsFilePath(liveId));
        String cacheState = CacheUtils.getInstance().getString(liveId);
        boolean pptDownloadState = Boolean.valueOf(cacheState);
        return isCourseInfoFileExist(liveId) && isChatFileExist && pptDownloadState;
    }

    private boolean isCourseInfoFileExist(String liveId) {
        return FileUtils.isFileExists(getCourseInfoFilePath(liveId));
    }

    /**
     * Example: id "123" gives rootPath + "/123/course_info"; the chat file sits next to it as
     * "chat".
     */
    private String getCourseInfoFilePath(String liveId) {
        return rootPath + "/" + liveId + "/course_info";
    }

    private String getChatRecordsFilePath(String liveId) {
        return rootPath + "/" + liveId + "/chat";
    }

    /**
     * Reports one failure to the listener on the main thread and logs it. Errors whose message is
     * exactly "Socket closed" or "Canceled" are dropped without logging, which hides calls
     * cancelled by deleteDownload. The exception must not be null, since its message is read
     * first.
     */
    private void onOfflineFail(final String error,
                               final Exception exception,
                               final OfflineListener listener) {
        if ("Socket closed".equals(exception.getMessage()) || "Canceled".equals(exception.getMessage())) {
            return;
        }

        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.fail(error, exception);
                }
            });
        }
        LogUtil.eTag(TAG, error + " | " + exception.getMessage());
    }

    /**
     * Called by ImMsgRecordFetcher with the raw reply; it is written unchanged to the chat path,
     * so restoreChatRecords and verifyCourseData can find it. A failed write is not logged.
     */
    @Override
    public void onVideoMsgRecordFetch(String response, long streamId) {
        if (FileIOUtils.writeFileFromBytesByStream(getChatRecordsFilePath(String.valueOf(streamId)),
                response.getBytes())) {
            LogUtil.dTag(TAG, streamId + " | 聊天数据下载成功");
        }
    }


    @Override
    public void onVideoMsgRecordFetchFailed(String error) {
        LogUtil.eTag(TAG, "聊天数据下载失败 error: " + error);
    }
}
