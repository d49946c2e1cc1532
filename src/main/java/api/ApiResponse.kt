/*
 * Turns a JSON reply into a code, a message and a typed data object. parse builds one from the
 * response text and passes the data object's conversion to l_2.a.a, while failure returns a fixed
 * error with code -1.
 */
package api

import com.bytedance.bdtracker.l_2
import org.json.JSONObject

class ApiResponse<T:l_2?> {

    var code: Int = 0
    var message: String = ""
    var data: T? = null

    companion object Factory {

        fun <T:l_2?> parse(string: String, clazz: Class<T>): ApiResponse<T> {
            val jObj = JSONObject(string)

            val apiResponse = ApiResponse<T>()

            // Missing keys give 0 and an empty message.
            apiResponse.code = (jObj.optInt("code"))
            apiResponse.message = (jObj.optString("message"))

            var jObjData: JSONObject? = jObj.optJSONObject("data")

            apiResponse.data = (l_2.a.a(jObjData,clazz))

            return apiResponse
        }

        fun <T:l_2?> failure(): ApiResponse<T> {
            val apiResponse = ApiResponse<T>()
            apiResponse.data = (null)
            apiResponse.code = (-1)
            apiResponse.message = ("request failed!")
            return apiResponse
        }

    }
}
