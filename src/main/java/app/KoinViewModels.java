/*
 * obtainViewModel takes the started Koin instance's root scope and builds a ViewModelLazy. The
 * owner supplies the lazy's store and ViewModelFactories supplies its factory, and obtainViewModel
 * reads the lazy's value at once.
 */
package app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

/**
 * Resolves a view model of the given class from the root Koin scope.
 */
public final class KoinViewModels {
    static {
        new KoinViewModels();
    }

    private KoinViewModels() {
    }

    public static final <T extends ViewModel> T obtainViewModel(ViewModelStoreOwner owner, Class<T> viewModelClass, DefinitionQualifier repository, BookListUiConfig<? extends DefinitionParameters> config) {
        NullChecks.requireParameter(owner, "");
        NullChecks.requireParameter(viewModelClass, "");
        NullChecks.requireParameter(owner, "");
        NullChecks.requireParameter(viewModelClass, "");
        KoinContextHolder holder = KoinContextHolder.INSTANCE;
        KoinInstance koin = KoinContextHolder.koin;
        // Koin must be started before this call; otherwise there is no root scope to resolve
        // against, so the call throws IllegalStateException.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        DependencyScope rootScope = koin.scopes.rootScope;
        NullChecks.requireParameter(viewModelClass, "");
        final ClassReference classReference = ClassReferences.fromJavaClass(viewModelClass);
        // getValue resolves now: if the owner's store already holds a model of this class it is
        // returned, otherwise the factory creates and stores one.
        return (T) ((Lazy) new ViewModelLazy(classReference, (BookListUiConfig) new KoinViewModels$StoreLambda(owner),
                (BookListUiConfig) new KoinViewModels$FactoryLambda(classReference, repository, config, owner, rootScope))).getValue();
    }
}
