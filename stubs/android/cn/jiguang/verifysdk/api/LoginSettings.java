/* Stand-in for the JVerification one-tap login SDK: options of one login request. */
package cn.jiguang.verifysdk.api;

/**
 * Neither field is read in this stub; the real SDK acts on both.
 */
public class LoginSettings {
    boolean autoFinish = true;
    int timeout;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
