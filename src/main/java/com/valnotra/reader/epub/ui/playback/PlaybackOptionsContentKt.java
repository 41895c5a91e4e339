/*
 * Builds a Compose popover of playback options: an optional auto page-turn row, an optional voice
 * row, a speed row that opens a slider with preset chips, and forward and rewind rows.
 * PlaybackOptionsContent holds two remembered states and passes them down: whether the speed
 * section is open, and a local slider value seeded from speed. The speed row's label therefore
 * tracks the slider during a drag. Slider moves only update that local value, after snapToStep. A
 * committed speed leaves through onSpeedChange, either rounded from the slider or taken from a
 * preset chip. Each composable skips itself when its flag bits show no changed argument, and
 * registers a lambda to rerun itself with normalized flags.
 */
package com.valnotra.reader.epub.ui.playback;

import com.valnotra.reader.epub.ui.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.DpKt;

import o.Dimens;

public final class PlaybackOptionsContentKt {
    /**
     * Width floor handed to widthIn for the popover column; without it the column is sized only by
     * IntrinsicSize.Max, the widest max intrinsic width among its rows.
     */
    private static final float POPOVER_MIN_WIDTH = DpKt.getDp(240.0f);
    /**
     * Second padding value applied around each PopoverRow's clickable area, paired with
     * Dimens.getPaddingLarge() as the first.
     */
    private static final float ROW_VERTICAL_PADDING = DpKt.getDp(14.0f);
    /**
     * Chips shown under the slider, in this order. Each lies inside the slider's 0.5 to 3.0 range
     * and on its 0.05 grid, so picking one puts the slider on a value that snapToStep could also
     * produce.
     */
    private static final List<Double> SPEED_PRESETS = CollectionsKt.listOf(Double.valueOf(0.8d), Double.valueOf(1.0d), Double.valueOf(1.2d), Double.valueOf(1.5d));

