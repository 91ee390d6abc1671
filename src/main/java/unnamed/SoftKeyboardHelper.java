/*
 * Watches every global layout pass of the activity's decor view and compares the window's
 * visible-frame height with a remembered baseline. A drop of more than 200 pixels is reported as
 * the keyboard showing and a rise of more than 200 as it hiding, each with the size of the change.
 * The first pass only records the baseline. The constructor starts watching at once, and stop must
 * be called to detach the single shared layout listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides, and its height, from the window's visible frame.
 */
public class SoftKeyboardHelper {

    public interface SoftKeyBoardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private final View root;
    private int visibleHeight;
    private SoftKeyBoardChangeListener listener;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = frame.height();
            // A baseline of 0 means no pass has run yet, so this pass only seeds it and reports
            // nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            int change = visibleHeight - height;
            if (listener != null && change > 200) {
                listener.onKeyboardShown(change);
            } else if (listener != null && change < -200) {
                listener.onKeyboardHidden(-change);
            }
            // The baseline moves only on jumps over 200, even when no listener is set, so smaller
            // resizes keep being measured against the old height; e.g. baseline 1800 and frame
            // 1100 give change 700, reported as shown, and 1100 becomes the baseline.
            if (Math.abs(change) > 200) {
                visibleHeight = height;
            }
        }
    };

    public SoftKeyboardHelper(Activity activity) {
        root = activity.getWindow().getDecorView();
        start();
    }

    /** Watches the window again (after stop); watching twice has no further effect. */
    public void start() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stop() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public SoftKeyboardHelper setOnSoftKeyBoardChangeListener(SoftKeyBoardChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
