/*
 * Callback that casts its argument to setAnswerButtonColorHint.e1 and hands it the
 * ParcelableVolumeInfo value read from the source's asBinder field at call time, not at
 * construction.
 */
package o;

public final class AccessibilityViewCommandSetTextArguments implements getExternalCacheDirs.e1 {
    public AccessibilityViewCommandSetTextArguments(PathInterpolatorCompatApi21Impl.getDefaultImpl source) {
        this.source = source;
    }

    public final PathInterpolatorCompatApi21Impl.getDefaultImpl source;

    @Override
    public final void onTransact(Object obj) {
        PathInterpolatorCompatApi21Impl.getDefaultImpl source = this.source;
        ((setAnswerButtonColorHint.e1) obj).e1(source.asBinder.ParcelableVolumeInfo);
    }

}
