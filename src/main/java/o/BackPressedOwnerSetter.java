/*
 * Attaches a back-press owner to a view as a tag under a fixed resource id, so code walking the
 * view tree can find it by that same id.
 */
package o;

import android.view.View;

public final class BackPressedOwnerSetter {
    public static final void setBackPressedOwner(View view, BackPressedOwner backPressedOwner) {
        Checks.checkNotNullParameter(view, "");
        Checks.checkNotNullParameter(backPressedOwner, "");
        int viewTreeOnBackPressedDispatcherOwnerTagID;
        viewTreeOnBackPressedDispatcherOwnerTagID = com.radaee.R.id.view_tree_on_back_pressed_dispatcher_owner;
        // Calling this again on the same view replaces the owner stored earlier.
        view.setTag(viewTreeOnBackPressedDispatcherOwnerTagID, backPressedOwner);
    }
}
