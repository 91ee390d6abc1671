/*
 * A send-verification-code button whose look and clickability come from the integer passed to
 * setState. State 0 is grey and disabled, 1 is enabled, 2 is disabled but in the enabled colour, 3
 * runs a countdown and 4 offers a resend. The constructor starts in state 0. State 3 starts a
 * shared 60-second CountDownTimer that rewrites the text each second. At zero it switches to state
 * 4. States 0, 1, 2 and 4 cancel any running timer first.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.melsanor.user.R;

/**
 * 发送验证码按钮
 */
public class SendCodeTextView extends AppCompatTextView {
    // 颜色值
    public @ColorInt
    int enabledColor    = getResources().getColor(R.color.send_code_enable);
    /**
     * Both colours are field initializers, so they run after the super constructor and before the
     * constructor body, which means setState(0) there already sees them.
     */
    public @ColorInt
    int disabledColor   = getResources().getColor(R.color.send_code_disable);

    // 验证码倒计时
    public CountDownTimer countDownTimer;

    public SendCodeTextView(Context context) {
        this(context, null);
    }

    public SendCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The timer is still null here, so the cancelCountdown inside state 0 does nothing.
        setState(0);
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        final ForegroundColorSpan span = new ForegroundColorSpan(disabledColor);
        // The timer is built only once and then kept, so a later call restarts the same timer, and
        // start() counts again from the full 60 seconds.
        if (countDownTimer == null) {
            // The timer runs 60,000 ms in total with a tick every 1,000 ms.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 59,400 ms left gives 59.
                    int value = (int) (millisUntilFinished / 1000);
                    final SpannableString text = new SpannableString(
                            value + "秒后重发"
                    );

                    // 跳过秒数，只给后面的文字上色
                    if (value < 10) {
                        // With one digit, as in "5秒后重发", the span covers index 1 to the end, so
                        // only "秒后重发" takes disabledColor.
                        text.setSpan(span, 1, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else if (value < 100) {
                        // With two digits, as in "59秒后重发", the span starts at index 2. A 60-second
                        // timer never reaches three digits, so no wider case exists.
                        text.setSpan(span, 2, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    // A tick that reads 0 switches to state 4 instead of showing "0秒后重发"; onFinish
                    // also switches to the resend state.
                    if (value == 0) {
                        setState(4);
                    } else {
                        setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    // Going to state 4 calls cancelCountdown on a timer that has already finished,
                    // which is harmless.
                    setState(4);
                }
            };
        }

        countDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            // Cancelling only stops the ticks and leaves the current text, which each setState
            // branch then replaces.
            countDownTimer.cancel();
        }
    }

    /**
     * 修改状态
     * @param state 状态类型
     */
    public void setState(int state) {
        // Values outside 0–4 fall to default and change nothing.
        switch (state) {
            // 初始状态，不可点击
            case 0: {
                cancelCountdown();

                setEnabled(false);
                setText("获取验证码");
                setTextColor(disabledColor);
                break;
            }

            // 可点击获取
            case 1: {
                cancelCountdown();

                setEnabled(true);
                setText("获取验证码");
                setTextColor(enabledColor);
                break;
            }

            // 不可点击，保持可用颜色
            case 2: {
                cancelCountdown();

                setEnabled(false);
                setText("获取验证码");
                setTextColor(enabledColor);
                break;
            }

            // 已发送，开始倒计时
            case 3: {
                // The text and colour are not set here, so the old text stays until the first
                // tick. The digits keep the text colour from the previous state, and only the
                // suffix is greyed by the span.
                setEnabled(false);
                startCountdown();
                break;
            }

            // 倒计时结束，可重新发送
            case 4: {
                // This state is reached from the user, from onFinish, or from a tick that reads 0.
                cancelCountdown();

                setEnabled(true);
                setText("重新发送");
                setTextColor(enabledColor);
                break;
            }

            default: {

            }
        }
    }
}
