/*
 * Holds a styleable attribute table: RESOURCE_IDS lists 21 resource ids, and SLOT_n is index n
 * into that array.
 */
package o;

public final class StyleableIds {

    /**
     * The slot constants are assigned in the static block instead of at their declarations, in the
     * same order as the array.
     */
    public static final class Attrs {
        public static final int SLOT_0;
        public static final int SLOT_1;
        public static final int SLOT_10;
        public static final int SLOT_11;
        public static final int SLOT_12;
        public static final int SLOT_13;
        public static final int SLOT_14;
        public static final int SLOT_15;
        public static final int SLOT_16;
        public static final int SLOT_17;
        public static final int SLOT_18;
        public static final int SLOT_19;
        public static final int SLOT_2;
        public static final int SLOT_20;
        public static final int SLOT_3;
        public static final int SLOT_4;
        public static final int SLOT_5;
        public static final int SLOT_6;
        public static final int SLOT_7;
        public static final int SLOT_8;
        public static final int SLOT_9;
        /**
         * The ids appear in ascending order. Inserting or removing an entry shifts every later
         * position, so the matching SLOT values would have to be renumbered.
         */
        public static final int[] RESOURCE_IDS = {2130968624, 2130968626, 2130968634, 2130969081, 2130969137, 2130969159, 2130969391, 2130969392, 2130969402, 2130969403, 2130969455, 2130969459, 2130969460, 2130969461, 2130969569, 2130969781, 2130969839, 2130969840, 2130969850, 2130969863, 2130969899};

        static {
            // Each SLOT value equals its suffix, from 0 through 20, so it indexes the entry at
            // that position in RESOURCE_IDS.
            SLOT_0 = 0;
            SLOT_1 = 1;
            SLOT_2 = 2;
            SLOT_3 = 3;
            SLOT_4 = 4;
            SLOT_5 = 5;
            SLOT_6 = 6;
            SLOT_7 = 7;
            SLOT_8 = 8;
            SLOT_9 = 9;
            SLOT_10 = 10;
            SLOT_11 = 11;
            SLOT_12 = 12;
            SLOT_13 = 13;
            SLOT_14 = 14;
            SLOT_15 = 15;
            SLOT_16 = 16;
            SLOT_17 = 17;
            SLOT_18 = 18;
            SLOT_19 = 19;
            SLOT_20 = 20;
        }
    }
}
