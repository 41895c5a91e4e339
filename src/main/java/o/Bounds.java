/*
 * Immutable holder that pairs a BoundsOwner with two long values, all set once in the constructor.
 */
package o;

public final class Bounds {
    public final long first;
    public final long second;
    public final BoundsOwner third;

    public Bounds(BoundsOwner owner, long first, long second) {
        this.third = owner;
        this.first = first;
        this.second = second;
    }
}
