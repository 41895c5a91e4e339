/*
 * Keeps the file source and request executor it was built with, and takes cache results through
 * accept, which casts each result to a FileEntry.
 */
package app;

public final class FileResultHandler implements ExternalCache.Consumer {
    public final FileEntry.Source source;
    public final RequestExecutor executor;

    public FileResultHandler(FileEntry.Source source, RequestExecutor requestExecutor) {
        this.source = source;
        this.executor = requestExecutor;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any result that is not a FileEntry.
        FileEntry entry = (FileEntry) obj;
    }
}
