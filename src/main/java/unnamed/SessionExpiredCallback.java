package unnamed;

/**
 * State 0 of the base pages: every caller shows it when there is no data, so it is the "no data"
 * page. An expired session has its own dialog (BaseActivity.showSessionExpiredDialog).
 */
public class SessionExpiredCallback extends EmptyCallback {
}
