/*
 * Holds a list of pending items and passes each to an action on the first flush only. The
 * ReentrantLock guards the flushed flag and the list. The action itself runs after the lock is
 * released.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class PendingItems<T>
{
    final UnaryFunction<T, Unit> action;
    final ReentrantLock lock;
    boolean flushed;
    final List<T> pending;
    final BookListUiConfig<Boolean> condition;
    
    private PendingItems(final UnaryFunction<? super T, Unit> action, final BookListUiConfig<Boolean> condition) {
        NullChecks.checkParameter(action, "");
        this.action = (UnaryFunction<T, Unit>)action;
        // The condition argument is not kept
        this.condition = null;
        this.lock = new ReentrantLock();
        this.pending = new ArrayList<T>();
    }
    
    // Runs the action once for every pending item; later calls do nothing.
    public final void flush() {
        List list = null;
        // Unlocked fast path: once flushed is set, later calls return without taking the lock.
        if (this.flushed) {
            return;
        }
        final Lock lock = this.lock;
        lock.lock();
        try {
            // Checked again under the lock, so two racing callers cannot both take and run the
            // list.
            if (this.flushed) {
                return;
            }
            this.flushed = true;
            // The items are copied and cleared inside the lock. The action then runs on the copy
            // outside it, so a slow action never holds the lock.
            list = ReaderThemeColors.toList((Iterable)this.pending);
            this.pending.clear();
        }
        finally {
            lock.unlock();
        }
        if (list != null) {
            final UnaryFunction<T, Unit> action = this.action;
            for (final Object item : list) {
                action.invoke((T)item);
            }
        }
    }
    
    public PendingItems(final UnaryFunction action) {
        this(action, null);
    }
}
