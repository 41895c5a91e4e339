/*
 * Callback that returns MenuWrapper.Factory.create applied to the stored factory and wrapper,
 * whatever argument it gets.
 */
package o;

public final class SupportActionModeWrapperCallbackWrapper implements Callback {
    public final MenuWrapper.Factory first;
    public final MenuWrapper wrapper;

    public SupportActionModeWrapperCallbackWrapper(MenuWrapper.Factory factory, MenuWrapper menuWrapper) {
        this.first = factory;
        this.wrapper = menuWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is the only use of the argument: a non-null object of another type throws
        // ClassCastException, and null passes.
        ViewTreeOwnersAvailable viewTreeOwnersAvailable = (ViewTreeOwnersAvailable) obj;
        return MenuWrapper.Factory.create(this.first, this.wrapper);
    }
}
