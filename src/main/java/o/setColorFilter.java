/*
 * Resolves the defaults of ten arguments inside a group opened on onnestedprefling, then forwards
 * them to setVerticalMirror.asInterface. The long getDefaultImpl first builds a dirty mask from
 * changedFlags, defaultFlags and the group's comparisons. It then either resolves defaults and
 * calls through, or passes the arguments on as given. Finally it registers a setDrawable with the
 * object returned by group.AudioAttributesCompatParcelizer. asInterface and the private
 * Unit-returning getDefaultImpl take the group last, rewrite changedFlags and re-enter the main
 * method.
 */
package o;

import kotlin.Unit;

public final class setColorFilter {

    /**
     * Slots in changedFlags are three bits wide from bit 1 upward, one per parameter in
     * declaration order, ending with getonperformsearch at bits 28 to 30. Bit 0 is separate and is
     * read both by the entry check and by the branch that uses arguments as given.
     */
    public static final void getDefaultImpl(setTextMetricsParamsCompat setTextMetricsparamscompat, onActionViewCollapsed onactionviewcollapsed, onWindowVisibilityChanged onwindowvisibilitychanged, boolean alternate, createCheckBox.MediaBrowserCompatItemReceiver mediaBrowserCompatItemReceiver, setFirstBaselineToTopHeight.asInterface asinterface, onDestroyActionMode ondestroyactionmode, boolean active, initializePanelMenu initializepanelmenu, getOnPerformSearch<? super setTag, Unit> getonperformsearch, onNestedPreFling onnestedprefling, int changedFlags, int defaultFlags) {
        onNestedPreFling group = onnestedprefling.startGroup(53695811);
        // Each parameter owns a bit group in dirty; defaulted parameters count as unchanged.
        int compatDefault = defaultFlags & 1;
        int dirty;
        if (compatDefault != 0) {
            // A defaulted first argument gets both bits, 6, and is never compared.
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            // When the caller left the slot empty, group.asBinder decides: true gives 4, false
            // gives 2.
            dirty = (group.asBinder(setTextMetricsparamscompat) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            // A defaulted second argument gets only the low bit 16 without a comparison. Its slot
            // is cleared again once the default is resolved, because mask -113 removes bits 4 to
            // 6.
            dirty |= ((defaultFlags & 2) == 0 && group.asBinder(onactionviewcollapsed)) ? 32 : 16;
        }
        int visibilityDefault = defaultFlags & 4;
        onWindowVisibilityChanged visibilityValue;
        if (visibilityDefault != 0) {
            dirty |= 384;
            visibilityValue = onwindowvisibilitychanged;
        } else if ((changedFlags & 384) == 0) {
            visibilityValue = onwindowvisibilitychanged;
            dirty |= group.asBinder(onwindowvisibilitychanged) ? 256 : 128;
        } else {
            visibilityValue = onwindowvisibilitychanged;
        }
        int alternateDefault = defaultFlags & 8;
        if (alternateDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= group.asInterface(alternate) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= ((defaultFlags & 16) == 0 && group.asBinder(mediaBrowserCompatItemReceiver)) ? 16384 : 8192;
        }
        int baselineDefault = defaultFlags & 32;
        setFirstBaselineToTopHeight.asInterface baselineValue;
        if (baselineDefault != 0) {
            dirty |= 196608;
            baselineValue = asinterface;
        } else if ((196608 & changedFlags) == 0) {
            baselineValue = asinterface;
            dirty |= group.asBinder(asinterface) ? 131072 : 65536;
        } else {
            baselineValue = asinterface;
        }
        onDestroyActionMode modeValue;
        // The mode slot at bits 19 to 21 follows the same rule as the second slot and is cleared
        // later by mask -3670017.
        if ((1572864 & changedFlags) == 0) {
            int modeBit;
            if ((defaultFlags & 64) == 0) {
                modeValue = ondestroyactionmode;
                if (group.asBinder(ondestroyactionmode)) {
                    modeBit = 1048576;
                } else {
                    modeBit = 524288;
                }
            } else {
                modeValue = ondestroyactionmode;
                modeBit = 524288;
            }
            dirty |= modeBit;
        } else {
            modeValue = ondestroyactionmode;
        }
        int activeDefault = defaultFlags & 128;
        if (activeDefault != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 12582912) == 0) {
            dirty |= group.asInterface(active) ? 8388608 : 4194304;
        }
        if ((changedFlags & 100663296) == 0) {
            dirty |= ((defaultFlags & 256) == 0 && group.asBinder(initializepanelmenu)) ? 67108864 : 33554432;
        }
        if ((changedFlags & 805306368) == 0) {
            // The callback is compared with group.getDefaultImpl rather than asBinder, and it has
            // no default bit.
            dirty |= group.getDefaultImpl(getonperformsearch) ? 536870912 : 268435456;
        }
        // Starts as true, the default for active, and is replaced only when active was not
        // defaulted.
        boolean activeValue = true;
        setTextMetricsParamsCompat compatValue;
        onActionViewCollapsed collapsedValue;
        initializePanelMenu menuValue;
        createCheckBox.MediaBrowserCompatItemReceiver receiverValue;
        // The mask keeps bit 0 and the low bit of each slot, so the first argument is false only
        // when bit 0 is clear and every slot has its low bit set. For example, all ten slots at 2
        // give 306783378, which compares equal, so the else branch runs.
        if (group.shouldExecute((dirty & 306783379) != 306783378, dirty & 1)) {
            group.MediaSessionCompatResultReceiverWrapper();
            // With bit 0 set and group.RatingCompat false, the arguments are used as given. No
            // default is resolved, and only the slots whose defaults come from the group are
            // cleared.
            if ((changedFlags & 1) != 0 && !group.RatingCompat()) {
                group.ParcelableVolumeInfo();
                if ((defaultFlags & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaultFlags & 16) != 0) {
                    dirty &= -57345;
                }
                if ((defaultFlags & 64) != 0) {
                    dirty &= -3670017;
                }
                compatValue = setTextMetricsparamscompat;
                collapsedValue = onactionviewcollapsed;
                menuValue = initializepanelmenu;
                receiverValue = mediaBrowserCompatItemReceiver;
                dirty = (defaultFlags & 256) != 0 ? dirty & -234881025 : dirty;
            } else {
                if (compatDefault != 0) {
                    compatValue = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.DEFAULT;
                } else {
                    compatValue = setTextMetricsparamscompat;
                }
                if ((defaultFlags & 2) != 0) {
                    collapsedValue = onApplyThemeResource.getDefaultImpl(group);
                    dirty &= -113;
                } else {
                    collapsedValue = onactionviewcollapsed;
                }
                if (visibilityDefault != 0) {
                    visibilityValue = completeDeferredDestroyActionMode.asInterface(Dimensions.of(0.0f));
                }
                if (alternateDefault != 0) {
                    // alternate is resolved before the receiver default, so a defaulted receiver
                    // with a defaulted alternate gets createCheckBox.asInterface().
                    alternate = false;
                }
                if ((defaultFlags & 16) != 0) {
                    createCheckBox checkBox = createCheckBox.asInterface;
                    if (!alternate) {
                        receiverValue = createCheckBox.asInterface();
                    } else {
                        receiverValue = createCheckBox.asBinder();
                    }
                    dirty &= -57345;
                } else {
                    receiverValue = mediaBrowserCompatItemReceiver;
                }
                if (baselineDefault != 0) {
                    o.BoundsFactory boundsFactory = setFirstBaselineToTopHeight.onTransact;
                    baselineValue = o.BoundsFactory.AudioAttributesCompatParcelizer();
                }
                if ((defaultFlags & 64) != 0) {
                    startAsSupportActionMode startassupportactionmode = startAsSupportActionMode.onTransact;
                    modeValue = startAsSupportActionMode.asInterface(group);
                    dirty &= -3670017;
                }
                if (activeDefault == 0) {
                    activeValue = active;
                }
                if ((defaultFlags & 256) != 0) {
                    menuValue = preparePanel.onTransact(group);
                    dirty &= -234881025;
                } else {
                    menuValue = initializepanelmenu;
                }
                active = activeValue;
            }
            group.getDefaultImpl();
            int shifted = dirty >> 3;
            // Repacks dirty into the callee's layout. The first four slots keep their bits, and
            // the literal true gets the fixed pattern 24576. The mode, active and menu slots shift
            // down three bits, the baseline slot moves up twelve, and the slot for the literal 0
            // stays empty. The receiver and callback go to the second mask at bits 1 to 3 and 10
            // to 12.
            setVerticalMirror.asInterface(compatValue, collapsedValue, visibilityValue, alternate, true, modeValue, active, menuValue, 0, baselineValue, receiverValue, null, null, getonperformsearch, group,
                    dirty & 896 | (dirty & 14 | 24576 | dirty & 112) | dirty & 7168 | 458752 & shifted | 3670016 & shifted
                    | shifted & 29360128 | dirty << 12 & 1879048192, dirty >> 12 & 14 | dirty >> 18 & 7168, 6400);
        } else {
            // The else branch leaves the given arguments untouched, so visibilityValue and
            // baselineValue also keep the caller's values.
            group.ParcelableVolumeInfo();
            compatValue = setTextMetricsparamscompat;
            collapsedValue = onactionviewcollapsed;
            receiverValue = mediaBrowserCompatItemReceiver;
            menuValue = initializepanelmenu;
        }
        // Schedule a re-run with the same arguments when the group is invalidated.
        setShowDefaultActivity activity = group.AudioAttributesCompatParcelizer();
        if (activity != null) {
            // Passes the resolved values, not the raw arguments, along with the original
            // changedFlags and defaultFlags. If the returned object is null, nothing is
            // registered.
            activity.getDefaultImpl(new setDrawable(compatValue, collapsedValue, visibilityValue, alternate, receiverValue, baselineValue, modeValue, active, menuValue, getonperformsearch, changedFlags, defaultFlags));
        }
    }

