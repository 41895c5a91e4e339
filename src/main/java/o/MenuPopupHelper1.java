/*
 * Holds two fixed dimensions, two offset lookups, a function that emits a sized, colored
 * background element, and a modifier factory. The instance renderContent turns `changed` and
 * `defaults` into per-argument flags, fills in any defaulted modifier, size or color, emits the
 * element, and then hands a setPresenterCallback carrying its arguments to the scope it gets back.
 * The static renderContent overload takes those same arguments, sets bit 0 of `changed`, remaps
 * its bit groups and calls the instance method. buildCompositionSlot wraps a modifier so that it
 * reads popup.width and popup.asInterface through state objects and keeps a cached offset lambda.
 */
package o;

import kotlin.Unit;

public final class MenuPopupHelper1 {
    public static final MenuPopupHelper1 INSTANCE = new MenuPopupHelper1();

    /**
     * Both sizes are computed once, when the class is initialised, from Dimension.of(90) and
     * Dimension.of(52).
     */
    private static final float widthDp = Dimension.of(90.0F);

    private static final float heightDp = Dimension.of(52.0F);

    private MenuPopupHelper1() {
    }

    public static float getWidthDp() {
        return widthDp;
    }

    public static float getHeightDp() {
        return heightDp;
    }

    /**
     * Both offsets pass a value from ActionBarContextView, together with the caller's
     * onnestedprefling, to findItem.asBinder; they differ only in which value is read.
     */
    public static long getStartOffset(onNestedPreFling onnestedprefling) {
        ActionBarContextView tokens = ActionBarContextView.getDefaultImpl;
        return findItem.asBinder(ActionBarContextView.getSurfaceColor(), onnestedprefling);
    }

    public static long getEndOffset(onNestedPreFling onnestedprefling) {
        ActionBarContextView tokens = ActionBarContextView.getDefaultImpl;
        return findItem.asBinder(ActionBarContextView.onTransact(), onnestedprefling);
    }

