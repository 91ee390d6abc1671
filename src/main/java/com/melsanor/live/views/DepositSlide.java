/*
 * Inflates a deposit reminder slide and fills the amount from the deposit entry that
 * PromoteRepository.get() holds at construction time. Later changes to that entry are not shown.
 * The close icon's action comes from the caller through setOnCloseClickListener.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.live.R;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.repository.PromoteRepository;

/**
 *
 * 定金提醒滑页
 *
 */
public class DepositSlide extends FrameLayout {

    public ImageView closeIcon;
    public TextView amountText;

    public DepositSlide(Context context) {
        this(context, null);
    }

    public DepositSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepositSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_deposit, this);
        closeIcon = findViewById(R.id.deposit_close);
        amountText = findViewById(R.id.deposit_amount);
        Button signUpButton = findViewById(R.id.deposit_button);

        // Read once here; a null entry leaves the amount text at its layout default.
        DepositEntry depositEntry = PromoteRepository.get().getDepositEntry();
        setDepositEntry(depositEntry);
    }

    private void setDepositEntry(DepositEntry entry) {
        if(entry != null) {
            amountText.setText(String.valueOf(entry.getAmount()));
            entry.getCountdown();
        }
    }

    /**
     * 设置关闭点击事件
     * @param listener
     */
    public void setOnCloseClickListener(OnClickListener listener) {
        // Replaces any earlier close listener, and passing null removes it.
        closeIcon.setOnClickListener(listener);
    }
}