    /**
     * Public entry with the group last, which delegates unchanged to the private overload.
     */
    public static Unit asInterface(setTextMetricsParamsCompat setTextMetricsparamscompat, onActionViewCollapsed onactionviewcollapsed, onWindowVisibilityChanged onwindowvisibilitychanged, boolean alternate, createCheckBox.MediaBrowserCompatItemReceiver mediaBrowserCompatItemReceiver, setFirstBaselineToTopHeight.asInterface asinterface, onDestroyActionMode ondestroyactionmode, boolean active, initializePanelMenu initializepanelmenu, getOnPerformSearch getonperformsearch, int changedFlags, int defaultFlags, onNestedPreFling onnestedprefling) {
        return getDefaultImpl(setTextMetricsparamscompat, onactionviewcollapsed, onwindowvisibilitychanged, alternate, mediaBrowserCompatItemReceiver, asinterface, ondestroyactionmode, active, initializepanelmenu, getonperformsearch, changedFlags, defaultFlags, onnestedprefling);
    }

    private static final Unit getDefaultImpl(setTextMetricsParamsCompat setTextMetricsparamscompat, onActionViewCollapsed onactionviewcollapsed, onWindowVisibilityChanged onwindowvisibilitychanged, boolean alternate, createCheckBox.MediaBrowserCompatItemReceiver mediaBrowserCompatItemReceiver, setFirstBaselineToTopHeight.asInterface asinterface, onDestroyActionMode ondestroyactionmode, boolean active, initializePanelMenu initializepanelmenu, getOnPerformSearch getonperformsearch, int changedFlags, int defaultFlags, onNestedPreFling onnestedprefling) {
        // Forcing bit 0 makes the entry check pass and sends the call to the branch that uses the
        // given arguments whenever group.RatingCompat is false.
        int flags = changedFlags | 1;
        int lowBits = 306783378 & flags;
        int highBits = 613566756 & flags;
        getDefaultImpl(setTextMetricsparamscompat, onactionviewcollapsed, onwindowvisibilitychanged, alternate, mediaBrowserCompatItemReceiver, asinterface, ondestroyactionmode, active, initializepanelmenu, getonperformsearch, onnestedprefling,
                flags & -920350135 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaultFlags);
        return Unit.INSTANCE;
    }
}