    public final void renderContent(setTextMetricsParamsCompat modifier, float size, long color, onNestedPreFling composer,
            int changed, int defaults) {
        // Every later call in this method goes through the returned restartComposer, not the
        // original composer.
        onNestedPreFling restartComposer = composer.startRestartGroup(-1498258020);
        // Each argument owns a group of bits in flags: modifier uses mask 6, size uses 0x30 and
        // color uses 0x180. A set `defaults` bit forces the whole group on, while a clear
        // `changed` group is filled by asking restartComposer, for example 4 or 2 for the
        // modifier.
        int modifierDefault = defaults & 1;
        int flags;
        setTextMetricsParamsCompat actualModifier;
        if (modifierDefault != 0) {
            flags = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            flags = (restartComposer.asBinder(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            flags = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            flags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            flags |= restartComposer.onTransact(size) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            int colorFlag;
            if ((defaults & 4) == 0 && restartComposer.asInterface(color)) {
                colorFlag = 256;
            } else {
                colorFlag = 128;
            }
            flags |= colorFlag;
        }
        // 0x93 keeps bits 0, 1, 4 and 7, so with flags = 2|16|128 = 146 the first argument is
        // false and bit 0 decides.
        if (restartComposer.shouldRun((flags & 0x93) != 146, flags & 1)) {
            restartComposer.MediaSessionCompatResultReceiverWrapper();
            // When bit 0 of `changed` is set and RatingCompat() is false, ParcelableVolumeInfo()
            // is called and defaults are not filled in.
            if ((changed & 1) != 0 && !restartComposer.RatingCompat()) {
                restartComposer.ParcelableVolumeInfo();
            } else {
                if (modifierDefault != 0) {
                    actualModifier = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
                }
                if (sizeDefault != 0) {
                    ActionBarContextView tokens = ActionBarContextView.getDefaultImpl;
                    size = ActionBarContextView.asBinder();
                }
                if ((defaults & 4) != 0) {
                    ActionBarContextView tokens = ActionBarContextView.getDefaultImpl;
                    color = findItem.asBinder(ActionBarContextView.asInterface(), restartComposer);
                }
            }
            restartComposer.getDefaultImpl();
            // The modifier is passed through AppCompatResources.getDefaultImpl, then sized with
            // `size`, then given `color` as background before it is emitted.
            createImageView.emit(supportRequestWindowFeature.background(AppCompatResources.asInterface(AppCompatResources.getDefaultImpl(actualModifier),
                    size), color), restartComposer, 0);
        } else {
            restartComposer.ParcelableVolumeInfo();
        }
        setShowDefaultActivity scope = restartComposer.AudioAttributesCompatParcelizer();
        if (scope != null) {
            // The callback holds the resolved size and color, but it also keeps the original
            // `defaults`, so defaulted arguments are resolved again when it runs.
            scope.getDefaultImpl(new setPresenterCallback(this, actualModifier, size, color, changed, defaults));
        }
    }

    @BookPositionCreator
    public static setTextMetricsParamsCompat buildCompositionSlot(setTextMetricsParamsCompat modifier, createPopup popup) {
        CustomTabsClient.onTransact();
        return setLastBaselineToBottomHeight.onTransact(modifier, CustomTabsClient.asInterface(), new ComposedFactory() {
            @Override
            public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
                setTextMetricsParamsCompat composed = (setTextMetricsParamsCompat) receiver;
                onNestedPreFling composer = (onNestedPreFling) composerArg;
                Number changed = (Number) changedArg;
                // Paired with composer.write() before the return, so the body sits between the two
                // calls.
                composer.asInterface(-1541271084);
                shouldApplyFrameworkTintUsingColorFilter<Dimension> widthState = openOptionsMenu.asInterface(popup.width,
                        (setHomeButtonEnabled) setOverrideVisibleItems.getDefaultImpl(setTransitioning.DefaultSpatial,
                        composer), composer);
                shouldApplyFrameworkTintUsingColorFilter offsetState = openOptionsMenu.asInterface(popup.asInterface,
                        (setHomeButtonEnabled) setOverrideVisibleItems.getDefaultImpl(setTransitioning.DefaultSpatial,
                        composer), composer);
                setTextMetricsParamsCompat base = AppCompatResources.getDefaultImpl(composed);
                setFirstBaselineToTopHeight.Companion alignments = setFirstBaselineToTopHeight.onTransact;
                setTextMetricsParamsCompat aligned = AppCompatResources.getDefaultImpl(base,
                        setFirstBaselineToTopHeight.Companion.asInterface());
                boolean offsetChanged = composer.asBinder(offsetState);
                Object offset = composer.MediaSessionCompatToken();
                // The cached lambda is replaced only when offsetState reports a change or the slot
                // still holds the sentinel from onNestedPreFling.getDefaultImpl.asBinder();
                // updateValue stores the new one.
                if (offsetChanged || offset == onNestedPreFling.getDefaultImpl.asBinder()) {
                    // Horizontal offset packed into the upper 32 bits
                    offset = (getOnPerformSearch<Flow, PackedOffset>) density -> PackedOffset.getDefaultImpl(PackedOffset.asBinder((long) density.onTransact(((Dimension) offsetState.asBinder())
                            .getValue()) << 32));
                    composer.updateValue(offset);
                }
                // The aligned modifier gets the offset lambda first and the current width value
                // last.
                setTextMetricsParamsCompat result = AppCompatResources.getDefaultImpl(shouldAnimateContextView.onTransact(aligned,
                        (getOnPerformSearch) offset), widthState.asBinder().getValue());
                composer.write();
                return result;
            }
        });
    }

    public static Unit renderContent(MenuPopupHelper1 helper, setTextMetricsParamsCompat modifier, float size, long color,
            int changed, int defaults, onNestedPreFling composer) {
        // Marks the call as forced and rebuilds the changed flags before re-entering renderContent
        int updated = changed | 1;
        // lowBits takes bits 1, 4, 7 and so on, and highBits takes bits 2, 5, 8 and so on, one of
        // each per 3-bit group. The expression turns a group holding only its high bit into its
        // low bit and keeps 0b01 and 0b11 as they are, so changed = 0x20 becomes 0x11 and 0x30
        // becomes 0x31.
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        helper.renderContent(modifier, size, color, composer,
                updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }
}
