/*
 * Shows a list of SuggestionArea entries as a four-column grid in a dialog that sits at the bottom
 * of the window, with a transparent window background and a custom window animation. A tap on a
 * cell goes from the adapter's click listener to setSelectedIndex, which marks only that entry
 * selected and rebinds the grid, and then to the outside listener if one is set. Selection state
 * lives in the SuggestionArea objects, and the dialog and its adapter hold the same list.
 * setSelectedIndex uses the adapter, which is only created in onCreate, so it needs the dialog to
 * have been created first.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.discover.SuggestionArea;
import com.melsanor.study.R;

import java.util.List;

public class AreaPickerPopup extends AlertDialog {

    public RecyclerView areaRecycler;
    /**
     * Holds the same list object the adapter receives in onCreate, so selection flags set by
     * setSelectedIndex are what the adapter reads when it binds rows.
     */
    public List<SuggestionArea> areas;
    public SuggestionAreaAdapter adapter;
    public OnItemSelectedListener areaSelectedListener;

    public AreaPickerPopup(Context context, List<SuggestionArea> areas) {
        super(context);
        this.areas = areas;
    }

    /**
     * 选中分区
     */
    public final void setSelectedIndex(int which) {
        // When the list has no entries, nothing is marked and no rebind is requested.
        if (CollectionUtils.isNotEmpty(this.areas)) {
            for (int i = 0; i < this.areas.size(); i++) {
                SuggestionArea area = areas.get(i);
                // Each entry is reset, which keeps at most one entry selected; an index outside
                // the list, such as -1, leaves every entry unselected.
                area.setSelected(i == which);
            }
            // Rebinds every row, because the newly selected row and the previously selected row
            // both need a new background and text color.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_suggestion_area);
        areaRecycler = findViewById(R.id.area_recycler);
        // Four columns scrolling vertically, so for example ten areas fill two full rows plus a
        // third row of two.
        areaRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        adapter = new SuggestionAreaAdapter(getContext(), this.areas);
        // This inner listener updates the selection before it forwards the click, so the outside
        // listener already sees the new selected state.
        adapter.setOnItemClickedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int which, SuggestionArea area) {
                setSelectedIndex(which);
                if (areaSelectedListener != null) {
                    areaSelectedListener.onItemSelected(which, area);
                }
            }
        });
        areaRecycler.setAdapter(adapter);
        // 显示在底部
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        // Clears the dialog's default window background so only the inflated layout is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置动画
        getWindow().setWindowAnimations(R.style.AreaDialogAnimStyle);
    }

    /**
     * The inner click listener reads this field when a click happens, so it can be set before or
     * after the dialog is shown.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        this.areaSelectedListener = l;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int which, SuggestionArea area);
    }

    public static class SuggestionAreaAdapter extends RecyclerView.Adapter<SuggestionAreaAdapter.AreaViewHolder> {

        public LayoutInflater inflater;
        public List<SuggestionArea> areas;
        public OnItemSelectedListener itemClickListener;

        public SuggestionAreaAdapter(Context context, List<SuggestionArea> areas) {
            this.inflater = LayoutInflater.from(context);
            this.areas = areas;
        }

        @Override
        public AreaViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return new AreaViewHolder(inflater.inflate(R.layout.item_suggestion_area_dialog, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(AreaViewHolder areaViewHolder, int i) {
            // Captured at bind time for the click handler; setSelectedIndex rebinds every row,
            // which also refreshes these captured positions.
            final int pos = i;
            final SuggestionArea area = areas.get(pos);
            if (area != null) {
                if (area.isSelected()) {
                    // 选中状态
                    areaViewHolder.itemView.setBackgroundResource(R.drawable.shape_area_item_selected);
                    areaViewHolder.titleView.setTextColor(Color.WHITE);
                } else {
                    areaViewHolder.itemView.setBackgroundResource(R.drawable.shape_area_item);
                    areaViewHolder.titleView.setTextColor(0xFF333333);
                }
                areaViewHolder.titleView.setText(area.getName());
                // 选中事件
                areaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemSelected(pos, area);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list is shown as an empty grid rather than failing.
            return areas != null ? areas.size() : 0;
        }

        public void setOnItemClickedListener(OnItemSelectedListener l) {
            this.itemClickListener = l;
        }

        public static class AreaViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;

            public AreaViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.area);
            }
        }
    }
}
