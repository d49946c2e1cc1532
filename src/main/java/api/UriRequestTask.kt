package api

import com.bytedance.bdtracker.f_2
import com.bytedance.bdtracker.j_2
import com.bytedance.bdtracker.n_2
import applog.UriConfig

class UriRequestTask(uriConfig: UriConfig,
                     val request: Request2,
                     val queryParam: TrackParams,
                     val requestListener: n_2<j_2>
) : Runnable {

    var worker: f_2 = ConfigApiClient(uriConfig)

    override fun run() {
        var response : ApiResponse<j_2>? = (worker as ConfigApiClient).postConfig(request,queryParam)
        var code   : Int           = -1
        var desc   : String        = ""
        var data   : j_2?          = null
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
