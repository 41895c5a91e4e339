/*
 * Runs content inside a restartable group and provides it a PinnableItem through the
 * PinnableLocals local. The item is kept for each key and pinned-items object. Each time the body
 * runs, the item gets its index and parent handle updated and is tied to a disposable effect
 * before the content is called. When the group is skipped nothing is updated, and a
 * PinnedItemRestart keeps the arguments for a rerun.
 */
package app;

import kotlin.Unit;

public final class PinnedItemContent {
    public static final void bindPinnedItem(Object key, int index, PinnedItems pinnedItems,
            BinaryFunction<? super GroupComposer, ? super Integer, Unit> content, GroupComposer composer,
            int changed) {
        GroupComposer restarted = composer.beginRestartGroup(872548579);
        // Each argument owns a group of bits in "dirty" recording whether it changed
        int dirty;
        // Each argument has its own bit group: key uses mask 6, index 0x30, pinnedItems 0x180 and
        // content 0xc00. Index is compared as an int.
        if ((changed & 6) == 0) {
            dirty = (restarted.hasInstanceChanged(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.hasIntChanged(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.hasInstanceChanged(pinnedItems) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restarted.hasInstanceChanged(content) ? 2048 : 1024;
        }
        // The body may be skipped only when dirty & 0x493 equals 0x492, which means all four
        // arguments report unchanged. A changed key puts 4 where 2 should be, so the sum falls
        // short and the body runs.
        if (restarted.shouldRun((dirty & 0x493) != 1170, dirty & 1)) {
            boolean keyChanged = restarted.hasChanged(key);
            boolean itemsChanged = restarted.hasChanged(pinnedItems);
            Object rememberedItem = restarted.getRemembered();
            // A new PinnableItem is made only for a new key or pinned-items object. A change of
            // index alone keeps the same item.
            if (keyChanged | itemsChanged || rememberedItem == GroupComposer.Companion.getEmpty()) {
                rememberedItem = new PinnableItem(key, pinnedItems);
                restarted.setRemembered(rememberedItem);
            }
            PinnableItem item = (PinnableItem) rememberedItem;
            // Index and parent handle are set again on each run, so a kept item follows the
            // current position and the parent from the composition local.
            item.setIndex(index);
            item.setParentHandle((PinnableParent) restarted.readLocal((CompositionLocalKey) PinnableLocals.getLocal()));
            boolean itemChanged = restarted.hasChanged(item);
            Object effect = restarted.getRemembered();
            // The effect depends only on the item's identity, so it is rebuilt exactly when a new
            // item is created.
            if (itemChanged || effect == GroupComposer.Companion.getEmpty()) {
                effect = new PinnableItemEffect(item);
                restarted.setRemembered(effect);
            }
            DisposableEffects.launchFor(item, (UnaryFunction) effect, restarted);
            // dirty >> 6 & 0x70 moves content's bit group into the second argument's position for
            // withValue, and 8 is always added. Example: content unchanged (0x400) gives 0x10 | 8
            // = 0x18.
            LocalScopes.withValue(PinnableLocals.getLocal().provideValue(item), content, restarted,
                    dirty >> 6 & 0x70 | 8);
        } else {
            restarted.skipGroup();
        }
        RestartScope scope = restarted.finishRestartGroup();
        if (scope != null) {
            scope.setBlock(new PinnedItemRestart(key, index, pinnedItems, content, changed));
        }
    }

    /**
     * The returned handle calls release on the item when disposed.
     */
    private static final DisposeHandle bindPinnedItem$lambda$1(PinnableItem item) {
        return (DisposeHandle) new PinnedItemDisposer(item);
    }

    public static Unit access$bindPinnedItem$lambda$2(Object key, int index, PinnedItems pinnedItems,
            BinaryFunction content, int changed, GroupComposer composer) {
        return bindPinnedItem$lambda$2(key, index, pinnedItems, content, changed, composer);
    }

    public static DisposeHandle access$bindPinnedItem$lambda$1(PinnableItem item) {
        return bindPinnedItem$lambda$1(item);
    }

    private static final Unit bindPinnedItem$lambda$2(Object key, int index, PinnedItems pinnedItems,
            BinaryFunction content, int changed, GroupComposer composer) {
        // Recompute the change flags before running the function again
        int flags = changed | 1;
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        // Same pair rewrite as elsewhere: a 4 becomes 2, and bit 0 is forced on.
        bindPinnedItem(key, index, pinnedItems, content, composer,
                flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
