// Stand-in for the JiGuang JVerification SDK: the preLogin result callback (code, message).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
