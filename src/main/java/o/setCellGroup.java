/*
 * Holds an int array of twelve attribute ids in a nested class, plus twelve constants that each
 * name a position in that array. A value fetched by position can then be reached by a constant
 * rather than a bare index.
 */
package o;

public final class setCellGroup {

    /**
     * MediaBrowserCompatCustomActionResultReceiver, for example, is 11 and so selects the last of
     * the twelve ids.
     */
    public static final class asBinder {
        public static final int AudioAttributesCompatParcelizer;
        public static final int AudioAttributesImplApi21Parcelizer;
        public static final int IconCompatParcelizer;
        public static final int MediaBrowserCompatCustomActionResultReceiver;
        public static final int MediaBrowserCompatItemReceiver;
        public static final int RemoteActionCompatParcelizer;
        public static final int[] attrIds;
        public static final int asBinder;
        public static final int asInterface;
        public static final int getDefaultImpl;
        public static final int onTransact;
        public static final int read;
        public static final int write;

        static {
            // The indices cover 0 through 11 with no gaps, one per attrIds entry. Inserting an id
            // shifts every later index.
            asBinder = 0;
            getDefaultImpl = 1;
            onTransact = 2;
            asInterface = 3;
            write = 4;
            IconCompatParcelizer = 5;
            read = 6;
            AudioAttributesCompatParcelizer = 7;
            RemoteActionCompatParcelizer = 8;
            MediaBrowserCompatItemReceiver = 9;
            AudioAttributesImplApi21Parcelizer = 10;
            MediaBrowserCompatCustomActionResultReceiver = 11;
            // The ids are in ascending order, and the index constants assume exactly this order.
            attrIds = new int[]{16842948, 16842987, 16842993, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969232, 2130969556, 2130969628, 2130969644};
        }
    }
}
