/*
 * Reports the text offset at the end of the last visible line of a text layout, caching the answer
 * per layout instance. lastOffset reads the current layout from layoutSource and returns 0 when
 * there is none. Otherwise it computes the offset, or reuses the cached one, while holding a lock
 * on the tracker itself.
 */
package app;

public final class VisibleOffsetTracker implements OffsetProvider {
    private final Object lock;
    private final BookListUiConfig<TextLayoutInfo> layoutSource;
    private final BookListUiConfig<Coordinates> coordinatesSource;
    private TextLayoutInfo cachedLayout;
    private final long id;
    /**
     * Holds -1 until the first computation and is read only after cachedLayout has been set.
     */
    private int cachedOffset = -1;

    public VisibleOffsetTracker(long j, BookListUiConfig<? extends Coordinates> ui, BookListUiConfig<TextLayoutInfo> ui2) {
        this.id = j;
        this.coordinatesSource = (BookListUiConfig<Coordinates>) ui;
        this.layoutSource = ui2;
        this.lock = this;
    }

    @Override
    public final int lastOffset() {
        TextLayoutInfo layout = this.layoutSource.invoke();
        return layout == null ? 0 : lastOffsetFor(layout);
    }

    private final int lastOffsetFor(TextLayoutInfo layout) {
        int offset;
        synchronized (this.lock) {
            // The cache is keyed by reference, so a new layout object is always recomputed, even
            // if it holds the same text.
            if (this.cachedLayout != layout) {
                int lastLine;
                // When nothing overflows, or the overflow is drawn, the final line counts as
                // visible.
                if (!layout.hasOverflow() || layout.getInput().isOverflowVisible()) {
                    lastLine = layout.getLineCount() - 1;
                } else {
                    // Walk back from the line at the bottom edge to the last line that starts above it.
                    int line;
                    // For example, with a height of 100, if the line found at y = 100 has its top
                    // at 100 or below, the loop steps back until it reaches a line whose top is
                    // above 100.
                    for (line = IntMath.min(layout.getLineForY((float) ((int) layout.getHeight())), layout.getLineCount() - 1); line >= 0
                            && layout.getLineTop(line) >= (int) layout.getHeight(); line--) {}
                    lastLine = IntMath.max(line, 0);
                }
                // The offset is stored before cachedLayout, and both are written inside the lock,
                // so readers never pair a new layout with a stale offset.
                this.cachedOffset = layout.getLineEnd(lastLine, true);
                this.cachedLayout = layout;
            }
            offset = this.cachedOffset;
        }
        return offset;
    }
}
