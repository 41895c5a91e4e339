/*
 * Wraps an int kind as a value type. Three constants, 0, 1 and 2, are exposed through static
 * getters and through a Companion that forwards to them. Equality, hashing and the text form all
 * come from the raw int.
 */
package o;

final class GroupKind {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * fromRaw returns its argument unchanged, so each constant equals its raw number.
     */
    private static final int KindFirst = fromRaw(0);
    private static final int KindSecond = fromRaw(1);
    private static final int KindThird = fromRaw(2);
    private int raw;

    /**
     * Companion getters forward to the static accessors: getKindFirst gives 0, getKindSecond gives
     * 1, getKindThird gives 2.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static int getKindFirst() {
            return GroupKind.getKindFirst();
        }

        public static int getKindSecond() {
            return GroupKind.getKindSecond();
        }

        public static int getKindThird() {
            return GroupKind.getKindThird();
        }
    }

    /**
     * Equal only to another GroupKind holding the same raw value; an Integer with the same number
     * does not count as equal.
     */
    private static boolean rawEquals(int i, Object obj) {
        return (obj instanceof GroupKind) && i == ((GroupKind) obj).getRaw();
    }

    /**
     * For example, a raw value of 2 gives the text GroupKind(value=2).
     */
    private static String rawToString(int i) {
        return "GroupKind(value=" + i + ')';
    }

    /**
     * Integer.hashCode returns the int itself, so the hash equals the raw value.
     */
    private static int rawHashCode(int i) {
        return Integer.hashCode(i);
    }

    public static final int getKindFirst() {
        return KindFirst;
    }

    public static final int getKindSecond() {
        return KindSecond;
    }

    public static final int getKindThird() {
        return KindThird;
    }

    private static int fromRaw(int i) {
        return i;
    }

    private int getRaw() {
        return this.raw;
    }

    @Override
    public final String toString() {
        return rawToString(this.raw);
    }

    @Override
    public final int hashCode() {
        return rawHashCode(this.raw);
    }

    @Override
    public final boolean equals(Object obj) {
        return rawEquals(this.raw, obj);
    }
}
