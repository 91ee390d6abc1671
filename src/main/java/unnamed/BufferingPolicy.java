/*
 * Contract for a playback buffering policy: it supplies the allocator and back-buffer settings, is
 * told about preparation, track selection, stopping and release, and decides whether loading
 * should continue and whether playback should start.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface BufferingPolicy {

    BufferAllocator getAllocator();

    boolean retainBackBufferFromKeyframe();

    long getBackBufferDurationUs();

    void onPrepared();

    boolean shouldStartPlayback(long playbackPositionUs, float playbackSpeed, boolean rebuffering);

    void onTracksSelected(ScaleConfig[] renderers, TrackGroupArray trackGroups,
                          TrackSelectionArray trackSelections);

    void onStopped();

    boolean shouldContinueLoading(long playbackPositionUs, long loadingPositionUs, float playbackSpeed);

    void onReleased();
}
