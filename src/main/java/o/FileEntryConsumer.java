package o;

/**
 * accept throws ClassCastException for any non-null argument that is not a FileEntry. index is not
 * read by accept.
 */
public final class FileEntryConsumer implements EventCallbacks.Consumer {
    public final FileEntry.Index index;

    public FileEntryConsumer(FileEntry.Index index) {
        this.index = index;
    }

    @Override
    public final void accept(Object list) {
        // Only casts the value; nothing else is done with it.
        FileEntry parseFile = (FileEntry) list;
    }
}
