/*
 * Runs when a tour step finishes: it logs the completion to the enabled event sinks, then checks
 * that the finished step is still the sequencer's current item. On a mismatch it logs that and
 * returns without touching the sequencer. Otherwise it moves the index forward and either shows
 * the next step or, once past the end, notifies the listener, rewinds to zero and finishes if no
 * steps remain. With no current item it finishes at once. Each of the three log blocks reads the
 * executor and the enabled sinks again at that moment, and skips the work when either is missing.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class PendingDispatchTask implements BookListUiConfig {
    final private StepSequencer.State snapshot;
    final private StepSequencer glowController;
    final private TourStep callback;
    /**
     * Time handed in with the task; the completion log receives it together with the time the task
     * actually runs.
     */
    final private long timestamp;
    
    public PendingDispatchTask(final StepSequencer.State snapshot, final StepSequencer glowController, final TourStep callback, final long timestamp) {
        this.snapshot = snapshot;
        this.glowController = glowController;
        this.callback = callback;
        this.timestamp = timestamp;
    }
    
    @Override
    public final Object invoke() {
        final StepSequencer.State snapshot = this.snapshot;
        final StepSequencer glowController = this.glowController;
        final TourStep callback = this.callback;
        final long timestamp = this.timestamp;
        // Read once before any logging, so the completion record pairs the given timestamp with
        // this single run time.
        final long currentTimeMillis = System.currentTimeMillis();
        final BookshelfSelectBooksContext deBUG = BookshelfSelectBooksContext.DEBUG;
        final EventSink.Registry registry = EventSink.registry;
        final Executor executor = EventSink.Registry.getExecutor();
        // With no executor nothing is logged, but the rest of the method still runs.
        if (executor != null) {
            final List<EventSink> list = new ArrayList<>();
            for (final EventSink sink : (Iterable<EventSink>) EventSink.Registry.getListeners()) {
                if (sink.isEnabled()) {
                    list.add(sink);
                }
            }
            if (!list.isEmpty()) {
                // The step name is built only when at least one enabled sink will receive it.
                final String stepName = StepNames.nameOf(snapshot);
                executor.execute(new StepSequencer.State.CompletionLogTask(list, deBUG, stepName, callback, currentTimeMillis, timestamp));
            }
        }
        // May be null; its id is then null and is compared with the finished step's id.
        final TourStep currentItem = StepSequencer.getCurrentItem(glowController);
        // The finished step is not the one currently shown: report it and stop here.
        if (!Checks.areEqual(currentItem != null ? currentItem.getId() : null, callback.getId())) {
            final BookshelfSelectBooksContext debug = BookshelfSelectBooksContext.DEBUG;
            final EventSink.Registry registry2 = EventSink.registry;
            final Executor executor2 = EventSink.Registry.getExecutor();
            if (executor2 != null) {
                final List<EventSink> list2 = new ArrayList<>();
                for (final EventSink sink : (Iterable<EventSink>) EventSink.Registry.getListeners()) {
                    if (sink.isEnabled()) {
                        list2.add(sink);
                    }
                }
                if (!list2.isEmpty()) {
                    final String string = StepNames.nameOf(snapshot);
                    executor2.execute(new StepSequencer.State.MismatchLogTask(list2, debug, string, callback, currentItem));
                }
            }
            return Unit.INSTANCE;
        }
        // The index is moved forward before the bounds check. For example, with three steps and
        // index 2 it becomes 3, so 3 < 3 fails and the end-of-sequence branch runs.
        StepSequencer.setIndex(glowController, StepSequencer.getIndex(glowController) + 1);
        StepSequencer.getIndex(glowController);
        if (StepSequencer.getIndex(glowController) < StepSequencer.getSteps(glowController).size()) {
            final BookshelfSelectBooksContext debug2 = BookshelfSelectBooksContext.DEBUG;
            final EventSink.Registry registry3 = EventSink.registry;
            final Executor executor3 = EventSink.Registry.getExecutor();
            if (executor3 != null) {
                final List<EventSink> list3 = new ArrayList<>();
                for (final EventSink sink : (Iterable<EventSink>) EventSink.Registry.getListeners()) {
                    if (sink.isEnabled()) {
                        list3.add(sink);
                    }
                }
                if (!list3.isEmpty()) {
                    final String string2 = StepNames.nameOf(snapshot);
                    executor3.execute(new StepSequencer.State.AdvanceLogTask(list3, debug2, string2, glowController));
                }
            }
            // Shows the step at the new index; this runs after the advance has been logged.
            glowController.showCurrent();
        }
        else if (currentItem != null) {
            final StepListener listener = glowController.listener;
            if (listener != null) {
                listener.onCompleted(currentItem);
            }
            // Rewinding to zero lets the sequence start over; it only finishes when the step list
            // has been emptied.
            StepSequencer.setIndex(glowController, 0);
            if (StepSequencer.getSteps(glowController).isEmpty()) {
                glowController.finish();
            }
        }
        else {
            // Past the end with no current item, the sequencer finishes without notifying the
            // listener.
            glowController.finish();
        }
        return Unit.INSTANCE;
    }
}
