/*
 * Consumer that keeps a payload source and a call style; accept casts its argument to Payload, so
 * an argument of any other type throws ClassCastException.
 */
package o;

import androidx.annotation.NonNull;

public final class IconCompat implements PayloadCallbacks.Consumer {
    public final NotificationCompatCallStyleApi23Impl style;
    public final Payload.Source source;

    public IconCompat(@NonNull final Payload.Source source, @NonNull final NotificationCompatCallStyleApi23Impl style) {
        this.source = source;
        this.style = style;
    }

    @Override
    public final void accept(final Object o) {
        final Payload payload = (Payload)o;
    }
}
