/*
 * Acts as a function that, given a getImageTintMode.read value, schedules work on the host
 * ListViewCompat's handler. The host, dispatcher and item given to the constructor are kept and
 * handed to each scheduled task. The method returns the value from removeTrailingSlash.schedule.
 */
package o;

import android.os.Handler;

public final class RunnableCallbackFunction implements launchPagingAsync {
    public final ListViewCompat host;
    public final getImageTintMode.AudioAttributesCompatParcelizer dispatcher;
    public final isSupportedActivity.asInterface item;

    public RunnableCallbackFunction(ListViewCompat listViewCompat, getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer, isSupportedActivity.asInterface asinterface) {
        this.host = listViewCompat;
        this.dispatcher = audioAttributesCompatParcelizer;
        this.item = asinterface;
    }

    @Override // o.launchPagingAsync
    public final getExternalId onTransact(Object obj) {
        ListViewCompat listViewCompat = this.host;
        getImageTintMode.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer = this.dispatcher;
        isSupportedActivity.asInterface asinterface = this.item;
        // The input must be a getImageTintMode.read, or the cast throws ClassCastException.
        getImageTintMode.read read = (getImageTintMode.read) obj;
        Handler handler = listViewCompat.getDefaultImpl;
        // The call to isSupportedActivity.access$3400 is wrapped in a Runnable and handed to the
        // scheduled getScrollFeedbackProvider rather than made here.
        Runnable runnable = () -> isSupportedActivity.access$3400(listViewCompat, asinterface, read);
        return removeTrailingSlash.schedule(handler, new getScrollFeedbackProvider(listViewCompat, audioAttributesCompatParcelizer, runnable), new instantiate(0));
    }
}
