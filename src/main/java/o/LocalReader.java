/*
 * Reads a composition-local value through a node. If the node's attached check is false, it
 * reports the message below through SearchView6.getDefaultImpl. It then looks the key up through
 * the chain that starts at ThemedSpinnerAdapter.write.
 */
package o;

public final class LocalReader {
    public static final <T> T readLocal(ThemeUtils readLocal, ActionBarOverlayLayoutLayoutParams<T> compositionLocal) {
        if (!readLocal.MediaSessionCompatToken().MediaSessionCompatResultReceiverWrapper()) {
            SearchView6.getDefaultImpl("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        // The node must also be a TintContextWrapper, or this cast throws ClassCastException.
        return ThemedSpinnerAdapter.write((TintContextWrapper) readLocal).MediaSessionCompatQueueItem().e1(compositionLocal);
    }
}
