/*
 * Content lambda used by the non-cover wrapper in getDecoratedMeasuredHeight: it holds coverUrl,
 * onClick, leading and trailing, and when invoked with a composer and change bits it renders the
 * inner layout.
 */
package o;

import kotlin.Unit;

public final class getDecoratedMeasuredWidth implements getBook {

    public final String coverUrl;

    public final BookListUiConfig onClick;

    public final accessemitInternal leading;

    public final accessemitInternal trailing;

    public getDecoratedMeasuredWidth(String coverUrl, BookListUiConfig onClick, accessemitInternal leading, accessemitInternal trailing) {

        this.coverUrl = coverUrl;
        this.onClick = onClick;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override // o.getBook
    public final Object invoke(Object obj, Object obj2) {
        String coverUrl = this.coverUrl;
        BookListUiConfig onClick = this.onClick;
        accessemitInternal leading = this.leading;
        accessemitInternal trailing = this.trailing;
        onNestedPreFling composer = (onNestedPreFling) obj;
        int changed = ((Integer) obj2).intValue();
        // The first argument is true unless bits 0-1 equal 2. The inner call passes a null
        // modifier with default bit 4, so EMPTY is used, and $changed 0, so the callee checks
        // every argument itself.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            getDecoratedMeasuredHeight.getDefaultImpl(coverUrl, onClick, null, leading, trailing, composer, 0, 4);
        } else {
            composer.ParcelableVolumeInfo();
        }
        return Unit.INSTANCE;
    }
}
