/*
 * Bottom control bar of the lesson screen that builds its own children in setStyleForLiving. For a
 * live lesson it shows a chat input hint; for a replay it shows a replay button, a seek bar, a
 * time text and a speed label. It slides itself up out of view and back with one lazily built
 * AnimatorSet, which it exposes to the coordinator through AnimTarget. While it is touched or its
 * seek bar is dragged, it pauses the coordinator through AnimSetCallback. Seek bar events go to
 * the SeekListener and the time text, and most setters reach only children that exist in the
 * current style.
 */
package com.melsanor.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.live.views.ReplayTimeTextView;

import unnamed.AnimTarget;
import unnamed.DensityUtils;
import androidx.core.content.res.ResourcesCompat;
import unnamed.SpeedEntry;

public class LiveBottomSheet extends ConstraintLayout implements AnimTarget, SeekBar.OnSeekBarChangeListener {

    public TextView inputHint;
    public LiveReplayButton replayButton;
    public SeekBar seekBar;
    public ReplayTimeTextView replayTimeView;
    public TextView speedView;

    /**
     * Set by the activity to its AnimSetCoordinator; it is told to pause on touch down or seek
     * start and to resume on release.
     */
    public AnimSetCallback animSetCallback;

    //callbacks--
    public SeekListener seekBarListener;

    public LiveBottomSheet(Context context) {
        this(context, null);
    }

    public LiveBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The three animators and their set are built on the first playSlideAnimation call and reused
     * afterwards.
     */
    public ValueAnimator slideOutAnimator;
    public ValueAnimator hideTimer;
    public ValueAnimator slideInAnimator;
    public AnimatorSet animatorSet;

