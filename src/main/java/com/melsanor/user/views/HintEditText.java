/*
 * EditText whose hint is drawn at its own pixel size. That size is read from the hintTextSize
 * attribute as a plain integer and defaults to the current text size. The hint from inflation is
 * kept as plain text and wrapped again in a whole-length AbsoluteSizeSpan each time the view is
 * attached to a window.
 */
package com.melsanor.user.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.melsanor.user.R;

public class HintEditText extends AppCompatEditText {
    public int hintSize;
    public String hintText;

    public HintEditText(Context context) {
        this(context, null);
    }

    public HintEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) getTextSize();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HintEditText);
        hintSize = array.getInt(R.styleable.HintEditText_hintTextSize, size);
        // toString drops any spans already on the hint, and a hint set later by other code is
        // replaced by this captured text on the next attach.
        hintText = getHint().toString();
        array.recycle();

        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                SpannableString ss = new SpannableString(hintText);
                // false means hintSize is taken as pixels; for example, 40 gives a 40 px hint on
                // any screen density.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(hintSize, false);
                ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setHint(new SpannedString(ss));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
