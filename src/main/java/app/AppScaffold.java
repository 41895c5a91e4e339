/*
 * Builds a screen scaffold on a composition runtime. compose fills in defaults for the colors, the
 * FAB position, the insets and the four slot lambdas, then records which arguments changed. It
 * renders a SurfaceContainer whose content calls ConstraintLayout, and ConstraintLayout forwards
 * to layout. The surface modifier reports consumed insets into a remembered MutableInsets, and
 * that holder is what layout receives as its insets. layout wraps each slot in a remembered
 * node-emitting wrapper and builds a measure policy. The policy measures the top bar, snackbar,
 * FAB and bottom bar, writes the content padding into a shared PaddingHolder, then measures the
 * main content and hands all positions to PlacementAction, whose values placeChildren uses to
 * place the children.
 */
package app;

import kotlin.Unit;

/**
 * Static composables only, with no instance state; the sole field is the spacing constant shared
 * by the measure policy.
 */
public final class AppScaffold {
    /**
     * Gap between the FAB and the side edge, and between the FAB and the bottom bar or bottom
     * inset; scope.toPx converts it at measure time, so its pixel size depends on density.
     */
    private static final float DEFAULT_SPACING = DpUnits.of(16.0f);

    /**
     * Forwards with changedBits 0, so every change field starts as unknown and layout compares
     * each argument through the group itself.
     */
    public static final void ConstraintLayout(int fabPosition, Func2 topBar, Func3 content, Func2 subtitle, Func2 bottomBar,
            EdgeInsets detectThemeAndHighlightTextInternal, Func2 fab, UiComposer composer) {
        layout(fabPosition, topBar, content, subtitle, bottomBar, detectThemeAndHighlightTextInternal, fab, composer, 0);
    }

