/*
 * Runnable that computes a result for the captured request through
 * activities.asInterface.RemoteActionCompatParcelizer, publishes it in an AtomicReference and then
 * triggers the captured iterator.
 */
package o;

public final class createProcessTextIntentForResolveInfo implements java.lang.Runnable {
    public final getSupportedActivities activities;
    public final java.util.concurrent.atomic.AtomicReference resultRef;
    public final getImageTintMode.AudioAttributesCompatParcelizer request;
    public final iterator signal;

    public createProcessTextIntentForResolveInfo(getSupportedActivities activities, java.util.concurrent.atomic.AtomicReference resultRef, getImageTintMode.AudioAttributesCompatParcelizer request, iterator signal) {
        this.activities = activities;
        this.resultRef = resultRef;
        this.request = request;
        this.signal = signal;
    }

    @Override
    public final void run() {
        getSupportedActivities activities = this.activities;
        java.util.concurrent.atomic.AtomicReference resultRef = this.resultRef;
        getImageTintMode.AudioAttributesCompatParcelizer request = this.request;
        iterator signal = this.signal;
        // The value is stored before signal.asBinder() runs, so anything that reads resultRef
        // after the signal finds it already set. Swapping the two lines would leave a moment where
        // it is still unset.
        resultRef.set(activities.asInterface.RemoteActionCompatParcelizer(request));
        signal.asBinder();
    }
}
