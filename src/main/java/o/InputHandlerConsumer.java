/*
 * Adapts a file holder and an input handler to the FileCallbacks consumer interface; accept casts
 * each incoming object to FileItem.
 */
package o;

public final class InputHandlerConsumer implements FileCallbacks.Consumer {
    public final FileItem.Holder file;
    public final InputHandler handler;

    public InputHandlerConsumer(FileItem.Holder holder, InputHandler handler) {
        this.file = holder;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        FileItem item = (FileItem) obj;
    }
}
