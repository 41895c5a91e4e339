/*
 * Abstract base whose only public constructor takes an unused byte and delegates to the private
 * no-argument one.
 */
package o;

abstract class CompoundDrawablesTintBase {
    private CompoundDrawablesTintBase() {
    }

    public CompoundDrawablesTintBase(byte b) {
        this();
    }
}
