/*
 * Abstract generic base that subclasses construct through the public byte-argument constructor.
 */
package o;

abstract class StateBase<T> {
    private StateBase() {
    }

    public StateBase(byte b) {
        this();
    }
}
