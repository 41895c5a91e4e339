/*
 * Holds the arguments of one Content call and, when invoked with a composer, runs Content again
 * with them; the second invoke argument is not read.
 */
package o;

import kotlin.Unit;

public final class ContentLambda implements getBook {
    public final BookListUiConfig config;
    public final setTextMetricsParamsCompat compat;
    public final boolean enabled;
    public final isDispatchingItemsChanged changed;
    public final setOverlapAnchor anchor;
    public final getBook book;
    public final int changedFlags;
    public final int defaultFlags;
    public final verifyNotNull vnn;

    public ContentLambda(BookListUiConfig config, setTextMetricsParamsCompat compat, boolean enabled, isDispatchingItemsChanged changed, verifyNotNull vnn, setOverlapAnchor anchor, getBook book, int changedFlags, int defaultFlags) {
        this.config = config;
        this.compat = compat;
        this.enabled = enabled;
        this.changed = changed;
        this.vnn = vnn;
        this.anchor = anchor;
        this.book = book;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        BookListUiConfig config = this.config;
        setTextMetricsParamsCompat compat = this.compat;
        boolean enabled = this.enabled;
        isDispatchingItemsChanged changed = this.changed;
        verifyNotNull vnn = this.vnn;
        setOverlapAnchor anchor = this.anchor;
        getBook book = this.book;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        onNestedPreFling composer = (onNestedPreFling) composerObject;
        // Bit 0 is forced on, so Content's skip test fails and its body runs. The masks then
        // rewrite each 3-bit slot: a high bit alone becomes the low bit, both bits stay as they
        // are, and zero stays zero. Example: 0x24 becomes 0x25, then 0x13, so config and compat
        // show only their low bits.
        int updatedFlags = changedFlags | 1;
        int lowBits = 0x12492492 & updatedFlags;
        int highBits = 0x24924924 & updatedFlags;
        BookListContent.Content(config, compat, enabled, changed, vnn, anchor, book, composer,
                updatedFlags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaultFlags);
        return Unit.INSTANCE;
    }
}
