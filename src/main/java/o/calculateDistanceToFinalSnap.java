/*
 * Inflates the item_submenu layout and holds its root ConstraintLayout together with the two child
 * views found by id, an ImageView and a removeViewAt. The layout is inflated without attaching it
 * to the parent. If either child is missing, inflation fails with the resource name of the missing
 * id rather than returning a part-filled holder.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class calculateDistanceToFinalSnap implements LifecycleRegistry_androidKt {

    public final ImageView getDefaultImpl;

    public final removeViewAt onTransact;

    public final ConstraintLayout root;

    private calculateDistanceToFinalSnap(ConstraintLayout root, ImageView getDefaultImpl, removeViewAt onTransact) {
        this.root = root;
        this.getDefaultImpl = getDefaultImpl;
        this.onTransact = onTransact;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static calculateDistanceToFinalSnap inflate(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(com.valnotra.android.reader.R.layout.item_submenu, group, false);
        int i = com.valnotra.android.reader.R.id.icon_text_view;
        // i follows the id being looked up so that the exception below names the view that could
        // not be found.
        ImageView imageView = (ImageView) isMainThread.onTransact(view, com.valnotra.android.reader.R.id.icon_text_view);
        if (imageView != null) {
            i = com.radaee.R.id.name_text_view;
            removeViewAt at = (removeViewAt) isMainThread.onTransact(view, com.radaee.R.id.name_text_view);
            if (at != null) {
                return new calculateDistanceToFinalSnap((ConstraintLayout) view, imageView, at);
            }
        }
        // This is reached when either lookup returns null, and i then still holds that lookup's
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
