/*
 * Builds a flat list of knowledge points from a KnowledgeItem tree, narrowed by a level and a
 * chosen id, and shows each point as a row whose layout depends on the item's type. The
 * constructor fills the list once through collectItems, which either flattens everything or finds
 * the branch that holds the chosen id and flattens that branch. Binding writes the name and a
 * summary line of question count, correct count, accuracy and time, with the correct count
 * colored. It also looks at the type of the next row to decide how the connecting line of a row is
 * shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.practice.R;
import com.melsanor.practice.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointAdapter extends RecyclerView.Adapter<KnowledgePointAdapter.KnowledgeViewHolder> {
    public LayoutInflater inflater;
    public List<KnowledgeItem> items;

    public KnowledgePointAdapter(Context context, int level, long choosedId, List<KnowledgeItem> itemInput) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        collectItems(level, choosedId, itemInput, this.items);
    }

    /**
     * Matches on id alone, so any item carrying the wanted id counts, whatever its level or other
     * fields.
     */
    public static boolean containsItem(List<KnowledgeItem> items, KnowledgeItem item) {
        if (CollectionUtils.isNotEmpty(items)) {
            for (KnowledgeItem it : items) {
                if (it.getId() == item.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Output depends on level: -1 flattens the whole input; 3 takes the matching top-level item
     * and its subtree; 4 takes the top-level parent of the chosen item and flattens all of that
     * parent's children; 5 does the same one level deeper, adding the grandparent and parent
     * first. Any other level, or no match, leaves the output empty. Only the first match is used.
     */
    public static void collectItems(int level, long choosedId, List<KnowledgeItem> itemInput, List<KnowledgeItem> itemOutput) {
        if (CollectionUtils.isNotEmpty(itemInput)) {
            if (level == -1) {
                KnowledgeItem.flatten(itemInput, itemOutput);
            } else if (level == 3) {
                for (int i = 0; i < itemInput.size(); i++) {
                    KnowledgeItem item = itemInput.get(i);
                    if (item.getCurrentLevel() == level
                            && item.getId() == choosedId) {
                        itemOutput.add(item);
                        KnowledgeItem.flatten(item.getChildren(), itemOutput);
                        return;
                    }
                }
            } else if (level == 4) {
                // Carries the chosen id for containsItem, which compares ids only.
                KnowledgeItem fake = new KnowledgeItem();
                fake.setLevel(level);
                fake.setId(choosedId);
                for (int i = 0; i < itemInput.size(); i++) {
                    KnowledgeItem item = itemInput.get(i);
                    List<KnowledgeItem> children = item.getChildren();
                    if (containsItem(children, fake)) {
                        itemOutput.add(item);
                        KnowledgeItem.flatten(children, itemOutput);
                        return;
                    }
                }
            } else if (level == 5) {
                KnowledgeItem fake = new KnowledgeItem();
                fake.setLevel(level);
                fake.setId(choosedId);
                for (int i = 0; i < itemInput.size(); i++) {
                    KnowledgeItem item = itemInput.get(i);
                    List<KnowledgeItem> children = item.getChildren();
                    if (CollectionUtils.isNotEmpty(children)) {
                        for (int j = 0; j < children.size(); j++) {
                            KnowledgeItem child = children.get(j);
                            List<KnowledgeItem> childrenChild = child.getChildren();
                            if (containsItem(childrenChild, fake)) {
                                itemOutput.add(item);
                                itemOutput.add(child);
                                KnowledgeItem.flatten(childrenChild, itemOutput);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static class KnowledgeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public View lineView;

        public KnowledgeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.knowledge_text);
            contentView = itemView.findViewById(R.id.knowledge_content);
            lineView = itemView.findViewById(R.id.knowledge_line);
        }
    }

    @Override
    public void onBindViewHolder(KnowledgeViewHolder holder, int position) {
        KnowledgeItem item = items.get(position);
        if (item != null) {
            holder.titleView.setText(item.getName());
            KnowledgeItem.Info info = item.getInfo();
            if (info != null) {
                int totalCount = info.getTotalCount();
                int correctCount = info.getCorrectCount();
                // The percentage is a float; for example 7 correct out of 10 gives 70.0, shown as
                // 70%. With no questions, 0 / 0 is NaN and the int cast turns it into 0.
                String summary = formatSummary(totalCount, correctCount, (float) correctCount / (float) totalCount * 100.0f, info.getTotalTime());
                SpannableString span = new SpannableString(summary);
                // The colored span starts right after the two-character "答对" marker, which
                // formatSummary always includes.
                int start = summary.indexOf("答对") + 2;
                // Covers one digit, or two when the correct count is at least 10; for example 7
                // colors one character and 25 colors two.
                int end = correctCount >= 10 ? start + 2 : start + 1;
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#2BC8A0")), start , end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.contentView.setText(span);
            }
        }
        int totalCount = getItemCount();
        // A type 1 row shows its line only when a type 2 row comes right after it; the position
        // check keeps the lookahead inside the list.
        if (getItemViewType(position) == 1) {
            if (position < totalCount - 1 && getItemViewType(position + 1) == 2) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(position) == 2) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.lineView.getLayoutParams();
            // Top and bottom both point at the parent while another type 2 row follows. On the
            // last row of a run, the bottom points at knowledge_icon instead.
            if (position < totalCount - 1 && getItemViewType(position + 1) == 2) {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.bottomToBottom = R.id.knowledge_icon;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the item, and onCreateViewHolder maps it to a layout.
        return items.get(position).getItemType();
    }

    @Override
    public KnowledgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_1, parent, false));
        }
        if (viewType == 1) {
            return new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_2, parent, false));
        }

        if (viewType == 2) {
            return new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_3, parent, false));
        }
        // Any type other than 0, 1 or 2 falls back to the first-level layout.
        return new KnowledgeViewHolder(inflater.inflate(R.layout.item_knowledge_point_level_1, parent, false));
    }

    public final String formatSummary(int totalCount, int correctCount, float percent, int time) {
        return "共" + totalCount + "题，答对" + correctCount + "道，正确率" + (int) percent + "%，用时" + formatDuration(time);
    }

    /**
     * Takes a time in seconds. Example: 3725 gives 1 hour, 125 seconds left, then 2 minutes and 5
     * seconds, so "01时02分05秒"; 65 gives "01分05秒", because the hour part is left out when it is
     * zero. Minutes and seconds are always padded to two digits.
     */
    public final String formatDuration(int time) {
        // A negative time gives an empty string, so the summary ends right after "用时".
        if (time < 0) return "";
        int hour = time / (60 * 60);
        time = time - hour * (60 * 60);
        int minutes = time / 60;
        int seconds = time - minutes * 60;

        StringBuilder builder = new StringBuilder();

        if (hour > 0 && hour < 10) builder.append(0).append(hour).append("时");
        else if (hour >= 10) builder.append(hour).append("时");

        if (minutes < 10) builder.append(0).append(minutes);
        else builder.append(minutes);
        builder.append("分");

        if (seconds < 10) builder.append(0).append(seconds);
        else builder.append(seconds);
        builder.append("秒");

        return builder.toString();
    }
}
