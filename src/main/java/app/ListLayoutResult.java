/*
 * Wraps a LayoutResult delegate with list layout state: the visible items, the viewport start and
 * end, a reference item with a position inside it, a scroll offset and several flags. Width,
 * height, anchors, the placement callback and child placement are all forwarded to the delegate,
 * while the list fields are returned as they were passed in. shift tries to move the current
 * layout by a small scroll delta. It moves every item in place and returns a new result with the
 * adjusted position. It returns null when the lock flag, the items or the bounds rule the move
 * out.
 */
package app;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ListLayoutResult implements ListLayoutInfo, LayoutResult {
    /**
     * Reference item whose index and size are read by hasTabsOrPosition and shift; it may be null.
     */
    private final ListItem tabs;
    /**
     * Position within the reference item; shift subtracts the delta from it and keeps the result
     * inside the item's size.
     */
    private final int position;
    private final boolean forward;
    private final float offset;
    private final LayoutResult delegate;
    private final float scale;
    /**
     * When true, shift always returns null.
     */
    private final boolean locked;
    private final LayoutData data;
    private final Flow flow;
    private final long id;
    private final List<ListItem> items;
    private final int start;
    private final int end;
    private final int limit;
    private final boolean selected;
    private final CallbackHandle callback;
    private final int priority;
    private final int extra;

    private ListLayoutResult(ListItem tabs, int position, boolean forward, float offset, LayoutResult delegate, float scale, boolean locked, LayoutData data, Flow flow, long id, List<ListItem> items, int start, int end, int limit, boolean selected, CallbackHandle callback, int priority, int extra) {
        this.tabs = tabs;
        this.position = position;
        this.forward = forward;
        this.offset = offset;
        this.delegate = delegate;
        this.scale = scale;
        this.locked = locked;
        this.data = data;
        this.flow = flow;
        this.id = id;
        this.items = items;
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.selected = selected;
        this.callback = callback;
        this.priority = priority;
        this.extra = extra;
    }

    public final ListItem getTabs() {
        return this.tabs;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean isForward() {
        return this.forward;
    }

    public final float getOffset() {
        return this.offset;
    }

    public final float getScale() {
        return this.scale;
    }

    public final LayoutData getData() {
        return this.data;
    }

    public final Flow getFlow() {
        return this.flow;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public final List<ListItem> getItems() {
        return this.items;
    }

    @Override
    public final int getStart() {
        return this.start;
    }

    @Override
    public final int getEnd() {
        return this.end;
    }

    @Override
    public final int getLimit() {
        return this.limit;
    }

    private boolean isSelected() {
        return this.selected;
    }

    @Override
    public final CallbackHandle getCallback() {
        return this.callback;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final int getDefaultId() {
        return this.extra;
    }

    /**
     * True when the reference item exists with a nonzero index, or when the position is nonzero;
     * for example, a null item with position 3 gives true.
     */
    public final boolean hasTabsOrPosition() {
        ListItem listItem = this.tabs;
        return (listItem != null && listItem.getIndex() != 0) || this.position != 0;
    }

    // Width in the high 32 bits, height in the low 32 bits.
    @Override
    public final long getPackedSize() {
        int width = getWidth();
        // The height is masked to 32 bits so that a negative height cannot fill the width bits
        // through sign extension.
        return PackedSizes.fromBits((getHeight() & 4294967295L) | ((long) width << 32));
    }

    @Override
    public final int getNegatedStart() {
        return -getStart();
    }

    public final ListLayoutResult shift(int i, boolean z) {
        ListItem listItem;
        // Nothing can be shifted when the result is locked, when there are no items, or when there
        // is no reference item.
        if (this.locked || getItems().isEmpty() || (listItem = this.tabs) == null) {
            return null;
        }
        int i2 = this.position - i;
        // The new position must stay inside the reference item's size; for example, position 2
        // shifted by 3 gives -1, so null is returned.
        if (i2 < 0 || i2 >= listItem.getSize()) {
            return null;
        }
        ListItem first = ListUtils.first(getItems());
        ListItem last = ListUtils.last(getItems());
        // A fixed first or last item cannot move, so either one blocks the shift.
        if (first.isFixed() || last.isFixed()) {
            return null;
        }
        if (i < 0) {
            // For a negative delta, the first item's far edge past start and the last item's far
            // edge past end must both exceed -i; for example, a first item ending at 120 with
            // start 100 leaves 20, so i = -20 or lower returns null.
            if (Math.min((first.getOffset() + first.getSize()) - getStart(), (last.getOffset() + last.getSize()) - getEnd()) <= -i) {
                return null;
            }
        } else {
            // For a positive delta, the gap from the first item's offset to start and from the
            // last item's offset to end must both exceed i; for example, start 100 with the first
            // item at 90 allows only i below 10.
            if (Math.min(getStart() - first.getOffset(), getEnd() - last.getOffset()) <= i) {
                return null;
            }
        }
        List<ListItem> list = getItems();
        int size = list.size();
        // Items are changed in place, and the returned result is built on the same list, so both
        // results share the moved items.
        for (int i3 = 0; i3 < size; i3++) {
            list.get(i3).shift(i, z);
        }
        ListItem listItem2 = this.tabs;
        int i4 = this.position;
        boolean z2 = true;
        // The new forward flag is the old flag OR a positive delta; it is false only when it was
        // false and i <= 0.
        if (!this.forward && i <= 0) {
            z2 = false;
        }
        // The new offset is the delta i itself, not added to the previous offset; every other
        // field carries over unchanged.
        return new ListLayoutResult(listItem2, i4 - i, z2, i, this.delegate, this.scale, this.locked, this.data, this.flow, this.id, getItems(), getStart(), getEnd(), getLimit(), isSelected(), getCallback(), getPriority(), getDefaultId(), (byte) 0);
    }

    /**
     * Child placement, width, the placement callback, height and anchors all come from the wrapped
     * delegate result.
     */
    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final UnaryFunction<LayoutTarget, Unit> getPlacementCallback() {
        return this.delegate.getPlacementCallback();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final Map<Anchor, Integer> getAnchors() {
        return this.delegate.getAnchors();
    }

    /**
     * Public constructor with a trailing byte that is ignored; all other arguments go to the
     * private constructor, and shift builds its copies through this one.
     */
    public ListLayoutResult(ListItem listItem, int i, boolean z, float f, LayoutResult layoutResult, float f2, boolean z2, LayoutData layoutData, Flow flow, long j, List list, int i2, int i3, int i4, boolean z3, CallbackHandle callbackHandle, int i5, int i6, byte b) {
        this(listItem, i, z, f, layoutResult, f2, z2, layoutData, flow, j, list, i2, i3, i4, z3, callbackHandle, i5, i6);
    }
}
