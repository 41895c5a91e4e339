/*
 * Holds one cached data entry: a method mode, a book number, an item column id and a read time,
 * with public fields that callers change directly.
 */
package com.valnotra.android.reader.db.structure;

import com.valnotra.android.reader.Constants;

public class CachedDataTable {
    private static final String cachedDataBookNumber = "cached_data_booknumber";
    private static final String cachedDataItemColID = "cached_data_item_colid";
    private static final String cachedDataMode = "cached_data_mode";
    public int bookNumber;
    public int colID;
    public int itemColID;
    public Constants.MethodMode mode;
    public int readTime;

    /**
     * Defaults: colID and itemColID are -1, bookNumber and readTime are 0, and mode is
     * COMMENT_INSERT.
     */
    public CachedDataTable() {
        this.colID = -1;
        this.mode = Constants.MethodMode.COMMENT_INSERT;
        this.bookNumber = 0;
        this.itemColID = -1;
        this.readTime = 0;
    }

    public CachedDataTable(final Constants.MethodMode mode, final int bookNumber, final int itemColID, final int readTime) {
        // Both constructors start colID at -1, so only a later assignment to the field sets it.
        this.colID = -1;
        // The mode argument overwrites this default on the next line, so a null argument leaves
        // mode null.
        this.mode = Constants.MethodMode.COMMENT_INSERT;
        this.mode = mode;
        this.bookNumber = bookNumber;
        this.itemColID = itemColID;
        this.readTime = readTime;
    }

    @Override
    public String toString() {
        return new String("CachedDataTable. mode: " + this.mode + "; Book Number: " + this.bookNumber + "; Item: " + this.itemColID + "; Read Time: " + this.readTime);
    }

}
