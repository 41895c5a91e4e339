/*
 * A callback that casts the object it receives to setAnswerButtonColorHint.e1 and passes it
 * asBinder.e1 from the holder captured at construction.
 */
package o;

public final class EditorInfoCompat implements getExternalCacheDirs.e1 {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl holder;

    public EditorInfoCompat(PathInterpolatorCompatApi21Impl.getDefaultImpl holder) {
        this.holder = holder;
    }

    @Override // o.getExternalCacheDirs.e1
    public final void onTransact(Object obj) {
        // The cast throws ClassCastException when obj is not a setAnswerButtonColorHint.e1.
        PathInterpolatorCompatApi21Impl.getDefaultImpl holder = this.holder;
        ((setAnswerButtonColorHint.e1) obj).asInterface(holder.asBinder.e1);
    }
}
