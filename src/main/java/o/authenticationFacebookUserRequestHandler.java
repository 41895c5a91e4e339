/*
 * Supplies a DiskUsage built from the Context held by the delegate, which is cast to
 * NetworkRequestHandler21; a null Context throws NullPointerException instead of returning null.
 */
package o;

import android.content.Context;

public final class authenticationFacebookUserRequestHandler implements getBio {
    private final getBio delegate;

    public authenticationFacebookUserRequestHandler(getBio delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getContent() {
        Context context = ((NetworkRequestHandler21) this.delegate).asBinder.getDefaultImpl;
        if (context != null) {
            return new DiskUsage(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
