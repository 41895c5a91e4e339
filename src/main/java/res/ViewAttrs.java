/*
 * Holds three fixed integer arrays and named constants that give positions within them, each
 * constant matching the array with its name prefix.
 */
package res;

public final class ViewAttrs {
    public static final class ViewStyleable {
        
        // Static fields
        
        public static final int nameAttrsIndex0 = 0;
        public static final int singleAttrsIndex0 = 0;
        public static final int nameAttrsIndex2 = 2;
        public static final int nameAttrsIndex1 = 1;
        public static final int nameAttrsIndex3 = 3;
        public static final int otherSingleAttrsIndex0 = 0;
        public static final int nameAttrsIndex4 = 4;
        /**
         * Five entries, covered by nameAttrsIndex0 through nameAttrsIndex4; nameAttrsIndex2
         * selects 2130968959.
         */
        public static final int[] nameAttrs = new int[]{16842755, 2130968576, 2130968959, 2130968960, 2130969721};
        public static final int[] singleAttrs = new int[]{2130969433};
        public static final int[] otherSingleAttrs = new int[]{2130969134};
    
    }
}
