/*
 * Mirrors a lifecycle's started state into a shared StartedFlag: ON_START sets the flag and
 * ON_STOP clears it.
 */
package o;

public final class StartStopObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final StartedFlag target;

    public StartStopObserver(StartedFlag target) {
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event event) {
        StartedFlag flag = this.target;
        Checks.checkParameterNotNull(lifecycleOwner, "");
        Checks.checkParameterNotNull(event, "");
        // Any other event, such as ON_RESUME, ON_PAUSE or ON_DESTROY, leaves the flag as it was.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            flag.started = true;
        } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            flag.started = false;
        }
    }
}
