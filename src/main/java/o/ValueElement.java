/*
 * An Element that carries an ElementValue. isReady reports false unless an implementer overrides
 * it.
 */
package o;

public interface ValueElement extends Element {
    ElementValue getValue();

    default boolean isReady() {
        return false;
    }
}
