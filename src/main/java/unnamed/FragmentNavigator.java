package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the tab fragments of one container: each is added once (tagged with its class's simple
 * name) and then shown, the others hidden. The shown one is told it is visible to the user.
 */
public class FragmentNavigator {

    private FragmentActivity activity;

    public FragmentNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void addFragment(Fragment fragment, int containerId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideOthers(fm, transaction, fragment);
        // The tag is the simple class name, so two fragments of one class share a tag and
        // showFragment finds only one of them.
        transaction.add(containerId, fragment, fragment.getClass().getSimpleName());
        // commitNow applies the change at once, so the next add or show already sees this fragment
        // in getFragments.
        transaction.commitNow();
        fragment.setUserVisibleHint(true);
    }

    public void showFragment(String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        // An unknown tag changes nothing; no fragment is hidden.
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        hideOthers(fm, transaction, fragment);
        transaction.show(fragment);
        transaction.commitNow();
        fragment.setUserVisibleHint(true);
    }

    private static void hideOthers(FragmentManager fm, FragmentTransaction transaction, Fragment shown) {
        // This walks every fragment of the manager, not only the ones in this container.
        for (Fragment other : fm.getFragments()) {
            if (other != shown && !other.isHidden()) {
                transaction.hide(other);
                other.setUserVisibleHint(false);
            }
        }
    }

    public void destroy() {
        // Make no add or show call after this, because both use the activity.
        activity = null;
    }
}
