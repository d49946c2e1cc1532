/*
 * Sends config requests to the endpoints given by UriConfig through HttpClient and turns each
 * reply into a typed ApiResponse. Both methods follow the same path. They pick headers by
 * AppLog.isEnabled() and build the URL from the endpoint plus the string form of queryParam. They
 * log request exceptions and treat them as a null reply. An empty reply becomes
 * ApiResponse.failure(), and a JSONException during parsing becomes a null result.
 */
package api

import com.bytedance.bdtracker.ConfigPayload
import com.bytedance.bdtracker.ConfigService
import applog.AppLog
import applog.UriConfig
import org.json.JSONException

/**
 * 配置相关接口实现
 */
class ConfigApiClient(val uriConfig: UriConfig) : ConfigService {

    /**
     * 获取配置
     */
    override fun fetchConfig(queryParam: TrackParams): ApiResponse<ConfigInfo>? {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/octet-stream;tt-data=a"
        // Only the gzip encoding header depends on AppLog here; unlike postConfig, the
        // Content-Type is the same either way.
        if (AppLog.isEnabled()) {
            headers["Content-Encoding"] = "gzip"
        }

        // queryParam is inserted through its toString(), so that string must already be in
        // query-string form.
        val requestUrl = "${uriConfig.getFetchConfigUri()}?${queryParam}"
        val response = try {
            HttpClient.request(
                0,
                requestUrl,
                headers,
                null,
                1000
            )
        } catch (e: Exception) {
            ALog.error("", e)
            null
        }

        // A failed request and an empty body both give the factory's failure response, so callers
        // get null only when parsing fails.
        if (response.isNullOrEmpty()) {
            return ApiResponse.failure()
        }

        // This stays null if parse throws JSONException; any other exception from parse is not
        // caught and reaches the caller.
        var configInfoApiResponse: ApiResponse<ConfigInfo>? = null
        try {
            configInfoApiResponse = ApiResponse.parse(response, ConfigInfo::class.java)
        } catch (e: JSONException) {
            ALog.error("", e)
        }

        return configInfoApiResponse
    }

    /**
     * 提交参数并获取配置
     */
    override fun postConfig(params: Request2, queryParam: TrackParams): ApiResponse<ConfigPayload>? {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        // With AppLog enabled, the body is labeled octet-stream with gzip encoding; otherwise it
        // is labeled as UTF-8 JSON.
        if (AppLog.isEnabled()) {
            headers["Content-Type"] = "application/octet-stream;tt-data=a"
            headers["Content-Encoding"] = "gzip"
        } else {
            headers["Content-Type"] = "application/json; encoding=utf-8"
        }
        // The JSON text of params is passed through BodyEncoder.encode before it is sent.
        val postBody = params.toJson().toString()
        val requestUrl = "${uriConfig.getPostConfigUri()}?${queryParam}"

        val response = try {
            HttpClient.request(
                1,
                requestUrl,
                headers,
                BodyEncoder.encode(postBody),
                2000
            )
        } catch (e: Exception) {
            ALog.error("", e)
            null
        }

        if (response.isNullOrEmpty()) {
            return ApiResponse.failure()
        }

        var configPayloadApiResponse: ApiResponse<ConfigPayload>? = null
        try {
            configPayloadApiResponse = ApiResponse.parse(response, ConfigPayload::class.java)
        } catch (e: JSONException) {
            ALog.error("", e)
        }

        return configPayloadApiResponse
    }
}
