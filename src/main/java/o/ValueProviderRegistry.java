/*
 * Builds a ValueProvider for a value by choosing a factory. An exact match on the value's class
 * wins; failing that, the first registered factory whose value class is a supertype is used.
 * Otherwise a default wraps the value in a ValueHolder. Lookup and creation both run under the
 * instance lock.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class ValueProviderRegistry {

    public final Map<Class<?>, ValueProvider.Factory<?>> factories = new HashMap<>();

    private static final ValueProvider.Factory<?> defaultFactory = new ValueProvider.Factory<Object>() {
        @Override
        public final ValueProvider<Object> create(Object value) {
            return new ValueHolder(value);
        }

        @Override
        public final Class<Object> getValueClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    @SuppressWarnings("unchecked")
    public final <T> ValueProvider<T> create(T value) {
        ValueProvider<T> provider;
        synchronized (this) {
            // A null value is rejected before any lookup, since its class is needed for the map
            // key.
            if (value == null) {
                throw new NullPointerException("Argument must not be null");
            }
            ValueProvider.Factory<T> entry = (ValueProvider.Factory<T>) factories.get(value.getClass());
            if (entry == null) {
                // Fall back to the first factory whose value class is a supertype
                for (ValueProvider.Factory<?> cand : factories.values()) {
                    if (cand.getValueClass().isAssignableFrom(value.getClass())) {
                        entry = (ValueProvider.Factory<T>) cand;
                        break;
                    }
                }
            }
            if (entry == null) {
                entry = (ValueProvider.Factory<T>) defaultFactory;
            }
            provider = entry.create(value);
        }
        return provider;
    }

    /**
     * Default provider: get returns the wrapped value unchanged, and release does nothing.
     */
    static final class ValueHolder implements ValueProvider<Object>
    {
        private final Object value;

        ValueHolder(Object value) {
            this.value = value;
        }

        @Override
        public final Object get() {
            return value;
        }

        public final void release() {
        }
    }
}
