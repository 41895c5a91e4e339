/*
 * Resolves a list of URIs into files through the view model's asBinder helper. It then reports the
 * files as a success to the callback, if one was given.
 */
package o;

import com.zendesk.logger.Logger;

import java.io.File;
import java.util.List;

import zendesk.core.Callback;

public final class UriFilesCallbackRunnable implements Runnable {
    private BookshelfViewModelKt viewModel;
    private List uris;
    private Callback callback;

    public UriFilesCallbackRunnable(BookshelfViewModelKt viewModel, List uris, Callback callback) {
        this.viewModel = viewModel;
        this.uris = uris;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BookshelfViewModelKt viewModel = this.viewModel;
        List uris = this.uris;
        Callback callback = this.callback;
        List<File> list = viewModel.asBinder.fetchFilesFromUris(uris);
        // With a null callback the files are still resolved, but the result is dropped. An
        // exception from fetchFilesFromUris leaves run before the callback is reached.
        if (callback != null) {
            Logger.d("UriTaskResolver", "Sending to callback success");
            callback.internalSuccess(list);
        }
    }
}
