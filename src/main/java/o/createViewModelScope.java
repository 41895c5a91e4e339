/*
 * Check with a fixed priority of 7. onTransact(Object) returns true when a NetworkState is not
 * connected or not validated, and asBinder returns whether the work item's nested value equals
 * findMatchingConstructor.CONNECTED.
 */
package o;

public final class createViewModelScope extends JvmViewModelProviders {
    private final int priority;

    @Override
    public final boolean onTransact(final Object value) {
        final NetworkState state = (NetworkState) value;
        accessgetBookshelfViewModel.onTransact(state, "");
        // Either flag being false is enough; for example, connected but not validated returns
        // true.
        return (state.isConnected == false) || (state.isValidated == false);
    }

    public createViewModelScope(final createInitializerFactorylifecycle_viewmodel_release trackers) {
        super(trackers);
        
        accessgetBookshelfViewModel.onTransact(trackers, "");
        priority = 7;
    }

    @Override
    public final int onTransact() { return priority; }

    @Override
    public final boolean asBinder(final unregisterListener workInfo) {
        accessgetBookshelfViewModel.onTransact(workInfo, "");
        return workInfo.asInterface.onTransact == findMatchingConstructor.CONNECTED;
    }
}
