/*
 * Adapts a captured set of render arguments to the two-argument function interface. When invoked
 * with a composer and an Integer, it renders BookListContent with the stored title, config,
 * modifier, both actions and count, and returns Unit. The Integer argument is cast but never read;
 * only the captured flags feed the bit rewrite.
 */
package o;

import kotlin.Unit;

public final class BookContentLambda implements BinaryFunction {
    public final String title;
    public final BookListUiConfig uiConfig;
    public final ContentModifier metricsCompat;
    public final UiAction firstInternal;
    public final UiAction secondInternal;
    /**
     * Packed bit flags; invoke always forces bit 0 on before rearranging them.
     */
    public final int flags;
    public final int count;

    @Override
    public final Object invoke(Object p1, Object p2) {
        java.lang.String title = this.title;
        BookListUiConfig uiConfig = this.uiConfig;
        ContentModifier metricsCompat = this.metricsCompat;
        UiAction firstInternal = this.firstInternal;
        UiAction secondInternal = this.secondInternal;
        int flags = this.flags;
        int count = this.count;
        ComposerScope composer = (ComposerScope) p1;
        java.lang.Integer changed = (java.lang.Integer) p2;
        // Rewrites the packed per-parameter state bits before forwarding them.
        int updatedFlags = flags | 1;
        // Worked example: flags 0 gives updatedFlags 1, both masked parts 0, and the forwarded
        // value 1 & 0xc9249249 = 1.
        int lowBits = 0x12492492 & updatedFlags;
        int highBits = 0x24924924 & updatedFlags;
        BookListContent.render(title, uiConfig, metricsCompat, firstInternal, secondInternal, composer,
                updatedFlags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, count);
        return Unit.INSTANCE;
    }

    /**
     * The cta argument becomes firstInternal and coverClickHandler becomes secondInternal, and
     * they are passed to render in that order.
     */
    public BookContentLambda(String title, BookListUiConfig bookListUiConfig, ContentModifier metricsCompat, UiAction cta, UiAction coverClickHandler, int flags, int count) {
        this.title = title;
        this.uiConfig = bookListUiConfig;
        this.metricsCompat = metricsCompat;
        this.firstInternal = cta;
        this.secondInternal = coverClickHandler;
        this.flags = flags;
        this.count = count;
    }
}
