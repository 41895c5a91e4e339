/*
 * Builds a lazily resolved ViewModel for a fragment by giving androidx ViewModelLazy the class,
 * store producer, factory producer and a producer of the fragment's default creation extras.
 */
package o;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModels {

    public static final Lazy viewModelLazy(final Fragment fragment, KClass viewModelClass,
                                           Function0 storeProducer,
                                           Function0 factoryProducer) {

        // The extras come from the fragment on invoke, so they are read when ViewModelLazy asks
        // for them, not when viewModelLazy is called.
        final class CreationExtrasProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return fragment.getDefaultViewModelCreationExtras();
            }

            CreationExtrasProvider() {
                // Arity 0 matches Function0.
                super(0);
            }
        }
        Function0 extrasProducer = new CreationExtrasProvider();

        return new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer,
                                                       factoryProducer, extrasProducer);
    }
}
