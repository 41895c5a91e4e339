/*
 * A Consumer that keeps a cursor and a listener as public fields; accept ignores its argument, so
 * delivering a value does nothing.
 */
package o;

public final class LocationListenerCompat implements CallbackRegistry.Consumer {
    public final FileRecord.Cursor cursor;
    public final AnswerButtonColorHint.Listener listener;

    public LocationListenerCompat(final FileRecord.Cursor cursor, final AnswerButtonColorHint.Listener listener) {
        this.cursor = cursor;
        this.listener = listener;
    }

    @Override
    public final void accept(final Object obj) {
    }
}
