/*
 * Int-backed value type for a set operation, with two known constants: Difference (0) and
 * Intersect (1). Equality and hashing depend only on the wrapped int. toString maps the int to a
 * name and falls back to Unknown for any other value.
 */
package o;

public final class SetOperation {
    private static final int DIFFERENCE;
    private static final int INTERSECT;
    public static final Companion Companion = new Companion((byte) 0);
    private int value;

    @Override // java.lang.Object
    public final int hashCode() {
        return hashOf(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return nameOf(this.value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    /**
     * For example, 0 gives Difference, 1 gives Intersect and 5 gives Unknown.
     */
    private static String nameOf(int i) {
        return equalsImpl0(i, DIFFERENCE) ? "Difference" : equalsImpl0(i, INTERSECT) ? "Intersect" : "Unknown";
    }

    private int unbox() {
        return this.value;
    }

    private static int hashOf(int i) {
        return Integer.hashCode(i);
    }

    private static boolean equalsImpl(int i, Object obj) {
        if (!(obj instanceof SetOperation)) {
            return false;
        }
        // Only the stored ints are compared, so any two instances holding 1 are equal.
        return i == ((SetOperation) obj).unbox();
    }

    private static int constOf(int i) {
        return i;
    }

    public static final boolean equalsImpl0(int i, int i2) {
        return i == i2;
    }

    static {
        int constOf = constOf(0);
        DIFFERENCE = constOf;
        INTERSECT = constOf(1);
    }

    /**
     * The Companion getters just forward to the outer class's static getters, so both return the
     * same constants.
     */
    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }

        public static int getDifference() {
            return SetOperation.getDifference();
        }

        public static int getIntersect() {
            return SetOperation.getIntersect();
        }
    }

    public static final int getIntersect() {
        return INTERSECT;
    }

    public static final int getDifference() {
        return DIFFERENCE;
    }
}
