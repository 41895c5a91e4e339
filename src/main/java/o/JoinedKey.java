/*
 * Pairs two values for use as a combined key. Equality compares both sides, and the hash combines
 * the two.
 */
package o;

public final class JoinedKey {
    private final Object left;
    private final Object right;

    public JoinedKey(Object leftValue, Object rightValue) {
        this.left = leftValue;
        this.right = rightValue;
    }

    @Override
    public final int hashCode() {
        Object obj = this.left;
        // Enums hash by their ordinal and null hashes as 0, so sides that are enums at ordinals 2
        // and 3 give 2*31+3 = 65. Swapping the sides normally changes the hash.
        int leftHash = (obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.right;
        return leftHash + (obj2 instanceof Enum ? ((Enum) obj2).ordinal() : obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof JoinedKey) {
            JoinedKey joinedKey = (JoinedKey) o;
            // Two keys are equal only when both the left values and the right values match.
            return RuntimeChecks.areEqual(this.left, joinedKey.left) && RuntimeChecks.areEqual(this.right, joinedKey.right);
        }
        return false;
    }
}
