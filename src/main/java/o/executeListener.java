/*
 * Records where one paragraph sits inside a larger layout: its character range, its line range and
 * its vertical top and bottom. The conversion methods move indices, line numbers and y positions
 * between paragraph-local and whole-layout terms by adding or subtracting the stored start values
 * or top. The transform methods shift a given object down by top. Equality, hashing and toString
 * all cover the same seven fields.
 */
package o;

public final class executeListener {
    private int endLineIndex;
    private final int endIndex;
    private final releaseWaiters paragraph;
    private float top;
    private float bottom;
    private final int startIndex;
    private int startLineIndex;

    /**
     * The arguments are, in order, paragraph, start and end character index, start and end line
     * index, top and bottom.
     */
    public executeListener(releaseWaiters releaseWaiters, int i, int n, int startLineIndex, int n2, float top, float bottom) {
        this.paragraph = releaseWaiters;
        this.startIndex = i;
        this.endIndex = n;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = n2;
        this.top = top;
        this.bottom = bottom;
    }

    public final releaseWaiters getParagraph() {
        return this.paragraph;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final int getStartLineIndex() {
        return this.startLineIndex;
    }

    public final int getEndLineIndex() {
        return this.endLineIndex;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getBottom() {
        return this.bottom;
    }

    /**
     * The character count is endIndex minus startIndex, so 10 and 25 give 15.
     */
    public final int getLength() {
        return this.endIndex - this.startIndex;
    }

    /**
     * The global index first passes through a helper along with startIndex and endIndex, and then
     * startIndex is subtracted from the helper's result.
     */
    public final int toLocalIndex(int n) {
        return BookshelfAllBooksFragmentDirectionsCompanion.getDefaultImpl(n, this.startIndex, this.endIndex) - this.startIndex;
    }

    /**
     * With startIndex 10, local index 3 becomes global index 13.
     */
    public final int toGlobalIndex(int n) {
        return n + this.startIndex;
    }

    public final int toLocalLine(int n) {
        return n - this.startLineIndex;
    }

    public final int toGlobalLine(int n) {
        return n + this.startLineIndex;
    }

    /**
     * With top 120, a local y of 4 becomes 124, and unoffsetTop maps 124 back to 4.
     */
    public final float offsetTop(float f) {
        return f + this.top;
    }

    public final float unoffsetTop(float f) {
        return f - this.top;
    }

    // Packs (x = 0, y = top) into a single long offset.
    public final ForwardingListener transform(ForwardingListener forwardingListener) {
        float f = this.top;
        return forwardingListener.asInterface(setOnFitSystemWindowsListener.asBinder(((long)Float.floatToRawIntBits(0.0f) << 32) | ((long)Float.floatToRawIntBits(f) & 0xFFFFFFFFL)));
    }

    public final isInputMethodNotNeeded transform(isInputMethodNotNeeded isInputMethodNotNeeded) {
        float f = this.top;
        // This packs the same offset as the method above, 0 in the high 32 bits and top in the low
        // 32. The passed object itself is returned after the call, not a new one.
        long l = ((long)Float.floatToRawIntBits(0.0f) << 32) | ((long)Float.floatToRawIntBits(f) & 0xFFFFFFFFL);
        isInputMethodNotNeeded.e1(setOnFitSystemWindowsListener.asBinder(l));
        return isInputMethodNotNeeded;
    }

    public final String toString() {
        return "ParagraphInfo(paragraph=" + this.paragraph + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", startLineIndex=" + this.startLineIndex + ", endLineIndex=" + this.endLineIndex + ", top=" + this.top + ", bottom=" + this.bottom + ')';
    }

    /**
     * Each field is folded in with the multiply-by-31 step, in the same order that equals compares
     * the fields.
     */
    public final int hashCode() {
        int n = this.paragraph.hashCode();
        n = Integer.hashCode(this.startIndex) + n * 31;
        n = Integer.hashCode(this.endIndex) + n * 31;
        n = Integer.hashCode(this.startLineIndex) + n * 31;
        n = Integer.hashCode(this.endLineIndex) + n * 31;
        n = Float.hashCode(this.top) + n * 31;
        return Float.hashCode(this.bottom) + n * 31;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof executeListener)) return false;
        object = (executeListener)object;
        if (!accessgetBookshelfViewModel.onTransact(this.paragraph, ((executeListener)object).paragraph)) return false;
        if (this.startIndex != ((executeListener)object).startIndex) return false;
        if (this.endIndex != ((executeListener)object).endIndex) return false;
        if (this.startLineIndex != ((executeListener)object).startLineIndex) return false;
        if (this.endLineIndex != ((executeListener)object).endLineIndex) return false;
        // Float.compare is used instead of != so that two NaN values count as equal and 0.0
        // differs from -0.0. This matches Float.hashCode, which keeps equal objects hashing alike.
        if (Float.compare(this.top, ((executeListener)object).top) != 0) return false;
        return Float.compare(this.bottom, ((executeListener)object).bottom) == 0;
    }
}
