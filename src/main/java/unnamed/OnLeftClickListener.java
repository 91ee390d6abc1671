package unnamed;

/**
 * A dialog button's tap.
 */
public interface OnLeftClickListener {
    /**
     * A separate single-method interface from the right button's, so each can be set alone as a
     * lambda.
     */
    void onLeftClick();
}
