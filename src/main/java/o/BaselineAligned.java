/*
 * Interface with one method that yields a long from the implementer.
 */
package o;

public interface BaselineAligned {
    public long asBinder();
}
