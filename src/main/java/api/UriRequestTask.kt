/*
 * Posts request with queryParam through a ConfigApiClient and hands the resulting ConfigPayload,
 * or the error code and message, to requestListener's two a methods.
 */
package api

import com.bytedance.bdtracker.f_2
import com.bytedance.bdtracker.ConfigPayload
import com.bytedance.bdtracker.n_2
import applog.UriConfig

class UriRequestTask(uriConfig: UriConfig,
                     val request: Request2,
                     val queryParam: TrackParams,
                     val requestListener: n_2<ConfigPayload>
) : Runnable {

    var worker: f_2 = ConfigApiClient(uriConfig)

    override fun run() {
        // worker must still be a ConfigApiClient or the cast throws, and a null response is
        // reported as code -1 with an empty message.
        var response : ApiResponse<ConfigPayload>? = (worker as ConfigApiClient).postConfig(request,queryParam)
        var code   : Int           = -1
        var desc   : String        = ""
        var data   : ConfigPayload?          = null
        var success: Boolean          = response!=null && response.also {
            code = it.code
            desc = it.message
            data = it.data
        }.code==0

        if(success){
            data?.let { requestListener.a(it) }
        }else{
            requestListener.a(code,desc)
        }
    }
}
