/*
 * Two-argument function returning RowFormatter's formatting of its second argument, a RowItem.
 */
package o;

public final class RowFunction implements BinaryFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RowScope scope = (RowScope) obj;
        return RowFormatter.format((RowItem) obj2);
    }
}
