/*
 * Immutable value holding a required pending intent and a no-op flag, with value-based equals,
 * hashCode and toString. Equality compares against any AbstractReviewInfo through its accessors,
 * so instances of other subclasses with the same values are equal.
 */
package o;

import android.app.PendingIntent;

final class ReviewInfo extends AbstractReviewInfo
{
    private final PendingIntent pendingIntent;
    private final boolean isNoOp;
    
    ReviewInfo(final PendingIntent pendingIntent, final boolean isNoOp) {
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof AbstractReviewInfo && this.pendingIntent.equals(((AbstractReviewInfo)o).pendingIntent()) && this.isNoOp == ((AbstractReviewInfo)o).isNoOp());
    }
    
    @Override
    public final int hashCode() {
        // Mixes the field hashes with multiplier 1000003, starting from that same value in hex;
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so equal objects get
        // equal hashes.
        return ((0xF4243 ^ this.pendingIntent.hashCode()) * 1000003 ^ ((this.isNoOp != true) ? 1237 : 1231));
    }
    
    @Override
    public final String toString() {
        final String string = this.pendingIntent.toString();
        final boolean isNoOp = this.isNoOp;
        final StringBuilder sb = new StringBuilder("ReviewInfo{pendingIntent=");
        sb.append(string);
        sb.append(", isNoOp=");
        sb.append(isNoOp);
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    final boolean isNoOp() {
        return this.isNoOp;
    }
    
    @Override
    final PendingIntent pendingIntent() {
        return this.pendingIntent;
    }
}
