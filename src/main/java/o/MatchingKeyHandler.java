/*
 * Key-event callback: it consumes each event whose key passes the filter and sets a shared boolean
 * so the caller can tell that a match happened.
 */
package o;

import kotlin.Unit;

public final class MatchingKeyHandler implements UnaryFunction {
    public final KeyFilter filter;
    public final InputElement callback;
    public final Refs.BooleanBox holder;

    public MatchingKeyHandler(KeyFilter filter, InputElement callback, Refs.BooleanBox holder) {
        this.filter = filter;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyFilter filter = this.filter;
        Refs.BooleanBox holder = this.holder;
        SuggestionKeyEvent event = (SuggestionKeyEvent) obj;
        // Consumes the event and records it when its key passes the filter.
        if (filter.matches(event.key())) {
            event.consume();
            // The flag is only ever set to true here, never cleared, so it stays true after the
            // first match.
            holder.value = true;
        }
        return Unit.INSTANCE;
    }
}
