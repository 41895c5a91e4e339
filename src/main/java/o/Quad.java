/*
 * Immutable holder for four QuadEntry references whose equality and hash are defined field by
 * field, so equal quads work as map keys. The no-argument constructor yields four nulls through
 * the private byte constructor.
 */
package o;

public final class Quad {
    final QuadEntry first;
    final QuadEntry second;
    final QuadEntry third;
    final QuadEntry fourth;

    public Quad(QuadEntry first, QuadEntry second, QuadEntry third, QuadEntry fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    private Quad(byte unused) {
        this(null, null, null, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Fields are compared in order with ObjectChecks.areEqual, and the first mismatch returns
        // false.
        if (other != null && other instanceof Quad) {
            QuadEntry first = this.first;
            Quad quad = (Quad) other;
            if (!ObjectChecks.areEqual(first, quad.first)) {
                return false;
            }
            if (!ObjectChecks.areEqual(second, quad.second)) {
                return false;
            }
            if (!ObjectChecks.areEqual(third, quad.third)) {
                return false;
            }
            if (!ObjectChecks.areEqual(fourth, quad.fourth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        QuadEntry first = this.first;
        // Null entries hash as 0. Otherwise the usual 31-multiplier fold applies: entry hashes 1,
        // 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int firstHash = first != null ? first.hashCode() : 0;
        QuadEntry second = this.second;
        int secondHash = second != null ? second.hashCode() : 0;
        QuadEntry third = this.third;
        int thirdHash = third != null ? third.hashCode() : 0;
        QuadEntry fourth = this.fourth;
        return ((firstHash * 31 + secondHash) * 31 + thirdHash) * 31 + (fourth != null ? fourth.hashCode() : 0);
    }

    public Quad() {
        this((byte) 0);
    }
}
