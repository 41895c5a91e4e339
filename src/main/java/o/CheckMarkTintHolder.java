/*
 * Wraps a single mutable object reference in a package-visible field.
 */
package o;

public final class CheckMarkTintHolder {
    Object value;

    public CheckMarkTintHolder(Object obj) {
        this.value = obj;
    }
}
