/*
 * Pairs a styleable attribute id array with named positions into it.
 */
package reader;

public final class Styleables {
    public static final class AttrGroup {
        /**
         * The index constants are declared out of order, but each name's number equals its value,
         * and together they cover 0 through 18 with no gaps.
         */
        public static final int attrIndex6 = 6;
        public static final int attrIndex11 = 11;
        public static final int attrIndex10 = 10;
        public static final int attrIndex9 = 9;
        public static final int attrIndex7 = 7;
        public static final int attrIndex13 = 13;
        public static final int attrIndex12 = 12;
        public static final int attrIndex16 = 16;
        public static final int attrIndex18 = 18;
        public static final int attrIndex17 = 17;
        public static final int attrIndex14 = 14;
        public static final int attrIndex15 = 15;
        public static final int attrIndex8 = 8;
        public static final int attrIndex2 = 2;
        public static final int attrIndex3 = 3;
        public static final int attrIndex1 = 1;
        public static final int attrIndex0 = 0;
        public static final int attrIndex5 = 5;
        public static final int attrIndex4 = 4;
        // Attribute resource ids of the group; the int constants above are indexes into this array.
        public static final int[] attrs;

        static {
            // Nineteen ids are listed in ascending order, one per index, with gaps in the id
            // sequence, so an index cannot be derived as an offset from the first id. Inserting or
            // removing an id shifts every later position, so the index constants must change with
            // it.
            attrs = new int[]{2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
                    2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
                    2130969540, 2130969541, 2130969543, 2130969544};
        }
    }
}
