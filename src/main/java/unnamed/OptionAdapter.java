/*
 * Binds one answer option of a quiz question to a list row. The option value is rendered as HTML
 * with images into the content view, and the option label is styled by question type and mode. In
 * analysis mode the row is disabled and the label background shows the item's answer state. In
 * practice mode the row is enabled and the background shows only whether the option is selected.
 * Question type 4 uses true/false drawables chosen by the option text; every other type shows the
 * option label in a circle. A click listener that forwards the row position is set on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melsanor.practice.R;
import com.melsanor.practice.data.OptionsItem;

import java.util.List;

public class OptionAdapter extends BaseOptionAdapter<OptionsItem> {


    /**
     * Fixed for the adapter's lifetime. Type 4 switches to true/false styling, and type 1 changes
     * how a correct but unselected option looks in analysis mode.
     */
    public int questionType;

    public OptionAdapter(Context context, List<OptionsItem> options, int itemLayoutId,int questionType) {
        super(context, options, itemLayoutId);
        this.questionType = questionType;
    }

    @Override
    public void convert(final BaseOptionAdapter.SparseViewHolder holder, OptionsItem item, final int position) {
        TextView tvOption = (TextView) holder.findViewCached(R.id.tv_option);
        TextView tvContent = (TextView) holder.findViewCached(R.id.tv_content);
        String val = item.getVal();
        tvContent.setEnabled(false);
        String content = QuestionHtmlUtils.buildQuestionHtml(null, val);
        QuestionHtmlUtils.loadImages(mContext, tvContent, content, false);
        //非练习状态
        if (item.isAnalysis()) {
            holder.itemView.setEnabled(false);
            //非判断题（4 为判断题）
            if (questionType != 4) {
                // The label text comes from the option. A selected state outside 0 to 3 matches no
                // case, so the label keeps whatever background and colour it already had.
                tvOption.setText(item.getOpt());
                //根据答题状态更新选项背景

                switch (item.getSelectedState()) {
                    case 0://不相关
                        tvOption.setBackgroundResource(R.drawable.bg_circle_stroke_gray);
                        tvOption.setTextColor(mContext.getResources().getColor(R.color.color_question_no_relation));
                        break;
                    case 1://错误
                        tvOption.setBackgroundResource(R.drawable.bg_circle_light_orange);
                        tvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                    case 2://正确&&未选择
                        // For type 1, a correct option that was not chosen gets the same filled
                        // green as a chosen correct one; other types show it with only a green
                        // outline.
                        if (questionType == 1) {
                            tvOption.setBackgroundResource(R.drawable.bg_circle_light_green);
                            tvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            tvOption.setBackgroundResource(R.drawable.bg_circle_stroke_green);
                            tvOption.setTextColor(mContext.getResources().getColor(R.color.color_question_right));
                        }
                        break;
                    case 3://正确&&已选
                        tvOption.setBackgroundResource(R.drawable.bg_circle_light_green);
                        tvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                }
            }
            //判断题
            else {
                // True and false options are told apart by whether the option value contains 正确.
                // Each side has its own drawable set, states 2 and 3 share a drawable, and the
                // label text is never set for these rows.
                if (val.contains("正确")) {
                    switch (item.getSelectedState()) {
                        case 0:
                            tvOption.setBackgroundResource(R.drawable.bg_right_judge_unselected);
                            break;
                        case 1:
                            tvOption.setBackgroundResource(R.drawable.bg_right_judge_wrong);
                            break;
                        case 2:
                            tvOption.setBackgroundResource(R.drawable.bg_right_judge_right);
                            break;
                        case 3:
                            tvOption.setBackgroundResource(R.drawable.bg_right_judge_right);
                            break;
                    }
                } else {
                    switch (item.getSelectedState()) {
                        case 0:
                            tvOption.setBackgroundResource(R.drawable.bg_wrong_judge_unselected);
                            break;
                        case 1:
                            tvOption.setBackgroundResource(R.drawable.bg_wrong_judge_wrong);
                            break;
                        case 2:
                            tvOption.setBackgroundResource(R.drawable.bg_wrong_judge_right);
                            break;
                        case 3:
                            tvOption.setBackgroundResource(R.drawable.bg_wrong_judge_right);
                            break;
                    }

                }
            }

        }
        //练习状态
        else {
            holder.itemView.setEnabled(true);
            //非判断题（4 为判断题）
            if (questionType != 4) {
                tvOption.setText(item.getOpt());
                //根据是否选中更新背景
                if (item.isSelected()) {
                    // Practice mode shows selection only: filled blue with white text when
                    // selected, a blue outline with the main question colour otherwise.
                    tvOption.setBackgroundResource(R.drawable.bg_circle_light_blue);
                    tvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvOption.setBackgroundResource(R.drawable.bg_circle_stroke_blue);
                    tvOption.setTextColor(mContext.getResources().getColor(R.color.color_question_main));
                }
            }
            //判断题
            else {
                if (val.contains("正确")) {
                    if (item.isSelected()) {
                        tvOption.setBackgroundResource(R.drawable.bg_right_judge_on);
                    } else {
                        tvOption.setBackgroundResource(R.drawable.bg_right_judge_off);
                    }
                } else {
                    if (item.isSelected()) {
                        tvOption.setBackgroundResource(R.drawable.bg_wrong_judge_on);
                    } else {
                        tvOption.setBackgroundResource(R.drawable.bg_wrong_judge_off);
                    }
                }
            }

        }

        // The listener is replaced on each bind so it carries the position captured for this bind;
        // if no item listener is registered, a click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getItemView(), position);
                }
            }
        });
    }
}
