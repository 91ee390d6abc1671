package unnamed;

import com.melsanor.practice.data.AnswerItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer lists as the reports count them.
 */
public final class AnswerListUtils {

    private AnswerListUtils() {
    }

    /**
     * One entry per question that takes an answer: a material question gives its sub-questions in
     * its place. A null list gives an empty one.
     */
    public static List<AnswerItemInfo> filterAnswerItems(List<AnswerItemInfo> items) {
        List<AnswerItemInfo> result = new ArrayList<>();
        if (items != null) {
            for (AnswerItemInfo item : items) {
                // Recursion flattens material at any depth, and a material item never appears
                // itself. For example, [q1, m{q2, q3}] gives [q1, q2, q3], and empty material adds
                // nothing.
                if (item.getMaterial() != null) {
                    result.addAll(filterAnswerItems(item.getMaterial()));
                } else {
                    result.add(item);
                }
            }
        }
        return result;
    }
}
