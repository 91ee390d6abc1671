/*
 * Shows a lesson's state as a button. setState maps states 1 to 5 to a label, text colour,
 * background, GIF icon and enabled flag. onClick turns the stored state into a listener call:
 * entering the lesson for states 1 and 2, and replay for state 5.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.study.R;

import com.bumptech.glide.Glide;

public class LessonStateView extends ConstraintLayout implements View.OnClickListener {

    public ImageView stateIcon;
    public TextView stateText;

    /**
     * Public and read by onClick; assigning it directly changes click handling without changing
     * the look that setState applies.
     */
    public int state;

    public LessonStateView(Context context) {
        this(context, null);
    }

    public LessonStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_course_state, this);
        stateIcon = findViewById(R.id.course_state_icon);
        stateText = findViewById(R.id.course_state_text);

        // The view handles its own clicks and forwards them to listener according to state.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // States 3 and 4 and unknown values do nothing; setState also disables the view for 3
            // and 4, so those states normally receive no click.
            switch (state) {
                case 1://未开始
                case 2://直播中
                    listener.onEnterLesson();
                    break;
                case 5://可回看
                    listener.onReplay();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When no listener is set, clicks are ignored.
     */
    public OnLessonActionListener listener;

    public void setOnLiveSelectedListener(OnLessonActionListener listener) {
        this.listener = listener;
    }

    public interface OnLessonActionListener {
        void onEnterLesson();

        void onReplay();        // 回看
    }

    public void setState(int state) {
        this.state = state;
        // An unknown state is stored but changes nothing here, so the previous look stays while
        // onClick ignores clicks.
        switch (state) {
            case 1:// 未开始
                stateText.setText("未开课");
                stateText.setTextColor(getResources().getColor(R.color.lesson_state_not_started_text_color));
                stateIcon.setVisibility(GONE);
                setEnabled(true);
                setBackgroundResource(R.drawable.shape_course_state_not_started);
                break;
            case 2:// 直播中
                stateText.setText("进入课堂");
                stateText.setTextColor(getResources().getColor(R.color.lesson_state_living_text_color));
                stateIcon.setVisibility(VISIBLE);
                // Only state 2 loads the animated GIF; the other listed states hide the icon.
                Glide.with(this).asGif().load(R.drawable.course_starting).into(stateIcon);
                setEnabled(true);
                setBackgroundResource(R.drawable.shape_course_state_starting);
                break;
            case 3://3: 已结束
                stateText.setText("已结束");
                stateText.setTextColor(getResources().getColor(R.color.lesson_state_finished_text_color));
                stateIcon.setVisibility(GONE);
                setEnabled(false);
                setBackgroundResource(R.drawable.shape_course_state_default);
                break;
            case 4://4: 生成中
                stateText.setText("课程生成中");
                stateText.setTextColor(getResources().getColor(R.color.lesson_state_replay_generating_text_color));
                stateIcon.setVisibility(GONE);
                setEnabled(false);
                setBackgroundResource(R.drawable.shape_course_state_default);
                break;
            case 5:// 5：可回看
                stateText.setText("重播");
                stateText.setTextColor(getResources().getColor(R.color.lesson_state_replay_text_color));
                stateIcon.setVisibility(GONE);
                setEnabled(true);
                setBackgroundResource(R.drawable.shape_course_state_replay);
                break;
            default:
                break;
        }
    }
}
