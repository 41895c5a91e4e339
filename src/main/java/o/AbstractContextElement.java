/*
 * Acts as a context map holding exactly one entry, itself, found under the key given at
 * construction. Lookup and removal compare that key by equality, and combining with another map is
 * left to ContextMap.Defaults.plus.
 */
package o;

public abstract class AbstractContextElement implements ContextMap.Entry {
    private final ContextMap.EntryKey<?> key;

    @Override // o.ContextMap
    public <R> R fold(R initial, Accumulator<? super R, ? super ContextMap.Entry, ? extends R> operation) {
        Checks.checkParameterNotNull(operation, "");
        // With a single entry, folding is one call of the operation with the initial value and
        // this element.
        return operation.invoke(initial, this);
    }

    @Override // o.ContextMap
    public <E extends ContextMap.Entry> E get(ContextMap.EntryKey<E> requestedKey) {
        Checks.checkParameterNotNull(requestedKey, "");
        if (Checks.areEqual(getKey(), requestedKey)) {
            Checks.checkNotNull(this, "");
            return (E) this;
        }
        return null;
    }

    @Override // o.ContextMap.Entry
    public ContextMap.EntryKey<?> getKey() {
        return this.key;
    }

    @Override // o.ContextMap
    public ContextMap minusKey(ContextMap.EntryKey<?> requestedKey) {
        Checks.checkParameterNotNull(requestedKey, "");
        // Removing its own key leaves the shared empty map; any other key leaves this element
        // unchanged.
        return Checks.areEqual(getKey(), requestedKey) ? (ContextMap) EmptyContextMap.INSTANCE : (ContextMap) this;
    }

    @Override // o.ContextMap
    public ContextMap plus(ContextMap other) {
        Checks.checkParameterNotNull(other, "");
        return ContextMap.Defaults.plus((ContextMap) this, other);
    }

    public AbstractContextElement(ContextMap.EntryKey<?> key) {
        Checks.checkParameterNotNull(key, "");
        this.key = key;
    }
}
