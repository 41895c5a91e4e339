/*
 * On run, creates a getEnterAnim for the owning PathInterpolatorCompatApi21Impl, stores it in the
 * owner and starts it through asInterface. It is built from the owner's Context, a ComponentName
 * taken through AudioAttributesImplApi26Parcelizer, a new instance of the owner's inner asBinder
 * class, and a value from the AudioAttributesCompatParcelizer chain.
 */
package o;

import android.content.ComponentName;
import android.content.Context;

public final class InputConnectionCompat implements Runnable {
    public final PathInterpolatorCompatApi21Impl getDefaultImpl;

    @Override
    public final void run() {
        PathInterpolatorCompatApi21Impl pathInterpolatorCompatApi21Impl = this.getDefaultImpl;
        Context context = pathInterpolatorCompatApi21Impl.getDefaultImpl_3;
        ComponentName componentName = pathInterpolatorCompatApi21Impl.AudioAttributesImplApi26Parcelizer.onTransact.asInterface();
        // Overwrites whatever the owner's asInterface field held; the next line calls the object
        // through that field, so this assignment must come first.
        pathInterpolatorCompatApi21Impl.asInterface = new getEnterAnim(context, componentName, pathInterpolatorCompatApi21Impl.new asBinder((byte) 0), pathInterpolatorCompatApi21Impl.AudioAttributesCompatParcelizer.asInterface.MediaBrowserCompatCustomActionResultReceiver());
        pathInterpolatorCompatApi21Impl.asInterface.asInterface();
    }

    public InputConnectionCompat(PathInterpolatorCompatApi21Impl pathInterpolatorCompatApi21Impl) {
        this.getDefaultImpl = pathInterpolatorCompatApi21Impl;
    }
}
