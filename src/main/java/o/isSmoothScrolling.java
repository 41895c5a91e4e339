/*
 * Captures seven values and, when invoked with an onNestedPreFling, forwards them all to
 * getTransformedBoundingBox.asBinder, then returns Unit. The changed bits are rewritten before the
 * call, while defaults is passed through as captured.
 */
package o;

import kotlin.Unit;

public final class isSmoothScrolling implements getBook {
    public final float value;
    public final getOnPerformSearch callback;
    public final setTextMetricsParamsCompat modifier;
    public final toSavedStateHandle handle;
    public final BookListUiConfig config;
    public final int changed;
    public final int defaults;

    public isSmoothScrolling(float f, getOnPerformSearch getonperformsearch, setTextMetricsParamsCompat settextmetricsparamscompat, toSavedStateHandle tosavedstatehandle, BookListUiConfig bookListUiConfig, int i, int i2) {
        this.value = f;
        this.callback = getonperformsearch;
        this.modifier = settextmetricsparamscompat;
        this.handle = tosavedstatehandle;
        this.config = bookListUiConfig;
        this.changed = i;
        this.defaults = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        float f = this.value;
        getOnPerformSearch getonperformsearch = this.callback;
        setTextMetricsParamsCompat settextmetricsparamscompat = this.modifier;
        toSavedStateHandle tosavedstatehandle = this.handle;
        BookListUiConfig bookListUiConfig = this.config;
        int i = this.changed;
        int i2 = this.defaults;
        onNestedPreFling onnestedprefling = (onNestedPreFling) obj;
        ((Number) obj2).intValue();
        // forces the lowest bit and spreads the changed bits of every three-bit group before passing them on
        int flags = i | 1;
        // Worked example: changed 4 makes flags 5 (binary 101). Then i3 is 0, i4 is 4, flags &
        // 0xc9249249 keeps 1, and (i4 >> 1) | i3 adds 2, so 3 is passed: the group's third bit
        // moves down to its second. With flags 7 every term survives and 7 is passed.
        int i3 = flags & 0x12492492;
        int i4 = flags & 0x24924924;
        getTransformedBoundingBox.asBinder(f, getonperformsearch, settextmetricsparamscompat, tosavedstatehandle, bookListUiConfig, onnestedprefling, (flags & 0xc9249249) | ((i4 >> 1) | i3) | ((i3 << 1) & i4), i2);
        return Unit.INSTANCE;
    }
}
