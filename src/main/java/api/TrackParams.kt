/*
 * Holds tracking parameters for a config request. b merges values from a JSON object into fields
 * that are still unset, and toString joins the fields into an ampersand-separated query string, so
 * b must run first for merged values to appear.
 */
package api

import android.text.TextUtils
import com.bytedance.bdtracker.l_2
import org.json.JSONObject

class TrackParams : l_2() {

    var appId       : String? = null
    var bdDid       : String? = null
    var ssid        : String? = null
    var userUniqueId: String? = null
    var token       : String? = null
    var clickTime   : Int?    = null
    var shareUser   : String? = null
    var admaster    : String? = null
    var param1      : String? = null
    var param2      : String? = null
    var param3      : String? = null
    var param4      : String? = null

    /**
     * Returns a new empty object on every call and does not serialize the fields.
     */
    override fun a(): JSONObject {
        return JSONObject()
    }

    // Fills only the fields that are still empty.
    override fun b(json: JSONObject) {
        // optString gives an empty string for an absent key, so such a field stays empty and a
        // later merge can still fill it.
        if(TextUtils.isEmpty(token))
            token = json.optString("tr_token")
        if(TextUtils.isEmpty(appId))
            appId = json.optString("aid")
        if(TextUtils.isEmpty(bdDid))
            bdDid = json.optString("bd_did")
        if(TextUtils.isEmpty(ssid))
            ssid = json.optString("ssid")
        if(TextUtils.isEmpty(userUniqueId))
            userUniqueId = json.optString("user_unique_id")
        // optInt gives 0 for a missing key, and zero or negative counts as unset both here and in
        // toString.
        if(null==clickTime || clickTime!! <=0)
            clickTime = json.optInt("click_time")
        if(TextUtils.isEmpty(shareUser))
            shareUser = json.optString("tr_shareuser")
        if(TextUtils.isEmpty(admaster))
            admaster = json.optString("tr_admaster")
        if(TextUtils.isEmpty(param1))
            param1 = json.optString("tr_param1")
        if(TextUtils.isEmpty(param2))
            param2 = json.optString("tr_param2")
        if(TextUtils.isEmpty(param3))
            param3 = json.optString("tr_param3")
        if(TextUtils.isEmpty(param4))
            param4 = json.optString("tr_param4")
    }

    override fun toString(): String {
        var param = ""
        // The first four keys are always written, even when null; the rest are added only when
        // non-empty or, for clickTime, positive.
        param += StringUtils.builder(param).append("aid=").append(appId)
            .append("&bd_did=").append(bdDid)
            .append("&ssid=").append(ssid)
            .append("&user_unique_id=").append(userUniqueId)
            .toString()
        if(!TextUtils.isEmpty(token))
            // The value is read from tr_token but written under the key token.
            param += "&token=" + token
        if(clickTime != null && clickTime!!>0)
            param += "&click_time=" + clickTime
        if(!TextUtils.isEmpty(shareUser))
            param += "&tr_shareuser=" + shareUser
        if(!TextUtils.isEmpty(admaster))
            param += "&tr_admaster=" + admaster
        // For example, with clickTime 0 and only param1 set to x, the part after user_unique_id is
        // just &tr_param1=x.
        if(!TextUtils.isEmpty(param1))
            param += "&tr_param1=" + param1
        if(!TextUtils.isEmpty(param2))
            param += "&tr_param2=" + param2
        if(!TextUtils.isEmpty(param3))
            param += "&tr_param3=" + param3
        if(!TextUtils.isEmpty(param4))
            param += "&tr_param4=" + param4

        return param
    }
}
