package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    private NoArgFunction config;

    @Override
    public final Object invoke() {
        // Calls the given provider on each invocation and returns that owner's store. Here the
        // owner is the activity.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.config.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(NoArgFunction config) {
        super(0);
        this.config = config;
    }
}
