/*
 * Restart callback registered by the public getDecoratedMeasuredHeight.getDefaultImpl: it stores
 * one run's arguments and, when invoked with a composer, calls that method again with them and the
 * stored defaults.
 */
package o;

import kotlin.Unit;

public final class getDecoratedRight implements getBook {

    public final String coverUrl;

    public final BookListUiConfig onClick;

    public final setTextMetricsParamsCompat modifier;

    public final boolean isFollowed;

    public final accessemitInternal leading;

    public final accessemitInternal trailing;

    public final int changed;

    public final int defaults;

    public getDecoratedRight(String coverUrl, BookListUiConfig onClick, setTextMetricsParamsCompat modifier, boolean isFollowed, accessemitInternal leading, accessemitInternal trailing, int $changed, int $default) {

        this.coverUrl = coverUrl;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isFollowed = isFollowed;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = $changed;
        this.defaults = $default;
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        onNestedPreFling composer = (onNestedPreFling) obj;
        Integer force = (Integer) obj2;
        // Forces the restart and re-maps the per-parameter change bits
        int updated = this.changed | 1;
        // lowBits keeps each slot's "same" bit and highBits its "changed" bit. highBits >> 1 turns
        // 4 into 2, lowBits << 1 & highBits keeps 6 as 6, and the 0xc9249249 mask keeps the force
        // bit and each slot's third bit. A slot holding 4 ends as 2, so the stored values are
        // reported unchanged.
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        getDecoratedMeasuredHeight.getDefaultImpl(this.coverUrl, this.onClick, this.modifier, this.isFollowed, this.leading, this.trailing, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, this.defaults);
        return Unit.INSTANCE;
    }
}
