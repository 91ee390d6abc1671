package unnamed;

/**
 * Told when a promote icon opens (true) or closes (false) its panel.
 */
public interface PromoteListener {
    void onPromoteAction(boolean show);

    /**
     * It only forwards, so an implementer provides just onPromoteAction.
     */
    default void onPromote(boolean show) {
        onPromoteAction(show);
    }
}
