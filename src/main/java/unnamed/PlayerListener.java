package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The player's events, each to override.
 */
public abstract class PlayerListener implements com.melsanor.melsanor_live_sdk.listener.PlayerListener {
    /**
     * Every method is empty, so a subclass overrides only what it needs. The SDK interface has the
     * same simple name, hence its full name in implements.
     */
    @Override
    public void onPrepared(IMediaPlayer mp) {
    }

    @Override
    public void onVideoRenderingStart() {
    }

    @Override
    public void onVideoTypeChange(int videoType) {
    }

    @Override
    public void onVideoBufferingStart() {
    }

    @Override
    public void onVideoBufferingEnd() {
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
    }
}
