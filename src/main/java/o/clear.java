/*
 * Two-argument function that casts its arguments, recodes its stored changed flags and forwards
 * its ten stored values, the first argument, the recoded flags and the stored mode to
 * findGroupIndex.asInterface, then returns Unit.
 */
package o;

import kotlin.Unit;

public final class clear implements getBook {
    public final BookListUiConfig uiConfig;
    public final setTextMetricsParamsCompat textMetricsParams;
    public final boolean flag;
    public final setOverlapAnchor overlapAnchor;
    public final addMenuPresenter menuPresenter;
    public final clearHeader header;
    public final lambdasyncRequestedAndStoredLocales1 locales;
    public final onWindowVisibilityChanged visibilityChanged;
    public final verifyNotNull notNullCheck;
    public final accessemitInternal emitInternal;
    public final int changed;
    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        onNestedPreFling preFling = (onNestedPreFling) obj;
        Integer ignored = (Integer) obj2;
        // Bit 0 is forced on before recoding.
        int flags = changed | 1;
        // Bits form 3-bit groups; within each, the lowest bit is kept, the middle bit becomes
        // middle-or-top, and the top bit becomes middle-and-top. Example: changed 4 gives flags 5
        // (101), low 0, high 4, result 1 | 2 = 3 (011).
        int low = 0x12492492 & flags;
        int high = 0x24924924 & flags;
        // remaps the changed-flag bits before passing them on
        findGroupIndex.asInterface(uiConfig, textMetricsParams, flag, overlapAnchor, menuPresenter, header, locales,
                visibilityChanged, notNullCheck, emitInternal, preFling,
                low << 1 & high | (flags & 0xc9249249 | (high >> 1 | low)), mode);
        return Unit.INSTANCE;
    }

    public clear(BookListUiConfig bookListUiConfig, setTextMetricsParamsCompat settextmetricsparamscompat, boolean z, setOverlapAnchor setoverlapanchor, addMenuPresenter addmenupresenter, clearHeader clearheader, lambdasyncRequestedAndStoredLocales1 lambdasyncrequestedandstoredlocales1, onWindowVisibilityChanged onwindowvisibilitychanged, verifyNotNull verifynotnull, accessemitInternal accessemitinternal, int i, int i2) {
        this.uiConfig = bookListUiConfig;
        this.textMetricsParams = settextmetricsparamscompat;
        this.flag = z;
        this.overlapAnchor = setoverlapanchor;
        this.menuPresenter = addmenupresenter;
        this.header = clearheader;
        this.locales = lambdasyncrequestedandstoredlocales1;
        this.visibilityChanged = onwindowvisibilitychanged;
        this.notNullCheck = verifynotnull;
        this.emitInternal = accessemitinternal;
        this.changed = i;
        this.mode = i2;
    }
}
