/*
 * Builds a lazy item layout inside a restartable composition group. bindMenuItem works out from
 * the change and default bits which arguments changed, and skips the group when none did.
 * Otherwise it keeps the latest item provider factory in a state object and hosts a
 * LazyLayoutBody. The restart scope gets a LazyLayoutRestart holding the same arguments for a
 * rerun. bindActions, exposed as access$bindActions, keeps one ItemContentFactory and one
 * SubcomposeState across recompositions and starts a prefetch effect when a prefetch state is
 * given. It also hands subcomposeLayout a measure function that wraps each SubcomposeScope in an
 * ItemMeasureScopeImpl for the measure policy.
 */
package app;

import kotlin.Unit;

public final class LazyItemsLayout {
    public static final void bindMenuItem(Producer<? extends ItemProvider> itemProviderFactory,
            UiModifier modifier, PrefetchState prefetchState, LayoutMeasurePolicy measurePolicy,
            GroupComposer composer, int changed, int defaults) {
        // The restart group spans everything up to finishRestartGroup, and the integer identifies
        // this group.
        GroupComposer restarted = composer.beginRestartGroup(1055276397);
        // Each argument owns a group of bits in "dirty" recording whether it changed
        int dirty;
        // Mask 6 belongs to itemProviderFactory. When the caller left those bits zero, the
        // instance is compared here and the result is 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (restarted.hasInstanceChanged(itemProviderFactory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier sets both bits of its pair (0x30), so it never blocks skipping.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restarted.hasChanged(modifier) ? 32 : 16;
        }
        int prefetchDefault = defaults & 4;
        if (prefetchDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restarted.hasChanged(prefetchState) ? 256 : 128;
        }
        // Bit 0x1000 of changed selects an instance comparison instead of an equality check for
        // measurePolicy.
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? restarted.hasChanged(measurePolicy)
                    : restarted.hasInstanceChanged(measurePolicy)) ? 2048 : 1024;
        }
        // The mask keeps bit 0 plus the lower bit of each argument's pair, and skipping is
        // possible only when the result is 0x492. For example, all four unchanged gives
        // 2|16|128|1024 = 1170. If the modifier changed, it contributes 32 instead of 16, the sum
        // is 1154, and the body runs.
        if (restarted.shouldRun((dirty & 0x493) != 1170, dirty & 1)) {
            // Default values are put in only when the body runs: the modifier becomes
            // UiModifier.NONE and the prefetch state becomes null.
            if (modifierDefault != 0) {
                modifier = (UiModifier) UiModifier.NONE;
            }
            if (prefetchDefault != 0) {
                prefetchState = null;
            }
            // resolveConfigValue reads this state later and invokes whatever factory it holds at
            // that time.
            ValueState currentProvider = UpdatedStates.remember(itemProviderFactory, restarted,
                    dirty & 0xe);
            ContentHost.host((ComposableLambda) ComposableLambdas.remember(-933153643,
                    new LazyLayoutBody(prefetchState, modifier, measurePolicy, currentProvider), restarted),
                    restarted, 6);
        } else {
            restarted.skipGroup();
        }
        // The restart block gets the original changed and defaults bits, so a rerun repeats the
        // same change checks and default substitution.
        UiModifier finalModifier = modifier;
        PrefetchState finalPrefetchState = prefetchState;
        RestartScope scope = restarted.finishRestartGroup();
        // finishRestartGroup can return null, and then no restart block is registered.
        if (scope != null) {
            scope.setBlock(new LazyLayoutRestart(itemProviderFactory, finalModifier, finalPrefetchState,
                    measurePolicy, changed, defaults));
        }
    }

    /**
     * Each value here is read with getRemembered and is created and stored only when the Empty
     * marker comes back, so the factory and subcompose state survive recomposition.
     */
    private static final Unit bindActions(PrefetchState prefetchState, UiModifier modifier,
            LayoutMeasurePolicy measurePolicy, ValueState currentProvider, SaveableHolder holder,
            GroupComposer composer) {
        Object rememberedFactory = composer.getRemembered();
        if (rememberedFactory == GroupComposer.Companion.getEmpty()) {
            // The factory's producer goes through resolveConfigValue, so every call sees the
            // current content of currentProvider, not the one present at creation.
            rememberedFactory = new ItemContentFactory(holder, () -> resolveConfigValue(currentProvider));
            composer.setRemembered(rememberedFactory);
        }
        ItemContentFactory factory = (ItemContentFactory) rememberedFactory;
        Object rememberedState = composer.getRemembered();
        if (rememberedState == GroupComposer.Companion.getEmpty()) {
            // The subcompose state wraps an ItemReusePolicy built on the same factory and is
            // created only once.
            rememberedState = new SubcomposeState((SlotReusePolicy) new ItemReusePolicy(factory));
            composer.setRemembered(rememberedState);
        }
        SubcomposeState state = (SubcomposeState) rememberedState;
        // Each branch opens a replace group with its own key, and the shared finishReplaceGroup
        // after the branch closes whichever one was opened.
        if (prefetchState != null) {
            composer.beginReplaceGroup(1743490539);
            PrefetchScheduler scheduler = prefetchState.getScheduler();
            // When the prefetch state has no scheduler, a default one from PrefetchSchedulers is
            // kept inside its own replace group, so the two cases stay apart.
            if (scheduler == null) {
                composer.beginReplaceGroup(887527095);
                scheduler = PrefetchSchedulers.rememberDefault(composer);
            } else {
                composer.beginReplaceGroup(887526010);
            }
            composer.finishReplaceGroup();
            Object[] keys = {prefetchState, factory, state, scheduler};
            boolean prefetchChanged = composer.hasChanged(prefetchState);
            boolean factoryChanged = composer.hasInstanceChanged(factory);
            boolean stateChanged = composer.hasInstanceChanged(state);
            boolean schedulerChanged = composer.hasInstanceChanged(scheduler);
            Object effect = composer.getRemembered();
            // The effect is rebuilt when any of its four inputs changed or nothing is stored yet.
            // The single | runs all four change checks every time.
            if (prefetchChanged | factoryChanged | stateChanged | schedulerChanged
                    || effect == GroupComposer.Companion.getEmpty()) {
                effect = new PrefetchEffect(prefetchState, factory, state, scheduler);
                composer.setRemembered(effect);
            }
            DisposableEffects.launch(keys, (UnaryFunction) effect, composer);
        } else {
            composer.beginReplaceGroup(1737291469);
        }
        composer.finishReplaceGroup();
        UiModifier prefetchModifier = PrefetchModifiers.apply(modifier, prefetchState);
        boolean factoryChanged = composer.hasChanged(factory);
        boolean policyChanged = composer.hasChanged(measurePolicy);
        Object measure = composer.getRemembered();
        // The measure function is rebuilt only when the factory or policy changes. Each call
        // creates a fresh ItemMeasureScopeImpl, so its per-index cache lasts for one measure call.
        if (factoryChanged | policyChanged || measure == GroupComposer.Companion.getEmpty()) {
            measure = (BinaryFunction<SubcomposeScope, PackedConstraints, MeasureOutcome>) (scope,
                    constraints) -> renderContent$lambda$3(factory, measurePolicy, scope, constraints);
            composer.setRemembered(measure);
        }
        SubcomposeLayouts.subcomposeLayout(state, prefetchModifier, (BinaryFunction) measure, composer, 8, 0);
        return Unit.INSTANCE;
    }

    /**
     * Invokes the factory currently held by the state, returning a fresh ItemProvider on every
     * call.
     */
    private static final ItemProvider resolveConfigValue(ValueState currentProvider) {
        return (ItemProvider) ((Producer) currentProvider.getValue()).invoke();
    }

    /**
     * Starts a prefetch session on the state and returns a disposer that stops and clears that
     * session.
     */
    private static final DisposeHandle bindActions$lambda$2(PrefetchState prefetchState,
            ItemContentFactory factory, SubcomposeState state, PrefetchScheduler scheduler) {
        prefetchState.setSession(new PrefetchSession(factory, state, scheduler));
        return (DisposeHandle) new PrefetchSessionDisposer(prefetchState);
    }

    private static final MeasureOutcome renderContent$lambda$3(ItemContentFactory factory,
            LayoutMeasurePolicy measurePolicy, SubcomposeScope scope, PackedConstraints constraints) {
        return measurePolicy.measure((ItemMeasureScope) new ItemMeasureScopeImpl(factory, scope),
                constraints.getPacked());
    }

    public static DisposeHandle access$bindActions$lambda$2(PrefetchState prefetchState,
            ItemContentFactory factory, SubcomposeState state, PrefetchScheduler scheduler) {
        return bindActions$lambda$2(prefetchState, factory, state, scheduler);
    }

    public static Unit access$bindMenuItem$lambda$4(Producer itemProviderFactory, UiModifier modifier,
            PrefetchState prefetchState, LayoutMeasurePolicy measurePolicy, int changed, int defaults,
            GroupComposer composer) {
        return bindMenuItem$lambda$4(itemProviderFactory, modifier, prefetchState, measurePolicy, changed,
                defaults, composer);
    }

    public static Unit access$bindActions(PrefetchState prefetchState, UiModifier modifier,
            LayoutMeasurePolicy measurePolicy, ValueState currentProvider, SaveableHolder holder,
            GroupComposer composer, int changed) {
        return bindActions(prefetchState, modifier, measurePolicy, currentProvider, holder, composer);
    }

    private static final Unit bindMenuItem$lambda$4(Producer itemProviderFactory, UiModifier modifier,
            PrefetchState prefetchState, LayoutMeasurePolicy measurePolicy, int changed, int defaults,
            GroupComposer composer) {
        // Recompute the change flags before running the function again
        int flags = changed | 1;
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        // Each argument's pair is rewritten: 2 and 4 both become 2, 6 stays 6 and 0 stays 0, while
        // bit 0 and each group's third bit are kept. Example: changed 0x4 gives flags 0x5, lowBits
        // 0 and highBits 0x4, so the result is 0x1 | 0x2 = 0x3.
        bindMenuItem(itemProviderFactory, modifier, prefetchState, measurePolicy, composer,
                flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits, defaults);
        return Unit.INSTANCE;
    }
}
