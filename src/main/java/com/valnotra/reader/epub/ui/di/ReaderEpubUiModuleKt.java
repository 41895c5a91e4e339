/*
 * Builds, once at class load, the Koin module that supplies the EPUB reader screens' view models,
 * and exposes it through a getter so the application can load it. The static initializer runs
 * declareModule on a fresh Module, which adds one factory definition for each of the reader, table
 * of contents, highlights, bookmarks and search view models. Each factory runs again on every
 * resolution, so each request gets a new instance. The reader and search factories pull their
 * dependencies from the resolving scope, and the other three take none.
 */
package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel;
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsViewModel;
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel;
import com.valnotra.reader.epub.ui.toc.EpubTocViewModel;

import kotlin.Unit;

import app.AppDispatchers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import app.AutoReadProvider;

public final class ReaderEpubUiModuleKt {
    /**
     * Set once by the static initializer and never reassigned, so every call to the getter returns
     * the same module object with the same five definitions.
     */
    private static final Module readerEpubUiModule;

    static {
        Function1<Module, Unit> moduleDeclaration = ReaderEpubUiModuleKt::declareModule;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "");
        // The false argument leaves the module's created-at-start flag off; none of these
        // definitions are singletons, so eager creation would not apply anyway.
        Module module = new Module(false);
        // Definitions are added here, before the module is stored in the field, so the module is
        // complete by the time any caller can reach it.
        moduleDeclaration.invoke(module);
        readerEpubUiModule = module;
    }

    public static final Module getReaderEpubUiModule() {
        return readerEpubUiModule;
    }

    // Registers a factory definition in the module for each EPUB reader view model.
    private static Unit declareModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "");
        // The reader view model resolves AppDispatchers and AutoReadProvider from the scope, so
        // both must be registered in some loaded module.
        Function2<Scope, ParametersHolder, EpubReaderViewModel> readerDefinition = ReaderEpubUiModuleKt::createEpubReaderViewModel;
        // Bound to the root scope qualifier, with no qualifier of its own and no secondary types,
        // so the view model is found only by its exact class. Kind.Factory inside a
        // FactoryInstanceFactory means the lambda runs on every get instead of caching one
        // instance.
        FactoryInstanceFactory readerProvider = new FactoryInstanceFactory<>(new BeanDefinition<>((Qualifier) ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpubReaderViewModel.class), null, readerDefinition, Kind.Factory, CollectionsKt.emptyList()));
        // Registering the factory under its class is what lets a lookup by EpubReaderViewModel
        // find it; without this call the definition is built but cannot be reached.
        module.indexPrimaryType((InstanceFactory) readerProvider);
        new Pair<>(module, readerProvider);
        // These three view models take no constructor arguments, so their factories ignore both
        // the scope and any parameters passed at resolution.
        Function2<Scope, ParametersHolder, EpubTocViewModel> tocDefinition = (scope, parameters) -> {
            Intrinsics.checkNotNullParameter(scope, "");
            Intrinsics.checkNotNullParameter(parameters, "");
            return new EpubTocViewModel();
        };
        FactoryInstanceFactory tocProvider = new FactoryInstanceFactory<>(new BeanDefinition<>((Qualifier) ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpubTocViewModel.class), null, tocDefinition, Kind.Factory, CollectionsKt.emptyList()));
        module.indexPrimaryType((InstanceFactory) tocProvider);
        new Pair<>(module, tocProvider);
        Function2<Scope, ParametersHolder, EpubHighlightsViewModel> highlightsDefinition = (scope, parameters) -> {
            Intrinsics.checkNotNullParameter(scope, "");
            Intrinsics.checkNotNullParameter(parameters, "");
            return new EpubHighlightsViewModel();
        };
        FactoryInstanceFactory highlightsProvider = new FactoryInstanceFactory<>(new BeanDefinition<>((Qualifier) ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpubHighlightsViewModel.class), null, highlightsDefinition, Kind.Factory, CollectionsKt.emptyList()));
        module.indexPrimaryType((InstanceFactory) highlightsProvider);
        new Pair<>(module, highlightsProvider);
        Function2<Scope, ParametersHolder, EpubBookmarksViewModel> bookmarksDefinition = (scope, parameters) -> {
            Intrinsics.checkNotNullParameter(scope, "");
            Intrinsics.checkNotNullParameter(parameters, "");
            return new EpubBookmarksViewModel();
        };
        FactoryInstanceFactory bookmarksProvider = new FactoryInstanceFactory<>(new BeanDefinition<>((Qualifier) ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpubBookmarksViewModel.class), null, bookmarksDefinition, Kind.Factory, CollectionsKt.emptyList()));
        module.indexPrimaryType((InstanceFactory) bookmarksProvider);
        new Pair<>(module, bookmarksProvider);
        Function2<Scope, ParametersHolder, EpubSearchViewModel> searchDefinition = ReaderEpubUiModuleKt::createEpubSearchViewModel;
        FactoryInstanceFactory searchProvider = new FactoryInstanceFactory<>(new BeanDefinition<>((Qualifier) ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpubSearchViewModel.class), null, searchDefinition, Kind.Factory, CollectionsKt.emptyList()));
        module.indexPrimaryType((InstanceFactory) searchProvider);
        new Pair<>(module, searchProvider);
        return Unit.INSTANCE;
    }

    /**
     * Builds the reader view model from two dependencies looked up by class alone; caller-supplied
     * parameters are only null-checked.
     */
    private static EpubReaderViewModel createEpubReaderViewModel(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "");
        Intrinsics.checkNotNullParameter(parameters, "");
        // Both lookups happen when the view model is requested, not when the module loads, so a
        // missing AppDispatchers or AutoReadProvider definition only shows up at that point, as a
        // Koin resolution failure.
        return new EpubReaderViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null), (AutoReadProvider) scope.get(Reflection.getOrCreateKotlinClass(AutoReadProvider.class), null, null));
    }

    /**
     * Search needs only the dispatchers, resolved by class with no qualifier.
     */
    private static EpubSearchViewModel createEpubSearchViewModel(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "");
        Intrinsics.checkNotNullParameter(parameters, "");
        return new EpubSearchViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
    }
}
