package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "server error" state page.
 */
public class ServerErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_load_failed;
    }
}