    /**
     * For a measured height of 150 px, the sequence moves translationY from 0 to -150 in 200 ms,
     * holds for 5000 ms, then returns from -150 to 0 in 200 ms, 5400 ms in all. The height is read
     * on every call but only used when the set is first built.
     */
    public void playSlideAnimation() {
        int height = getMeasuredHeight();
        if (animatorSet == null) {
            slideOutAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, -height);
            slideOutAnimator.setDuration(200);
            // The animated values are never read; this animator only supplies the 5000 ms hold
            // between the two slides.
            hideTimer = ValueAnimator.ofInt(1, 0);
            hideTimer.setDuration(5000);
            slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", -height, 0);
            slideInAnimator.setDuration(200);

            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(slideOutAnimator, hideTimer, slideInAnimator);
        }
        animatorSet.start();
    }

    public void setSeekProgress(int progress) {
        if (this.seekBar != null) {
            this.seekBar.setProgress(progress);
        }
    }

    @Override
    public void start() {
        playSlideAnimation();
    }

    @Override
    public void playHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 5200 ms is the end of the slide-out plus the hold, where the slide back begins.
            // Seeking an AnimatorSet needs API 26. start() must already have built animatorSet.
            animatorSet.setCurrentPlayTime(200 + 5000);
        }
        animatorSet.start();
    }

    @Override
    public boolean isRunning() {
        // True only when the bar is shifted by exactly its own height, that is fully out of view:
        // with a height of 150, a translationY of -150 gives true and -75 mid-slide gives false.
        return getMeasuredHeight() == Math.abs(getTranslationY());
    }

    @Override
    public void pause() {
        animatorSet.cancel();
    }

    @Override
    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 200 ms is the end of the slide-out, so the set continues from the start of the hold.
            animatorSet.setCurrentPlayTime(200);
        }
        animatorSet.start();
    }

    public void setAnimSetCoordinatorCallback(AnimSetCallback callback) {
        animSetCallback = callback;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for setSeekProgress updates alike, so the time text follows
        // playback and scrubbing.
        replayTimeView.setCurrent(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (animSetCallback != null) {
            animSetCallback.onPause();
        }

        if (seekBarListener != null) {
            seekBarListener.onSeekStarted();
        }

        // setReplayState does not notify the button's listener, so this changes only the icon
        // while the activity's seek listener controls the player.
        setReplayState(LiveReplayButton.STATE_PLAY);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (animSetCallback != null) {
            animSetCallback.onResume();
        }

        if (seekBarListener != null) {
            // The value sent is in milliseconds, since setReplayTime set the maximum from the
            // player duration.
            seekBarListener.onSeekCompleted(seekBar.getProgress());
        }

        setReplayState(LiveReplayButton.STATE_PLAY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on the down event keeps the following up or cancel event coming here, so
        // every pause of the coordinator is matched by a resume.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (animSetCallback != null) {
                animSetCallback.onPause();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (animSetCallback != null) {
                animSetCallback.onResume();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    //------------------------------------sub callbacks--------------------------------------------
    public void setOnInputClickListener(OnClickListener inputClickListener) {
        if (inputHint != null) {
            inputHint.setOnClickListener(inputClickListener);
        }
    }

    public void setOnStateChangedListener(LiveReplayButton.StateChangeListener stateChangedListener) {
        if (this.replayButton != null) {
            this.replayButton.setOnStateChangedListener(stateChangedListener);
        }
    }

    public void setReplayState(int replayState) {
        if (replayButton != null) {
            this.replayButton.setReplayState(replayState);
        }
    }

    /**
     * Duration is in milliseconds and narrowed to int for both children; a one-hour lesson is
     * 3,600,000, well within int.
     */
    public void setReplayTime(long millis) {
        if (replayTimeView != null) {
            replayTimeView.setDuration((int) millis);
        }
        if (seekBar != null) {
            seekBar.setMax((int) millis);
        }
    }

    public void setSpeedEntry(SpeedEntry entry) {
        if (speedView != null) {
            speedView.setText(entry.getLabel());
        }
    }

    public void setOnSeekBarChangedListener(SeekListener seekListener) {
        this.seekBarListener = seekListener;
    }

    public void setOnSpeedClickedListener(OnClickListener clickListener) {
        if (speedView != null) {
            speedView.setOnClickListener(clickListener);
        }
    }

    /**
     * Each call adds new children, so it is meant to run once. Children of the other style are
     * never created, and the setters that need them do nothing.
     */
    public void setStyleForLiving(boolean isLiving) {
        if (isLiving) {
            TextView inputHint = new TextView(getContext());
            inputHint.setTextSize(14);
            inputHint.setTextColor(Color.parseColor("#67728C"));
            inputHint.setText("请积极踊跃的发言吧~");
            inputHint.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            inputHint.setPadding(DensityUtils.dp2px(getContext(), 16), 0, 0, 0);
            inputHint.setBackgroundResource(R.drawable.shape_live_input);
            ConstraintLayout.LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(getContext(), 200), DensityUtils.dp2px(getContext(), 34));
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), 6);
            layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 87);
            addView(inputHint, layoutParams);
            this.inputHint = inputHint;
        } else {
            //replay button
            LiveReplayButton replayButton = new LiveReplayButton(getContext());
            // Ids 101, 102 and 103 chain the replay children left to right: seek bar after the
            // button, time text after the seek bar, speed label after the time text. Each one is
            // centred vertically on the previous one by matching top and bottom constraints.
            replayButton.setId(101);

            int top = DensityUtils.dp2px(getContext(), 16);
            int size = DensityUtils.dp2px(getContext(), 18);

            LayoutParams layoutParams = new LayoutParams(size, size);
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams.topMargin = top;
            layoutParams.leftMargin = top;
            addView(replayButton, layoutParams);
            this.replayButton = replayButton;

            //seek bar
            SeekBar seekBar = new SeekBar(getContext());
            seekBar.setId(102);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // setMaxHeight on a ProgressBar needs API 29, so older devices keep the drawable's
                // own height.
                seekBar.setMaxHeight(DensityUtils.dp2px(getContext(), 3));
            }
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seek_bar_progress));
            seekBar.setThumb(getResources().getDrawable(R.drawable.shape_replay_thumb));

            LayoutParams seekBarParam = new LayoutParams(DensityUtils.dp2px(getContext(), 360), ViewGroup.LayoutParams.WRAP_CONTENT);
            seekBarParam.topToTop = 101;
            seekBarParam.bottomToBottom = 101;
            seekBarParam.leftToRight = 101;
            seekBarParam.leftMargin = DensityUtils.dp2px(getContext(), 10);
            addView(seekBar, seekBarParam);
            seekBar.setOnSeekBarChangeListener(this);
            this.seekBar = seekBar;

            //replay time view
            int bottom = DensityUtils.dp2px(getContext(), 20);
            // The 20 dp value named bottom becomes the speed label's height, and left is the gap
            // between the later replay children.
            int left = DensityUtils.dp2px(getContext(), 20);

            ReplayTimeTextView replayTimeView = new ReplayTimeTextView(getContext());
            replayTimeView.setId(103);
            replayTimeView.setText("-:- / -:-");
            replayTimeView.setTextSize(12);
            replayTimeView.setTextColor(Color.WHITE);
            replayTimeView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ding_bold));

            LayoutParams replayTimeParam = new LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            replayTimeParam.topToTop = 102;
            replayTimeParam.bottomToBottom = 102;
            replayTimeParam.leftToRight = 102;
            replayTimeParam.leftMargin = left;
            addView(replayTimeView, replayTimeParam);
            this.replayTimeView = replayTimeView;

            //----speed view
            TextView speedView = new TextView(getContext());
            speedView.setText("1X");
            speedView.setTextSize(12);
            speedView.setTextColor(Color.WHITE);
            speedView.setGravity(Gravity.CENTER);
            speedView.setBackgroundResource(R.drawable.shape_replay_speed);
            speedView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ding_bold));

            LayoutParams speedViewParam = new LayoutParams(DensityUtils.dp2px(getContext(), 40), bottom);
            speedViewParam.topToTop = 103;
            speedViewParam.bottomToBottom = 103;
            speedViewParam.leftToRight = 103;
            speedViewParam.leftMargin = left;
            addView(speedView, speedViewParam);
            this.speedView = speedView;
        }
    }

    public interface SeekListener {
        void onSeekStarted();

        void onSeekCompleted(int progress);
    }
}
