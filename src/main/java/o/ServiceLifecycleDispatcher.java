/*
 * A singleton SavedStateHandlesVM whose lookup checks the key through Checks.check before
 * answering; the private constructor leaves INSTANCE as its only object.
 */
package o;

public final class ServiceLifecycleDispatcher extends SavedStateHandlesVM {
    public static final ServiceLifecycleDispatcher INSTANCE = new ServiceLifecycleDispatcher();

    private ServiceLifecycleDispatcher() {
    }

    @Override // o.SavedStateHandlesVM
    public final HandleEntry find(String str) {
        Checks.check((Object) str, "");
        // No entry exists for any key.
        return null;
    }
}
