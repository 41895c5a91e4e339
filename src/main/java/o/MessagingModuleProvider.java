/*
 * Supplies the default MessagingConfig from MessagingActivityModule as a Provider, sharing one
 * instance that the JVM creates when the holder class is first used.
 */
package o;

import zendesk.classic.messaging.MessagingActivityModule;

public final class MessagingModuleProvider implements Provider {
    @Override
    public final Object get() {
        MessagingConfig messagingConfig = MessagingActivityModule.getDefaultImpl();
        if (messagingConfig != null) {
            return messagingConfig;
        }
        // A null default fails at once here instead of reaching callers that expect a value.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static MessagingModuleProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Class initialization runs only on first access, so INSTANCE is built lazily.
     */
    static final class InstanceHolder {
        private static final MessagingModuleProvider INSTANCE = new MessagingModuleProvider();

        InstanceHolder() {
        }

        static MessagingModuleProvider getInstance() {
            return INSTANCE;
        }
    }
}
