/*
 * Fills AccessibilityNodeInfoCompat collection and collection item info from a node's config
 * values. An explicit collection or item value on the node is copied as is. Otherwise, when the
 * node (or, for items, its parent) carries the PlaybackStateCompatCustomAction() key, children
 * holding the ComponentActivity() key are treated as one line, a row or a column. Sizes and
 * indices are derived from that line. The list version of asBinder decides row versus column from
 * positions, and hasSelectionState reports whether either collection key is present.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class setContentPadding {
    public static final void asBinder(valueOf node, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        snapshot config = node.RemoteActionCompatParcelizer();
        setDrawParams properties = setDrawParams.INSTANCE;
        // An explicit collection value wins, and the method returns without looking at children.
        setBackground collectionInfo = remove.getOrNull(config, setDrawParams.onTransact());
        if (collectionInfo != null) {
            info.setCollectionInfo(toCollectionInfo(collectionInfo));
            return;
        }
        List<valueOf> selectedChildren = new ArrayList<>();
        snapshot groupConfig = node.RemoteActionCompatParcelizer();
        setDrawParams groupProperties = setDrawParams.INSTANCE;
        // Children are scanned only with this key. Without it and without an explicit value, no
        // collection info is set.
        if (remove.getOrNull(groupConfig, setDrawParams.PlaybackStateCompatCustomAction()) != null) {
            List<valueOf> children = node.MediaBrowserCompatItemReceiver();
            int size = children.size();
            for (int i = 0; i < size; i++) {
                valueOf child = children.get(i);
                snapshot childConfig = child.RemoteActionCompatParcelizer();
                setDrawParams childProperties = setDrawParams.INSTANCE;
                if (childConfig.onTransact(setDrawParams.ComponentActivity())) {
                    selectedChildren.add(child);
                }
            }
        }
        // A row becomes 1 row by n columns; a column becomes n rows by 1 column. Example: three
        // qualifying children in a row give obtain(1, 3, false, 0). An empty list leaves info
        // untouched.
        if (!selectedChildren.isEmpty()) {
            boolean horizontal = asBinder(selectedChildren);
            info.setCollectionInfo(androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(horizontal
                    ? 1 : selectedChildren.size(), horizontal ? selectedChildren.size() : 1, false, 0));
        }
    }

    public static final void applyCollectionItemInfo(valueOf node, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        snapshot config = node.RemoteActionCompatParcelizer();
        setDrawParams properties = setDrawParams.INSTANCE;
        // The explicit item value is applied first, but the derived value below can still replace
        // it when the parent qualifies.
        RoundRectDrawableWithShadow itemInfo = remove.getOrNull(config, setDrawParams.collectionItemInfoKey());
        if (itemInfo != null) {
            info.setCollectionItemInfo(asInterface(itemInfo, node));
        }

        valueOf parent = node.AudioAttributesImplApi26Parcelizer();
        if (parent != null) {
            snapshot parentConfig = parent.RemoteActionCompatParcelizer();
            setDrawParams parentProperties = setDrawParams.INSTANCE;
            if (remove.getOrNull(parentConfig, setDrawParams.PlaybackStateCompatCustomAction()) != null) {
                snapshot parentInfoConfig = parent.RemoteActionCompatParcelizer();
                setDrawParams parentInfoProperties = setDrawParams.INSTANCE;
                setBackground parentCollectionInfo = remove.getOrNull(parentInfoConfig, setDrawParams.onTransact());
                // Derivation proceeds when the parent has no explicit collection value, or has one
                // whose counts are both non-negative. A negative count stops it.
                if (parentCollectionInfo == null || !asBinder(parentCollectionInfo)) {
                    snapshot nodeConfig = node.RemoteActionCompatParcelizer();
                    setDrawParams nodeProperties = setDrawParams.INSTANCE;
                    // The node itself must hold the ComponentActivity() key, which puts it among
                    // the collected siblings.
                    if (nodeConfig.onTransact(setDrawParams.ComponentActivity())) {
                        List<valueOf> selectedSiblings = new ArrayList<>();
                        List<valueOf> siblings = parent.MediaBrowserCompatItemReceiver();
                        int size = siblings.size();
                        int index = 0;

                        for (int i = 0; i < size; i++) {
                            valueOf sibling = siblings.get(i);
                            snapshot siblingConfig = sibling.RemoteActionCompatParcelizer();
                            setDrawParams siblingProperties = setDrawParams.INSTANCE;
                            if (siblingConfig.onTransact(setDrawParams.ComponentActivity())) {
                                selectedSiblings.add(sibling);
                                // index counts collected siblings that come strictly before the
                                // node by menuHostHelperlambda0(). The node never counts itself,
                                // and ties share an index. Example: sibling values 2, 5, 9 with
                                // node value 5 give index 1.
                                if (sibling.AudioAttributesCompatParcelizer().menuHostHelperlambda0() < node.AudioAttributesCompatParcelizer().menuHostHelperlambda0()) {
                                    index++;
                                }
                            }
                        }

                        if (!selectedSiblings.isEmpty()) {
                            boolean horizontal = asBinder(selectedSiblings);
                            // In a row, the index goes to the column and the row stays 0; in a
                            // column, the reverse. Both spans are always 1.
                            int rowIndex = horizontal ? 0 : index;
                            int columnIndex = !horizontal ? 0 : index;
                            snapshot selectedConfig = node.RemoteActionCompatParcelizer();
                            setDrawParams selectedProperties = setDrawParams.INSTANCE;
                            // The last argument comes from the node's ComponentActivity() value,
                            // with setContentPadding$onTransact supplying FALSE.
                            androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat collectionItemInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 1, columnIndex, 1, false, (Boolean)selectedConfig.onTransact(setDrawParams.ComponentActivity(), (BookListUiConfig)setContentPadding$onTransact.onTransact));
                            if (collectionItemInfo != null) {
                                info.setCollectionItemInfo(collectionItemInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when the node has a value under either setDrawParams.onTransact() or
     * PlaybackStateCompatCustomAction(), the two keys the collection-info method acts on.
     */
    public static final boolean hasSelectionState(valueOf node) {
        snapshot config = node.RemoteActionCompatParcelizer();
        setDrawParams properties = setDrawParams.INSTANCE;
        if (remove.getOrNull(config, setDrawParams.onTransact()) == null) {
            snapshot groupConfig = node.RemoteActionCompatParcelizer();
            setDrawParams groupProperties = setDrawParams.INSTANCE;
            if (remove.getOrNull(groupConfig, setDrawParams.PlaybackStateCompatCustomAction()) == null) {
                return false;
            }
        }
        return true;
    }

    // Sums the spacing between neighbouring children; they count as a row when the vertical sum is below the horizontal one.
    private static final boolean asBinder(List<valueOf> children) {
        // Zero or one child counts as a row.
        if (children.size() < 2) {
            return true;
        }
        List deltas;
        if (children.size() <= 1) {
            deltas = ReaderThemeColors.getDefaultImpl();
        } else {
            deltas = new ArrayList<>();
            Object previous = children.get(0);
            int lastIndex = ReaderThemeColors.asInterface(children);
            int i = 0;
            while (i < lastIndex) {
                i++;
                Object current = children.get(i);
                valueOf currentNode = (valueOf)current;
                valueOf previousNode = (valueOf)previous;
                // packedValue() holds x as float bits in the high 32 bits and y in the low 32. The
                // absolute differences are repacked the same way.
                float deltaX = Math.abs(Float.intBitsToFloat((int)(previousNode.onTransact().packedValue() >> 32))
                        - Float.intBitsToFloat((int)(currentNode.onTransact().packedValue() >> 32)));
                float deltaY = Math.abs(Float.intBitsToFloat((int)previousNode.onTransact().packedValue())
                        - Float.intBitsToFloat((int)currentNode.onTransact().packedValue()));
                deltas.add(setOnFitSystemWindowsListener.fromPacked(setOnFitSystemWindowsListener.asBinder((long)Float.floatToRawIntBits(deltaX) << 32 | Float.floatToRawIntBits(deltaY) & 0xffffffffL)));
                previous = current;
            }
        }

        long total;
        // A single difference is used directly; longer lists are summed with plus, starting from
        // the first element.
        if (deltas.size() == 1) {
            total = ((setOnFitSystemWindowsListener)ReaderThemeColors.write(deltas)).onTransact();
        } else {
            if (deltas.isEmpty()) {
                VirtualLayout.getDefaultImpl("Empty collection can't be reduced.");
            }

            Object sum = ReaderThemeColors.write(deltas);
            int lastIndex = ReaderThemeColors.asInterface(deltas);
            if (lastIndex > 0) {
                int i = 1;

                while (true) {
                    long next = ((setOnFitSystemWindowsListener)deltas.get(i)).onTransact();
                    sum = setOnFitSystemWindowsListener.fromPacked(setOnFitSystemWindowsListener.plus(((setOnFitSystemWindowsListener)sum).onTransact(), next));
                    if (i == lastIndex) {
                        break;
                    }

                    i++;
                }
            }

            total = ((setOnFitSystemWindowsListener)sum).onTransact();
        }

        // Example: positions (0,0), (100,0), (200,10) give differences (100,0) and (100,10), which
        // sum to (200,10). Since 10 < 200, the result is true, a row. Equal sums give false, a
        // column.
        float totalX = Float.intBitsToFloat((int)(total >> 32));
        return Float.intBitsToFloat((int)(0xffffffffL & total)) < totalX;
    }

    /**
     * Returns true when either count is negative. The item path derives indices from siblings only
     * when this is false or no explicit value exists.
     */
    private static final boolean asBinder(setBackground collectionInfo) {
        return collectionInfo.getRowCount() < 0 || collectionInfo.onTransact() < 0;
    }

    /**
     * Copies both counts into a non-hierarchical CollectionInfoCompat with selection mode 0.
     */
    private static final androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat toCollectionInfo(setBackground collectionInfo) {
        return androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(collectionInfo.getRowCount(), collectionInfo.onTransact(), false, 0);
    }

    /**
     * Copies index and span values from the explicit item. The last argument comes from the node's
     * ComponentActivity() value, with setContentPadding$asBinder supplying FALSE.
     */
    private static final androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat asInterface(RoundRectDrawableWithShadow itemInfo, valueOf node) {
        int rowIndex = itemInfo.onTransact;
        int rowSpan = itemInfo.rowSpan;
        int columnIndex = itemInfo.asInterface;
        int columnSpan = itemInfo.asBinder;
        snapshot config = node.RemoteActionCompatParcelizer();
        setDrawParams properties = setDrawParams.INSTANCE;
        return androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, (Boolean)config.onTransact(setDrawParams.ComponentActivity(), (BookListUiConfig)setContentPadding$asBinder.asInterface));
    }
}
