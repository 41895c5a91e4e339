/*
 * Supplies the activity's own ViewModelStore on demand. invoke fetches the store from the activity
 * each time and fails fast if it is null.
 */
package o;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class OwnerStoreProvider extends BaseLambda implements NoArgFunction {
    private ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        RuntimeChecks.checkNotNullValue(viewModelStore, "");
        return viewModelStore;
    }

    public OwnerStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
