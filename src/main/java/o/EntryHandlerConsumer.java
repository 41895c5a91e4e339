/*
 * Adapts a file holder and an entry handler to the FileCallbacks consumer interface; accept casts
 * each incoming object to FileItem.
 */
package o;

public final class EntryHandlerConsumer implements FileCallbacks.Consumer {
    public final FileItem.Holder file;
    public final EntryHandler handler;

    public EntryHandlerConsumer(FileItem.Holder holder, EntryHandler handler) {
        this.file = holder;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        FileItem item = (FileItem) obj;
    }
}
