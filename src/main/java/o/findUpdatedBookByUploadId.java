/*
 * Finds the file provider for a ComponentCallbacks object by trying three types in turn, then
 * falling back to a static application reference.
 */
package o;

import android.content.ComponentCallbacks;

public final class findUpdatedBookByUploadId {
    public static final accessgetFilesProviderp getFilesProvider(ComponentCallbacks callbacks) {
        accessgetBookshelfViewModel.onTransact(callbacks, "");
        // Checks run in this order, so an object of more than one of these types is served by the
        // first match.
        if (callbacks instanceof accessget_localBooksp) {
            return ((accessget_localBooksp) callbacks).getProvider();
        }
        if (callbacks instanceof removeUpdatedBookByUploadId) {
            return ((removeUpdatedBookByUploadId) callbacks).getDefaultImpl();
        }
        if (callbacks instanceof removeUpdatedBook) {
            return ((removeUpdatedBook) callbacks).getKoin().onTransact.asInterface;
        }
        BookshelfStateViewModelrequestBooks1 instance = BookshelfStateViewModelrequestBooks1.onTransact;
        getUpdatedBooks application = BookshelfStateViewModelrequestBooks1.asInterface;
        // Reached only when no type matched; a still-null application reference ends in
        // IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return application.onTransact.asInterface;
    }
}
