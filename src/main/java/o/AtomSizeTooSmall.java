/*
 * Describes a parse problem in which an atom's declared size is below the minimum header size;
 * toString prints the type through AtomTypes.toTypeString along with both sizes.
 */
package o;

public final class AtomSizeTooSmall implements ParseIssue {
    public final int minHeaderSize;
    public final long size;
    public final int type;

    public AtomSizeTooSmall(int i, long j, int i2) {
        this.type = i;
        this.size = j;
        this.minHeaderSize = i2;
    }

    @Override
    public final String toString() {
        return "AtomSizeTooSmall{type=" + AtomTypes.toTypeString(this.type) +
                ", size=" + this.size + ", minHeaderSize=" + this.minHeaderSize + "}";
    }
}
