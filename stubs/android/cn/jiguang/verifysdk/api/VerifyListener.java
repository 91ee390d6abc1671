/* Stand-in for the JVerification one-tap login SDK (a sign-in service, not served): its result callback. */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
