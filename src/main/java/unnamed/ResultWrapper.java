/*
 * Adapts a MethodChannelHost result to AbstractResult: success and error go straight to the
 * wrapped result, while the call and logging flag are returned as given. getArgument ignores its
 * key and returns null.
 */
package unnamed;

public class ResultWrapper extends AbstractResult {

    public final MethodChannelHost.MethodResult result;

    public final MethodCallInfo call;

    public final Boolean logging;

    public ResultWrapper(MethodChannelHost.MethodResult result, MethodCallInfo call, Boolean withLogging) {
        this.result = result;
        this.call = call;
        this.logging = withLogging;
    }

    @Override
    public void success(Object proxy) {
        result.success(proxy);
    }

    @Override
    public void error(String code, String message, Object proxy) {
        result.error(code, message, proxy);
    }

    @Override
    public MethodCallInfo getCall() {
        return call;
    }

    @Override
    public <T> T getArgument(String key) {
        return null;
    }

    @Override
    public Boolean getLogging() {
        return logging;
    }
}
