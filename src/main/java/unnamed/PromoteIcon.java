package unnamed;

/**
 * A promote icon of the room: opening (true) or closing (false) its panel. An icon answers one of
 * the two names, which are the same call.
 */
public interface PromoteIcon {
    /**
     * Each default calls the other, so an implementation overrides at least one of the two.
     */
    default void setChecked(boolean check) {
        onPromoteAction(check);
    }

    default void onPromoteAction(boolean show) {
        setChecked(show);
    }
}
