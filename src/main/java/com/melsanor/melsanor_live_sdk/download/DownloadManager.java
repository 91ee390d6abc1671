/*
 * Runs downloads as FutureTasks on an executor, keyed by tag. Each tag keeps a DownloadInfo
 * recording length, finished bytes and progress, and its running task can be interrupted by pause
 * or cancel. run asks only for the missing bytes when the file already has some; it appends when
 * the server answers 206 and rewrites from the start otherwise. Pause and cancel both interrupt
 * the task, and the cancelled map decides which of the two callbacks the stopped run reports.
 */
package com.melsanor.melsanor_live_sdk.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files by tag on a pool of the configured size, resuming from the bytes already on
 * disk where the server accepts ranges, and reports each step to the request's callback.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, DownloadInfo> infos = new ConcurrentHashMap<>();
    private final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();
    private ExecutorService executor = Executors.newFixedThreadPool(DownloadConfiguration.DEFAULT_MAX_THREAD_NUMBER);

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DownloadConfiguration configuration) {
        // The new pool replaces the default one for later downloads; a size below one becomes one.
        executor = Executors.newFixedThreadPool(Math.max(1, configuration.getMaxThreadNum()));
    }

    public DownloadInfo getDownloadInfo(String tag) {
        return infos.get(tag);
    }

    public void download(DownloadRequest request, String tag, CallBack callBack) {
        // An existing info for the tag is reused, so a later request under the same tag keeps the
        // first name, URI and folder.
        DownloadInfo info = infos.get(tag);
        if (info == null) {
            info = new DownloadInfo(request.getName(), request.getUri(), request.getFolder());
            infos.put(tag, info);
        }
        final DownloadInfo target = info;
        // Clearing the flag lets a tag that was cancelled before download again and report a pause
        // rather than a cancel.
        cancelled.remove(tag);
        FutureTask<Void> task = new FutureTask<Void>(() -> run(tag, target, callBack), null) {
            @Override
            protected void done() {
                // The two-argument remove drops only this task, so a newer task put under the same
                // tag stays in the map.
                tasks.remove(tag, this);
            }
        };
        tasks.put(tag, task);
        executor.execute(task);
    }

    private void run(String tag, DownloadInfo info, CallBack callBack) {
        File file = new File(info.getDir(), info.getName());
        long start = file.exists() ? file.length() : 0;
        callBack.onStarted();
        callBack.onConnecting();
        Request.Builder builder = new Request.Builder().url(info.getUri());
        if (start > 0) {
            // For example, 4000 bytes already on disk sends "bytes=4000-".
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            // 416 means the requested range starts at or past the end, which is taken here as the
            // file being complete.
            if (start > 0 && response.code() == 416) {
                callBack.onCompleted();
                return;
            }
            if (!response.isSuccessful()) {
                throw new DownloadException("HTTP " + response.code());
            }
            boolean ranges = response.code() == 206;
            // With 206 the body is only the rest, so 4000 bytes on disk plus a 6000-byte body
            // gives 10000; otherwise the body alone is the whole file.
            long length = (ranges ? start : 0) + response.body().contentLength();
            info.setAcceptRanges(ranges);
            info.setLength(length);
            callBack.onConnected(length, ranges);
            info.getDir().mkdirs();
            long finished = ranges ? start : 0;
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file, ranges)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    // The interrupt flag is checked once per buffer, after each read returns.
                    if (Thread.currentThread().isInterrupted()) {
                        reportStopped(tag, callBack);
                        return;
                    }
                    out.write(buffer, 0, read);
                    finished += read;
                    info.setFinished(finished);
                    // Example: 2500 of 10000 gives 25; a zero or unknown length keeps progress at
                    // 0 instead of dividing by it.
                    int progress = length > 0 ? (int) (finished * 100 / length) : 0;
                    info.setProgress(progress);
                    callBack.onProgress(finished, length, progress);
                }
            }
            callBack.onCompleted();
        } catch (DownloadException e) {
            callBack.onFailed(e);
        } catch (Exception e) {
            // An interrupted blocking read surfaces as InterruptedIOException, and a socket
            // timeout shares that type, so the timeout is split off and reported as a failure.
            if (e instanceof InterruptedIOException && !(e instanceof SocketTimeoutException)) {
                reportStopped(tag, callBack);
            } else {
                callBack.onFailed(new DownloadException(e.getMessage(), e));
            }
        }
    }

    /** A download that pause or cancel interrupted is reported as the one of the two asked for. */
    private void reportStopped(String tag, CallBack callBack) {
        if (cancelled.containsKey(tag)) {
            callBack.onDownloadCanceled();
        } else {
            callBack.onDownloadPaused();
        }
    }

    public void pause(String tag) {
        // Cancelling with true interrupts a running worker, which run notices at its next buffer
        // or as an interrupted read; a task still queued never starts and reports nothing.
        Future<?> task = tasks.remove(tag);
        if (task != null) {
            task.cancel(true);
        }
    }

    public void pauseAll() {
        for (String tag : tasks.keySet()) {
            pause(tag);
        }
    }

    public void cancel(String tag) {
        // The flag is set before the interrupt so the stopped run reports a cancel and not a
        // pause.
        cancelled.put(tag, true);
        pause(tag);
    }

    public void cancelAll() {
        for (String tag : tasks.keySet()) {
            cancel(tag);
        }
    }

    public void delete(String tag) {
        DownloadInfo info = infos.remove(tag);
        if (info != null) {
            new File(info.getDir(), info.getName()).delete();
        }
    }
}
