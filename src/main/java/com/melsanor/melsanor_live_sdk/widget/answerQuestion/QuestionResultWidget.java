/*
 * Panel reporting whether the submitted answer was right, with an icon and message, adding the
 * correct answer when it was wrong. Every constructor builds its views; setResult shows it and the
 * close button hides it.
 */
package com.melsanor.melsanor_live_sdk.widget.answerQuestion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.melsanor_live_sdk.R;

public class QuestionResultWidget extends FrameLayout {

    private ImageView ivResult;
    private ImageView ivClose;
    private TextView tvMsg;

    public QuestionResultWidget(Context context) {
        super(context);
        initView(context);
    }

    public QuestionResultWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionResultWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated directly into this FrameLayout, so the result layout becomes its child.
        View answerResult = LayoutInflater.from(context).inflate(R.layout.layout_question_result, this);

        ivClose = answerResult.findViewById(R.id.iv_close_answer_result);
        ivResult = answerResult.findViewById(R.id.iv_answer_result);
        tvMsg = answerResult.findViewById(R.id.tv_answer_msg);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void setResult(boolean isCorrect, String correct) {
        setVisibility(VISIBLE);
        // A right answer shows only praise; the correct answer text is added just in the wrong
        // case.
        if (isCorrect) {
            tvMsg.setText("您答对了！");
            ivResult.setImageResource(R.drawable.icon_answer_right);
        } else {
            // The message is parsed as HTML so the correct answer shows in a colored font tag; the
            // answer string is placed into the markup as is.
            tvMsg.setText(Html.fromHtml(
                    "您答错了！正确答案为<font color='#597EF7'>" +correct+ "</font>"
            ));
            ivResult.setImageResource(R.drawable.icon_answer_wrong);
        }
    }

}
