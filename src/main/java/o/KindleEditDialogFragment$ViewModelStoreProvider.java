/*
 * Returns the ViewModelStore of whatever owner the provider yields. The dialog passes the activity
 * provider, so the view model lives in the activity's store and outlives the dialog.
 */
package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KindleEditDialogFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    private Function0 ownerProvider;

    @Override
    public final Object invoke() {
        final androidx.lifecycle.ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner)this.ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "");
        return viewModelStore;
    }

public KindleEditDialogFragment$ViewModelStoreProvider(final Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
