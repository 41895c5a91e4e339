/*
 * Replays a diff between two lists that have leading and trailing placeholders around their stored
 * items. The item diff goes through BatchingCallback, which shifts positions past the leading
 * placeholders and turns edge placeholders into items or items into placeholders. Afterwards the
 * leading and trailing placeholder counts are brought to the new list's counts with inserts,
 * removals and position-change notifications.
 */
package o;

public final class ListDiffDispatcher {
    public static final ListDiffDispatcher INSTANCE = new ListDiffDispatcher();

    private ListDiffDispatcher() {
    }

    public static <T> void dispatchUpdates(PaddedList<T> oldList, PaddedList<T> newList, ListChangeCallback callback, PaddedDiffResult diff) {
        ParameterChecks.checkNotNull(oldList, "");
        ParameterChecks.checkNotNull(newList, "");
        ParameterChecks.checkNotNull(callback, "");
        ParameterChecks.checkNotNull(diff, "");
        BatchingCallback<T> batching = new BatchingCallback<>(oldList, newList, callback);
        // Must run before the reconciliation below, which reads the oldStart, oldEnd and
        // currentPos left behind by the batching callback.
        diff.owner.dispatchTo(batching);

        // Reconcile the leading placeholders
        int changedBefore = Math.min(batching.oldList.leadingPlaceholders(), batching.oldStart);
        // For example, 5 old leading placeholders with none converted give oldStart 5. If the new
        // list has 8, then changed(0,5) and inserted(0,3) follow. If it has 2, then removed(0,3)
        // and changed(0,2) follow.
        int leadingDelta = batching.newList.leadingPlaceholders() - batching.oldStart;
        boolean positionMoved = false;
        if (leadingDelta > 0) {
            if (changedBefore > 0) {
                batching.callback.onChanged(0, changedBefore, ChangePayload.PLACEHOLDER_POSITION_CHANGE);
            }
            batching.callback.onInserted(0, leadingDelta);
        } else if (leadingDelta < 0) {
            batching.callback.onRemoved(0, -leadingDelta);
            int remaining = changedBefore + leadingDelta;
            if (remaining > 0) {
                batching.callback.onChanged(0, remaining, ChangePayload.PLACEHOLDER_POSITION_CHANGE);
            }
        }
        batching.oldStart = batching.newList.leadingPlaceholders();

        // Reconcile the trailing placeholders
        int changedAfter = Math.min(batching.oldList.trailingPlaceholders(), batching.oldEnd);
        int newTrailing = batching.newList.trailingPlaceholders();
        int oldEnd = batching.oldEnd;
        int trailingDelta = newTrailing - oldEnd;
        // Sum of current leading placeholders, stored items and remaining trailing placeholders,
        // which is the current list size. positionMoved is therefore true exactly when that size
        // differs from the old total.
        int trailingStart = batching.oldStart + batching.currentPos + oldEnd;
        int changeStart = trailingStart - changedAfter;
        if (changeStart != batching.oldList.totalSize() - changedAfter) {
            positionMoved = true;
        }
        // For example, old total 20 (5+10+5), 12 items after the diff, 5 trailing and 5 leading
        // give trailingStart 22 and changeStart 17. If the new trailing count is 3, then
        // removed(20,2) and changed(17,3) follow.
        if (trailingDelta > 0) {
            batching.callback.onInserted(trailingStart, trailingDelta);
        } else if (trailingDelta < 0) {
            batching.callback.onRemoved(trailingStart + trailingDelta, -trailingDelta);
            changedAfter += trailingDelta;
        }
        if (changedAfter > 0 && positionMoved) {
            batching.callback.onChanged(changeStart, changedAfter, ChangePayload.PLACEHOLDER_POSITION_CHANGE);
        }
        batching.oldEnd = batching.newList.trailingPlaceholders();
    }

    // Offsets updates by the leading placeholders and turns placeholders into items and back
    static final class BatchingCallback<T> implements ListChangeCallback {
        /**
         * oldStart and oldEnd count the leading and trailing placeholders still present as updates
         * are replayed, and currentPos counts the stored items. startState and endState are 1
         * until an edge converts something: 3 after placeholders became items, 2 after items
         * became placeholders. Each edge then converts only in that direction.
         */
        final PaddedList<T> oldList;
        final PaddedList<T> newList;
        final ListChangeCallback callback;
        int oldStart;
        int oldEnd;
        int currentPos;
        private int startState;
        private int endState;

        static {
            new ConstructorAccess((byte) 0);
        }

