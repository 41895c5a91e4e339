package o;

import java.util.NoSuchElementException;

/**
 * Lazy iterator base: subclasses produce each element in computeNext and call endOfData to stop,
 * while hasNext and next cache one computed value between calls.
 */
public abstract class ComputingIterator<T> extends ReadOnlyIterator<T> {
    private T nextValue;
    private State state = State.NOT_READY;

    protected ComputingIterator() {
    }

    // Marks the iteration as finished; the null result is meant to be returned from computeNext().
    protected final T endOfData() {
        this.state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        boolean z = false;
        if (state != State.FAILED) {
            // Ordinal 0 is READY, ordinal 2 is DONE.
            switch (state.ordinal()) {
                case 0:
                    z = true;
                    break;
                case 2:
                    break;
                default:
                    // The state is set to FAILED before computeNext runs, so if computeNext throws
                    // or calls hasNext on itself, every later hasNext call throws
                    // IllegalStateException.
                    this.state = State.FAILED;
                    this.nextValue = computeNext();
                    if (this.state != State.DONE) {
                        this.state = State.READY;
                        z = true;
                        break;
                    }
                    break;
            }
            return z;
        }
        throw new IllegalStateException();
    }

    protected abstract T computeNext();

    @Override
    public final T next() {
        if (hasNext()) {
            // Resetting to NOT_READY makes the next hasNext compute a fresh element, and clearing
            // nextValue drops the reference to the value being returned.
            this.state = State.NOT_READY;
            T result = this.nextValue;
            this.nextValue = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
