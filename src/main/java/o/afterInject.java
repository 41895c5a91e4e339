/*
 * Provider that wraps the delegate's Context in a new NestmcurrentToken on every call. The
 * delegate must be a NetworkRequestHandler21, or the cast throws. A null context throws
 * NullPointerException.
 */
package o;

import android.content.Context;

public final class afterInject implements getBio {
    private final getBio delegate;

    @Override
    public final Object getContent() {
        Context context = ((NetworkRequestHandler21) this.delegate).asBinder.getDefaultImpl;
        if (context != null) {
            return new NestmcurrentToken(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public afterInject(getBio delegate) {
        this.delegate = delegate;
    }
}
