/*
 * Function object that captures a dialog, an offset and a delegate function. On invocation it
 * unboxes its argument as a Long and forwards all four values to AppCompatDialog.onTransact.
 */
package o;

public final class dismiss implements getOnPerformSearch {
    public final AppCompatDialog dialog;
    public final float offset;
    public final getOnPerformSearch delegate;

    public dismiss(AppCompatDialog appCompatDialog, float f, getOnPerformSearch getonperformsearch) {
        this.dialog = appCompatDialog;
        this.offset = f;
        this.delegate = getonperformsearch;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long; anything else fails with ClassCastException or
        // NullPointerException.
        return AppCompatDialog.onTransact(this.dialog, this.offset, this.delegate, ((Long) obj).longValue());
    }
}
