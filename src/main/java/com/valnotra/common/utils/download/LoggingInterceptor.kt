package com.valnotra.common.utils.download

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that passes requests through unchanged, reading
 * request and response details on the way.
 */
internal class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val method = request.method
        val url = request.url.toString()

        val response = chain.proceed(request)

        // Yields -1 when the length is unknown. Reading the length does not consume the body, so
        // the caller still gets the full stream.
        val contentLength = response.body.contentLength()
        val code = response.code
        val message = response.message

        return response
    }
}
