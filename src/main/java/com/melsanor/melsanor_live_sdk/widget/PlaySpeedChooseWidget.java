/*
 * Offers a four-step playback speed picker inflated from layout_play_speed: four circle icons
 * joined by three line icons, plus a speed label. Clicking a circle paints it as selected, paints
 * the lines and circles before it red and the rest gray, and sets the label to 1.0X, 1.25X, 1.5X
 * or 2.0X. It then stores the step as index 0–3 and passes that index to the listener. initView
 * paints the highlight from index, so rebuilding the layout keeps the chosen step.
 */
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsanor.melsanor_live_sdk.R;

public class PlaySpeedChooseWidget extends LinearLayout implements View.OnClickListener {

    /**
     * The onSelect methods repaint all seven icons together; only the circles receive clicks.
     */
    private ImageView line1, line2, line3, circle1, circle2, circle3, circle4;
    private TextView tvSpeed;
    private Listener listener;

    public PlaySpeedChooseWidget(Context context) {
        super(context);
        initView(context);
    }

    public PlaySpeedChooseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlaySpeedChooseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Holds the last orientation seen, starting at portrait, so the first landscape configuration
     * triggers a rebuild while a repeated portrait one does not.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;

    private void initView(Context context) {
        // Passing this as root attaches the inflated children directly to this layout, and the
        // returned view is this.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_play_speed, this);
        line1 = view.findViewById(R.id.iv_icon_line_1);
        line2 = view.findViewById(R.id.iv_icon_line_2);
        line3 = view.findViewById(R.id.iv_icon_line_3);
        circle1 = view.findViewById(R.id.iv_icon_circle_1);
        circle2 = view.findViewById(R.id.iv_icon_circle_2);
        circle3 = view.findViewById(R.id.iv_icon_circle_3);
        circle4 = view.findViewById(R.id.iv_icon_circle_4);

        tvSpeed = view.findViewById(R.id.tv_speed_show);

        circle1.setOnClickListener(this);
        circle2.setOnClickListener(this);
        circle3.setOnClickListener(this);
        circle4.setOnClickListener(this);

        // Field initializers run before the constructor body, so index is already 0 on first
        // inflation; on a rebuild it still holds the last chosen step.
        if (index == 0) {
            onSelectOne();
        } else if (index == 1) {
            onSelectTwo();
        } else if (index == 2) {
            onSelectThree();
        } else if (index == 3) {
            onSelectFour();
        }


    }

    /**
     * Index 3: all lines and the first three circles are red, and circle4 is the selected one.
     */
    private void onSelectFour() {
        line1.setImageResource(R.drawable.line_red);
        line2.setImageResource(R.drawable.line_red);
        line3.setImageResource(R.drawable.line_red);
        circle1.setImageResource(R.drawable.red_circle);
        circle2.setImageResource(R.drawable.red_circle);
        circle3.setImageResource(R.drawable.red_circle);
        circle4.setImageResource(R.drawable.selected_circle);
    }

    /**
     * Index 0: every line and later circle is gray, and circle1 is selected.
     */
    private void onSelectOne() {
        line1.setImageResource(R.drawable.line_gray);
        line2.setImageResource(R.drawable.line_gray);
        line3.setImageResource(R.drawable.line_gray);
        circle1.setImageResource(R.drawable.selected_circle);
        circle2.setImageResource(R.drawable.gray_circle);
        circle3.setImageResource(R.drawable.gray_circle);
        circle4.setImageResource(R.drawable.gray_circle);
    }

    private void onSelectThree() {
        line1.setImageResource(R.drawable.line_red);
        line2.setImageResource(R.drawable.line_red);
        line3.setImageResource(R.drawable.line_gray);
        circle1.setImageResource(R.drawable.red_circle);
        circle2.setImageResource(R.drawable.red_circle);
        circle3.setImageResource(R.drawable.selected_circle);
        circle4.setImageResource(R.drawable.gray_circle);
    }

    private void onSelectTwo() {
        line1.setImageResource(R.drawable.line_red);
        line2.setImageResource(R.drawable.line_gray);
        line3.setImageResource(R.drawable.line_gray);
        circle1.setImageResource(R.drawable.red_circle);
        circle2.setImageResource(R.drawable.selected_circle);
        circle3.setImageResource(R.drawable.gray_circle);
        circle4.setImageResource(R.drawable.gray_circle);
    }

    /**
     * Steps 0–3 map to 1.0X, 1.25X, 1.5X and 2.0X in onClick.
     */
    private int index = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_icon_circle_1) {
            onSelectOne();
            tvSpeed.setText("1.0X");
            index = 0;
            if (listener != null) {
                // The listener gets the step index, not the speed value, so callers must map 0–3
                // themselves.
                listener.onSelect(index);
            }
        } else if (id == R.id.iv_icon_circle_2) {
            onSelectTwo();
            tvSpeed.setText("1.25X");
            index = 1;
            if (listener != null) {
                listener.onSelect(index);
            }
        } else if (id == R.id.iv_icon_circle_3) {
            onSelectThree();
            tvSpeed.setText("1.5X");
            index = 2;
            if (listener != null) {
                listener.onSelect(index);
            }
        } else if (id == R.id.iv_icon_circle_4) {
            onSelectFour();
            tvSpeed.setText("2.0X");
            index = 3;
            if (listener != null) {
                listener.onSelect(index);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // An orientation change rebuilds the layout so the right resources load; the index is kept
        // and tvSpeed gets back the text it showed.
        if (orientation != screenOrientation) {
            screenOrientation = orientation;
            // The label is read before removeAllViews because initView replaces tvSpeed with a
            // freshly inflated view whose text comes from the layout.
            CharSequence speed = tvSpeed.getText();
            removeAllViews();
            initView(getContext());
            tvSpeed.setText(speed);
        }
    }

    /**
     * onSelect receives the chosen step, 0 to 3.
     */
    public interface Listener {
        void onSelect(int index);
    }
}
