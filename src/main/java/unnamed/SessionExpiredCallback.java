package unnamed;

import com.kingja.loadsir.callback.Callback;
import com.melsanor.commonlib.R;

/**
 * The "session expired" state page.
 */
public class SessionExpiredCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_session_expired;
    }
}
