/*
 * Shared listener whose acquire and release do nothing; the private constructor keeps INSTANCE
 * unique.
 */
package o;

final class SupportActionModeWrapper implements Listeners.Listener {
    public static final SupportActionModeWrapper INSTANCE = new SupportActionModeWrapper();

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onAcquire() {
    }

    private SupportActionModeWrapper() {
    }
}
