/*
 * Holds one toLocalMotionEvent, created eagerly and returned unchanged on every call.
 */
package o;

public final class EventHolder {
    private final toLocalMotionEvent value = new toLocalMotionEvent();

    public final toLocalMotionEvent getValue() {
        return value;
    }
}
