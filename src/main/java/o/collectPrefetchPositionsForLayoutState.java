/*
 * Holds a one-entry attribute array and the index of its only entry.
 */
package o;

public final class collectPrefetchPositionsForLayoutState {

    public static final class Ids {
        public static final int[] attrs = {2130969209};
        public static final int attrIndex = 0;
    }
}
