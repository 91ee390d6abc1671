/*
 * Downloads slide images over HTTP, stores them as MD5-named .jpg files and shows them in
 * ImageViews, for two flows that share one AsyncTask subclass. The live flow (loadImage,
 * cacheImage and generateAndRun, the hook registered with PreLoadManager) keys in-flight tasks by
 * URL in liveTaskMap, writes under an app cache directory, and cancels tasks for pages older than
 * the current sequence. The offline flow (batchCacheToDisk, loadOfflineImage) runs tasks on a
 * private pool, groups them by download id, and counts successes in a Pair so the batch Listener
 * hears once, on completion or on the first failure. Each finished task removes itself from its
 * map, saves and shows the bitmap, notifies listeners, then lets PreLoadManager start the next
 * preload once no live task remains. cacheImage and loadImage set liveCachePath from their
 * Context, so lookups in the live directory depend on one of them having run first.
 */
package com.melsanor.melsanor_live_sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.widget.ImageView;

import com.melsanor.melsanor_live_sdk.config.SLConfig;
import com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter;
import com.melsanor.melsanor_live_sdk.report.SunlandLiveReporter;
import com.blankj.utilcode.util.EncryptUtils;
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleImageLoader implements PreLoadManager.TaskGenerator {

    private static final String TAG = "SimpleImageLoader";
    /**
     * Zero has two effects: removeEldestEntry evicts on any insert, and the size check in
     * addToCache (size below zero) never passes, so saved bitmaps go to disk instead of into
     * cacheMap.
     */
    private static final int MAX_CAPACITY = 0;
    /**
     * URL to soft-referenced bitmap; the GC may clear a soft reference under memory pressure, so
     * readers must null-check the referent, as getFromCache does.
     */
    private final LinkedHashMap<String, SoftReference<Bitmap>> cacheMap = new LinkedHashMap<String,
            SoftReference<Bitmap>>(MAX_CAPACITY){
        @Override
        public boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
            if (size() > MAX_CAPACITY) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Subdirectory name appended to the chosen app cache directory to form liveCachePath.
     */
    private static final String DEFAULT_CACHE_DIR = "sunland_live_sdk";
    /**
     * Set by setDefaultDiskCacheDir on each cacheImage or loadImage call and read by checkCached,
     * getFromLocalSD and generateAndRun.
     */
    private String liveCachePath;

    private static SimpleImageLoader imageLoader;

    /**
     * The last view passed to loadImage, held weakly so a destroyed view can be collected;
     * cacheImage uses it for PPT pages.
     */
    private WeakReference<ImageView> pptImageReference;

    /* 缓存地址 - 任务 */
    private final HashMap<String, AsyncImageLoaderTask> liveTaskMap = new HashMap<>();

    /* 批量下载线程池配置 */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * CPU count minus one, clamped to 2..4: 8 CPUs give min(7, 4) = 4, and 2 CPUs give max(2, 1) =
     * 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * A ThreadPoolExecutor adds threads beyond its core size only when the queue rejects a task,
     * so with this unbounded queue the pool stays at CORE_POOL_SIZE threads and CPU_COUNT * 2 + 1
     * is not reached.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>();
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            // Threads are named like SimpleImageLoaderbatch download thread#1, numbered from 1 in
            // creation order.
            return new Thread(r, TAG + "batch download thread#" + mCount.getAndIncrement());
        }
    };
    /**
     * Used only by cacheImageToDisk for offline downloads; live downloads run on
     * AsyncTask.THREAD_POOL_EXECUTOR.
     */
    private static final Executor BATCH_THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,
            CPU_COUNT * 2 + 1, 30, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory) {{

        // Lets core threads exit too after 30 idle seconds, so no threads linger between batches.
        allowCoreThreadTimeOut(true);
    }};

    /* 离线缓存任务映射 */
    private final LongSparseArray<Map<String, AsyncImageLoaderTask>> offlineTaskArray = new LongSparseArray<>();

    /* 离线下载图片进度 */
    private final Map<Long, Pair> downloadedImgInfo = new HashMap<>();

    /* 回调监听器 */
    private final Map<Long, Listener> downloadListeners = new HashMap<>();

    /**
     * Connect and read timeout for each attempt, read once from SLConfig at construction and
     * narrowed from long to int.
     */
    private final int mPicTimeout;

    /**
     * Created on demand by initReporter and set to null by clearLiveCache; tasks read it when they
     * finish, so reports stop until the next cacheImage or loadImage recreates it.
     */
    private SunlandLiveReporter sunlandLiveReporter;

    /**
     * Registering with PreLoadManager lets it create live preload tasks through generateAndRun.
     */
    private SimpleImageLoader() {
        initReporter();
        mPicTimeout = (int) SLConfig.getPullPictureTimeout();
        PreLoadManager.getInstance().setTaskGenerator(this);
    }

    /**
     * Formats the page's follow-up URLs, drops any already in memory, on disk or downloading, and
     * queues the rest in PreLoadManager.
     */
    private void addToPreloadQueue(String[] followUrl) {
        String[] formattedFollowUrl = SimpleImageLoaderUtil.formatImageUrlArray(followUrl);
        if (formattedFollowUrl == null || formattedFollowUrl.length == 0) return;

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // iterator cannot remove.
        List<String> preloadUrl = new ArrayList<>(Arrays.asList(formattedFollowUrl));
        Iterator<String> iterator = preloadUrl.iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            if (checkCached(url) || liveTaskMap.containsKey(url)) iterator.remove();
        }

        PreLoadManager.getInstance().add(preloadUrl);
    }

    /**
     * Starts one offline download into fileCacheDir on the batch pool, or returns null when the
     * URL is null or its target file already exists, so files already saved start no task.
     */
    private AsyncImageLoaderTask cacheImageToDisk(String imageUrl, String fileCacheDir,
                                                  long downloadId) {
        if (imageUrl == null) return null;

        String filePath = getLocalFilePath(fileCacheDir, imageUrl);
        File file = new File(filePath);
        if (FileUtils.isFileExists(file)) {
            return null;
        }

        AsyncImageLoaderTask task = new AsyncImageLoaderTask(downloadId);
        // The "false" flag marks an offline task: when done it removes itself from
        // offlineTaskArray and writes straight to disk.
        task.executeOnExecutor(BATCH_THREAD_POOL_EXECUTOR,imageUrl, fileCacheDir, "false");
        LogUtil.dTag(TAG, downloadId + " | 图片开始缓存: " + imageUrl);
        return task;
    }

    /**
     * Checks memory, then the live directory; a URL that is still downloading does not count as
     * cached.
     */
    private boolean checkCached(String url) {
        if (cacheMap.containsKey(url)) {
            return true;
        }

        String filePath = getLocalFilePath(liveCachePath, url);
        File file = new File(filePath);
        return FileUtils.isFileExists(file);
    }

    /**
     * Cancels live tasks whose page sequence is below currentSequence: with current 12, tasks for
     * 10 and 11 go and 12 stays. Tasks built without setPage keep sequence 0, so they are
     * cancelled whenever loadImage runs with a sequence above 0.
     */
    private void cleanTimeOutTask(long currentSequence) {
        if (liveTaskMap.size() == 0) {
            return;
        }

        Iterator<Map.Entry<String, AsyncImageLoaderTask>> iterator = liveTaskMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AsyncImageLoaderTask> next = iterator.next();
            AsyncImageLoaderTask task = next.getValue();
            if(task.sequence < currentSequence) {
                // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so it never
                // removes itself from liveTaskMap; the iterator has to drop it here.
                task.cancel(true);
                iterator.remove();
                LogUtil.d("cleanTimeOutTask: " + task.url);
            }
        }
    }

    private String generateImageName(String imageUrl) {
        int index = imageUrl.lastIndexOf(".");
        return EncryptUtils.encryptMD5ToString(index == -1 ? imageUrl : imageUrl.substring(0,index));
    }

    /**
     * Searches the soft-reference map under its lock, then decodes the disk file; a disk hit is
     * returned but not put back into memory.
     */
    private Bitmap getFromCache(String url) {
        synchronized (cacheMap) {
            if (cacheMap.get(url) != null) {
                // An entry can exist after the GC cleared its referent, hence the second null
                // check.
                Bitmap value = cacheMap.get(url).get();
                if (value != null) {
                    return value;
                }
            }
        }

        Bitmap bitmap = getFromLocalSD(url);
        if(bitmap != null) {
            return bitmap;
        }

        return null;
    }

    /**
     * Returns null for an empty URL, a missing file or any exception while opening or decoding;
     * the finally block closes the stream whenever one was opened.
     */
    private Bitmap getFromLocalSD(String imageUrl) {
        if(TextUtils.isEmpty(imageUrl)){
            return null;
        }

        InputStream inputStream = null;
        try{
            String filePath;
            filePath = getLocalFilePath(liveCachePath, imageUrl);
            final File imgFile = new File(filePath);
            if (!FileUtils.isFileExists(imgFile)) {
                return null;
            }

            inputStream = new FileInputStream(imgFile);
            return  BitmapFactory.decodeStream(inputStream);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(null != inputStream){
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Creates the shared instance lazily; the lock is taken only while the instance is still null.
     */
    public static SimpleImageLoader getInstance() {
        if (imageLoader == null) {
            synchronized (SimpleImageLoader.class) {
                if (imageLoader == null) {
                    imageLoader = new SimpleImageLoader();
                }
            }
        }

        return imageLoader;
    }

    private String getLocalFilePath(String fileCacheDir, String imageUrl) {
        return fileCacheDir + File.separator + generateImageName(imageUrl) + ".jpg";
    }

    private void initReporter() {
        // Recreates the reporter after clearLiveCache set it to null.
        if (sunlandLiveReporter == null) {
            sunlandLiveReporter = new SunlandLiveReporter();
        }
    }

    /**
     * A null context keeps the previous liveCachePath.
     */
    private void setDefaultDiskCacheDir(Context context) {
        if(context == null) {
            return;
        }

        File cacheDir;
        // External app cache is used when storage is mounted or not removable, internal cache
        // otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }

        liveCachePath = cacheDir.getPath() + File.separator + DEFAULT_CACHE_DIR;
    }

    /**
     * PreLoadManager may start its next URL only while no live download is in flight, so preloads
     * wait behind pages being fetched.
     */
    private void tryToPreload() {
        if(liveTaskMap.size() == 0) {
            PreLoadManager.getInstance().tryToPreload();
        }
    }

    /**
     * Starts offline downloads for one download id and records its progress and listener. URLs
     * already tracked for this id are skipped, and files already on disk start no task. The Pair
     * total is the size of the id's task map, so five URLs with two already on disk give 3, and
     * the listener fires after the third success. If every file exists, the total is 0, no task
     * runs and onBatchCacheCompleted is not called from here.
     */
    public void batchCacheToDisk(long downloadId, Iterable<String> cacheUrlList, String fileCacheDir,
                                 Listener listener) {
        if (cacheUrlList == null) return;

        synchronized (this) {
            // The map outlives this call, so repeated calls for the same id add to it; finished
            // tasks remove themselves from it.
            Map<String, AsyncImageLoaderTask> taskMap = offlineTaskArray.get(downloadId);
            if (taskMap == null) {
                taskMap = new HashMap<>();
                offlineTaskArray.put(downloadId, taskMap);
            }

            for(String imageUrl : cacheUrlList) {
                if(taskMap.get(imageUrl) != null) continue;
                String formattedUrl = SimpleImageLoaderUtil.formatImageUrl(imageUrl);
                AsyncImageLoaderTask task = cacheImageToDisk(formattedUrl, fileCacheDir, downloadId);
                if(task != null) {
                    taskMap.put(formattedUrl, task);
                }
            }
            // Progress restarts at (map size, 0) on each call; tasks that already finished are no
            // longer in the map and are not counted.
            downloadedImgInfo.put(downloadId, new Pair(taskMap.size(), 0));
            downloadListeners.put(downloadId, listener);
        }

    }

    /**
     * Stores a page's image without needing a view; for PPT pages it also queues follow-up
     * preloads and shows cached hits in the view bound by loadImage.
     */
    public void cacheImage(Page item, Context context, boolean isPPT) {
        initReporter();
        setDefaultDiskCacheDir(context);

        if (item == null) {
            return;
        }

        String cacheUrl = null;
        // A null formatted URL ends the call only for type-2 pages; other types continue with
        // cacheUrl null.
        if((cacheUrl = SimpleImageLoaderUtil.formatImageUrl(item.getsUrl())) == null
                && item.getiType() == 2) return;

        if(isPPT) {
            addToPreloadQueue(item.getsFollowUrl());
        }

        synchronized (this) {
            // On a hit there is nothing to download, so the preload queue may advance.
            Bitmap cachedImage = getFromCache(cacheUrl);
            if (cachedImage != null) {
                if (isPPT && pptImageReference != null && pptImageReference.get() != null) {
                    pptImageReference.get().setImageBitmap(cachedImage);
                }
                LogUtil.dTag(TAG, "图片已缓存：" + cacheUrl);
                tryToPreload();
                return;
            }

            if(liveTaskMap.containsKey(cacheUrl)) {
                LogUtil.dTag(TAG, "图片缓存中: " + cacheUrl);
            } else {
                AsyncImageLoaderTask task = null;
                // PPT pages download only while the loadImage view is alive; a PPT page without
                // one starts no task.
                if (isPPT && pptImageReference != null && pptImageReference.get() != null) {
                    task = new AsyncImageLoaderTask(pptImageReference);
                } else if(!isPPT) {
                    task = new AsyncImageLoaderTask(null);
                }
                if (task != null) {
                    task.setPage(item);
                    // The "true" flag marks a live task, which leaves liveTaskMap and goes through
                    // addToCache when done. Registering the URL under the lock stops later
                    // cacheImage, loadImage and addToPreloadQueue calls from starting a second
                    // download.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, cacheUrl, liveCachePath, "true");
                    liveTaskMap.put(cacheUrl, task);
                }
                LogUtil.dTag(TAG, "图片开始缓存: " + cacheUrl);
            }
        }
    }

    /**
     * Cancels live tasks, empties both maps, deletes the live directory, drops the reporter and
     * clears PreLoadManager; cancelled tasks skip onPostExecute, so they do not touch the cleared
     * maps.
     */
    public void clearLiveCache() {
        Iterator<Map.Entry<String, AsyncImageLoaderTask>> iterator = liveTaskMap.entrySet().iterator();
        while(iterator.hasNext()) {
            AsyncImageLoaderTask task = iterator.next().getValue();
            if(task != null && !task.isCancelled()) {
                task.cancel(true);
            }
        }
        liveTaskMap.clear();
        cacheMap.clear();
        FileUtils.deleteDir(liveCachePath);
        sunlandLiveReporter = null;
        PreLoadManager.getInstance().cleanup();
    }

    /**
     * Forgets progress and listener first, then cancels the id's tasks; cancelled tasks skip
     * onPostExecute, so none reports to the listener. Returns the result of deleting fileCacheDir.
     */
    public boolean clearOfflineCache(long downloadId, String fileCacheDir) {

        downloadedImgInfo.remove(downloadId);
        downloadListeners.remove(downloadId);

        Map<String, AsyncImageLoaderTask> hashMap = offlineTaskArray.get(downloadId);
        if (hashMap != null) {
            for (AsyncImageLoaderTask task: hashMap.values()) {
                task.cancel(true);
            }
            offlineTaskArray.remove(downloadId);
        }

        return FileUtils.deleteDir(fileCacheDir);
    }

    /**
     * Starts a live preload with no view, page or listener and registers it in liveTaskMap, so
     * tryToPreload waits for it and cacheImage and loadImage reuse it. Without setPage its
     * sequence stays 0.
     */
    @Override
    public AsyncImageLoaderTask generateAndRun(String url) {
        AsyncImageLoaderTask task = new AsyncImageLoaderTask(null);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, liveCachePath, "true");
        liveTaskMap.put(url, task);
        return task;
    }

    /**
     * Shows a page's image from memory, disk, a running download or a new one, and remembers
     * imageView for later PPT cacheImage calls.
     */
    public void loadImage(Page item, ImageView imageView, Context context, ImageDownloadListener listener,
                          boolean shouldRecord) {
        // Set before the null checks, so even a call that returns early rebinds the PPT view.
        pptImageReference = new WeakReference<>(imageView);

        initReporter();
        setDefaultDiskCacheDir(context);

        if (item == null) return;

        String url = SimpleImageLoaderUtil.formatImageUrl(item.getsUrl());
        if(url == null) {
            return;
        }

        synchronized (this) {
            Bitmap cachedImage = getFromCache(url);
            if (cachedImage != null) {
                imageView.setImageBitmap(cachedImage);
                LogUtil.dTag(TAG, "从缓存加载图片：" + url);
                return;
            }

            // If the URL is already downloading, only the view, page and record flag are rebound,
            // so the newest view gets the result. The listener passed here is not attached in this
            // branch.
            if(liveTaskMap.containsKey(url)) {
                AsyncImageLoaderTask loaderTask = liveTaskMap.get(url);
                loaderTask.setIvWrapper(new WeakReference<ImageView>(imageView));
                loaderTask.setPage(item);
                loaderTask.setShouldRecord(shouldRecord);
                LogUtil.dTag(TAG, loaderTask + "图片下载中: " + url);
            } else {
                // The new task's sequence equals the page's, so the cleanup below keeps it.
                AsyncImageLoaderTask task = new AsyncImageLoaderTask(new WeakReference<>(imageView));
                task.setPage(item);
                task.setListener(listener);
                task.setShouldRecord(shouldRecord);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, liveCachePath, "true");
                liveTaskMap.put(url, task);
                LogUtil.dTag(TAG, "图片开始下载: " + url);
            }

            // Cancels downloads for older pages; cache hits return above and skip this cleanup.
            cleanTimeOutTask(item.getSequence());
        }
    }

    /**
     * Shows an offline image from the directory for downloadId, or downloads it there and lets the
     * task fill imageView when done. A non-numeric downloadId makes Long.valueOf throw
     * NumberFormatException, which the catch below logs.
     */
    public void loadOfflineImage(String imageUrl, ImageView imageView, String downloadId) {

        if((imageUrl = SimpleImageLoaderUtil.formatImageUrl(imageUrl)) == null) {
            return;
        }

        if(TextUtils.isEmpty(imageUrl)){
            return;
        }

        InputStream inputStream = null;
        try{
            String fileCacheDir = OfflineDownloadCenter.getInstance().getImageDir(downloadId);
            String filePath = getLocalFilePath(fileCacheDir, imageUrl);
            final File imgFile = new File(filePath);
            if (!FileUtils.isFileExists(imgFile)) {
                // The URL is non-null and the file is missing, so cacheImageToDisk returns a task
                // here. It is not added to offlineTaskArray, so clearOfflineCache does not cancel
                // it. The view is attached after the start; the task reads it only in
                // onPostExecute.
                AsyncImageLoaderTask task = cacheImageToDisk(imageUrl, fileCacheDir, Long.valueOf(downloadId));
                task.setIvWrapper(new WeakReference<>(imageView));
                return;
            }

            inputStream = new FileInputStream(imgFile);
            if(imageView != null) {
                // Decoding runs on the calling thread.
                imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                LogUtil.dTag(TAG, "加载离线图片：" + filePath);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if(null != inputStream){
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Debug hook for failed courseware image loads; returns the url unchanged.
     */
    private String justForTestPptFailed(String url){
        return url;
    }

    // ---- Listeners Definitions
    public interface ImageDownloadListener {
        /**
         * Called from onPostExecute, on the main thread, at most once per task, with the page
         * given by setPage.
         */
        void onImageDownloadFailed(Page page);

        void onImageDownloadSuccess(Page page);
    }

    /**
     * A batch gets at most one of these calls, since either one removes the id's listener and
     * progress.
     */
    public interface Listener {
        void onBatchCacheCompleted(long downloadId, int count);
        void onBatchCacheFailed(long downloadId, Exception e);
    }

    /* 打包数字对 */
    public final class Pair {
        /**
         * first is the number of tasks counted for the batch, second the number that finished with
         * a bitmap.
         */
        public int first;
        public int second;
        public Pair(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }

    // ---- async task
    public class AsyncImageLoaderTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * One image download whose execute arguments are URL, target directory and "true" or
         * "false": true means a live task (removed from liveTaskMap, saved via addToCache), false
         * an offline one (removed from offlineTaskArray, written to disk). downloadBitmap runs on
         * a pool thread and onPostExecute on the main thread; downloadId stays -1 for live tasks.
         */
        private WeakReference<ImageView> ivWrapper;
        private ImageDownloadListener downloadListener;

        // 下载任务参数
        private String url;
        private String fileCacheDir;
        private Boolean isNeedMemoryCache;

        // 离线缓存下载ID
        private long downloadId = -1;
        private Page page;
        private long beginTime;
        private long endTime;
        /**
         * Copied from the page by setPage; cleanTimeOutTask compares it with the current page's
         * sequence.
         */
        private long sequence;
        /**
         * Text of the latest failed attempt, built by generateFailMsg and kept across retries.
         */
        private String mFailedMsg;

        private boolean shouldRecord = false;

        private int retryCount = 0;
        private static final int MAX_RETRY_COUNT = 3;

        public AsyncImageLoaderTask(WeakReference<ImageView> ivWrapper) {
            LogUtil.eTag(TAG, "课件下载重试，次数：" + retryCount);
            this.ivWrapper = ivWrapper;
        }

        public AsyncImageLoaderTask(long downloadId) {
            this.downloadId = downloadId;
        }

        /**
         * Falls back to diskCache when the memory map is full; the cacheMap lock is held during
         * the disk write.
         */
        public void addToCache(String imageUrl, Bitmap bitmap){
            if (bitmap == null) return;

            synchronized (cacheMap) {
                SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
                if(cacheMap.size() < MAX_CAPACITY) {
                    cacheMap.put(imageUrl,softReference);
                } else {
                    diskCache(imageUrl,bitmap);
                }
            }
        }

        /**
         * Writes the bitmap as JPEG at quality 100 to the hashed path under this task's directory.
         * Returns early without a directory or when the file exists, and logs and drops any error.
         */
        private void diskCache(String imageUrl, Bitmap bitmap) {
            if (TextUtils.isEmpty(fileCacheDir)) {
                return;
            }

            FileOutputStream fos = null;
            try {
                String filePath = getLocalFilePath(fileCacheDir,imageUrl);
                final File file = new File(filePath);
                if(FileUtils.isFileExists(file)){
                    return;
                }

                // Makes sure the file exists before the stream is opened on it.
                if(FileUtils.createOrExistsFile(filePath)) {
                    fos = new FileOutputStream(new File(filePath));

                    if(null != bitmap) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        LogUtil.dTag(TAG, downloadId + " | 图片缓存到磁盘：" + imageUrl);
                    }
                }
            }catch (Throwable e){

                e.printStackTrace();
            }finally {
                try {
                    if(fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * The status is prefixed only when it is not 200. code stays -1 when the failure comes
         * before a response; a 404 is read first and getInputStream then throws, giving
         * "statusCode: 404" before the error text.
         */
        private void generateFailMsg(int statusCode, Throwable e) {
            StringBuilder sb = new StringBuilder();
            if(statusCode != 200) {
                sb.append("statusCode: ").append(statusCode);
            }
            sb.append(" 课件下载失败: ").append(e.toString());
            mFailedMsg = sb.toString();
        }

        /**
         * Counts one success under the listener-map lock; when the count reaches the total, for
         * example the third of three, it notifies once and removes the id's progress and listener.
         * Without a Pair, as for live tasks or after a batch failure, it does nothing.
         */
        private void onBatchCacheComplete() {
            synchronized (downloadListeners) {
                Pair listenerPair = downloadedImgInfo.get(downloadId);
                if(listenerPair == null) {
                    return;
                }
                int total = listenerPair.first;
                int cur = ++listenerPair.second;

                if (cur == total) {
                    if (downloadListeners.get(downloadId) != null) {
                        downloadListeners.get(downloadId).onBatchCacheCompleted(downloadId, total);
                    }
                    removeOfflineListener();
                }
            }
        }

        /**
         * Reports the first failure of a batch and removes its listener and progress, so later
         * successes find no Pair and stay silent.
         */
        private void onBatchCacheFailed() {
            synchronized (downloadListeners) {
                if (downloadListeners.get(downloadId) != null) {
                    downloadListeners.get(downloadId)
                            .onBatchCacheFailed(downloadId, new Exception("Image batch cache failed"));
                    removeOfflineListener();
                }
            }
        }

        /**
         * The per-image listener fires at most once, then the batch is told of the failure.
         */
        private void onDownloadFailed() {
            if (downloadListener != null) {
                downloadListener.onImageDownloadFailed(page);
            }
            removeDownloadListener();
            onBatchCacheFailed();
        }

        private void onDownloadSuccess() {
            if (downloadListener != null) {
                downloadListener.onImageDownloadSuccess(page);
            }
            removeDownloadListener();
            onBatchCacheComplete();
        }

        /**
         * Skips a collected view; showing the image is what triggers the type-2 timing report.
         */
        private void populateImageView(Bitmap bitmap) {

            if (ivWrapper != null && ivWrapper.get() != null) {
                ivWrapper.get().setImageBitmap(bitmap);
                reportImageStuckEvent();
                LogUtil.dTag(TAG, "ImageView加载图片：" + url);
            }
        }

        /**
         * Reports event type 7 with the time since downloading began, only for recorded tasks that
         * were not cancelled; the message is logged in every case.
         */
        private void recordDownloadFailedEvent(String msg) {
            if(shouldRecord && sunlandLiveReporter != null && !isCancelled()) {
                long downloadCostTime = System.currentTimeMillis() - beginTime;
                sunlandLiveReporter.report(7, url, downloadCostTime, msg, 0);
            }

            LogUtil.eTag(TAG, msg);
        }

        private void removeDownloadListener() {
            downloadListener = null;
        }

        private void removeFromLiveTask() {
            synchronized (liveTaskMap) {
                liveTaskMap.remove(url);
            }
        }

        private void removeFromOfflineTask() {
            synchronized (offlineTaskArray) {
                Map<String, AsyncImageLoaderTask> taskMap = offlineTaskArray.get(downloadId);
                if(taskMap != null) {
                    taskMap.remove(url);
                }
            }
        }

        private void removeOfflineListener() {
            downloadedImgInfo.remove(downloadId);
            downloadListeners.remove(downloadId);
        }

        /**
         * Cost runs from doInBackground's start to onPostExecute, retries included.
         */
        private void reportImageStuckEvent() {
            if (!shouldRecord || sunlandLiveReporter == null) return;
            long costTime = endTime - beginTime;
            sunlandLiveReporter.report(2, url, costTime, "", 0);
        }

        /**
         * Retries through a fresh downloadBitmap call while the result is null, the task is not
         * cancelled and the network is connected. downloadBitmap ends by calling back here, so the
         * calls nest; retryCount caps them at 3 retries, 4 attempts in all.
         */
        private Bitmap retryIfFailed(Bitmap bitmap) {
            if(bitmap == null && retryCount < 3 && !isCancelled() && NetworkUtils.isConnected()) {
                retryCount++;
                LogUtil.eTag(TAG, "课件下载重试，次数：" + retryCount);
                return downloadBitmap(url);
            }
            return bitmap;
        }

        /**
         * Reads the whole response into memory, then decodes it. A body that is not an image
         * decodes to null without an exception, which leaves mFailedMsg unchanged but still
         * triggers a retry.
         */
        public Bitmap downloadBitmap(String imageUrl) {
            HttpURLConnection urlConnection = null;
            BufferedInputStream in = null;
            ByteArrayOutputStream out = null;
            int code = -1;
            Bitmap bitmap = null;
            try {
                URL url = new URL(imageUrl);
                urlConnection = (HttpURLConnection) url.openConnection();

                // The same timeout bounds connecting and each read, per attempt.
                urlConnection.setConnectTimeout(mPicTimeout);
                urlConnection.setReadTimeout(mPicTimeout);
                urlConnection.setDoInput(true);
                urlConnection.connect();
                urlConnection.getContentLength();
                code = urlConnection.getResponseCode();
                in = new BufferedInputStream(urlConnection.getInputStream(), 8*1024);
                out = new ByteArrayOutputStream();
                int len;
                byte[] buf = new byte[8*1024];
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
            } catch (Throwable e) {
                generateFailMsg(code,e);
            } finally {
                try {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    if(out != null) {
                        out.flush();
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return retryIfFailed(bitmap);
        }

        /**
         * The live flag picks the save path; with the zero capacity both paths end in diskCache,
         * for live tasks under liveCachePath.
         */
        private void saveBitmap(Bitmap bitmap) {
            if (isNeedMemoryCache) {
                addToCache(url, bitmap);
            } else {
                diskCache(url, bitmap);
            }
        }

        public void setIvWrapper(WeakReference<ImageView> ivWrapper) {
            this.ivWrapper = ivWrapper;
        }

        public void setListener(ImageDownloadListener downloadListener) {
            this.downloadListener = downloadListener;
        }

        /**
         * page must be non-null; its sequence is copied for cleanTimeOutTask.
         */
        public void setPage(Page page) {
            this.page = page;
            this.sequence = page.getSequence();
        }

        public void setShouldRecord(boolean shouldRecord) {
            this.shouldRecord = shouldRecord;
        }

        /**
         * Boolean.valueOf reads "true" in any letter case as true and anything else as false.
         */
        @Override
        public Bitmap doInBackground(String... params) {
            url = params[0];
            fileCacheDir = params[1];
            isNeedMemoryCache = Boolean.valueOf(params[2]);
            beginTime = System.currentTimeMillis();

            return downloadBitmap(url);
        }

        /**
         * Only drops the listener; whoever cancels the task removes it from its map.
         */
        @Override
        public void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            removeDownloadListener();
        }

        /**
         * The task leaves its map first so tryToPreload at the end can find liveTaskMap empty.
         * Success saves, shows and notifies; failure notifies, then reports the latest failure
         * text or the default message.
         */
        @Override
        public void onPostExecute(Bitmap bitmap) {
            Bitmap finalBitmap = bitmap;
            endTime = System.currentTimeMillis();
            super.onPostExecute(finalBitmap);

            if (isNeedMemoryCache) {
                removeFromLiveTask();
            } else {
                removeFromOfflineTask();
            }

            if (finalBitmap != null) {
                saveBitmap(finalBitmap);
                populateImageView(finalBitmap);
                onDownloadSuccess();
            } else {
                onDownloadFailed();
                String defaultMsg = "课件下载失败：bitmap is null";
                recordDownloadFailedEvent(TextUtils.isEmpty(mFailedMsg)? defaultMsg: mFailedMsg);
            }

            tryToPreload();
        }
    }
}
