/*
 * Declares a layout call that runs a scoped block for an int direction and returns the block's
 * result, together with LayoutDirection, an int-backed value class that names six directions. The
 * direction constants are plain ints exposed through static getters and through Constants, whose
 * static methods forward to those getters. Equality, hash and string form of an instance all
 * derive from its single int field.
 */
package app;

public interface DirectionalLayout {
    <T> T layout(int direction, UnaryFunction<? super LayoutScope, ? extends T> block);

    interface LayoutScope {
        boolean check();
    }

    public final class LayoutDirection {
        /**
         * Constants is built through its byte constructor, which delegates to the private one. All
         * of its methods are static, so this instance holds no state.
         */
        public static final Constants constants = new Constants((byte) 0);
        private static final int BEFORE = constant(1);
        private static final int AFTER = constant(2);
        private static final int LEFT = constant(3);
        private static final int RIGHT = constant(4);
        private static final int ABOVE = constant(5);
        private static final int BELOW = constant(6);
        private int value;

        /**
         * Returns its argument unchanged, so BEFORE through BELOW are 1 through 6.
         */
        private static int constant(int i) {
            return i;
        }

        public static final int getAfter() {
            return AFTER;
        }

        public static final int getRight() {
            return RIGHT;
        }

        public static final int getLeft() {
            return LEFT;
        }

        public static final int getBefore() {
            return BEFORE;
        }

        public static final int getAbove() {
            return ABOVE;
        }

        public static final int getBelow() {
            return BELOW;
        }

        /**
         * Integer.hashCode returns the int itself, so an instance's hash equals its value.
         */
        private static int hash(int i) {
            return Integer.hashCode(i);
        }

        /**
         * Plain int comparison. For example, sameValue(3, getLeft()) is true.
         */
        public static final boolean sameValue(int i, int i2) {
            return i == i2;
        }

        private static String directionName(int i) {
            // Each constant is tested in turn. Any int outside 1 to 6, such as 0, yields "invalid
            // LayoutDirection".
            return sameValue(i, BEFORE) ? "Before" : sameValue(i, AFTER) ? "After" : sameValue(i, LEFT) ? "Left" : sameValue(i, RIGHT) ? "Right" : sameValue(i, ABOVE) ? "Above" : sameValue(i, BELOW) ? "Below" : "invalid LayoutDirection";
        }

        @Override
        public final String toString() {
            return directionName(value);
        }

        public static final class Constants {
            private Constants() {
            }

            public Constants(byte b) {
                this();
            }

            public static int after() {
                return LayoutDirection.getAfter();
            }

            public static int left() {
                return LayoutDirection.getLeft();
            }

            public static int before() {
                return LayoutDirection.getBefore();
            }

            public static int above() {
                return LayoutDirection.getAbove();
            }

            public static int below() {
                return LayoutDirection.getBelow();
            }

            public static int right() {
                return LayoutDirection.getRight();
            }
        }

        /**
         * Returns false for null or for any object that is not a LayoutDirection. Otherwise the
         * ints are compared, which keeps equals consistent with hashCode.
         */
        private static boolean matches(int i, Object obj) {
            if (!(obj instanceof LayoutDirection)) {
                return false;
            }
            return i == ((LayoutDirection) obj).value();
        }

        private int value() {
            return value;
        }

        @Override
        public final int hashCode() {
            return hash(value);
        }

        @Override
        public final boolean equals(Object obj) {
            return matches(value, obj);
        }
    }
}
