/*
 * A LoadSir state page whose view is the layout_load_failed layout.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "timed out" state page.
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_failed;
    }
}
