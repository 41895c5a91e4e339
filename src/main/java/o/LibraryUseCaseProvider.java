package o;

import com.valnotra.reader.domain.usecase.book.DownloadBookUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookUseCase;
import com.valnotra.reader.domain.usecase.libraries.BorrowLibraryBookUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibrariesUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookAuthorsUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookCategoriesUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookTagsUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBookUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryBooksUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoriesUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryCategoryBooksUseCase;
import com.valnotra.reader.domain.usecase.libraries.GetLibraryRelatedBooksUseCase;
import com.valnotra.reader.domain.usecase.libraries.JoinLibraryUseCase;
import com.valnotra.reader.domain.usecase.libraries.LeaveLibraryUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;

import app.AppDispatchers;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import kotlin.Unit;

/**
 * Holds one process-wide Koin module, built once in the static initializer, that carries the
 * factories for LibrariesViewModel and LibraryFilterViewModel.
 */
public final class LibraryUseCaseProvider {
    private static final Module INSTANCE;

    /**
     * Class initialization runs the registration before this can be called, so callers never see a
     * module that lacks either factory.
     */
    public static final Module getInstance()
    {
        return INSTANCE;
    }

    static 
    {
        // Registers factories that build the library and book use-case holders from the scope.
        Function1 action = (Function1<Module, Unit>) module -> {
            Intrinsics.checkNotNullParameter(module, "");
            
            // Dependencies are resolved from the requesting scope each time LibrariesViewModel is
            // built, not when the factory is registered. Each lookup is cast to the type of its
            // constructor slot, so the argument order must match the LibrariesViewModel constructor
            // exactly.
            // The fuller LibraryViewModel (these use cases plus the bookshelf, overlay and flag
            // sources) stays out of the build; the libraries screens share LibrariesViewModel,
            // built here from the use cases it takes.
            Function2 config = (Function2<Scope, ParametersHolder, LibrariesViewModel>) (provider, args) -> {
                Intrinsics.checkNotNullParameter(provider, "");
                Intrinsics.checkNotNullParameter(args, "");
                return new LibrariesViewModel(
                    (GetLibrariesUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibrariesUseCase.class), null, null),
                    (GetLibraryCategoriesUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryCategoriesUseCase.class), null, null),
                    (GetLibraryCategoryBooksUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryCategoryBooksUseCase.class), null, null),
                    (GetLibraryBooksUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryBooksUseCase.class), null, null),
                    (GetBookUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetBookUseCase.class), null, null),
                    (JoinLibraryUseCase)provider.get(Reflection.getOrCreateKotlinClass(JoinLibraryUseCase.class), null, null),
                    (BorrowLibraryBookUseCase)provider.get(Reflection.getOrCreateKotlinClass(BorrowLibraryBookUseCase.class), null, null),
                    (GetUserSettingsUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetUserSettingsUseCase.class), null, null),
                    (LeaveLibraryUseCase)provider.get(Reflection.getOrCreateKotlinClass(LeaveLibraryUseCase.class), null, null),
                    (GetLibraryRelatedBooksUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryRelatedBooksUseCase.class), null, null)
                );
            };
            // The factory is registered under the LibrariesViewModel descriptor, so lookups for that
            // type reach this config.
            KClass descriptor = Reflection.getOrCreateKotlinClass(LibrariesViewModel.class);
            BeanDefinition request = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), descriptor, null, config, Kind.Factory, CollectionsKt.emptyList());
            FactoryInstanceFactory wrapper = new FactoryInstanceFactory<>(request);
            module.indexPrimaryType(wrapper);
            new Pair<>(module, wrapper);
            
            // Same pattern for LibraryFilterViewModel: four dependencies, resolved per build and passed in
            // constructor order.
            Function2 config_1 = (Function2<Scope, ParametersHolder, LibraryFilterViewModel>) (provider, args) -> {
                Intrinsics.checkNotNullParameter(provider, "");
                Intrinsics.checkNotNullParameter(args, "");
                return new LibraryFilterViewModel(
                    (AppDispatchers)provider.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null),
                    (GetLibraryBookCategoriesUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryBookCategoriesUseCase.class), null, null),
                    (GetLibraryBookTagsUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryBookTagsUseCase.class), null, null), 
                    (GetLibraryBookAuthorsUseCase)provider.get(Reflection.getOrCreateKotlinClass(GetLibraryBookAuthorsUseCase.class), null, null)
                );
            };
            KClass descriptor_1 = Reflection.getOrCreateKotlinClass(LibraryFilterViewModel.class);
            BeanDefinition request_1 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), descriptor_1, null, config_1, Kind.Factory, CollectionsKt.emptyList());
            FactoryInstanceFactory wrapper_1 = new FactoryInstanceFactory<>(request_1);
            module.indexPrimaryType(wrapper_1);
            new Pair<>(module, wrapper_1);
            return Unit.INSTANCE;
        };


        Intrinsics.checkNotNullParameter(action, "");
        // INSTANCE is assigned only after both factories are registered. If registration throws,
        // class initialization fails instead of publishing a partly filled module.
        Module module = new Module(false);
        action.invoke(module);
        INSTANCE = module;
    }
}
