/*
 * Returns the View of a node's owner, checking first that the node is attached.
 */
package o;

import android.view.View;

public final class ViewAccessor {
    public static final View getView(TintContextWrapper tintContextWrapper) {
        // When the node is not attached, the error helper is called with this message.
        if (!tintContextWrapper.MediaSessionCompatToken().MediaSessionCompatResultReceiverWrapper()) {
            SearchView6.getDefaultImpl("Cannot get View because the Modifier node is not currently attached.");
        }
        setBackInvokedCallbackEnabled owner = getVerticalMargins.requireOwner(ThemedSpinnerAdapter.write(tintContextWrapper));
        accessgetBookshelfViewModel.asInterface(owner, "");
        // The cast requires the owner to be a View.
        return (View) owner;
    }
}
