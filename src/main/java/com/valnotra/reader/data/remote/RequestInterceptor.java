/*
 * OkHttp interceptor that passes every request through HeadersUtilKt.addHeaders before it goes on
 * down the chain. Device id and auth token are read from SessionProvider for each request, so a
 * changed token applies from the next request on.
 */
package com.valnotra.reader.data.remote;

import java.io.IOException;

import com.valnotra.reader.domain.session.SessionProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    private final SessionProvider sessionProvider;

    public RequestInterceptor(SessionProvider sessionProvider) {
        Intrinsics.checkNotNullParameter(sessionProvider, "");
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "");
        // newBuilder starts from a copy of the original request, and the headers are added to that
        // copy before it is built.
        return chain.proceed(HeadersUtilKt.addHeaders(chain.request().newBuilder(), this.sessionProvider).build());
    }
}
