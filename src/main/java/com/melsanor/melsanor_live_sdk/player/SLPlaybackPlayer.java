/*
 * Plays a recorded session made of PlayItem units built from a PlaybackUrlInfo, mapping one global
 * timeline onto positions inside each unit's source. setVideoPlaylist builds the list and loads
 * the first unit. seekTo finds the unit whose start-to-end range holds the target second, then
 * either seeks inside the current source or loads another URL. Consecutive main units (type 1)
 * share one source, so moving between them seeks rather than reloads. While started, a one-second
 * handler loop reports a sequence timestamp through demandVideoCallback and advances a main unit
 * once its end is reached; pause and release stop that loop.
 */
package com.melsanor.melsanor_live_sdk.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melsanor.melsanor_live_sdk.PlayItem;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;
import com.melsanor.melsanor_live_sdk.utils.LogUtil;
import com.melsanor.melsanor_live_sdk.utils.SunlandLiveUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 点播视频播放器，对基础播放进行包装，按播放列表切换主视频和分享视频
 */

public class SLPlaybackPlayer extends IjkVideoView {

    /**
     * Message code for the self-reposting one-second sync loop run by mSyncHandler.
     */
    private static final int SYNC_CALLBACK  = 1010;

    /**
     * 当前播放列表
     */
    private LinkedList<PlayItem> playList;
    /**
     * Index into playList of the unit now playing; every unit lookup reads it, so it must stay
     * within the list bounds while a list is set.
     */
    private int                  curIndex   = 0;

    /**
     * Guards startSyncTimer so that repeated start calls do not launch a second, parallel sync
     * loop.
     */
    private boolean              syncFlag   = false;
    /**
     * Set only by markIsOffline; it lets seeking and unit switching go ahead without a network
     * connection.
     */
    private boolean              isOffline;

    /**
     * 视频文件正在播放
     */
    public static final int PLAY_STATUS_NORMAL               = 0;
    /**
     * 自动播放下一视频
     */
    public static final int PLAY_STATUS_NEXT               = 1;
    /**
     * 播放中seek
     */
    public static final int PLAY_STATUS_SEEK                  = 2;
    /**
     * 停止后重新播放，回到第一个视频
     */
    public static final int PLAY_STATUS_START_FROM_FIRST     = 3;

    /**
     * 110111 用户指定当前PPT页码的消息
     */
    @SuppressWarnings("unused")
    public static final int MEDIA_INFO_VIDEO_ON_DEMAND_SHOULD_INIT_PAGE      = 110111;

