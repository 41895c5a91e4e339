/*
 * Click listener that ignores which view was clicked and calls the static navigateUp with the
 * target it was built with.
 */
package o;

import android.view.View;

public final class setPathData implements View.OnClickListener {
    private VectorDrawableCompatVObject target;

    public setPathData(VectorDrawableCompatVObject vectorDrawableCompatVObject) {
        this.target = vectorDrawableCompatVObject;
    }

    @Override
    public final void onClick(View view) {
        VectorDrawableCompatVObject.navigateUp(this.target);
    }
}
