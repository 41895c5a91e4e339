/*
 * Builds a short-circuiting comparison chain: start from getInstance(), chain compare calls key by
 * key, then read getValue(). The EQUAL state runs each comparison and moves to the shared LESS or
 * GREATER instance on the first non-zero result. Those Sign instances return themselves for every
 * later call, so later keys only break ties. getValue yields -1, 0 or 1, ready to return from a
 * Comparator; for example, compareInt(3, 5) followed by any compareBoolean call still gives -1.
 */
package app;

import java.util.Comparator;

public abstract class CompareChain {
    /**
     * The only state that still compares; it returns itself only while every key so far has tied.
     */
    private static final CompareChain EQUAL = new CompareChain() {
        @Override
        public final <T> CompareChain compare(T t, T t2, Comparator<T> comparator) {
            // The comparator may return any int, so only its sign is kept.
            int compare = comparator.compare(t, t2);
            CompareChain result;
            if (compare < 0) {
                return CompareChain.LESS;
            }

            if (compare > 0) {
                return CompareChain.GREATER;
            }
            result = CompareChain.EQUAL;

            return result;
        }

        @Override
        public final CompareChain compareInt(int left, int right) {
            CompareChain result;
            int compare = Integer.compare(left, right);
            if (compare < 0) {
                result = CompareChain.LESS;
            } else if (compare > 0) {
                result = CompareChain.GREATER;
            } else {
                result = CompareChain.EQUAL;
            }
            return result;
        }

        @Override
        public final CompareChain compareLong(long left, long right) {
            CompareChain result;
            int compare = Long.compare(left, right);
            if (compare < 0) {
                result = CompareChain.LESS;
            } else if (compare > 0) {
                result = CompareChain.GREATER;
            } else {
                result = CompareChain.EQUAL;
            }
            return result;
        }

        @Override
        public final CompareChain compareBooleanDesc(boolean left, boolean right) {
            CompareChain result;
            // Arguments are swapped so true orders first: left true and right false gives
            // Boolean.compare(false, true) = -1, which is LESS.
            int compare = Boolean.compare(right, left);
            if (compare < 0) {
                result = CompareChain.LESS;
            } else if (compare > 0) {
                result = CompareChain.GREATER;
            } else {
                result = CompareChain.EQUAL;
            }
            return result;
        }

        @Override
        public final CompareChain compareBoolean(boolean left, boolean right) {
            CompareChain result;
            int compare = Boolean.compare(left, right);
            if (compare < 0) {
                result = CompareChain.LESS;
            } else if (compare > 0) {
                result = CompareChain.GREATER;
            } else {
                result = CompareChain.EQUAL;
            }
            return result;
        }

        @Override
        public final int getValue() {
            return 0;
        }
    };
    /**
     * Both settled results are shared singletons, so comparing a chain never allocates.
     */
    private static final CompareChain GREATER = new Sign(1);
    private static final CompareChain LESS = new Sign(-1);

    /**
     * The private constructor limits subclasses to the nested EQUAL and Sign.
     */
    private CompareChain() {}

    public abstract <T> CompareChain compare(T t, T t2, Comparator<T> comparator);

    public abstract CompareChain compareInt(int i, int i2);

    public abstract CompareChain compareLong(long j, long j2);

    public abstract CompareChain compareBooleanDesc(boolean z, boolean z2);

    public abstract CompareChain compareBoolean(boolean z, boolean z2);

    public abstract int getValue();

    /**
     * Every chain must start here, from the tied state.
     */
    public static CompareChain getInstance() {
        return EQUAL;
    }

    // A settled result: further comparisons no longer change it.
    static final class Sign extends CompareChain {
        /**
         * 1 for GREATER or -1 for LESS, fixed at construction.
         */
        private int value;

        @Override
        public final int getValue() {
            return this.value;
        }

        Sign(int value) {
            super();
            this.value = value;
        }

        @Override
        public final CompareChain compareInt(int i, int i2) {
            return this;
        }

        @Override
        public final CompareChain compareLong(long j, long j2) {
            return this;
        }

        @Override
        public final CompareChain compareBooleanDesc(boolean z, boolean z2) {
            return this;
        }

        @Override
        public final CompareChain compareBoolean(boolean z, boolean z2) {
            return this;
        }

        @Override
        public final <T> CompareChain compare(T t, T t2, Comparator<T> comparator) {
            return this;
        }
    }
}
