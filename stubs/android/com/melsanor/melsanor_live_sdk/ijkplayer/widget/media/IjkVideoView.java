/*
 * Stand-in for ijkplayer's video view (the native player is a device that can't run here): a
 * plain view over the stand-in IjkMediaPlayer, with ijkplayer's states (error -1, idle 0,
 * preparing 1, prepared 2, playing 3, paused 4, completed 5). It draws nothing. The SDK's players
 * extend it: prepared (message 0) and completed (message 1) go to their callback handler when one
 * is set, else to the listeners.
 */
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    protected DemandVideoCallback demandVideoCallback;
    protected boolean prepareFlag;

    private IjkMediaPlayer mediaPlayer;
    private Uri uri;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int seekWhenPrepared;
    private float speed = 1f;
    private float volume = 1f;
    private Handler callBackHandler;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private final IRenderView renderView = () -> this;

    public IjkVideoView(Context context, int playerType, boolean isLive, int playerTypeForLive) {
        super(context);
    }

    public interface DemandVideoCallback {
        void onVideoTypeChange(int type);

        void onVideoSyncSequenceCallback(long seq);
    }

    public void setDemandVideoCallback(DemandVideoCallback callback) {
        demandVideoCallback = callback;
    }

    public void setCallBackHandler(Handler handler) {
        callBackHandler = handler;
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        seekWhenPrepared = 0;
        openVideo();
    }

    public Uri getUri() {
        return uri;
    }

    private void openVideo() {
        release(false);
        if (uri == null) {
            return;
        }
        // No info or buffering listener is set on the player, so only the rendering-start info
        // sent in start reaches onInfoListener; ijkplayer's video view forwards the player's info
        // events.
        IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            currentState = STATE_PREPARED;
            player.setSpeed(speed);
            if (seekWhenPrepared != 0) {
                player.seekTo(seekWhenPrepared);
            }
            if (callBackHandler != null) {
                callBackHandler.sendEmptyMessage(0);
            } else if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (targetState == STATE_PLAYING) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (callBackHandler != null) {
                callBackHandler.sendEmptyMessage(1);
            } else if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        // When no listener handles the error this stub does nothing more, while ijkplayer's video
        // view shows an error dialog.
        player.setOnErrorListener((mp, what, extra) -> {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(mp);
            }
        });
        player.setDataSource(uri.toString());
        player.prepareAsync();
        currentState = STATE_PREPARING;
    }

    public boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            boolean rendering = currentState == STATE_PREPARED;
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            // The rendering-start info is sent here on the first start after prepare; in ijkplayer
            // the native player sends it when the first frame is drawn.
            if (rendering && onInfoListener != null) {
                onInfoListener.onInfo(mediaPlayer, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /** Opens the source again (after an error or a lost stream). */
    public void resume() {
        openVideo();
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        pureSeekTo(msec);
    }

    /** Seeks the player itself (the playback player's seekTo maps its timeline onto this). */
    public void pureSeekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public void setSeekWhenPrepared(int msec) {
        seekWhenPrepared = msec;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getBufferPercentage() {
        // Always 100 once a player exists; ijkplayer's video view reports the percentage from the
        // player's buffering updates.
        return mediaPlayer != null ? 100 : 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null) {
            mediaPlayer.setSpeed(speed);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public long getTcpSpeed() {
        return mediaPlayer != null ? mediaPlayer.getTcpSpeed() : 0;
    }

    public String getTcpSpeedText() {
        return getTcpSpeed() / 1000 + " KB/s";
    }

    public long getVideoCacheDuration() {
        return mediaPlayer != null ? mediaPlayer.getVideoCachedDuration() : 0;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public IRenderView getRenderView() {
        return renderView;
    }

    public void setMediaController(IMediaController controller, ViewGroup anchor) {
        if (controller != null) {
            controller.setAnchorView(anchor);
        }
    }

    /**
     * Ignored here; ijkplayer's video view fills this table with debug player statistics.
     */
    public void setHudView(TableLayout hudView) {
    }

    public void stopPlayback() {
        release(true);
    }

    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentState = STATE_IDLE;
        if (clearTargetState) {
            targetState = STATE_IDLE;
        }
    }

    public IMediaPlayer.OnPreparedListener getOnPreparedListener() {
        return onPreparedListener;
    }

    public IMediaPlayer.OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    public IMediaPlayer.OnInfoListener getOnInfoListener() {
        return onInfoListener;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompletionListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }
}
