/*
 * Subclasses must use the byte constructor, whose argument is ignored.
 */
package o;

public abstract class PrivateConstructorBase {
    private PrivateConstructorBase() {
    }

    public PrivateConstructorBase(byte b) {
        this();
    }
}