    /**
     * onToggleAutoPlay and onSelectVoice may be null, which hides their rows; the other callbacks
     * are used as given. flags carries three bits per parameter, in parameter order, starting at
     * bit 1.
     */
    public static final void PlaybackOptionsContent(final boolean isAutoPlaying, final boolean hasPrevChapter, final double speed, final Function0<Unit> onToggleAutoPlay, final Function0<Unit> onSelectVoice, final Function1<? super Double, Unit> onSpeedChange, final Function0<Unit> onNextChapter, final Function0<Unit> onPrevChapter, Composer composer, final int flags) {
        int changed;
        Composer startRestartGroup = composer.startRestartGroup(1541138572);
        // A slot left at zero by the caller is filled here by asking the composer: 2 shifted into
        // the slot means the value is the same as last time, 4 means it changed. For example,
        // hasPrevChapter's slot is bits 4 to 6, so 16 or 32.
        if ((flags & 6) == 0) {
            changed = (startRestartGroup.changed(isAutoPlaying) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            changed |= startRestartGroup.changed(hasPrevChapter) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changed |= startRestartGroup.changed(speed) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changed |= startRestartGroup.changedInstance(onToggleAutoPlay) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            changed |= startRestartGroup.changedInstance(onSelectVoice) ? 16384 : 8192;
        }
        if ((196608 & flags) == 0) {
            changed |= startRestartGroup.changedInstance(onSpeedChange) ? 131072 : 65536;
        }
        if ((1572864 & flags) == 0) {
            changed |= startRestartGroup.changedInstance(onNextChapter) ? 1048576 : 524288;
        }
        if ((flags & 12582912) == 0) {
            changed |= startRestartGroup.changedInstance(onPrevChapter) ? 8388608 : 4194304;
        }
        // 0x492493 picks bit 0 and the low bit of each of the eight slots. Skipping needs bit 0
        // clear and every low bit set, meaning every argument reported same. Even then the
        // composer may refuse to skip.
        if ((4793491 & changed) != 4793490 || !startRestartGroup.getSkipping()) {
            // Holds whether the speed section is open. It starts closed and, having no key, keeps
            // its value for as long as this composable stays in the composition.
            Object remembered = startRestartGroup.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                startRestartGroup.updateRememberedValue(remembered);
            }
            final MutableState speedExpanded = (MutableState) remembered;
            // 256 is the changed mark in speed's slot (bits 7 to 9). When the caller passes a new
            // speed, the slider state is rebuilt from it and any uncommitted drag is dropped;
            // speed going from 1.0 to 1.5 resets the slider to 1.5.
            boolean speedChanged = (changed & 896) == 256;
            Object remembered2 = startRestartGroup.rememberedValue();
            if (speedChanged || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = PrimitiveSnapshotStateKt.mutableFloatStateOf((float) speed);
                startRestartGroup.updateRememberedValue(remembered2);
            }
            final MutableFloatState sliderSpeed = (MutableFloatState) remembered2;
            // The column takes the widest max intrinsic width of its rows, so the speed row and
            // the expanding slider section share one width.
            Modifier popoverModifier = PlaybackComposeCalls.widthIn(IntrinsicKt.width(Modifier.Companion, IntrinsicSize.Max), POPOVER_MIN_WIDTH);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), startRestartGroup, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, popoverModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // Emits the column's layout node: it is created on first composition and reused after
            // that. Measure policy, composition locals, key hash and modifier are then pushed to
            // it, and endNode at the close of the branch finishes it.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            PlaybackComposeCalls.set(startRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            PlaybackComposeCalls.set(startRestartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            PlaybackComposeCalls.set(startRestartGroup, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            PlaybackComposeCalls.set(startRestartGroup, materialized, ComposeUiNode.Companion.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Optional rows sit in replace groups with distinct keys, so toggling a callback
            // between null and non-null swaps the group instead of misaligning the remembered
            // slots that follow.
            if (onToggleAutoPlay != null) {
                startRestartGroup.startReplaceGroup(921092676);
                final int titleRes = com.valnotra.reader.ui.common.R.string.playback_options_turn_pages;
                // The value column shows On or Off, taken from isAutoPlaying.
                final int valueRes = isAutoPlaying ? com.valnotra.reader.ui.common.R.string.playback_options_on : com.valnotra.reader.ui.common.R.string.playback_options_off;
                // Shifting by 3 moves onToggleAutoPlay's slot (bits 10 to 12) into PopoverRow's
                // onTap slot (bits 13 to 15). defaults 8 makes enabled fall back to true, so the
                // false passed here is ignored.
                PopoverRow(R.drawable.ic_playback_auto_turn, StringResources_androidKt.stringResource(titleRes, startRestartGroup, 0), StringResources_androidKt.stringResource(valueRes, startRestartGroup, 0), false, onToggleAutoPlay, startRestartGroup, (changed << 3) & 57344, 8);
            } else {
                // The empty branch still opens and closes a group, so the group count is the same
                // whether or not the row appears.
                startRestartGroup.startReplaceGroup(918581676);
            }
            startRestartGroup.endReplaceGroup();
            if (onSelectVoice != null) {
                startRestartGroup.startReplaceGroup(921537154);
                // onSelectVoice already sits in the same slot as the row's onTap, so masking
                // passes its bits straight through. defaults 12 sets both value to null and
                // enabled to true.
                PopoverRow(R.drawable.ic_playback_voice, StringResources_androidKt.stringResource(com.valnotra.reader.ui.common.R.string.playback_options_select_voice, startRestartGroup, 0), null, false, onSelectVoice, startRestartGroup, changed & 57344, 12);
            } else {
                startRestartGroup.startReplaceGroup(918581676);
            }
            startRestartGroup.endReplaceGroup();
            int speedIcon = R.drawable.ic_playback_speed;
            String speedTitle = StringResources_androidKt.stringResource(com.valnotra.reader.ui.common.R.string.playback_options_speed, startRestartGroup, 0);
            // The label comes from the local slider state, not from speed, so it changes live
            // while dragging.
            String speedLabel = formatRate(getSliderSpeed(sliderSpeed));
            // The toggle lambda is remembered with no key. It captures only speedExpanded, which
            // is itself remembered, so one instance stays valid across recompositions.
            Object remembered3 = startRestartGroup.rememberedValue();
            if (remembered3 == Composer.Companion.getEmpty()) {
                remembered3 = (Function0<Unit>) () -> {
                    setSpeedExpanded(speedExpanded, !isSpeedExpanded(speedExpanded));
                    return Unit.INSTANCE;
                };
                startRestartGroup.updateRememberedValue(remembered3);
            }
            // 24576 fills onTap's slot with both bits, a static mark, so PopoverRow never compares
            // the remembered toggle lambda. defaults 8 makes the row enabled.
            PopoverRow(speedIcon, speedTitle, speedLabel, false, (Function0) remembered3, startRestartGroup, 24576, 8);
            boolean expanded = isSpeedExpanded(speedExpanded);
            EnterTransition expand = PlaybackComposeCalls.expandVertically(Alignment.Companion.getTop());
            // The section expands from the top and shrinks back toward it. Its content gets the
            // committed speed and the slider state separately, and is evaluated only while visible
            // or animating.
            AnimatedVisibilityKt.AnimatedVisibility(columnScope, expanded, null, expand, PlaybackComposeCalls.shrinkVertically(Alignment.Companion.getTop()), null, (Function3) ComposableLambdaKt.rememberComposableLambda(1108328958, true, (Function3) (scope, innerComposer, innerChanged) -> speedControlsContent(speed, sliderSpeed, onSpeedChange, (AnimatedVisibilityScope) scope, (Composer) innerComposer, (Integer) innerChanged), startRestartGroup, 54), startRestartGroup, 1600518, 18);
            int forwardIcon = R.drawable.ic_playback_forward;
            // Shifting by 6 moves hasPrevChapter's slot (bits 4 to 6) into the row's enabled slot
            // (bits 10 to 12). Both chapter rows below take hasPrevChapter as their enabled value,
            // and defaults 4 leaves them without a value label.
            int enabledFlags = (changed << 6) & 7168;
            // onNextChapter's slot (bits 19 to 21) shifted right by 6 lands in the row's onTap
            // slot (bits 13 to 15).
            PopoverRow(forwardIcon, StringResources_androidKt.stringResource(com.valnotra.reader.ui.common.R.string.playback_options_forward, startRestartGroup, 0), null, hasPrevChapter, onNextChapter, startRestartGroup, enabledFlags | ((changed >> 6) & 57344), 4);
            // onPrevChapter's slot (bits 22 to 24) needs a shift of 9 to reach the same onTap
            // slot.
            PopoverRow(R.drawable.ic_playback_rewind, StringResources_androidKt.stringResource(com.valnotra.reader.ui.common.R.string.playback_options_rewind, startRestartGroup, 0), null, hasPrevChapter, onPrevChapter, startRestartGroup, enabledFlags | ((changed >> 9) & 57344), 4);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The lambda rerun on invalidation captures the current arguments and the original flags;
        // the recompose helper normalizes those flags first.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) (innerComposer, changedArg) -> recomposePlaybackOptionsContent(isAutoPlaying, hasPrevChapter, speed, onToggleAutoPlay, onSelectVoice, onSpeedChange, onNextChapter, onPrevChapter, flags, (Composer) innerComposer, (Integer) changedArg));
        }
    }

    /**
     * Reading the value during composition records the read, so setSpeedExpanded invalidates the
     * scope that read it.
     */
    private static final boolean isSpeedExpanded(MutableState<Boolean> state) {
        return (Boolean) ((State) state).getValue();
    }

    private static final float getSliderSpeed(MutableFloatState sliderSpeed) {
        return sliderSpeed.getFloatValue();
    }

    /**
     * Body of the animated section. The slider value is read here, inside the content lambda. The
     * int argument is not consulted.
     */
    private static final Unit speedControlsContent(double speed, MutableFloatState sliderSpeed, Function1 onSpeedChange, AnimatedVisibilityScope scope, Composer composer, int changed) {
        float current = getSliderSpeed(sliderSpeed);
        // The wrapper lambda is rebuilt when a different sliderSpeed instance arrives, which
        // happens after the parent recreates it for a new speed. Without that rebuild, writes
        // would go to the discarded state.
        boolean stateChanged = composer.changed(sliderSpeed);
        Object remembered4 = composer.rememberedValue();
        if (stateChanged || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = (Function1) value -> onSliderSpeedChanged(sliderSpeed, (Float) value);
            composer.updateRememberedValue(remembered4);
        }
        // Flags 0 make SpeedControls compare every argument itself.
        SpeedControls(current, speed, (Function1) remembered4, onSpeedChange, composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Runs with an already snapped value and writes it into the shared state, which recomposes the
     * speed row label and the slider.
     */
    private static final Unit onSliderSpeedChanged(MutableFloatState sliderSpeed, float value) {
        setSliderSpeed(sliderSpeed, value);
        return Unit.INSTANCE;
    }

    /**
     * defaults bit 4 replaces value with null and bit 8 replaces enabled with true, whatever the
     * caller passed. flags holds three bits per parameter, as in PlaybackOptionsContent.
     */
    private static final void PopoverRow(final int iconRes, final String title, String value, boolean enabled, final Function0<Unit> onTap, Composer composer, final int flags, final int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(1488630964);
        int changed;
        if ((flags & 6) == 0) {
            changed = (startRestartGroup.changed(iconRes) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 48) == 0) {
            changed |= startRestartGroup.changed(title) ? 32 : 16;
        }
        // For a defaulted parameter the slot is filled with a static mark (384 or 3072), so the
        // passed argument is never compared.
        int valueDefault = defaults & 4;
        String displayValue;
        if (valueDefault != 0) {
            changed |= 384;
            displayValue = value;
        } else if ((flags & 384) == 0) {
            displayValue = value;
            changed |= startRestartGroup.changed(value) ? 256 : 128;
        } else {
            displayValue = value;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            changed |= 3072;
        } else if ((flags & 3072) == 0) {
            changed |= startRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        if ((flags & 24576) == 0) {
            changed |= startRestartGroup.changedInstance(onTap) ? 16384 : 8192;
        }
        // 9363 picks bit 0 and the low bit of each of the five slots; all five must report same
        // for a skip.
        if ((changed & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            // Defaults are applied only on the composing path; a skipped row keeps its last
            // output.
            if (valueDefault != 0) {
                displayValue = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            long color;
            // Disabled rows draw with onSurface at 0.38 alpha. The same color tints both the icon
            // and the title.
            if (enabled) {
                startRestartGroup.startReplaceGroup(-2027060653);
                color = PlaybackComposeCalls.onSurface(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, 6));
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-2026995553);
                color = PlaybackComposeCalls.copyAlpha(PlaybackComposeCalls.onSurface(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, 6)), 0.38f);
                startRestartGroup.endReplaceGroup();
            }
            // The whole row width is the tap target, with enabled and onTap passed to the
            // clickable modifier.
            Modifier clickable = PlaybackComposeCalls.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), enabled, onTap);
            Modifier padded = PlaybackComposeCalls.padding(clickable, Dimens.getPaddingLarge(), ROW_VERTICAL_PADDING);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, startRestartGroup, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, padded);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            PlaybackComposeCalls.set(startRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            PlaybackComposeCalls.set(startRestartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            PlaybackComposeCalls.set(startRestartGroup, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            PlaybackComposeCalls.set(startRestartGroup, materialized, ComposeUiNode.Companion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // changed & 14 forwards iconRes's slot, so the painter lookup can reuse its knowledge
            // that the id is the same.
            Painter painter = PainterResources_androidKt.painterResource(iconRes, startRestartGroup, changed & 14);
            Modifier iconBase = Modifier.Companion;
            // The icon has a null content description, so only the title text describes the row.
            PlaybackComposeCalls.Icon(painter, null, PlaybackComposeCalls.size(iconBase, Dimens.getIconSizeMedium()), color, startRestartGroup, 0);
            Modifier spacerBase = Modifier.Companion;
            SpacerKt.Spacer(PlaybackComposeCalls.width(spacerBase, Dimens.getPaddingMedium()), startRestartGroup, 0);
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBodyLarge();
            // A weight of 1 with fill true makes the title take all leftover width, which pushes
            // the optional value to the row's end.
            PlaybackComposeCalls.Text(title, rowScope.weight(Modifier.Companion, 1.0f, true), color, titleStyle, startRestartGroup, 0);
            // Only the auto-play and speed rows pass a value; a null value omits both the extra
            // spacer and the text.
            if (displayValue != null) {
                startRestartGroup.startReplaceGroup(993811505);
                Modifier valueSpacerBase = Modifier.Companion;
                SpacerKt.Spacer(PlaybackComposeCalls.width(valueSpacerBase, Dimens.getPaddingMedium()), startRestartGroup, 0);
                TextStyle valueStyle = MaterialTheme.INSTANCE.getTypography(startRestartGroup, 6).getBodyLarge();
                long valueColor;
                // The value uses onSurfaceVariant, dimmed to 0.38 alpha when disabled, to match
                // the title's disabled look.
                if (enabled) {
                    startRestartGroup.startReplaceGroup(994039696);
                    valueColor = PlaybackComposeCalls.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, 6));
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.startReplaceGroup(994135548);
                    valueColor = PlaybackComposeCalls.copyAlpha(PlaybackComposeCalls.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, 6)), 0.38f);
                    startRestartGroup.endReplaceGroup();
                }
                PlaybackComposeCalls.Text(displayValue, Modifier.Companion, valueColor, valueStyle, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceGroup(988145418);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the resolved value and enabled. Because defaults is
            // passed unchanged, a defaulted parameter is resolved again on rerun anyway.
            final String finalValue = displayValue;
            final boolean finalEnabled = enabled;
            endRestartGroup.updateScope((Function2) (innerComposer, changedArg) -> recomposePopoverRow(iconRes, title, finalValue, finalEnabled, onTap, flags, defaults, (Composer) innerComposer, (Integer) changedArg));
        }
    }

    /**
     * sliderValue is the live local value and speed is the last committed one. onSliderChange
     * updates the local value, and onSpeedChange commits.
     */
    private static final void SpeedControls(final float sliderValue, final double speed, final Function1<? super Float, Unit> onSliderChange, final Function1<? super Double, Unit> onSpeedChange, Composer composer, final int flags) {
        Composer startRestartGroup = composer.startRestartGroup(-1641033870);
        int changed = flags;
        if ((flags & 6) == 0) {
            changed |= startRestartGroup.changed(sliderValue) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            changed |= startRestartGroup.changed(speed) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            changed |= startRestartGroup.changedInstance(onSliderChange) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            changed |= startRestartGroup.changedInstance(onSpeedChange) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the low bit of the four slots; the body is skipped only when all
        // four report same.
        if ((changed & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            Modifier base = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Modifier padded = PlaybackComposeCalls.padding(base, Dimens.getPaddingLarge(), 0.0f);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), startRestartGroup, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, padded);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            PlaybackComposeCalls.set(startRestartGroup, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            PlaybackComposeCalls.set(startRestartGroup, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            PlaybackComposeCalls.set(startRestartGroup, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            PlaybackComposeCalls.set(startRestartGroup, materialized, ComposeUiNode.Companion.getSetModifier());
            // Same bounds snapToStep clamps to, so a snapped value always fits the slider.
            ClosedFloatingPointRange<Float> range = RangesKt.rangeTo(0.5f, 3.0f);
            int sliderCallbackFlags = changed & 896;
            // 256 is the changed mark in onSliderChange's slot (bits 7 to 9). The value-change
            // wrapper is rebuilt only then, or on first composition.
            boolean sliderCallbackChanged = sliderCallbackFlags == 256;
            Object remembered = startRestartGroup.rememberedValue();
            if (sliderCallbackChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1) value -> onSliderValueChange(onSliderChange, (Float) value);
                startRestartGroup.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            int valueFlags = changed & 14;
            boolean valueChanged = valueFlags == 4;
            int speedCallbackFlags = changed & 7168;
            boolean speedCallbackChanged = speedCallbackFlags == 2048;
            Object remembered2 = startRestartGroup.rememberedValue();
            // The commit lambda captures sliderValue, so it must be rebuilt whenever that slot
            // reports changed (4). Otherwise it would commit a stale value.
            if (valueChanged || speedCallbackChanged || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = (Function0<Unit>) () -> {
                    // Rounds to two decimals before committing: a slider value of 1.2500001 gives
                    // roundToInt(125.00001) = 125, and 125 / 100.0 = 1.25.
                    Double roundedSpeed = MathKt.roundToInt(sliderValue * 100.0f) / 100.0;
                    onSpeedChange.invoke(roundedSpeed);
                    return Unit.INSTANCE;
                };
                startRestartGroup.updateRememberedValue(remembered2);
            }
            // valueFlags forwards sliderValue's slot so SpeedSlider can skip comparing an
            // unchanged value.
            PlaybackComposeCalls.SpeedSlider(sliderValue, onValueChange, null, range, (Function0) remembered2, startRestartGroup, valueFlags, 4);
            List<Double> list = SPEED_PRESETS;
            Object remembered3 = startRestartGroup.rememberedValue();
            if (remembered3 == Composer.Companion.getEmpty()) {
                // The label function captures nothing, so one remembered instance is enough.
                remembered3 = (Function1) preset -> presetLabel((Double) preset);
                startRestartGroup.updateRememberedValue(remembered3);
            }
            Function1 labelFor = (Function1) remembered3;
            boolean sliderCallbackChanged2 = sliderCallbackFlags == 256;
            boolean speedCallbackChanged2 = speedCallbackFlags == 2048;
            Object remembered4 = startRestartGroup.rememberedValue();
            if (sliderCallbackChanged2 || speedCallbackChanged2 || remembered4 == Composer.Companion.getEmpty()) {
                // Rebuilt when either callback changes, since a preset click calls both.
                remembered4 = (Function1) preset -> onPresetSelected(onSliderChange, onSpeedChange, (Double) preset);
                startRestartGroup.updateRememberedValue(remembered4);
            }
            Function1 onPresetClick = (Function1) remembered4;
            Object remembered5 = startRestartGroup.rememberedValue();
            if (remembered5 == Composer.Companion.getEmpty()) {
                // The selection test captures nothing and is remembered once.
                remembered5 = (Function2) (first, second) -> presetMatches((Double) first, (Double) second);
                startRestartGroup.updateRememberedValue(remembered5);
            }
            Function2 isSelected = (Function2) remembered5;
            // Chips receive the committed speed, not the slider value, so the highlighted chip
            // changes only after a commit. (changed & 112) forwards speed's slot.
            PlaybackComposeCalls.PresetChips(list, speed, labelFor, onPresetClick, null, isSelected, startRestartGroup, (changed & 112) | 196992, 16);
            Modifier spacerBase = Modifier.Companion;
            // Leaves a small gap below the chips before the column ends.
            SpacerKt.Spacer(PlaybackComposeCalls.height(spacerBase, Dimens.getPaddingSmall()), startRestartGroup, 0);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) (innerComposer, changedArg) -> recomposeSpeedControls(sliderValue, speed, onSliderChange, onSpeedChange, flags, (Composer) innerComposer, (Integer) changedArg));
        }
    }

    /**
     * Snaps before forwarding, so the shared slider state only ever holds grid values: 1.23
     * becomes 1.25.
     */
    private static final Unit onSliderValueChange(Function1 onSliderChange, float value) {
        onSliderChange.invoke(Float.valueOf(snapToStep(value)));
        return Unit.INSTANCE;
    }

    private static final String presetLabel(double preset) {
        return formatRate(preset);
    }

    /**
     * The slider is moved first, then the speed is committed. A preset of 1.2 is stored as the
     * float 1.2f in the slider, but formatRate rounds it, so the label still reads 1.2x.
     */
    private static final Unit onPresetSelected(Function1 onSliderChange, Function1 onSpeedChange, double preset) {
        onSliderChange.invoke(Float.valueOf((float) preset));
        onSpeedChange.invoke(Double.valueOf(preset));
        return Unit.INSTANCE;
    }

    /**
     * The 0.01 tolerance lets a committed 1.2000000476 still highlight the 1.2 chip.
     */
    private static final boolean presetMatches(double first, double second) {
        return Math.abs(first - second) < 0.01d;
    }

    /**
     * rint rounds half to even: 1.0 gives "1x" through the whole-number branch, and 1.25 gives
     * "1.25x" through Double's own text.
     */
    private static final String formatRate(double rate) {
        double rounded = Math.rint(rate * 100.0d) / 100.0d;
        long whole = (long) rounded;
        if (rounded == whole) {
            return whole + "x";
        }
        return rounded + "x";
    }

    // Rounds to the nearest 0.05 step counted from 0.5, then clamps to the slider range.
    private static final float snapToStep(float value) {
        // For 1.23: (1.23 - 0.5) / 0.05 = 14.6, rint gives 15, and 15 × 0.05 + 0.5 = 1.25. The
        // extra two-decimal rounding strips binary noise such as 1.2500000000000002. For 3.2, 54
        // steps give 3.2, which the clamp lowers to 3.0.
        double snapped = Math.rint((value - 0.5) / 0.05) * 0.05;
        return RangesKt.coerceIn((float) (Math.rint((snapped + 0.5) * 100.0d) / 100.0d), 0.5f, 3.0f);
    }

    private static final void setSpeedExpanded(MutableState<Boolean> state, boolean expanded) {
        // Writing the state invalidates every composition scope that read it, here the column
        // holding the speed row and the animated section.
        state.setValue(expanded);
    }

    private static final void setSliderSpeed(MutableFloatState sliderSpeed, float value) {
        // This write recomposes both the slider and the speed row label, which read this state.
        sliderSpeed.setFloatValue(value);
    }

    // Recomposes with the lowest flag bit forced and the per-parameter flag pairs normalized.
    private static final Unit recomposePlaybackOptionsContent(boolean isAutoPlaying, boolean hasPrevChapter, double speed, Function0 onToggleAutoPlay, Function0 onSelectVoice, Function1 onSpeedChange, Function0 onNextChapter, Function0 onPrevChapter, int flags, Composer composer, int changedArg) {
        int updated = flags | 1;
        // lowBits keeps the low bit of every slot (bits 1, 4, 7, and so on). highBits keeps the
        // middle bit (bits 2, 5, 8, and so on).
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        // Within each slot, a changed mark (middle bit) becomes a same mark (low bit). Same and
        // static (both bits) are kept, and the top bit and bit 0 pass through. So slot value 4
        // becomes 2, and 6 stays 6. The changedArg from the restart scope is not used.
        PlaybackOptionsContent(isAutoPlaying, hasPrevChapter, speed, onToggleAutoPlay, onSelectVoice, onSpeedChange, onNextChapter, onPrevChapter, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }

    /**
     * Same normalization as recomposePlaybackOptionsContent. defaults is forwarded as is, so
     * defaulted parameters stay defaulted on rerun.
     */
    private static final Unit recomposePopoverRow(int iconRes, String title, String value, boolean enabled, Function0 onTap, int flags, int defaults, Composer composer, int changedArg) {
        int updated = flags | 1;
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        PopoverRow(iconRes, title, value, enabled, onTap, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same normalization, applied to the four SpeedControls slots.
     */
    private static final Unit recomposeSpeedControls(float sliderValue, double speed, Function1 onSliderChange, Function1 onSpeedChange, int flags, Composer composer, int changedArg) {
        int updated = flags | 1;
        int lowBits = 0x12492492 & updated;
        int highBits = 0x24924924 & updated;
        SpeedControls(sliderValue, speed, onSliderChange, onSpeedChange, composer, updated & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
