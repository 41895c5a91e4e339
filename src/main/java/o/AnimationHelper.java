/*
 * Remembers an InfiniteTransition and one TransitionState per animated value in a StateStore,
 * creating each only when its slot is empty. animateValue reads three remembered slots in a fixed
 * order: the state, an update producer and an AddAnimationEffect factory. It rebuilds the producer
 * or the factory only when its inputs changed. The producer runs as a side effect and pushes new
 * initial or target values into the state. The disposable effect is keyed on the state. register
 * adds a state directly and returns an AnimationCallback that removes it again.
 */
package o;

import kotlin.Unit;

public final class AnimationHelper {
    /**
     * animationSpec must be an InfiniteRepeatableSpec, or the casts on creation and in
     * updateIfChanged throw ClassCastException.
     */
    private static <T, V extends VectorValue> ValueState<T> animateValue(InfiniteTransition transition, T initialValue, T targetValue, ValueConverter<T, V> converter, AnimationSpec<T> animationSpec, String label, StateStore store, int changedFlags) {
        Object slot = store.getRemembered();
        if (slot == StateStore.Companion.getEmpty()) {
            store.setRemembered(slot = transition.new TransitionState(initialValue, targetValue, converter, (InfiniteRepeatableSpec) animationSpec, label));
        }
        InfiniteTransition.TransitionState state = (InfiniteTransition.TransitionState) slot;
        // An argument counts as changed if its flag bits say so or the store reports a change.
        int initialChanged = (changedFlags & 0x70 ^ 0x30) > 32 && store.hasChanged(initialValue) || (changedFlags & 0x30) == 32 ? 1 : 0;
        // With animateFloat's flags 0x8008 this group is 0, so 0 ^ 0x180 = 384 > 256 and the
        // result rests on store.hasChanged(targetValue); a group of exactly 0x100 forces a change
        // without asking the store.
        int targetChanged = (changedFlags & 0x380 ^ 0x180) > 256 && store.hasChanged(targetValue) || (changedFlags & 0x180) == 256 ? 1 : 0;
        int specChanged = (0xe000 & changedFlags ^ 0x6000) > 16384 && store.hasChanged(animationSpec) || (changedFlags & 0x6000) == 16384 ? 1 : 0;
        Object update = store.getRemembered();
        // A fresh producer is stored when any argument changed, so the side effect captures the
        // latest values; otherwise the earlier lambda is reused.
        if ((initialChanged | targetChanged | specChanged) != 0 || update == StateStore.Companion.getEmpty()) {
            update = (Producer<Unit>) () -> updateIfChanged(initialValue, state, targetValue, animationSpec);
            store.setRemembered(update);
        }
        Effects.sideEffect((Producer) update, store);
        boolean transitionChanged = store.hasChanged(transition);
        Object slot2 = store.getRemembered();
        // The factory is rebuilt only when the transition object itself changed or the slot is
        // new.
        if (transitionChanged || slot2 == StateStore.Companion.getEmpty()) {
            slot2 = new AddAnimationEffect(transition, state);
            store.setRemembered(slot2);
        }
        Effects.disposableEffect(state, (EffectFactory) slot2, store);
        return (ValueState) state;
    }

    /**
     * Creates the transition once per store slot, then runs it on every call with flags 0.
     */
    public static final InfiniteTransition remember(StateStore store) {
        Object slot = store.getRemembered();
        if (slot == StateStore.Companion.getEmpty()) {
            slot = new InfiniteTransition("InfiniteTransition");
            store.setRemembered(slot);
        }
        InfiniteTransition transition = (InfiniteTransition) slot;
        transition.run(store, 0);
        return transition;
    }

    public static final ValueState<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue, AnimationSpec<Float> animationSpec, StateStore store, int changedFlags) {
        FloatCompanion delegateFactory = FloatCompanion.INSTANCE;
        ValueConverter builder = Converters.floatConverter();
        // 33208 & ~0x3F0 = 0x8008, which clears the initial and target flag groups so both go
        // through store.hasChanged; the spec group 0x8000 also defers to the store.
        return animateValue(transition, Float.valueOf(initialValue), Float.valueOf(targetValue), builder, animationSpec, "FloatAnimation", store, 33208 & ~(0x70 | 0x380));
    }

    /**
     * Calls updateValues only when the initial or target value differs from the state's current
     * one; a changed spec alone leaves the state as it is.
     */
    private static final Unit updateIfChanged(Object initialValue, InfiniteTransition.TransitionState state, Object targetValue, AnimationSpec animationSpec) {
        boolean changed = true;
        if (Equality.areEqual(initialValue, state.getInitialValue()) && Equality.areEqual(targetValue, state.getTargetValue())) {
            changed = false;
        }
        if (changed) state.updateValues(initialValue, targetValue, (InfiniteRepeatableSpec) animationSpec);
        return Unit.INSTANCE;
    }

    /**
     * Adds the state at once and hands back the AnimationCallback that removes it when disposed.
     */
    private static final Disposer addAnimation(InfiniteTransition transition, InfiniteTransition.TransitionState state) {
        transition.addAnimation(state);
        return new AnimationCallback(transition, state);
    }

    public static Disposer register(InfiniteTransition transition, InfiniteTransition.TransitionState state) {
        return addAnimation(transition, state);
    }
}
