/*
 * Single static helper that forwards info, dur and slot unchanged to getNextMenuPosition.asBinder.
 */
package o;

public final class showMenu {
    public static final setTextMetricsParamsCompat create(onFinishInflate info, long dur, BookListUiConfig<? extends getSearchViewTextMinWidthDp> slot) {
        return getNextMenuPosition.asBinder(info, dur, slot);
    }
}
