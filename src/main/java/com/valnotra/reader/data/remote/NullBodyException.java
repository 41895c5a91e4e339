package com.valnotra.reader.data.remote;

/**
 * Fails a Deferred whose 2xx response came without a body (see
 * NullableCoroutineCallAdapterFactory$BodyCallAdapter$adapt$2).
 */
public final class NullBodyException extends RuntimeException {
    public NullBodyException() {
        super("Response body is null");
    }
}
