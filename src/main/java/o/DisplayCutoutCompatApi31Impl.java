/*
 * Contract for a source that reports changes to observers on their own Handler threads, with
 * ObserverList as the registry behind it. Each observer is paired with a Handler in an
 * ObserverEntry. dispatch posts one GravityCompat task per unflagged entry to that entry's
 * handler, and removal both flags the entry and drops it from the list.
 */
package o;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DisplayCutoutCompatApi31Impl {
    void addObserver(Handler handler, ChangeObserver observer);

    ComplexColorCompat getCurrent();

    void removeObserver(ChangeObserver observer);

    public interface ChangeObserver {
        void onChanged(int i, long first, long second);

        public static final class ObserverList {
            /**
             * CopyOnWriteArrayList lets dispatch iterate a snapshot while entries are removed, and
             * lets removeObserver remove inside its own loop without
             * ConcurrentModificationException.
             */
            final CopyOnWriteArrayList<ObserverEntry> observers = new CopyOnWriteArrayList<>();

            public final void removeObserver(ChangeObserver observer) {
                for (ObserverEntry observerEntry : this.observers) {
                    // Matches by identity and removes every matching entry, so an observer
                    // registered under several handlers is dropped from all of them.
                    if (observerEntry.observer == observer) {
                        observerEntry.removed = true;
                        this.observers.remove(observerEntry);
                    }
                }
            }

            public final void dispatch(int i, long first, long second) {
                for (ObserverEntry observerEntry : this.observers) {
                    // Skips entries flagged after this iteration's snapshot was taken.
                    if (!observerEntry.removed) {
                        observerEntry.handler.post(new GravityCompat(observerEntry, i, first, second));
                    }
                }
            }

            static final class ObserverEntry {
                boolean removed;
                final Handler handler;
                final ChangeObserver observer;

                public ObserverEntry(Handler handler, ChangeObserver observer) {
                    this.handler = handler;
                    this.observer = observer;
                }
            }
        }
    }
}
