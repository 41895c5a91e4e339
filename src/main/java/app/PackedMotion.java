/*
 * Wraps one long, packedValue, in an object whose equality, hash code and text come only from that
 * long. Two instances are equal exactly when their longs match.
 */
package app;

public final class PackedMotion {
    private long packedValue;

    private long unbox() {
        return this.packedValue;
    }

    @Override
    public String toString() {
        return format(this.packedValue);
    }

    @Override
    public int hashCode() {
        return hash(this.packedValue);
    }

    @Override
    public boolean equals(Object obj) {
        return same(this.packedValue, obj);
    }

    private static String format(long l) {
        return "Motion(packedValue=" + l + ')';
    }

    private static int hash(long l) {
        return Long.hashCode(l);
    }

    private static boolean same(long l, Object obj) {
        if (!(obj instanceof PackedMotion)) {
            return false;
        }
        return l == ((PackedMotion) obj).unbox();
    }

    /**
     * Returns the given long unchanged: the packed form is the raw long itself.
     */
    public static long pack(long j) {
        return j;
    }

}
