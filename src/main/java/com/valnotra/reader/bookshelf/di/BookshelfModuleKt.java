/*
 * Builds one Koin Module, once, while the class is being initialized, describing how the container
 * constructs the bookshelf view models and the helper objects they depend on. Each registration
 * pairs a lambda, which pulls its constructor arguments from the resolving Scope by type, with a
 * BeanDefinition and an instance factory, and that factory is indexed into the module under its
 * type. The twelve view models are factory-kind, so every request builds a new object. The six
 * helpers are singleton-kind: the first request runs their lambda and later requests get that same
 * object, which is how BookshelfViewModel, BookshelfStateViewModel, BookshelfSeriesViewModel and
 * BookshelfHighlightsViewModel come to hold one shared BooksDataChannel. The lambdas are stored,
 * not run, while the module is built, so the types they ask for, including those from other
 * modules such as AppDispatchers, SessionProvider and Context, only have to be loaded into the
 * same container before the first request.
 */
package com.valnotra.reader.bookshelf.di;

import android.content.Context;

import com.valnotra.reader.bookshelf.BooksDataChannel;
import com.valnotra.reader.bookshelf.BookshelfBookActionHelper;
import com.valnotra.reader.bookshelf.BookshelfNetworkStateHandler;
import com.valnotra.reader.bookshelf.BookshelfStateViewModel;
import com.valnotra.reader.bookshelf.BookshelfTransferViewModel;
import com.valnotra.reader.bookshelf.BookshelfViewModel;
import com.valnotra.reader.bookshelf.detail.BookDetailViewModel;
import com.valnotra.reader.bookshelf.edit.BookshelfBookEditViewModel;
import com.valnotra.reader.bookshelf.highlights.BookshelfHighlightsSearchViewModel;
import com.valnotra.reader.bookshelf.highlights.BookshelfHighlightsViewModel;
import com.valnotra.reader.bookshelf.search.BookshelfSearchViewModel;
import com.valnotra.reader.bookshelf.send.BookshelfBookSendViewModel;
import com.valnotra.reader.bookshelf.series.BookshelfSeriesSearchViewModel;
import com.valnotra.reader.bookshelf.series.BookshelfSeriesViewModel;
import com.valnotra.reader.bookshelf.upload.BookFileProviderImpl;
import com.valnotra.reader.bookshelf.upload.BookshelfBookUploadViewModel;
import com.valnotra.reader.domain.repository.BookFileProvider;
import com.valnotra.reader.domain.repository.BookUploadRepository;
import com.valnotra.reader.domain.repository.book.BookRepository;
import com.valnotra.reader.domain.usecase.book.DownloadBookUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookAuthorsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookCategoriesUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase;
import com.valnotra.reader.domain.usecase.book.SyncBooksUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsAuthorsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsCategoriesUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsTagsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.AddBookshelfUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.DeleteBookshelfUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.GetBookshelvesUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.UpdateBookshelfUseCase;
import com.valnotra.reader.domain.usecase.series.AddSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.DeleteSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.GetSeriesBooksUseCase;
import com.valnotra.reader.domain.usecase.series.GetSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.SyncSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.UpdateSeriesUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateProfileSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase;

import java.util.List;

import kotlin.Unit;

import app.AppDispatchers;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.logs.LogsProvider;
import com.valnotra.reader.domain.session.SessionProvider;
import core.CryptoProvider;
import core.FilesProvider;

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
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Has no instance members; all of its work is the static initializer below, which runs once when
 * the JVM first initializes the class, for example on the first call to getBookshelfModule.
 */
public final class BookshelfModuleKt {
    /**
     * Assigned exactly once, as the last step of the static initializer and only after every
     * registration has been indexed, so a caller of the getter cannot see a partly filled module.
     */
    private static final Module bookshelfModule;

    /**
     * Returns the same Module object on every call; nothing here rebuilds it, so the definitions
     * and instance factories it holds are the ones created during class initialization.
     */
    public static final Module getBookshelfModule() {
        return BookshelfModuleKt.bookshelfModule;
    }

