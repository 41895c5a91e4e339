package com.valnotra.reader.pdf.ui.di;

import com.valnotra.reader.pdf.ui.PdfReaderViewModel;
import com.valnotra.reader.pdf.ui.contents.bookmarks.PdfBookmarksViewModel;
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsViewModel;
import com.valnotra.reader.pdf.ui.contents.toc.PdfTocViewModel;
import com.valnotra.reader.pdf.ui.search.PdfSearchViewModel;

import java.util.List;

import kotlin.Unit;

import o.BookshelfAllBooksFragmentExternalSyntheticLambda0;
import o.BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0;
import o.BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0;
import o.PdfDependency;
import o.ReaderThemeColors;
import o.accessgetBookRepositoryp;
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
 * Holds one module instance built during class initialization; getReaderPdfUiModule returns that
 * same instance on every call.
 */
public final class ReaderPdfUiModuleKt {
    private static final r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo readerPdfUiModule;

    static {
        // Registers a factory definition for each PDF reader view model.
        getOnPerformSearch declaration = (getOnPerformSearch<r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo, Unit>) module -> {
            // The reader, highlights and search definitions each pull PdfDependency from the scope
            // when invoked. Toc and bookmarks need nothing from the scope.
            getBook readerDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, PdfReaderViewModel>) (scope, parameters) -> {
                PdfDependency dependency = (PdfDependency) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfDependency.class),
                        null, null);
                return new PdfReaderViewModel(dependency);
            };
            // All five beans share this pattern: the default scope qualifier, Factory kind, the
            // default secondary-types list and null as the third argument. Only the type and the
            // definition differ.
            accessgetBookRepositoryp readerScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 readerKind = invokeSuspendlambda3.Factory;
            List readerSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            // The class passed here must match what the definition lambda returns, or lookups by
            // this type will not find this definition.
            actionAllBooksToBookDetaildefault readerType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfReaderViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 readerBean = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(readerScopeQualifier,
                    readerType, null, readerDefinition, readerKind, readerSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 readerFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(readerBean);
            // The factory is handed to the module first, and only then wrapped together with the
            // module.
            module.onTransact((createBundle) readerFactory);
            new getIndex<>(module, readerFactory);

            // No arguments are taken from scope or parameters; each invocation constructs a plain
            // PdfTocViewModel.
            getBook tocDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, PdfTocViewModel>) (scope, parameters) -> {
                return new PdfTocViewModel();
            };
            accessgetBookRepositoryp tocScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 tocKind = invokeSuspendlambda3.Factory;
            List tocSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault tocType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfTocViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 tocBean = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(tocScopeQualifier,
                    tocType, null, tocDefinition, tocKind, tocSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 tocFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(tocBean);
            module.onTransact((createBundle) tocFactory);
            new getIndex<>(module, tocFactory);

            getBook bookmarksDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, PdfBookmarksViewModel>) (scope, parameters) -> {
                return new PdfBookmarksViewModel();
            };
            accessgetBookRepositoryp bookmarksScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 bookmarksKind = invokeSuspendlambda3.Factory;
            List bookmarksSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault bookmarksType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfBookmarksViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 bookmarksBean = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(bookmarksScopeQualifier,
                    bookmarksType, null, bookmarksDefinition, bookmarksKind, bookmarksSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 bookmarksFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(bookmarksBean);
            module.onTransact((createBundle) bookmarksFactory);
            new getIndex<>(module, bookmarksFactory);

            // Same dependency lookup as the reader definition. To add another view model, repeat
            // one of these blocks in full.
            getBook highlightsDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, PdfHighlightsViewModel>) (scope, parameters) -> {
                PdfDependency dependency = (PdfDependency) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfDependency.class),
                        null, null);
                return new PdfHighlightsViewModel(dependency);
            };
            accessgetBookRepositoryp highlightsScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 highlightsKind = invokeSuspendlambda3.Factory;
            List highlightsSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault highlightsType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfHighlightsViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 highlightsBean = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(highlightsScopeQualifier,
                    highlightsType, null, highlightsDefinition, highlightsKind, highlightsSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 highlightsFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(highlightsBean);
            module.onTransact((createBundle) highlightsFactory);
            new getIndex<>(module, highlightsFactory);

            getBook searchDefinition = (getBook<accessgetFilesProviderp, r8lambdaWxp6ANSCkLakI5FDftTASsF86Aw, PdfSearchViewModel>) (scope, parameters) -> {
                PdfDependency dependency = (PdfDependency) scope.asBinder(BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfDependency.class),
                        null, null);
                return new PdfSearchViewModel(dependency);
            };
            accessgetBookRepositoryp searchScopeQualifier = (accessgetBookRepositoryp) accessgetDeleteBookshelfUseCasep.getDefaultImpl();
            invokeSuspendlambda3 searchKind = invokeSuspendlambda3.Factory;
            List searchSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            actionAllBooksToBookDetaildefault searchType = BookshelfAllBooksFragmentExternalSyntheticLambda0.onTransact(PdfSearchViewModel.class);
            BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0 searchBean = new BookshelfStateViewModelrequestBooks11ExternalSyntheticLambda0<>(searchScopeQualifier,
                    searchType, null, searchDefinition, searchKind, searchSecondaryTypes);
            BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0 searchFactory = new BookshelfStateViewModelrequestLocalBooksBySource111ExternalSyntheticLambda0<>(searchBean);
            module.onTransact((createBundle) searchFactory);
            new getIndex<>(module, searchFactory);
            return Unit.INSTANCE;
        };
        // The declaration fills this instance before it is stored in the static field, so callers
        // never see a partially populated module.
        r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo pdfUiModule = new r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo(false);
        // This runs exactly once, during class initialization. An exception thrown here makes
        // later uses of this class fail.
        declaration.invoke(pdfUiModule);
        readerPdfUiModule = pdfUiModule;
    }

    public static final r8lambdaloSlOVJTEIFGPIXGL_yhE0bwo getReaderPdfUiModule() {
        return readerPdfUiModule;
    }
}
