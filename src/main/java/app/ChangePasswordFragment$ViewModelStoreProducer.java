package app;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ChangePasswordFragment$ViewModelStoreProducer extends LambdaBase implements Producer {
    private Producer config;

    public ChangePasswordFragment$ViewModelStoreProducer(Producer producer) {
        super(0);
        this.config = producer;
    }

    @Override
    public final Object invoke() {
        // Returns the store of whatever owner the producer yields, so view models live as long as
        // that owner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.config.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
