/*
 * Holds one process-wide ValnoTraRequestInterceptor, built on the first call from a
 * NetworkRequestHandler1 wrapped in NetworkRequestHandler51. Later calls return that same instance
 * whatever context they pass.
 */
package app;

import android.content.Context;

public final class RequestInterceptorProvider {
    private static ValnoTraRequestInterceptor instance;

    // Lazily builds the shared interceptor, preferring the application context.
    public static ValnoTraRequestInterceptor getInstance(Context context) {
        ValnoTraRequestInterceptor valnoTraRequestInterceptor;
        // The class lock makes the null check and the creation atomic, so concurrent first calls
        // build only one instance.
        synchronized (RequestInterceptorProvider.class) {
            if (instance == null) {
                HttpStatuses httpStatuses = new HttpStatuses((byte) 0);
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                httpStatuses.networkHandler = new NetworkRequestHandler1(context);
                NetworkRequestHandler1 networkRequestHandler1 = httpStatuses.networkHandler;
                if (networkRequestHandler1 != null) {
                    instance = new NetworkRequestHandler51(networkRequestHandler1);
                } else {
                    throw new IllegalStateException(String.valueOf(NetworkRequestHandler1.class.getCanonicalName()).concat(" must be set"));
                }
            }
            // The instance is read under the lock and returned after the lock is released.
            valnoTraRequestInterceptor = instance;
        }
        return valnoTraRequestInterceptor;
    }
}
