package unnamed;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.study.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rounds of a course, the chosen one marked; a tap chooses another.
 */
public class CourseRoundAdapter extends BaseQuickAdapter<CourseRoundResp.Round, BaseViewHolder> {

    public interface OnCourseRoundSelectedListener {
        void onRoundSelected(CourseRoundResp.Round round);
    }

    private OnCourseRoundSelectedListener listener;

    public CourseRoundAdapter(Context context, List<CourseRoundResp.Round> rounds) {
        // rounds must not be null. The adapter works on a copy.
        super(R.layout.item_course_round, new ArrayList<>(rounds));
    }

    /** The round marked selected is loaded at once, as a tap on it would. */
    public void setOnCourseRoundSelectedListener(OnCourseRoundSelectedListener listener) {
        this.listener = listener;
        for (CourseRoundResp.Round round : getData()) {
            if (round.isSelected()) {
                listener.onRoundSelected(round);
            }
        }
    }

    /** A refreshed list keeps the round the user chose (by its id), if it is still there. */
    public void updateRounds(List<CourseRoundResp.Round> rounds) {
        for (CourseRoundResp.Round chosen : getData()) {
            // contains relies on the round's equals. The choice is then carried over by round id,
            // so the rounds with that id end up selected and all others unselected.
            if (chosen.isSelected() && rounds.contains(chosen)) {
                for (CourseRoundResp.Round round : rounds) {
                    round.setSelected(round.getRoundId() == chosen.getRoundId());
                }
            }
        }
        // If no chosen round is found, the new list keeps the selection flags it came with.
        setList(rounds);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CourseRoundResp.Round round) {
        holder.setText(R.id.item_round_name, round.getRoundName());
        holder.itemView.setSelected(round.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection here is by identity within the current list, so exactly one round is
                // selected after a tap.
                for (CourseRoundResp.Round other : getData()) {
                    other.setSelected(other == round);
                }
                // All rows rebind, so the old and the new selection repaint before the listener
                // runs.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onRoundSelected(round);
                }
            }
        });
    }
}
