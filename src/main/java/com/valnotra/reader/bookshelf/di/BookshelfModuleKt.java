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

import core.AnalyticsTracker;
import core.BookshelfPreferences;
import core.DispatcherProvider;
import core.DownloadTracker;
import core.FileStorage;
import core.SyncScheduler;

import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0;
import o.BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0;
import o.BookshelfTransferViewModelCompanion;
import o.ReaderThemeColors;
import o.accessgetBookRepositoryp;
import o.accessgetBookshelfViewModel;
import o.accessgetDeleteBookshelfUseCasep;
import o.accessgetFilesProviderp;
import o.actionAllBooksToBookDetaildefault;
import o.createBundle;
import o.getBook;
import o.getIndex;
import o.getOnPerformSearch;
import o.invokeSuspendlambda3;
import o.r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw;
import o.r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo;

/**
 * This holds the bookshelf dependency module, which is built once when the class is initialized.
 */
public final class BookshelfModuleKt {
    private static final r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo bookshelfModule;

    /**
     * This returns the one module built in the static initializer. Every call returns the same
     * instance.
     */
    public static final r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo getBookshelfModule() {
        return BookshelfModuleKt.bookshelfModule;
    }

    static {
        // Declares the bookshelf view models as factories and its shared helpers as singletons.
        getOnPerformSearch moduleDeclaration = (getOnPerformSearch<r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo, Unit>) module -> {
            // The module argument is passed through this call before any registration is made. The
            // same call is applied to scope and parameters at the start of every definition.
            accessgetBookshelfViewModel.onTransact(module, "");
            // This builds BookshelfViewModel from the scope. Its preferences, file storage, sync,
            // download and bookshelf CRUD use cases come from outside this module, and its network
            // handler and data channel come from the singletons declared below.
            getBook bookshelfDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                // Every lookup here runs each time the lambda is invoked. Because this definition
                // has the Factory kind, one BookshelfViewModel request performs all 19 lookups.
                // BookshelfNetworkStateHandler and BooksDataChannel are registered further down in
                // this module, while the other types are not declared in it at all.
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                BookshelfPreferences preferences = (BookshelfPreferences) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfPreferences.class),
                        null, null);
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(AnalyticsTracker.class),
                        null, null);
                FileStorage fileStorage = (FileStorage) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(FileStorage.class),
                        null, null);
                SyncScheduler syncScheduler = (SyncScheduler) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(SyncScheduler.class),
                        null, null);
                DownloadTracker downloadTracker = (DownloadTracker) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DownloadTracker.class),
                        null, null);
                DownloadBookUseCase downloadBookUseCase = (DownloadBookUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DownloadBookUseCase.class),
                        null, null);
                BookRepository bookRepository = (BookRepository) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookRepository.class),
                        null, null);
                SyncBooksUseCase syncBooksUseCase = (SyncBooksUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(SyncBooksUseCase.class),
                        null, null);
                SyncSeriesUseCase syncSeriesUseCase = (SyncSeriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(SyncSeriesUseCase.class),
                        null, null);
                GetBookshelvesUseCase getBookshelvesUseCase = (GetBookshelvesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookshelvesUseCase.class),
                        null, null);
                GetBooksUseCase getBooksUseCase = (GetBooksUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBooksUseCase.class),
                        null, null);
                AddBookshelfUseCase addBookshelfUseCase = (AddBookshelfUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(AddBookshelfUseCase.class),
                        null, null);
                UpdateBookshelfUseCase updateBookshelfUseCase = (UpdateBookshelfUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(UpdateBookshelfUseCase.class),
                        null, null);
                DeleteBookshelfUseCase deleteBookshelfUseCase = (DeleteBookshelfUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DeleteBookshelfUseCase.class),
                        null, null);
                GetUserSettingsUseCase getUserSettingsUseCase = (GetUserSettingsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetUserSettingsUseCase.class),
                        null, null);
                UpdateUserSettingsUseCase updateUserSettingsUseCase = (UpdateUserSettingsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(UpdateUserSettingsUseCase.class),
                        null, null);
                BookshelfNetworkStateHandler networkStateHandler = (BookshelfNetworkStateHandler) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfNetworkStateHandler.class),
                        null, null);
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BooksDataChannel.class),
                        null, null);
                // The 19 resolved values are passed in the constructor's parameter order. Each is
                // looked up under its own class key, so adding a constructor parameter needs a
                // matching lookup above it.
                return new BookshelfViewModel(dispatcherProvider, preferences, analyticsTracker, fileStorage, syncScheduler, downloadTracker, downloadBookUseCase, bookRepository,
                        syncBooksUseCase, syncSeriesUseCase, getBookshelvesUseCase, getBooksUseCase, addBookshelfUseCase, updateBookshelfUseCase, deleteBookshelfUseCase, getUserSettingsUseCase, updateUserSettingsUseCase, networkStateHandler, booksDataChannel);
            };
            accessgetDeleteBookshelfUseCasep.onTransact bookshelfRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp bookshelfScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            // The Factory kind is used for every view model in this module, matching the opening
            // comment.
            invokeSuspendlambda3 bookshelfKind = invokeSuspendlambda3.Factory;
            List bookshelfSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            // The registration is keyed by the view model's class. Each definition in this module
            // uses a different class.
            actionAllBooksToBookDetaildefault bookshelfType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfViewModel.class);
            // The arguments are the qualifier, the type key, a null third argument, the definition
            // lambda, the kind and the secondary types. Every block in this module passes them in
            // this same order, with null in the third slot.
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 bookshelfBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(bookshelfScopeQualifier,
                    bookshelfType, null, bookshelfDefinition, bookshelfKind, bookshelfSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 bookshelfFactory;
            // Both variables refer to one factory object, so the registration and the index
            // constructor below act on the same instance.
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 bookshelfMappedFactory = bookshelfFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(bookshelfBeanDefinition);
            // The factory is registered with the module before it is passed on to getIndex.
            module.onTransact((createBundle) bookshelfFactory);
            // The new getIndex object is not stored. Only its constructor call, which receives the
            // module and the factory, happens here.
            new getIndex<>(module, bookshelfMappedFactory);
            // This builds BookshelfStateViewModel from the dispatcher, the shared BooksDataChannel
            // and GetBooksUseCase.
            getBook stateDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfStateViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                // This is the same singleton channel that BookshelfViewModel receives.
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BooksDataChannel.class),
                        null, null);
                GetBooksUseCase getBooksUseCase = (GetBooksUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBooksUseCase.class),
                        null, null);
                return new BookshelfStateViewModel(dispatcherProvider, booksDataChannel, getBooksUseCase);
            };
            accessgetDeleteBookshelfUseCasep.onTransact stateRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp stateScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 stateKind = invokeSuspendlambda3.Factory;
            List stateSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault stateType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfStateViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 stateBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(stateScopeQualifier,
                    stateType, null, stateDefinition, stateKind, stateSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 stateFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 stateMappedFactory = stateFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(stateBeanDefinition);
            module.onTransact((createBundle) stateFactory);
            new getIndex<>(module, stateMappedFactory);
            // BookDetailViewModel takes no dependencies, so this definition performs no lookups
            // and cannot fail on a missing one.
            getBook detailDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookDetailViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                return new BookDetailViewModel();
            };
            accessgetDeleteBookshelfUseCasep.onTransact detailRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp detailScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 detailKind = invokeSuspendlambda3.Factory;
            List detailSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault detailType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookDetailViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 detailBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(detailScopeQualifier,
                    detailType, null, detailDefinition, detailKind, detailSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 detailFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 detailMappedFactory = detailFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(detailBeanDefinition);
            module.onTransact((createBundle) detailFactory);
            new getIndex<>(module, detailMappedFactory);
            // This builds BookshelfSearchViewModel from the category, tag and author use cases
            // plus BookshelfPreferences, the same preferences type that BookshelfViewModel
            // resolves.
            getBook searchDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfSearchViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                GetBookCategoriesUseCase getBookCategoriesUseCase = (GetBookCategoriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookCategoriesUseCase.class),
                        null, null);
                GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookTagsUseCase.class),
                        null, null);
                GetBookAuthorsUseCase getBookAuthorsUseCase = (GetBookAuthorsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookAuthorsUseCase.class),
                        null, null);
                BookshelfPreferences preferences = (BookshelfPreferences) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfPreferences.class),
                        null, null);
                return new BookshelfSearchViewModel(dispatcherProvider, getBookCategoriesUseCase, getBookTagsUseCase, getBookAuthorsUseCase, preferences);
            };
            accessgetDeleteBookshelfUseCasep.onTransact searchRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp searchScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 searchKind = invokeSuspendlambda3.Factory;
            List searchSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault searchType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfSearchViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 searchBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(searchScopeQualifier,
                    searchType, null, searchDefinition, searchKind, searchSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 searchFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 searchMappedFactory = searchFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(searchBeanDefinition);
            module.onTransact((createBundle) searchFactory);
            new getIndex<>(module, searchMappedFactory);
            // The highlights search view model mirrors the book search one, but it resolves the
            // highlight-specific category, tag and author use cases and takes no preferences.
            getBook highlightsSearchDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfHighlightsSearchViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                GetBooksHighlightsCategoriesUseCase getBooksHighlightsCategoriesUseCase = (GetBooksHighlightsCategoriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBooksHighlightsCategoriesUseCase.class),
                        null, null);
                GetBooksHighlightsTagsUseCase getBooksHighlightsTagsUseCase = (GetBooksHighlightsTagsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBooksHighlightsTagsUseCase.class),
                        null, null);
                GetBooksHighlightsAuthorsUseCase getBooksHighlightsAuthorsUseCase = (GetBooksHighlightsAuthorsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBooksHighlightsAuthorsUseCase.class),
                        null, null);
                return new BookshelfHighlightsSearchViewModel(dispatcherProvider, getBooksHighlightsCategoriesUseCase, getBooksHighlightsTagsUseCase, getBooksHighlightsAuthorsUseCase);
            };
            accessgetDeleteBookshelfUseCasep.onTransact highlightsSearchRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp highlightsSearchScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 highlightsSearchKind = invokeSuspendlambda3.Factory;
            List highlightsSearchSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault highlightsSearchType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfHighlightsSearchViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 highlightsSearchBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(highlightsSearchScopeQualifier,
                    highlightsSearchType, null, highlightsSearchDefinition, highlightsSearchKind, highlightsSearchSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 highlightsSearchFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 highlightsSearchMappedFactory = highlightsSearchFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(highlightsSearchBeanDefinition);
            module.onTransact((createBundle) highlightsSearchFactory);
            new getIndex<>(module, highlightsSearchMappedFactory);
            // This builds BookshelfSeriesViewModel from the series CRUD use cases, the user
            // settings pair and the shared BooksDataChannel.
            getBook seriesDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfSeriesViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                GetSeriesUseCase getSeriesUseCase = (GetSeriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetSeriesUseCase.class),
                        null, null);
                GetSeriesBooksUseCase getSeriesBooksUseCase = (GetSeriesBooksUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetSeriesBooksUseCase.class),
                        null, null);
                AddSeriesUseCase addSeriesUseCase = (AddSeriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(AddSeriesUseCase.class),
                        null, null);
                UpdateSeriesUseCase updateSeriesUseCase = (UpdateSeriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(UpdateSeriesUseCase.class),
                        null, null);
                DeleteSeriesUseCase deleteSeriesUseCase = (DeleteSeriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DeleteSeriesUseCase.class),
                        null, null);
                GetUserSettingsUseCase getUserSettingsUseCase = (GetUserSettingsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetUserSettingsUseCase.class),
                        null, null);
                UpdateUserSettingsUseCase updateUserSettingsUseCase = (UpdateUserSettingsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(UpdateUserSettingsUseCase.class),
                        null, null);
                // This resolves the same singleton channel as BookshelfViewModel and
                // BookshelfStateViewModel.
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BooksDataChannel.class),
                        null, null);
                return new BookshelfSeriesViewModel(dispatcherProvider, getSeriesUseCase, getSeriesBooksUseCase, addSeriesUseCase, updateSeriesUseCase, deleteSeriesUseCase, getUserSettingsUseCase, updateUserSettingsUseCase, booksDataChannel);
            };
            accessgetDeleteBookshelfUseCasep.onTransact seriesRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp seriesScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 seriesKind = invokeSuspendlambda3.Factory;
            List seriesSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault seriesType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfSeriesViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 seriesBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(seriesScopeQualifier,
                    seriesType, null, seriesDefinition, seriesKind, seriesSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 seriesFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 seriesMappedFactory = seriesFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(seriesBeanDefinition);
            module.onTransact((createBundle) seriesFactory);
            new getIndex<>(module, seriesMappedFactory);
            // This takes the same use cases as BookshelfSearchViewModel but without
            // BookshelfPreferences.
            getBook seriesSearchDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfSeriesSearchViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                GetBookCategoriesUseCase getBookCategoriesUseCase = (GetBookCategoriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookCategoriesUseCase.class),
                        null, null);
                GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookTagsUseCase.class),
                        null, null);
                GetBookAuthorsUseCase getBookAuthorsUseCase = (GetBookAuthorsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookAuthorsUseCase.class),
                        null, null);
                return new BookshelfSeriesSearchViewModel(dispatcherProvider, getBookCategoriesUseCase, getBookTagsUseCase, getBookAuthorsUseCase);
            };
            accessgetDeleteBookshelfUseCasep.onTransact seriesSearchRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp seriesSearchScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 seriesSearchKind = invokeSuspendlambda3.Factory;
            List seriesSearchSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault seriesSearchType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfSeriesSearchViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 seriesSearchBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(seriesSearchScopeQualifier,
                    seriesSearchType, null, seriesSearchDefinition, seriesSearchKind, seriesSearchSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 seriesSearchFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 seriesSearchMappedFactory = seriesSearchFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(seriesSearchBeanDefinition);
            module.onTransact((createBundle) seriesSearchFactory);
            new getIndex<>(module, seriesSearchMappedFactory);
            // This builds BookshelfHighlightsViewModel, which also takes the shared
            // BooksDataChannel.
            getBook highlightsDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfHighlightsViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                GetBooksHighlightsUseCase getBooksHighlightsUseCase = (GetBooksHighlightsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBooksHighlightsUseCase.class),
                        null, null);
                BooksDataChannel booksDataChannel = (BooksDataChannel) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BooksDataChannel.class),
                        null, null);
                return new BookshelfHighlightsViewModel(dispatcherProvider, getBooksHighlightsUseCase, booksDataChannel);
            };
            accessgetDeleteBookshelfUseCasep.onTransact highlightsRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp highlightsScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 highlightsKind = invokeSuspendlambda3.Factory;
            List highlightsSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault highlightsType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfHighlightsViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 highlightsBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(highlightsScopeQualifier,
                    highlightsType, null, highlightsDefinition, highlightsKind, highlightsSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 highlightsFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 highlightsMappedFactory = highlightsFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(highlightsBeanDefinition);
            module.onTransact((createBundle) highlightsFactory);
            new getIndex<>(module, highlightsMappedFactory);
            // This builds BookshelfBookEditViewModel, which resolves FileStorage and
            // GetSeriesUseCase in addition to the category and tag use cases.
            getBook editDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfBookEditViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                FileStorage fileStorage = (FileStorage) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(FileStorage.class),
                        null, null);
                GetBookCategoriesUseCase getBookCategoriesUseCase = (GetBookCategoriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookCategoriesUseCase.class),
                        null, null);
                GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetBookTagsUseCase.class),
                        null, null);
                GetSeriesUseCase getSeriesUseCase = (GetSeriesUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetSeriesUseCase.class),
                        null, null);
                return new BookshelfBookEditViewModel(dispatcherProvider, fileStorage, getBookCategoriesUseCase, getBookTagsUseCase, getSeriesUseCase);
            };
            accessgetDeleteBookshelfUseCasep.onTransact editRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp editScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 editKind = invokeSuspendlambda3.Factory;
            List editSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault editType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfBookEditViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 editBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(editScopeQualifier,
                    editType, null, editDefinition, editKind, editSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 editFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 editMappedFactory = editFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(editBeanDefinition);
            module.onTransact((createBundle) editFactory);
            new getIndex<>(module, editMappedFactory);
            // This builds BookshelfBookUploadViewModel from the dispatcher and
            // BookUploadRepository.
            getBook uploadDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfBookUploadViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                BookUploadRepository bookUploadRepository = (BookUploadRepository) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookUploadRepository.class),
                        null, null);
                return new BookshelfBookUploadViewModel(dispatcherProvider, bookUploadRepository);
            };
            accessgetDeleteBookshelfUseCasep.onTransact uploadRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp uploadScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 uploadKind = invokeSuspendlambda3.Factory;
            List uploadSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault uploadType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfBookUploadViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 uploadBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(uploadScopeQualifier,
                    uploadType, null, uploadDefinition, uploadKind, uploadSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 uploadFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 uploadMappedFactory = uploadFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(uploadBeanDefinition);
            module.onTransact((createBundle) uploadFactory);
            new getIndex<>(module, uploadMappedFactory);
            // This builds BookshelfBookSendViewModel from the dispatcher plus the user lookup and
            // profile settings update use cases.
            getBook sendDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfBookSendViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                GetUserUseCase getUserUseCase = (GetUserUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(GetUserUseCase.class),
                        null, null);
                UpdateProfileSettingsUseCase updateProfileSettingsUseCase = (UpdateProfileSettingsUseCase) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(UpdateProfileSettingsUseCase.class),
                        null, null);
                return new BookshelfBookSendViewModel(dispatcherProvider, getUserUseCase, updateProfileSettingsUseCase);
            };
            accessgetDeleteBookshelfUseCasep.onTransact sendRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp sendScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 sendKind = invokeSuspendlambda3.Factory;
            List sendSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault sendType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfBookSendViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 sendBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(sendScopeQualifier,
                    sendType, null, sendDefinition, sendKind, sendSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 sendFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 sendMappedFactory = sendFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(sendBeanDefinition);
            module.onTransact((createBundle) sendFactory);
            new getIndex<>(module, sendMappedFactory);
            // BookshelfTransferViewModel needs only the dispatcher.
            getBook transferDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfTransferViewModel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                DispatcherProvider dispatcherProvider = (DispatcherProvider) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(DispatcherProvider.class),
                        null, null);
                return new BookshelfTransferViewModel(dispatcherProvider);
            };
            accessgetDeleteBookshelfUseCasep.onTransact transferRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp transferScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 transferKind = invokeSuspendlambda3.Factory;
            List transferSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault transferType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfTransferViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 transferBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(transferScopeQualifier,
                    transferType, null, transferDefinition, transferKind, transferSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 transferFactory;
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 transferMappedFactory = transferFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(transferBeanDefinition);
            module.onTransact((createBundle) transferFactory);
            new getIndex<>(module, transferMappedFactory);
            // Singletons; eager ones are tracked when the module is created at start.
            getBook networkHandlerDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfNetworkStateHandler>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                return new BookshelfNetworkStateHandler();
            };
            accessgetDeleteBookshelfUseCasep.onTransact networkHandlerRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp networkHandlerScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            // The Singleton kind, unlike the Factory kind used for the view models, makes
            // BookshelfViewModel resolve one shared BookshelfNetworkStateHandler rather than a
            // fresh one per view model.
            invokeSuspendlambda3 networkHandlerKind = invokeSuspendlambda3.Singleton;
            List networkHandlerSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault networkHandlerType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfNetworkStateHandler.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 networkHandlerBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(networkHandlerScopeQualifier,
                    networkHandlerType, null, networkHandlerDefinition, networkHandlerKind, networkHandlerSecondaryTypes);
            // Singletons are wrapped in BookshelfTransferViewModelCompanion, whereas the
            // Factory-kind view models use a different wrapper class. Keep the wrapper consistent
            // with the kind when copying a block.
            BookshelfTransferViewModelCompanion networkHandlerFactory = new BookshelfTransferViewModelCompanion<>(networkHandlerBeanDefinition);
            module.onTransact((createBundle) networkHandlerFactory);
            // The factory is added to module.getDefaultImpl only when the module's e1 flag is set.
            // Whether or not it is, the factory is still registered above and indexed below.
            if (module.e1) {
                // This runs on the factory before it is added to the list. The same step appears
                // in each singleton block.
                accessgetBookshelfViewModel.onTransact(networkHandlerFactory, "");
                module.getDefaultImpl.add(networkHandlerFactory);
            }
            new getIndex<>(module, networkHandlerFactory);
            // The data channel has no dependencies of its own.
            getBook dataChannelDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BooksDataChannel>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                return new BooksDataChannel();
            };
            accessgetDeleteBookshelfUseCasep.onTransact dataChannelRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp dataChannelScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 dataChannelKind = invokeSuspendlambda3.Singleton;
            List dataChannelSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault dataChannelType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BooksDataChannel.class);
            // BooksDataChannel is declared with the Singleton kind. BookshelfViewModel,
            // BookshelfStateViewModel, BookshelfSeriesViewModel and BookshelfHighlightsViewModel
            // all resolve it, so they all receive one shared instance. Switching this to Factory
            // would give each view model its own channel.
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 dataChannelBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(dataChannelScopeQualifier,
                    dataChannelType, null, dataChannelDefinition, dataChannelKind, dataChannelSecondaryTypes);
            BookshelfTransferViewModelCompanion dataChannelFactory = new BookshelfTransferViewModelCompanion<>(dataChannelBeanDefinition);
            module.onTransact((createBundle) dataChannelFactory);
            if (module.e1) {
                accessgetBookshelfViewModel.onTransact(dataChannelFactory, "");
                module.getDefaultImpl.add(dataChannelFactory);
            }
            new getIndex<>(module, dataChannelFactory);
            // The action helper has no dependencies, and it is shared as a singleton.
            getBook actionHelperDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookshelfBookActionHelper>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                return new BookshelfBookActionHelper();
            };
            accessgetDeleteBookshelfUseCasep.onTransact actionHelperRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp actionHelperScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 actionHelperKind = invokeSuspendlambda3.Singleton;
            List actionHelperSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault actionHelperType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookshelfBookActionHelper.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 actionHelperBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(actionHelperScopeQualifier,
                    actionHelperType, null, actionHelperDefinition, actionHelperKind, actionHelperSecondaryTypes);
            BookshelfTransferViewModelCompanion actionHelperFactory = new BookshelfTransferViewModelCompanion<>(actionHelperBeanDefinition);
            module.onTransact((createBundle) actionHelperFactory);
            if (module.e1) {
                accessgetBookshelfViewModel.onTransact(actionHelperFactory, "");
                module.getDefaultImpl.add(actionHelperFactory);
            }
            new getIndex<>(module, actionHelperFactory);
            // The file provider is built from the Context and FileStorage registered elsewhere.
            getBook fileProviderDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, BookFileProvider>) (scope, parameters) -> {
                accessgetBookshelfViewModel.onTransact(scope, "");
                accessgetBookshelfViewModel.onTransact(parameters, "");
                // Context and FileStorage are not declared in this module. Whatever module
                // supplies them must be loaded alongside this one before a BookFileProvider is
                // first requested.
                Context context = (Context) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(Context.class),
                        null, null);
                FileStorage fileStorage = (FileStorage) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(FileStorage.class),
                        null, null);
                // The cast to the interface type matches the type key this definition is
                // registered under.
                return (BookFileProvider) new BookFileProviderImpl(context, fileStorage);
            };
            accessgetDeleteBookshelfUseCasep.onTransact fileProviderRegistry = accessgetDeleteBookshelfUseCasep.getDefaultImpl;
            accessgetBookRepositoryp fileProviderScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 fileProviderKind = invokeSuspendlambda3.Singleton;
            List fileProviderSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            // The type key is the BookFileProvider interface, not BookFileProviderImpl. Callers
            // must request the interface, because a lookup by the implementation class does not
            // match this key.
            actionAllBooksToBookDetaildefault fileProviderType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(BookFileProvider.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 fileProviderBeanDefinition = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(fileProviderScopeQualifier,
                    fileProviderType, null, fileProviderDefinition, fileProviderKind, fileProviderSecondaryTypes);
            BookshelfTransferViewModelCompanion fileProviderFactory = new BookshelfTransferViewModelCompanion<>(fileProviderBeanDefinition);
            module.onTransact((createBundle) fileProviderFactory);
            if (module.e1) {
                accessgetBookshelfViewModel.onTransact(fileProviderFactory, "");
                module.getDefaultImpl.add(fileProviderFactory);
            }
            new getIndex<>(module, fileProviderFactory);
            // The declaration lambda returns Unit, so the module is filled through side effects on
            // the argument.
            return Unit.INSTANCE;
        };
        // The declaration lambda passes through the same call before it is invoked.
        accessgetBookshelfViewModel.onTransact(moduleDeclaration, "");
        // The single module instance for the bookshelf feature is created with false as its only
        // constructor argument. Every registration below is added to this object.
        r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo moduleInstance = new r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo(false);
        // The declaration body runs exactly once, here in the static initializer. The field is
        // assigned only after every registration has been made, and the JVM finishes class
        // initialization before any caller can reach the getter, so no caller ever sees a partly
        // filled module.
        moduleDeclaration.invoke(moduleInstance);
        bookshelfModule = moduleInstance;
    }
}
