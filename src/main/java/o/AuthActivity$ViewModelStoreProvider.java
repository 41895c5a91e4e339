package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.SocialLoginViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies this activity's own ViewModelStore, so the view models built on it live as long as the
 * activity, including configuration changes.
 */
public final class AuthActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    private ComponentActivity activity;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

    public AuthActivity$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
