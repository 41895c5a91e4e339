/*
 * Callback with no arguments and no result, run only for its side effect.
 */
package o;

public interface VoidCallback {
    void invoke();
}
