/*
 * Consumer that keeps only a payload source; accept casts its argument to Payload, so other types
 * throw ClassCastException.
 */
package o;

import androidx.annotation.NonNull;

public final class IconCompatApi23Impl implements PayloadCallbacks.Consumer {
    public final Payload.Source source;

    public IconCompatApi23Impl(@NonNull final Payload.Source source) {
        this.source = source;
    }

    @Override
    public final void accept(final Object o) {
        final Payload payload = (Payload)o;
    }
}
