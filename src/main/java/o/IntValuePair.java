/*
 * Holds two int values, fixed at construction and never changed.
 */
package o;

public final class IntValuePair {
    private final int first;
    private final int second;

    public IntValuePair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
