/*
 * Declares playback controls: start, pause, seek, position, duration, buffering, speed, and TCP
 * speed readouts.
 */
package com.melsanor.melsanor_live_sdk.widget;

public interface MediaPlayerControl {
	void start();

	void pause();

	int getDuration();

	String getTcpSpeedText();

	long getTcpSpeed();

	int getCurrentPosition();

	void seekTo(int pos);

	boolean isPlaying();

	void setSpeed(float speed);

	int getBufferPercentage();
}
