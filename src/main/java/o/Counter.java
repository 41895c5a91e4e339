/*
 * Holds two public mutable ints, count and total, without behavior.
 */
package o;

public final class Counter {
    public int count;
    public int total;
}
