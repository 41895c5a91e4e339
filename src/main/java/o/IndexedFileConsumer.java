/*
 * Consumer that casts its argument to getFile and calls onTransact with the stored index. Source,
 * left and right are kept alongside the index.
 */
package o;

public final class IndexedFileConsumer implements getExternalCacheDirs.Consumer {
    public final getFile.onTransact source;
    public final int index;
    public final setAnswerButtonColorHint.onTransact left;
    public final setAnswerButtonColorHint.onTransact right;

    /**
     * An argument that is not a getFile fails with ClassCastException.
     */
    @Override
    public final void onTransact(Object obj) {
        ((getFile) obj).onTransact(this.index);
    }

    public IndexedFileConsumer(getFile.onTransact source, int i, setAnswerButtonColorHint.onTransact left, setAnswerButtonColorHint.onTransact right) {
        this.source = source;
        this.index = i;
        this.left = left;
        this.right = right;
    }
}
