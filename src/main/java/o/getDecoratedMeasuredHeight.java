/*
 * Renders a block made of a title row, caller-supplied leading and trailing content and a divider,
 * through two entry points that share one change-tracking scheme. The public getDefaultImpl
 * applies defaults and, depending on coverDisplayEnabled, wraps its content in either
 * actionFormatChanged.asBinder or MenuItemWrapperICSOnMenuItemClickListenerWrapper.asBinder. In
 * the second case the content lambda getDecoratedMeasuredWidth calls the package-private
 * getDefaultImpl, which builds the layout. Both methods open a restart group on the composer and
 * pack three change bits per parameter into realChanged. They skip work when nothing changed, and
 * on exit they register a callback (getDecoratedRight or getDecoratedTop) that re-runs the same
 * method with the captured arguments.
 */
package o;

import kotlin.Unit;

public final class getDecoratedMeasuredHeight {
    /**
     * Bit layout of $changed: bit 0 forces execution, and parameter i owns the three bits starting
     * at 3*i+1. Within a slot, 4 means the value differs from last time and 2 means it is the
     * same; both bits are set here when the value is defaulted. A slot of 0 means the caller did
     * not know, so the method asks the composer. defaultsStartIndex has bit i set for a defaulted
     * parameter i, and only bit 4 (modifier) and bit 8 (coverDisplayEnabled) are read.
     */
    public static final void getDefaultImpl(String coverUrl, BookListUiConfig<Unit> enabled, setTextMetricsParamsCompat modifier, boolean coverDisplayEnabled, accessemitInternal<? super AppLocalesMetadataHolderService, ? super onNestedPreFling, ? super Integer, Unit> leading, accessemitInternal<? super isTitleOptional, ? super onNestedPreFling, ? super Integer, Unit> trailing, onNestedPreFling $composer, int $changed, int defaultsStartIndex) {
        // coverUrl, enabled, leading and trailing each go through
        // accessgetBookshelfViewModel.onTransact before the group starts; modifier and
        // coverDisplayEnabled, which may be defaulted, do not.
        accessgetBookshelfViewModel.onTransact((Object) coverUrl, "");
        accessgetBookshelfViewModel.onTransact(enabled, "");
        accessgetBookshelfViewModel.onTransact(leading, "");
        accessgetBookshelfViewModel.onTransact(trailing, "");
        // Opened under a fixed key and paired with the CD.AudioAttributesCompatParcelizer() call
        // at the end, whose result is named endRestartGroup; both the executing and the skip path
        // reach that call.
        onNestedPreFling CD = $composer.startRestartGroup(-902794817);
        int realChanged = $changed;
        // A slot is only filled when the caller left it 0: CD.asBinder(coverUrl) returning true
        // gives 4 (changed), false gives 2 (same). The same pattern repeats below with the values
        // shifted three bits per parameter, e.g. 32/16 for enabled and 131072/65536 for trailing.
        if (($changed & 6) == 0) {
            realChanged |= CD.asBinder(coverUrl) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            realChanged |= CD.getDefaultImpl(enabled) ? 32 : 16;
        }
        setTextMetricsParamsCompat modifier2 = modifier;
        // A defaulted modifier gets 384, both bits of slot 2, without asking the composer, since
        // the value actually used is the fixed EMPTY.
        if ((defaultsStartIndex & 4) != 0) {
            realChanged |= 384;
        } else if (($changed & 384) == 0) {
            realChanged |= CD.asBinder(modifier2) ? 256 : 128;
        }
        boolean coverDisplayEnabled2 = coverDisplayEnabled;
        int coverDisplayDefaulted = defaultsStartIndex & 8;
        if (coverDisplayDefaulted != 0) {
            realChanged |= 3072;
        } else if (($changed & 3072) == 0) {
            realChanged |= CD.asInterface(coverDisplayEnabled2) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            realChanged |= CD.getDefaultImpl(leading) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            realChanged |= CD.getDefaultImpl(trailing) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the low ("same") bit of all six slots, and the masked value
        // equals 74898 only when the force bit is clear and every slot has that low bit set.
        // Example: all slots at 2 give 2+16+128+1024+8192+65536 = 74898, so the first argument is
        // false and the decision rests on shouldExecute with realChanged & 1. Any slot at 4 has
        // its low bit clear and makes the first argument true.
        if (CD.shouldExecute((realChanged & 74899) != 74898, realChanged & 1)) {
            // Defaults are applied only on the executing path; on the skip path modifier2 and
            // coverDisplayEnabled2 stay as passed, and those are the values the restart callback
            // captures.
            if ((defaultsStartIndex & 4) != 0) {
                modifier2 = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            }
            if (coverDisplayDefaulted != 0) {
                coverDisplayEnabled2 = false;
            }
            // Each branch is opened by CD.asInterface with its own key and closed by CD.write().
            if (coverDisplayEnabled2) {
                CD.asInterface(-74908801);
                setTextMetricsParamsCompat modifier3 = AppCompatResources.e1(modifier2);
                savePresenterStates theme = savePresenterStates.INSTANCE;
                int themeKey = savePresenterStates.asInterface;
                // The content lambda getColumnCountForAccessibility captures coverUrl, enabled,
                // leading and trailing and is wrapped by AppCompatMultiAutoCompleteTextView.e1
                // under a fixed key. The theme's container color from
                // savePresenterStates.asBinder(CD) is passed alongside it.
                actionFormatChanged.asBinder(modifier3, null, null, null, null, 0, savePresenterStates.asBinder(CD).getContainerColor(), 0L, null, (accessemitInternal) AppCompatMultiAutoCompleteTextView.e1(676252501, new getColumnCountForAccessibility(coverUrl, enabled, leading, trailing), CD), CD, 805306368, 446);
                CD.write();
            } else {
                CD.asInterface(-74487201);
                Dimens focusables = Dimens.INSTANCE;
                setOverlapAnchor anchor = (setOverlapAnchor) onForwardingStarted.onTransact(Dimens.RemoteActionCompatParcelizer());
                savePresenterStates theme = savePresenterStates.INSTANCE;
                int themeKey = savePresenterStates.asInterface;
                // (realChanged >> 6) & 14 moves the modifier's slot (bits 7-9) down to slot 0 for
                // the callee, whose first argument is modifier2; a defaulted modifier's 384
                // becomes 6. The content lambda getDecoratedMeasuredWidth runs the package-private
                // getDefaultImpl with a null modifier and default bit 4.
                MenuItemWrapperICSOnMenuItemClickListenerWrapper.asBinder(modifier2, anchor, savePresenterStates.asBinder(CD).getContainerColor(), 0L, 0.0f, 0.0f, null, (getBook) AppCompatMultiAutoCompleteTextView.e1(-1805785760, new getDecoratedMeasuredWidth(coverUrl, enabled, leading, trailing), CD), CD, ((realChanged >> 6) & 14) | 12582912, 120);
                CD.write();
            }
        } else {
            // Skip path: none of the layout calls run, only CD.ParcelableVolumeInfo().
            CD.ParcelableVolumeInfo();
        }
        // When the result is null, no callback is registered. Otherwise getDecoratedRight
        // re-invokes this method with the resolved modifier2 and coverDisplayEnabled2 but the
        // original $changed and defaultsStartIndex, so the defaults are applied again on that run.
        setShowDefaultActivity endRestartGroup = CD.AudioAttributesCompatParcelizer();
        if (endRestartGroup != null) {
            endRestartGroup.getDefaultImpl(new getDecoratedRight(coverUrl, enabled, modifier2, coverDisplayEnabled2, leading, trailing, $changed, defaultsStartIndex));
        }
    }

    /**
     * Builds the layout in order: a padded outer container holding a title row (coverUrl text and
     * the enabled action), an element sized from Dimens, the leading container, a divider, a
     * second Dimens-sized element, and the trailing row. The slots in $changed are coverUrl 0,
     * enabled 1, modifier 2 (default bit 4), leading 3 and trailing 4. There is no
     * coverDisplayEnabled slot, so leading and trailing sit three bits lower than in the public
     * method.
     */
    static final void getDefaultImpl(final String coverUrl, final BookListUiConfig<Unit> enabled, setTextMetricsParamsCompat modifier, final accessemitInternal<? super AppLocalesMetadataHolderService, ? super onNestedPreFling, ? super Integer, Unit> leading, final accessemitInternal<? super isTitleOptional, ? super onNestedPreFling, ? super Integer, Unit> trailing, onNestedPreFling $composer, int $changed, int defaultsStartIndex) {
        onNestedPreFling CD = $composer.startRestartGroup(-44423683);
        int realChanged = $changed;
        if (($changed & 6) == 0) {
            realChanged |= CD.asBinder(coverUrl) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            realChanged |= CD.getDefaultImpl(enabled) ? 32 : 16;
        }
        setTextMetricsParamsCompat modifier2 = modifier;
        if ((defaultsStartIndex & 4) != 0) {
            realChanged |= 384;
        } else if (($changed & 384) == 0) {
            realChanged |= CD.asBinder(modifier2) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            realChanged |= CD.getDefaultImpl(leading) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            realChanged |= CD.getDefaultImpl(trailing) ? 16384 : 8192;
        }
        // 9363 is the five-slot version of the mask (1+2+16+128+1024+8192). It equals 9362 only
        // when the force bit is clear and every slot's low bit is set.
        if (CD.shouldExecute((realChanged & 9363) != 9362, realChanged & 1)) {
            if ((defaultsStartIndex & 4) != 0) {
                modifier2 = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            }
            // The padding call is built on AppCompatResources.getDefaultImpl(modifier2), so the
            // caller's modifier is the base that every padding value is added to.
            setTextMetricsParamsCompat defaultContentModifiers = AppCompatResources.getDefaultImpl(modifier2);
            Dimens focusables = Dimens.INSTANCE;
            float paddingStart = Dimens.MediaBrowserCompatItemReceiver();
            Dimens focusables2 = Dimens.INSTANCE;
            float paddingTop = Dimens.AudioAttributesImplBaseParcelizer();
            Dimens focusables3 = Dimens.INSTANCE;
            float paddingEnd = Dimens.MediaBrowserCompatItemReceiver();
            Dimens focusables4 = Dimens.INSTANCE;
            // Start and end both take Dimens.MediaBrowserCompatItemReceiver(), while the
            // other two values come from separate calls.
            setTextMetricsParamsCompat compat = completeDeferredDestroyActionMode.asBinder(defaultContentModifiers, paddingStart, paddingTop, paddingEnd, Dimens.MediaBrowserCompatCustomActionResultReceiver());

            // Outer container
            createCheckBox checkBox = createCheckBox.asInterface;
            createCheckBox.MediaBrowserCompatItemReceiver alignment = createCheckBox.asInterface();
            o.BoundsFactory boundsFactory = setFirstBaselineToTopHeight.onTransact;
            getIcon1 measurePolicy = getServiceInfo.onTransact(alignment, o.BoundsFactory.AudioAttributesCompatParcelizer(), CD, 0);
            // Emission sequence used for all four containers: hash a long read from CD into an int
            // key, read the current local map, and resolve the modifier against CD. Then either
            // create the node from nodeFactory or not, and write the measure policy, local map,
            // key, init block and modifier through setTextAppearance with the ICON_HANDLER
            // setters. Only the measure policy and the modifier differ between the blocks.
            int hashCode = Long.hashCode(getNestedScrollAxes.getDurationNanos(CD));
            access100 localMap = CD.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat compat2 = setLastBaselineToBottomHeight.runWithFling(CD, compat);
            getThemeAttrColorStateList.onTransact iconHandler = getThemeAttrColorStateList.ICON_HANDLER;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory = getThemeAttrColorStateList.onTransact.asBinder();
            // When CD.AudioAttributesImplBaseParcelizer() is not a removeActionBarHideOffset,
            // getNestedScrollAxes.asInterface() is called before the node is emitted.
            if (!(CD.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            CD.PlaybackStateCompatCustomAction();
            // MediaBrowserCompatSearchResultReceiver() chooses between CD.onTransact(nodeFactory)
            // and PlaybackStateCompat(); the setter calls that follow run in both cases.
            if (CD.MediaBrowserCompatSearchResultReceiver()) {
                CD.onTransact(nodeFactory);
            } else {
                CD.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl = setTextAppearance.getDefaultImpl(CD);
            getThemeAttrColorStateList.onTransact iconHandler2 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl, measurePolicy, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact iconHandler3 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl, localMap, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact iconHandler4 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.getDefaultImpl(defaultImpl, Integer.valueOf(hashCode), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact iconHandler5 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.runInit(defaultImpl, getThemeAttrColorStateList.onTransact.getInitBlock());
            getThemeAttrColorStateList.onTransact iconHandler6 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl, compat2, getThemeAttrColorStateList.onTransact.onTransact());
            // This scope object is the base for the leading container's modifier below;
            // leading.invoke reads getDisabledComponentFlag.asBinder again rather than using this
            // variable.
            AppLocalesMetadataHolderService appLocalesMetadataHolderService = (AppLocalesMetadataHolderService) getDisabledComponentFlag.asBinder;

            // Title row
            setTextMetricsParamsCompat defaultContentModifiers2 = AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY);
            createCheckBox checkBox2 = createCheckBox.asInterface;
            createCheckBox.onTransact arrangement = (createCheckBox.onTransact) createCheckBox.getDefaultImpl();
            o.BoundsFactory boundsFactory2 = setFirstBaselineToTopHeight.onTransact;
            getIcon1 measurePolicy2 = setTitleOptionalHint.asBinder(arrangement, o.BoundsFactory.IconCompatParcelizer(), CD, 54);
            int hashCode2 = Long.hashCode(getNestedScrollAxes.getDurationNanos(CD));
            access100 localMap2 = CD.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat compat3 = setLastBaselineToBottomHeight.runWithFling(CD, defaultContentModifiers2);
            getThemeAttrColorStateList.onTransact iconHandler7 = getThemeAttrColorStateList.ICON_HANDLER;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory2 = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(CD.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            CD.PlaybackStateCompatCustomAction();
            if (CD.MediaBrowserCompatSearchResultReceiver()) {
                CD.onTransact(nodeFactory2);
            } else {
                CD.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl2 = setTextAppearance.getDefaultImpl(CD);
            getThemeAttrColorStateList.onTransact iconHandler8 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl2, measurePolicy2, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact iconHandler9 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl2, localMap2, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact iconHandler10 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.getDefaultImpl(defaultImpl2, Integer.valueOf(hashCode2), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact iconHandler11 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.runInit(defaultImpl2, getThemeAttrColorStateList.onTransact.getInitBlock());
            getThemeAttrColorStateList.onTransact iconHandler12 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl2, compat3, getThemeAttrColorStateList.onTransact.onTransact());
            isTitleOptional trailingScope = (isTitleOptional) setCustomView.getDefaultImpl;
            savePresenterStates theme = savePresenterStates.INSTANCE;
            int themeKey = savePresenterStates.asInterface;
            // realChanged & 14 forwards coverUrl's own slot as the callee's slot 0. 131070 has
            // bits 1 to 16 set, matching the sixteen placeholder arguments between coverUrl and
            // the typography style, which is the one explicit argument.
            StandardMenuPopup1.asBinder(coverUrl, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, savePresenterStates.getTypography(CD).MediaDescriptionCompat, CD, realChanged & 14, 0, 131070);
            setTextMetricsParamsCompat emptyModifier = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            Dimens focusables5 = Dimens.INSTANCE;
            setTextMetricsParamsCompat compat4 = AppCompatResources.e1(emptyModifier, Dimens.getDialogCloseButtonSize());
            Dimens focusables6 = Dimens.INSTANCE;
            setTextMetricsParamsCompat modifier3 = shouldAnimateContextView.asInterface(compat4, Dimens.getDialogCloseButtonOffset());
            dispatchDetachedFromWindow window = dispatchDetachedFromWindow.INSTANCE;
            // enabled is passed first, with a modifier sized by getDialogCloseButtonSize() and
            // shifted by getDialogCloseButtonOffset(). (realChanged >> 3) & 14 moves enabled's
            // slot (bits 4-6) to slot 0, so 32 becomes 4.
            performIdentifierAction.asBinder(enabled, modifier3, false, null, null, null, dispatchDetachedFromWindow.getDefaultImpl(), CD, ((realChanged >> 3) & 14) | 1572912, 60);
            // Closes the title row; each no-argument CD.onTransact() ends the most recently opened
            // container.
            CD.onTransact();
            setTextMetricsParamsCompat emptyModifier2 = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            Dimens focusables7 = Dimens.INSTANCE;
            // An element with only a modifier built from
            // Dimens.AudioAttributesImplApi21Parcelizer() sits between the title row and the
            // leading container.
            DrawableWrapperCompat.onTransact(AppCompatResources.asInterface(emptyModifier2, Dimens.AudioAttributesImplApi21Parcelizer()), CD);

            // Leading slot
            setTextMetricsParamsCompat composed$default = AppLocalesMetadataHolderService.getDefaultImpl(appLocalesMetadataHolderService, AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY));
            createCheckBox checkBox3 = createCheckBox.asInterface;
            createCheckBox.MediaBrowserCompatItemReceiver alignment3 = createCheckBox.asInterface();
            o.BoundsFactory boundsFactory3 = setFirstBaselineToTopHeight.onTransact;
            getIcon1 measurePolicy3 = getServiceInfo.onTransact(alignment3, o.BoundsFactory.AudioAttributesCompatParcelizer(), CD, 0);
            int hashCode3 = Long.hashCode(getNestedScrollAxes.getDurationNanos(CD));
            access100 localMap3 = CD.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat compat5 = setLastBaselineToBottomHeight.runWithFling(CD, composed$default);
            getThemeAttrColorStateList.onTransact iconHandler13 = getThemeAttrColorStateList.ICON_HANDLER;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory3 = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(CD.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            CD.PlaybackStateCompatCustomAction();
            if (CD.MediaBrowserCompatSearchResultReceiver()) {
                CD.onTransact(nodeFactory3);
            } else {
                CD.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl3 = setTextAppearance.getDefaultImpl(CD);
            getThemeAttrColorStateList.onTransact iconHandler14 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl3, measurePolicy3, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact iconHandler15 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl3, localMap3, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact iconHandler16 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.getDefaultImpl(defaultImpl3, Integer.valueOf(hashCode3), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact iconHandler17 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.runInit(defaultImpl3, getThemeAttrColorStateList.onTransact.getInitBlock());
            getThemeAttrColorStateList.onTransact iconHandler18 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl3, compat5, getThemeAttrColorStateList.onTransact.onTransact());
            // 6 fills slot 0 for the scope argument, and (realChanged >> 6) & 112 moves leading's
            // slot (bits 10-12) into bits 4-6. A changed leading (2048) gives 6 | 32 = 38.
            leading.invoke((AppLocalesMetadataHolderService) getDisabledComponentFlag.asBinder, CD, Integer.valueOf(6 | ((realChanged >> 6) & 112)));
            // Closing the leading container here makes the divider its sibling inside the outer
            // container.
            CD.onTransact();

            // Divider
            savePresenterStates theme2 = savePresenterStates.INSTANCE;
            int themeKey2 = savePresenterStates.asInterface;
            // The divider color comes from the theme object returned by
            // savePresenterStates.asBinder(CD).
            long dividerColor = savePresenterStates.asBinder(CD).getDividerColor();
            Dimens focusables8 = Dimens.INSTANCE;
            getNonActionItems.onTransact(null, Dimens.IconCompatParcelizer(), dividerColor, CD, 48, 1);
            setTextMetricsParamsCompat modifier5 = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            Dimens focusables9 = Dimens.INSTANCE;
            DrawableWrapperCompat.onTransact(AppCompatResources.asInterface(modifier5, Dimens.AudioAttributesCompatParcelizer()), CD);

            // Trailing slot
            setTextMetricsParamsCompat defaultContentModifiers3 = AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY);
            createCheckBox checkBox4 = createCheckBox.asInterface;
            // The trailing row's arrangement comes from createCheckBox.onTransact(), where the
            // title row used createCheckBox.getDefaultImpl().
            createCheckBox.onTransact arrangement2 = (createCheckBox.onTransact) createCheckBox.onTransact();
            o.BoundsFactory boundsFactory4 = setFirstBaselineToTopHeight.onTransact;
            getIcon1 measurePolicy4 = setTitleOptionalHint.asBinder(arrangement2, o.BoundsFactory.AudioAttributesImplApi21Parcelizer(), CD, 6);
            int hashCode4 = Long.hashCode(getNestedScrollAxes.getDurationNanos(CD));
            access100 localMap4 = CD.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat compat6 = setLastBaselineToBottomHeight.runWithFling(CD, defaultContentModifiers3);
            getThemeAttrColorStateList.onTransact iconHandler19 = getThemeAttrColorStateList.ICON_HANDLER;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory4 = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(CD.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            CD.PlaybackStateCompatCustomAction();
            if (CD.MediaBrowserCompatSearchResultReceiver()) {
                CD.onTransact(nodeFactory4);
            } else {
                CD.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl4 = setTextAppearance.getDefaultImpl(CD);
            getThemeAttrColorStateList.onTransact iconHandler20 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl4, measurePolicy4, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact iconHandler21 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl4, localMap4, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact iconHandler22 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.getDefaultImpl(defaultImpl4, Integer.valueOf(hashCode4), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact iconHandler23 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.runInit(defaultImpl4, getThemeAttrColorStateList.onTransact.getInitBlock());
            getThemeAttrColorStateList.onTransact iconHandler24 = getThemeAttrColorStateList.ICON_HANDLER;
            setTextAppearance.asBinder(defaultImpl4, compat6, getThemeAttrColorStateList.onTransact.onTransact());
            // Same packing as for leading, with trailing's slot (bits 13-15) shifted right by 9: a
            // changed trailing (16384) becomes 32, giving 38.
            trailing.invoke((isTitleOptional) setCustomView.getDefaultImpl, CD, Integer.valueOf(6 | ((realChanged >> 9) & 112)));
            CD.onTransact();
            // This second close ends the outer container; the one before it ended the trailing
            // row.
            CD.onTransact();
        } else {
            CD.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endRestartGroup = CD.AudioAttributesCompatParcelizer();
        if (endRestartGroup != null) {
            // Same restart hook as the public method: getDecoratedTop captures the resolved
            // modifier2 with the original $changed and defaultsStartIndex.
            endRestartGroup.getDefaultImpl(new getDecoratedTop(coverUrl, enabled, modifier2, leading, trailing, $changed, defaultsStartIndex));
        }
    }
}
