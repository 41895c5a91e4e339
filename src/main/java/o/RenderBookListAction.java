/*
 * Captures every argument of a book list render call so it can be replayed: invoking it calls
 * attachView.renderBookList again with the stored values, the supplied composer and adjusted
 * changed bits.
 */
package o;

import kotlin.Unit;

public final class RenderBookListAction implements getBook {
    public final isTitleOptional titleOptional;
    public final String title;
    public final BookListUiConfig primaryAction;
    public final BookListUiConfig secondaryAction;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object composer, Object flags) {
        onNestedPreFling onnestedprefling = (onNestedPreFling) composer;
        // Bit 0 is always set in the flags passed on.
        int updated = this.changed | 1;
        // Normalizes the changed-state bit pairs before re-invoking the render call.
        int lowBits = 0x12492492 & updated;
        // Within each three-bit group, a pair with only its upper bit set becomes its lower bit,
        // and pairs with both bits set stay as they are; e.g. changed 4 gives updated 5 and passes
        // 3.
        int highBits = 0x24924924 & updated;
        // The defaults value goes through unchanged.
        attachView.renderBookList(this.titleOptional, this.title, this.primaryAction, this.secondaryAction, this.subtitle, this.enabled, this.selected, onnestedprefling,
                updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, this.defaults);
        return Unit.INSTANCE;
    }

    public RenderBookListAction(isTitleOptional titleOptional, String title, BookListUiConfig primaryAction,
            BookListUiConfig secondaryAction, String subtitle, boolean enabled, boolean selected, int changed, int defaults) {
        this.titleOptional = titleOptional;
        this.title = title;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }
}
