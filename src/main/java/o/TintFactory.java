/*
 * Returns the ListRangeInfo held in the cache, replacing it when the flags or the cache report a
 * changed source or index, or when the slot holds the onNestedPreFling sentinel.
 */
package o;

public final class TintFactory {
    public static final newInstance obtain(onActionViewCollapsed source, int startIndex, onNestedPreFling cache, int flags) {
        int sourceBits = flags & 14;
        boolean indexChanged = true;
        // With flags 4, (flags & 6) == 4 marks the source as changed. With flags 0, 0 ^ 6 is 6,
        // which is above 4, so cache.asBinder(source) decides.
        boolean sourceChanged = ((sourceBits ^ 6) > 4 && cache.asBinder(source)) || (flags & 6) == 4;
        int indexBits = flags & 112;
        if (((indexBits ^ 48) <= 32 || !cache.asBinder(startIndex)) && (flags & 48) != 32) {
            indexChanged = false;
        }
        Object cached = cache.MediaSessionCompatToken();
        if (sourceChanged | indexChanged || cached == onNestedPreFling.getDefaultImpl.asBinder()) {
            cached = new ListRangeInfo(source, startIndex);
            cache.e1(cached);
        }
        return (newInstance) (ListRangeInfo) cached;
    }
}
