/*
 * Binds knowledge-tree rows in a BaseQuickAdapter, indenting each by its level. The constructor's
 * type picks the mode: 0 wires the action button to an OnPracticeClickListener chosen by practice
 * state, any other value wires a row tap to OnItemClick. Both listeners are read when clicked, so
 * they may be set before or after binding.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsanor.practice.R;
import com.melsanor.practice.data.KnowledgeItem;

/**
 * The rows of a knowledge tree, indented by level. Type 0 (a subject's practice) shows each
 * node's answered count and a button for its practice state; types 1 (starred) and 2 (mistakes)
 * show how many questions a node holds, and a tap on the row opens them.
 */
public class KnowledgeTreeAdapter extends BaseQuickAdapter<KnowledgeItem, BaseViewHolder> {

    public interface OnPracticeClickListener {
        void onFinishedClick(int position);

        void onContinueClick(int position);

        void onUnfinishedClick(int position);

        void onStartClick(int position);
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    private final int type;
    private OnPracticeClickListener practiceClickListener;
    private OnItemClick itemClick;

    public KnowledgeTreeAdapter() {
        this(0);
    }

    public KnowledgeTreeAdapter(int type) {
        super(R.layout.item_knowledge_tree);
        this.type = type;
    }

    public void setOnPracticeClickListener(OnPracticeClickListener listener) {
        practiceClickListener = listener;
    }

    public void setOnItemClick(OnItemClick click) {
        itemClick = click;
    }

    @Override
    protected void convert(BaseViewHolder holder, final KnowledgeItem item) {
        // getItemPosition finds the item in the data list; the click listeners keep this index as
        // it was at bind time.
        final int position = getItemPosition(item);
        // Levels up to 3 get one 16dp step and each deeper level adds another: level 1 or 3 gives
        // 16dp, level 4 gives 32dp, level 5 gives 48dp.
        int indent = DensityUtils.dp2px(getContext(), 16) * (Math.max(item.getCurrentLevel(), 3) - 2);
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        holder.setText(R.id.tree_name, item.getName());
        // Any type other than 0 shows the question count with the "题" suffix, hides the action
        // button, makes the whole row clickable, and returns before the practice part.
        if (type != 0) {
            holder.setText(R.id.tree_count, item.getCount() + "题");
            holder.setGone(R.id.tree_action, true);
            holder.itemView.setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.onItemClick(position);
                }
            });
            return;
        }
        // Answered over total, e.g. 3 answered of 10 shows "3/10".
        holder.setText(R.id.tree_count, item.getAnswerNum() + "/" + item.getCount());
        final int state = item.getPracticeState();
        // State 2 gets the redo label, 1 the continue label, and any other value the start label.
        holder.setText(R.id.tree_action, state == 2 ? "重新练习" : state == 1 ? "继续练习" : "开始练习");
        holder.getView(R.id.tree_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practiceClickListener == null) {
                    return;
                }
                // State 2 and 1 go straight to their callbacks; any other state goes to
                // onUnfinishedClick when some row is in progress, else onStartClick.
                if (state == 2) {
                    practiceClickListener.onFinishedClick(position);
                } else if (state == 1) {
                    practiceClickListener.onContinueClick(position);
                } else if (hasUnfinished()) {
                    practiceClickListener.onUnfinishedClick(position);
                } else {
                    practiceClickListener.onStartClick(position);
                }
            }
        });
    }

    /** Whether another node of the tree holds a practice in progress. */
    private boolean hasUnfinished() {
        // Scans every row on each click; this row cannot match, as its own state is not 1 on this
        // path.
        for (KnowledgeItem item : getData()) {
            if (item.getPracticeState() == 1) {
                return true;
            }
        }
        return false;
    }
}
