/*
 * Fans out window layout changes to registered listeners. Each raw WindowLayoutInfo is first
 * converted into a DisplayLayoutInfo using the stored Context. One ReentrantLock guards both the
 * last converted value and the listener set, so conversion, delivery and registration never
 * overlap. A listener added after a change gets the latest value at once, and listeners are called
 * while the lock is held.
 */
package o;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.reflection.Consumer2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class LayoutInfoDispatcher implements androidx.core.util.Consumer<Object>, Consumer2 {
    private final Context context;
    /**
     * Null until the first layout change arrives; it is kept so that late listeners need not wait
     * for the next change.
     */
    private DisplayLayoutInfo latestInfo;
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Insertion-ordered, so listeners are called in the order they were added, and adding the same
     * consumer twice keeps one copy.
     */
    private final Set<androidx.core.util.Consumer<DisplayLayoutInfo>> consumers = new LinkedHashSet();

    public LayoutInfoDispatcher(Context context) {
        Checks.checkParameterNotNull(context, "");
        this.context = context;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // The cast is unchecked, so any argument that is not a WindowLayoutInfo fails with a
        // ClassCastException.
        onWindowLayoutInfoChanged((WindowLayoutInfo) obj);
    }

    public final void onWindowLayoutInfoChanged(WindowLayoutInfo windowLayoutInfo) {
        Checks.checkParameterNotNull(windowLayoutInfo, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.latestInfo = LayoutInfoConverter.convert(this.context, windowLayoutInfo);
            for (androidx.core.util.Consumer<DisplayLayoutInfo> consumer : this.consumers) {
                consumer.accept(this.latestInfo);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void addListener(androidx.core.util.Consumer<DisplayLayoutInfo> consumer) {
        Checks.checkParameterNotNull(consumer, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            DisplayLayoutInfo layoutInfo = this.latestInfo;
            if (layoutInfo != null) {
                // The replay runs under the lock, so no concurrent change can slip in between this
                // call and the registration.
                consumer.accept(layoutInfo);
            }
            this.consumers.add(consumer);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void removeListener(androidx.core.util.Consumer<DisplayLayoutInfo> consumer) {
        Checks.checkParameterNotNull(consumer, "");
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.consumers.remove(consumer);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean isEmpty() {
        return this.consumers.isEmpty();
    }
}
