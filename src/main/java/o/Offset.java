/*
 * Mutable pair of start and end ints with value-based equality and hashing; the no-argument and
 * byte constructors both give (0, 0).
 */
package o;

public final class Offset {
    public int start;
    public int end;

    /**
     * The byte argument is ignored; every value yields start 0 and end 0.
     */
    public Offset(byte b) {
        this(0, 0);
    }

    public Offset(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        return "Offset(start=" + this.start + ", end=" + this.end + ")";
    }

    @Override
    public final int hashCode() {
        // For example, (1, 2) hashes to 31*1+2 = 33; the fields are public and mutable, so
        // changing them while the object is a hash key breaks lookups.
        return (Integer.hashCode(this.start) * 31) + Integer.hashCode(this.end);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Offset)) {
            return false;
        }
        Offset other = (Offset) obj;
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        return true;
    }

    public Offset() {
        this((byte) 0);
    }
}
