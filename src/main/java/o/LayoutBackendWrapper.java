/*
 * Wraps another LayoutBackend and forwards callback registration and removal to it after each
 * argument passes Checks.checkNotNull. The wrapper keeps no state besides the delegate, so every
 * result and side effect comes from the delegate.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

public final class LayoutBackendWrapper implements LayoutBackend {
    public static final ConstructorMarker MARKER = new ConstructorMarker((byte) 0);
    private LayoutBackend delegate;

    public LayoutBackendWrapper(LayoutBackend delegate) {
        this.delegate = delegate;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b2) {
            this();
        }
    }

    @Override // app.LayoutBackend
    public final void unregisterCallback(androidx.core.util.Consumer<WindowLayoutState> consumer) {
        Checks.checkNotNull(consumer, "");
        this.delegate.unregisterCallback(consumer);
    }

    @Override // app.LayoutBackend
    public final void registerCallback(Context context, Executor executor, androidx.core.util.Consumer<WindowLayoutState> consumer) {
        // All three arguments are checked before delegating, so a failed check leaves the
        // delegate's registrations untouched.
        Checks.checkNotNull(context, "");
        Checks.checkNotNull(executor, "");
        Checks.checkNotNull(consumer, "");
        this.delegate.registerCallback(context, executor, consumer);
    }
}
