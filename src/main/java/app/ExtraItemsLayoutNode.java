/*
 * A layout node that measures its one child as-is and, as the BoundsExtender it provides,
 * temporarily adds items just outside a list's placed range until a caller's block returns a
 * result. extend picks a starting item from the list state, registers an interval with the
 * ExtraItemsInfo, and widens it one item per step in the requested direction, asking for a
 * remeasure after each step. isForward and isCrossAxis turn a direction into a list-relative sense
 * using the reversed flag, the orientation and the layout direction. update swaps all four inputs
 * at once.
 */
package app;

import kotlin.Unit;

public final class ExtraItemsLayoutNode extends UiModifier.Node implements MeasuringNode, ValueProvidingNode, BoundsExtender {
    /**
     * Scope given to the block when nothing can be extended; its flag is never set, so
     * hasMoreContent reports false.
     */
    private static final BoundsExtender.Scope EMPTY;
    private ItemListState layout;
    private ExtraItemsInfo grid;
    private boolean reversed;
    private Orientation orientation;

    static {
        new ExtraItemsLayoutNode.Companion((byte) 0);
        EMPTY = new BoundsExtender.Scope() {
            private boolean flag;

            @Override
            public final boolean hasMoreContent() {
                return flag;
            }
        };
    }

    public ExtraItemsLayoutNode(ItemListState list, ExtraItemsInfo grid, boolean reversed, Orientation orientation) {
        this.layout = list;
        this.grid = grid;
        this.reversed = reversed;
        this.orientation = orientation;
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild property, long index) {
        MeasuredChild p = property.measure(index);
        return MeasureContext.layout(scope, p.width(), p.height(), (SingleArgFunction<MeasuredChild.Placement, Unit>) placement -> {
            MeasuredChild.Placement.place(placement, p, 0, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final BoundsExtender getProvidedValue() {
        return this;
    }

    @Override
    public final <T> T extend(int index, SingleArgFunction<? super BoundsExtender.Scope, ? extends T> block) {
        // If the list is empty, has no visible items or the node is detached, the block runs once
        // with EMPTY and no interval is added.
        if (!(this.layout.itemCount() <= 0 || !this.layout.hasVisibleItems() || !isAttached())) {
            // Going forward starts at the last placed item and going backward at the first; the
            // interval begins as that single item.
            int spot = isForward(index) ? this.layout.lastPlacedIndex() : this.layout.firstPlacedIndex();
            // The interval lives in a mutable holder so each scope created in the loop reads
            // whichever interval is current when its hasMoreContent is asked.
            Refs.ObjectRef current = new Refs.ObjectRef();
            current.element = this.grid.addInterval(spot, spot);
            T result = null;
            // Each step grows the interval by one item, then asks the block again.
            for (int limit = IntBounds.limit(this.layout.visibleCount() * 2, this.layout.itemCount()), attempt = 0; result == null && hasMoreContent((ExtraItemsInfo.Interval) current.element, index) && attempt < limit; result = (T) block.invoke(new BoundsExtender.Scope() {
                @Override
                public boolean hasMoreContent() {
                    return ExtraItemsLayoutNode.accessHasMoreContent(ExtraItemsLayoutNode.this, (ExtraItemsInfo.Interval) current.element, index);
                }
            })) {
                ExtraItemsInfo.Interval next = nextPosition((ExtraItemsInfo.Interval) current.element, index);
                // nextPosition has already added the wider interval, so the old one is removed
                // only after its replacement is registered.
                this.grid.removeInterval((ExtraItemsInfo.Interval) current.element);
                current.element = next;
                ++attempt;
                MeasureRequests.requestRemeasure((MeasuringNode) this);
            }
            // Whatever ended the loop, the last interval is dropped and a remeasure is requested,
            // so the extra items leave the layout once the block is done.
            this.grid.removeInterval((ExtraItemsInfo.Interval) current.element);
            MeasureRequests.requestRemeasure((MeasuringNode) this);
            return result;
        }
        return block.invoke(EMPTY);
    }

    /**
     * True when the direction grows the interval's end: before and after are fixed, above and
     * below flip with reversed, and left and right also depend on the layout direction, e.g. right
     * in Ltr without reversal is forward.
     */
    private boolean isForward(int index) {
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.before())) {
            return false;
        }
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.after())) {
            return true;
        }
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.above())) {
            return this.reversed;
        }
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.below())) {
            return !this.reversed;
        }
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.left())) {
            switch (NodeDirections.layoutDirectionOf((AttachedNode) this)) {
                case Ltr: {
                    return this.reversed;
                }
                case Rtl: {
                    return !this.reversed;
                }
            }
            throw new UnmatchedBranchException();
        }
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.right())) {
            switch (NodeDirections.layoutDirectionOf((AttachedNode) this)) {
                case Ltr: {
                    return !this.reversed;
                }
                case Rtl: {
                    return this.reversed;
                }
            }
            throw new UnmatchedBranchException();
        }
        Failures.unreachable();
        throw new UnreachableCodeException();
    }

    /**
     * Forward moves the end up by one and backward moves the start down by one, e.g. [3,5] becomes
     * [3,6] or [2,5]; the returned interval is already added to the grid.
     */
    private ExtraItemsInfo.Interval nextPosition(ExtraItemsInfo.Interval list, int index) {
        int row = list.start();
        int column = list.end();
        if (isForward(index)) {
            ++column;
        } else {
            --row;
        }
        return this.grid.addInterval(row, column);
    }

    /**
     * Cross-axis directions never extend; forward continues while the end is below the last index
     * itemCount - 1, backward while the start is above 0.
     */
    private boolean hasMoreContent(ExtraItemsInfo.Interval list, int index) {
        if (isCrossAxis(index)) {
            return false;
        }
        if (isForward(index)) {
            return list.end() < this.layout.itemCount() - 1;
        }
        return list.start() > 0;
    }

    // True when the direction runs across the list's orientation.
    private boolean isCrossAxis(int index) {
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.above()) || BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.below())) {
            return this.orientation == Orientation.Horizontal;
        }
        if (BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.left()) || BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.right())) {
            return this.orientation == Orientation.Vertical;
        }
        // Any direction other than the six handled here ends in Failures.unreachable.
        if (!BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.before()) && !BoundsExtender.Direction.matches(index, BoundsExtender.Direction.Companion.after())) {
            Failures.unreachable();
            throw new UnreachableCodeException();
        }
        return false;
    }

    /**
     * Replaces all four inputs together; the next extend call uses the new list state and grid.
     */
    public final void update(ItemListState list, ExtraItemsInfo grid, boolean reversed, Orientation orientation) {
        this.layout = list;
        this.grid = grid;
        this.reversed = reversed;
        this.orientation = orientation;
    }

    /**
     * Static bridge that lets the anonymous scope in extend call the private hasMoreContent.
     */
    public static final boolean accessHasMoreContent(ExtraItemsLayoutNode node, ExtraItemsInfo.Interval list, int index) {
        return node.hasMoreContent(list, index);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
