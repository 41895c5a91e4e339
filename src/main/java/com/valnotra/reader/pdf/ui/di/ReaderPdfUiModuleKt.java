/*
 * Builds a Koin module that registers five PDF reader view models (reader, table of contents,
 * bookmarks, highlights and search) as factory definitions. The module is built once in the static
 * initializer and exposed through a getter for the app's Koin setup. Each definition is a lambda
 * that Koin runs whenever an instance is requested, and three of them resolve AppDispatchers from
 * the requesting scope at that moment. Every registration follows the same steps: it wraps the
 * lambda in a BeanDefinition bound to the root scope with no qualifier, wraps that in a
 * FactoryInstanceFactory, and indexes it under the view model class.
 */
package com.valnotra.reader.pdf.ui.di;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.contents.bookmarks.PdfBookmarksViewModel;
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsViewModel;
import com.valnotra.reader.pdf.ui.contents.toc.PdfTocViewModel;
import com.valnotra.reader.pdf.ui.search.PdfSearchViewModel;

import java.util.List;

import app.AppDispatchers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class ReaderPdfUiModuleKt {
    /**
     * Assigned exactly once during class initialization, so every caller of the getter shares this
     * single module object.
     */
    private static final Module readerPdfUiModule;

    static {
        // Registers a factory definition for each PDF reader view model.
        Function1 declaration = (Function1<Module, Unit>) module -> {
            // The reader, highlights and search definitions each pull AppDispatchers from the scope
            // when invoked. Toc and bookmarks need nothing from the scope.
            Function2 readerDefinition = (Function2<Scope, ParametersHolder, PdfReaderViewModel>) (scope, parameters) -> {
                // Resolved when a reader view model is requested, not when the module is built. A
                // missing AppDispatchers definition therefore fails at the first request, not at
                // startup.
                AppDispatchers dependency = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                return new PdfReaderViewModel(dependency);
            };
            // The root scope qualifier ties the definition to the root scope, so it is visible
            // without opening a custom scope.
            Qualifier readerScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // Factory kind means each request runs the lambda again and returns a fresh view model
            // instead of a shared one.
            Kind readerKind = Kind.Factory;
            // No secondary types, so the view model can be looked up only by its own class, not by
            // a supertype.
            List readerSecondaryTypes = CollectionsKt.emptyList();
            KClass readerType = Reflection.getOrCreateKotlinClass(PdfReaderViewModel.class);
            // The null argument is the definition's own qualifier, so this view model is
            // registered without a name and a second unnamed definition of the same class would
            // collide.
            BeanDefinition readerBean = new BeanDefinition<>(readerScopeQualifier,
                    readerType, null, readerDefinition, readerKind, readerSecondaryTypes);
            FactoryInstanceFactory readerFactory = new FactoryInstanceFactory<>(readerBean);
            // Indexing under the primary type is what makes the class resolvable; without this
            // call the factory exists but nothing can find it.
            module.indexPrimaryType((InstanceFactory) readerFactory);
            new Pair<>(module, readerFactory);

            Function2 tocDefinition = (Function2<Scope, ParametersHolder, PdfTocViewModel>) (scope, parameters) -> {
                // Needs no dependencies, so the scope and parameters are ignored.
                return new PdfTocViewModel();
            };
            Qualifier tocScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind tocKind = Kind.Factory;
            List tocSecondaryTypes = CollectionsKt.emptyList();
            KClass tocType = Reflection.getOrCreateKotlinClass(PdfTocViewModel.class);
            BeanDefinition tocBean = new BeanDefinition<>(tocScopeQualifier,
                    tocType, null, tocDefinition, tocKind, tocSecondaryTypes);
            FactoryInstanceFactory tocFactory = new FactoryInstanceFactory<>(tocBean);
            module.indexPrimaryType((InstanceFactory) tocFactory);
            new Pair<>(module, tocFactory);

            Function2 bookmarksDefinition = (Function2<Scope, ParametersHolder, PdfBookmarksViewModel>) (scope, parameters) -> {
                // Like the table of contents view model, it is built with no arguments.
                return new PdfBookmarksViewModel();
            };
            Qualifier bookmarksScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind bookmarksKind = Kind.Factory;
            List bookmarksSecondaryTypes = CollectionsKt.emptyList();
            KClass bookmarksType = Reflection.getOrCreateKotlinClass(PdfBookmarksViewModel.class);
            BeanDefinition bookmarksBean = new BeanDefinition<>(bookmarksScopeQualifier,
                    bookmarksType, null, bookmarksDefinition, bookmarksKind, bookmarksSecondaryTypes);
            FactoryInstanceFactory bookmarksFactory = new FactoryInstanceFactory<>(bookmarksBean);
            module.indexPrimaryType((InstanceFactory) bookmarksFactory);
            new Pair<>(module, bookmarksFactory);

            Function2 highlightsDefinition = (Function2<Scope, ParametersHolder, PdfHighlightsViewModel>) (scope, parameters) -> {
                AppDispatchers dependency = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                // Receives the same AppDispatchers instance that the scope returns, resolved at
                // creation time as in the reader definition.
                return new PdfHighlightsViewModel(dependency);
            };
            Qualifier highlightsScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind highlightsKind = Kind.Factory;
            List highlightsSecondaryTypes = CollectionsKt.emptyList();
            KClass highlightsType = Reflection.getOrCreateKotlinClass(PdfHighlightsViewModel.class);
            BeanDefinition highlightsBean = new BeanDefinition<>(highlightsScopeQualifier,
                    highlightsType, null, highlightsDefinition, highlightsKind, highlightsSecondaryTypes);
            FactoryInstanceFactory highlightsFactory = new FactoryInstanceFactory<>(highlightsBean);
            module.indexPrimaryType((InstanceFactory) highlightsFactory);
            new Pair<>(module, highlightsFactory);

            Function2 searchDefinition = (Function2<Scope, ParametersHolder, PdfSearchViewModel>) (scope, parameters) -> {
                AppDispatchers dependency = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                // Follows the same pattern as the highlights definition, resolving AppDispatchers
                // each time an instance is made.
                return new PdfSearchViewModel(dependency);
            };
            Qualifier searchScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind searchKind = Kind.Factory;
            List searchSecondaryTypes = CollectionsKt.emptyList();
            KClass searchType = Reflection.getOrCreateKotlinClass(PdfSearchViewModel.class);
            BeanDefinition searchBean = new BeanDefinition<>(searchScopeQualifier,
                    searchType, null, searchDefinition, searchKind, searchSecondaryTypes);
            FactoryInstanceFactory searchFactory = new FactoryInstanceFactory<>(searchBean);
            module.indexPrimaryType((InstanceFactory) searchFactory);
            new Pair<>(module, searchFactory);
            return Unit.INSTANCE;
        };
        // The boolean is passed through to Koin's Module constructor, and none of the definitions
        // inside mark themselves otherwise.
        Module pdfUiModule = new Module(false);
        // Runs the registrations immediately, so the module is fully populated before it is stored
        // below.
        declaration.invoke(pdfUiModule);
        readerPdfUiModule = pdfUiModule;
    }

    /**
     * Returns the prebuilt module and does no work per call.
     */
    public static final Module getReaderPdfUiModule() {
        return readerPdfUiModule;
    }
}
