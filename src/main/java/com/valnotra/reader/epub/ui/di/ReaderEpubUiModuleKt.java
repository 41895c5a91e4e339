package com.valnotra.reader.epub.ui.di;

import com.valnotra.reader.epub.ui.EpubReaderViewModel;
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel;
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsViewModel;
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel;
import com.valnotra.reader.epub.ui.toc.EpubTocViewModel;

import kotlin.Unit;

import support.ClassReferences;
import support.CollectionUtils;
import support.DefinitionBinding;
import support.DefinitionFunction;
import support.DefinitionKind;
import support.DependencyScope;
import support.DiModule;
import support.EpubDataSource;
import support.FactoryProvider;
import support.InjectionParameters;
import support.InstanceDefinition;
import support.InstanceProvider;
import support.NullChecks;
import support.ReaderStateStore;
import support.ScopeCatalog;
import support.ScopeQualifier;
import support.UnaryFunction;

/**
 * Holds the dependency module for the EPUB reader screens. It is built once, when the class is
 * initialised.
 */
public final class ReaderEpubUiModuleKt {
    private static final DiModule readerEpubUiModule;

    static {
        // The static block runs only once, so every call to the getter returns this same module
        // instance.
        UnaryFunction<DiModule, Unit> moduleDeclaration = ReaderEpubUiModuleKt::declareModule;
        NullChecks.checkParameter(moduleDeclaration, "");
        DiModule module = new DiModule(false);
        moduleDeclaration.invoke(module);
        readerEpubUiModule = module;
    }

    public static final DiModule getReaderEpubUiModule() {
        return readerEpubUiModule;
    }

    // Registers a factory definition in the module for each EPUB reader view model.
    private static Unit declareModule(DiModule module) {
        NullChecks.checkParameter(module, "");
        // The reader view model resolves EpubDataSource and ReaderStateStore from the scope, so
        // both must be registered in some loaded module.
        DefinitionFunction<DependencyScope, InjectionParameters, EpubReaderViewModel> readerDefinition = ReaderEpubUiModuleKt::createEpubReaderViewModel;
        ScopeCatalog.Companion registryCompanion = ScopeCatalog.Companion;
        // Factory kind gives a new view model for each request. It uses the root qualifier, no
        // name qualifier and no secondary types.
        FactoryProvider readerProvider = new FactoryProvider(new InstanceDefinition((ScopeQualifier) ScopeCatalog.rootQualifier(), ClassReferences.kotlinClassOf(EpubReaderViewModel.class), null, readerDefinition, DefinitionKind.Factory, CollectionUtils.emptyList()));
        // The provider is registered first and then wrapped in a binding. The five view model
        // blocks follow the same steps.
        module.register((InstanceProvider) readerProvider);
        new DefinitionBinding(module, readerProvider);
        // The table of contents, highlights and bookmarks view models take no dependencies. Scope
        // and parameters are only null-checked.
        DefinitionFunction<DependencyScope, InjectionParameters, EpubTocViewModel> tocDefinition = (scope, parameters) -> {
            NullChecks.checkParameter(scope, "");
            NullChecks.checkParameter(parameters, "");
            return new EpubTocViewModel();
        };
        ScopeCatalog.Companion registryCompanion2 = ScopeCatalog.Companion;
        FactoryProvider tocProvider = new FactoryProvider(new InstanceDefinition((ScopeQualifier) ScopeCatalog.rootQualifier(), ClassReferences.kotlinClassOf(EpubTocViewModel.class), null, tocDefinition, DefinitionKind.Factory, CollectionUtils.emptyList()));
        module.register((InstanceProvider) tocProvider);
        new DefinitionBinding(module, tocProvider);
        DefinitionFunction<DependencyScope, InjectionParameters, EpubHighlightsViewModel> highlightsDefinition = (scope, parameters) -> {
            NullChecks.checkParameter(scope, "");
            NullChecks.checkParameter(parameters, "");
            return new EpubHighlightsViewModel();
        };
        ScopeCatalog.Companion registryCompanion3 = ScopeCatalog.Companion;
        FactoryProvider highlightsProvider = new FactoryProvider(new InstanceDefinition((ScopeQualifier) ScopeCatalog.rootQualifier(), ClassReferences.kotlinClassOf(EpubHighlightsViewModel.class), null, highlightsDefinition, DefinitionKind.Factory, CollectionUtils.emptyList()));
        module.register((InstanceProvider) highlightsProvider);
        new DefinitionBinding(module, highlightsProvider);
        DefinitionFunction<DependencyScope, InjectionParameters, EpubBookmarksViewModel> bookmarksDefinition = (scope, parameters) -> {
            NullChecks.checkParameter(scope, "");
            NullChecks.checkParameter(parameters, "");
            return new EpubBookmarksViewModel();
        };
        ScopeCatalog.Companion registryCompanion4 = ScopeCatalog.Companion;
        FactoryProvider bookmarksProvider = new FactoryProvider(new InstanceDefinition((ScopeQualifier) ScopeCatalog.rootQualifier(), ClassReferences.kotlinClassOf(EpubBookmarksViewModel.class), null, bookmarksDefinition, DefinitionKind.Factory, CollectionUtils.emptyList()));
        module.register((InstanceProvider) bookmarksProvider);
        new DefinitionBinding(module, bookmarksProvider);
        DefinitionFunction<DependencyScope, InjectionParameters, EpubSearchViewModel> searchDefinition = ReaderEpubUiModuleKt::createEpubSearchViewModel;
        ScopeCatalog.Companion registryCompanion5 = ScopeCatalog.Companion;
        FactoryProvider searchProvider = new FactoryProvider(new InstanceDefinition((ScopeQualifier) ScopeCatalog.rootQualifier(), ClassReferences.kotlinClassOf(EpubSearchViewModel.class), null, searchDefinition, DefinitionKind.Factory, CollectionUtils.emptyList()));
        module.register((InstanceProvider) searchProvider);
        new DefinitionBinding(module, searchProvider);
        return Unit.INSTANCE;
    }

    /**
     * Injection parameters are not used. Both dependencies are looked up by class alone, with no
     * qualifier.
     */
    private static EpubReaderViewModel createEpubReaderViewModel(DependencyScope scope, InjectionParameters parameters) {
        NullChecks.checkParameter(scope, "");
        NullChecks.checkParameter(parameters, "");
        return new EpubReaderViewModel((EpubDataSource) scope.resolve(ClassReferences.kotlinClassOf(EpubDataSource.class), null, null), (ReaderStateStore) scope.resolve(ClassReferences.kotlinClassOf(ReaderStateStore.class), null, null));
    }

    /**
     * Search needs only the data source, resolved by class with no qualifier.
     */
    private static EpubSearchViewModel createEpubSearchViewModel(DependencyScope scope, InjectionParameters parameters) {
        NullChecks.checkParameter(scope, "");
        NullChecks.checkParameter(parameters, "");
        return new EpubSearchViewModel((EpubDataSource) scope.resolve(ClassReferences.kotlinClassOf(EpubDataSource.class), null, null));
    }
}
