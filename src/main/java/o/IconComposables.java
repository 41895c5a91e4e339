/*
 * Draws an icon from either a vector source or a painter, inside a composer that tracks which
 * arguments changed. The vector variant turns its source into a painter through
 * ScrollingTabContainerView1.onTransact and calls the painter variant. The painter variant builds
 * a tint color filter, optional description semantics and a size fallback, then emits the result
 * through createImageView.e1. Both record change state in an int whose 3-bit slots cover the
 * source, description, modifier and tint. Both also register a restart object with the composer's
 * scope so the call can be replayed.
 */
package o;

import kotlin.Unit;

public final class IconComposables {
    /**
     * Size modifier built once from the empty modifier and
     * generateDefaultLayoutParams.asInterface(); used when the painter gives no usable intrinsic
     * size.
     */
    private static final setTextMetricsParamsCompat fallbackValue;

    static {
        fallbackValue = AppCompatResources.e1((setTextMetricsParamsCompat) setTextMetricsParamsCompat.e1_3, generateDefaultLayoutParams.asInterface());
    }

    /**
     * A set defaults bit means the argument takes its default: 0x1 source, 0x2 description, 0x4
     * modifier, 0x8 tint. For each slot the caller left at zero, the composer compares the
     * argument and writes 4 or 2 (32/16, 256/128, 2048/1024 for the later slots).
     */
    public static final void icon(final updateConfiguration vector, final String description, setTextMetricsParamsCompat modifier, long tint, onNestedPreFling composer, final int changed, final int defaults) {
        final onNestedPreFling activeComposer = composer.e1(-126890956);
        int dirty;
        if ((defaults & 0x1) != 0x0) {
            dirty = (changed | 0x6);
        }
        else if ((changed & 0x6) == 0x0) {
            dirty = (activeComposer.asBinder(vector) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((defaults & 0x2) != 0x0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x30) == 0x0) {
            dirty |= activeComposer.asBinder(description) ? 32 : 16;
        }
        final int modifierDefault = defaults & 0x4;
        if (modifierDefault != 0x0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x180) == 0x0) {
            dirty |= activeComposer.asBinder(modifier) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            int tintBits;
            if ((defaults & 0x8) == 0x0 && activeComposer.asInterface(tint)) {
                tintBits = 2048;
            }
            else {
                tintBits = 1024;
            }
            dirty |= tintBits;
        }
        // 0x492 is 2 | 16 | 128 | 1024, every slot holding its compare-false value with bit 0
        // clear; activeComposer.e1 is told whether dirty departs from that, and when it returns
        // false the body is skipped.
        if (activeComposer.e1((dirty & 0x493) != 0x492, dirty & 0x1)) {
            activeComposer.MediaSessionCompatResultReceiverWrapper();
            if ((changed & 0x1) != 0x0 && !activeComposer.RatingCompat()) {
                activeComposer.ParcelableVolumeInfo();
                if ((defaults & 0x8) != 0x0) {
                    // Clears the tint slot on the path where the default tint is not recomputed.
                    dirty &= 0xFFFFE3FF;
                }
            }
            else {
                if (modifierDefault != 0x0) {
                    modifier = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.e1_3;
                }
                if ((defaults & 0x8) != 0x0) {
                    tint = ((measureHorizontal) activeComposer.e1((ActionBarOverlayLayoutLayoutParams) getHeaderIcon.e1())).write();
                    // 0xFFFFE3FF is ~0x1C00, so this empties the tint slot once the tint is read
                    // from the composer the same way defaultColors reads its content color.
                    dirty &= 0xFFFFE3FF;
                }
            }
            activeComposer.getDefaultImpl();
            // Passes defaults 0 because modifier and tint are already resolved; the description,
            // modifier and tint slots are passed through, with 0x8 in the first slot.
            icon((obtainTypedArray) ScrollingTabContainerView1.onTransact(vector, activeComposer), description, modifier, tint, activeComposer, dirty & 0x70 | 0x8 | dirty & 0x380 | dirty & 0x1C00, 0);
        }
        else {
            activeComposer.ParcelableVolumeInfo();
        }
        // The restart object holds the vector, the description, the possibly substituted modifier
        // and tint, and the original changed and defaults.
        final setShowDefaultActivity scope = activeComposer.AudioAttributesCompatParcelizer();
        if (scope != null) {
            scope.getDefaultImpl(new restoreActionViewStates(vector, description, modifier, tint, changed, defaults));
        }
    }
    
