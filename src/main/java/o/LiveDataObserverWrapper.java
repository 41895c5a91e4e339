/*
 * A checked exception that stores only a message and rejects a null one.
 */
package o;

public final class LiveDataObserverWrapper extends Exception {
    public LiveDataObserverWrapper(String message) {
        super(message);
        Checks.checkNotNullParameter(message, "");
    }
}
