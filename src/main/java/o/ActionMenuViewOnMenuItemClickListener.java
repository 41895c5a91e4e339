/*
 * Links primitive long access to the generic value interface. Reads box getDefaultImpl, and
 * setValue turns any Number into a long through longValue and passes it to applyLongValue.
 */
package o;

public interface ActionMenuViewOnMenuItemClickListener extends isOverflowReserved, ActionMenuViewMenuBuilderCallback {
    @Override
    default Object asBinder() {
        return onTransact();
    }

    @Override
    default void setValue(Object obj) {
        // longValue truncates a fractional Number, so 3.9 becomes 3.
        onTransact(((Number) obj).longValue());
    }

    @Override
    default Long onTransact() {
        return Long.valueOf(getDefaultImpl());
    }

    default void onTransact(long j) {
        applyLongValue(j);
    }

    void applyLongValue(long j);

    @Override
    long getDefaultImpl();
}
