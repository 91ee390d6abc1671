/*
 * Gives the room-info, courseware and error listener methods empty bodies, so one subclass
 * instance can be registered for all three listener types and override only the events it handles.
 */
package unnamed;

import com.melsanor.melsanor_live_sdk.listener.CoursewareListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The room's remaining events (room info, courseware loading, errors), each to override.
 */
public abstract class LiveEventAdapter implements OnReceiveRoomInfoListener, CoursewareListener, OnErrorListener {
    @Override
    public void onReceivedRoomInfo(Room room) {
    }

    @Override
    public void onCoursewareLoadFailed(int coursewareId, int pageId, int type) {
    }

    @Override
    public void onCoursewareLoadSuccess(int coursewareId, int pageId, int type) {
    }

    @Override
    public void onLiveError(Error error) {
    }

    @Override
    public void onVideoError(Error error) {
    }

    /**
     * The player's what and extra codes arrive unchanged; by default they are ignored.
     */
    @Override
    public void onPlayError(IMediaPlayer mp, int what, int extra) {
    }
}
