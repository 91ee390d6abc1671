/*
 * Rearranges, drops or duplicates the channels of 16-bit PCM audio according to a channel map.
 * setChannelMap only stores a pending map. onConfigure validates that map against the input format
 * and chooses the output format, onFlush makes it the active map, and queueInput copies samples
 * using the active map, so a new map takes effect only after both configure and flush. onReset
 * clears both maps.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {

    /**
     * Each entry is the input channel index that feeds that output position; the map is set by
     * setChannelMap and checked in onConfigure.
     */
    public int[] pendingMapping;
    public int[] activeMapping;

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int[] activeMapping = this.activeMapping;
        Preconditions.checkNotNull(activeMapping);
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Example: stereo 16-bit input has 4 bytes per frame, so 400 bytes is 100 frames; with map
        // {0} each output frame is 2 bytes and the output buffer holds 200 bytes.
        int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
        int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        while (position < limit) {
            for (int channelIndex : activeMapping) {
                // Each sample is 2 bytes, so channel c of the frame starting at position is read
                // at position + 2*c; for example, map {1,0} swaps left and right.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        int[] pendingMapping = this.pendingMapping;
        if (pendingMapping == null) {
            return AudioProcessor.AudioFormat.NOT_SET;
        }

        // Only 16-bit PCM (encoding 2) is supported
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }

        // The processor is needed if the channel count changes or any output position reads a
        // different channel; map {0,1} on stereo input is an identity map and returns NOT_SET.
        boolean active = inputAudioFormat.channelCount != pendingMapping.length;
        for (int i = 0; i < pendingMapping.length; i++) {
            int channelIndex = pendingMapping[i];
            if (channelIndex >= inputAudioFormat.channelCount) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
            }
            active |= (channelIndex != i);
        }

        return active ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, pendingMapping.length, 2) :
                AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void onFlush() {
        // The pending map becomes active only on flush, which is why queueInput requires a
        // non-null active map.
        activeMapping = pendingMapping;
    }

    @Override
    public void onReset() {
        activeMapping = null;
        pendingMapping = null;
    }

    public void setChannelMap(int[] outputChannels) {
        pendingMapping = outputChannels;
    }
}
