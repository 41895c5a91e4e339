/*
 * Implements the LifecycleRegistryCompanion view hooks by calling View's transition-alpha,
 * transition-visibility, setLeftTopRightBottom and matrix-transform methods directly. Each
 * override passes its arguments through unchanged and keeps no state.
 */
package o;

import android.graphics.Matrix;
import android.view.View;

class createUnsafe extends LifecycleRegistryCompanion {
    @Override
    public void asInterface(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public float asBinder(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void asBinder(View view, int i) {
        view.setTransitionVisibility(i);
    }

    @Override
    public void getDefaultImpl(View view, int i, int i2, int i3, int i4) {
        view.setLeftTopRightBottom(i, i2, i3, i4);
    }

    @Override
    public void e1(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void asBinder(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
