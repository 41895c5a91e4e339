/*
 * Links primitive float access to the generic value interface. Reads box onTransact, and setValue
 * turns any Number into a float and passes it through getDefaultImpl(float) to asInterface(float).
 */
package o;

public interface ActionMenuViewLayoutParams extends performClick, ActionMenuViewMenuBuilderCallback {
    @Override
    default Object asBinder() {
        return getDefaultImpl();
    }

    @Override
    default void setValue(Object obj) {
        // floatValue may lose precision, so a large long or a double can store a rounded value.
        getDefaultImpl(((Number) obj).floatValue());
    }

    @Override
    default Float getDefaultImpl() {
        return Float.valueOf(onTransact());
    }

    default void getDefaultImpl(float f) {
        asInterface(f);
    }

    void asInterface(float f);

    @Override
    float onTransact();
}
