/*
 * Retrofit callback that settles the Deferred created by BodyCallAdapter.adapt. A 2xx response
 * with a body completes it with that body; a 2xx response without a body fails it with
 * NullBodyException; any other status fails it with an HttpException holding the response. A
 * transport failure is passed through as is.
 */
package com.valnotra.reader.data.remote;

import retrofit2.Call;
import retrofit2.Callback;
import kotlinx.coroutines.CompletableDeferred;
import retrofit2.HttpException;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class NullableCoroutineCallAdapterFactory$BodyCallAdapter$adapt$2<T> implements Callback<T> {
    /**
     * The same deferred that adapt hands to the caller, so completing it here resumes whoever
     * awaits it.
     */
    final CompletableDeferred $deferred;

    NullableCoroutineCallAdapterFactory$BodyCallAdapter$adapt$2(CompletableDeferred deferred) {
        $deferred = deferred;
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkNotNullParameter(call, "");
        Intrinsics.checkNotNullParameter(response, "");
        if (response.isSuccessful()) {
            if (response.body() != null) {
                CompletableDeferred completableDeferred = this.$deferred;
                T body = response.body();
                // Guards the second body() read after the null test above.
                Intrinsics.checkNotNull(body);
                completableDeferred.complete(body);
                return;
            }
            this.$deferred.completeExceptionally(new NullBodyException());
            return;
        }
        // isSuccessful is true only for codes 200 to 299; a 404, for example, ends here.
        this.$deferred.completeExceptionally(new HttpException(response));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "");
        Intrinsics.checkNotNullParameter(throwable, "");
        this.$deferred.completeExceptionally(throwable);
    }
}