    /**
     * Installed into the base view through setCallBackHandler. what 0 forwards the first-prepare
     * notice and what 1 handles the completion of a unit.
     */
    @SuppressLint("HandlerLeak")
    private Handler             callbackHandler = new Handler() {
                                                    @Override
                                                    public void handleMessage(Message msg) {
                                                        switch (msg.what) {
                                                            case 0:
                                                                onPlayerPreparedCallback();
                                                                break;
                                                            case 1:
                                                                onPlayerCompleteCallback();
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                };

    /**
     * Each SYNC_CALLBACK reports the position only while playing, then reposts itself one second
     * later. The loop therefore keeps running while paused or stalled until stopSyncTimer removes
     * the pending message.
     */
    @SuppressLint("HandlerLeak")
    private Handler             mSyncHandler    = new Handler() {
                                                    @Override
                                                    public void handleMessage(Message msg) {
                                                        if (msg.what == SYNC_CALLBACK) {
                                                            if(isPlaying()) {
                                                                syncSequenceCallback();
                                                            }
                                                            sendMessageDelayed(obtainMessage(SYNC_CALLBACK), 1000);
                                                        }
                                                    }
                                                };
    private String                         TAG = SLPlaybackPlayer.class.getSimpleName();

    /**
     * Passes false where the live player passes true, and registers callbackHandler so prepared
     * and completion events reach this class.
     */
    public SLPlaybackPlayer(Context context, int pixelFormat, int playerForPlayback) {
        super(context, pixelFormat, false, playerForPlayback);

        setCallBackHandler(callbackHandler);
    }

    private PlayItem getCurrentPlayItem() {
        // Expects playList to be set and curIndex to lie within it.
        return playList.get(curIndex);
    }

    private List<PlayItem> getMainPlayItem() {
        List<PlayItem> resList = new ArrayList<>();
        // Type 1 marks a main-video unit; shared units are skipped.
        for (PlayItem item : playList) {
            if (item.getType() == 1) {
                resList.add(item);
            }
        }
        return resList;
    }

    /**
     * 获取原始当前播放器的播放时间
     *
     * @return 原始当前时间
     */
    private int getOriginalCurrentPosition() {
        // Returns the raw position inside the current source in milliseconds, without the unit's
        // timeline offset.
        if (isInPlaybackState()) {
            return getCurPlayItemPosition();
        } else {
            return 0;
        }
    }

    private Integer getTotalDuration() {
        // Null signals that there is no playlist, which lets getDuration fall back to the media
        // player's own duration.
        if (playList == null || playList.size() == 0) {
            return null;
        }
        double totalDuration = 0;
        for (PlayItem item : playList) {
            // Durations are in seconds. They are summed, scaled to milliseconds and truncated, so
            // units of 1.5 and 2.25 seconds give 3750.
            totalDuration = SunlandLiveUtil.add(totalDuration, item.getDuration());
        }
        totalDuration *= 1000;
        return (int) totalDuration;
    }

    /**
     * seek到零点
     *
     * @param seekTo  目标位置
     * @param playItem 当前PlayItem
     * @return true -- 做了处理 false -- 未做处理
     */
    private boolean handleSeekToZero(int seekTo, PlayItem playItem) {
        // A computed target of exactly zero reloads the unit's URL instead of seeking to position
        // 0.
        if (seekTo == 0) {
            setVideoPath(playItem.getUrl());
            return true;
        }
        return false;
    }

    /**
     * 是否为连续视频
     *
     * @return true - 连续视频 false - 分离视频
     */
    private boolean isConcatVideo() {
        // True only when the current unit is a main unit and the list holds more than one main
        // unit, meaning several units are cut from one continuous source.
        return getCurrentPlayItem().getType() == 1 && getMainPlayItem().size() > 1;
    }

    /**
     * 判断是否是最后一个单元
     *
     * @return true 为最后一个单元 false 非最后一个单元
     */
    private boolean isLastPlayItem() {
        // False for a null or empty list.
        return playList != null && playList.size() > 0 && curIndex == playList.size() - 1;
    }

    /**
     * 如果前一个视频和当前视频都是主视频，由于是连续的同一个源地址，则不需要重新设置videopath
     *
     * @return false -- 都是主视频 true -- 不都是主视频
     */
    private boolean isNotBothPreAndCurMainVideo() {
        // Always false at index 0. playNextVideoItem increments the index before calling this, so
        // there it always compares against a real previous unit.
        return (curIndex != 0 && playList.get(curIndex - 1).getType() != 1)
                || (curIndex != 0 && getCurrentPlayItem().getType() != 1);
    }

    /**
     * 播放item结束后的操作
     */
    private void onPlayItemCompletion() {
        try {
            // Compares whole seconds. With a 60.8 s unit truncated to 60 and a position of 58,
            // diff is 2 and the next unit plays. A position of 62 gives -2 and is ignored.
            int curPosition = getOriginalCurrentPosition() / 1000;
            int diff = (int) getCurrentPlayItem().getDuration() - curPosition;
            //表示真实的complete回调，否则是人为seek到视频结束后的回调
            if (diff >= 0 && diff < 3) {
                playNextVideoItem();
            }
        } catch (Exception e) {
            // Errors are only logged, so a failed switch leaves the current unit in place.
            LogUtil.eTag(TAG, e.toString());
        }
    }

    /**
     * 播放器播放完成通知
     */
    private void onPlayerCompleteCallback() {
        // The external completion listener hears only the end of the last unit. Earlier ends, or
        // any end when no listener is set, go through unit advancing.
        if (!isLastPlayItem() || getOnCompletionListener() == null) {
            onPlayItemCompletion();
        } else {
            getOnCompletionListener().onCompletion(getMediaPlayer());
        }
    }

    /**
     * 播放器第一次播放通知
     */
    private void onPlayerPreparedCallback() {
        // Only the first unit's preparation is reported, and only once through the inherited
        // prepareFlag, so loading later units does not notify the listener again.
        if (curIndex != 0) {
            return;
        }

        if (prepareFlag) {
            return;
        }

        getOnPreparedListener().onPrepared(getMediaPlayer());
        prepareFlag = true;
    }

    /**
     * 播放下一个视频
     */
    private void playNextVideoItem() {
        // Does nothing on the last unit.
        if (playList != null && playList.size() > curIndex + 1) {
            curIndex++;
            PlayItem item = getCurrentPlayItem();
            // Consecutive main units share one source, so the path is reloaded only when either
            // side is a shared unit, and only with a network connection or in offline mode.
            if (isNotBothPreAndCurMainVideo()) {
                if (NetworkUtils.isConnected() || isOffline) {
                    this.setVideoPath(item.getUrl());
                }
            }
            if(demandVideoCallback != null){
                demandVideoCallback.onVideoTypeChange(item.getType());
            }
            // Tells the info listener to recompute the slide page with status NEXT.
            updatePptPageCallback(PLAY_STATUS_NEXT);
            LogUtil.dTag(TAG, "播放结束，切换到下个视频单元", "start: " + item.getStart() + " end: " + item.getEnd(),
                    "视频类型: " + item.getType(), "url: " + item.getUrl());
            // The auto-seek target is the unit's mainStart in seconds scaled to milliseconds. For
            // mainStart 12.5 that is 12500 ms, while the logged value is truncated to 12.
            if (item.isShouldAutoSeek()) {
                int time2Seek = (int) item.getMainStart();
                pureSeekTo((int) (item.getMainStart() * 1000));
                LogUtil.dTag(TAG, "自动seek", "seek to: " + time2Seek);
            }
        }
    }

    /**
     * 拖拽主视频
     *
     * @param seconds   拖拽目标位置
     * @param item 即将要播放的item
     */
    private void seekToMainVideo(int seconds, PlayItem item) {
        // Maps a timeline second into the main source. With mainStart 100, unit start 300 and
        // target 350, the result is 100 + 50 = 150 s, sought as 150000 ms.
        int time2Seek = (int) item.getMainStart() + (seconds - (int) item.getStart());
        if (handleSeekToZero(time2Seek, item)) return;

        pureSeekTo(time2Seek * 1000);
    }

    /**
     * 拖拽共享视频
     *
     * @param seconds   拖拽目标位置
     * @param item 即将要播放的item
     */
    private void seekToSharedVideo(int seconds, PlayItem item) {
        // The shared source position is the distance from the unit start: start 300 and target 320
        // give 20000 ms.
        int target = seconds - (int) item.getStart();
        pureSeekTo(target * 1000);
    }

    /**
     * 当前单元状态在停止状态的时候，表示回到第一个单元
     *
     * @return 是否拦截
     */
    private boolean startFromFirst() {
        // 5: 播放完成状态
        if (getCurrentState() == 5 && isLastPlayItem()) {
            // Rewinds to the first unit and loads its URL; start then returns without calling
            // super.start.
            curIndex = 0;
            setVideoPath(getCurrentPlayItem().getUrl());
            if(demandVideoCallback != null){
                demandVideoCallback.onVideoTypeChange(getCurrentPlayItem().getType());
            }
            updatePptPageCallback(PLAY_STATUS_START_FROM_FIRST);
            return true;
        }
        return false;
    }

    /**
     * 启动时间同步消息
     */
    private void startSyncTimer() {
        // Only the first call after a stop posts the message; later calls made while the loop runs
        // are ignored.
        if (!syncFlag) {
            syncFlag = true;
            mSyncHandler.sendEmptyMessage(SYNC_CALLBACK);
        }
    }

    /**
     * 停止时间同步消息
     */
    private void stopSyncTimer() {
        // Removing the pending message breaks the repost chain in mSyncHandler.
        syncFlag = false;
        mSyncHandler.removeMessages(SYNC_CALLBACK);
    }

    /**
     * 同步连续视频时间
     */
    private void syncConcatVideo() {
        PlayItem curItem = getCurrentPlayItem();
        int currentSecond = getOriginalCurrentPosition() / 1000;
        // Converts to the session timeline by adding the whole seconds past mainStart, times 1000,
        // to beginSeq. With beginSeq 5000, mainStart 120 and position 125 s, the result is 10000.
        int delta = currentSecond - (int) curItem.getMainStart();
        long beginSeq = curItem.getBeginSeq();
        long realTime = beginSeq + delta * 1000L;
        if (demandVideoCallback != null) {
            demandVideoCallback.onVideoSyncSequenceCallback(realTime);
        }
    }

    /**
     * 同步不连续的（如：分享）视频时间
     */
    private void syncNoneConcatVideo() {
        long beginSeq = getCurrentPlayItem().getBeginSeq();
        // Shared units add the raw millisecond position straight to beginSeq, with no rounding to
        // seconds.
        long realTime = beginSeq + getOriginalCurrentPosition();
        if (demandVideoCallback != null) {
            demandVideoCallback.onVideoSyncSequenceCallback(realTime);
        }
    }

    /**
     * 时间序列同步回调定时器消息
     */
    private void syncSequenceCallback() {
        // Needs an info listener and a non-empty list.
        if (getOnInfoListener() == null || playList == null || playList.size() == 0) {
            return;
        }
        // Uses the offset-adjusted position, so it is compared against the unit's timeline end.
        int realCurTime = getCurrentPosition() / 1000;
        PlayItem curPlayItem = getCurrentPlayItem();
        if (curPlayItem.getType() == 1) {
            // A main unit whose timeline end has passed is advanced here instead of synced, since
            // its shared source keeps playing past the unit's end.
            if (realCurTime >= curPlayItem.getEnd()) {
                // 表示当前单元已经播放完毕
                playNextVideoItem();
                return;
            }
        }

        if (isConcatVideo()) {
            syncConcatVideo();
        } else {
            syncNoneConcatVideo();
        }
    }

    /**
     * 通知视频页面更新播放器当前播放状况
     *
     * @param playStatus 播放状态 0 -- 正在播放 1 -- 播放下一视频单元 2 -- 播放中seek 3--停止后重新播放，回到第一个视频
     */

    private void updatePptPageCallback(int playStatus) {
        // Sends the status as the extra of a page-init info event, with a null player argument.
        if (getOnInfoListener() != null) {
            getOnInfoListener().onInfo(null, MEDIA_INFO_VIDEO_ON_DEMAND_SHOULD_INIT_PAGE, playStatus);
        }
    }

    public int getCurPlayItemPosition() {
        // Raw position within the loaded source, or zero when no media player exists.
        if (getMediaPlayer() != null) {
            return (int) getMediaPlayer().getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取当前播放的位置
     */
    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            // With no playlist the raw position is returned. Otherwise the unit's offset in
            // seconds is added, so offset 300 and a raw 12000 ms give 312000.
            if (playList == null || playList.size() == 0) {
                return (int) getMediaPlayer().getCurrentPosition();
            }
            int pre = (int) (getCurrentPlayItem().getOffset() * 1000);
            return (int) getMediaPlayer().getCurrentPosition() + pre;
        } else {
            return 0;
        }
    }

    /**
     * 获取视频的总时长
     */
    @Override
    public int getDuration() {
        // Returns -1 outside a playback state, the playlist total when a list is set, or else the
        // player's own duration.
        if (isInPlaybackState()) {
            Integer totalTime = getTotalDuration();
            if(totalTime != null){
                return totalTime;
            }
            return (int) getMediaPlayer().getDuration();
        }
        return -1;
    }

    /**
     * 标记该播放器是否是离线播放器。
     */
    public void markIsOffline() {
        isOffline = true;
    }

    @Override
    public void pause() {
        // Pausing stops the sync loop, and start restarts it.
        super.pause();
        stopSyncTimer();
    }

    @Override
    public void release(boolean cleartargetstate) {
        // Stops the sync loop and drops pending prepared and completion messages so that none fire
        // after release.
        super.release(cleartargetstate);
        stopSyncTimer();
        callbackHandler.removeMessages(0);
        callbackHandler.removeMessages(1);
    }

    /**
     * 拖拽到指定位置，必要时切换视频单元
     *
     * @param msec 目标位置（毫秒）
     */
    @Override
    public void seekTo(int msec) {
        // Ignored when there is no network unless the player is offline, and also when there is no
        // playlist.
        if (!(NetworkUtils.isConnected() || isOffline)) {
            return;
        }
        if (playList == null || playList.size() == 0) {
            return;
        }
        // Outside a playback state the target is handed to setSeekWhenPrepared instead.
        if (isInPlaybackState()) {
            int playItemInnerCurMilliSecond = msec;
            // Truncates to whole seconds and matches the unit with start <= second < end, so a
            // target exactly on a boundary belongs to the later unit.
            int seconds = playItemInnerCurMilliSecond / 1000;
            int preIndex = curIndex;

            for (int i = 0; i < playList.size(); i++) {
                PlayItem item = playList.get(i);
                if (seconds >= item.getStart() && seconds < item.getEnd()) {
                    curIndex = i;
                    updatePptPageCallback(PLAY_STATUS_SEEK);
                    // 表示在不同的视频单元中拖拽，用于统计
                    if (preIndex != curIndex) {
                        LogUtil.dTag(TAG, "拖拽到其他视频单元",
                                "start: " + item.getStart() + " end: " + item.getEnd(),
                                "视频类型: " + item.getType(),
                                "url: " + item.getUrl());
                    }

                    // Both flags read the unit types on either side of the switch to choose
                    // between an in-source seek and a reload.
                    boolean isPreMainVideo = playList.get(preIndex).getType() == 1;
                    boolean isCurVideoMain = playList.get(curIndex).getType() == 1;

                    // Main to main never reloads the path, because those units share one source.
                    if (isPreMainVideo && isCurVideoMain) {
                        // 主视频和分享视频混合，跳转到主视频的时候，seek到对应的position即可
                        seekToMainVideo(seconds, item);
                        return;
                    }
                    // Staying inside the same shared unit seeks within its own source.
                    if (preIndex == curIndex && !isCurVideoMain) {
                        // 主视频和分享视频混合，只有分享视频的时候直接seek到position即可
                        seekToSharedVideo(seconds, item);
                        return;
                    }
                    //================以下开始跳跃式拖拽
                    setVideoPath(item.getUrl());
                    // Every other case reloads the item's URL first, and reports the type change
                    // only when the target lies in a different unit.
                    if(preIndex != curIndex && demandVideoCallback != null){
                        demandVideoCallback.onVideoTypeChange(item.getType());
                    }

                    if (!isCurVideoMain) {
                        // 跳转到分享视频
                        seekToSharedVideo(seconds, item);
                    }
                    else
                    {
                        // 跳转到主视频
                        seekToMainVideo(seconds, item);
                    }
                    return;
                }
            }
            // No unit covers the target, for example one past the last end, so the raw player
            // seeks to msec and any pending seek is cleared.
            getMediaPlayer().seekTo(msec);
            setSeekWhenPrepared(0);
        } else {
            setSeekWhenPrepared(msec);
        }
    }

    /**
     * 设置播放列表
     */
    public void setVideoPlaylist(PlaybackUrlInfo playbackUrlInfo) {
        // Resets to the first unit before rebuilding the list; a null or empty result loads
        // nothing and reports no type.
        curIndex = 0;
        playList = PlayItem.generatePlayList(playbackUrlInfo);
        if (playList != null && playList.size() > 0) {
            setVideoPath(playList.get(curIndex).getUrl());
        }
        if(demandVideoCallback != null){
            if (playList != null && playList.size() > 0) {
                demandVideoCallback.onVideoTypeChange(playList.get(curIndex).getType());
            }
        }
    }

    @Override
    public void start() {
        // The sync loop starts before the rewind check, so it also runs when start only rewinds to
        // the first unit.
        startSyncTimer();
        if (startFromFirst()) return;

        super.start();
    }
}
