/*
 * A local key whose provide call wraps the given value and flags whether that value is null.
 */
package o;

public final class StaticLocalKey<T> extends ProvidableLocalKey<T> {

    public StaticLocalKey(ValueFactory<? extends T> factory) {
        super(factory);
    }

    @Override
    public final ProvidedLocalValue<T> provide(T t) {
        return new ProvidedLocalValue<>(this, t, t == null, null, false);
    }
}
