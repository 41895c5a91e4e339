package com.valnotra.reader.epub.ui.playback;

import com.valnotra.reader.epub.ui.R;

import java.util.List;

import kotlin.Unit;

import o.ActionMenuViewLayoutParams;
import o.ActionMenuViewMenuBuilderCallback;
import o.ActivityResultCallback;
import o.AppCompatAutoCompleteTextView;
import o.AppCompatMultiAutoCompleteTextView;
import o.AppCompatResources;
import o.AppLocalesMetadataHolderService;
import o.BookListUiConfig;
import o.BookshelfAllBooksFragmentArgsCompanion;
import o.BookshelfAllBooksFragmentDirectionsCompanion;
import o.DimensionValues;
import o.DrawableWrapperCompat;
import o.LocalValueMap;
import o.OnBackPressedDispatcher;
import o.ReaderThemeColors;
import o.StandardMenuPopup1;
import o.ThreeArgFunction;
import o.TwilightManager;
import o.addToGoal;
import o.completeDeferredDestroyActionMode;
import o.createCheckBox;
import o.getBackgroundColor;
import o.getBook;
import o.getDisabledComponentFlag;
import o.getIcon1;
import o.getLastKnownLocation;
import o.getNestedScrollAxes;
import o.getOnPerformSearch;
import o.getRowCountForAccessibility;
import o.getServiceInfo;
import o.getThemeAttrColorStateList;
import o.getTransformedBoundingBox;
import o.isTitleOptional;
import o.measureHorizontal;
import o.obtainTypedArray;
import o.onAddClicked;
import o.onAddFocusables;
import o.onItemVisibleChanged;
import o.onNestedPreFling;
import o.onStop;
import o.performClick;
import o.removeActionBarHideOffset;
import o.savePresenterStates;
import o.setCardBackground;
import o.setCustomView;
import o.setFirstBaselineToTopHeight;
import o.setLastBaselineToBottomHeight;
import o.setShowDefaultActivity;
import o.setTextAppearance;
import o.setTextMetricsParamsCompat;
import o.setTitleOptionalHint;
import o.shouldApplyFrameworkTintUsingColorFilter;
import o.sort;
import o.syncRequestedAndStoredLocales;
import o.toSavedStateHandle;

public final class PlaybackOptionsContentKt {
    private static final float POPOVER_MIN_WIDTH = DimensionValues.fromValue(240.0f);
    private static final float ROW_VERTICAL_PADDING = DimensionValues.fromValue(14.0f);
    /**
     * Every preset lies on the 0.05 grid counted from 0.5 and inside 0.5..3.0. A preset tap
     * therefore leaves the slider on a value a drag could also reach.
     */
    private static final List<Double> SPEED_PRESETS = ReaderThemeColors.onTransact(Double.valueOf(0.8d), Double.valueOf(1.0d), Double.valueOf(1.2d), Double.valueOf(1.5d));

