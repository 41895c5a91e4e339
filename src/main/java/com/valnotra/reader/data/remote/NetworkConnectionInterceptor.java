/*
 * OkHttp interceptor that checks NetworkUtilsKt.isNetworkAvailable before each request. With no
 * network it throws NoConnectionException, an IOException, so the request never goes out and
 * callers get an ordinary I/O failure. When the network is up the request passes along the chain.
 */
package com.valnotra.reader.data.remote;

import android.content.Context;

import java.io.IOException;

import com.valnotra.reader.data.utils.NetworkUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkConnectionInterceptor implements Interceptor {
    private final Context context;

    public NetworkConnectionInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "");
        if (NetworkUtilsKt.isNetworkAvailable(this.context)) {
            // newBuilder().build() produces a request equal to the original.
            return chain.proceed(chain.request().newBuilder().build());
        }
        throw new NoConnectionException();
    }

    /**
     * Inner, non-static class: each instance keeps a reference to its interceptor. The message is
     * fixed and takes no argument.
     */
    public final class NoConnectionException extends IOException {
        @Override
        public final String getMessage() {
            return "No Internet Connection";
        }
    }
}
