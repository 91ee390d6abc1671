/*
 * Manages offline downloads of a live session's videos, grouping each liveId's files into one
 * aggregate progress record and reporting changes to a per-liveId observer. downloadMultiple and
 * resumeDownload persist or read task rows through the DB controller, build a DownloadInfoMode in
 * infoMap, and start one request per unfinished URL. Each request gets a MultipleDownloadCallBack
 * keyed by the hash of its task id, which writes per-file state, totals and finished bytes into
 * the shared mode and forwards it to the observer. Query methods prefer the in-memory mode and
 * otherwise rebuild progress from stored task rows and the download library's records. setRootPath
 * must run before any download, because every video folder is built from rootPath.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.Context;
import android.text.TextUtils;

import com.melsanor.melsanor_live_sdk.download.CallBack;
import com.melsanor.melsanor_live_sdk.download.DownloadConfiguration;
import com.melsanor.melsanor_live_sdk.download.DownloadException;
import com.melsanor.melsanor_live_sdk.download.DownloadInfo;
import com.melsanor.melsanor_live_sdk.download.DownloadManager;
import com.melsanor.melsanor_live_sdk.download.DownloadRequest;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineVideo;
import com.melsanor.melsanor_live_sdk.offline.entity.TaskInfo;
import com.melsanor.melsanor_live_sdk.offline.listener.DownLoadObserver;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDownloadManager {

    private static final String TAG = "VideoDownloadManager";
    private VideoDownloadDBController dbController;
    /**
     * At most one observer per liveId; registering again replaces the previous one. The
     * synchronized wrapper matters because callbacks and callers may touch the map from different
     * threads.
     */
    private Map<String, DownLoadObserver> observerMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Aggregate progress per liveId, filled only by downloadMultiple and downloadTask; delete,
     * onDestroy and the rebuilt results of getDownLoadInfo do not add to it.
     */
    private Map<String, DownloadInfoMode> infoMap = Collections.synchronizedMap(new HashMap<>());
    private String rootPath;
    private static VideoDownloadManager instance = null;

    private VideoDownloadManager(Context context, int threadNum) {
        dbController = new VideoDownloadDBController(context);
        DownloadConfiguration configuration = new DownloadConfiguration();
        // A non-positive threadNum falls back to 3 concurrent downloads, while each download uses
        // a single thread.
        configuration.setMaxThreadNum(threadNum > 0 ? threadNum : 3);
        configuration.setThreadNum(1);
        DownloadManager.getInstance().init(context.getApplicationContext(), configuration);
    }

    /**
     * Only the first call's context and threadNum take effect; later calls return the existing
     * instance and ignore their arguments.
     */
    public static VideoDownloadManager getInstance(Context context, int threadNum) {
        if (instance == null) {
            synchronized (VideoDownloadManager.class) {
                if (instance == null) {
                    instance = new VideoDownloadManager(context, threadNum);
                }
            }
        }
        return instance;
    }

    public void downloadMultiple(String liveId, List<OfflineVideo> videos) {
        if (videos != null && videos.size() != 0) {
            if (createLiveFile(liveId)) {
                // Old task rows for this liveId are wiped so the stored list matches exactly the
                // videos passed in now.
                dbController.deleteTaskByLiveId(liveId);
                // The video count is videos.size(), so a video with an empty URL still counts even
                // though it gets no task and no callback.
                DownloadInfoMode infoMode = new DownloadInfoMode(videos.size());
                infoMode.liveId = liveId;
                infoMap.put(liveId, infoMode);
                for (OfflineVideo off : videos) {
                    if (!TextUtils.isEmpty(off.getUrl())) {
                        TaskInfo task = new TaskInfo();
                        task.liveId = liveId;
                        task.duration = off.getDuration();
                        // The task id, and the hash used as the per-file key, come from the URL's
                        // file name, so two URLs with the same file name share one download record
                        // and one key.
                        String id = SunlandLiveUtil.getVideoFileNameByUrl(off.getUrl());
                        task.url = off.getUrl();
                        task.id = id;
                        infoMode.duration = SunlandLiveUtil.add(infoMode.duration, off.getDuration());
                        dbController.addTask(task.toContentValues());
                        DownloadInfo info = DownloadManager.getInstance().getDownloadInfo(id);
                        long total = 0, progress = 0;
                        total = off.getFileSize();
                        if (info != null) {
                            // A stored length of 0 (not yet connected) falls back to the file size
                            // reported by the video entry.
                            total = info.getLength() == 0 ? off.getFileSize() : info.getLength();
                            progress = info.getFinished();
                        }
                        // Example: total 5000 and finished 5000 marks the file done without
                        // starting a request; total 5000 with 3000 finished resumes through
                        // startDownloadVideo.
                        if (total > 0 && total == progress) {
                            // already fully downloaded
                            infoMode.putTotal(id.hashCode(), total);
                            infoMode.putFinish(id.hashCode(), progress);
                            infoMode.state = 32;
                        } else {
                            startDownloadVideo(task, total, progress);
                        }

                    }
                }

            }
        }
    }


    /**
     * Forwards one file's download events into the liveId's shared DownloadInfoMode under key; it
     * does nothing once the liveId's mode has been removed from infoMap.
     */
    public class MultipleDownloadCallBack implements CallBack {
        /**
         * Finished byte count at the last notification, used to throttle onProgress.
         */
        private long interval;
        private String liveId;
        private int key;
        private final int minInterval = 1024 * 100;

        public MultipleDownloadCallBack(int key, String liveId, long total, long finish) {
            this.liveId = liveId;
            this.key = key;
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                // A known total is stored only when positive, so an unknown size leaves the total
                // entry absent until onConnected supplies it.
                if (total > 0) {
                    mode.putTotal(key, total);
                }
                mode.putFinish(key, finish);
            }
        }


        @Override
        public void onStarted() {

        }

        @Override
        public void onConnecting() {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putState(key, 1);
            }

        }

        @Override
        public void onConnected(long total, boolean isRangeSupport) {

            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putTotal(key, total);
                // Observers hear about connection only once every video has a total entry, so the
                // aggregate size is complete when first reported.
                if (mode.videoCount == mode.getTotalMapSize()) {
                    onDownLoadInfoChange(mode.liveId, mode);
                }
            }
        }


        @Override
        public void onProgress(long finished, long total, int progress) {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putState(key, 4);
                mode.putFinish(key, finished);
                // throttle notifications to roughly every 100 KB or on completion
                if (finished - interval > minInterval || finished == total) {
                    interval = finished;
                    // Even after passing the throttle, nothing is sent until every video has a
                    // finished entry in the mode.
                    if (mode.videoCount == mode.getfinishMapSize()) {
                        onDownLoadInfoChange(mode.liveId, mode);
                    }
                }
            }


        }

        @Override
        public void onCompleted() {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putState(key, 32);
                onDownLoadInfoChange(mode.liveId, mode);
            }

        }

        @Override
        public void onDownloadPaused() {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putState(key, 8);
                onDownLoadInfoChange(mode.liveId, mode);
            }
        }

        @Override
        public void onDownloadCanceled() {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putState(key, 0);
                onDownLoadInfoChange(mode.liveId, mode);
            }
        }

        @Override
        public void onFailed(DownloadException e) {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode mode = infoMap.get(liveId);
                mode.putState(key, 16);
                onDownLoadInfoChange(mode.liveId, mode);
                // One failed file pauses every stored task of the same liveId, after the failure
                // state has already been reported.
                pauseDownload(mode.liveId);
            }
        }
    }

    /**
     * Delivers the mode only to the observer registered for that liveId; with no observer the
     * update is dropped, though the mode itself stays updated.
     */
    private void onDownLoadInfoChange(String liveId, DownloadInfoMode info) {
        if (observerMap != null && info != null && liveId != null) {
            if (observerMap.containsKey(liveId)) {
                DownLoadObserver observer = observerMap.get(liveId);
                if (observer != null) {
                    observer.onDownLoadInfoChange(info);
                }
            }

        }
    }

    private boolean createLiveFile(String liveId) {
        return FileUtils.createOrExistsDir(getVideoDir(liveId));
    }


    /**
     * Resume path: works from stored task rows, keeps them in the database, and replaces any
     * existing in-memory mode for the liveId.
     */
    private void downloadTask(String liveId, List<TaskInfo> tasks) {
        if (tasks != null && tasks.size() != 0) {
            if (createLiveFile(liveId)) {
                DownloadInfoMode infoMode = new DownloadInfoMode(tasks.size());
                infoMode.liveId = liveId;
                infoMap.put(liveId, infoMode);
                for (TaskInfo task : tasks) {
                    if (!TextUtils.isEmpty(task.url)) {
                        infoMode.duration = SunlandLiveUtil.add(infoMode.duration, task.duration);
                        DownloadInfo downInfo = DownloadManager.getInstance().getDownloadInfo(task.id);
                        // Unlike downloadMultiple, there is no stored file size to fall back on,
                        // so a file with no download record starts with total 0.
                        long total = downInfo != null ? downInfo.getLength() : 0L;
                        long progress = downInfo != null ? downInfo.getFinished() : 0L;
                        if (total > 0 && total == progress) {
                            infoMode.putTotal(task.id.hashCode(), total);
                            infoMode.putFinish(task.id.hashCode(), progress);
                            infoMode.state = 32;
                        } else {
                            startDownloadVideo(task, total, progress);
                        }

                    }
                }

            }

        }
    }

    /**
     * The request is tagged with task.id so pause, cancel and getDownloadInfo can later find it by
     * that id.
     */
    private void startDownloadVideo(TaskInfo task, long total, long progress) {
        DownloadRequest request = new DownloadRequest.Builder()
                .setName(SunlandLiveUtil.getVideoFileNameByUrl(task.url))
                .setUri(task.url)
                .setFolder(new File(getVideoDir(task.liveId)))
                .build();
        // The callback seeds the mode with the known total and progress before any event arrives.
        MultipleDownloadCallBack callBack = new MultipleDownloadCallBack(task.id.hashCode(), task.liveId, total, progress);
        DownloadManager.getInstance().download(request, task.id, callBack);
    }


    /**
     * Stores the root even if the directory cannot be created; the return value reports whether it
     * exists.
     */
    public boolean setRootPath(String root) {
        this.rootPath = root;
        return FileUtils.createOrExistsDir(root);
    }

    public String getVideoDir(String liveId) {
        // Concatenates rootPath as is, so calling this before setRootPath yields a path starting
        // with "null".
        return rootPath + File.separator + liveId;
    }

    public void addDownLoadObserver(String liveId, DownLoadObserver observer) {
        observerMap.put(liveId, observer);
    }

    public void removeObserver(String liveId) {
        observerMap.remove(liveId);
    }

    public void removeAllObserver() {
        if (observerMap != null) {
            observerMap.clear();
        }
    }

    public void pauseDownload(String liveId) {
        // Task ids come from the database, so only videos stored by downloadMultiple are paused.
        List<String> task = dbController.getTaskId(liveId);
        for (String taskId : task) {
            DownloadManager.getInstance().pause(taskId);
        }
    }

    public void pauseAll() {
        DownloadManager.getInstance().pauseAll();
    }

    public void resumeDownload(String liveId) {
        List<TaskInfo> tasks = dbController.getTaskInfo(liveId);
        downloadTask(liveId, tasks);
    }

    /**
     * Cancels and deletes download records first, then drops the in-memory mode, then removes
     * files and rows.
     */
    public boolean delete(String liveId) {
        cancel(liveId);
        if (infoMap != null) {
            infoMap.remove(liveId);
        }
        // Because of the short-circuit, task rows are kept when the directory cannot be deleted.
        return FileUtils.deleteDir(getVideoDir(liveId)) && dbController.deleteTaskByLiveId(liveId);
    }

    private void cancel(String liveId) {
        removeObserver(liveId);
        List<String> taskIds = dbController.getTaskId(liveId);
        for (String taskId : taskIds) {
            DownloadManager.getInstance().cancel(taskId);
            DownloadManager.getInstance().delete(taskId);
        }
    }

    /**
     * Pauses rather than cancels, so stored tasks and partial files remain and resumeDownload can
     * continue them later.
     */
    public void onDestroy() {
        this.removeAllObserver();
        if (infoMap != null) {
            infoMap.clear();
        }
        DownloadManager.getInstance().pauseAll();
    }

    /**
     * Cancels every download but leaves infoMap and the stored task rows in place.
     */
    public void cancelAll() {
        removeAllObserver();
        DownloadManager.getInstance().cancelAll();
    }


    /**
     * Returns the live in-memory mode when present; otherwise builds a fresh snapshot that is not
     * cached, or null for an empty liveId or one with no stored tasks.
     */
    public DownloadInfoMode getDownLoadInfo(String liveId) {
        if (!TextUtils.isEmpty(liveId)) {
            if (infoMap != null && infoMap.containsKey(liveId)) {
                DownloadInfoMode downloadInfoMode = infoMap.get(liveId);
                return downloadInfoMode;
            }
            List<TaskInfo> tasks = dbController.getTaskInfo(liveId);
            if (tasks != null && tasks.size() > 0) {
                DownloadInfoMode infoMode = new DownloadInfoMode(tasks.size());
                List<String> urls = new ArrayList<>();
                infoMode.liveId = liveId;
                for (TaskInfo task : tasks) {
                    infoMode.duration = SunlandLiveUtil.add(infoMode.duration, task.duration);
                    DownloadInfo info = DownloadManager.getInstance().getDownloadInfo(task.id);
                    infoMode.putTotal(task.id.hashCode(), info == null ? 0 : info.getLength());
                    infoMode.putFinish(task.id.hashCode(), info == null ? 0 : info.getFinished());
                    urls.add(task.url);
                }
                infoMode.urls = urls;
                // Example: totals 300 with 300 finished gives state 32, 150 finished gives 8; with
                // nothing finished or no known size the state stays as the constructor left it.
                long total = infoMode.getTotalSize(), progress = infoMode.getFinish();
                if (total > 0 && progress > 0) {
                    if (total == progress) {
                        infoMode.state = 32;
                    } else {
                        infoMode.state = 8;
                    }
                }
                return infoMode;
            }
        }
        return null;
    }

    /**
     * Prefers the in-memory mode's state; otherwise sums lengths and finished bytes across the
     * stored tasks' download records.
     */
    public int getDownloadState(String liveId) {
        if (infoMap != null && infoMap.size() > 0 && infoMap.containsKey(liveId)) {
            DownloadInfoMode infoMode = infoMap.get(liveId);
            if (infoMode != null) {
                return infoMode.getState();
            }
        }
        List<String> tasks = dbController.getTaskId(liveId);
        if (tasks != null && tasks.size() > 0) {
            long total = 0, progress = 0;
            for (String id : tasks) {
                DownloadInfo info = DownloadManager.getInstance().getDownloadInfo(id);
                if (info != null) {
                    total += info.getLength();
                    progress += info.getFinished();
                }
            }
            // Example: lengths 100 and 200 with 300 finished returns 32, 150 finished returns 8,
            // and 0 finished or no records returns 0.
            if (total > 0 && progress > 0) {
                if (total == progress) {
                    return 32;
                } else {
                    return 8;
                }
            }
        }
        return 0;
    }

    /**
     * True only for liveIds started or resumed since the last onDestroy or delete, not for
     * downloads known only from the database.
     */
    public boolean containsLiveId(String liveId) {
        return infoMap != null && infoMap.size() > 0 && infoMap.containsKey(liveId);
    }
}
