/*
 * Sends an activation request when the settings' activation state is nonzero and a cached header
 * exists, posting that header as the body to the UriConfig URL with common params appended. The
 * other overrides return fixed values: a name, a retry delay array, an interval and true.
 */
package api;

import com.bytedance.applog.Level;

import org.json.JSONObject;

public class ActivatorTask extends com.bytedance.bdtracker.u_2 {

    public ActivatorTask(com.bytedance.bdtracker.w_2 core) {
        super(core);
    }

    @Override
    public String d() {
        return "activator";
    }

    @Override
    public long[] e() {
        // Returns RegisterTask's shared array itself, so any change to
        // RegisterTask.slowRetryDelays changes this task's delays too.
        return RegisterTask.slowRetryDelays;
    }

    @Override
    public long g() {
        return 60 * 60 * 1000L; // 1 hour
    }

    @Override
    public boolean c() {
        boolean success = false;
        SettingsStore localSettings = this.a.j;
        int state = localSettings.getActivationState();
        // State 0 skips the request, so c() returns false without any network call.
        if (state != 0) {
            applog.UriConfig uriConfig = this.a.k();
            JSONObject cachedHeader = localSettings.getCachedHeader();
            if (cachedHeader != null) {
                // Level.L0 lets addCommonParams add the L0-only fields such as openudid,
                // mac_address and uuid to the query.
                String url = ParamsBuilder.appendParams(
                        this.a.e,
                        localSettings.getCachedHeader(),
                        uriConfig.getUrl(),
                        true,
                        Level.L0
                );
                success = HttpClient.post(url, cachedHeader);
            } else {
                // A missing cached header is only logged; success stays false.
                ALog.error("U SHALL NOT PASS!", null);
            }
        }

        if (success) {
            this.e = true;
        }
        return success;
    }

    @Override
    public boolean f() {
        return true;
    }
}