    /**
     * Uses the same slot encoding as the vector variant, but compares the painter through
     * activeComposer.getDefaultImpl.
     */
    public static final void icon(final obtainTypedArray painter, final String description, setTextMetricsParamsCompat modifier, long tint, onNestedPreFling composer, final int changed, final int defaults) {
        final onNestedPreFling activeComposer = composer.e1(-2142239481);
        int dirty;
        if ((defaults & 0x1) != 0x0) {
            dirty = (changed | 0x6);
        }
        else if ((changed & 0x6) == 0x0) {
            dirty = ((activeComposer.getDefaultImpl(painter) ? 4 : 2) | changed);
        }
        else {
            dirty = changed;
        }
        if ((defaults & 0x2) != 0x0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x30) == 0x0) {
            dirty |= activeComposer.asBinder(description) ? 32 : 16;
        }
        final int modifierDefault = defaults & 0x4;
        if (modifierDefault != 0x0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x180) == 0x0) {
            dirty |= activeComposer.asBinder(modifier) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= (defaults & 0x8) == 0x0 && activeComposer.asInterface(tint) ? 2048 : 1024;
        }
        if (activeComposer.e1((dirty & 0x493) != 0x492, dirty & 0x1)) {
            activeComposer.MediaSessionCompatResultReceiverWrapper();
            if ((changed & 0x1) != 0x0 && !activeComposer.RatingCompat()) {
                activeComposer.ParcelableVolumeInfo();
                if ((defaults & 0x8) != 0x0) {
                    dirty &= 0xFFFFE3FF;
                }
            }
            else {
                if (modifierDefault != 0x0) {
                    modifier = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.e1_3;
                }
                if ((defaults & 0x8) != 0x0) {
                    tint = ((measureHorizontal) activeComposer.e1((ActionBarOverlayLayoutLayoutParams) getHeaderIcon.e1())).write();
                    dirty &= 0xFFFFE3FF;
                }
            }
            activeComposer.getDefaultImpl();
            // When a defaulted tint leaves the slot at 0, 0 ^ 0xC00 = 3072 > 2048, so the tint is
            // compared again; a slot of 1024 gives 2048 and skips the compare, and a slot of 0x800
            // counts as changed outright.
            final boolean tintChanged = ((dirty & 0x1C00 ^ 0xC00) > 2048 && activeComposer.asInterface(tint)) || (dirty & 0xC00) == 0x800;
            // The filter is remembered in a composer slot and rebuilt only on a tint change or
            // when the slot holds the empty marker from
            // onNestedPreFling.getDefaultImpl.asBinder(); a tint equal to
            // measureHorizontal.asInterface.onTransact() stores null.
            Object colorFilter = activeComposer.MediaSessionCompatToken();
            if (tintChanged || colorFilter == onNestedPreFling.getDefaultImpl.asBinder()) {
                if (measureHorizontal.asBinder(tint, measureHorizontal.asInterface.onTransact())) {
                    colorFilter = null;
                }
                else {
                    colorFilter = setBaselineAlignedChildIndex.onTransact.asInterface(tint);
                }
                activeComposer.e1(colorFilter);
            }
            final setBaselineAlignedChildIndex filter = (setBaselineAlignedChildIndex) colorFilter;
            setTextMetricsParamsCompat semantics;
            // The two branches use distinct group keys so their remembered state stays apart; the
            // semantics lambda is rebuilt only when the description slot reads 32.
            if (description != null) {
                activeComposer.asInterface(-536990979);
                final setTextMetricsParamsCompat base = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.e1_3;
                final boolean descriptionChanged = (dirty & 0x70) == 32;
                Object block = activeComposer.MediaSessionCompatToken();
                if (descriptionChanged || block == onNestedPreFling.getDefaultImpl.asBinder()) {
                    block = (getOnPerformSearch<setTransitionGroup, Unit>) group -> {
                        setViewCompositionStrategy.onTransact(group, description);
                        setViewCompositionStrategy.onTransact(group, calculateHorizontalPadding.onTransact());
                        return Unit.INSTANCE;
                    };
                    activeComposer.e1(block);
                }
                semantics = trimToSize.asBinder(base, (getOnPerformSearch) block);
                activeComposer.write();
            }
            else {
                activeComposer.asInterface(-536832197);
                activeComposer.write();
                semantics = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.e1_3;
            }
            // The size fallback goes on top of the caller's modifier. The painter, the value from
            // onClose.asBinder.asInterface() and the filter are then attached, with the semantics
            // modifier last.
            final setTextMetricsParamsCompat sized = applyFallbackStyle(ListPopupWindow.e1(modifier), painter);
            createImageView.e1(getOpticalBounds.asBinder(sized, painter, onClose.asBinder.asInterface(), filter).getDefaultImpl(semantics), activeComposer, 0);
        }
        else {
            activeComposer.ParcelableVolumeInfo();
        }
        // Same replay registration as the vector variant, holding the painter.
        final setShowDefaultActivity scope = activeComposer.AudioAttributesCompatParcelizer();
        if (scope != null) {
            scope.getDefaultImpl(new removeItem(painter, description, modifier, tint, changed, defaults));
        }
    }
    
    // An unspecified or infinite intrinsic size falls back to the default size modifier
    private static final setTextMetricsParamsCompat applyFallbackStyle(final setTextMetricsParamsCompat modifier, final obtainTypedArray painter) {
        final long intrinsicSize = painter.getDefaultImpl();
        final setTextMetricsParamsCompat sizeModifier;
        if (!onTouchObserved.onTransact(intrinsicSize, onTouchObserved.getDefaultImpl.asInterface())) {
            final long size = painter.getDefaultImpl();
            // The empty modifier is kept when at least one of width (high 32 bits) and height (low
            // 32 bits) is finite; finite width with infinite height keeps it, while both infinite
            // uses fallbackValue.
            if (!Float.isInfinite(Float.intBitsToFloat((int)(size >> 32))) || !Float.isInfinite(Float.intBitsToFloat((int)size))) {
                sizeModifier = (setTextMetricsParamsCompat)setTextMetricsParamsCompat.e1_3;
            }
            else {
                sizeModifier = fallbackValue;
            }
        }
        else {
            sizeModifier = fallbackValue;
        }
        return modifier.getDefaultImpl(sizeModifier);
    }
    
    // Re-runs the painter variant with the caller's flags forced
    public static Unit onTransact(final obtainTypedArray painter, final String description, final setTextMetricsParamsCompat modifier, final long tint, final int changed, final int defaults, final onNestedPreFling composer) {
        // Sets bit 0, keeps each 3-bit slot's top bit, moves its middle bit down to the low bit,
        // and keeps the middle bit only if the low bit was also set. For changed 0x24 the result
        // is 0x13: bit 0 is set, the first slot goes from 4 to 2 and the description slot from 32
        // to 16.
        final int forced = changed | 0x1;
        final int lowBits = 0x12492492 & forced;
        final int highBits = 0x24924924 & forced;
        icon(painter, description, modifier, tint, composer, forced & 0xC9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }
    
    // Re-runs the vector variant with the caller's flags forced
    public static Unit asInterface(final updateConfiguration vector, final String description, final setTextMetricsParamsCompat modifier, final long tint, final int changed, final int defaults, final onNestedPreFling composer) {
        // Same slot rewrite as the painter form, so the replayed call sees each 4 in a slot as 2.
        final int forced = changed | 0x1;
        final int lowBits = 0x12492492 & forced;
        final int highBits = 0x24924924 & forced;
        icon(vector, description, modifier, tint, composer, forced & 0xC9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }
}
