/*
 * Passes the given BookListUiConfig to ComputedValueBase together with a zero byte argument.
 */
package app;

public final class ComputedValue<T> extends ComputedValueBase<T> {
    public ComputedValue(BookListUiConfig<? extends T> ui) {
        super(ui, (byte) 0);
    }
}
