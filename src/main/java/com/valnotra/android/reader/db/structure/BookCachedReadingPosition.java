/*
 * Holds one cached reading position for a book: chapter index, position, percentage and a
 * timestamp string, all fixed at construction. Two snapshots are compared by passing both
 * timestamps to ValnotraUtils.compareZuluTime.
 */
package com.valnotra.android.reader.db.structure;

import com.valnotra.android.reader.utils.ValnotraUtils;

public class BookCachedReadingPosition {
    public final int chapterIndex;
    public final double position;
    public final double percentage;
    public final String positionTS;

    public BookCachedReadingPosition(final int chapterIndex, final double position, final String positionTS, final double percentage) {
        this.chapterIndex = chapterIndex;
        this.position = position;
        this.positionTS = ValnotraUtils.getStringClone(positionTS);
        this.percentage = percentage;
    }

    /**
     * This returns true only when compareZuluTime(o.positionTS, this.positionTS) is positive. A
     * null o throws inside the try, as does any failing comparison, and both give false.
     */
    public boolean isOverriddenByBookCachedReadingPosition(final BookCachedReadingPosition o) {
        try {
            final long timestamp = ValnotraUtils.compareZuluTime(o.positionTS, this.positionTS);
            if (timestamp > 0L) {
                return true;
            }
        }
        catch (Exception ex) {}
        return false;
    }

    @Override
    public String toString() {
        return new String("Cached Book Reading Position: " + this.position + ", Chapter Index: " + this.chapterIndex + ", Percentage: " + this.percentage + ", Updated At: " + this.positionTS);
    }
}
