/*
 * Default layout behaviour for a line of children whose orientation comes from isHorizontal().
 * Main and cross sizes are read from opposite sides of each constrain, and arrangement and packing
 * go to different helpers for each orientation. onTransact places a range of children, swapping x
 * and y when vertical. Implementers supply the two arrangement helpers, the fallback holders and
 * the orientation.
 */
package o;

import kotlin.Unit;

public interface setDisplayOptions extends WindowDecorActionBarActionModeImpl {
    default int getChildSize(constrain constrain) {
        // A child's cross offset comes from its own holders when onAnimationUpdate.e1 returns data
        // that has them, and from getDefaultHolders() otherwise.
        dispatchOnCreate data = onAnimationUpdate.e1(constrain);
        popOutdatedAttrHolders holders = data != null ? data.asInterface() : null;
        return holders == null ? getDefaultHolders().asInterface() : holders.asInterface();
    }

    @Override
    default void e1(int size, int[] sizes, int[] outPositions, getStringOrNull scope) {
        // scope must be a Flow or the cast fails; only the horizontal helper also receives scope's
        // layout direction.
        if (isHorizontal()) {
            getHorizontalAxis().asBinder((Flow) scope, size, sizes, scope.getDefaultImpl(), outPositions);
        } else {
            getLayoutHelper().e1((Flow) scope, size, sizes, outPositions);
        }
    }

    @Override
    default int getDefaultImpl(constrain constrain) {
        // This method and asInterface read opposite sides for either orientation, so one gives the
        // main size and the other the cross size.
        return isHorizontal() ? constrain.AudioAttributesImplApi21Parcelizer() : constrain.write();
    }

    @Override
    default int asInterface(constrain constrain) {
        return isHorizontal() ? constrain.write() : constrain.AudioAttributesImplApi21Parcelizer();
    }

    @Override
    default long asBinder(int i, int i2, int i3, int i4, boolean z) {
        return isHorizontal() ? setTitleOptionalHint.asBinder(z, i, i2, i3, i4) : getServiceInfo.onTransact(z, i, i2, i3, i4);
    }

    @Override
    default getIcon2 onTransact(constrain[] children, getStringOrNull scope, int mainSize, int[] positions, int mainLayoutSize, int crossLayoutSize, int[] crossOffsets, int lineIndex, int startIndex, int endIndex) {
        int width = mainLayoutSize;
        int height = crossLayoutSize;
        // The sizes arrive as main and cross; for a column, main becomes the height.
        if (!isHorizontal()) {
            width = crossLayoutSize;
            height = mainLayoutSize;
        }
        getRelativePercent layoutDirection;
        if (isHorizontal()) {
            layoutDirection = getRelativePercent.Ltr;
        } else {
            layoutDirection = scope.getDefaultImpl();
        }
        return getStringOrNull.asInterface(scope, width, height, (getOnPerformSearch<constrain.getDefaultImpl, Unit>) placement -> {
            // positions covers only this line, so it is indexed from startIndex: with startIndex
            // 3, child 4 uses positions[1]. A null crossOffsets array means an offset of 0.
            int crossOffset = crossOffsets != null ? crossOffsets[lineIndex] : 0;
            for (int index = startIndex; index < endIndex; index++) {
                constrain child = children[index];
                accessgetBookshelfViewModel.onTransact(child);
                int crossPosition = getChildSize(child) + crossOffset;
                if (isHorizontal()) {
                    constrain.getDefaultImpl.getDefaultImpl(placement, child, positions[index - startIndex], crossPosition);
                } else {
                    constrain.getDefaultImpl.getDefaultImpl(placement, child, crossPosition, positions[index - startIndex]);
                }
            }
            return Unit.INSTANCE;
        });
    }

    createCheckBox.onTransact getHorizontalAxis();

    createCheckBox.MediaBrowserCompatItemReceiver getLayoutHelper();

    popOutdatedAttrHolders getDefaultHolders();

    boolean isHorizontal();
}
