/*
 * Runs a deferred task under the lock of a shared `getMinFlingVelocity` target. It first checks
 * whether the target's counter still equals the generation captured at construction. If it does,
 * the target's two flags pick one of three task types. Each task is built from the registry
 * listeners that accept `onTransact()` and is posted to the registry's executor. Only the third
 * path also clears a flag and delivers `callback` to the target. If the generation no longer
 * matches, a fourth task type is posted instead.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class getMaxFlingVelocity implements Runnable {

    /**
     * Shared object whose `write` monitor, counter and flags `run` reads; set only by the
     * constructor.
     */
    private getMinFlingVelocity target;

    /**
     * Snapshot compared with `target.MediaBrowserCompatSearchResultReceiver.get()`; e.g. built
     * with 5 while the counter is now 6, `run` takes the mismatch path at the bottom.
     */
    private long generation;

    private ensureTopGlow callback;

    @Override
    public final void run() {
        // The whole body holds `target.write`, so flag reads and the later reset of
        // `MediaBrowserCompatMediaItem` are atomic with respect to other code locking the same
        // object.
        synchronized (target.write) {
            if (target.MediaBrowserCompatSearchResultReceiver.get() == generation) {

                BookshelfSelectBooksContext context = BookshelfSelectBooksContext.DEBUG;

                // Checked before `MediaBrowserCompatMediaItem`; when true, only the
                // `MediaSessionCompatQueueItem` task is posted and `callback` is never delivered.
                final boolean async = target.AudioAttributesImplApi26Parcelizer;
                if (async) {

                    final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.asInterface registry = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.Companion;
                    final Executor executor = registry.getDefaultImpl();
                    // With no executor nothing is posted and the method returns, skipping callback
                    // delivery on this path.
                    if (executor == null) {
                        return;
                    }

                    final Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> callbacks = (Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) registry.getListeners();

                    final Collection destination = (Collection<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) new ArrayList();
                    // Keeps only listeners whose `onTransact()` returns true; e.g. three
                    // registered with two returning true gives a two-element list.
                    for (final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk element : callbacks) {
                        if (element.onTransact()) {
                            destination.add(element);
                        }
                    }
                    final List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> bookshelfGroupCallbacks = (List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) destination;

                    // An empty filtered list posts nothing, so the provider name is not computed
                    // either.
                    if (!bookshelfGroupCallbacks.isEmpty()) {
                        final String providerName = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(target);
                        executor.execute(new getMinFlingVelocity$MediaSessionCompatQueueItem(bookshelfGroupCallbacks, context, providerName));
                    }
                    return;
                }

                final boolean withoutResult = target.MediaBrowserCompatMediaItem;
                // When this flag is false, the `ParcelableVolumeInfo` task is used and the method
                // returns, leaving the flag false and `callback` undelivered.
                if (!withoutResult) {

                    final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.asInterface registry = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.Companion;
                    final Executor executor = registry.getDefaultImpl();
                    if (executor == null) {
                        return;
                    }

                    final Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> callbacks = (Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) registry.getListeners();

                    final Collection destination = (Collection<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) new ArrayList();
                    for (final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk element : callbacks) {
                        if (element.onTransact()) {
                            destination.add(element);
                        }
                    }
                    final List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> bookshelfGroupCallbacks = (List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) destination;

                    if (!bookshelfGroupCallbacks.isEmpty()) {
                        final String providerName = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(target);
                        executor.execute(new getMinFlingVelocity$ParcelableVolumeInfo(bookshelfGroupCallbacks, context, providerName));
                    }
                    return;
                }

                final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.asInterface registry = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.Companion;
                final Executor executor = registry.getDefaultImpl();
                // Unlike the other paths, a null executor does not return here; control still
                // reaches the flag reset and callback delivery below.
                if (executor != null) {

                    final Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> callbacks = (Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) registry.getListeners();

                    final Collection destination = (Collection<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) new ArrayList();
                    for (final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk element : callbacks) {
                        if (element.onTransact()) {
                            destination.add(element);
                        }
                    }
                    final List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> bookshelfGroupCallbacks = (List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) destination;

                    if (!bookshelfGroupCallbacks.isEmpty()) {
                        final String providerName = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(target);
                        // Only this task type also receives `callback`.
                        executor.execute(new getMinFlingVelocity$MediaSessionCompatToken(bookshelfGroupCallbacks, context, providerName, callback));
                    }
                }

                // The pending result is handed to the callback regardless of whether listeners were notified.
                target.MediaBrowserCompatMediaItem = false;
                // The cast throws `ClassCastException` if `callback` is not also an
                // `addItemDecoration`.
                target.IconCompatParcelizer.asInterface((addItemDecoration) callback);

                Unit unit = Unit.INSTANCE;
                return;
            }

            // The generation changed after this task was posted.
            BookshelfSelectBooksContext context = BookshelfSelectBooksContext.DEBUG;

            // Same filter-and-post steps as above, but the flags are untouched and `callback` is
            // never delivered.
            final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.asInterface registry = r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk.Companion;
            final Executor executor = registry.getDefaultImpl();
            if (executor == null) {
                return;
            }

            final Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> callbacks = (Iterable<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) registry.getListeners();

            final Collection destination = (Collection<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) new ArrayList();
            for (final r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk element : callbacks) {
                if (element.onTransact()) {
                    destination.add(element);
                }
            }
            final List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk> bookshelfGroupCallbacks = (List<r8lambda7wTJnKi4533GHtRNcmPAdNpoBtk>) destination;

            if (!bookshelfGroupCallbacks.isEmpty()) {
                final String providerName = BookshelfNoBooksFragmentspecialinlinedsharedViewModeldefault2.asBinder(target);
                executor.execute(new getMinFlingVelocity$MediaSessionCompatResultReceiverWrapper(bookshelfGroupCallbacks, context, providerName));
            }
        }
    }

    /**
     * Stores the target, the generation to compare against and the callback; nothing is read until
     * `run`.
     */
    public getMaxFlingVelocity(getMinFlingVelocity target, long generation, ensureTopGlow callback) {
        this.target = target;
        this.generation = generation;
        this.callback = callback;
    }
}
