/*
 * Single no-argument, no-result callback for code that only needs notifying.
 */
package o;

public interface SimpleCallback {
    void call();
}
