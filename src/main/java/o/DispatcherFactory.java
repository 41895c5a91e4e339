/*
 * Resolves an integer id to a dispatcher through the registry lookup.
 */
package o;

public final class DispatcherFactory {
    public static final Dispatcher create(int dispatcherId) {
        return DispatcherRegistry.forId(dispatcherId);
    }
}
