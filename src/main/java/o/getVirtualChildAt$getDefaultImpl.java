/*
 * Placement callback built by getVirtualChildAt during measurement. It captures the measured
 * placeable and the modifier, and places the placeable at offset 0,0 together with the modifier's
 * block.
 */
package o;

import kotlin.Unit;

final class getVirtualChildAt$getDefaultImpl extends accessgetBookshelfp implements getOnPerformSearch<constrain.getDefaultImpl, Unit> {
    final constrain placeable;
    final getVirtualChildAt modifier;

    @Override
    public final Unit invoke(constrain.getDefaultImpl placementScope) {
        // The block is read through getBlock when the callback runs, not when it is built, so a
        // block swapped in through setBlock after measurement is the one passed.
        constrain.getDefaultImpl.onTransact(placementScope, this.placeable, 0, 0, this.modifier.getBlock(), 4);
        return Unit.INSTANCE;
    }

    getVirtualChildAt$getDefaultImpl(constrain placeable, getVirtualChildAt modifier) {
        super(1);
        this.placeable = placeable;
        this.modifier = modifier;
    }
}
