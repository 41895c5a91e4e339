/*
 * Maps a Matrix between a view's local and global coordinates by calling the View transform
 * methods through a nested helper. Each direction becomes a no-op for good once its method turns
 * out to be absent.
 */
package o;

import android.graphics.Matrix;
import android.view.View;

class ViewMatrixTransform extends handleLifecycleEvent {
    /**
     * Static, so it is shared by all instances for the life of the process; cleared on the first
     * NoSuchMethodError and never set back, after which e1 does nothing.
     */
    private static boolean globalTransformSupported = true;
    private static boolean localTransformSupported = true;

    ViewMatrixTransform() {
    }

    @Override // o.handleLifecycleEvent
    public void e1(View view, Matrix matrix) {
        if (globalTransformSupported) {
            try {
                // The view updates the matrix in place; nothing is returned.
                TransformApi.transformToGlobal(view, matrix);
            } catch (NoSuchMethodError unused) {
                globalTransformSupported = false;
            }
        }
    }

    @Override // o.handleLifecycleEvent
    public void asBinder(View view, Matrix matrix) {
        if (localTransformSupported) {
            try {
                TransformApi.transformToLocal(view, matrix);
            } catch (NoSuchMethodError unused) {
                // From here on asBinder leaves matrices unchanged, independently of the global
                // direction's flag.
                localTransformSupported = false;
            }
        }
    }

    /**
     * A missing View method raises NoSuchMethodError inside these helpers, and it propagates to
     * the catches in e1 and asBinder.
     */
    static class TransformApi {
        static void transformToGlobal(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }

        static void transformToLocal(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}
