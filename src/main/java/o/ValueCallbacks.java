/*
 * Static factories for mutable values and observable lists, plus fetchOrCreate, which keeps one
 * value in a slot store across calls.
 */
package o;

final class ValueCallbacks {
    public static final <T> MutableValue<T> createWithDrawable(T t, MutationPolicy<T> policy) {
        return (MutableValue) (MutableValueImpl) new SavedMutableValue<>(t, policy);
    }

    public static final <T> ObservableList<T> createEmpty() {
        return new ObservableList<>();
    }

    /**
     * The passed policy and int are ignored, and the default policy is used.
     */
    public static MutableValue create(Object obj, MutationPolicy policy, int i) {
        return MutableValues.create(obj, MutableValues.defaultPolicy());
    }

    public static final <T> ValueHolder<T> fetchOrCreate(T t, SlotStore store) {
        // Reuse the remembered value and refresh it with the latest argument
        Object remembered = store.rememberedValue();
        // A new value is created and stored only when the store holds its empty marker. Later
        // calls reuse that value, and setValue overwrites it with the latest t.
        if (remembered == SlotStore.Companion.empty()) {
            remembered = MutableValues.createDefault(t);
            store.updateRememberedValue(remembered);
        }
        MutableValue value = (MutableValue) remembered;
        value.setValue(t);
        return (ValueHolder) value;
    }
}
