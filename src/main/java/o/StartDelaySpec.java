/*
 * Wraps another animation spec and shifts it later by a fixed delay. The reported duration is the
 * delegate's plus the delay. Value and velocity queries before the delay return the starting
 * inputs, and later ones pass the delegate a play time reduced by the delay. Equality and hash
 * combine the delegate with the delay.
 */
package o;

final class StartDelaySpec<V extends AnimationVector> implements onContentChanged<V>
{
    private final long startDelay;
    private final onContentChanged<V> delegate;
    
    public StartDelaySpec(final onContentChanged<V> delegate, final long startDelay) {
        this.delegate = delegate;
        this.startDelay = startDelay;
    }
    
    @Override
    public final boolean onTransact() {
        return this.delegate.onTransact();
    }
    
    @Override
    public final long onTransact(final V initialValue, final V targetValue, final V initialVelocity) {
        return this.delegate.onTransact(initialValue, targetValue, initialVelocity) + this.startDelay;
    }
    
    // Before the delay has passed, the starting velocity is held
    @Override
    public final V asBinder(final long playTime, final V initialValue, final V targetValue, final V initialVelocity) {
        final long startDelay = this.startDelay;
        if (playTime < startDelay) {
            return initialVelocity;
        }
        // With a delay of 100, a play time of 250 asks the delegate for 150, and a play time of
        // exactly 100 reaches the delegate at 0.
        return this.delegate.asBinder(playTime - startDelay, initialValue, targetValue, initialVelocity);
    }
    
    // Before the delay has passed, the starting value is held
    @Override
    public final V asInterface(final long playTime, final V initialValue, final V targetValue, final V initialVelocity) {
        final long startDelay = this.startDelay;
        if (playTime < startDelay) {
            return initialValue;
        }
        return this.delegate.asInterface(playTime - startDelay, initialValue, targetValue, initialVelocity);
    }
    
    @Override
    public final int hashCode() {
        return this.delegate.hashCode() * 31 + Long.hashCode(this.startDelay);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof StartDelaySpec)) {
            return false;
        }
        final StartDelaySpec other = (StartDelaySpec)o;
        // Delegates are compared with accessgetBookshelfViewModel.onTransact only after the delays
        // match.
        return other.startDelay == this.startDelay && accessgetBookshelfViewModel.onTransact(other.delegate, this.delegate);
    }
}