    public static final void PlaybackOptionsContent(final boolean isAutoPlaying, final boolean hasPrevChapter, final double speed, final BookListUiConfig<Unit> onToggleAutoPlay, final BookListUiConfig<Unit> onSelectVoice, final getOnPerformSearch<? super Double, Unit> onSpeedChange, final BookListUiConfig<Unit> onNextChapter, final BookListUiConfig<Unit> onPrevChapter, onNestedPreFling composer, final int flags) {
        int changed;
        onNestedPreFling startRestartGroup = composer.startRestartGroup(1541138572);
        if ((flags & 6) == 0) {
            changed = (startRestartGroup.asInterface(isAutoPlaying) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            changed |= startRestartGroup.asInterface(hasPrevChapter) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changed |= startRestartGroup.asBinder(speed) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onToggleAutoPlay) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onSelectVoice) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onSpeedChange) ? 131072 : 65536;
        }
        if ((1572864 & flags) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onNextChapter) ? 1048576 : 524288;
        }
        if ((flags & 12582912) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onPrevChapter) ? 8388608 : 4194304;
        }
        // Each parameter owns three bits of changed, starting at bit 1. In a slot, 2 means the
        // same as last time and 4 means it differs, and a slot the caller already filled is kept
        // as passed. The body is skipped only when every slot has its 2-bit set and bit 0 is
        // clear. 4793490 is that 2-bit in all eight slots.
        if (startRestartGroup.shouldExecute((4793491 & changed) != 4793490, changed & 1)) {
            Object MediaSessionCompatToken = startRestartGroup.MediaSessionCompatToken();
            if (MediaSessionCompatToken == onNestedPreFling.getDefaultImpl.asBinder()) {
                // Starts collapsed. The marker check means this state is created only on first
                // composition and kept afterwards.
                MediaSessionCompatToken = AppCompatAutoCompleteTextView.onTransact(Boolean.FALSE);
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken);
            }
            final ActionMenuViewMenuBuilderCallback speedExpanded = (ActionMenuViewMenuBuilderCallback) MediaSessionCompatToken;
            // sliderSpeed is re-seeded from speed whenever speed's slot reads "differs", so a new
            // speed from the caller replaces any value the slider is holding. Otherwise it is kept
            // across recompositions, so dragging does not reset it.
            boolean speedChanged = (changed & 896) == 256;
            Object MediaSessionCompatToken2 = startRestartGroup.MediaSessionCompatToken();
            if (speedChanged || MediaSessionCompatToken2 == onNestedPreFling.getDefaultImpl.asBinder()) {
                MediaSessionCompatToken2 = sort.getDefaultImpl((float) speed);
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken2);
            }
            final ActionMenuViewLayoutParams sliderSpeed = (ActionMenuViewLayoutParams) MediaSessionCompatToken2;
            setTextMetricsParamsCompat popoverModifier = AppCompatResources.onTransact(getLastKnownLocation.withIntrinsicWidth((setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY, TwilightManager.Max), POPOVER_MIN_WIDTH);
            createCheckBox createcheckbox = createCheckBox.asInterface;
            createCheckBox.MediaBrowserCompatItemReceiver arrangement = createCheckBox.asInterface();
            o.BoundsFactory boundsFactory = setFirstBaselineToTopHeight.onTransact;
            getIcon1 measurePolicy = getServiceInfo.onTransact(arrangement, o.BoundsFactory.AudioAttributesCompatParcelizer(), startRestartGroup, 0);
            int keyHash = Long.hashCode(getNestedScrollAxes.getDurationNanos(startRestartGroup));
            LocalValueMap localMap = startRestartGroup.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat materialized = setLastBaselineToBottomHeight.runWithFling(startRestartGroup, popoverModifier);
            getThemeAttrColorStateList.onTransact onTransact = getThemeAttrColorStateList.COMPANION;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(startRestartGroup.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            startRestartGroup.PlaybackStateCompatCustomAction();
            if (startRestartGroup.MediaBrowserCompatSearchResultReceiver()) {
                startRestartGroup.onTransact(nodeFactory);
            } else {
                startRestartGroup.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl = setTextAppearance.getDefaultImpl(startRestartGroup);
            getThemeAttrColorStateList.onTransact onTransact2 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, measurePolicy, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact onTransact3 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, localMap, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact onTransact4 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.getDefaultImpl(defaultImpl, Integer.valueOf(keyHash), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact onTransact5 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.initialize(defaultImpl, getThemeAttrColorStateList.onTransact.detachHandler());
            getThemeAttrColorStateList.onTransact onTransact6 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, materialized, getThemeAttrColorStateList.onTransact.onTransact());
            AppLocalesMetadataHolderService columnScope = (AppLocalesMetadataHolderService) getDisabledComponentFlag.asBinder;
            if (onToggleAutoPlay != null) {
                // Each branch opens a group with its own key, and the write() after the if closes
                // it. Any branch added here needs a distinct key and the matching close.
                startRestartGroup.asInterface(921092676);
                final int titleRes = com.valnotra.reader.ui.common.R.string.playback_options_turn_pages;
                final int valueRes = isAutoPlaying ? com.valnotra.reader.ui.common.R.string.playback_options_on : com.valnotra.reader.ui.common.R.string.playback_options_off;
                // (changed << 3) & 57344 moves onToggleAutoPlay's slot (bits 10–12) into
                // PopoverRow's onTap slot. defaults 8 leaves enabled at true.
                PopoverRow(R.drawable.ic_playback_auto_turn, getBackgroundColor.onTransact(titleRes, startRestartGroup), getBackgroundColor.onTransact(valueRes, startRestartGroup), false, onToggleAutoPlay, startRestartGroup, (changed << 3) & 57344, 8);
            } else {
                startRestartGroup.asInterface(918581676);
            }
            startRestartGroup.write();
            if (onSelectVoice != null) {
                startRestartGroup.asInterface(921537154);
                // onSelectVoice already sits in bits 13–15, the same slot PopoverRow uses for
                // onTap, so only a mask is needed. defaults 12 leaves value null and enabled true.
                PopoverRow(R.drawable.ic_playback_voice, getBackgroundColor.onTransact(com.valnotra.reader.ui.common.R.string.playback_options_select_voice, startRestartGroup), null, false, onSelectVoice, startRestartGroup, changed & 57344, 12);
            } else {
                startRestartGroup.asInterface(918581676);
            }
            startRestartGroup.write();
            int speedIcon = R.drawable.ic_playback_speed;
            String speedTitle = getBackgroundColor.onTransact(com.valnotra.reader.ui.common.R.string.playback_options_speed, startRestartGroup);
            String speedLabel = formatRate(getSliderSpeed(sliderSpeed));
            Object MediaSessionCompatToken3 = startRestartGroup.MediaSessionCompatToken();
            if (MediaSessionCompatToken3 == onNestedPreFling.getDefaultImpl.asBinder()) {
                // Remembered without keys. It captures only speedExpanded, which is itself
                // remembered once, so the stored lambda never goes stale.
                MediaSessionCompatToken3 = (BookListUiConfig<Unit>) () -> {
                    setSpeedExpanded(speedExpanded, !isSpeedExpanded(speedExpanded));
                    return Unit.INSTANCE;
                };
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken3);
            }
            // The toggle lambda is remembered once, so its slot is passed as the constant 24576
            // instead of being compared. defaults 8 keeps the row enabled.
            PopoverRow(speedIcon, speedTitle, speedLabel, false, (BookListUiConfig) MediaSessionCompatToken3, startRestartGroup, 24576, 8);
            boolean expanded = isSpeedExpanded(speedExpanded);
            o.BoundsFactory boundsFactory2 = setFirstBaselineToTopHeight.onTransact;
            o.R expand = ActivityResultCallback.asInterface(null, o.BoundsFactory.topAlignment(), false, null, 13);
            o.BoundsFactory boundsFactory3 = setFirstBaselineToTopHeight.onTransact;
            // The speed section is shown only while speedExpanded is true, and the speed row above
            // flips it. Its content reads speed, sliderSpeed and onSpeedChange.
            OnBackPressedDispatcher.onTransact(columnScope, expanded, null, expand, ActivityResultCallback.collapse(null, o.BoundsFactory.topAlignment(), false, null, 13), null, (ThreeArgFunction) AppCompatMultiAutoCompleteTextView.rememberLambda(1108328958, (ThreeArgFunction) (scope, innerComposer, innerChanged) -> speedControlsContent(speed, sliderSpeed, onSpeedChange, (onStop) scope, (onNestedPreFling) innerComposer, (Integer) innerChanged), startRestartGroup), startRestartGroup, 1600518, 18);
            int forwardIcon = R.drawable.ic_playback_forward;
            // Moves hasPrevChapter's slot (bits 4–6) up to PopoverRow's enabled slot (bits 10–12).
            // The shifts by 6 and 9 below move onNextChapter's and onPrevChapter's slots into
            // PopoverRow's onTap slot (bits 13–15). Reordering the parameters of either function
            // means recomputing these shifts.
            int enabledFlags = (changed << 6) & 7168;
            PopoverRow(forwardIcon, getBackgroundColor.onTransact(com.valnotra.reader.ui.common.R.string.playback_options_forward, startRestartGroup), null, hasPrevChapter, onNextChapter, startRestartGroup, enabledFlags | ((changed >> 6) & 57344), 4);
            PopoverRow(R.drawable.ic_playback_rewind, getBackgroundColor.onTransact(com.valnotra.reader.ui.common.R.string.playback_options_rewind, startRestartGroup), null, hasPrevChapter, onPrevChapter, startRestartGroup, enabledFlags | ((changed >> 9) & 57344), 4);
            startRestartGroup.onTransact();
        } else {
            startRestartGroup.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endRestartGroup = startRestartGroup.AudioAttributesCompatParcelizer();
        if (endRestartGroup != null) {
            // When this call has to run again, it is re-invoked with the same arguments, and
            // recomposePlaybackOptionsContent rewrites flags first.
            endRestartGroup.getDefaultImpl((getBook) (innerComposer, changedArg) -> recomposePlaybackOptionsContent(isAutoPlaying, hasPrevChapter, speed, onToggleAutoPlay, onSelectVoice, onSpeedChange, onNextChapter, onPrevChapter, flags, (onNestedPreFling) innerComposer, (Integer) changedArg));
        }
    }

    private static final boolean isSpeedExpanded(ActionMenuViewMenuBuilderCallback<Boolean> state) {
        return (Boolean) ((shouldApplyFrameworkTintUsingColorFilter) state).asBinder();
    }

    private static final float getSliderSpeed(ActionMenuViewLayoutParams sliderSpeed) {
        return ((performClick) sliderSpeed).onTransact();
    }

    private static final Unit speedControlsContent(double speed, ActionMenuViewLayoutParams sliderSpeed, getOnPerformSearch onSpeedChange, onStop scope, onNestedPreFling composer, int changed) {
        float current = getSliderSpeed(sliderSpeed);
        // Keyed on sliderSpeed's identity. When the state is re-seeded, the stored lambda must be
        // rebuilt, or slider moves would keep writing into the discarded state.
        boolean stateChanged = composer.asBinder(sliderSpeed);
        Object MediaSessionCompatToken4 = composer.MediaSessionCompatToken();
        if (stateChanged || MediaSessionCompatToken4 == onNestedPreFling.getDefaultImpl.asBinder()) {
            MediaSessionCompatToken4 = (getOnPerformSearch) value -> onSliderSpeedChanged(sliderSpeed, (Float) value);
            composer.updateRememberedValue(MediaSessionCompatToken4);
        }
        SpeedControls(current, speed, (getOnPerformSearch) MediaSessionCompatToken4, onSpeedChange, composer, 0);
        return Unit.INSTANCE;
    }

    private static final Unit onSliderSpeedChanged(ActionMenuViewLayoutParams sliderSpeed, float value) {
        setSliderSpeed(sliderSpeed, value);
        return Unit.INSTANCE;
    }

    private static final void PopoverRow(final int iconRes, final String title, String value, boolean enabled, final BookListUiConfig<Unit> onTap, onNestedPreFling composer, final int flags, final int defaults) {
        onNestedPreFling startRestartGroup = composer.startRestartGroup(1488630964);
        int changed;
        if ((flags & 6) == 0) {
            changed = (startRestartGroup.asBinder(iconRes) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            changed |= startRestartGroup.asBinder(title) ? 32 : 16;
        }
        int valueDefault = defaults & 4;
        String displayValue;
        if (valueDefault != 0) {
            // A defaulted value gets both bits of its slot (384), so the null default always
            // passes the unchanged check. 3072 does the same for a defaulted enabled below.
            changed |= 384;
            displayValue = value;
        } else if ((flags & 384) == 0) {
            displayValue = value;
            changed |= startRestartGroup.asBinder(value) ? 256 : 128;
        } else {
            displayValue = value;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            changed |= 3072;
        } else if ((flags & 3072) == 0) {
            changed |= startRestartGroup.asInterface(enabled) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onTap) ? 16384 : 8192;
        }
        // 9362 is the 2-bit in all five slots. Defaulted slots always pass, because they were
        // given both bits above.
        if (startRestartGroup.shouldExecute((changed & 9363) != 9362, changed & 1)) {
            // Defaults are resolved only here, inside the executing branch. A skipped call keeps
            // value and enabled exactly as passed.
            if (valueDefault != 0) {
                displayValue = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            long color;
            if (enabled) {
                startRestartGroup.asInterface(-2027060653);
                savePresenterStates rowTheme = savePresenterStates.INSTANCE;
                int rowThemeFlags = savePresenterStates.asInterface;
                color = savePresenterStates.asBinder(startRestartGroup).ParcelableVolumeInfo();
                startRestartGroup.write();
            } else {
                startRestartGroup.asInterface(-2026995553);
                savePresenterStates rowTheme = savePresenterStates.INSTANCE;
                int rowThemeFlags = savePresenterStates.asInterface;
                // Disabled rows take the enabled theme color with a 0.38 factor. The value text
                // below does the same, so title and value dim together.
                color = measureHorizontal.asBinder(savePresenterStates.asBinder(startRestartGroup).ParcelableVolumeInfo(), 0.38f);
                startRestartGroup.write();
            }
            setTextMetricsParamsCompat clickable = syncRequestedAndStoredLocales.asInterface(AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY), enabled, onTap, 14);
            onAddFocusables sizes = onAddFocusables.INSTANCE;
            setTextMetricsParamsCompat padded = completeDeferredDestroyActionMode.asBinder(clickable, onAddFocusables.MediaBrowserCompatSearchResultReceiver(), ROW_VERTICAL_PADDING);
            o.BoundsFactory boundsFactory = setFirstBaselineToTopHeight.onTransact;
            setFirstBaselineToTopHeight.asBinder binder = o.BoundsFactory.IconCompatParcelizer();
            createCheckBox createcheckbox = createCheckBox.asInterface;
            getIcon1 measurePolicy = setTitleOptionalHint.asBinder(createCheckBox.rowArrangement(), binder, startRestartGroup, 48);
            int keyHash = Long.hashCode(getNestedScrollAxes.getDurationNanos(startRestartGroup));
            LocalValueMap localMap = startRestartGroup.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat materialized = setLastBaselineToBottomHeight.runWithFling(startRestartGroup, padded);
            getThemeAttrColorStateList.onTransact onTransact = getThemeAttrColorStateList.COMPANION;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(startRestartGroup.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            startRestartGroup.PlaybackStateCompatCustomAction();
            if (startRestartGroup.MediaBrowserCompatSearchResultReceiver()) {
                startRestartGroup.onTransact(nodeFactory);
            } else {
                startRestartGroup.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl = setTextAppearance.getDefaultImpl(startRestartGroup);
            getThemeAttrColorStateList.onTransact onTransact2 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, measurePolicy, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact onTransact3 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, localMap, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact onTransact4 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.getDefaultImpl(defaultImpl, Integer.valueOf(keyHash), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact onTransact5 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.initialize(defaultImpl, getThemeAttrColorStateList.onTransact.detachHandler());
            getThemeAttrColorStateList.onTransact onTransact6 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, materialized, getThemeAttrColorStateList.onTransact.onTransact());
            isTitleOptional rowScope = (isTitleOptional) setCustomView.getDefaultImpl;
            obtainTypedArray painter = setCardBackground.onTransact(iconRes, startRestartGroup, changed & 14);
            setTextMetricsParamsCompat iconBase = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            onAddFocusables sizes1 = onAddFocusables.INSTANCE;
            onItemVisibleChanged.onTransact(painter, null, AppCompatResources.withSize(iconBase, onAddFocusables.MediaBrowserCompatMediaItem()), color, startRestartGroup, 56, 0);
            setTextMetricsParamsCompat spacerBase = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            onAddFocusables sizes2 = onAddFocusables.INSTANCE;
            DrawableWrapperCompat.onTransact(AppCompatResources.getDefaultImpl(spacerBase, onAddFocusables.MediaMetadataCompat()), startRestartGroup);
            savePresenterStates titleTheme = savePresenterStates.INSTANCE;
            int titleThemeFlags = savePresenterStates.asInterface;
            addToGoal titleStyle = savePresenterStates.textStyles(startRestartGroup).asBinder;
            StandardMenuPopup1.asBinder(title, isTitleOptional.onTransact(rowScope, (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY), color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, startRestartGroup, (changed >> 3) & 14, 0, 131064);
            // The value text and its spacer appear only for a non-null displayValue. Rows called
            // with defaults bit 4 never show them.
            if (displayValue != null) {
                startRestartGroup.asInterface(993811505);
                setTextMetricsParamsCompat valueSpacerBase = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
                onAddFocusables sizes3 = onAddFocusables.INSTANCE;
                DrawableWrapperCompat.onTransact(AppCompatResources.getDefaultImpl(valueSpacerBase, onAddFocusables.MediaMetadataCompat()), startRestartGroup);
                savePresenterStates valueTheme = savePresenterStates.INSTANCE;
                int valueThemeFlags = savePresenterStates.asInterface;
                addToGoal valueStyle = savePresenterStates.textStyles(startRestartGroup).asBinder;
                long valueColor;
                if (enabled) {
                    startRestartGroup.asInterface(994039696);
                    savePresenterStates valueColorTheme = savePresenterStates.INSTANCE;
                    int valueColorThemeFlags = savePresenterStates.asInterface;
                    valueColor = savePresenterStates.asBinder(startRestartGroup).MediaSessionCompatResultReceiverWrapper();
                    startRestartGroup.write();
                } else {
                    startRestartGroup.asInterface(994135548);
                    savePresenterStates valueColorTheme = savePresenterStates.INSTANCE;
                    int valueColorThemeFlags = savePresenterStates.asInterface;
                    valueColor = measureHorizontal.asBinder(savePresenterStates.asBinder(startRestartGroup).MediaSessionCompatResultReceiverWrapper(), 0.38f);
                    startRestartGroup.write();
                }
                StandardMenuPopup1.asBinder(displayValue, null, valueColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, startRestartGroup, (changed >> 6) & 14, 0, 131066);
            } else {
                startRestartGroup.asInterface(988145418);
            }
            startRestartGroup.write();
            startRestartGroup.onTransact();
        } else {
            startRestartGroup.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endRestartGroup = startRestartGroup.AudioAttributesCompatParcelizer();
        if (endRestartGroup != null) {
            // These are copied into finals for the restart lambda. They hold the resolved defaults
            // only when the body ran; otherwise they hold the passed values.
            final String finalValue = displayValue;
            final boolean finalEnabled = enabled;
            endRestartGroup.getDefaultImpl((getBook) (innerComposer, changedArg) -> recomposePopoverRow(iconRes, title, finalValue, finalEnabled, onTap, flags, defaults, (onNestedPreFling) innerComposer, (Integer) changedArg));
        }
    }

    private static final void SpeedControls(final float sliderValue, final double speed, final getOnPerformSearch<? super Float, Unit> onSliderChange, final getOnPerformSearch<? super Double, Unit> onSpeedChange, onNestedPreFling composer, final int flags) {
        onNestedPreFling startRestartGroup = composer.startRestartGroup(-1641033870);
        int changed = flags;
        if ((flags & 6) == 0) {
            changed |= startRestartGroup.onTransact(sliderValue) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            changed |= startRestartGroup.asBinder(speed) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onSliderChange) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changed |= startRestartGroup.getDefaultImpl(onSpeedChange) ? 2048 : 1024;
        }
        // 1170 is the 2-bit in all four slots. The body is skipped only when every one is set and
        // bit 0 is clear.
        if (startRestartGroup.shouldExecute((changed & 1171) != 1170, changed & 1)) {
            setTextMetricsParamsCompat base = AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY);
            onAddFocusables sizes = onAddFocusables.INSTANCE;
            setTextMetricsParamsCompat padded = completeDeferredDestroyActionMode.asBinder(base, onAddFocusables.MediaBrowserCompatSearchResultReceiver(), 0.0f, 2);
            createCheckBox createcheckbox = createCheckBox.asInterface;
            createCheckBox.MediaBrowserCompatItemReceiver arrangement = createCheckBox.asInterface();
            o.BoundsFactory boundsFactory = setFirstBaselineToTopHeight.onTransact;
            getIcon1 measurePolicy = getServiceInfo.onTransact(arrangement, o.BoundsFactory.AudioAttributesCompatParcelizer(), startRestartGroup, 0);
            int keyHash = Long.hashCode(getNestedScrollAxes.getDurationNanos(startRestartGroup));
            LocalValueMap localMap = startRestartGroup.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat materialized = setLastBaselineToBottomHeight.runWithFling(startRestartGroup, padded);
            getThemeAttrColorStateList.onTransact onTransact = getThemeAttrColorStateList.COMPANION;
            BookListUiConfig<getThemeAttrColorStateList> nodeFactory = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(startRestartGroup.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            startRestartGroup.PlaybackStateCompatCustomAction();
            if (startRestartGroup.MediaBrowserCompatSearchResultReceiver()) {
                startRestartGroup.onTransact(nodeFactory);
            } else {
                startRestartGroup.PlaybackStateCompat();
            }
            onNestedPreFling defaultImpl = setTextAppearance.getDefaultImpl(startRestartGroup);
            getThemeAttrColorStateList.onTransact onTransact2 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, measurePolicy, getThemeAttrColorStateList.onTransact.asInterface());
            getThemeAttrColorStateList.onTransact onTransact3 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, localMap, getThemeAttrColorStateList.onTransact.read());
            getThemeAttrColorStateList.onTransact onTransact4 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.getDefaultImpl(defaultImpl, Integer.valueOf(keyHash), getThemeAttrColorStateList.onTransact.getDefaultImpl());
            getThemeAttrColorStateList.onTransact onTransact5 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.initialize(defaultImpl, getThemeAttrColorStateList.onTransact.detachHandler());
            getThemeAttrColorStateList.onTransact onTransact6 = getThemeAttrColorStateList.COMPANION;
            setTextAppearance.asBinder(defaultImpl, materialized, getThemeAttrColorStateList.onTransact.onTransact());
            AppLocalesMetadataHolderService columnScope = (AppLocalesMetadataHolderService) getDisabledComponentFlag.asBinder;
            // Must stay equal to the clamp bounds in snapToStep; otherwise snapped values could
            // fall outside the range the slider shows.
            toSavedStateHandle<Float> range = (toSavedStateHandle) new BookshelfAllBooksFragmentArgsCompanion(0.5f, 3.0f);
            int sliderCallbackFlags = changed & 896;
            boolean sliderCallbackChanged = sliderCallbackFlags == 256;
            Object MediaSessionCompatToken = startRestartGroup.MediaSessionCompatToken();
            // Keyed on onSliderChange's slot, so a new callback from the caller replaces the
            // stored lambda.
            if (sliderCallbackChanged || MediaSessionCompatToken == onNestedPreFling.getDefaultImpl.asBinder()) {
                MediaSessionCompatToken = (getOnPerformSearch) value -> onSliderValueChange(onSliderChange, (Float) value);
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken);
            }
            getOnPerformSearch onValueChange = (getOnPerformSearch) MediaSessionCompatToken;
            int valueFlags = changed & 14;
            boolean valueChanged = valueFlags == 4;
            int speedCallbackFlags = changed & 7168;
            boolean speedCallbackChanged = speedCallbackFlags == 2048;
            Object MediaSessionCompatToken2 = startRestartGroup.MediaSessionCompatToken();
            // Keyed on sliderValue as well as onSpeedChange because the lambda captures
            // sliderValue. Without that key it would report the value from the composition that
            // created it.
            if (valueChanged || speedCallbackChanged || MediaSessionCompatToken2 == onNestedPreFling.getDefaultImpl.asBinder()) {
                MediaSessionCompatToken2 = (BookListUiConfig<Unit>) () -> {
                    Double roundedSpeed = onAddClicked.getDefaultImpl(sliderValue * 100.0f) / 100.0;
                    onSpeedChange.invoke(roundedSpeed);
                    return Unit.INSTANCE;
                };
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken2);
            }
            // onValueChange only updates the local slider state through snapToStep. onSpeedChange
            // is reached only through the fifth argument here and through a preset tap, so moving
            // the slider alone never changes the caller's speed.
            getTransformedBoundingBox.asBinder(sliderValue, onValueChange, null, range, (BookListUiConfig) MediaSessionCompatToken2, startRestartGroup, valueFlags, 4);
            List<Double> list = SPEED_PRESETS;
            Object MediaSessionCompatToken3 = startRestartGroup.MediaSessionCompatToken();
            // Remembered with no keys because presetLabel depends only on its argument. The same
            // holds for presetMatches below.
            if (MediaSessionCompatToken3 == onNestedPreFling.getDefaultImpl.asBinder()) {
                MediaSessionCompatToken3 = (getOnPerformSearch) preset -> presetLabel((Double) preset);
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken3);
            }
            getOnPerformSearch labelFor = (getOnPerformSearch) MediaSessionCompatToken3;
            boolean sliderCallbackChanged2 = sliderCallbackFlags == 256;
            boolean speedCallbackChanged2 = speedCallbackFlags == 2048;
            Object MediaSessionCompatToken4 = startRestartGroup.MediaSessionCompatToken();
            // Captures both callbacks, so it is rebuilt when either slot reads "differs".
            if (sliderCallbackChanged2 || speedCallbackChanged2 || MediaSessionCompatToken4 == onNestedPreFling.getDefaultImpl.asBinder()) {
                MediaSessionCompatToken4 = (getOnPerformSearch) preset -> onPresetSelected(onSliderChange, onSpeedChange, (Double) preset);
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken4);
            }
            getOnPerformSearch onPresetClick = (getOnPerformSearch) MediaSessionCompatToken4;
            Object MediaSessionCompatToken5 = startRestartGroup.MediaSessionCompatToken();
            if (MediaSessionCompatToken5 == onNestedPreFling.getDefaultImpl.asBinder()) {
                MediaSessionCompatToken5 = (getBook) (first, second) -> presetMatches((Double) first, (Double) second);
                startRestartGroup.updateRememberedValue(MediaSessionCompatToken5);
            }
            getBook isSelected = (getBook) MediaSessionCompatToken5;
            // changed & 112 forwards speed's slot untouched, because speed occupies bits 4–6 here
            // and is also the second argument in this call.
            getRowCountForAccessibility.getDefaultImpl(list, speed, labelFor, onPresetClick, null, isSelected, startRestartGroup, (changed & 112) | 196992, 16);
            setTextMetricsParamsCompat spacerBase = (setTextMetricsParamsCompat) setTextMetricsParamsCompat.EMPTY;
            onAddFocusables sizes1 = onAddFocusables.INSTANCE;
            DrawableWrapperCompat.onTransact(AppCompatResources.asInterface(spacerBase, onAddFocusables.RatingCompat()), startRestartGroup);
            startRestartGroup.onTransact();
        } else {
            startRestartGroup.ParcelableVolumeInfo();
        }
        setShowDefaultActivity endRestartGroup = startRestartGroup.AudioAttributesCompatParcelizer();
        if (endRestartGroup != null) {
            endRestartGroup.getDefaultImpl((getBook) (innerComposer, changedArg) -> recomposeSpeedControls(sliderValue, speed, onSliderChange, onSpeedChange, flags, (onNestedPreFling) innerComposer, (Integer) changedArg));
        }
    }

    private static final Unit onSliderValueChange(getOnPerformSearch onSliderChange, float value) {
        onSliderChange.invoke(Float.valueOf(snapToStep(value)));
        return Unit.INSTANCE;
    }

    private static final String presetLabel(double preset) {
        return formatRate(preset);
    }

    /**
     * The slider state is set before onSpeedChange so that both end on the preset. The preset goes
     * in without snapping, so SPEED_PRESETS entries must lie inside 0.5..3.0.
     */
    private static final Unit onPresetSelected(getOnPerformSearch onSliderChange, getOnPerformSearch onSpeedChange, double preset) {
        onSliderChange.invoke(Float.valueOf((float) preset));
        onSpeedChange.invoke(Double.valueOf(preset));
        return Unit.INSTANCE;
    }

    private static final boolean presetMatches(double first, double second) {
        // Uses a 0.01 tolerance instead of ==, because speeds can pass through float. 1.2f widens
        // to about 1.2000000477 and would fail an exact match against 1.2.
        return Math.abs(first - second) < 0.01d;
    }

    private static final String formatRate(double rate) {
        // Examples: 1.0 gives "1x", 1.5 gives "1.5x" and 0.8 gives "0.8x".
        double rounded = onAddClicked.asBinder(rate * 100.0d) / 100.0d;
        long whole = (long) rounded;
        // A value equal to its long truncation is printed as a whole number, so 1.0 does not show
        // as "1.0x".
        if (rounded == whole) {
            return whole + "x";
        }
        return rounded + "x";
    }

    // Rounds to the nearest 0.05 step counted from 0.5, then clamps to the slider range.
    private static final float snapToStep(float value) {
        // Worked example: value 1.13 gives (1.13 − 0.5) / 0.05 = 12.6 steps. If that becomes 13,
        // the result is 0.5 + 13 × 0.05 = 1.15. The second pass works in hundredths, the same
        // scale formatRate uses.
        double snapped = onAddClicked.asBinder((value - 0.5) / 0.05) * 0.05;
        return BookshelfAllBooksFragmentDirectionsCompanion.asInterface((float) (onAddClicked.asBinder((snapped + 0.5) * 100.0d) / 100.0d), 0.5f, 3.0f);
    }

    private static final void setSpeedExpanded(ActionMenuViewMenuBuilderCallback<Boolean> state, boolean expanded) {
        state.setValue(expanded);
    }

    private static final void setSliderSpeed(ActionMenuViewLayoutParams sliderSpeed, float value) {
        sliderSpeed.asInterface(value);
    }

    // Recomposes with the lowest flag bit forced and the per-parameter flag pairs normalized.
    private static final Unit recomposePlaybackOptionsContent(boolean isAutoPlaying, boolean hasPrevChapter, double speed, BookListUiConfig onToggleAutoPlay, BookListUiConfig onSelectVoice, getOnPerformSearch onSpeedChange, BookListUiConfig onNextChapter, BookListUiConfig onPrevChapter, int flags, onNestedPreFling composer, int changedArg) {
        int updated = flags | 1;
        // Each parameter's three-bit slot keeps its top bit, and its lower two bits are folded so
        // that a "differs" mark becomes a "same" mark. Worked example: flags 4 (first slot says
        // differs) gives updated 5, lowBits 0 and highBits 4, and the result is 1 | 2 = 3. The
        // restarted call then keeps that slot as passed and treats the parameter as unchanged.
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        PlaybackOptionsContent(isAutoPlaying, hasPrevChapter, speed, onToggleAutoPlay, onSelectVoice, onSpeedChange, onNextChapter, onPrevChapter, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }

    /**
     * Same flag rewrite as recomposePlaybackOptionsContent: bit 0 forced and each slot's "differs"
     * mark folded to "same". defaults is passed through unchanged.
     */
    private static final Unit recomposePopoverRow(int iconRes, String title, String value, boolean enabled, BookListUiConfig onTap, int flags, int defaults, onNestedPreFling composer, int changedArg) {
        int updated = flags | 1;
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        PopoverRow(iconRes, title, value, enabled, onTap, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same flag rewrite as the two functions above, applied to SpeedControls' four slots.
     */
    private static final Unit recomposeSpeedControls(float sliderValue, double speed, getOnPerformSearch onSliderChange, getOnPerformSearch onSpeedChange, int flags, onNestedPreFling composer, int changedArg) {
        int updated = flags | 1;
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        SpeedControls(sliderValue, speed, onSliderChange, onSpeedChange, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
