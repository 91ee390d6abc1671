/*
 * A LoadSir state page that shows the layout_load_failed layout over its target.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "load failed" state page.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_failed;
    }
}
