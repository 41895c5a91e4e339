/*
 * Debounces text edits through the owner's BookshelfUpdate. When pending is false, an edit emits a
 * timestamp event and schedules resetTask. While pending is true, later edits only push resetTask
 * back by DELAY_MILLIS.
 */
package o;

import android.text.Editable;

import java.util.Date;

public final class DebouncedTextWatcher extends TextWatcherAdapter
{
    private InputBoxBinder owner;
    
    public DebouncedTextWatcher(final InputBoxBinder owner) {
        this.owner = owner;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        final BookshelfUpdate bookshelf = InputBoxBinder.getBookshelfUpdate(this.owner);
        if (bookshelf.pending) {
            // Removing before reposting keeps a single scheduled resetTask, so the delay restarts
            // from this edit.
            bookshelf.handler.removeCallbacks(bookshelf.resetTask);
            bookshelf.handler.postDelayed(bookshelf.resetTask, BookshelfUpdate.DELAY_MILLIS);
        }
        else {
            // Set before the event is sent so that further edits take the reschedule branch.
            bookshelf.pending = true;
            final EventSink eventSink = bookshelf.eventSink;
            final UpdateCallback callback = bookshelf.source.callback;
            final Date date = new Date();
            eventSink.onEvent(new Events.TimestampEvent(date));
            bookshelf.handler.postDelayed(bookshelf.resetTask, BookshelfUpdate.DELAY_MILLIS);
        }
    }
}
