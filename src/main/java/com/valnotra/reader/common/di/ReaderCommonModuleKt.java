package com.valnotra.reader.common.di;

import com.valnotra.reader.common.BookViewModel;
import com.valnotra.reader.common.ReaderViewModel;
import com.valnotra.reader.domain.repository.book.BookRepository;
import com.valnotra.reader.domain.repository.reader.FontRepository;
import com.valnotra.reader.domain.usecase.book.GetBookSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookUseCase;
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase;
import com.valnotra.reader.domain.usecase.book.SendBookUseCase;
import com.valnotra.reader.domain.usecase.book.UpdateBookSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.UpdateBookUseCase;
import com.valnotra.reader.domain.usecase.book.UpdateBooksUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.AddBookBookmarkUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.DeleteBookBookmarkUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.GetBookBookmarksUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.DeleteBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsColorsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsExportFormatsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsForExportUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsTagsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.UpdateBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.position.GetBookPositionUseCase;
import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase;
import com.valnotra.reader.domain.usecase.book.reader.AddReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.DeleteReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.GetReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.GetReaderUseCase;
import com.valnotra.reader.domain.usecase.book.reader.SyncReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.UpdateReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.UpdateReaderUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.AddBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.GetBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.SyncBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase;

import java.util.List;

import kotlin.Unit;

import o.BeanDefinition;
import o.Declaration;
import o.Defaults;
import o.Definition;
import o.DefaultImpl;
import o.DefaultImplHolder;
import o.DispatcherProvider;
import o.ErrorHandler;
import o.FlagsProvider;
import o.InstanceFactory;
import o.Intrinsics;
import o.Kind;
import o.Module;
import o.ModuleAction;
import o.ParametersHolder;
import o.ReaderOverlay;
import o.Registration;
import o.Scope;
import o.ServiceLocator;
import o.TypeKey;

/**
 * Holds the dependency declarations for BookViewModel and ReaderViewModel. The module is built
 * once, while this class is initialized.
 */
public final class ReaderCommonModuleKt {
    private static final Module readerCommonModule;

    public static final Module getReaderCommonModule() {
        return readerCommonModule;
    }

