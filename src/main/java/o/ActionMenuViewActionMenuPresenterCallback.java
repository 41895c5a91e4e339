/*
 * Links primitive int access to the generic value interface. Reads box getDefaultImpl, and
 * setValue turns any Number into an int and passes it through asInterface to asBinder(int).
 */
package o;

public interface ActionMenuViewActionMenuPresenterCallback extends describeContents, ActionMenuViewMenuBuilderCallback {
    @Override
    default Object asBinder() {
        return onTransact();
    }

    @Override
    default void setValue(Object obj) {
        // intValue truncates, so setting a Double of 2.7 stores 2.
        asInterface(((Number) obj).intValue());
    }

    @Override
    default Integer onTransact() {
        return Integer.valueOf(getDefaultImpl());
    }

    default void asInterface(int i) {
        asBinder(i);
    }

    void asBinder(int i);

    @Override
    int getDefaultImpl();
}
