/*
 * Inflates its layout into itself, wires the switch and the speed list to the single
 * slideListener, and starts hidden. updateSettingMode picks which of the two controls shows and
 * makes the bar visible. The speed list's rows map by position onto SPEEDS, so that array is the
 * only source of speed choices.
 */
package com.melsanor.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.SpeedEntry;

/**
 * The side bar of the room: in settings mode its background-audio switch, in speed mode the
 * replay speeds. Picking a speed closes it; a tap beside it closes it too.
 */
public class LiveSlideBar extends FrameLayout {

    /**
     * Array order is row order: position 0 shows 0.75X and position 4 shows 2X; adding an entry
     * adds a row, since getItemCount reads the length.
     */
    public static final SpeedEntry[] SPEEDS = {new SpeedEntry(0.75f, "0.75X"), new SpeedEntry(1f, "1X"),
            new SpeedEntry(1.25f, "1.25X"), new SpeedEntry(1.5f, "1.5X"), new SpeedEntry(2f, "2X")};

    public TextView titleView;
    public SwitchCompat audioSwitch;
    public RecyclerView speedRecycler;
    /**
     * Null until setOnSlideListener runs; every forward checks it, so switch changes or picks made
     * before then are dropped.
     */
    public SlideListener slideListener;

    public LiveSlideBar(Context context) {
        this(context, null);
    }

    public LiveSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_slide_bar, this);
        titleView = findViewById(R.id.live_setting_title);
        audioSwitch = findViewById(R.id.live_setting_switch);
        speedRecycler = findViewById(R.id.live_setting_recycler);
        // LinearLayoutManager defaults to a vertical list, one speed per row.
        speedRecycler.setLayoutManager(new LinearLayoutManager(context));
        speedRecycler.setAdapter(new SpeedAdapter());
        audioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (slideListener != null) {
                    slideListener.onBackgroundAudioChanged(isChecked);
                }
            }
        });
        // Only taps that no child consumes reach this listener and hide the bar.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        // Hidden until updateSettingMode makes it visible.
        setVisibility(GONE);
    }

    public void setOnSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    /** Opens the bar: its settings (true) or the replay speeds (false). */
    public void updateSettingMode(boolean settingMode) {
        // Each call sets both controls and the title, so switching mode while the bar is open
        // needs no close first.
        titleView.setText(settingMode ? "设置" : "倍速");
        audioSwitch.setVisibility(settingMode ? VISIBLE : GONE);
        speedRecycler.setVisibility(settingMode ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public interface SlideListener {
        void onSpeedSelected(SpeedEntry speedEntry);

        void onBackgroundAudioChanged(boolean on);

        void onSlideProgress(float progress);
    }

    private class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_live_setting, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView text = holder.itemView.findViewById(R.id.live_setting_speed_text);
            text.setText(SPEEDS[position].getLabel());
            // Each bind sets a fresh listener that captures this position; SPEEDS is fixed, so the
            // captured index stays valid.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (slideListener != null) {
                        // Notifies first, then hides the bar whatever the listener does.
                        slideListener.onSpeedSelected(SPEEDS[position]);
                    }
                    setVisibility(GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return SPEEDS.length;
        }
    }
}
