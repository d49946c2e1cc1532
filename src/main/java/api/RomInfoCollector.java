/*
 * Writes a rom string and, when one is found, a rom_version string describing the system build
 * into a JSON object. rom is a vendor prefix chosen by RomUtils checks and Build fields, plus a UI
 * name in the fallback branch, ending in Build.VERSION.INCREMENTAL. rom_version is taken from
 * vendor system properties or Build.DISPLAY by a chain of checks tried in order, and is omitted
 * when empty; a() always returns true.
 */
package api;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RomInfoCollector extends com.bytedance.bdtracker.g0_2 {

    public RomInfoCollector() {
        super(true, false);
    }

    @Override
    public boolean a(JSONObject json) throws JSONException {
        StringBuilder romBuilder = new StringBuilder(16);
        // Checks run in order, so a device matching the first check gets only that prefix.
        if (RomUtils.isMiui()) {
            romBuilder.append("MIUI-");
        } else if (RomUtils.isFlyme()) {
            romBuilder.append("FLYME-");
        } else {
            String hwUiVersion = RomUtils.getUiName();
            String uiName = TextUtils.isEmpty(hwUiVersion) ? RomUtils.getUiName() : hwUiVersion;
            String brand = Build.BRAND;
            String manufacturer = Build.MANUFACTURER;
            // Huawei-family ROM: EMUI/Magic UI name, Huawei brand or manufacturer
            boolean isHuawei = (!TextUtils.isEmpty(uiName)
                        && (uiName.toLowerCase().contains("emotionui")
                            || uiName.toLowerCase().contains("magicui")))
                    || (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith("huawei"))
                    || (!TextUtils.isEmpty(manufacturer)
                        && manufacturer.toLowerCase().startsWith("huawei"))
                    || RomUtils.isEmui();
            // The lowercase comparisons make the UI name, brand and manufacturer tests
            // case-insensitive.
            if (isHuawei) {
                romBuilder.append("EMUI-");
            }
            // The UI name is added whether or not EMUI- was: prefix EMUI-, UI name X and
            // incremental 123 give EMUI-X-123.
            if (!TextUtils.isEmpty(hwUiVersion)) {
                romBuilder.append(hwUiVersion).append("-");
            }
        }

        // Every branch ends with the incremental build, so a device matching no check and with no
        // UI name gets rom equal to that value alone.
        romBuilder.append(Build.VERSION.INCREMENTAL);
        json.put("rom", romBuilder.toString());

        // Starts empty so a branch that finds nothing leaves rom_version out.
        String romVersion = "";
        if (RomUtils.isMiui()) {
            romVersion = RomUtils.isMiui() ? StringUtils.startBuilder("miui_")
                    .append(RomUtils.getProp("ro.miui.ui.version.name"))
                    .append("_")
                    .append(Build.VERSION.INCREMENTAL).toString() : "";
        } else if (RomUtils.isFlyme()) {
            romVersion = Build.DISPLAY;
            // Build.DISPLAY counts only when it contains flyme in any letter case.
            if (romVersion == null || !romVersion.toLowerCase().contains("flyme")) {
                romVersion = "";
            }
        } else if (RomUtils.isOppo()) {
            romVersion = RomUtils.isOppo() ? StringUtils.startBuilder("coloros_")
                    .append(RomUtils.getProp("ro.build.version.opporom"))
                    .append("_")
                    .append(Build.DISPLAY).toString() : "";
        } else {
            String uiName = RomUtils.getUiName();
            String emuiVersion;
            if (uiName != null && (uiName.toLowerCase().contains("emotionui")
                    || uiName.toLowerCase().contains("magicui"))) {
                // A UI name with emotionui or magicui gives that name plus _ plus Build.DISPLAY,
                // and the later vendor checks are skipped.
                emuiVersion = uiName + "_" + Build.DISPLAY;
            } else {
                emuiVersion = "";
            }
            if (TextUtils.isEmpty(emuiVersion)) {
                // The display-id property is used only when it contains RomUtils.vivoMarker, and
                // is then joined with ro.vivo.product.version.
                String vivoDisplayId = RomUtils.getProp("ro.vivo.os.build.display.id");
                if (!TextUtils.isEmpty(vivoDisplayId)
                        && vivoDisplayId.toLowerCase().contains(RomUtils.vivoMarker)) {
                    romVersion = RomUtils.getProp(
                        "ro.vivo.os.build.display.id"
                    ) + "_" + RomUtils.getProp("ro.vivo.product.version");
                } else {
                    String display = Build.DISPLAY;
                    if (!TextUtils.isEmpty(display)
                            && display.toLowerCase().contains(RomUtils.gioneeMarker)) {
                        romVersion = display + "_" + RomUtils.getProp(
                            "ro.gn.sv.version"
                        );
                    } else {
                        boolean is360 = false;
                        // Manufacturer and brand are joined, so 360 or qiku in either field
                        // matches.
                        String maker = Build.MANUFACTURER + Build.BRAND;
                        if (!TextUtils.isEmpty(maker)) {
                            String lowerMaker = maker.toLowerCase();
                            if (lowerMaker.contains("360") || lowerMaker.contains("qiku")) {
                                is360 = true;
                            }
                        }
                        if (is360) {
                            romVersion = RomUtils.getProp(
                                "ro.build.uiversion"
                            ) + "_" + display;
                        } else {
                            // The eui_ form is used only when ro.letv.release.version is
                            // non-empty.
                            if (!TextUtils.isEmpty(RomUtils.getProp("ro.letv.release.version"))) {
                                romVersion = StringUtils.startBuilder("eui_")
                                        .append(RomUtils.getProp(
                                                "ro.letv.release.version"
                                        ))
                                        .append("_")
                                        .append(display).toString();
                            }
                            if (TextUtils.isEmpty(romVersion)) {
                                // Build.DISPLAY is the last fallback; when it is empty too,
                                // rom_version is left out.
                                romVersion = display;
                            }
                        }
                    }
                }
            } else {
                romVersion = emuiVersion;
            }
        }

        if (!TextUtils.isEmpty(romVersion)) {
            json.put("rom_version", romVersion);
        }
        return true;
    }
}
