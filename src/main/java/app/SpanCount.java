/*
 * Plain mutable holder of int, flag and array fields with no methods; callers read and write the
 * fields directly.
 */
package app;

public final class SpanCount {
    public int maxIndex;
    public int writeIndex;
    public int firstIndex;
    public int readIndex;
    public boolean hasStartIndex;
    public int startIndex;
    public int iconSize;
    public boolean hasSpanSizes;
    public int lastIndex;
    public int[] spanSizes;
    public int rightMargin;
}
