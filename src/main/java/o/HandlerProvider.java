/*
 * Shared provider that returns the Handler from MessagingActivityModule.asBinder, and throws
 * NullPointerException when that is null. create returns the single instance held by
 * InstanceHolder.
 */
package o;

import android.os.Handler;

import zendesk.classic.messaging.MessagingActivityModule;

public final class HandlerProvider implements ValueProvider {
    public static HandlerProvider create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final Object get() {
        Handler handler = MessagingActivityModule.asBinder();
        if (handler == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Handler checkedHandler = (Handler) handler;
        return handler;
    }

    /**
     * The instance is created when this class is first initialized, and the JVM does that exactly
     * once.
     */
    static final class InstanceHolder {
        private static final HandlerProvider INSTANCE = new HandlerProvider();

        static HandlerProvider getInstance() {
            return INSTANCE;
        }
    }
}
