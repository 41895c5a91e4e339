/*
 * Declares a callback type with no methods and one shared anonymous instance.
 */
package o;

public interface EmptyCallback {
    public static final EmptyCallback INSTANCE = new EmptyCallback() {
    };
}