        public BatchingCallback(PaddedList<T> oldList, PaddedList<T> newList, ListChangeCallback callback) {
            ParameterChecks.checkNotNull(oldList, "");
            ParameterChecks.checkNotNull(newList, "");
            ParameterChecks.checkNotNull(callback, "");
            this.oldList = oldList;
            this.newList = newList;
            this.callback = callback;
            this.oldStart = oldList.leadingPlaceholders();
            this.oldEnd = oldList.trailingPlaceholders();
            this.currentPos = oldList.storedItemCount();
            this.startState = 1;
            this.endState = 1;
        }

        @Override
        public final void onInserted(int position, int count) {
            // Inserts inside the items, or any insert once the end has turned items into
            // placeholders, are not absorbed by trailing placeholders.
            if (position < this.currentPos || this.endState == 2) {
                if (position > 0 || this.startState == 2) {
                    this.callback.onInserted(position + this.oldStart, count);
                } else {
                    // Inserting at 0 reuses the leading placeholders nearest the items first. With
                    // oldStart 4, inserting 6 gives changed(0,4), oldStart 0, inserted(0,2).
                    // Inserting 1 gives changed(3,1), oldStart 3.
                    int converted = Math.min(count, this.oldStart);
                    if (converted > 0) {
                        this.startState = 3;
                        this.callback.onChanged(0 - converted + this.oldStart, converted, ChangePayload.PLACEHOLDER_TO_ITEM);
                        this.oldStart -= converted;
                    }
                    int rest = count - converted;
                    if (rest > 0) {
                        this.callback.onInserted(this.oldStart, rest);
                    }
                }
            } else {
                // An append first takes over trailing placeholders. With oldStart 2, 10 items and
                // oldEnd 3, inserting 5 at 10 gives changed(12,3), oldEnd 0, inserted(15,2).
                int converted = Math.min(count, this.oldEnd);
                if (converted > 0) {
                    this.endState = 3;
                    this.callback.onChanged(this.oldStart + position, converted, ChangePayload.PLACEHOLDER_TO_ITEM);
                    this.oldEnd -= converted;
                }
                int rest = count - converted;
                if (rest > 0) {
                    this.callback.onInserted(position + converted + this.oldStart, rest);
                }
            }

            this.currentPos += count;
        }

        @Override
        public final void onRemoved(int position, int count) {
            // Removals that stop before the end, or any removal once the end has turned
            // placeholders into items, leave the trailing placeholders alone.
            if (position + count < this.currentPos || this.endState == 3) {
                if (position > 0 || this.startState == 3) {
                    this.callback.onRemoved(position + this.oldStart, count);
                } else {
                    // Turns at most as many removed items into placeholders as the new list needs
                    // beyond oldStart, clamped to 0. With 6 new leading, oldStart 4 and 5 removed
                    // at 0, the result is removed(4,3), changed(4,2), oldStart 6.
                    int converted = IntRanges.atLeast(Math.min(this.newList.leadingPlaceholders() - this.oldStart, count), 0);
                    int rest = count - converted;
                    if (rest > 0) {
                        this.callback.onRemoved(this.oldStart, rest);
                    }
                    if (converted > 0) {
                        this.startState = 2;
                        this.callback.onChanged(this.oldStart, converted, ChangePayload.ITEM_TO_PLACEHOLDER);
                        this.oldStart += converted;
                    }
                }
            } else {
                // Same rule at the end: the first converted items of the removed range become
                // trailing placeholders, and the rest after them are removed.
                int converted = IntRanges.atLeast(Math.min(this.newList.trailingPlaceholders() - this.oldEnd, count), 0);
                int rest = count - converted;
                if (converted > 0) {
                    this.endState = 2;
                    this.callback.onChanged(this.oldStart + position, converted, ChangePayload.ITEM_TO_PLACEHOLDER);
                    this.oldEnd += converted;
                }
                if (rest > 0) {
                    this.callback.onRemoved(position + converted + this.oldStart, rest);
                }
            }

            this.currentPos -= count;
        }

        @Override
        public final void onMoved(int fromPosition, int toPosition) {
            // Moves and changes only need shifting past the leading placeholders still in front.
            this.callback.onMoved(fromPosition + this.oldStart, toPosition + this.oldStart);
        }

        @Override
        public final void onChanged(int position, int count, Object payload) {
            this.callback.onChanged(position + this.oldStart, count, payload);
        }

        public static final class ConstructorAccess {
            private ConstructorAccess() {
            }

            public ConstructorAccess(byte b) {
                this();
            }
        }
    }
}
