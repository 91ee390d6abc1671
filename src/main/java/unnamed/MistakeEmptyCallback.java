package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "no mistakes" state page.
 */
public class MistakeEmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_data_mistake;
    }
}
