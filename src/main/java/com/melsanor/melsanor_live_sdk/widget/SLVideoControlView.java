/*
 * Builds a horizontal control bar in code and forwards each button's tap to the ControlListener,
 * ignoring taps while no listener is set. The title and the chat input share the stretch between
 * the buttons: showInput shows one and hides the other. It reruns on every orientation change and
 * on isLive. setAnchorView moves the bar into the given view, at its top.
 */
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IMediaController;
import com.melsanor.melsanor_live_sdk.widget.answerQuestion.AnswerQuestionWidget;

/**
 * The player's control bar, put over the view the player anchors it to: back, the room's title,
 * the chat input in landscape, settings and full screen, each handed to the {@link ControlListener}.
 */
public class SLVideoControlView extends LinearLayout implements IMediaController {

    public interface ControlListener {
        void fullScreen(View view);

        void onBackClicked();

        void onSendMsgWhenLandscape(String msgData);

        void openSetting(View view);

        void setSpeed(float speed);
    }

    private ControlListener listener;
    private final TextView titleText;
    private final EditText inputEdit;
    private final TextView sendButton;
    private boolean live;

    public SLVideoControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A semi-transparent black, with alpha 0x99 out of 0xFF.
        setBackgroundColor(0x99000000);
        button("返回").setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClicked();
            }
        });
        titleText = button("");
        // Zero width with weight 1 lets the title take the space the buttons leave.
        titleText.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputEdit = new EditText(context);
        inputEdit.setHint("说点什么吧~");
        inputEdit.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(inputEdit);
        sendButton = button("发送");
        sendButton.setOnClickListener(v -> {
            String msg = inputEdit.getText().toString();
            // Empty text is not sent, though text made only of spaces is; the field is cleared
            // only after a send.
            if (listener != null && !TextUtils.isEmpty(msg)) {
                listener.onSendMsgWhenLandscape(msg);
                inputEdit.setText("");
            }
        });
        button("设置").setOnClickListener(v -> {
            if (listener != null) {
                listener.openSetting(v);
            }
        });
        button("全屏").setOnClickListener(v -> {
            if (listener != null) {
                listener.fullScreen(v);
            }
        });
        // live is still false here, so the input starts hidden until isLive(true) is called.
        showInput(context.getResources().getConfiguration().orientation);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        // The padding is in pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        addView(view);
        return view;
    }

    /** The chat input shows in landscape, where the page's own input is hidden, and only live. */
    private void showInput(int orientation) {
        // Example: live and landscape show the input and send button and hide the title; any other
        // combination does the reverse.
        int visibility = live && orientation == Configuration.ORIENTATION_LANDSCAPE ? VISIBLE : GONE;
        inputEdit.setVisibility(visibility);
        sendButton.setVisibility(visibility);
        titleText.setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showInput(newConfig.orientation);
    }

    /**
     * Rerunning showInput applies the new flag at once for the current orientation.
     */
    public void isLive(boolean isLive) {
        live = isLive;
        showInput(getResources().getConfiguration().orientation);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setControlListener(ControlListener listener) {
        this.listener = listener;
    }

    /** A classroom quiz stays over the controls. */
    public void setQuestionWidget(AnswerQuestionWidget widget) {
        // Only raises the widget within its own parent; this view keeps no reference to it.
        widget.bringToFront();
    }

    @Override
    public void setAnchorView(View view) {
        // Detaching first is needed because a view that has a parent cannot be added to another
        // one. The anchor must be a ViewGroup, or the cast fails.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) view).addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }
}
