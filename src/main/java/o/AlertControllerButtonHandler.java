/*
 * Builds and reuses a tree of AlertControllerAlertParams3 nodes and their entries in a slot cache:
 * each builder reads slots in a fixed order and creates an object only when its slot holds the
 * empty marker or a tracked input changed. Each new object gets an attached ValueFunction effect
 * that registers it with its parent and returns a Disposable undoing that. bindImpl pushes targets
 * or seek ranges into a ValueEntry when packed change flags call for it, and bindWithFlags replays
 * it with rewritten flags. Reordering the cachedValue and hasChanged calls would misalign the
 * cached slots.
 */
package o;

import kotlin.Lazy;
import kotlin.Unit;

public final class AlertControllerButtonHandler {
    /**
     * Shared callback that runs the given PendingAction and returns Unit.
     */
    private static final ValueFunction<PendingAction<?>, Unit> handler = id -> invokeHandler(id);
    /**
     * Created once on first getTint; createTint also starts the observer, so callers get an
     * already started instance.
     */
    private static final Lazy lazyTint =
            ReaderInitStateGeneral.newLazy(ReaderInitState.NONE, () -> createTint());

    public static final ValueFunction getHandler() {
        return handler;
    }

    public static final <T> AlertControllerAlertParams3<T> createParams(T value, String chapterName, SlotContext slots, int i, int flags) {
        // Bit 2 of flags drops chapterName, so the params are built with a null name.
        if ((flags & 2) != 0) chapterName = null;

        Object cached = slots.cachedValue();
        if (cached == SlotContext.markers.empty()) {
            cached = new AlertControllerAlertParams3<>(value, chapterName);
            slots.updateCachedValue(cached);
        }
        AlertControllerAlertParams3 params = (AlertControllerAlertParams3) cached;

        // Passes bits 1 to 3 of i along with bits 4 and 5 forced on; e.g. i = 6 gives 0x36.
        params.moveToTarget(value, slots, (i & 0xe) | 0x30 | (i & 8));

        Object effect = slots.cachedValue();
        if (effect == SlotContext.markers.empty()) {
            effect = new AlertControllerRecycleListView(params);
            slots.updateCachedValue(effect);
        }
        Effects.attach(params, (ValueFunction) effect, slots);

        return params;
    }

    private static final Unit invokeHandler(PendingAction id) {
        id.run();
        return Unit.INSTANCE;
    }

    public static final ConfigObserver getTint() {
        return (ConfigObserver) lazyTint.getValue();
    }

    private static final Unit invokeConfig(BookListUiConfig config) {
        config.invoke();
        return Unit.INSTANCE;
    }

    private static final ConfigObserver createTint() {
        ConfigObserver tint = new ConfigObserver(config -> invokeConfig(config));
        tint.start();
        return tint;
    }

    public static final <S, T, V extends AnimationVector> AlertControllerAlertParams3<S>.BuilderEntry<T, V> getInnerParams(AlertControllerAlertParams3<S> params, AlertDialogBuilder<T, V> builder, String chapterName, SlotContext slots, int i) {
        // paramBits exceeds 4 when bits 1 and 2 of i are clear or bit 3 is set, and then the slot
        // table is asked whether params changed; bits 1 and 2 equal to 4 mark params as already
        // changed, so the entry is rebuilt without asking. E.g. i = 0 gives 6 and a check, i = 2
        // gives 4 and no rebuild, i = 4 forces one.
        int paramBits = (i & 0xe) ^ 6;
        boolean recreate = (paramBits > 4 && slots.hasChanged(params)) || (i & 6) == 4;

        Object cached = slots.cachedValue();
        if (recreate || cached == SlotContext.markers.empty()) {
            cached = params.new BuilderEntry<>(builder, chapterName);
            slots.updateCachedValue(cached);
        }
        AlertControllerAlertParams3.BuilderEntry entry = (AlertControllerAlertParams3.BuilderEntry) cached;

        boolean paramsChanged = (paramBits > 4 && slots.hasChanged(params)) || (i & 6) == 4;
        boolean entryChanged = slots.hasChangedByInstance(entry);
        Object other = slots.cachedValue();
        // Plain | evaluates both change checks every time before the empty test.
        if (paramsChanged | entryChanged || other == SlotContext.markers.empty()) {
            other = new BuilderEntryEffect(params, entry);
            slots.updateCachedValue(other);
        }
        Effects.attach(entry, (ValueFunction) other, slots);

        // While params is seeking the entry refreshes right away, after its effect is attached.
        if (params.isSeeking()) {
            entry.refresh();
        }
        return entry;
    }

