package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "no network" state page.
 */
public class NetworkErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        // LoadSir shows this layout when the page cannot reach the network.
        return R.layout.layout_no_net;
    }
}
