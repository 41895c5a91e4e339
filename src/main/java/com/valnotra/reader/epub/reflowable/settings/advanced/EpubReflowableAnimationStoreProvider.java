package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import shared.NoArgLambda;
import shared.NullChecks;
import shared.ValueProducer;

/**
 * Supplies the view model store of the owner given by the producer.
 */
public final class EpubReflowableAnimationStoreProvider extends NoArgLambda<ViewModelStore> implements ValueProducer<ViewModelStore>
{
    final ValueProducer ownerProducer;
    
    public EpubReflowableAnimationStoreProvider(final ValueProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // The producer's value must be a ViewModelStoreOwner, or this cast throws.
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkExpression((Object)viewModelStore, "");
        return viewModelStore;
    }
}
