/*
 * Click listener that passes each click on to the static performDrag.asInterface, together with
 * the performDrag given at construction.
 */
package o;

import android.view.View;

public final class sortChildDrawingOrder implements View.OnClickListener {
    private performDrag dragHandler;

    public sortChildDrawingOrder(performDrag performdrag) {
        this.dragHandler = performdrag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        performDrag.asInterface(this.dragHandler);
    }
}
