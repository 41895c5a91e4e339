/*
 * Wraps an Android KeyEvent so that equality, hash code and string form all come from that event.
 * Two holders are equal exactly when their events are equal.
 */
package app;

import android.view.KeyEvent;

public final class KeyEventHolder {
    public final KeyEvent keyEvent;

    KeyEventHolder(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof KeyEventHolder) && NullChecks.areEqual(this.keyEvent, ((KeyEventHolder) obj).keyEvent);
    }

    @Override
    public final int hashCode() {
        return this.keyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.keyEvent + ')';
    }
}
