/*
 * Declares a single no-argument dismiss callback that returns nothing.
 */
package o;

public interface Dismissable {
    void dismiss();
}
