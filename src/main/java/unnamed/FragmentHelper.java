/*
 * Replaces a container's fragment, called as FragmentHelper.Companion.replace(...) through a
 * static Companion instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Puts a fragment in a container of an activity.
 */
public final class FragmentHelper {

    public static final Companion Companion = new Companion();

    private FragmentHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void replace(FragmentActivity activity, Fragment fragment, int containerId) {
            // commitAllowingStateLoss lets the swap run even after the activity saved its state,
            // so it cannot throw then.
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        }
    }
}
