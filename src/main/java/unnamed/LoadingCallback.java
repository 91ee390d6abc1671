/*
 * A LoadSir state page that shows the layout_load_loading layout over its target.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "loading" state page.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_loading;
    }
}
