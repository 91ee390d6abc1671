/*
 * A LoadSir state page whose view is the layout_no_data_collection layout.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "no favourites" state page.
 */
public class StarEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_data_collection;
    }
}
