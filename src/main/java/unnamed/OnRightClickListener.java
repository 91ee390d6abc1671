package unnamed;

/**
 * A dialog button's tap.
 */
public interface OnRightClickListener {
    void onRightClick();
}
