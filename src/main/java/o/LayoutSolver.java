/*
 * Assigns each item group of the input to the slot whose capabilities support it best, or to an
 * extra unassigned slot when none supports it. It passes the per-slot groups and support values to
 * the subclass's computePairs. From the returned selections it derives, for every group, an
 * adaptive flag, per-item support levels and per-item selected flags. It then wraps everything in
 * a LayoutResult. Unassigned groups are appended last with zero levels and no selection.
 */
package o;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class LayoutSolver extends BaseSelector {

    /**
     * Receives the grouped input together with its per-slot, per-group, per-item support values
     * and its per-slot mixed-support limits, and returns configurations paired with selections.
     */
    protected abstract Pair<LayoutConfig[], DisplayCutoutCompat[]> computePairs(SolverInput request, int[][][] charClassMatches, int[] levelBudget) throws SelectionException;

    /**
     * Runs in three passes: slot assignment, the subclass solve, then building the per-group
     * descriptors. Slots 0 to n-1 match metaBuilders; slot n collects unassigned groups.
     */
    @Override
    public final LayoutResult select(Capabilities[] metaBuilders, ContentInfoCompat layouts, PatternsCompat.asBinder leafCallback, SelectionContext cancel) throws SelectionException {
        // Index n is the extra unassigned slot. Each slot's arrays are sized to the full group
        // count because in the worst case one slot receives every group.
        int[] groupCounts = new int[metaBuilders.length + 1];
        int slotCount = metaBuilders.length + 1;
        ItemGroup[][] groupsBySlot = new ItemGroup[slotCount][];
        int[][][] supportBySlot = new int[metaBuilders.length + 1][][];
        for (int slot = 0; slot < slotCount; slot++) {
            groupsBySlot[slot] = new ItemGroup[layouts.onTransact];
            supportBySlot[slot] = new int[layouts.onTransact][];
        }
        int length = metaBuilders.length;
        int[] mixedSupport = new int[length];
        for (int slot = 0; slot < length; slot++) {
            mixedSupport[slot] = metaBuilders[slot].mixedSupport();
        }
        // For each group, the score of a slot is the highest support level of any item in the
        // group under that slot's capabilities.
        for (int groupIndex = 0; groupIndex < layouts.onTransact; groupIndex++) {
            ItemGroup trackGroup = layouts.e1.get(groupIndex);
            // Type-5 groups prefer a slot that holds no groups yet when scores tie.
            boolean preferUnassigned = trackGroup.type == 5;
            // Starts at the unassigned slot with level 0. Because the comparison below is strict,
            // a group whose items all score 0 everywhere stays unassigned.
            int bestSlot = metaBuilders.length;
            boolean bestIsUnassigned = true;
            int bestLevel = 0;
            for (int slot = 0; slot < metaBuilders.length; slot++) {
                Capabilities metaBuilder = metaBuilders[slot];
                int level = 0;
                for (int item = 0; item < trackGroup.length; item++) {
                    level = Math.max(level, Capabilities.supportLevel(metaBuilder.getSupport(trackGroup.items[item])));
                }
                boolean unassigned = groupCounts[slot] == 0;
                // Ties keep the earlier slot unless the tie-break applies. Example: a type-5 group
                // scores 3 on slot 0, which already holds a group, and 3 on an empty slot 1, so
                // slot 1 wins. A non-type-5 group stays on slot 0.
                if (level > bestLevel || level == bestLevel && preferUnassigned && !bestIsUnassigned && unassigned) {
                    bestIsUnassigned = unassigned;
                    bestLevel = level;
                    bestSlot = slot;
                }
            }
            int[] support;
            // Unassigned groups get an all-zero support array, since there is no capabilities
            // object to query.
            if (bestSlot == metaBuilders.length) {
                support = new int[trackGroup.length];
            } else {
                Capabilities metaBuilder = metaBuilders[bestSlot];
                support = new int[trackGroup.length];
                for (int item = 0; item < trackGroup.length; item++) {
                    support[item] = metaBuilder.getSupport(trackGroup.items[item]);
                }
            }
            // Appends the group and its support array at the next free position of the chosen
            // slot.
            int count = groupCounts[bestSlot];
            groupsBySlot[bestSlot][count] = trackGroup;
            supportBySlot[bestSlot][count] = support;
            groupCounts[bestSlot] = count + 1;
        }
        ContentInfoCompat[] adaptiveTrackGroupArr = new ContentInfoCompat[metaBuilders.length];
        String[] names = new String[metaBuilders.length];
        int[] types = new int[metaBuilders.length];
        for (int slot = 0; slot < metaBuilders.length; slot++) {
            int count = groupCounts[slot];
            ItemGroup[] trackGroupArr = groupsBySlot[slot];
            Object classInit = ContentInfoCompat.asBinder;
            // Trims each slot's oversized arrays to the number of groups it actually received,
            // keeping groups and support rows aligned by index.
            ItemGroup[] trimmed = ArrayUtils.truncate(trackGroupArr, count);
            adaptiveTrackGroupArr[slot] = new ContentInfoCompat(trimmed);
            supportBySlot[slot] = ArrayUtils.truncate(supportBySlot[slot], count);
            names[slot] = metaBuilders[slot].getName();
            types[slot] = metaBuilders[slot].getType();
        }
        // The unassigned slot's groups become the separate allGroup of the input. They are not
        // counted among the solver's slots.
        int unassignedCount = groupCounts[metaBuilders.length];
        ItemGroup[] trackGroupArr2 = groupsBySlot[metaBuilders.length];
        Object unassignedInit = ContentInfoCompat.asBinder;
        ItemGroup[] trimmedUnassigned = ArrayUtils.truncate(trackGroupArr2, unassignedCount);
        ContentInfoCompat unassigned = new ContentInfoCompat(trimmedUnassigned);
        SolverInput resourceRequest = new SolverInput(names, types, adaptiveTrackGroupArr, mixedSupport, supportBySlot, unassigned);
        // The same support and limit arrays stored in the input are also passed directly.
        Pair<LayoutConfig[], DisplayCutoutCompat[]> request = computePairs(resourceRequest, supportBySlot, mixedSupport);
        SolverGroup[] selections = request.second;
        // Turns each slot's selection into a list of zero or one entries. A null selection yields
        // an empty list.
        List[] listArr = new List[selections.length];
        for (int i = 0; i < selections.length; i++) {
            SolverGroup defaultSelectionOverride = selections[i];
            listArr[i] = defaultSelectionOverride != null ? FixedList.of(defaultSelectionOverride) : FixedList.empty();
        }
        FixedList.Builder defaultbuilder = new FixedList.Builder<>();
        // Visits only real slots, since count equals the number of capabilities.
        for (int slot = 0; slot < resourceRequest.count; slot++) {
            ContentInfoCompat trackGroups = resourceRequest.groups[slot];
            List definitionLayouts = listArr[slot];
            for (int groupIndex = 0; groupIndex < trackGroups.onTransact; groupIndex++) {
                ItemGroup trackGroup2 = trackGroups.e1.get(groupIndex);
                int group = resourceRequest.groups[slot].e1.get(groupIndex).length;
                int[] fullySupported = new int[group];
                int length2 = 0;
                // Collects the indices of items whose support level is 4.
                for (int item = 0; item < group; item++) {
                    if (Capabilities.supportLevel(resourceRequest.weights[slot][groupIndex][item]) == 4) {
                        fullySupported[length2] = item;
                        length2++;
                    }
                }
                int[] copyOf = Arrays.copyOf(fullySupported, length2);
                // The minimum starts at 16 and is lowered by each fully supported item's adaptive
                // support. With no such items it stays 16, so the group counts as adaptive.
                int min = 16;
                String position = null;
                int index = 0;
                boolean v = false;
                int count = 0;
                while (index < copyOf.length) {
                    int item = copyOf[index];
                    String str = resourceRequest.groups[slot].e1.get(groupIndex).items[item].typeName;
                    // The first item's type name is the reference; any later differing name sets
                    // the mixed flag.
                    if (count == 0) {
                        position = str;
                    } else {
                        v |= !Objects.equals(position, str);
                    }
                    min = Math.min(min, Capabilities.adaptiveSupport(resourceRequest.weights[slot][groupIndex][item]));
                    index++;
                    count++;
                }
                // When the fully supported items have mixed type names, the slot's mixed-support
                // limit also caps the minimum. A limit of 0 therefore makes the group
                // non-adaptive.
                if (v) {
                    min = Math.min(min, resourceRequest.limits[slot]);
                }
                boolean adaptive = min != 0;
                int[] levels = new int[trackGroup2.length];
                boolean[] selected = new boolean[trackGroup2.length];
                // An item is marked selected when some selection in this slot's list has this
                // group as its key and reports a non-negative index for the item.
                for (int item = 0; item < trackGroup2.length; item++) {
                    levels[item] = Capabilities.supportLevel(resourceRequest.weights[slot][groupIndex][item]);
                    int k = 0;
                    boolean isSelected;
                    while (true) {
                        if (k >= definitionLayouts.size()) {
                            isSelected = false;
                            break;
                        }
                        SolverGroup selection = (SolverGroup) definitionLayouts.get(k);
                        if (selection.getKey().equals(trackGroup2) && selection.getIndex(item) != -1) {
                            isSelected = true;
                            break;
                        }
                        k++;
                    }
                    selected[item] = isSelected;
                }
                defaultbuilder.add(new NotificationManagerCompatApi24Impl.onTransact(trackGroup2, adaptive, levels, selected));
            }
        }
        // Groups that no slot supports are appended after all slot groups, with adaptive false,
        // all levels 0 and nothing selected.
        ContentInfoCompat contentInfoCompat = resourceRequest.allGroup;
        for (int i = 0; i < contentInfoCompat.onTransact; i++) {
            ItemGroup trackGroup = contentInfoCompat.e1.get(i);
            int[] levels = new int[trackGroup.length];
            Arrays.fill(levels, 0);
            boolean[] selected = new boolean[trackGroup.length];
            defaultbuilder.add(new NotificationManagerCompatApi24Impl.onTransact(trackGroup, false, levels, selected));
        }
        Object tracksInit = NotificationManagerCompatApi24Impl.asBinder;
        // The builder is marked frozen before its backing array is wrapped into the list.
        defaultbuilder.frozen = true;
        FixedList<NotificationManagerCompatApi24Impl.onTransact> size = FixedList.fromArray(defaultbuilder.contents, defaultbuilder.size);
        NotificationManagerCompatApi24Impl impl = new NotificationManagerCompatApi24Impl(size);
        LayoutConfig[] first = request.first;
        DisplayCutoutCompat[] second = request.second;
        return new LayoutResult(first, second, impl, resourceRequest);
    }

    /**
     * Bundles the solver input. count is the number of real slots and excludes the unassigned
     * group set. groups, weights and limits are all indexed by slot.
     */
    public static final class SolverInput {
        private final String[] names;
        final int[] sizes;
        final ContentInfoCompat[] groups;

        final int count;

        final int[][][] weights;

        final int[] limits;

        final ContentInfoCompat allGroup;

        SolverInput(String[] names, int[] sizes, ContentInfoCompat[] groups, int[] limits, int[][][] weights, ContentInfoCompat allGroup) {
            this.names = names;
            this.sizes = sizes;
            this.groups = groups;
            this.weights = weights;
            this.limits = limits;
            this.allGroup = allGroup;
            this.count = sizes.length;
        }
    }
}
