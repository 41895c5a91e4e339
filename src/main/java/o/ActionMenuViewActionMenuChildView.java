/*
 * Adapts a primitive double getter to the generic value interface, so both asBinder and
 * asInterface return the current double boxed.
 */
package o;

public interface ActionMenuViewActionMenuChildView extends setOverflowIcon, ActionMenuViewMenuBuilderCallback {
    @Override
    default Object asBinder() {
        return asInterface();
    }

    @Override
    default void setValue(Object obj) {
        Number number = (Number) obj;
    }

    @Override
    default Double asInterface() {
        return Double.valueOf(getDefaultImpl());
    }

    @Override
    double getDefaultImpl();
}