    static {
        // The action only registers definitions and resolves no dependency itself. Resolution
        // happens each time a definition runs against a Scope.
        ModuleAction moduleAction = (ModuleAction<Module, Unit>) (module -> {
            Intrinsics.checkNotNullParameter(module, "");
            // Every constructor argument is looked up by its type alone, with both other arguments
            // to get left null. Each of these types must therefore be declared in a module visible
            // from the scope, or creating the view model fails at that lookup. parametersHolder is
            // only null-checked, so parameters supplied with a request are ignored.
            Definition bookViewModelDefinition = (Definition<Scope, ParametersHolder, BookViewModel>) (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new BookViewModel((DispatcherProvider) scope.get(ServiceLocator.typeOf(DispatcherProvider.class), null, null),
                    (ErrorHandler) scope.get(ServiceLocator.typeOf(ErrorHandler.class), null, null),
                    (ReaderOverlay) scope.get(ServiceLocator.typeOf(ReaderOverlay.class), null, null),
                    (FlagsProvider) scope.get(ServiceLocator.typeOf(FlagsProvider.class), null, null),
                    (GetUserUseCase) scope.get(ServiceLocator.typeOf(GetUserUseCase.class), null, null),
                    (GetBooksUseCase) scope.get(ServiceLocator.typeOf(GetBooksUseCase.class), null, null),
                    (UpdateBookUseCase) scope.get(ServiceLocator.typeOf(UpdateBookUseCase.class), null, null),
                    (UpdateBooksUseCase) scope.get(ServiceLocator.typeOf(UpdateBooksUseCase.class), null, null),
                    (GetBookUseCase) scope.get(ServiceLocator.typeOf(GetBookUseCase.class), null, null),
                    (GetBookPositionUseCase) scope.get(ServiceLocator.typeOf(GetBookPositionUseCase.class), null, null),
                    (UpdateBookPositionUseCase) scope.get(ServiceLocator.typeOf(UpdateBookPositionUseCase.class), null, null),
                    (GetBookSettingsUseCase) scope.get(ServiceLocator.typeOf(GetBookSettingsUseCase.class), null, null),
                    (UpdateBookSettingsUseCase) scope.get(ServiceLocator.typeOf(UpdateBookSettingsUseCase.class), null, null),
                    (GetUserSettingsUseCase) scope.get(ServiceLocator.typeOf(GetUserSettingsUseCase.class), null, null),
                    (UpdateUserSettingsUseCase) scope.get(ServiceLocator.typeOf(UpdateUserSettingsUseCase.class), null, null),
                    (AddBookHighlightUseCase) scope.get(ServiceLocator.typeOf(AddBookHighlightUseCase.class), null, null),
                    (GetBookHighlightUseCase) scope.get(ServiceLocator.typeOf(GetBookHighlightUseCase.class), null, null),
                    (GetBookHighlightsUseCase) scope.get(ServiceLocator.typeOf(GetBookHighlightsUseCase.class), null, null),
                    (UpdateBookHighlightUseCase) scope.get(ServiceLocator.typeOf(UpdateBookHighlightUseCase.class), null, null),
                    (DeleteBookHighlightUseCase) scope.get(ServiceLocator.typeOf(DeleteBookHighlightUseCase.class), null, null),
                    (GetBookHighlightsColorsUseCase) scope.get(ServiceLocator.typeOf(GetBookHighlightsColorsUseCase.class), null, null),
                    (GetBookHighlightsTagsUseCase) scope.get(ServiceLocator.typeOf(GetBookHighlightsTagsUseCase.class), null, null),
                    (GetBookHighlightsExportFormatsUseCase) scope.get(ServiceLocator.typeOf(GetBookHighlightsExportFormatsUseCase.class), null, null),
                    (GetBookHighlightsForExportUseCase) scope.get(ServiceLocator.typeOf(GetBookHighlightsForExportUseCase.class), null, null),
                    (AddBookBookmarkUseCase) scope.get(ServiceLocator.typeOf(AddBookBookmarkUseCase.class), null, null),
                    (GetBookBookmarksUseCase) scope.get(ServiceLocator.typeOf(GetBookBookmarksUseCase.class), null, null),
                    (DeleteBookBookmarkUseCase) scope.get(ServiceLocator.typeOf(DeleteBookBookmarkUseCase.class), null, null),
                    (AddBookReadingTimeUseCase) scope.get(ServiceLocator.typeOf(AddBookReadingTimeUseCase.class), null, null),
                    (GetBookReadingTimeUseCase) scope.get(ServiceLocator.typeOf(GetBookReadingTimeUseCase.class), null, null),
                    (SyncBookReadingTimeUseCase) scope.get(ServiceLocator.typeOf(SyncBookReadingTimeUseCase.class), null, null),
                    (BookRepository) scope.get(ServiceLocator.typeOf(BookRepository.class), null, null),
                    (SendBookUseCase) scope.get(ServiceLocator.typeOf(SendBookUseCase.class), null, null));
            };
            DefaultImplHolder.Companion companion = DefaultImplHolder.Companion;
            DefaultImpl defaultImpl = (DefaultImpl) DefaultImplHolder.getDefault();
            // Both view models are declared as Kind.Factory, with an empty list as the final
            // BeanDefinition argument.
            Kind kind = Kind.Factory;
            List emptyList = Defaults.getEmptyList();
            // The declaration is keyed by the type of BookViewModel, and the third BeanDefinition
            // argument is left null.
            TypeKey typeKey = ServiceLocator.typeOf(BookViewModel.class);
            BeanDefinition beanDefinition = new BeanDefinition(defaultImpl,
                typeKey,
                null,
                bookViewModelDefinition,
                kind,
                emptyList);
            InstanceFactory instanceFactory = new InstanceFactory(beanDefinition);
            // The factory is declared in the module first and then wrapped in a Registration. The
            // Registration object is not kept.
            module.declare((Declaration) instanceFactory);
            new Registration(module, instanceFactory);
            // Same pattern for ReaderViewModel. Its eleven dependencies are again resolved by type
            // only, and request parameters are ignored.
            Definition readerViewModelDefinition = (Definition<Scope, ParametersHolder, ReaderViewModel>) (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new ReaderViewModel((DispatcherProvider) scope.get(ServiceLocator.typeOf(DispatcherProvider.class), null, null),
                    (ErrorHandler) scope.get(ServiceLocator.typeOf(ErrorHandler.class), null, null),
                    (FlagsProvider) scope.get(ServiceLocator.typeOf(FlagsProvider.class), null, null),
                    (FontRepository) scope.get(ServiceLocator.typeOf(FontRepository.class), null, null),
                    (GetReaderUseCase) scope.get(ServiceLocator.typeOf(GetReaderUseCase.class), null, null),
                    (UpdateReaderUseCase) scope.get(ServiceLocator.typeOf(UpdateReaderUseCase.class), null, null),
                    (AddReaderSettingsUseCase) scope.get(ServiceLocator.typeOf(AddReaderSettingsUseCase.class), null, null),
                    (UpdateReaderSettingsUseCase) scope.get(ServiceLocator.typeOf(UpdateReaderSettingsUseCase.class), null, null),
                    (GetReaderSettingsUseCase) scope.get(ServiceLocator.typeOf(GetReaderSettingsUseCase.class), null, null),
                    (DeleteReaderSettingsUseCase) scope.get(ServiceLocator.typeOf(DeleteReaderSettingsUseCase.class), null, null),
                    (SyncReaderSettingsUseCase) scope.get(ServiceLocator.typeOf(SyncReaderSettingsUseCase.class), null, null));
            };
            // Repeats the BookViewModel registration steps with ReaderViewModel's type key. The
            // two declarations share no state, so either can change without touching the other.
            DefaultImplHolder.Companion companion2 = DefaultImplHolder.Companion;
            DefaultImpl defaultImpl2 = (DefaultImpl) DefaultImplHolder.getDefault();
            Kind kind2 = Kind.Factory;
            List emptyList2 = Defaults.getEmptyList();
            TypeKey typeKey2 = ServiceLocator.typeOf(ReaderViewModel.class);
            BeanDefinition beanDefinition2 = new BeanDefinition(defaultImpl2,
                typeKey2,
                null,
                readerViewModelDefinition,
                kind2,
                emptyList2);
            InstanceFactory instanceFactory2 = new InstanceFactory(beanDefinition2);
            module.declare((Declaration) instanceFactory2);
            new Registration(module, instanceFactory2);
            // Unit is returned only to satisfy the ModuleAction signature.
            return Unit.INSTANCE;
        });
        Intrinsics.checkNotNullParameter(moduleAction, "");
        // The action runs directly on a new module, and the module is published to the static
        // field only afterwards. Because this happens inside the static initializer,
        // getReaderCommonModule always returns the module with both declarations in place.
        Module readerModule = new Module(false);
        moduleAction.invoke(readerModule);
        readerCommonModule = readerModule;
    }
}
