/*
 * Panel telling the user a question ended before they answered, with a message and icon chosen by
 * the end notification's reason code. Every constructor builds its views, both the close and
 * confirm buttons just hide it, and setEndHint makes it visible again.
 */
package com.melsanor.melsanor_live_sdk.widget.answerQuestion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.melsanor_live_sdk.R;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.question.QuestionEndNotify;

public class QuestionHintWidget extends FrameLayout {
    private ImageView ivHint;
    private ImageView ivClose;
    private TextView tvMsg;
    private TextView btnConfirm;

    public QuestionHintWidget(Context context) {
        super(context);
        initView(context);
    }

    public QuestionHintWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionHintWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated straight into this FrameLayout, so the hint layout becomes its child.
        View answerHint = LayoutInflater.from(context).inflate(R.layout.layout_question_hint, this);
        ivClose = answerHint.findViewById(R.id.iv_close_hint);
        tvMsg = answerHint.findViewById(R.id.tv_answer_hint);
        ivHint = answerHint.findViewById(R.id.iv_answer_hint);
        btnConfirm = answerHint.findViewById(R.id.btn_confirm);
        // Hiding affects only this panel; the host widget's state does not change.
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * 设置答题结束提示语句
     */
    @SuppressLint("SetTextI18n")
    public void setEndHint(QuestionEndNotify notify) {
        // Shown first, so the panel appears even if it was dismissed for an earlier question.
        setVisibility(VISIBLE);
        // Reason 0 gets the message that the teacher ended the answering with the finish icon; any
        // other reason gets the message that an error voided this question with the warning icon.
        if (notify.getReason() == 0) {
            tvMsg.setText("老师已经结束本次作答");
             ivHint.setImageResource(R.drawable.icon_question_finish);
        } else {
            tvMsg.setText("发生异常，本次答题已失效");
             ivHint.setImageResource(R.drawable.icon_warn_hint);
        }

    }

}
