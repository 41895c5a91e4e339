/*
 * A mutable box holding a single public int count.
 */
package o;

public final class CountHolder {
    public int count;
}
