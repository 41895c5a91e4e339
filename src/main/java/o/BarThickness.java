/*
 * Interface with three int-returning accessors that implementers must supply.
 */
package o;

public interface BarThickness {
    public int getDefaultImpl();

    public int asBinder();

    public int onTransact();
}
