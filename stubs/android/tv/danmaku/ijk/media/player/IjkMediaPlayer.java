/*
 * Stand-in for ijkplayer (a native player, a device that can't run here). It decodes and shows
 * nothing, but keeps the player's state: a source is prepared off the main thread (a WAV source's
 * duration is read from its header; a stream has none), and while playing the position moves with
 * the clock at the chosen speed; seek, pause and the end of the source behave as a player's do.
 * Callbacks come on the main thread.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnSeekCompleteListener onSeekComplete;
    private String source;
    private volatile boolean released;
    private boolean playing;
    private long duration;
    private long positionAtMark;
    private long markTime;
    private float speed = 1f;
    private final Runnable end = this::onEnd;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    public void setDataSource(String path) {
        source = path;
    }

    public void prepareAsync() {
        new Thread(() -> {
            try {
                long length = readDuration(source);
                handler.post(() -> {
                    if (!released) {
                        duration = length;
                        if (onPrepared != null) {
                            onPrepared.onPrepared(this);
                        }
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (!released && onError != null) {
                        onError.onError(this, 1, -1004);
                    }
                });
            }
        }).start();
    }

    /** A WAV source's length in ms from its header; 0 for anything else (a live stream). */
    private static long readDuration(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            byte[] header = new byte[44];
            int read = 0;
            for (int n; read < header.length && (n = in.read(header, read, header.length - read)) > 0; ) {
                read += n;
            }
            ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            if (read < header.length || !"RIFF".equals(new String(header, 0, 4, "US-ASCII"))
                    || !"WAVE".equals(new String(header, 8, 4, "US-ASCII"))) {
                return 0;
            }
            int byteRate = buffer.getInt(28);
            long dataSize = buffer.getInt(40) & 0xffffffffL;
            return byteRate > 0 ? dataSize * 1000 / byteRate : 0;
        } finally {
            connection.disconnect();
        }
    }

    public void start() {
        if (!playing) {
            markTime = SystemClock.uptimeMillis();
            playing = true;
            scheduleEnd();
        }
    }

    public void pause() {
        positionAtMark = getCurrentPosition();
        markTime = SystemClock.uptimeMillis();
        playing = false;
        handler.removeCallbacks(end);
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionAtMark + (playing ? (long) ((SystemClock.uptimeMillis() - markTime) * speed) : 0);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /** Nothing is decoded: no picture size. */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void seekTo(long msec) {
        positionAtMark = duration > 0 ? Math.max(0, Math.min(msec, duration)) : Math.max(0, msec);
        markTime = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(() -> {
            if (!released && onSeekComplete != null) {
                onSeekComplete.onSeekComplete(this);
            }
        });
    }

    public void setSpeed(float speed) {
        positionAtMark = getCurrentPosition();
        markTime = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (playing && duration > 0) {
            handler.postDelayed(end, (long) Math.max(0, (duration - getCurrentPosition()) / speed));
        }
    }

    private void onEnd() {
        positionAtMark = duration;
        playing = false;
        if (!released && onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    }

    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacks(end);
    }

    /** Nothing is downloaded: no bytes per second, nothing cached ahead. */
    public long getTcpSpeed() {
        return 0;
    }

    public long getVideoCachedDuration() {
        return 0;
    }
}
