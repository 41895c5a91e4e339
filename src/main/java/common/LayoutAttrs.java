/*
 * Holds two int arrays and a set of index constants used to read entries from them. Several
 * constants share a value, such as INDEX_1 and INDEX_1B.
 */
package common;

public final class LayoutAttrs {

    // Attribute arrays and the indexes of their entries.
    public static final class Styleable {
        public static final int INDEX_3 = 3;

        public static final int INDEX_5 = 5;

        public static final int INDEX_1 = 1;

        public static final int INDEX_4 = 4;

        public static final int INDEX_0 = 0;

        public static final int INDEX_1B = 1;

        public static final int MODE_PAIR = 2;

        public static final int INDEX_6 = 6;
        public static final int INDEX_0B = 0;

        public static final int[] ATTRS_PAIR = { 2130969221, 2130969662 };

        /**
         * This array has seven entries, so every INDEX constant above, ranging from 0 to 6, falls
         * inside it.
         */
        public static final int[] ATTRS = { 16842931, 2130969234, 2130969235, 2130969236, 2130969284, 2130969297, 2130969298 };
    }
}
