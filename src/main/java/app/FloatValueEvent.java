/*
 * Carries one float and hands it to each listener it is applied to by calling that listener's
 * onValueChanged.
 */
package app;

public final class FloatValueEvent implements ListenerList.Consumer {
    public final float value;

    public FloatValueEvent(float f) {
        this.value = f;
    }

    @Override
    public final void accept(Object obj) {
        float f = this.value;
        ((PlayerEvents.Receiver) obj).onValueChanged(f);
    }
}
