/*
 * Holds resource constants: NO_ID, which is zero, and a one-entry attribute array.
 */
package o;

public final class ResourceIds {

    public static final class Attrs {
        public static final int NO_ID = 0;
        public static final int[] ATTRS = {2130969554};
    }
}
