/*
 * Takes a callback (config), a base value (compat), an enabled flag, two value sources (changed
 * and anchor), an optional vnn and child content (book). Content fills in omitted arguments from
 * defaultFlags and remaps its change bits into ContentInternal's parameter order. ContentInternal
 * extends compat step by step, creates a node holding the result and emits book with a color
 * chosen by enabled. Both functions register a lambda on the restart scope that calls them again
 * with the same arguments.
 */
package o;

import kotlin.Unit;

public final class BookListContent {
    /**
     * changedFlags has one 3-bit slot per argument, starting at bit 1: config 0xe, compat 0x70,
     * enabled 0x380, changed 0x1c00, vnn 0xe000, anchor 0x70000, book 0x380000. defaultFlags has
     * one bit per argument, from 1 (config) to 0x40 (book), set when the caller left that argument
     * out. A zero slot means the caller does not know the state, so the composer is asked.
     */
    public static final void Content(BookListUiConfig<Unit> config, setTextMetricsParamsCompat compat, boolean enabled,
            isDispatchingItemsChanged changed, verifyNotNull vnn, setOverlapAnchor anchor,
            getBook<? super onNestedPreFling, ? super Integer, Unit> book, onNestedPreFling composer, int changedFlags,
            int defaultFlags) {
        onNestedPreFling started = composer.e1(1413012038);
        int flags;
        if ((defaultFlags & 1) != 0) {
            flags = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            // A true answer sets 4 and a false one sets 2; later slots use the same pair shifted
            // three bits per argument (32/16, 256/128, and so on).
            flags = (started.getDefaultImpl(config) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        int compatDefault = defaultFlags & 2;
        setTextMetricsParamsCompat currentCompat = compat;
        if (compatDefault != 0) {
            // An omitted argument gets both bits of its slot. 0x30 still contains the low bit 16,
            // which is the bit the skip test below reads.
            flags |= 0x30;
        } else if ((changedFlags & 0x30) == 0) {
            flags |= started.asBinder(compat) ? 32 : 16;
        }
        int enabledDefault = defaultFlags & 4;
        if (enabledDefault != 0) {
            flags |= 0x180;
        } else if ((changedFlags & 0x180) == 0) {
            flags |= started.asInterface(enabled) ? 256 : 128;
        }
        isDispatchingItemsChanged currentChanged = changed;
        if ((changedFlags & 0xc00) == 0) {
            // For changed and anchor the default bit is folded into the test: an omitted value
            // gets the low pattern (1024, 65536) without asking the composer.
            flags |= (defaultFlags & 8) == 0 && started.asBinder(changed) ? 2048 : 1024;
        }
        int vnnDefault = defaultFlags & 0x10;
        verifyNotNull currentVnn = vnn;
        if (vnnDefault != 0) {
            flags |= 0x6000;
        } else if ((changedFlags & 0x6000) == 0) {
            flags |= started.asBinder(vnn) ? 16384 : 8192;
        }
        setOverlapAnchor currentAnchor = anchor;
        if ((changedFlags & 0x30000) == 0) {
            flags |= (defaultFlags & 0x20) == 0 && started.asBinder(anchor) ? 131072 : 65536;
        }
        if ((defaultFlags & 0x40) != 0) {
            flags |= 0x180000;
        } else if ((changedFlags & 0x180000) == 0) {
            flags |= started.getDefaultImpl(book) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots. The result equals
        // 0x92492 only when every slot shows its low bit and bit 0 is clear, and then the first
        // argument is false. When e1 returns false, only ParcelableVolumeInfo runs.
        if (started.e1((flags & 0x92493) != 599186, flags & 1)) {
            started.MediaSessionCompatResultReceiverWrapper();
            // When bit 0 is set and RatingCompat() is false, defaults are not rebuilt. The slots
            // of a defaulted changed or anchor are cleared, so ContentInternal asks the composer
            // itself instead of reading the low pattern set above.
            if ((changedFlags & 1) != 0 && !started.RatingCompat()) {
                started.ParcelableVolumeInfo();
                if ((defaultFlags & 8) != 0) {
                    flags &= ~0x1c00;
                }
                if ((defaultFlags & 0x20) != 0) {
                    flags &= ~0x70000;
                }
            } else {
                // Arguments that were left out take their default values.
                if (compatDefault != 0) {
                    currentCompat = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.e1_3;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaultFlags & 8) != 0) {
                    onItemsChanged defaults = onItemsChanged.getDefaultImpl;
                    currentChanged = onItemsChanged.getDefaultImpl(started);
                    // The default just built may differ from the one passed last time, so its slot
                    // is cleared and the callee checks it.
                    flags &= ~0x1c00;
                }
                if (vnnDefault != 0) {
                    // With a null vnn, ContentInternal remembers an instance of its own.
                    currentVnn = null;
                }
                if ((defaultFlags & 0x20) != 0) {
                    onItemsChanged defaults = onItemsChanged.getDefaultImpl;
                    currentAnchor = onItemsChanged.asBinder(started);
                    flags &= ~0x70000;
                }
            }
            started.getDefaultImpl();
            // ContentInternal takes compat first and moves anchor ahead of changed and vnn, so the
            // slots move. compat 0x70 shifts right 3 to 0xe, config 0xe and changed 0x1c00 shift
            // left 3 to 0x70 and 0xe000, vnn 0xe000 moves to 0x70000, and anchor 0x70000 shifts
            // right 6 to 0x1c00. Example: compat's 32 becomes 4. Bit 0 is not forwarded.
            int shifted = flags << 3;
            ContentInternal(currentCompat, config, enabled, currentAnchor, currentChanged, currentVnn, book, started,
                    shifted & 0x70000 | (flags >> 3 & 0xe | shifted & 0x70 | flags & 0x380 | flags >> 6 & 0x1c00 | 0xe000 & shifted)
                    | flags & 0x380000);
        } else {
            started.ParcelableVolumeInfo();
        }
        // The lambda captures the resolved values but keeps the original changedFlags and
        // defaultFlags, so a rerun applies the same defaults again.
        setShowDefaultActivity scope = started.AudioAttributesCompatParcelizer();
        if (scope != null) {
            // Runs this function again with the same arguments when the scope is invalidated.
            scope.getDefaultImpl(new ContentLambda(config, currentCompat, enabled, currentChanged, currentVnn, currentAnchor, book, changedFlags, defaultFlags));
        }
    }

    /**
     * Slots follow this parameter order: compat, config, enabled, anchor, changed, vnn, book.
     * There is no defaultFlags, so every argument arrives resolved except vnn, which may be null.
     */
    static final void ContentInternal(setTextMetricsParamsCompat compat, BookListUiConfig<Unit> config, boolean enabled,
            setOverlapAnchor anchor, isDispatchingItemsChanged changed, verifyNotNull vnn,
            getBook<? super onNestedPreFling, ? super Integer, Unit> book, onNestedPreFling composer, int changedFlags) {
        verifyNotNull currentVnn = vnn;
        onNestedPreFling started = composer.e1(-1134296466);
        int flags;
        if ((changedFlags & 6) == 0) {
            flags = (started.asBinder(compat) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            flags |= started.getDefaultImpl(config) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            flags |= started.asInterface(enabled) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            flags |= started.asBinder(anchor) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            flags |= started.asBinder(changed) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            flags |= started.asBinder(vnn) ? 131072 : 65536;
        }
        if ((changedFlags & 0x180000) == 0) {
            flags |= started.getDefaultImpl(book) ? 1048576 : 524288;
        }
        // This is the same skip test as in Content.
        if (started.e1((flags & 0x92493) != 599186, flags & 1)) {
            if (vnn == null) {
                // No instance was passed in, so one is remembered across recompositions.
                started.asInterface(977045485);
                // The stored value is compared with the empty marker from
                // onNestedPreFling.getDefaultImpl.asBinder(). Only on the first pass is
                // backportAccessibilityAttributes.onTransact() called and its result stored with
                // e1; later passes reuse that object.
                Object remembered = started.MediaSessionCompatToken();
                if (remembered == onNestedPreFling.getDefaultImpl.asBinder()) {
                    remembered = backportAccessibilityAttributes.onTransact();
                    started.e1(remembered);
                }
                currentVnn = (verifyNotNull) remembered;
                started.write();
            } else {
                // The non-null branch also opens a group, under its own key, and closes it at once
                // with write().
                started.asInterface(862800938);
                started.write();
            }
            // compat passes through removeGroup.e1, then through AppCompatResources.asInterface
            // with onItemsChanged.asBinder(), then setCollapsible.onTransact with anchor. Last
            // comes supportRequestWindowFeature.e1 with changed.e1 when enabled, or
            // changed.getDefaultImpl otherwise.
            setTextMetricsParamsCompat baseCompat = removeGroup.e1(compat);
            onItemsChanged defaults = onItemsChanged.getDefaultImpl;
            setTextMetricsParamsCompat styledCompat = supportRequestWindowFeature.e1(setCollapsible.onTransact(AppCompatResources.asInterface(baseCompat,
                    onItemsChanged.asBinder()), anchor), enabled ? changed.e1 : changed.getDefaultImpl, anchor);
            calculateHorizontalPadding.getDefaultImpl paddingCompanion = calculateHorizontalPadding.onTransact;
            int padding = calculateHorizontalPadding.asBinder();
            // This step receives currentVnn (the remembered instance when vnn was null), together
            // with enabled and the config callback.
            setTextMetricsParamsCompat clickableCompat = syncRequestedAndStoredLocales.asBinder(styledCompat, currentVnn,
                    (applyFixedSizeWindow) applyIconTintIfNecessary.asBinder(false, 0.0F, 0L, 7), enabled,
                    calculateHorizontalPadding.asBinder(padding), config, 8);
            setVisibility visibility = new setVisibility();
            // A new setVisibility wrapped in positionChild is appended each time this body runs.
            setTextMetricsParamsCompat finalCompat = clickableCompat.getDefaultImpl((setTextMetricsParamsCompat) new positionChild(visibility));
            setFirstBaselineToTopHeight.e1 baselineCompanion = setFirstBaselineToTopHeight.onTransact;
            getIcon1 icon = createImageView.onTransact(setFirstBaselineToTopHeight.e1.onTransact(), false);
            int key = getNestedScrollAxes.onTransact(started);
            access100 locals = started.MediaBrowserCompatMediaItem();
            // icon, locals, key and resolvedCompat are computed before the node is created because
            // they are written into it through updater below.
            setTextMetricsParamsCompat resolvedCompat = setLastBaselineToBottomHeight.e1(started, finalCompat);
            getThemeAttrColorStateList.onTransact nodeCompanion = getThemeAttrColorStateList.asInterface_3;
            BookListUiConfig<getThemeAttrColorStateList> factory = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(started.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            started.PlaybackStateCompatCustomAction();
            // Only the true branch passes factory; the other calls PlaybackStateCompat().
            if (started.MediaBrowserCompatSearchResultReceiver()) {
                started.onTransact(factory);
            } else {
                started.PlaybackStateCompat();
            }
            onNestedPreFling updater = setTextAppearance.getDefaultImpl(started);
            getThemeAttrColorStateList.onTransact iconCompanion = getThemeAttrColorStateList.asInterface_3;
            setTextAppearance.asBinder(updater, icon, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact localsCompanion = getThemeAttrColorStateList.asInterface_3;
            setTextAppearance.asBinder(updater, locals, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact keyCompanion = getThemeAttrColorStateList.asInterface_3;
            getBook keySetter = getThemeAttrColorStateList.onTransact.getDefaultImpl();
            // The key is written only when MediaBrowserCompatSearchResultReceiver() is true on
            // updater, or when accessgetBookshelfViewModel.onTransact returns false for the stored
            // value and key. An unchanged key therefore causes no write.
            if (updater.MediaBrowserCompatSearchResultReceiver()
                    || !accessgetBookshelfViewModel.onTransact(updater.MediaSessionCompatToken(),
                    Integer.valueOf(key))) {
                updater.e1(Integer.valueOf(key));
                updater.e1(Integer.valueOf(key), keySetter);
            }
            getThemeAttrColorStateList.onTransact compatCompanion = getThemeAttrColorStateList.asInterface_3;
            setTextAppearance.asBinder(updater, resolvedCompat, getThemeAttrColorStateList.onTransact.onTransact());
            resolveMethod spinnerDefault = (resolveMethod) createSpinner.asInterface;
            // enabled picks one of changed's two longs: asBinder when true, asInterface when
            // false.
            long color = enabled ? changed.asBinder : changed.asInterface;
            // flags >> 15 & 0x70 moves book's slot (0x380000) into the callee's second slot; for
            // example, 0x100000 becomes 0x20.
            ActionBarOverlayLayout3.asInterface(getHeaderIcon.e1().e1(measureHorizontal.asInterface(color)), book, started,
                    flags >> 15 & 0x70 | 8);
            started.onTransact();
        } else {
            started.ParcelableVolumeInfo();
        }
        setShowDefaultActivity scope = started.AudioAttributesCompatParcelizer();
        if (scope != null) {
            // vnn is captured as passed, not as currentVnn, so a null stays null on rerun and the
            // remembered instance is read again.
            scope.getDefaultImpl(new ContentInternalLambda(compat, config, enabled, anchor, changed, vnn, book, changedFlags));
        }
    }
}
