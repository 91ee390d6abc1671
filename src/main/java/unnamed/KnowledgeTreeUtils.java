package unnamed;

import com.melsanor.practice.data.KnowledgeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Knowledge trees as the tree lists show them.
 */
public final class KnowledgeTreeUtils {

    private KnowledgeTreeUtils() {
    }

    /**
     * The rows of a knowledge tree, each chapter followed by its sections and each section by its
     * points.
     */
    public static List<KnowledgeItem> buildTree(List<KnowledgeItem> tree) {
        // A new list is made on every call, so two calls never share one rows list.
        List<KnowledgeItem> rows = new ArrayList<>();
        KnowledgeItem.flatten(tree, rows);
        return rows;
    }
}
