/*
 * Follows the same pattern as EditorInfoCompat, but reads the holder's asBinder.onTransact_3 and
 * passes it to e1 on the object, which is cast to setAnswerButtonColorHint.e1.
 */
package o;

public final class EditorInfoCompatApi30Impl implements getExternalCacheDirs.e1 {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl holder;

    public EditorInfoCompatApi30Impl(PathInterpolatorCompatApi21Impl.getDefaultImpl holder) {
        this.holder = holder;
    }

    @Override // o.getExternalCacheDirs.e1
    public final void onTransact(Object obj) {
        PathInterpolatorCompatApi21Impl.getDefaultImpl holder = this.holder;
        ((setAnswerButtonColorHint.e1) obj).e1(holder.asBinder.onTransact_3);
    }
}
