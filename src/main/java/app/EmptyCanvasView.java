/*
 * CanvasView whose dispatchDraw and dispatchGetDisplayList are overridden with empty bodies, so
 * neither step does any work.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;

public final class EmptyCanvasView extends CanvasView {
    public EmptyCanvasView(Context context) {
        super(context);
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
    }

    @Override
    protected final void dispatchGetDisplayList() {
    }
}
