/*
 * Stores a WindowInsetsControllerCompat, name, flags and callback given at construction, and
 * implements accept from ContextCompat, which casts its argument to a controller state and reads
 * the controller's asInterface.
 */
package app;

public final class ControllerStateListener implements ContextCompat {
    public final WindowInsetsControllerCompat controller;
    public final Callbacks.Callback callback;
    public final int flags;
    public final String name;

    @Override
    public final void accept(Object obj) {
        WindowInsetsControllerCompat windowInsetsControllerCompat = this.controller;
        // A ClassCastException is thrown here when obj is not a
        // WindowInsetsControllerCompatImpl.State.
        WindowInsetsControllerCompatImpl.State state = (WindowInsetsControllerCompatImpl.State) obj;
        WindowInsetsControllerCompatImpl impl = windowInsetsControllerCompat.asInterface;
    }

    public ControllerStateListener(WindowInsetsControllerCompat windowInsetsControllerCompat, String name, int flags, Callbacks.Callback callback) {
        this.controller = windowInsetsControllerCompat;
        this.name = name;
        this.flags = flags;
        this.callback = callback;
    }
}
