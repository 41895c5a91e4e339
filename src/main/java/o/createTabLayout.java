/*
 * Abstract base that holds one optional callback. notifyCallback reads the callback and invokes it
 * with this instance, and does nothing when none is set.
 */
package o;

import kotlin.Unit;

public abstract class createTabLayout {
    public abstract void onTransact(ResourceManagerInternalResourceManagerHooks resourceManager);

    private getOnPerformSearch<? super createTabLayout, Unit> callback;

    private createTabLayout() {}

    /**
     * The marker byte is ignored; this is the only constructor open to subclasses.
     */
    public createTabLayout(byte marker) {
        this();
    }

    public getOnPerformSearch<createTabLayout, Unit> getCallback() {
        // The stored callback accepts any supertype of createTabLayout, so invoking it with this
        // instance matches the narrowed type.
        return (getOnPerformSearch<createTabLayout, Unit>) callback;
    }

    public void setCallback(getOnPerformSearch<? super createTabLayout, Unit> callback) {
        this.callback = callback;
    }

    public final void notifyCallback() {
        final getOnPerformSearch<createTabLayout, Unit> listener = getCallback();
        if (listener != null) {
            listener.invoke(this);
        }
    }
}
