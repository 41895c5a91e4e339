package o;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies this activity's own ViewModelStore, so the ActivityResultViewModel lives as long as the
 * activity, including configuration changes.
 */
public final class AuthActivity$ResultStoreProvider extends BaseLambda implements NoArgFunction {
    private ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        RuntimeChecks.checkNotNullValue(viewModelStore, "");
        return viewModelStore;
    }

    public AuthActivity$ResultStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
