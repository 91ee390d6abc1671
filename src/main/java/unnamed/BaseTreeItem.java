package unnamed;

/**
 * Base of a node in a tree of items whose children are of the same type T.
 */
public abstract class BaseTreeItem<T extends BaseTreeItem<T>> {
}
