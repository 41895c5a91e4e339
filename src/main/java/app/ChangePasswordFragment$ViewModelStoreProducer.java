/*
 * Returns the ViewModelStore of the owner the wrapped producer yields, and calls the producer
 * again on every invoke; if that result is not a ViewModelStoreOwner, the cast throws.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ChangePasswordFragment$ViewModelStoreProducer extends Lambda implements Function0 {
    private Function0 ownerProducer;

    public ChangePasswordFragment$ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.ownerProducer = producer;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
