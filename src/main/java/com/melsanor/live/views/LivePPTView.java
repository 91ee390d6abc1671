/*
 * Switches a live lesson area between the slide container and a placeholder image with a message.
 * setPptState shows the container for state 2 and the placeholder with a fixed message for states
 * 1, 3 and 4. Any other value leaves the views as they are. setPptTips shows the placeholder with
 * the caller's text. Callers place slide content into the container returned by getPPTContainer.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsanor.live.R;

/**
 * 直播PPT
 *
 */
public class LivePPTView extends FrameLayout {

    public FrameLayout pptContainer;
    public ImageView pptImage;
    public TextView pptText;

    public LivePPTView(Context context) {
        this(context, null);
    }

    public LivePPTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_ppt, this);
        pptContainer = findViewById(R.id.ppt_container);
        pptImage = findViewById(R.id.ppt_image);
        pptText = findViewById(R.id.ppt_text);
    }

    /**
     * 设置课程状态
     * @param state
     */
    public void setPptState(int state) {
        // 未开始
        if(1 == state) {
            pptImage.setVisibility(VISIBLE);
            pptText.setVisibility(VISIBLE);
            pptText.setText("课程暂未开始~");
            pptContainer.setVisibility(INVISIBLE);
        } else if(2 == state) {
            // 开始
            pptImage.setVisibility(INVISIBLE);
            pptText.setVisibility(INVISIBLE);
            // The placeholder text is hidden but keeps its last message until the next placeholder
            // state overwrites it.
            pptContainer.setVisibility(VISIBLE);
        } else if(3 == state) {
            // 暂停
            pptImage.setVisibility(VISIBLE);
            pptText.setVisibility(VISIBLE);
            pptText.setText("课程已暂停~");
            pptContainer.setVisibility(INVISIBLE);
        } else if(4 == state) {
            // 结束
            pptImage.setVisibility(VISIBLE);
            pptText.setVisibility(VISIBLE);
            pptText.setText("课程已结束~");
            pptContainer.setVisibility(INVISIBLE);
        }
    }

    public FrameLayout getPPTContainer() {
        return pptContainer;
    }

    public void setPptTips(String tipText) {
        // Uses the same layout as the placeholder states but takes any text, so callers can show
        // messages beyond the fixed ones.
        pptContainer.setVisibility(INVISIBLE);
        pptImage.setVisibility(VISIBLE);

        pptText.setText(tipText);
        pptText.setVisibility(VISIBLE);
    }
}
