/*
 * Holds the state for building CursorAnchorInfo for an input method: a reusable builder, a value
 * array for the transform matrix, an Android Matrix, a replaceable matrix updater and a lock
 * object. The constructor stores the host and the input bridge and allocates these buffers once,
 * so later updates can reuse them.
 */
package app;

import android.graphics.Matrix;
import android.view.inputmethod.CursorAnchorInfo;

import kotlin.Unit;

@BookPositionCreator
public final class CursorAnchorInfoController {
    private final CursorAnchorInfo.Builder builder;
    private OneArgFunction<? super TransformMatrix, Unit> matrixUpdater;
    private final InputMethodBridge inputBridge;
    private final Matrix androidMatrix;
    private final CursorHost host;
    private final float[] matrixValues;
    private final Object lock;

    public CursorAnchorInfoController(CursorHost cursorHost, InputMethodBridge inputMethodBridge) {
        this.host = cursorHost;
        this.inputBridge = inputMethodBridge;
        this.lock = new Object();
        // Until it is replaced, the updater only calls reset on the matrix it is given and returns
        // Unit.
        this.matrixUpdater = matrix -> {
            matrix.reset();
            return Unit.INSTANCE;
        };
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = TransformMatrix.createValues();
        this.androidMatrix = new Matrix();
    }
}
