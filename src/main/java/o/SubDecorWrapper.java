/*
 * Keeps one TargetWrapper registered with this observer; setWrapper unregisters the previous
 * wrapper before storing and registering the new one.
 */
package o;

final class SubDecorWrapper extends TargetObserver {
    private TargetWrapper wrapper;

    public SubDecorWrapper(TargetWrapper wrapper) {
        this.wrapper = wrapper;
        register(wrapper);
    }

    public final void setWrapper(TargetWrapper wrapper) {
        unregister(this.wrapper);
        this.wrapper = wrapper;
        register(wrapper);
    }
}
