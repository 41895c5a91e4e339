/*
 * Each function opens a restart group on the composer with a fixed key, packs per-parameter change
 * flags into an int, and runs its body only when shouldExecute allows it, otherwise calling
 * ParcelableVolumeInfo. Bodies forward chosen flag groups to the calls they make by shifting them
 * into the callee's parameter slots. Afterwards a non-null end scope from
 * AudioAttributesCompatParcelizer receives an object capturing the same arguments and flags.
 * renderBookList builds two findGroupIndex calls around asBinder, the first driven by
 * bookListUiConfig and z2, the second by bookListUiConfig2 and the str text.
 */
package o;

import kotlin.Unit;

public final class attachView {
    public static final void asInterface(final String title, setTextMetricsParamsCompat compat, final TriFunction<? super AppLocalesMetadataHolderService, ? super onNestedPreFling, ? super Integer, Unit> internal, final TriFunction<? super isTitleOptional, ? super onNestedPreFling, ? super Integer, Unit> internal1, onNestedPreFling composer, final int i, final int i2) {
        ParameterChecks.onTransact((Object) title, "");
        ParameterChecks.onTransact(internal, "");
        ParameterChecks.onTransact(internal1, "");
        onNestedPreFling current = composer.startRestartGroup(-1986314047);
        // Change flags: each parameter occupies its own bit group in i3
        int i3;
        // Bits 0-2 of i are the caller's flags for title; asBinder is consulted only when they are
        // 0, giving 4 when it returns true and 2 otherwise.
        if ((i & 6) == 0) {
            i3 = (current.asBinder(title) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        setTextMetricsParamsCompat compat2 = compat;
        // Bit 1 of i2 marks compat as omitted: its group is filled with 48 and it is replaced by
        // EMPTY inside the body.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= current.asBinder(compat) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= current.getDefaultImpl(internal) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= current.getDefaultImpl(internal1) ? 2048 : 1024;
        }
        // 1171 selects bit 0 plus the low bit of each group (2, 16, 128, 1024); the result equals
        // 1170 only when every group carries its lower value and bit 0 is clear, and that case
        // alone passes false.
        if (current.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            if ((i2 & 2) != 0) {
                compat2 = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            }
            setOverlapAnchor anchor = (setOverlapAnchor) onForwardingStarted.onTransact(Dimens.RemoteActionCompatParcelizer());
            // ((i3 >> 3) & 14) moves compat's group from bits 3-5 into bits 1-3, the callee's
            // first slot; for example 32 becomes 4.
            MenuItemWrapperICSOnMenuItemClickListenerWrapper.asBinder(compat2, anchor, savePresenterStates.asBinder(current).getSurfaceColor(), 0L, 0.0F, 0.0F, null, (getBook) AppCompatMultiAutoCompleteTextView.rememberLambda(-2006235002, new addDisappearingView(title, internal, internal1), current), current, ((i3 >> 3) & 14) | 12582912, 120);
        } else {
            current.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endScope = current.AudioAttributesCompatParcelizer();
        // The captured compat2 already has the EMPTY default applied, while i and i2 are passed
        // unchanged.
        if (endScope != null) {
            endScope.getDefaultImpl(new detachAndScrapAttachedViews(title, compat2, internal, internal1, i, i2));
        }
    }

    /**
     * Same shape as asBinder below, differing only in the group key, the AppCompatResources
     * method, the Dimens value and the object handed to the end scope.
     */
    public static final void getDefaultImpl(onNestedPreFling composer, final int i) {
        onNestedPreFling current = composer.startRestartGroup(-2046849601);
        if (current.shouldExecute(i != 0, i & 1)) {
            setTextMetricsParamsCompat modifier = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            DrawableWrapperCompat.onTransact(AppCompatResources.asInterface(modifier, Dimens.AudioAttributesImplApi26Parcelizer()), current);
        } else {
            current.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endScope = current.AudioAttributesCompatParcelizer();
        if (endScope != null) {
            endScope.getDefaultImpl(new detachViewAt(i));
        }
    }

    public static final void asBinder(onNestedPreFling composer, final int i) {
        onNestedPreFling current = composer.startRestartGroup(1971418127);
        if (current.shouldExecute(i != 0, i & 1)) {
            setTextMetricsParamsCompat modifier = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            DrawableWrapperCompat.onTransact(AppCompatResources.getDefaultImpl(modifier, Dimens.getDialogButtonSpacing()), current);
        } else {
            current.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endScope = current.AudioAttributesCompatParcelizer();
        if (endScope != null) {
            endScope.getDefaultImpl(new getBottomDecorationHeight(i));
        }
    }

    /**
     * Bits 3, 4 and 5 of i2 mark str, z and z2 as omitted; their defaults are the
     * dialog_button_cancel string, false and true.
     */
    public static final void renderBookList(isTitleOptional optional, final String title, final BookListUiConfig<Unit> bookListUiConfig, final BookListUiConfig<Unit> bookListUiConfig2, String str, boolean z, boolean z2, onNestedPreFling composer, final int i, final int i2) {
        ParameterChecks.onTransact(optional, "");
        ParameterChecks.onTransact((Object) title, "");
        ParameterChecks.onTransact(bookListUiConfig, "");
        ParameterChecks.onTransact(bookListUiConfig2, "");
        onNestedPreFling current = composer.startRestartGroup(-546831975);
        int i3;
        if ((i & 6) == 0) {
            i3 = (current.asBinder(optional) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= current.asBinder(title) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= current.getDefaultImpl(bookListUiConfig) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= current.getDefaultImpl(bookListUiConfig2) ? 2048 : 1024;
        }
        String str2 = str;
        if ((i & 24576) == 0) {
            // An omitted str always counts as 8192 without consulting asBinder, since its value is
            // only filled in inside the body.
            i3 |= ((i2 & 8) == 0 && current.asBinder(str)) ? 16384 : 8192;
        }
        if ((i2 & 16) != 0) {
            i3 |= 196608;
        } else if ((196608 & i) == 0) {
            i3 |= current.asInterface(z) ? 131072 : 65536;
        }
        if ((i2 & 32) != 0) {
            i3 |= 1572864;
        } else if ((1572864 & i) == 0) {
            i3 |= current.asInterface(z2) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the low bit of all seven groups, so 599186 means every parameter
        // carries its lower flag.
        if (!current.shouldExecute((599187 & i3) != 599186, i3 & 1)) {
            current.ParcelableVolumeInfo();
        } else {
            current.MediaSessionCompatResultReceiverWrapper();
            // When bit 0 of i is set and RatingCompat returns false, no defaults are applied; only
            // the str flag group is cleared.
            if ((i & 1) != 0 && !current.RatingCompat()) {
                current.ParcelableVolumeInfo();
                if ((i2 & 8) != 0) {
                    i3 &= -57345;
                }
            } else {
                // Apply default values for omitted parameters
                if ((i2 & 8) != 0) {
                    str2 = getBackgroundColor.onTransact(isFocusedChildVisibleAfterScrolling.string.dialog_button_cancel, current);
                    // -57345 is ~57344, which clears bits 13-15, the whole str group.
                    i3 &= -57345;
                }
                if ((i2 & 16) != 0) {
                    z = false;
                }
                if ((i2 & 32) != 0) {
                    z2 = true;
                }
            }
            current.getDefaultImpl();
            setTextMetricsParamsCompat confirmModifier = isTitleOptional.onTransact(optional, (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY);
            addMenuPresenter colors;
            // Each branch sits between asInterface with its own key and write, and yields the
            // colors passed to the first findGroupIndex call.
            if (z) {
                current.asInterface(140017839);
                colors = addSubMenu.getDefaultImpl(isViewPartiallyVisible.asInterface(), current);
                current.write();
            } else {
                current.asInterface(140112172);
                colors = addSubMenu.fromTheme(savePresenterStates.asBinder(current));
                current.write();
            }
            // bookListUiConfig's group (bits 6-8) shifts to bits 1-3, and z2's group (bits 19-21)
            // shifts by 12 to bits 7-9, matching its third-argument position.
            findGroupIndex.onTransact(bookListUiConfig, confirmModifier, z2, null, colors, null, null, null, null, (TriFunction) AppCompatMultiAutoCompleteTextView.rememberLambda(1238864265, new calculateItemDecorationsForChild(title), current), current, ((i3 >> 6) & 14) | 805306368 | ((i3 >> 12) & 896), 488);
            asBinder(current, 0);
            setTextMetricsParamsCompat dismissModifier = isTitleOptional.onTransact(optional, (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY);
            ButtonBorder border = isMeasurementCacheEnabled.asBinder(current);
            // Only bookListUiConfig2's group (bits 9-11) is forwarded, to bits 1-3; the third
            // argument is fixed at false and str2 feeds the lambda.
            findGroupIndex.asInterface(bookListUiConfig2, dismissModifier, false, null, isMeasurementCacheEnabled.getDefaultImpl(current), null, border, null, null, (TriFunction) AppCompatMultiAutoCompleteTextView.rememberLambda(-611975157, new scrapOrRecycleView(str2), current), current, ((i3 >> 9) & 14) | 805306368, 428);
        }
        setShowDefaultActivity endScope = current.AudioAttributesCompatParcelizer();
        if (endScope != null) {
            // Captures str2, z and z2 as they stand after the default step, together with the
            // original i and i2.
            endScope.getDefaultImpl(new dispatchAttachedToWindow(optional, title, bookListUiConfig, bookListUiConfig2, str2, z, z2, i, i2));
        }
    }
}
