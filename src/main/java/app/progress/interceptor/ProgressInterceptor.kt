package app.progress.interceptor

import app.base.common.config.ShareConfig
import app.mqtt.ProgressBody
import q.e0
import q.x

class ProgressInterceptor(val listener: ShareConfig?) : x {

    override fun intercept(chain: x.a): e0 {
        val originResponse = chain.a(chain.request())

        return originResponse
            .U()
            .a(ProgressBody(originResponse.I()!!,listener))
            .a()
    }
}
