/*
 * Resolves services by typed key. The nested Holder loads one locator from
 * PlatformServices.Companion during its class initialization and returns it from get().
 */
package o;

public interface ServiceLocator {

    <T> T resolve(ServiceKey<T> key);

    /**
     * Reading DEFAULT initializes Holder, which starts the load; this happens once per class
     * loader, and the result is shared.
     */
    Holder DEFAULT = Holder.HOLDER;
    final class Holder {
        static final Holder HOLDER;
        private static final ServiceLocator delegate;

        private Holder() {
        }

        public static ServiceLocator get() {
            return delegate;
        }

        static {
            HOLDER = new Holder();
            PlatformServices.Companion companion = PlatformServices.Companion;
            // If load returns something that is not a ServiceLocator, the cast throws. A failure
            // here leaves Holder unusable, because the JVM does not retry a failed class
            // initialization.
            ServiceLocator locator = (ServiceLocator) companion.load();
            delegate = locator;
        }
    }
}
