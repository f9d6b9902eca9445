/*
 * OkHttp interceptor that lets the request proceed, then rebuilds the response with its body
 * wrapped in a ProgressResponseBody that carries the listener.
 */
package app.progress.interceptor

import app.download.progress.ProgressListener
import cn.seldenor.lpublic.update.custom.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(val listener: ProgressListener?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originResponse = chain.proceed(chain.request())

        return originResponse
            .newBuilder()
            .body(ProgressResponseBody(originResponse.body()!!,listener))
            .build()
    }
}
