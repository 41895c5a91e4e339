package com.valnotra.common.utils.download

import app.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp network interceptor that wraps response bodies with [ProgressResponseBody]
 * for progress tracking.
 */
internal class ResponseProgressInterceptor(
    private val listener: ProgressResponseBody.ProgressListener,
) : Interceptor {

    /**
     * Only the body is replaced. Progress fires as the caller reads the wrapped body, not here.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .body(ProgressResponseBody(response.body, listener))
            .build()
    }
}
