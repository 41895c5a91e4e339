/*
 * Immutable pair of row and column counts with value semantics. Two instances are equal when both
 * counts match, and the hash and text form are derived from the same two fields.
 */
package o;

public final class CollectionInfo {
    private final int rowCount;
    private final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public final int getRowCount() {
        return this.rowCount;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CollectionInfo)) {
            return false;
        }
        CollectionInfo collectionInfo = (CollectionInfo)object;
        if (this.rowCount != collectionInfo.rowCount) {
            return false;
        }
        return this.columnCount == collectionInfo.columnCount;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so rowCount 2 and columnCount 3 give 2 * 31 + 3
        // = 65.
        return Integer.hashCode(this.rowCount) * 31 + Integer.hashCode(this.columnCount);
    }

    public final String toString() {
        return "CollectionInfo(rowCount=" + this.rowCount + ", columnCount=" + this.columnCount + ')';
    }
}