    /**
     * Screen scaffold: draws a surface in the given colors and lays out the top bar, bottom bar,
     * snackbar, floating action button and main content inside it.
     */
    public static final void compose(UiModifier modifier,
            Func2<? super UiComposer, ? super Integer, Unit> subtitle,
            Func2<? super UiComposer, ? super Integer, Unit> topBar,
            Func2<? super UiComposer, ? super Integer, Unit> bottomBar,
            Func2<? super UiComposer, ? super Integer, Unit> fab, int fabPosition, long contentMargin, long fabMargin,
            EdgeInsets detectThemeAndHighlightTextInternal,
            Func3<? super EdgePadding, ? super UiComposer, ? super Integer, Unit> mainContent,
            UiComposer composer, int changedBits, int defaults) {
        // The key separates this call's remembered slots from other groups; the endGroup at the
        // bottom must run on both the execute and skip paths.
        UiComposer group = composer.startGroup(-1211482744);
        // In defaults, bit i marks argument i as omitted (modifier 0x1, subtitle 0x2 … mainContent
        // 0x200); in changedBits and dirty, argument i owns a 3-bit field at bit 1+3i whose low
        // two bits mean 1 unchanged, 2 changed, 3 fixed, 0 unknown. Example: a changed modifier
        // writes 2<<1 = 4, an omitted one 3<<1 = 6.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changedBits | 6;
        } else if ((changedBits & 6) == 0) {
            // The group compares the value only when the caller left the field unknown; a
            // caller-provided field is taken as is.
            dirty = (group.changed(modifier) ? 4 : 2) | changedBits;
        } else {
            dirty = changedBits;
        }
        int subtitleDefault = defaults & 2;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
        } else if ((changedBits & 0x30) == 0) {
            dirty |= group.changedInstance(subtitle) ? 32 : 16;
        }
        int topBarDefault = defaults & 4;
        Func2 topBarValue;
        if (topBarDefault != 0) {
            dirty |= 0x180;
            topBarValue = topBar;
        } else if ((changedBits & 0x180) == 0) {
            topBarValue = topBar;
            dirty |= group.changedInstance(topBar) ? 256 : 128;
        } else {
            topBarValue = topBar;
        }
        int bottomBarDefault = defaults & 8;
        Func2 bottomBarValue;
        if (bottomBarDefault != 0) {
            dirty |= 0xc00;
            bottomBarValue = bottomBar;
        } else if ((changedBits & 0xc00) == 0) {
            bottomBarValue = bottomBar;
            dirty |= group.changedInstance(bottomBar) ? 2048 : 1024;
        } else {
            bottomBarValue = bottomBar;
        }
        int fabDefault = defaults & 0x10;
        if (fabDefault != 0) {
            dirty |= 0x6000;
        } else if ((changedBits & 0x6000) == 0) {
            dirty |= group.changedInstance(fab) ? 16384 : 8192;
        }
        int positionDefault = defaults & 0x20;
        if (positionDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changedBits) == 0) {
            dirty |= group.changedInt(fabPosition) ? 131072 : 65536;
        }
        if ((changedBits & 0x180000) == 0) {
            // With default bit 0x40 set, the && stops before changedLong and the field becomes 1
            // (unchanged); fabMargin and the insets on the next two checks follow the same
            // pattern.
            dirty |= (defaults & 0x40) == 0 && group.changedLong(contentMargin) ? 1048576 : 524288;
        }
        if ((changedBits & 0xc00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && group.changedLong(fabMargin) ? 8388608 : 4194304;
        }
        if ((changedBits & 0x6000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && group.changed(detectThemeAndHighlightTextInternal) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changedBits & 0x30000000) == 0) {
            // Fields now span bits 1-30, one per argument, and the skip test below relies on this
            // layout.
            dirty |= group.changedInstance(mainContent) ? 536870912 : 268435456;
        }
        boolean unchanged = false;
        UiModifier modifierValue;
        Func2 subtitleValue;
        EdgeInsets insetsValue;
        Func2 fabValue;
        // 0x12492493 selects bit 0 plus the low bit of each of the ten fields; only when every
        // field is 1 or 3 and bit 0 is clear does the result equal 0x12492492 and allow a skip.
        // Example: a single changed field (value 2) lacks its low bit, so the body runs.
        if (group.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            group.startDefaults();
            // Bit 0 set while defaults are still valid means the previous defaults stand, so the
            // passed values (on restart, the ones last resolved) are reused instead of recomputed.
            if ((changedBits & 1) != 0 && !group.defaultsInvalid()) {
                group.skipToGroupEnd();
                // Clearing a defaulted field back to 0 makes it unknown again, so later tests
                // compare the value instead of trusting the unchanged flag written above.
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                modifierValue = modifier;
                subtitleValue = subtitle;
                // Example: clearing bits 25-27 leaves the insets field 0, so insetsBits becomes
                // 3<<25, which exceeds 2<<25 and triggers group.changed(insetsValue).
                dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
                fabValue = fab;
                insetsValue = detectThemeAndHighlightTextInternal;
            } else {
                // Fill in defaults for the parameters the caller left out.
                if (modifierDefault != 0) {
                    modifierValue = (UiModifier) UiModifier.EMPTY;
                } else {
                    modifierValue = modifier;
                }
                if (subtitleDefault != 0) {
                    DefaultSlots slots = DefaultSlots.INSTANCE;
                    // subtitle's default comes from DefaultSlots.topBar(); the surface content
                    // passes subtitle to layout as topBar, which fills the TopBar slot.
                    subtitleValue = DefaultSlots.topBar();
                } else {
                    subtitleValue = subtitle;
                }
                if (topBarDefault != 0) {
                    DefaultSlots slots = DefaultSlots.INSTANCE;
                    // topBar's default comes from DefaultSlots.bottomBar(); it reaches layout as
                    // fab, which fills the BottomBar slot.
                    topBarValue = DefaultSlots.bottomBar();
                }
                if (bottomBarDefault != 0) {
                    DefaultSlots slots = DefaultSlots.INSTANCE;
                    // bottomBar's default comes from DefaultSlots.snackbar(); it reaches layout as
                    // subtitle, the Snackbar slot.
                    bottomBarValue = DefaultSlots.snackbar();
                }
                if (fabDefault != 0) {
                    DefaultSlots slots = DefaultSlots.INSTANCE;
                    // fab's default comes from DefaultSlots.fab(); it reaches layout as bottomBar,
                    // the Fab slot.
                    fabValue = DefaultSlots.fab();
                } else {
                    fabValue = fab;
                }
                if (positionDefault != 0) {
                    FabAlignment.Companion alignments = FabAlignment.Companion;
                    // An omitted position becomes FabAlignment.end(), which the measure policy
                    // places on the trailing side after DEFAULT_SPACING.
                    fabPosition = FabAlignment.end();
                }
                if ((defaults & 0x40) != 0) {
                    ThemeAccess theme = ThemeAccess.INSTANCE;
                    // Must be resolved before fabMargin, whose default is derived from it;
                    // clearing bits 19-21 turns the field back to unknown once a default was
                    // chosen.
                    contentMargin = ThemeAccess.colors(group).background();
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    // The default is ContentColors.forBackground of the already-resolved
                    // contentMargin, so a caller-supplied contentMargin also changes the default
                    // fabMargin.
                    fabMargin = ContentColors.forBackground(contentMargin, group);
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    InsetsDefaults insetsDefaults = InsetsDefaults.INSTANCE;
                    // Default insets are read through the group, so they are taken from the
                    // current composition.
                    insetsValue = InsetsDefaults.contentInsets(group);
                    dirty &= 0xf1ffffff;
                } else {
                    insetsValue = detectThemeAndHighlightTextInternal;
                }
            }
            // Closes the defaults section on both branches; everything below uses only the
            // resolved *Value locals.
            group.endDefaults();
            // & binds before ^, so this is the insets field XOR 3, shifted by 25. Field 0, or any
            // field with its third bit set, gives more than 2<<25 and forces a runtime comparison.
            // Field 1 gives exactly 2<<25 and field 3 gives 0, and both skip it. Example: field 0
            // gives 3<<25, so the value is compared.
            int insetsBits = 0xe000000 & dirty ^ 0x6000000;
            // True when the field says changed (2<<25) or when an uncertain field compares
            // unequal; either case rebuilds the MutableInsets below.
            int insetsChanged = insetsBits > 67108864 && group.changed(insetsValue) || (dirty & 0x6000000) == 67108864 ? 1 : 0;
            Object slot = group.rememberedValue();
            // The MutableInsets is remembered across recompositions and replaced only for new
            // insets or on the first pass, when the slot holds the empty marker.
            if (insetsChanged != 0 || slot == UiComposer.Companion.emptyMarker()) {
                slot = new MutableInsets(insetsValue);
                group.updateRememberedValue(slot);
            }
            MutableInsets mutableInsets = (MutableInsets) slot;
            // The callback captures the holder, so a freshly created holder must also rebuild the
            // callback.
            boolean holderChanged = group.changed(mutableInsets);
            boolean insetsDiffer = insetsBits > 67108864 && group.changed(insetsValue) || (0x6000000 & dirty) == 67108864 ? true : unchanged;
            Object callback = group.rememberedValue();
            // The non-short-circuit | evaluates both flags before the empty-marker test; an
            // existing callback is kept while both holder and insets are unchanged.
            if (holderChanged | insetsDiffer || callback == UiComposer.Companion.emptyMarker()) {
                EdgeInsets capturedInsets = insetsValue;
                // Keeps the insets that are still left after children consumed theirs.
                callback = (Func1<EdgeInsets, Unit>) consumed -> {
                    // The result goes into the same holder that the surface content passes to
                    // ConstraintLayout as insets, so layout measures with insets reduced by what
                    // was consumed.
                    EdgeInsets remaining = InsetsMath.exclude(capturedInsets, consumed);
                    mutableInsets.current.set(remaining);
                    return Unit.INSTANCE;
                };
                group.updateRememberedValue(callback);
            }
            // The callback is attached to the caller's modifier, so the surface itself reports
            // consumed insets to the holder.
            UiModifier surfaceModifier = InsetsModifiers.onConsumedChanged(modifierValue, (Func1) callback);
            // Copies into locals so the anonymous wrapper below can capture them.
            int positionArg = fabPosition;
            Func2 subtitleArg = subtitleValue;
            Func2 bottomBarArg = bottomBarValue;
            Func2 fabArg = fabValue;
            Func2 topBarArg = topBarValue;
            // Remembered under a fixed key; its body either runs ConstraintLayout or skips, based
            // on the bits it is invoked with.
            Func2 surfaceContent = (Func2) ComposableLambdas.remember(848889571, new Func2() {
                @Override
                public final Object invoke(Object p1, Object p2) {
                    UiComposer inner = (UiComposer) p1;
                    int bits = ((Number) p2).intValue();
                    // (bits & 3) != 2 runs the body unless bit 1 is set and bit 0 is clear, that
                    // is, unless the call is marked unchanged and not forced.
                    if (inner.shouldExecute((bits & 3) != 2, bits & 1)) {
                        // Binding is positional onto (fabPosition, topBar, content, subtitle,
                        // bottomBar, insets, fab): subtitleArg becomes topBar, bottomBarArg
                        // becomes subtitle, fabArg becomes bottomBar, topBarArg becomes fab, and
                        // the MutableInsets is the insets.
                        AppScaffold.ConstraintLayout(positionArg, subtitleArg, mainContent, bottomBarArg,
                                fabArg, (EdgeInsets) mutableInsets, topBarArg, inner);
                    } else {
                        inner.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }, group);
            // Shifting by 12 moves contentMargin's field (bits 19-21) to bits 7-9 and fabMargin's
            // (22-24) to 10-12, the fields of render's third and fourth arguments; 0xc00000 marks
            // the eighth argument, surfaceContent, as fixed (3<<22).
            int shifted = dirty >> 12;
            // Read with the bit-per-argument convention that defaults uses here, 114 (bits 1, 4,
            // 5, 6) leaves the second, fifth, sixth and seventh arguments to render's own
            // defaults.
            SurfaceContainer.render(surfaceModifier, null, contentMargin, fabMargin, 0.0F, 0.0F, null, surfaceContent,
                    group, shifted & 0x380 | 0xc00000 | shifted & 0x1c00, 114);
        } else {
            // On skip, the caller's values are kept as-is for the restart record.
            group.skipToGroupEnd();
            modifierValue = modifier;
            subtitleValue = subtitle;
            fabValue = fab;
            insetsValue = detectThemeAndHighlightTextInternal;
        }
        RestartScope restartScope = group.endGroup();
        // When a scope is returned, ScaffoldRestart stores the resolved values with the original
        // changedBits and defaults, so a restart repeats the same default handling.
        if (restartScope != null) {
            restartScope.updateScope(new ScaffoldRestart(modifierValue, subtitleValue, topBarValue, bottomBarValue,
                    fabValue, fabPosition, contentMargin, fabMargin, insetsValue, mainContent, changedBits, defaults));
        }
    }

    /**
     * Measures the four slots around the main content and publishes the padding left for it; only
     * the slot keys used in the policy decide where each lambda ends up.
     */
    private static final void layout(int fabPosition, Func2<? super UiComposer, ? super Integer, Unit> topBar,
            Func3<? super EdgePadding, ? super UiComposer, ? super Integer, Unit> content,
            Func2<? super UiComposer, ? super Integer, Unit> subtitle,
            Func2<? super UiComposer, ? super Integer, Unit> bottomBar, EdgeInsets detectThemeAndHighlightTextInternal,
            Func2<? super UiComposer, ? super Integer, Unit> fab, UiComposer composer, int changedBits) {
        // Fields are fabPosition bits 1-3, topBar 4-6, content 7-9, subtitle 10-12, bottomBar
        // 13-15, insets 16-18, fab 19-21.
        UiComposer group = composer.startGroup(-280287501);
        int dirty;
        if ((changedBits & 6) == 0) {
            dirty = (group.changedInt(fabPosition) ? 4 : 2) | changedBits;
        } else {
            dirty = changedBits;
        }
        if ((changedBits & 0x30) == 0) {
            dirty |= group.changedInstance(topBar) ? 32 : 16;
        }
        if ((changedBits & 0x180) == 0) {
            dirty |= group.changedInstance(content) ? 256 : 128;
        }
        if ((changedBits & 0xc00) == 0) {
            dirty |= group.changedInstance(subtitle) ? 2048 : 1024;
        }
        if ((changedBits & 0x6000) == 0) {
            dirty |= group.changedInstance(bottomBar) ? 16384 : 8192;
        }
        if ((0x30000 & changedBits) == 0) {
            dirty |= group.changed(detectThemeAndHighlightTextInternal) ? 131072 : 65536;
        }
        if ((changedBits & 0x180000) == 0) {
            dirty |= group.changedInstance(fab) ? 1048576 : 524288;
        }
        // 0x92493 is bit 0 plus the low bit of all seven fields; it equals 0x92492 only when every
        // field is unchanged or fixed and the call is not forced.
        if (group.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            // Created once per group and never replaced, so the main-content wrapper and the
            // measure policy share one PaddingHolder across recompositions.
            Object slot = group.rememberedValue();
            if (slot == UiComposer.Companion.emptyMarker()) {
                slot = new PaddingHolder();
                group.updateRememberedValue(slot);
            }
            PaddingHolder padding = (PaddingHolder) slot;
            // The wrapper captures topBar, so it is rebuilt whenever the field is exactly 2;
            // otherwise the remembered wrapper is reused.
            int topBarChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object topBarSlot = group.rememberedValue();
            if (topBarChanged != 0 || topBarSlot == UiComposer.Companion.emptyMarker()) {
                // Each slot wrapper uses its own fixed key and emits one node with a
                // default-aligned box rule and an empty modifier, then invokes the slot inside
                // that node.
                topBarSlot = (Func2) ComposableLambdas.create(605195056, true, new Func2() {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        UiComposer inner = (UiComposer) p1;
                        int bits = ((Number) p2).intValue();
                        if (inner.shouldExecute((bits & 3) != 2, bits & 1)) {
                            Func2<? super UiComposer, ? super Integer, Unit> slotContent = topBar;
                            UiModifier emptyModifier = (UiModifier) UiModifier.EMPTY;
                            Alignments.Companion alignments = Alignments.Companion;
                            MeasureRule measureRule = BoxRules.of(Alignments.Companion.defaultAlignment(), false);
                            int keyHash = RuntimeChecks.keyHash(inner);
                            LocalsMap locals = inner.currentLocals();
                            UiModifier materialized = ModifierMaterializer.materialize(inner, emptyModifier);
                            UiNode.Companion nodeCompanion = UiNode.Companion;
                            BookListUiConfig<UiNode> factory = UiNode.Companion.factory();
                            // Emitting a node requires a NodeApplier; any other applier is
                            // reported through RuntimeChecks.invalidApplier before startNode.
                            if (!(inner.applier() instanceof NodeApplier)) {
                                RuntimeChecks.invalidApplier();
                            }
                            inner.startNode();
                            // A new node is created from the factory only while inserting; on
                            // later passes the existing node is reused and the setters below
                            // update it.
                            if (inner.isInserting()) {
                                inner.createNode(factory);
                            } else {
                                inner.useNode();
                            }
                            UiComposer updater = NodeUpdater.of(inner);
                            UiNode.Companion measureCompanion = UiNode.Companion;
                            // NodeUpdater.set applies measure rule, locals and modifier through
                            // their setters; the key hash instead goes through the explicit
                            // compare below.
                            NodeUpdater.set(updater, measureRule, UiNode.Companion.measureRuleSetter());
                            UiNode.Companion localsCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, locals, UiNode.Companion.localsSetter());
                            UiNode.Companion hashCompanion = UiNode.Companion;
                            Func2 hashSetter = UiNode.Companion.keyHashSetter();
                            // The hash is stored and applied only when inserting or when it
                            // differs from the remembered one, so an unchanged hash skips its
                            // setter.
                            if (updater.isInserting()
                                    || !Checks.same(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                                updater.updateRememberedValue(Integer.valueOf(keyHash));
                                updater.apply(Integer.valueOf(keyHash), hashSetter);
                            }
                            UiNode.Companion modifierCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, materialized, UiNode.Companion.modifierSetter());
                            BoxContentScope boxScope = (BoxContentScope) ScopeInstances.BOX;
                            // Changed bits 0 make the slot compare its own inputs.
                            slotContent.invoke(inner, 0);
                            // Closes the node opened by startNode; the two must stay paired on the
                            // execute path.
                            inner.endNode();
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                });
                group.updateRememberedValue(topBarSlot);
            }
            Func2 topBarContent = (Func2) topBarSlot;
            // Rebuilds the Snackbar-slot wrapper when subtitle's field is exactly 2; the wrapper
            // captures subtitle.
            int subtitleChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object subtitleSlot = group.rememberedValue();
            if (subtitleChanged != 0 || subtitleSlot == UiComposer.Companion.emptyMarker()) {
                // Same node setup as the top-bar wrapper, around the subtitle lambda.
                subtitleSlot = (Func2) ComposableLambdas.create(418899191, true, new Func2() {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        UiComposer inner = (UiComposer) p1;
                        int bits = ((Number) p2).intValue();
                        if (inner.shouldExecute((bits & 3) != 2, bits & 1)) {
                            Func2<? super UiComposer, ? super Integer, Unit> slotContent = subtitle;
                            UiModifier emptyModifier = (UiModifier) UiModifier.EMPTY;
                            Alignments.Companion alignments = Alignments.Companion;
                            MeasureRule measureRule = BoxRules.of(Alignments.Companion.defaultAlignment(), false);
                            int keyHash = RuntimeChecks.keyHash(inner);
                            LocalsMap locals = inner.currentLocals();
                            UiModifier materialized = ModifierMaterializer.materialize(inner, emptyModifier);
                            UiNode.Companion nodeCompanion = UiNode.Companion;
                            BookListUiConfig<UiNode> factory = UiNode.Companion.factory();
                            if (!(inner.applier() instanceof NodeApplier)) {
                                RuntimeChecks.invalidApplier();
                            }
                            inner.startNode();
                            if (inner.isInserting()) {
                                inner.createNode(factory);
                            } else {
                                inner.useNode();
                            }
                            UiComposer updater = NodeUpdater.of(inner);
                            UiNode.Companion measureCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, measureRule, UiNode.Companion.measureRuleSetter());
                            UiNode.Companion localsCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, locals, UiNode.Companion.localsSetter());
                            UiNode.Companion hashCompanion = UiNode.Companion;
                            Func2 hashSetter = UiNode.Companion.keyHashSetter();
                            if (updater.isInserting()
                                    || !Checks.same(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                                updater.updateRememberedValue(Integer.valueOf(keyHash));
                                updater.apply(Integer.valueOf(keyHash), hashSetter);
                            }
                            UiNode.Companion modifierCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, materialized, UiNode.Companion.modifierSetter());
                            BoxContentScope boxScope = (BoxContentScope) ScopeInstances.BOX;
                            slotContent.invoke(inner, 0);
                            inner.endNode();
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                });
                group.updateRememberedValue(subtitleSlot);
            }
            Func2 subtitleContent = (Func2) subtitleSlot;
            // Rebuilds the wrapper around bottomBar, which the policy composes in the Fab slot,
            // when its field is 2<<13.
            int bottomBarChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object bottomBarSlot = group.rememberedValue();
            if (bottomBarChanged != 0 || bottomBarSlot == UiComposer.Companion.emptyMarker()) {
                // Same node setup, around the bottomBar lambda.
                bottomBarSlot = (Func2) ComposableLambdas.create(338600263, true, new Func2() {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        UiComposer inner = (UiComposer) p1;
                        int bits = ((Number) p2).intValue();
                        if (inner.shouldExecute((bits & 3) != 2, bits & 1)) {
                            Func2<? super UiComposer, ? super Integer, Unit> slotContent = bottomBar;
                            UiModifier emptyModifier = (UiModifier) UiModifier.EMPTY;
                            Alignments.Companion alignments = Alignments.Companion;
                            MeasureRule measureRule = BoxRules.of(Alignments.Companion.defaultAlignment(), false);
                            int keyHash = RuntimeChecks.keyHash(inner);
                            LocalsMap locals = inner.currentLocals();
                            UiModifier materialized = ModifierMaterializer.materialize(inner, emptyModifier);
                            UiNode.Companion nodeCompanion = UiNode.Companion;
                            BookListUiConfig<UiNode> factory = UiNode.Companion.factory();
                            if (!(inner.applier() instanceof NodeApplier)) {
                                RuntimeChecks.invalidApplier();
                            }
                            inner.startNode();
                            if (inner.isInserting()) {
                                inner.createNode(factory);
                            } else {
                                inner.useNode();
                            }
                            UiComposer updater = NodeUpdater.of(inner);
                            UiNode.Companion measureCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, measureRule, UiNode.Companion.measureRuleSetter());
                            UiNode.Companion localsCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, locals, UiNode.Companion.localsSetter());
                            UiNode.Companion hashCompanion = UiNode.Companion;
                            Func2 hashSetter = UiNode.Companion.keyHashSetter();
                            if (updater.isInserting()
                                    || !Checks.same(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                                updater.updateRememberedValue(Integer.valueOf(keyHash));
                                updater.apply(Integer.valueOf(keyHash), hashSetter);
                            }
                            UiNode.Companion modifierCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, materialized, UiNode.Companion.modifierSetter());
                            BoxContentScope boxScope = (BoxContentScope) ScopeInstances.BOX;
                            slotContent.invoke(inner, 0);
                            inner.endNode();
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                });
                group.updateRememberedValue(bottomBarSlot);
            }
            Func2 bottomBarContent = (Func2) bottomBarSlot;
            // Rebuilds the main-content wrapper when content's field is 2<<7; the captured
            // PaddingHolder never changes.
            int contentChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object contentSlot = group.rememberedValue();
            if (contentChanged != 0 || contentSlot == UiComposer.Companion.emptyMarker()) {
                // Same node setup, but the block also receives the shared PaddingHolder.
                contentSlot = (Func2) ComposableLambdas.create(-1776388365, true, new Func2() {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        UiComposer inner = (UiComposer) p1;
                        int bits = ((Number) p2).intValue();
                        if (inner.shouldExecute((bits & 3) != 2, bits & 1)) {
                            Func3<? super EdgePadding, ? super UiComposer, ? super Integer, Unit> contentBlock = content;
                            PaddingHolder contentPadding = padding;
                            UiModifier emptyModifier = (UiModifier) UiModifier.EMPTY;
                            Alignments.Companion alignments = Alignments.Companion;
                            MeasureRule measureRule = BoxRules.of(Alignments.Companion.defaultAlignment(), false);
                            int keyHash = RuntimeChecks.keyHash(inner);
                            LocalsMap locals = inner.currentLocals();
                            UiModifier materialized = ModifierMaterializer.materialize(inner, emptyModifier);
                            UiNode.Companion nodeCompanion = UiNode.Companion;
                            BookListUiConfig<UiNode> factory = UiNode.Companion.factory();
                            if (!(inner.applier() instanceof NodeApplier)) {
                                RuntimeChecks.invalidApplier();
                            }
                            inner.startNode();
                            if (inner.isInserting()) {
                                inner.createNode(factory);
                            } else {
                                inner.useNode();
                            }
                            UiComposer updater = NodeUpdater.of(inner);
                            UiNode.Companion measureCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, measureRule, UiNode.Companion.measureRuleSetter());
                            UiNode.Companion localsCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, locals, UiNode.Companion.localsSetter());
                            UiNode.Companion hashCompanion = UiNode.Companion;
                            Func2 hashSetter = UiNode.Companion.keyHashSetter();
                            if (updater.isInserting()
                                    || !Checks.same(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                                updater.updateRememberedValue(Integer.valueOf(keyHash));
                                updater.apply(Integer.valueOf(keyHash), hashSetter);
                            }
                            UiNode.Companion modifierCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, materialized, UiNode.Companion.modifierSetter());
                            BoxContentScope boxScope = (BoxContentScope) ScopeInstances.BOX;
                            // Bits 6 set the padding field to 3 (fixed): the holder instance is
                            // stable, and its value changes only through its state.
                            contentBlock.invoke(contentPadding, inner, 6);
                            inner.endNode();
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                });
                group.updateRememberedValue(contentSlot);
            }
            Func2 mainContent = (Func2) contentSlot;
            // Rebuilds the wrapper around fab, which the policy composes in the BottomBar slot,
            // when its field is 2<<19.
            int fabChanged = (0x380000 & dirty) == 1048576 ? 1 : 0;
            Object fabSlot = group.rememberedValue();
            if (fabChanged != 0 || fabSlot == UiComposer.Companion.emptyMarker()) {
                // Same node setup, around the fab lambda.
                fabSlot = (Func2) ComposableLambdas.create(-1731662488, true, new Func2() {
                    @Override
                    public final Object invoke(Object p1, Object p2) {
                        UiComposer inner = (UiComposer) p1;
                        int bits = ((Number) p2).intValue();
                        if (inner.shouldExecute((bits & 3) != 2, bits & 1)) {
                            Func2<? super UiComposer, ? super Integer, Unit> slotContent = fab;
                            UiModifier emptyModifier = (UiModifier) UiModifier.EMPTY;
                            Alignments.Companion alignments = Alignments.Companion;
                            MeasureRule measureRule = BoxRules.of(Alignments.Companion.defaultAlignment(), false);
                            int keyHash = RuntimeChecks.keyHash(inner);
                            LocalsMap locals = inner.currentLocals();
                            UiModifier materialized = ModifierMaterializer.materialize(inner, emptyModifier);
                            UiNode.Companion nodeCompanion = UiNode.Companion;
                            BookListUiConfig<UiNode> factory = UiNode.Companion.factory();
                            if (!(inner.applier() instanceof NodeApplier)) {
                                RuntimeChecks.invalidApplier();
                            }
                            inner.startNode();
                            if (inner.isInserting()) {
                                inner.createNode(factory);
                            } else {
                                inner.useNode();
                            }
                            UiComposer updater = NodeUpdater.of(inner);
                            UiNode.Companion measureCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, measureRule, UiNode.Companion.measureRuleSetter());
                            UiNode.Companion localsCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, locals, UiNode.Companion.localsSetter());
                            UiNode.Companion hashCompanion = UiNode.Companion;
                            Func2 hashSetter = UiNode.Companion.keyHashSetter();
                            if (updater.isInserting()
                                    || !Checks.same(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                                updater.updateRememberedValue(Integer.valueOf(keyHash));
                                updater.apply(Integer.valueOf(keyHash), hashSetter);
                            }
                            UiNode.Companion modifierCompanion = UiNode.Companion;
                            NodeUpdater.set(updater, materialized, UiNode.Companion.modifierSetter());
                            BoxContentScope boxScope = (BoxContentScope) ScopeInstances.BOX;
                            slotContent.invoke(inner, 0);
                            inner.endNode();
                        } else {
                            inner.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                });
                group.updateRememberedValue(fabSlot);
            }
            Func2 fabContent = (Func2) fabSlot;
            // Insets and position changes come from dirty; the wrapper flags use group.changed on
            // the remembered instances, so any rebuilt wrapper also forces a new policy.
            boolean insetsChanged = (0x70000 & dirty) == 131072;
            boolean topBarContentChanged = group.changed(topBarContent);
            boolean subtitleContentChanged = group.changed(subtitleContent);
            boolean bottomBarContentChanged = group.changed(bottomBarContent);
            boolean positionChanged = (dirty & 0xe) == 4;
            boolean fabContentChanged = group.changed(fabContent);
            boolean mainContentChanged = group.changed(mainContent);
            Object policy = group.rememberedValue();
            // The policy captures all five wrappers, the insets, the position and the
            // PaddingHolder, so it is rebuilt when any of those changes.
            if (insetsChanged | topBarContentChanged | subtitleContentChanged | bottomBarContentChanged
                    | positionChanged | fabContentChanged | mainContentChanged
                    || policy == UiComposer.Companion.emptyMarker()) {
                // Measures every slot, publishes the padding left for the main content and places the children.
                policy = (Func2<SlotMeasureScope, SizeLimits, LayoutResult>) (scope, limits) -> {
                    // The scaffold takes the maximum size of the incoming limits. Example: limits
                    // up to 1080x2400 give a 1080x2400 layout.
                    int layoutWidth = SizeLimits.maxWidth(limits.value());
                    int layoutHeight = SizeLimits.maxHeight(limits.value());
                    long looseLimits = SizeLimits.copy(limits.value(), 0, 0, 0, 0, 10);
                    Flow density = (Flow) scope;
                    // Left and right insets depend on layout direction; only the bottom inset is
                    // direction-free.
                    int leftInset = detectThemeAndHighlightTextInternal.left(density, scope.direction());
                    int rightInset = detectThemeAndHighlightTextInternal.right(density, scope.direction());
                    int bottomInset = detectThemeAndHighlightTextInternal.bottom(density);
                    // Each slot is composed under its ScaffoldSlot key and one measurable is taken
                    // via ReaderThemeColors.first; the top bar, bottom bar and main content are
                    // measured against looseLimits.
                    PlacedChild topBarPlaced = ((MeasurableChild) ReaderThemeColors.first(scope.compose(ScaffoldSlot.TopBar,
                            topBarContent))).measure(looseLimits);
                    MeasurableChild snackbarChild = (MeasurableChild) ReaderThemeColors.first(scope.compose(ScaffoldSlot.Snackbar,
                            subtitleContent));
                    // Negative offsets shrink the limits for the snackbar and the Fab slot.
                    // Example: insets left 0, right 0, bottom 63 give offset(looseLimits, 0, -63).
                    int horizontalInset = -leftInset - rightInset;
                    int verticalInset = -bottomInset;
                    PlacedChild snackbarPlaced = snackbarChild.measure(LimitMath.offset(looseLimits, horizontalInset, verticalInset));
                    // The Fab slot is filled by bottomBarContent, the wrapper of layout's
                    // bottomBar parameter.
                    PlacedChild fabPlaced = ((MeasurableChild) ReaderThemeColors.first(scope.compose(ScaffoldSlot.Fab,
                            bottomBarContent))).measure(LimitMath.offset(looseLimits, horizontalInset, verticalInset));
                    FabSpot fabSpot;
                    // A 0x0 result counts as no FAB: fabSpot stays null, fabOffset stays null and
                    // placeChildren skips the FAB.
                    if (fabPlaced.width() == 0 && fabPlaced.height() == 0) {
                        fabSpot = null;
                    } else {
                        int fabWidth = fabPlaced.width();
                        int fabHeight = fabPlaced.height();
                        FabAlignment.Companion alignments = FabAlignment.Companion;
                        int fabLeft;
                        computeLeft: {
                            int spacing;
                            // Start alignment mirrors in RTL: in LTR the FAB sits spacing plus
                            // left inset from the left edge, in RTL it sits on the right side.
                            if (FabAlignment.same(fabPosition, FabAlignment.start())) {
                                if (scope.direction() != LayoutDir.Ltr) {
                                    fabLeft = layoutWidth - scope.toPx(DEFAULT_SPACING) - fabWidth - rightInset;
                                } else {
                                    spacing = scope.toPx(DEFAULT_SPACING);
                                    fabLeft = spacing + leftInset;
                                }
                            } else {
                                FabAlignment.Companion endAlignments = FabAlignment.Companion;
                                // end and endOverlay share trailing-side placement; any other
                                // value centers the FAB between the insets. Example: width 1080,
                                // FAB 140, no insets gives (1080-140)/2 = 470.
                                if (!FabAlignment.same(fabPosition, FabAlignment.end())) {
                                    FabAlignment.Companion overlayAlignments = FabAlignment.Companion;
                                    if (!FabAlignment.same(fabPosition, FabAlignment.endOverlay())) {
                                        fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
                                        break computeLeft;
                                    }
                                }
                                if (scope.direction() == LayoutDir.Ltr) {
                                    // Example: width 1080, spacing 42 px, FAB 140, right inset 0
                                    // gives 1080-42-140-0 = 898.
                                    fabLeft = layoutWidth - scope.toPx(DEFAULT_SPACING) - fabWidth - rightInset;
                                } else {
                                    spacing = scope.toPx(DEFAULT_SPACING);
                                    fabLeft = spacing + leftInset;
                                }
                            }
                        }
                        // Only the horizontal position is stored here; the vertical position comes
                        // from fabOffset.
                        fabSpot = new FabSpot(fabLeft, fabWidth, fabHeight);
                    }
                    // The BottomBar slot is filled by fabContent, the wrapper of layout's fab
                    // parameter.
                    PlacedChild bottomBarPlaced = ((MeasurableChild) ReaderThemeColors.first(scope.compose(ScaffoldSlot.BottomBar,
                            fabContent))).measure(looseLimits);
                    int bottomBarWidth = bottomBarPlaced.width();
                    int snackbarOffset = 0;
                    int bottomBarEmpty;
                    // Same 0x0 emptiness test as for the FAB; an empty bottom bar falls back to
                    // the bottom inset below.
                    if (bottomBarWidth == 0 && bottomBarPlaced.height() == 0) {
                        bottomBarEmpty = 1;
                    } else {
                        bottomBarEmpty = 0;
                    }
                    Integer fabOffset;
                    // fabOffset is the distance from the layout bottom to the FAB top. Above a
                    // bottom bar (not endOverlay) it is bar height + FAB height + spacing; for
                    // endOverlay or no bar it is FAB height + spacing + bottom inset. Example: 160
                    // + 140 + 42 = 342.
                    if (fabSpot != null) {
                        int offsetBase;
                        int offsetExtra;
                        if (bottomBarEmpty == 0) {
                            FabAlignment.Companion positions = FabAlignment.Companion;
                            if (!FabAlignment.same(fabPosition, FabAlignment.endOverlay())) {
                                offsetBase = bottomBarPlaced.height() + fabSpot.height;
                                offsetExtra = scope.toPx(DEFAULT_SPACING);
                            } else {
                                offsetBase = fabSpot.height + scope.toPx(DEFAULT_SPACING);
                                offsetExtra = detectThemeAndHighlightTextInternal.bottom(density);
                            }
                        } else {
                            offsetBase = fabSpot.height + scope.toPx(DEFAULT_SPACING);
                            offsetExtra = detectThemeAndHighlightTextInternal.bottom(density);
                        }
                        fabOffset = offsetBase + offsetExtra;
                    } else {
                        fabOffset = null;
                    }
                    int snackbarHeight = snackbarPlaced.height();
                    // A zero-height snackbar keeps offset 0. Otherwise its bottom rests on the FAB
                    // top, else on the bottom bar, else on the bottom inset. Example: fabOffset
                    // 342 and snackbar 120 give 462.
                    if (snackbarHeight != 0) {
                        int base;
                        if (fabOffset != null) {
                            base = fabOffset.intValue();
                        } else {
                            Number bottomHeight = bottomBarPlaced.height();
                            Number bottomHeightBoxed = (Number) bottomHeight;
                            if (bottomBarEmpty != 0) {
                                bottomHeight = null;
                            }
                            base = bottomHeight != null ? bottomHeight.intValue()
                                    : detectThemeAndHighlightTextInternal.bottom(density);
                        }
                        snackbarOffset = base + snackbarHeight;
                    }
                    // Inset padding in dp, used for any side whose bar is empty.
                    EdgePadding insetsPadding = InsetsMath.toPadding(detectThemeAndHighlightTextInternal, density);
                    // Example: a 147 px top bar at toDp scale 2.625 gives 56 dp of top padding; an
                    // empty top bar uses the inset's top padding instead.
                    float topPadding = topBarPlaced.width() == 0 && topBarPlaced.height() == 0
                            ? insetsPadding.topPadding() : scope.toDp(topBarPlaced.height());
                    float bottomPadding = bottomBarEmpty != 0 ? insetsPadding.bottomPadding() : scope.toDp(bottomBarPlaced.height());
                    // Start and end padding always come from the insets, resolved for the current
                    // direction.
                    EdgePadding contentPadding = PaddingUtil.of(PaddingUtil.start(insetsPadding, scope.direction()),
                            topPadding, PaddingUtil.end(insetsPadding, scope.direction()), bottomPadding);
                    // Must come before measuring the main content, so the PaddingHolder it reads
                    // already holds this pass's padding.
                    padding.state.set(contentPadding);
                    PlacedChild contentPlaced = ((MeasurableChild) ReaderThemeColors.first(scope.compose(ScaffoldSlot.MainContent,
                            mainContent))).measure(looseLimits);
                    // PlacementAction receives the measured children, sizes and offsets in the
                    // same order as placeChildren's parameters.
                    return LayoutScope.layout((LayoutScope) scope, layoutWidth, layoutHeight,
                            new PlacementAction(contentPlaced, topBarPlaced, snackbarPlaced, layoutWidth,
                                    detectThemeAndHighlightTextInternal, scope, layoutHeight, snackbarOffset,
                                    bottomBarPlaced, fabSpot, fabPlaced, fabOffset));
                };
                group.updateRememberedValue(policy);
            }
            // Renders with a null modifier and the remembered policy.
            SlotLayout.render(null, (Func2) policy, group, 0, 1);
        } else {
            group.skipToGroupEnd();
        }
        RestartScope restartScope = group.endGroup();
        if (restartScope != null) {
            // LayoutRestart stores the arguments with the caller's changedBits.
            restartScope.updateScope(new LayoutRestart(fabPosition, topBar, content, subtitle, bottomBar,
                    detectThemeAndHighlightTextInternal, fab, changedBits));
        }
    }

    // Re-runs the slot layout on recomposition with the changed flags forced.
    public static Unit restartLayout(int fabPosition, Func2 topBar, Func3 content, Func2 subtitle, Func2 bottomBar,
            EdgeInsets insets, Func2 fab, int changedBits, UiComposer composer) {
        // Sets bit 0 to force the rerun, then rewrites each field's low two bits: new low =
        // low|high, new high = low&high, while 0xc9249249 keeps bit 0, each third bit and bits
        // 30-31. Example: changed (2, 0b10) becomes 0b01 = 1; 1 and 3 stay, 0 stays 0.
        int forced = changedBits | 1;
        int lowBits = 0x12492492 & forced;
        int highBits = 0x24924924 & forced;
        layout(fabPosition, topBar, content, subtitle, bottomBar, insets, fab, composer,
                forced & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }

    // Re-runs the scaffold on recomposition with the changed flags forced.
    public static Unit restartCompose(UiModifier modifier, Func2 subtitle, Func2 topBar, Func2 bottomBar,
            Func2 fab, int fabPosition, long contentMargin, long fabMargin, EdgeInsets insets, Func3 mainContent,
            int changedBits, int defaults, UiComposer composer) {
        // Same rewrite across compose's ten fields; defaults passes through unchanged, so omitted
        // arguments are resolved again the same way.
        int forced = changedBits | 1;
        int lowBits = 0x12492492 & forced;
        int highBits = 0x24924924 & forced;
        compose(modifier, subtitle, topBar, bottomBar, fab, fabPosition, contentMargin, fabMargin, insets, mainContent,
                composer, forced & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }

    /**
     * Places the main content and top bar at the origin, the snackbar centered between the insets,
     * the bottom bar flush with the bottom and the FAB at fabSpot.left, in that order.
     */
    public static Unit placeChildren(PlacedChild content, PlacedChild topBar, PlacedChild snackbar, int layoutWidth,
            EdgeInsets insets, SlotMeasureScope scope, int layoutHeight, int snackbarOffset, PlacedChild bottomBar,
            FabSpot fabSpot, PlacedChild fab, Integer fabOffset, PlacedChild.Placement placement) {
        PlacedChild.Placement.place(placement, content, 0, 0);
        PlacedChild.Placement.place(placement, topBar, 0, 0);
        int snackbarWidth = snackbar.width();
        Flow density = (Flow) scope;
        // Example: width 1080, snackbar 900, no insets gives x 90; height 2400 and offset 462 give
        // y 1938.
        PlacedChild.Placement.place(placement, snackbar,
                (layoutWidth - snackbarWidth + insets.left(density, scope.direction()) - insets.right(density, scope.direction()))
                / 2, layoutHeight - snackbarOffset);
        // A 0x0 bottom bar lands at y = layoutHeight.
        PlacedChild.Placement.place(placement, bottomBar, 0, layoutHeight - bottomBar.height());
        if (fabSpot != null) {
            int fabLeft = fabSpot.left;
            // The policy sets fabOffset whenever it sets fabSpot, so the value is non-null here.
            Checks.notNull(fabOffset);
            PlacedChild.Placement.place(placement, fab, fabLeft, layoutHeight - fabOffset.intValue());
        }
        return Unit.INSTANCE;
    }

    // Padding values backed by a mutable state so the content sees the latest measured padding.
    static final class PaddingHolder implements EdgePadding {
        /**
         * Starts at zero padding on every side until the measure policy writes the first result;
         * each getter reads the state anew and delegates to the stored EdgePadding.
         */
        final MutableValue state = StateHolders.mutable(PaddingUtil.all(DpUnits.of(0.0F)));

        PaddingHolder() {
        }

        @Override
        public final float leftPadding(LayoutDir direction) {
            // The direction goes straight to the stored padding, so start and end sides resolve
            // there.
            return ((EdgePadding) ((ReadableValue) state).get()).leftPadding(direction);
        }

        @Override
        public final float topPadding() {
            return ((EdgePadding) ((ReadableValue) state).get()).topPadding();
        }

        @Override
        public final float rightPadding(LayoutDir direction) {
            return ((EdgePadding) ((ReadableValue) state).get()).rightPadding(direction);
        }

        @Override
        public final float bottomPadding() {
            return ((EdgePadding) ((ReadableValue) state).get()).bottomPadding();
        }
    }
}
