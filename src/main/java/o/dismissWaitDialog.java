/*
 * Generic contract with one accessor that yields a switchCurrentFragment parameterised by the same
 * result type.
 */
package o;

public interface dismissWaitDialog<R> {
    switchCurrentFragment<R> getResult();
}
