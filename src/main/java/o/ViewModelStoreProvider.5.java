package o;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of whatever activityProvider returns, so view models created through
 * it live in the activity's store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    private Function0 activityProvider;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.activityProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");

        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 activityProvider) {
        super(0);
        this.activityProvider = activityProvider;
    }
}
