/*
 * Yields the ViewModelStore of whatever owner the producer returns, resolving the owner again on
 * each call. When it is given the activity provider, it puts the animation fragment's view model
 * in the activity's store, so the view model outlives the fragment.
 */
package com.valnotra.reader.epub.reflowable.settings.advanced;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class EpubReflowableAnimationStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
    final Function0 ownerProducer;
    
    public EpubReflowableAnimationStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
    
    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue((Object)viewModelStore, "");
        return viewModelStore;
    }
}
