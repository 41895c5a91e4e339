/*
 * A plain mutable pair of ints with public first and second.
 */
package o;

public final class IntPair {
    public int first;
    public int second;
}
