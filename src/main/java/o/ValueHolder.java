/*
 * Value source that also reports whether its value is ready. ConstantHolder returns a value and
 * readiness fixed at construction, ready by default with the one-argument constructor.
 * DelegatingHolder reads both from a ConstraintAnchorType on each call, so its answers track
 * whatever that object's fields hold at call time.
 */
package o;

public interface ValueHolder extends ValueSource<Object>
{
    boolean isReady();
    
    final class ConstantHolder implements ValueHolder
    {
        public final Object value;
        private final boolean ready;
        
        public ConstantHolder(final Object o) {
            this(o, true);
        }
        
        public ConstantHolder(final Object value, final boolean ready) {
            this.value = value;
            this.ready = ready;
        }
        
        @Override
        public final Object getValue() {
            return this.value;
        }
        
        @Override
        public final boolean isReady() {
            return this.ready;
        }
    }
    
    final class DelegatingHolder implements ValueHolder
    {
        private final ConstraintAnchorType delegate;
        
        public DelegatingHolder(final ConstraintAnchorType delegate) {
            this.delegate = delegate;
        }
        
        @Override
        public final boolean isReady() {
            return this.delegate.ready;
        }
        
        @Override
        public final Object getValue() {
            // The delegate's source is cast to ValueSource on every call, so any other type throws
            // ClassCastException.
            return ((ValueSource) this.delegate.source).getValue();
        }
    }
}
