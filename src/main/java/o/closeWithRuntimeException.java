/*
 * A JvmViewModelProviders subclass with the fixed type code 9 that negates a Boolean value and
 * reads a flag from the listener's asInterface field.
 */
package o;

public final class closeWithRuntimeException extends JvmViewModelProviders {
    private final int type;

    @Override
    public final int onTransact() {
        return type;
    }

    public closeWithRuntimeException(createInitializerFactorylifecycle_viewmodel_release factory) {
        super(factory);
        this.type = 9;
    }

    @Override
    public final boolean onTransact(Object obj) {
        // Unboxing throws NullPointerException for null and ClassCastException for any non-Boolean
        // value.
        return !((Boolean) obj).booleanValue();
    }

    @Override
    public final boolean asBinder(unregisterListener listener) {
        return listener.asInterface.RemoteActionCompatParcelizer;
    }
}
