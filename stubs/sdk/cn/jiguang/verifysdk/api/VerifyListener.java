// Stand-in for the JiGuang JVerification SDK: the loginAuth result callback (code, token or message, operator).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
