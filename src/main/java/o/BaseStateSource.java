/*
 * Tracks which callers have prepared a source and which are active, and turns changes in those
 * sets into lifecycle hooks for subclasses. The first prepare binds the source to the calling
 * thread's looper and calls onPrepare; later prepares on that looper share it and get the latest
 * state at once if one exists. dispatchState stores a state and pushes it to every prepared
 * caller. Active callers going from none to some calls onActive, back to none calls onInactive,
 * and releasing the last caller resets everything and calls onStop.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class BaseStateSource implements StateSource {
    private Looper looper;
    private SourceInfo currentState;
    private SourceOptions writeState;
    private final ArrayList<StateSource.Caller> observers = new ArrayList(1);
    private final HashSet<StateSource.Caller> activeObservers = new HashSet(1);
    /**
     * Listener lists for source and session events; each entry pairs a listener with the handler
     * it was added with.
     */
    final SourceEventListener.EventDispatcher poolsHolder = new SourceEventListener.EventDispatcher();
    final SessionEventListener.EventDispatcher syncHolder = new SessionEventListener.EventDispatcher();

    protected abstract void onPrepare(PreparationContext context);

    protected abstract void onStop();

    /**
     * Stored first so a caller prepared later can be sent it right away.
     */
    protected final void dispatchState(SourceInfo info) {
        this.currentState = info;
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((StateSource.Caller) it.next()).onSourceInfoRefreshed(this, info);
        }
    }

    protected final boolean hasActive() {
        return !this.activeObservers.isEmpty();
    }

    protected final SourceOptions getOptions() {
        return this.writeState;
    }

    @Override
    public final void addEventListener(Handler handler, SourceEventListener listener) {
        SourceEventListener.EventDispatcher dispatcher = this.poolsHolder;
        dispatcher.listeners.add(new SourceEventListener.EventDispatcher.ListenerEntry(handler, listener));
    }

    @Override
    public final void removeEventListener(SourceEventListener listener) {
        SourceEventListener.EventDispatcher dispatcher = this.poolsHolder;
        for (SourceEventListener.EventDispatcher.ListenerEntry entry : dispatcher.listeners) {
            if (entry.listener == listener) {
                dispatcher.listeners.remove(entry);
            }
        }
    }

    @Override
    public final void addSessionListener(Handler handler, SessionEventListener listener) {
        this.syncHolder.listeners.add(new SessionEventListener.EventDispatcher.ListenerEntry(handler, listener));
    }

    @Override
    public final void removeSessionListener(SessionEventListener listener) {
        SessionEventListener.EventDispatcher dispatcher = this.syncHolder;
        for (SessionEventListener.EventDispatcher.ListenerEntry entry : dispatcher.listeners) {
            if (entry.listener == listener) {
                dispatcher.listeners.remove(entry);
            }
        }
    }

    @Override
    public final void prepare(StateSource.Caller caller, PreparationContext context, SourceOptions options) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // The source stays bound to one looper from the first prepare until the last release; a
        // prepare on another looper throws IllegalArgumentException.
        if (looper == null || looper == myLooper) {
            this.writeState = options;
            SourceInfo info = this.currentState;
            this.observers.add(caller);
            if (this.looper == null) {
                this.looper = myLooper;
                this.activeObservers.add(caller);
                onPrepare(context);
            } else if (info != null) {
                // Non-null only when no caller was active before this one, so onActive fires on
                // the first activation only.
                Object obj = this.activeObservers.isEmpty() ? 1 : null;
                this.activeObservers.add(caller);
                if (obj != null) {
                    onActive();
                }
                caller.onSourceInfoRefreshed(this, info);
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void enable(StateSource.Caller caller) {
        Object obj = this.activeObservers.isEmpty() ? 1 : null;
        this.activeObservers.add(caller);
        if (obj != null) {
            onActive();
        }
    }

    @Override
    public final void disable(StateSource.Caller caller) {
        Object obj = this.activeObservers.isEmpty() ? 1 : null;
        this.activeObservers.remove(caller);
        // onInactive fires only on the change from some active callers to none, not when disabling
        // a caller that was never active.
        if (obj == null && this.activeObservers.isEmpty()) {
            onInactive();
        }
    }

    @Override
    public final void release(StateSource.Caller caller) {
        this.observers.remove(caller);
        // Releasing the last prepared caller drops the looper binding, so a later prepare may come
        // from any thread.
        if (this.observers.isEmpty()) {
            this.looper = null;
            this.currentState = null;
            this.writeState = null;
            this.activeObservers.clear();
            onStop();
            return;
        }
        disable(caller);
    }

    protected void onInactive() {
    }

    protected void onActive() {
    }
}
