/*
 * Builds a positioned list of measured items for a chosen index range. The placement picks indices
 * from the index list, and each picked item is either removed from the caller's list or made by
 * the provider. Its offset is then computed against the items whose index is in the index list. An
 * item's order value is its packed offset at position 0, read along its main axis.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListUtils {
    public static final int computeOrder(MeasuredItem item) {
        return computeOrderValue(item);
    }

    // Offset along the main axis: the vertical part for vertical items, the horizontal part otherwise.
    private static final int computeOrderValue(MeasuredItem item) {
        long offset = item.getOffset(0);
        if (item.isVertical()) {
            return PackedOffset.verticalPart(offset);
        }
        return PackedOffset.horizontalPart(offset);
    }

    public static final <T extends MeasuredItem> List<T> reorder(ItemPlacement placement, int rangeStart, int rangeEnd, List<T> list, IndexList indexList, int padding, int layoutWidth, int layoutHeight, ItemProvider<? super Integer, ? extends T> provider) {
        List result;
        // A null placement, an empty list or an empty index list returns an empty list and leaves
        // the input list unchanged.
        if (placement != null && !list.isEmpty() && indexList.size != 0) {
            IndexList selected = placement.selectIndices(rangeStart, rangeEnd, indexList);
            result = new ArrayList();
            // This is filled before any removals, so computeOffset always sees the full set of
            // index-list items even as the loop below shrinks the list.
            List matching = (List) new ArrayList(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object item = list.get(i);
                if (indexList.contains(((MeasuredItem) item).getIndex())) {
                    matching.add(item);
                }
            }
            int[] indices = selected.content;
            int count = selected.size;
            // Each selected item is taken out of the list, or created when absent, then positioned.
            for (int i = 0; i < count; i++) {
                int index = indices[i];
                Iterator<T> it = list.iterator();
                // This ends as the item's position in the list, or -1 when no item has that index.
                int found = 0;
                while (true) {
                    if (!it.hasNext()) {
                        found = -1;
                        break;
                    } else if (it.next().getIndex() == index) {
                        break;
                    } else {
                        found++;
                    }
                }
                // Removing the item mutates the caller's list. If the same index is selected
                // twice, the second lookup misses and the provider supplies the item.
                T item = found == -1 ? provider.invoke(Integer.valueOf(index)) : list.remove(found);
                // An item made by the provider has no prior offset, so Integer.MIN_VALUE is passed
                // as its order value.
                int offset = placement.computeOffset(matching, index, item.getMainAxisSize(), found == -1 ? Integer.MIN_VALUE : computeOrderValue(item), padding);
                item.markNonScrollable();
                item.position(offset, layoutWidth, layoutHeight);
                result.add(item);
            }
            return result;
        }
        return ReaderThemeColors.emptyList();
    }
}
