// Stand-in for the JiGuang JVerification SDK: listener for auth page events (command, message).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
