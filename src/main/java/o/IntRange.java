/*
 * Represents a closed int range with step 1, built on SteppedIntRange's first and last fields, and
 * exposes its bounds as Integers for ClosedBounds. A range is empty whenever first exceeds last.
 * All empty ranges compare equal and hash to -1, whatever their stored bounds.
 */
package o;

public final class IntRange extends SteppedIntRange implements ClosedBounds
{
    public static final Companion companion;
    // Empty because the start lies after the end.
    private static final IntRange EMPTY;
    
    static {
        companion = new Companion((byte)0);
        EMPTY = new IntRange(1, 0);
    }
    
    public IntRange(final int n, final int n2) {
        super(n, n2, 1);
    }
    
    public static final IntRange getEmpty() {
        return IntRange.EMPTY;
    }
    
    @Override
    public final Comparable getEndInclusive() {
        return (Comparable)this.getEnd();
    }
    
    @Override
    public final Comparable getStartInclusive() {
        return (Comparable)this.getStart();
    }
    
    public final Integer getStart() {
        return this.first;
    }
    
    public final Integer getEnd() {
        return this.last;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 5..3 equals 1..0. Otherwise
            // both bounds must match, so 1..2 differs from 1..3.
            if (!this.isEmpty() || !((IntRange)o).isEmpty()) {
                final int first = this.first;
                final SteppedIntRange other = (IntRange)o;
                if (first != other.first || this.last != other.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // For example, 1..2 hashes to 1 * 31 + 2 = 33. Empty ranges return -1 so they stay
        // consistent with equals.
        return this.first * 31 + this.last;
    }
    
    @Override
    public final String toString() {
        // Empty ranges print their stored bounds, so EMPTY shows as 1..0.
        return this.first + ".." + this.last;
    }
    
    @Override
    public final boolean isEmpty() {
        // Equal bounds are not empty: 3..3 holds the single value 3.
        return this.first > this.last;
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        public Companion(final byte b) {
            this();
        }
    }
}
