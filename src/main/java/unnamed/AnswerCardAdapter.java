/*
 * Draws each question as a numbered cell whose background and text colour depend on the mode and
 * on the item's answer or state.
 */
package unnamed;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.practice.R;
import com.melsanor.practice.data.AnswerItemInfo;
import com.melsanor.practice.data.AnswerState;

/**
 * The answer card: one numbered cell per question. Mode 0 (answering) marks the answered ones;
 * mode 1 (analysis) marks each right or wrong.
 */
public class AnswerCardAdapter extends BaseQuickAdapter<AnswerItemInfo, BaseViewHolder> {

    private final int mode;

    public AnswerCardAdapter(int mode) {
        super(R.layout.item_practice_report);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerItemInfo item) {
        // Numbers are 1-based from the item's place in the list: the third item shows "3".
        holder.setText(R.id.report_text, String.valueOf(getItemPosition(item) + 1));
        int background = R.drawable.shape_report_unanswer;
        // In mode 0 the correct shape only means answered, so any non-empty answer gets it,
        // whatever its state.
        if (mode == 0) {
            if (item.getAnswer() != null && !item.getAnswer().isEmpty()) {
                background = R.drawable.shape_report_correct;
            }
        } else if (item.getAnswerState() != null && item.getAnswerState() == AnswerState.ANSWER_STATE_CORRECT) {
            background = R.drawable.shape_report_correct;
        } else if (item.getAnswerState() != null && item.getAnswerState() == AnswerState.ANSWER_STATE_WRONG) {
            background = R.drawable.shape_report_wrong;
        }
        holder.setBackgroundResource(R.id.report_text, background);
        // Grey text on the unanswered shape, white on the other two.
        holder.setTextColor(R.id.report_text, background == R.drawable.shape_report_unanswer
                ? Color.parseColor("#666666") : Color.WHITE);
    }
}