    public static final <S, T> AlertControllerAlertParams3<T> createNestedParams(AlertControllerAlertParams3<S> params, T value, T other, String chapterName, SlotContext slots, int i) {
        int paramBits = (i & 0xe) ^ 6;
        boolean recreate = (paramBits > 4 && slots.hasChanged(params)) || (i & 6) == 4;

        Object cached = slots.cachedValue();
        if (recreate || cached == SlotContext.markers.empty()) {
            // The child is seeded with a constant source holding value, and its label extends the
            // parent's, e.g. parent label A and chapterName B give A > B.
            cached = new AlertControllerAlertParams3<>((StateSource) new ConstantStateSource(value), params, params.getLabel() + " > " + chapterName);
            slots.updateCachedValue(cached);
        }
        AlertControllerAlertParams3 params1 = (AlertControllerAlertParams3) cached;

        boolean paramsChanged = (paramBits > 4 && slots.hasChanged(params)) || (i & 6) == 4;
        boolean childChanged = slots.hasChanged(params1);
        Object obj = slots.cachedValue();
        if (paramsChanged | childChanged || obj == SlotContext.markers.empty()) {
            obj = new AlertControllerCheckedItemAdapter(params, params1);
            slots.updateCachedValue(obj);
        }
        Effects.attach(params1, (ValueFunction) obj, slots);

        // A seeking parent makes the child seek from value to other at the parent's position;
        // otherwise the child takes other as its target and stops seeking.
        if (params.isSeeking()) {
            params1.seek(value, other, params.getPosition());
        } else {
            params1.setTarget(other);
            params1.setSeeking(false);
        }
        return params1;
    }

    /**
     * Registers the child immediately and returns the undo step; disposing removes that same
     * child.
     */
    private static final Disposable createRunnable(AlertControllerAlertParams3 params, AlertControllerAlertParams3 params1) {
        params.addChild(params1);
        return () -> params.removeChild(params1);
    }

    public static final <S, T, V extends AnimationVector> ValueHolder<T> createImpl(AlertControllerAlertParams3<S> params, T value, T other, TargetDescription<T> description, AlertDialogBuilder<T, V> builder, String chapterName, SlotContext slots) {
        boolean paramsChanged = slots.hasChanged(params);
        Object implCached = slots.cachedValue();
        // The entry is rebuilt only when params changed or the slot is empty; changes to value and
        // other go through bindImpl instead.
        if (paramsChanged || implCached == SlotContext.markers.empty()) {
            StateScope.Manager manager = StateScope.manager;
            // The current scope and its observer are saved and a new scope entered while the entry
            // is built; the finally block restores them even when the listener or entry
            // constructor throws.
            StateScope current = ((StateScope.Manager) null).current();
            ValueFunction observer = current != null ? current.observer() : null;
            StateScope entered = ((StateScope.Manager) null).enter(current);
            AlertControllerAlertParams3.ValueEntry impl;
            try {
                AnimationVector listener = Listeners.fromBuilder(builder, other);
                impl = params.new ValueEntry<>(value, listener, builder, chapterName);
            } finally {
                ((StateScope.Manager) null).restore(current, entered, observer);
            }
            slots.updateCachedValue(impl);
            implCached = impl;
        }
        AlertControllerAlertParams3.ValueEntry impl = (AlertControllerAlertParams3.ValueEntry) implCached;

        // Flags 0 make bindImpl look up the change state of every argument itself.
        bindImpl(params, impl, value, other, description, slots, 0);

        boolean paramsChangedNow = slots.hasChanged(params);
        boolean implChanged = slots.hasChanged(impl);
        Object obj = slots.cachedValue();
        if (paramsChangedNow | implChanged || obj == SlotContext.markers.empty()) {
            obj = new AlertDialog(params, impl);
            slots.updateCachedValue(obj);
        }
        // The attached effect adds impl to params as a value entry, and its Disposable removes it.
        Effects.attach(impl, (ValueFunction) obj, slots);

        return (ValueHolder) impl;
    }

    private static final Disposable createRunnableForImpl(AlertControllerAlertParams3 params, AlertControllerAlertParams3.ValueEntry impl) {
        params.addValueEntry(impl);
        return () -> params.removeValueEntry(impl);
    }