    static {
        // Declares the bookshelf view models as factories and its shared helpers as singletons.
        Function1 moduleDeclaration = (Function1<Module, Unit>) module -> {
            // The only caller is the invoke at the end of the static initializer, which passes a
            // freshly constructed Module, so this check does not fail there.
            Intrinsics.checkNotNullParameter(module, "");
            // Runs on each request for BookshelfViewModel, not when the module is built. It
            // resolves nineteen dependencies by type, each with a null qualifier and no
            // parameters, so each type needs an unqualified definition in a loaded module; if one
            // is absent, scope.get throws and the view model is not created, rather than receiving
            // null.
            Function2 bookshelfDefinition = (Function2<Scope, ParametersHolder, BookshelfViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // AppDispatchers is requested by eleven of the twelve view model definitions here,
                // all but BookDetailViewModel; it is not declared in this module, so its kind, and
                // whether the view models share one instance, is set by whichever module provides
                // it.
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                SessionProvider sessionProvider = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                // CryptoProvider is a singleton declared further down; declaration order inside
                // the module does not matter because lookups happen at request time. If no
                // CryptoProvider exists yet, this call runs its lambda, which first resolves
                // SessionProvider, so the first BookshelfViewModel request can build
                // CryptoProvider as a side effect.
                CryptoProvider cryptoProvider = (CryptoProvider) scope.get(Reflection.getOrCreateKotlinClass(CryptoProvider.class),
                        null, null);
                // FilesProvider is this module's own singleton, so the object passed here is the
                // same one BookshelfBookEditViewModel and BookFileProviderImpl receive.
                FilesProvider filesProvider = (FilesProvider) scope.get(Reflection.getOrCreateKotlinClass(FilesProvider.class),
                        null, null);
                // CrashlyticsProvider and LogsProvider come from outside this module, and
                // BookshelfViewModel is the only definition here that requests them.
                CrashlyticsProvider crashlyticsProvider = (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class),
                        null, null);
                LogsProvider logsProvider = (LogsProvider) scope.get(Reflection.getOrCreateKotlinClass(LogsProvider.class),
                        null, null);
                // DownloadBookUseCase and BookRepository are requested only by this definition in
                // the module; the other view models reach book data through narrower use cases
                // such as GetBooksUseCase.
                DownloadBookUseCase downloadBookUseCase = (DownloadBookUseCase) scope.get(Reflection.getOrCreateKotlinClass(DownloadBookUseCase.class),
                        null, null);
                BookRepository bookRepository = (BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class),
                        null, null);
                // Both sync use cases, for books and for series, go to BookshelfViewModel;
                // BookshelfSeriesViewModel receives neither.
                SyncBooksUseCase syncBooksUseCase = (SyncBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(SyncBooksUseCase.class),
                        null, null);
                SyncSeriesUseCase syncSeriesUseCase = (SyncSeriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(SyncSeriesUseCase.class),
                        null, null);
                // The shelf lookup, add, update and delete use cases are requested only here;
                // BookshelfSeriesViewModel resolves its own series counterparts instead.
                GetBookshelvesUseCase getBookshelvesUseCase = (GetBookshelvesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookshelvesUseCase.class),
                        null, null);
                GetBooksUseCase getBooksUseCase = (GetBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksUseCase.class),
                        null, null);
                AddBookshelfUseCase addBookshelfUseCase = (AddBookshelfUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBookshelfUseCase.class),
                        null, null);
                UpdateBookshelfUseCase updateBookshelfUseCase = (UpdateBookshelfUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateBookshelfUseCase.class),
                        null, null);
                DeleteBookshelfUseCase deleteBookshelfUseCase = (DeleteBookshelfUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteBookshelfUseCase.class),
                        null, null);
                // GetUserSettingsUseCase and UpdateUserSettingsUseCase are also requested by
                // BookshelfSeriesViewModel; whether both view models end up with the same objects
                // depends on the kind their providing module gives them.
                GetUserSettingsUseCase getUserSettingsUseCase = (GetUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserSettingsUseCase.class),
                        null, null);
                UpdateUserSettingsUseCase updateUserSettingsUseCase = (UpdateUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateUserSettingsUseCase.class),
                        null, null);
                // BookshelfNetworkStateHandler is a singleton from this module requested only by
                // BookshelfViewModel, so every BookshelfViewModel instance, however many are
                // created, holds the same handler object.
                BookshelfNetworkStateHandler networkStateHandler = (BookshelfNetworkStateHandler) scope.get(Reflection.getOrCreateKotlinClass(BookshelfNetworkStateHandler.class),
                        null, null);
                // BooksDataChannel is the singleton shared by four view models. Trace: requesting
                // BookshelfViewModel first runs the channel's lambda once and caches the result; a
                // later request for BookshelfStateViewModel resolves the same type, finds the
                // cached object and passes that same reference, so both view models hold one
                // channel.
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.get(Reflection.getOrCreateKotlinClass(BooksDataChannel.class),
                        null, null);
                // Arguments are positional, so a new dependency has to be resolved above and
                // inserted at the position the constructor expects, not simply appended.
                return new BookshelfViewModel(dispatcherProvider, sessionProvider, cryptoProvider, filesProvider, crashlyticsProvider, logsProvider, downloadBookUseCase, bookRepository,
                        syncBooksUseCase, syncSeriesUseCase, getBookshelvesUseCase, getBooksUseCase, addBookshelfUseCase, updateBookshelfUseCase, deleteBookshelfUseCase, getUserSettingsUseCase, updateUserSettingsUseCase, networkStateHandler, booksDataChannel);
            };
            // The root scope qualifier places the definition in the root scope, so it is
            // resolvable from the root and from scopes that fall back to it rather than from one
            // narrower scope only.
            Qualifier bookshelfScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // Kind.Factory describes the definition, but caching is decided by the instance
            // factory class chosen below, so the two have to agree or the kind would misreport
            // what the container does.
            Kind bookshelfKind = Kind.Factory;
            // An empty secondary-type list binds the definition to BookshelfViewModel alone; a
            // request for a supertype or interface of it finds nothing.
            List bookshelfSecondaryTypes = CollectionsKt.emptyList();
            KClass bookshelfType = Reflection.getOrCreateKotlinClass(BookshelfViewModel.class);
            // The null third argument is the qualifier, so the definition is keyed by type and
            // scope only; a second unqualified BookshelfViewModel definition in another loaded
            // module would claim the same key.
            BeanDefinition bookshelfBeanDefinition = new BeanDefinition<>(bookshelfScopeQualifier,
                    bookshelfType, null, bookshelfDefinition, bookshelfKind, bookshelfSecondaryTypes);
            FactoryInstanceFactory bookshelfFactory;
            // FactoryInstanceFactory keeps no instance: two requests run the lambda twice, giving
            // two BookshelfViewModel objects and nineteen lookups each, although the singleton
            // dependencies among those lookups return the same objects both times.
            FactoryInstanceFactory bookshelfMappedFactory = bookshelfFactory = new FactoryInstanceFactory<>(bookshelfBeanDefinition);
            // Indexing is what makes the definition reachable: it records the factory in the
            // module's mappings under the primary type, which is the key scope.get looks up. Only
            // the primary type is indexed, matching the empty secondary list.
            module.indexPrimaryType((InstanceFactory) bookshelfFactory);
            new Pair<>(module, bookshelfMappedFactory);
            // BookshelfStateViewModel needs three dependencies, all of which BookshelfViewModel
            // also resolves; of these, the BooksDataChannel singleton is certain to be the same
            // object in both.
            Function2 stateDefinition = (Function2<Scope, ParametersHolder, BookshelfStateViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.get(Reflection.getOrCreateKotlinClass(BooksDataChannel.class),
                        null, null);
                GetBooksUseCase getBooksUseCase = (GetBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksUseCase.class),
                        null, null);
                return new BookshelfStateViewModel(dispatcherProvider, booksDataChannel, getBooksUseCase);
            };
            Qualifier stateScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind stateKind = Kind.Factory;
            List stateSecondaryTypes = CollectionsKt.emptyList();
            KClass stateType = Reflection.getOrCreateKotlinClass(BookshelfStateViewModel.class);
            BeanDefinition stateBeanDefinition = new BeanDefinition<>(stateScopeQualifier,
                    stateType, null, stateDefinition, stateKind, stateSecondaryTypes);
            FactoryInstanceFactory stateFactory;
            FactoryInstanceFactory stateMappedFactory = stateFactory = new FactoryInstanceFactory<>(stateBeanDefinition);
            module.indexPrimaryType((InstanceFactory) stateFactory);
            new Pair<>(module, stateMappedFactory);
            // BookDetailViewModel is built with no dependencies at all, not even AppDispatchers,
            // yet each request still returns a new instance because the definition is
            // factory-kind.
            Function2 detailDefinition = (Function2<Scope, ParametersHolder, BookDetailViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                return new BookDetailViewModel();
            };
            Qualifier detailScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind detailKind = Kind.Factory;
            List detailSecondaryTypes = CollectionsKt.emptyList();
            KClass detailType = Reflection.getOrCreateKotlinClass(BookDetailViewModel.class);
            BeanDefinition detailBeanDefinition = new BeanDefinition<>(detailScopeQualifier,
                    detailType, null, detailDefinition, detailKind, detailSecondaryTypes);
            FactoryInstanceFactory detailFactory;
            FactoryInstanceFactory detailMappedFactory = detailFactory = new FactoryInstanceFactory<>(detailBeanDefinition);
            module.indexPrimaryType((InstanceFactory) detailFactory);
            new Pair<>(module, detailMappedFactory);
            // This builds BookshelfSearchViewModel from the category, tag and author use cases
            // plus SessionProvider, the same preferences type that BookshelfViewModel
            // resolves.
            Function2 searchDefinition = (Function2<Scope, ParametersHolder, BookshelfSearchViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                // These three book lookup use cases are requested with the same types by
                // BookshelfSeriesSearchViewModel, and the category and tag ones by
                // BookshelfBookEditViewModel as well.
                GetBookCategoriesUseCase getBookCategoriesUseCase = (GetBookCategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookCategoriesUseCase.class),
                        null, null);
                GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookTagsUseCase.class),
                        null, null);
                GetBookAuthorsUseCase getBookAuthorsUseCase = (GetBookAuthorsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookAuthorsUseCase.class),
                        null, null);
                // SessionProvider is also what CryptoProvider's lambda resolves, so if its
                // providing module declares it singleton-kind, this view model and CryptoProvider
                // work with the same session object.
                SessionProvider sessionProvider = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                return new BookshelfSearchViewModel(dispatcherProvider, getBookCategoriesUseCase, getBookTagsUseCase, getBookAuthorsUseCase, sessionProvider);
            };
            Qualifier searchScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind searchKind = Kind.Factory;
            List searchSecondaryTypes = CollectionsKt.emptyList();
            KClass searchType = Reflection.getOrCreateKotlinClass(BookshelfSearchViewModel.class);
            BeanDefinition searchBeanDefinition = new BeanDefinition<>(searchScopeQualifier,
                    searchType, null, searchDefinition, searchKind, searchSecondaryTypes);
            FactoryInstanceFactory searchFactory;
            FactoryInstanceFactory searchMappedFactory = searchFactory = new FactoryInstanceFactory<>(searchBeanDefinition);
            module.indexPrimaryType((InstanceFactory) searchFactory);
            new Pair<>(module, searchMappedFactory);
            // This takes the highlight-specific category, tag and author use cases, which are
            // distinct types from the book ones used by the two other search view models, so each
            // set is resolved, and can be provided, independently.
            Function2 highlightsSearchDefinition = (Function2<Scope, ParametersHolder, BookshelfHighlightsSearchViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                GetBooksHighlightsCategoriesUseCase getBooksHighlightsCategoriesUseCase = (GetBooksHighlightsCategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksHighlightsCategoriesUseCase.class),
                        null, null);
                GetBooksHighlightsTagsUseCase getBooksHighlightsTagsUseCase = (GetBooksHighlightsTagsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksHighlightsTagsUseCase.class),
                        null, null);
                GetBooksHighlightsAuthorsUseCase getBooksHighlightsAuthorsUseCase = (GetBooksHighlightsAuthorsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksHighlightsAuthorsUseCase.class),
                        null, null);
                return new BookshelfHighlightsSearchViewModel(dispatcherProvider, getBooksHighlightsCategoriesUseCase, getBooksHighlightsTagsUseCase, getBooksHighlightsAuthorsUseCase);
            };
            Qualifier highlightsSearchScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind highlightsSearchKind = Kind.Factory;
            List highlightsSearchSecondaryTypes = CollectionsKt.emptyList();
            KClass highlightsSearchType = Reflection.getOrCreateKotlinClass(BookshelfHighlightsSearchViewModel.class);
            BeanDefinition highlightsSearchBeanDefinition = new BeanDefinition<>(highlightsSearchScopeQualifier,
                    highlightsSearchType, null, highlightsSearchDefinition, highlightsSearchKind, highlightsSearchSecondaryTypes);
            FactoryInstanceFactory highlightsSearchFactory;
            FactoryInstanceFactory highlightsSearchMappedFactory = highlightsSearchFactory = new FactoryInstanceFactory<>(highlightsSearchBeanDefinition);
            module.indexPrimaryType((InstanceFactory) highlightsSearchFactory);
            new Pair<>(module, highlightsSearchMappedFactory);
            // BookshelfSeriesViewModel resolves nine dependencies: AppDispatchers, the five series
            // use cases, the two user settings use cases it shares with BookshelfViewModel, and
            // the BooksDataChannel singleton.
            Function2 seriesDefinition = (Function2<Scope, ParametersHolder, BookshelfSeriesViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                GetSeriesUseCase getSeriesUseCase = (GetSeriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSeriesUseCase.class),
                        null, null);
                GetSeriesBooksUseCase getSeriesBooksUseCase = (GetSeriesBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSeriesBooksUseCase.class),
                        null, null);
                AddSeriesUseCase addSeriesUseCase = (AddSeriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddSeriesUseCase.class),
                        null, null);
                UpdateSeriesUseCase updateSeriesUseCase = (UpdateSeriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateSeriesUseCase.class),
                        null, null);
                DeleteSeriesUseCase deleteSeriesUseCase = (DeleteSeriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteSeriesUseCase.class),
                        null, null);
                GetUserSettingsUseCase getUserSettingsUseCase = (GetUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserSettingsUseCase.class),
                        null, null);
                UpdateUserSettingsUseCase updateUserSettingsUseCase = (UpdateUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateUserSettingsUseCase.class),
                        null, null);
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.get(Reflection.getOrCreateKotlinClass(BooksDataChannel.class),
                        null, null);
                return new BookshelfSeriesViewModel(dispatcherProvider, getSeriesUseCase, getSeriesBooksUseCase, addSeriesUseCase, updateSeriesUseCase, deleteSeriesUseCase, getUserSettingsUseCase, updateUserSettingsUseCase, booksDataChannel);
            };
            Qualifier seriesScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind seriesKind = Kind.Factory;
            List seriesSecondaryTypes = CollectionsKt.emptyList();
            KClass seriesType = Reflection.getOrCreateKotlinClass(BookshelfSeriesViewModel.class);
            BeanDefinition seriesBeanDefinition = new BeanDefinition<>(seriesScopeQualifier,
                    seriesType, null, seriesDefinition, seriesKind, seriesSecondaryTypes);
            FactoryInstanceFactory seriesFactory;
            FactoryInstanceFactory seriesMappedFactory = seriesFactory = new FactoryInstanceFactory<>(seriesBeanDefinition);
            module.indexPrimaryType((InstanceFactory) seriesFactory);
            new Pair<>(module, seriesMappedFactory);
            // This takes the same use cases as BookshelfSearchViewModel but without
            // SessionProvider.
            Function2 seriesSearchDefinition = (Function2<Scope, ParametersHolder, BookshelfSeriesSearchViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                GetBookCategoriesUseCase getBookCategoriesUseCase = (GetBookCategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookCategoriesUseCase.class),
                        null, null);
                GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookTagsUseCase.class),
                        null, null);
                GetBookAuthorsUseCase getBookAuthorsUseCase = (GetBookAuthorsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookAuthorsUseCase.class),
                        null, null);
                // Argument order is dispatchers, categories, tags, authors, matching the first
                // four arguments BookshelfSearchViewModel receives.
                return new BookshelfSeriesSearchViewModel(dispatcherProvider, getBookCategoriesUseCase, getBookTagsUseCase, getBookAuthorsUseCase);
            };
            Qualifier seriesSearchScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind seriesSearchKind = Kind.Factory;
            List seriesSearchSecondaryTypes = CollectionsKt.emptyList();
            KClass seriesSearchType = Reflection.getOrCreateKotlinClass(BookshelfSeriesSearchViewModel.class);
            BeanDefinition seriesSearchBeanDefinition = new BeanDefinition<>(seriesSearchScopeQualifier,
                    seriesSearchType, null, seriesSearchDefinition, seriesSearchKind, seriesSearchSecondaryTypes);
            FactoryInstanceFactory seriesSearchFactory;
            FactoryInstanceFactory seriesSearchMappedFactory = seriesSearchFactory = new FactoryInstanceFactory<>(seriesSearchBeanDefinition);
            module.indexPrimaryType((InstanceFactory) seriesSearchFactory);
            new Pair<>(module, seriesSearchMappedFactory);
            // BookshelfHighlightsViewModel receives the shared BooksDataChannel too, so it holds
            // the same channel object as the shelf, state and series view models.
            Function2 highlightsDefinition = (Function2<Scope, ParametersHolder, BookshelfHighlightsViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                GetBooksHighlightsUseCase getBooksHighlightsUseCase = (GetBooksHighlightsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksHighlightsUseCase.class),
                        null, null);
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.get(Reflection.getOrCreateKotlinClass(BooksDataChannel.class),
                        null, null);
                return new BookshelfHighlightsViewModel(dispatcherProvider, getBooksHighlightsUseCase, booksDataChannel);
            };
            Qualifier highlightsScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind highlightsKind = Kind.Factory;
            List highlightsSecondaryTypes = CollectionsKt.emptyList();
            KClass highlightsType = Reflection.getOrCreateKotlinClass(BookshelfHighlightsViewModel.class);
            BeanDefinition highlightsBeanDefinition = new BeanDefinition<>(highlightsScopeQualifier,
                    highlightsType, null, highlightsDefinition, highlightsKind, highlightsSecondaryTypes);
            FactoryInstanceFactory highlightsFactory;
            FactoryInstanceFactory highlightsMappedFactory = highlightsFactory = new FactoryInstanceFactory<>(highlightsBeanDefinition);
            module.indexPrimaryType((InstanceFactory) highlightsFactory);
            new Pair<>(module, highlightsMappedFactory);
            // This builds BookshelfBookEditViewModel, which resolves FilesProvider and
            // GetSeriesUseCase in addition to the category and tag use cases.
            Function2 editDefinition = (Function2<Scope, ParametersHolder, BookshelfBookEditViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                // FilesProvider is declared singleton-kind near the end of this module, so this
                // view model gets the same object BookshelfViewModel does, not a copy of its own.
                FilesProvider filesProvider = (FilesProvider) scope.get(Reflection.getOrCreateKotlinClass(FilesProvider.class),
                        null, null);
                GetBookCategoriesUseCase getBookCategoriesUseCase = (GetBookCategoriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookCategoriesUseCase.class),
                        null, null);
                GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookTagsUseCase.class),
                        null, null);
                GetSeriesUseCase getSeriesUseCase = (GetSeriesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSeriesUseCase.class),
                        null, null);
                return new BookshelfBookEditViewModel(dispatcherProvider, filesProvider, getBookCategoriesUseCase, getBookTagsUseCase, getSeriesUseCase);
            };
            Qualifier editScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind editKind = Kind.Factory;
            List editSecondaryTypes = CollectionsKt.emptyList();
            KClass editType = Reflection.getOrCreateKotlinClass(BookshelfBookEditViewModel.class);
            BeanDefinition editBeanDefinition = new BeanDefinition<>(editScopeQualifier,
                    editType, null, editDefinition, editKind, editSecondaryTypes);
            FactoryInstanceFactory editFactory;
            FactoryInstanceFactory editMappedFactory = editFactory = new FactoryInstanceFactory<>(editBeanDefinition);
            module.indexPrimaryType((InstanceFactory) editFactory);
            new Pair<>(module, editMappedFactory);
            // BookshelfBookUploadViewModel depends only on dispatchers and BookUploadRepository,
            // both provided by other modules; it does not request the BookFileProvider registered
            // later in this module.
            Function2 uploadDefinition = (Function2<Scope, ParametersHolder, BookshelfBookUploadViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                BookUploadRepository bookUploadRepository = (BookUploadRepository) scope.get(Reflection.getOrCreateKotlinClass(BookUploadRepository.class),
                        null, null);
                return new BookshelfBookUploadViewModel(dispatcherProvider, bookUploadRepository);
            };
            Qualifier uploadScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind uploadKind = Kind.Factory;
            List uploadSecondaryTypes = CollectionsKt.emptyList();
            KClass uploadType = Reflection.getOrCreateKotlinClass(BookshelfBookUploadViewModel.class);
            BeanDefinition uploadBeanDefinition = new BeanDefinition<>(uploadScopeQualifier,
                    uploadType, null, uploadDefinition, uploadKind, uploadSecondaryTypes);
            FactoryInstanceFactory uploadFactory;
            FactoryInstanceFactory uploadMappedFactory = uploadFactory = new FactoryInstanceFactory<>(uploadBeanDefinition);
            module.indexPrimaryType((InstanceFactory) uploadFactory);
            new Pair<>(module, uploadMappedFactory);
            // GetUserUseCase and UpdateProfileSettingsUseCase are requested by no other definition
            // in this module.
            Function2 sendDefinition = (Function2<Scope, ParametersHolder, BookshelfBookSendViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                GetUserUseCase getUserUseCase = (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class),
                        null, null);
                UpdateProfileSettingsUseCase updateProfileSettingsUseCase = (UpdateProfileSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateProfileSettingsUseCase.class),
                        null, null);
                return new BookshelfBookSendViewModel(dispatcherProvider, getUserUseCase, updateProfileSettingsUseCase);
            };
            Qualifier sendScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind sendKind = Kind.Factory;
            List sendSecondaryTypes = CollectionsKt.emptyList();
            KClass sendType = Reflection.getOrCreateKotlinClass(BookshelfBookSendViewModel.class);
            BeanDefinition sendBeanDefinition = new BeanDefinition<>(sendScopeQualifier,
                    sendType, null, sendDefinition, sendKind, sendSecondaryTypes);
            FactoryInstanceFactory sendFactory;
            FactoryInstanceFactory sendMappedFactory = sendFactory = new FactoryInstanceFactory<>(sendBeanDefinition);
            module.indexPrimaryType((InstanceFactory) sendFactory);
            new Pair<>(module, sendMappedFactory);
            // BookshelfTransferViewModel needs only AppDispatchers, so it can be built as soon as
            // the module providing AppDispatchers is loaded.
            Function2 transferDefinition = (Function2<Scope, ParametersHolder, BookshelfTransferViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AppDispatchers dispatcherProvider = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                return new BookshelfTransferViewModel(dispatcherProvider);
            };
            Qualifier transferScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind transferKind = Kind.Factory;
            List transferSecondaryTypes = CollectionsKt.emptyList();
            KClass transferType = Reflection.getOrCreateKotlinClass(BookshelfTransferViewModel.class);
            BeanDefinition transferBeanDefinition = new BeanDefinition<>(transferScopeQualifier,
                    transferType, null, transferDefinition, transferKind, transferSecondaryTypes);
            FactoryInstanceFactory transferFactory;
            FactoryInstanceFactory transferMappedFactory = transferFactory = new FactoryInstanceFactory<>(transferBeanDefinition);
            module.indexPrimaryType((InstanceFactory) transferFactory);
            new Pair<>(module, transferMappedFactory);
            // Singletons; eager ones are tracked when the module is created at start.
            Function2 networkHandlerDefinition = (Function2<Scope, ParametersHolder, BookshelfNetworkStateHandler>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // The handler has a no-argument constructor and resolves nothing, so building it
                // cannot fail on a missing definition.
                return new BookshelfNetworkStateHandler();
            };
            Qualifier networkHandlerScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // BookshelfViewModel is the only requester of this singleton in the module, so the
            // kind here decides whether separate BookshelfViewModel instances share one handler.
            Kind networkHandlerKind = Kind.Singleton;
            List networkHandlerSecondaryTypes = CollectionsKt.emptyList();
            KClass networkHandlerType = Reflection.getOrCreateKotlinClass(BookshelfNetworkStateHandler.class);
            BeanDefinition networkHandlerBeanDefinition = new BeanDefinition<>(networkHandlerScopeQualifier,
                    networkHandlerType, null, networkHandlerDefinition, networkHandlerKind, networkHandlerSecondaryTypes);
            // Singletons are wrapped in SingleInstanceFactory, whereas the
            // Factory-kind view models use a different wrapper class. Keep the wrapper consistent
            // with the kind when copying a block.
            SingleInstanceFactory networkHandlerFactory = new SingleInstanceFactory<>(networkHandlerBeanDefinition);
            // Indexed under the concrete BookshelfNetworkStateHandler type, which is exactly the
            // type BookshelfViewModel's lambda asks for.
            module.indexPrimaryType((InstanceFactory) networkHandlerFactory);
            // The factory is added to module.getEagerInstances() only when the module's createdAtStart flag is set.
            // Whether or not it is, the factory is still registered above and indexed below.
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(networkHandlerFactory, "");
                module.getEagerInstances().add(networkHandlerFactory);
            }
            new Pair<>(module, networkHandlerFactory);
            Function2 dataChannelDefinition = (Function2<Scope, ParametersHolder, BooksDataChannel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // BooksDataChannel is built with no arguments; the object created on the first
                // request is the one all four consuming view models receive from then on.
                return new BooksDataChannel();
            };
            Qualifier dataChannelScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind dataChannelKind = Kind.Singleton;
            List dataChannelSecondaryTypes = CollectionsKt.emptyList();
            KClass dataChannelType = Reflection.getOrCreateKotlinClass(BooksDataChannel.class);
            BeanDefinition dataChannelBeanDefinition = new BeanDefinition<>(dataChannelScopeQualifier,
                    dataChannelType, null, dataChannelDefinition, dataChannelKind, dataChannelSecondaryTypes);
            // Swapping this for FactoryInstanceFactory would give each of the four view models a
            // separate BooksDataChannel object instead of one shared reference.
            SingleInstanceFactory dataChannelFactory = new SingleInstanceFactory<>(dataChannelBeanDefinition);
            module.indexPrimaryType((InstanceFactory) dataChannelFactory);
            // The flag read here is the constructor argument passed to Module at the end of the
            // static initializer, so all six of these checks follow that single value.
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(dataChannelFactory, "");
                module.getEagerInstances().add(dataChannelFactory);
            }
            new Pair<>(module, dataChannelFactory);
            // No definition in this module requests BookshelfBookActionHelper, so its single
            // instance is created when code outside the module first resolves it.
            Function2 actionHelperDefinition = (Function2<Scope, ParametersHolder, BookshelfBookActionHelper>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                return new BookshelfBookActionHelper();
            };
            Qualifier actionHelperScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind actionHelperKind = Kind.Singleton;
            List actionHelperSecondaryTypes = CollectionsKt.emptyList();
            KClass actionHelperType = Reflection.getOrCreateKotlinClass(BookshelfBookActionHelper.class);
            BeanDefinition actionHelperBeanDefinition = new BeanDefinition<>(actionHelperScopeQualifier,
                    actionHelperType, null, actionHelperDefinition, actionHelperKind, actionHelperSecondaryTypes);
            SingleInstanceFactory actionHelperFactory = new SingleInstanceFactory<>(actionHelperBeanDefinition);
            module.indexPrimaryType((InstanceFactory) actionHelperFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(actionHelperFactory, "");
                module.getEagerInstances().add(actionHelperFactory);
            }
            new Pair<>(module, actionHelperFactory);
            // The app storage folders that the view models and the file provider resolve.
            Function2 filesProviderDefinition = (Function2<Scope, ParametersHolder, FilesProvider>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                return new FilesProvider();
            };
            Qualifier filesProviderScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // Passing Kind.Singleton and an empty list inline means the same as the separate
            // locals used by the other blocks; the kind must still match the SingleInstanceFactory
            // on the next line.
            BeanDefinition filesProviderBeanDefinition = new BeanDefinition<>(filesProviderScopeQualifier,
                    Reflection.getOrCreateKotlinClass(FilesProvider.class), null, filesProviderDefinition, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory filesProviderFactory = new SingleInstanceFactory<>(filesProviderBeanDefinition);
            module.indexPrimaryType((InstanceFactory) filesProviderFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(filesProviderFactory, "");
                module.getEagerInstances().add(filesProviderFactory);
            }
            new Pair<>(module, filesProviderFactory);
            // The values a protected book's download request carries, from the session.
            Function2 cryptoProviderDefinition = (Function2<Scope, ParametersHolder, CryptoProvider>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // SessionProvider is resolved once, when the CryptoProvider singleton is first
                // built, and handed to its constructor; later requests for CryptoProvider return
                // the cached object and do not resolve SessionProvider again.
                return new CryptoProvider((SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
            };
            Qualifier cryptoProviderScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            BeanDefinition cryptoProviderBeanDefinition = new BeanDefinition<>(cryptoProviderScopeQualifier,
                    Reflection.getOrCreateKotlinClass(CryptoProvider.class), null, cryptoProviderDefinition, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory cryptoProviderFactory = new SingleInstanceFactory<>(cryptoProviderBeanDefinition);
            module.indexPrimaryType((InstanceFactory) cryptoProviderFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(cryptoProviderFactory, "");
                module.getEagerInstances().add(cryptoProviderFactory);
            }
            new Pair<>(module, cryptoProviderFactory);
            // The file provider is built from the Context registered elsewhere and the FilesProvider above.
            Function2 fileProviderDefinition = (Function2<Scope, ParametersHolder, BookFileProvider>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // Context is not declared in this module. Whatever module supplies it must be
                // loaded alongside this one before a BookFileProvider is first requested.
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                        null, null);
                // FilesProvider is resolved from this module, so building the file provider can
                // trigger FilesProvider's own lambda if nothing has requested it yet.
                FilesProvider filesProvider = (FilesProvider) scope.get(Reflection.getOrCreateKotlinClass(FilesProvider.class),
                        null, null);
                // The object is a BookFileProviderImpl but is registered under the
                // BookFileProvider interface with no secondary types, so callers must request
                // BookFileProvider; a request for BookFileProviderImpl finds no definition.
                return (BookFileProvider) new BookFileProviderImpl(context, filesProvider);
            };
            Qualifier fileProviderScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind fileProviderKind = Kind.Singleton;
            List fileProviderSecondaryTypes = CollectionsKt.emptyList();
            KClass fileProviderType = Reflection.getOrCreateKotlinClass(BookFileProvider.class);
            BeanDefinition fileProviderBeanDefinition = new BeanDefinition<>(fileProviderScopeQualifier,
                    fileProviderType, null, fileProviderDefinition, fileProviderKind, fileProviderSecondaryTypes);
            SingleInstanceFactory fileProviderFactory = new SingleInstanceFactory<>(fileProviderBeanDefinition);
            module.indexPrimaryType((InstanceFactory) fileProviderFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(fileProviderFactory, "");
                module.getEagerInstances().add(fileProviderFactory);
            }
            new Pair<>(module, fileProviderFactory);
            // The declaration is typed to return Unit, so it ends with the Unit singleton once all
            // eighteen registrations have been indexed.
            return Unit.INSTANCE;
        };
        // The declaration lambda was assigned just above, so this null check passes; it only
        // guards the invoke that follows.
        Intrinsics.checkNotNullParameter(moduleDeclaration, "");
        // The false argument is the module's createdAtStart flag, the value every
        // get_createdAtStart check in the singleton blocks reads, so those blocks add to the eager
        // list only when this argument is true.
        Module moduleInstance = new Module(false);
        // Invoking the declaration runs the registrations in order on this thread and fills
        // moduleInstance's mappings; none of the definition lambdas inside are called by this
        // step.
        moduleDeclaration.invoke(moduleInstance);
        bookshelfModule = moduleInstance;
    }
}
