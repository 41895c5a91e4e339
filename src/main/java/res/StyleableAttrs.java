/*
 * Holds fixed integer arrays and named constants that give positions within them, so an entry can
 * be read by name rather than by a bare offset; each constant belongs to the array that shares its
 * name prefix.
 */
package res;

public final class StyleableAttrs {
    public static final class Styleable {
        
        // Static fields
        
        public static final int idAttrsIndex5 = 5;
        public static final int idAttrsIndex9 = 9;
        public static final int idAttrsIndex0 = 0;
        public static final int idAttrsIndex4 = 4;
        public static final int idAttrsIndex1 = 1;
        public static final int idAttrsIndex10 = 10;
        public static final int nameAttrsIndex1 = 1;
        public static final int idAttrsIndex2 = 2;
        public static final int idAttrsIndex3 = 3;
        public static final int nameAttrsIndex3 = 3;
        public static final int extendedAttrsIndex1 = 1;
        public static final int nameAttrsIndex0 = 0;
        public static final int nameAttrsIndex2 = 2;
        public static final int extendedAttrsIndex0 = 0;
        public static final int extendedAttrsIndex2 = 2;
        public static final int idAttrsIndex7 = 7;
        public static final int labelAttrsIndex0 = 0;
        public static final int labelAttrsIndex1 = 1;
        public static final int labelAttrsIndex2 = 2;
        public static final int extendedAttrsIndex3 = 3;
        public static final int idAttrsIndex6 = 6;
        public static final int idAttrsIndex8 = 8;
        /**
         * Eleven entries, matched by idAttrsIndex0 through idAttrsIndex10; for example,
         * idAttrsIndex4 selects the fifth entry, 2130969228.
         */
        public static final int[] idAttrs = new int[]{16842960, 2130968975, 2130969035, 2130969043, 2130969228,
                2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969555};
        public static final int[] nameAttrs = new int[]{16842755, 16843245, 2130968641, 2130969444};
        /**
         * Four entries, addressed by extendedAttrsIndex0 through extendedAttrsIndex3.
         */
        public static final int[] extendedAttrs = new int[]{16844014, 2130968576, 2130969396, 2130969854};
        public static final int[] singleAttr = new int[]{2130969646};
        /**
         * Its first entry also sits in idAttrs, but at position 1 here against 0 there, so an
         * index constant is valid only for the array sharing its prefix.
         */
        public static final int[] labelAttrs = new int[]{16842753, 16842960, 2130969561};
    
    }
}
