/*
 * Decides which list item to prefetch during scrolling. onScroll picks the item just past the
 * visible range in the scroll direction and schedules it once per new index. It marks that work
 * urgent when the current scroll step would reach the item. onItemsChanged cancels a target that
 * no longer matches the visible edge and, after a count change, reschedules using the last scroll
 * direction. targetIndex, handle, scrollingTowardEnd, lastDelta and lastItemCount carry state
 * between calls, and -1 means no target or no count yet.
 */
package app;

final class PrefetchPolicy implements ActionMode {
    private boolean scrollingTowardEnd;
    private Prefetcher.Handle handle;
    private float lastDelta;
    private int lastItemCount = -1;
    private final int nestedCount;
    private int targetIndex = -1;

    public PrefetchPolicy(int nestedCount) {
        this.nestedCount = nestedCount;
    }

    private PrefetchPolicy(byte b) {
        this(2);
    }

    private final void cancelHandle() {
        this.targetIndex = -1;
        Prefetcher.Handle current = this.handle;
        if (current != null) {
            current.cancel();
        }
        this.handle = null;
    }

    // index of the first item beyond the visible ones in the scroll direction
    private static int indexToPrefetch(AllCapsTransformationMethod info, boolean towardEnd) {
        if (towardEnd) {
            return ReaderThemeColors.last(info.visibleItems()).index() + 1;
        }
        return ReaderThemeColors.first(info.visibleItems()).index() - 1;
    }

    private final void cancelIfStale(AllCapsTransformationMethod info, int index, boolean towardEnd) {
        if (index == -1 || info.visibleItems().isEmpty() || index == indexToPrefetch(info, towardEnd)) {
            return;
        }
        cancelHandle();
    }

    @Override // app.ActionMode
    public final void onNestedPrefetch(NestedScope scope, int index) {
        // A requested count of -1 falls back to nestedCount, which the no-argument constructor
        // sets to 2. Index 10 with count 2 prefetches items 10 and 11.
        int count = scope.requestedCount() == -1 ? this.nestedCount : scope.requestedCount();
        for (int i = 0; i < count; i++) {
            scope.prefetch(index + i);
        }
    }

    @Override // app.ActionMode
    public final void onScroll(PrefetchScope scope, float delta, AllCapsTransformationMethod info) {
        if (!info.visibleItems().isEmpty()) {
            boolean towardEnd = delta < 0.0f;
            int index = indexToPrefetch(info, towardEnd);
            // Indexes outside 0 to totalCount-1, such as -1 at the list start, schedule nothing.
            if (index >= 0 && index < info.totalCount()) {
                // A repeat of the same index keeps the current handle and only rechecks urgency. A
                // change of direction cancels the old handle before the new one is scheduled.
                if (index != this.targetIndex) {
                    if (this.scrollingTowardEnd != towardEnd) {
                        cancelHandle();
                    }
                    this.scrollingTowardEnd = towardEnd;
                    this.targetIndex = index;
                    this.handle = PrefetchScope.schedule(scope, index);
                }
                if (towardEnd) {
                    ItemInfo last = ReaderThemeColors.last(info.visibleItems());
                    int spacing = info.spacing();
                    // Urgent when the distance from the viewport end to past the last item plus
                    // spacing is smaller than this step. With offset 900, size 100, spacing 8 and
                    // viewportEnd 1000 the gap is 8, so delta -20 marks it urgent.
                    if (last.offset() + last.size() + spacing - info.viewportEnd() < -delta) {
                        Prefetcher.Handle current = this.handle;
                        if (current != null) {
                            current.markUrgent();
                        }
                    }
                } else {
                    ItemInfo first = ReaderThemeColors.first(info.visibleItems());
                    // The mirror case: the part of the first item above the viewport start is
                    // smaller than the step.
                    if (info.viewportStart() - first.offset() < delta) {
                        Prefetcher.Handle current = this.handle;
                        if (current != null) {
                            current.markUrgent();
                        }
                    }
                }
            }
        }
        this.lastDelta = delta;
    }

    @Override // app.ActionMode
    public final void onItemsChanged(PrefetchScope scope, AllCapsTransformationMethod info) {
        cancelIfStale(info, this.targetIndex, this.scrollingTowardEnd);
        int totalCount = info.totalCount();
        int previousCount = this.lastItemCount;
        // Rescheduling needs a known earlier count, a nonzero last scroll and a real change in
        // count. The first call only records the count.
        if (previousCount != -1 && this.lastDelta != 0.0f && previousCount != totalCount && !info.visibleItems().isEmpty()) {
            int index = indexToPrefetch(info, this.lastDelta < 0.0f);
            if (index >= 0 && index < totalCount) {
                this.targetIndex = index;
                this.handle = PrefetchScope.schedule(scope, index);
            }
        }
        this.lastItemCount = totalCount;
    }

    public PrefetchPolicy() {
        this((byte) 0);
    }
}
