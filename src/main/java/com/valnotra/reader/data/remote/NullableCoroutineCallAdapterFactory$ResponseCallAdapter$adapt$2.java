/*
 * Retrofit callback for ResponseCallAdapter that completes the Deferred with the whole Response
 * whatever the HTTP status, so callers read the code and body themselves. Only a transport failure
 * passed to onFailure completes it exceptionally.
 */
package com.valnotra.reader.data.remote;

import retrofit2.Call;
import retrofit2.Callback;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class NullableCoroutineCallAdapterFactory$ResponseCallAdapter$adapt$2<T> implements Callback<T> {
    final CompletableDeferred $deferred;

    NullableCoroutineCallAdapterFactory$ResponseCallAdapter$adapt$2(CompletableDeferred deferred) {
        $deferred = deferred;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkNotNullParameter(call, "");
        Intrinsics.checkNotNullParameter(response, "");
        // No status check: a 500 response still completes normally.
        this.$deferred.complete(response);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "");
        Intrinsics.checkNotNullParameter(throwable, "");
        this.$deferred.completeExceptionally(throwable);
    }
}
