package app;

import androidx.lifecycle.StateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactories {
    // The state-aware factory is only used when both the state owner and the state are available
    public static final <T extends ViewModel> ViewModelProvider.Factory createFactory(final ProviderScope owner, final ViewModelParameters<T> initializer) {
        if (initializer.stateOwner != null && initializer.state != null) {
            return (ViewModelProvider.Factory)new StateViewModelFactory<>(owner, initializer);
        }
        // Missing either the state owner or the state is enough to fall back to the basic factory.
        return (ViewModelProvider.Factory)new BasicViewModelFactory<>(owner, initializer);
    }
}
