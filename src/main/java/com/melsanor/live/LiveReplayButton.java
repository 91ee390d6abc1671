/*
 * Image button that holds a replay state of STATE_PLAY or STATE_PAUSE and shows the matching
 * drawable. A click flips the state and reports the new value to the registered listener.
 * setReplayState alone changes only the icon, which lets callers sync the button without
 * triggering playback.
 */
package com.melsanor.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LiveReplayButton extends AppCompatImageView {

    /**
     * The values 1 and 2 let an XOR with 3 swap one for the other.
     */
    public static final int STATE_PLAY = 1;
    public static final int STATE_PAUSE = 2;

    public int replayState;

    public LiveReplayButton(Context context) {
        this(context, null);
    }

    public LiveReplayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveReplayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every button starts in STATE_PLAY, so the first click always produces STATE_PAUSE.
        setReplayState(STATE_PLAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //flip to start/pause state
                LiveReplayButton.this.setReplayState(replayState^3);
                if (LiveReplayButton.this.stateListener != null) {
                    stateListener.onReplayStateChanged(LiveReplayButton.this.replayState);
                }
            }
        });
    }

    public void showPauseIcon(){
        setImageResource(R.drawable.pause);
    }

    public void showPlayIcon(){
        setImageResource(R.drawable.play);
    }

    //.......................................callbacks
    public StateChangeListener stateListener;

    public void setOnStateChangedListener(StateChangeListener listener){
        this.stateListener = listener;
    }

    /**
     * Values other than the two constants are stored but leave the current icon unchanged.
     */
    public void setReplayState(int replayState){
        this.replayState = replayState;

        if (replayState == STATE_PLAY) {
            showPlayIcon();
        } else if (replayState == STATE_PAUSE) {//pause
            showPauseIcon();
        }
    }

    public interface StateChangeListener{
        void onReplayStateChanged(int replayState);
    }
}
