/*
 * Binds answer options to a grid of selectable text cells and keeps the chosen positions in one
 * ascending list. The option list is the caller's own list, not a copy, so the caller must notify
 * after changing it. Each tap edits selectedList through the view holder and redraws the whole
 * grid, and the question type decides whether a tap replaces or adds to the selection.
 */
package com.melsanor.melsanor_live_sdk.widget.answerQuestion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.melsanor_live_sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.VH> {
    private List<OptionEntity> list;
    /**
     * Zero-based positions of selected options, kept ascending and returned live by
     * getSelectedList.
     */
    private List<Integer> selectedList = new ArrayList<>();


    /**
     * 1 means single choice; any other value allows several picks.
     */
    private int questionType = 1;

    public OptionAdapter(List<OptionEntity> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Integer> getSelectedList() {
        return selectedList;
    }

    public void resetSelect(){
        selectedList.clear();
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        OptionEntity data = list.get(position);
        viewHolder.populate(data, selectedList, position, questionType);
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_option, viewGroup, false);

        return new VH(view, this);
    }


    public static class VH extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private RecyclerView.Adapter adapter;

        public VH(View itemView, OptionAdapter adapter) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_option_content);
            this.adapter = adapter;
        }

        public void populate(final OptionEntity data, final List<Integer> selectedList, final int position, final int questionType) {
            // Highlight comes from selectedList, so a recycled cell never keeps a stale selection.
            boolean selected = selectedList.contains(position);
            tvContent.setText(data.getContent());
            tvContent.setSelected(selected);
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a selected cell unselects it; the cast makes remove drop the value,
                    // so with [1, 3] tapping position 1 leaves [3], where remove by index would
                    // leave [1].
                    if (tvContent.isSelected()) {
                        selectedList.remove((Integer) position);
                    } else {
                        // 设置为单选的情况下，移除之前的选项
                        if(questionType == 1 && selectedList.size() == 1){
                            selectedList.clear();
                        }
                        selectedList.add(position);
                        Collections.sort(selectedList);
                    }
                    // The whole grid is redrawn so a replaced single-choice pick also loses its
                    // highlight.
                    adapter.notifyDataSetChanged();
                }
            });
        }


    }
}
