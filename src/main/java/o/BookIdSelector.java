/*
 * Abstract dispatcher that forwards delayed scheduling to the shared default scheduler.
 */
package o;

public abstract class BookIdSelector extends TaskDispatcher implements DelayScheduler {
    private BookIdSelector() {
    }

    @Override // o.DelayScheduler
    public ScheduledHandle selectBookIds(long delay, Runnable runnable, ExecutionContext context) {
        return DefaultSchedulers.get().selectBookIds(delay, runnable, context);
    }

    /**
     * The byte is ignored; it lets subclasses reach the private constructor.
     */
    public BookIdSelector(byte b) {
        this();
    }

    public abstract BookIdSelector getDefaultSelector();
}
