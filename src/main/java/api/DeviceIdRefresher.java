/*
 * Runnable that walks the owning DeviceIdStore's entries and calls putDeviceId on each entry once
 * for every key in a fixed list of six identifier names.
 */
package api;

public class DeviceIdRefresher implements Runnable {

    public final DeviceIdStore owner;

    public DeviceIdRefresher(DeviceIdStore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < this.owner.entries.size(); i++) {
                String[] keys = {
                        "openudid", "clientudid", "serial_number",
                        "sim_serial_number", "udid", "device_id"
                };
                for (String key : keys) {
                    // Each key is tried on its own, so one failing key is logged and the remaining
                    // keys and entries still run.
                    try {
                        DeviceIdStore store = this.owner;
                        store.putDeviceId(store.entries.get(i), key);
                    } catch (Exception e) {
                        ALog.error("", e);
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
