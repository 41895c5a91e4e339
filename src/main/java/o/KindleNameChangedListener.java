package o;

/**
 * Told by KindleEditDialogFragment when the Kindle name was saved (its parent fragment, such as the
 * book detail screen that sends a book to Kindle).
 */
public interface KindleNameChangedListener {
    void onKindleNameChanged(String kindleName);
}