    private static final <S, T, V extends AnimationVector> void bindImpl(AlertControllerAlertParams3<S> params, AlertControllerAlertParams3<S>.ValueEntry<T, V> impl, T value, T other, TargetDescription<T> description, SlotContext slots, int i) {
        // fixed key of this scope
        SlotContext scope = slots.startScope(867041821);

        // two bits per argument: already known, changed or unchanged
        int changedFlags = i;
        // Each block fills one argument's pair only if the caller left it zero: params in bits
        // 1-2, impl 4-5, value 7-8, other 10-11, description 13-14, the higher bit meaning changed
        // and the lower unchanged. Bits 9, 12 and 15 switch value, other and description to
        // instance comparison.
        if ((i & 0x6) == 0) {
            changedFlags |= (scope.hasChanged(params) ? 4 : 2);
        }
        if ((i & 0x30) == 0) {
            changedFlags |= (scope.hasChanged(impl) ? 32 : 16);
        }
        if ((i & 0x180) == 0) {
            changedFlags |= ((i & 0x200) == 0 ? scope.hasChanged(value) : scope.hasChangedByInstance(value)) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changedFlags |= ((i & 0x1000) == 0 ? scope.hasChanged(other) : scope.hasChangedByInstance(other)) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            changedFlags |= ((i & 0x8000) == 0 ? scope.hasChanged(description) : scope.hasChangedByInstance(description)) ? 16384 : 8192;
        }

        // 0x2493 picks bit 0 and each pair's unchanged bit; the first argument is false only when
        // all five read unchanged and bit 0 is clear. E.g. i = 0 with nothing changed gives
        // 2+16+128+1024+8192 = 9362, which matches.
        if (scope.shouldRun(((changedFlags & 0x2493) != 9362), changedFlags & 1)) {
            // A seeking params passes value, other and description together; otherwise only the
            // target and description are passed.
            if (params.isSeeking()) {
                impl.updateSeeking(value, other, description);
            } else {
                impl.updateTarget(other, description);
            }
        } else {
            scope.skipToEnd();
        }

        // A non-null handle keeps a RebindAction with the same arguments and the caller's original
        // i, so the block can be bound again later.
        ScopeHandle handle = scope.endScope();
        if (handle != null) {
            handle.setRebindAction(new RebindAction(params, impl, value, other, description, i));
        }
    }

    /**
     * The Disposable only notifies params of its release; nothing is registered when it is
     * created.
     */
    private static final Disposable createRunnableForParams(AlertControllerAlertParams3 params) {
        return () -> params.onReleased();
    }

    private static final Disposable createRunnableForInner(AlertControllerAlertParams3 params, AlertControllerAlertParams3.BuilderEntry entry) {
        return () -> params.removeBuilderEntry(entry);
    }

    /**
     * Public entry points through which the effect classes reach the private Disposable builders.
     */
    public static Disposable getRunnableForInner(AlertControllerAlertParams3 params, AlertControllerAlertParams3.BuilderEntry entry) {
        return createRunnableForInner(params, entry);
    }

    public static Disposable getRunnableForImpl(AlertControllerAlertParams3 params, AlertControllerAlertParams3.ValueEntry impl) {
        return createRunnableForImpl(params, impl);
    }

    public static Disposable getRunnableForParams(AlertControllerAlertParams3 params) {
        return createRunnableForParams(params);
    }

    public static Disposable getRunnable(AlertControllerAlertParams3 params, AlertControllerAlertParams3 params1) {
        return createRunnable(params, params1);
    }

    public static Unit bind(AlertControllerAlertParams3 params, AlertControllerAlertParams3.ValueEntry impl, Object value, Object other, TargetDescription description, int i, SlotContext slots) {
        return bindWithFlags(params, impl, value, other, description, i, slots);
    }

    private static final Unit bindWithFlags(AlertControllerAlertParams3 params, AlertControllerAlertParams3.ValueEntry impl, Object value, Object other, TargetDescription description, int i, SlotContext slots) {
        // Setting bit 0 keeps the test in bindImpl from matching 9362, so the replayed bind always
        // passes a true first argument.
        int withChanged = i | 1;
        // recombines the two-bit argument states for the repeated bind
        int lowBits = 0x12492492 & withChanged;
        // Each pair with either bit set ends with its lower bit set, the higher bit survives only
        // when both were set, and bits outside both masks pass through. E.g. i = 4 gives
        // withChanged 5 and final flags 3, so params counts as known unchanged and is not checked
        // again.
        int highBits = 0x24924924 & withChanged;
        bindImpl(params, impl, value, other, description, slots, withChanged & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits);
        return Unit.INSTANCE;
    }
}
