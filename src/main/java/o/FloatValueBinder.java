/*
 * Holds a single float; its asBinder callback does nothing with the holder or column.
 */
package o;

public final class FloatValueBinder implements ListViewCompat.getDefaultImpl {
    public final float value;

    public FloatValueBinder(float value) {
        this.value = value;
    }

    @Override
    public final void asBinder(BindingTarget.RemoteActionCompatParcelizer holder, int column) {
    }
}
