/*
 * Retrofit CallAdapter.Factory that lets service methods return Deferred<Foo> or
 * Deferred<Response<Foo>>. get looks at the declared return type: if it is not Deferred it returns
 * null, Deferred<Response<Foo>> gets a ResponseCallAdapter for Foo, and any other Deferred<Foo>
 * gets a BodyCallAdapter for Foo. Each adapter creates a CompletableDeferred, cancels the Retrofit
 * call when that deferred is cancelled, and enqueues the call with a matching callback class that
 * completes the deferred. Instances are obtained through create.
 */
package com.valnotra.reader.data.remote;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.CallAdapter;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class NullableCoroutineCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Kotlin-style companion; create on it is the usual way to build the factory.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public final CallAdapter<?, ?> get(final Type type, Annotation[] annotations, Retrofit retrofit) {
        Type upperBound;
        Intrinsics.checkNotNullParameter(type, "");
        Intrinsics.checkNotNullParameter(annotations, "");
        Intrinsics.checkNotNullParameter(retrofit, "");
        // Returning null tells Retrofit to offer this return type to the next registered factory.
        if (!Intrinsics.areEqual(Deferred.class, getRawType(type))) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>");
        }
        // getParameterUpperBound unwraps wildcards, so Deferred<out List<Book>> gives List<Book>;
        // its raw type List is not Response, so the body adapter is chosen.
        final Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        if (!Intrinsics.areEqual(getRawType(parameterUpperBound), Response.class)) {
            Intrinsics.checkNotNull(parameterUpperBound);
            return new BodyCallAdapter(parameterUpperBound);
        }
        if (!(parameterUpperBound instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<out Foo>");
        }
        // For Deferred<Response<User>> this yields User, the type Retrofit's converter will
        // decode.
        upperBound = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
        Intrinsics.checkNotNullExpressionValue(upperBound, "");
        return new ResponseCallAdapter<>(upperBound);
    }

    private NullableCoroutineCallAdapterFactory() {
    }

    /**
     * Marker constructor used by create, which passes null.
     */
    public NullableCoroutineCallAdapterFactory(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public final NullableCoroutineCallAdapterFactory create() {
            return new NullableCoroutineCallAdapterFactory(null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Serves Deferred<Foo>: responseType is Foo, and HTTP errors or empty bodies become exceptions
     * in its callback.
     */
    static final class BodyCallAdapter<T> implements CallAdapter<T, Deferred<? extends T>> {
        private final Type responseType;

        public BodyCallAdapter(Type type) {
            Intrinsics.checkNotNullParameter(type, "");
            this.responseType = type;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Deferred<T> adapt(final Call<T> call) {
            Intrinsics.checkNotNullParameter(call, "");
            // No parent Job, so only the caller holding this deferred can cancel it.
            final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
            // Cancelling the deferred cancels the underlying call
            deferred.invokeOnCompletion((Function1<Throwable, Unit>) throwable -> {
                // The handler runs once the deferred completes in any way; the call is cancelled
                // only when isCancelled reports true.
                if (deferred.isCancelled()) {
                    call.cancel();
                }
                return Unit.INSTANCE;
            });
            // The handler is registered before the call is enqueued, so a cancel made any time
            // after adapt returns reaches the call.
            call.enqueue(new NullableCoroutineCallAdapterFactory$BodyCallAdapter$adapt$2<T>(deferred));
            return deferred;
        }
    }

    /**
     * Serves Deferred<Response<Foo>>: responseType is the inner Foo, while the deferred carries
     * the full Response.
     */
    static final class ResponseCallAdapter<T> implements CallAdapter<T, Deferred<? extends Response<T>>> {
        private final Type responseType;

        public ResponseCallAdapter(Type type) {
            Intrinsics.checkNotNullParameter(type, "");
            this.responseType = type;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Deferred<Response<T>> adapt(final Call<T> call) {
            Intrinsics.checkNotNullParameter(call, "");
            final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
            // Cancelling the deferred cancels the underlying call
            deferred.invokeOnCompletion((Function1<Throwable, Unit>) throwable -> {
                if (deferred.isCancelled()) {
                    call.cancel();
                }
                return Unit.INSTANCE;
            });
            call.enqueue(new NullableCoroutineCallAdapterFactory$ResponseCallAdapter$adapt$2<T>(deferred));
            return deferred;
        }
    }

    /**
     * Static entry for Java callers; it forwards to the companion.
     */
    public static final NullableCoroutineCallAdapterFactory create() {
        return Companion.create();
    }
}
