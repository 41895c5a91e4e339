/*
 * Runnable that calls addOnContextAvailableListener on the captured impl only when its
 * AudioAttributesImplApi21Parcelizer field and e1.AudioAttributesImplApi21Parcelizer() are both
 * false.
 */
package o;

public final class createPathInterpolator implements java.lang.Runnable {
    public final PathInterpolatorCompatApi21Impl target;

    public createPathInterpolator(PathInterpolatorCompatApi21Impl impl) {
        this.target = impl;
    }

    @Override
    public final void run() {
        PathInterpolatorCompatApi21Impl impl = this.target;
        if (!impl.AudioAttributesImplApi21Parcelizer) {
            if (!impl.e1.AudioAttributesImplApi21Parcelizer()) {
                impl.addOnContextAvailableListener();
            }
        }
    }
}
