/*
 * Builds a Koin module that declares two view models, BookViewModel and ReaderViewModel, as
 * factory definitions in the root scope. The static initializer creates an empty Module, runs a
 * lambda that registers both definitions on it, and only then stores it in the static field. Each
 * definition is a function that resolves the view model's constructor arguments from the Koin
 * scope by type when an instance is asked for, so the module itself holds no instances. The
 * dependencies are not declared here and must be registered by other modules loaded in the same
 * Koin application before either view model is requested.
 */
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

import app.AppDispatchers;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.session.SessionProvider;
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
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class ReaderCommonModuleKt {
    /**
     * Set once when the class is initialized and never reassigned, so every call to the getter
     * returns the same Module object.
     */
    private static final Module readerCommonModule;

    public static final Module getReaderCommonModule() {
        return readerCommonModule;
    }

    static {
        // Registers both definitions on the module it receives. Nothing in it runs until the
        // invoke call near the end of the static initializer.
        Function1 moduleAction = (Function1<Module, Unit>) (module -> {
            Intrinsics.checkNotNullParameter(module, "");
            // Runs again for each BookViewModel request and resolves all 32 constructor arguments
            // from the scope at that point, so a missing binding shows up when the view model is
            // created, not when the module is loaded.
            Function2 bookViewModelDefinition = (Function2<Scope, ParametersHolder, BookViewModel>) (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // Every lookup uses no qualifier and no parameters, so each argument comes from
                // the unqualified definition for its type. The arguments are positional: their
                // order must match the BookViewModel constructor, and each cast must match the
                // type being resolved.
                return new BookViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null),
                    (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null),
                    (FilesProvider) scope.get(Reflection.getOrCreateKotlinClass(FilesProvider.class), null, null),
                    (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null),
                    (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class), null, null),
                    (GetBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksUseCase.class), null, null),
                    (UpdateBookUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateBookUseCase.class), null, null),
                    (UpdateBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateBooksUseCase.class), null, null),
                    (GetBookUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookUseCase.class), null, null),
                    (GetBookPositionUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookPositionUseCase.class), null, null),
                    (UpdateBookPositionUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateBookPositionUseCase.class), null, null),
                    (GetBookSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookSettingsUseCase.class), null, null),
                    (UpdateBookSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateBookSettingsUseCase.class), null, null),
                    (GetUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserSettingsUseCase.class), null, null),
                    (UpdateUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateUserSettingsUseCase.class), null, null),
                    (AddBookHighlightUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBookHighlightUseCase.class), null, null),
                    (GetBookHighlightUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookHighlightUseCase.class), null, null),
                    (GetBookHighlightsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookHighlightsUseCase.class), null, null),
                    (UpdateBookHighlightUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateBookHighlightUseCase.class), null, null),
                    (DeleteBookHighlightUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteBookHighlightUseCase.class), null, null),
                    (GetBookHighlightsColorsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookHighlightsColorsUseCase.class), null, null),
                    (GetBookHighlightsTagsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookHighlightsTagsUseCase.class), null, null),
                    (GetBookHighlightsExportFormatsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookHighlightsExportFormatsUseCase.class), null, null),
                    (GetBookHighlightsForExportUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookHighlightsForExportUseCase.class), null, null),
                    (AddBookBookmarkUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBookBookmarkUseCase.class), null, null),
                    (GetBookBookmarksUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookBookmarksUseCase.class), null, null),
                    (DeleteBookBookmarkUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteBookBookmarkUseCase.class), null, null),
                    (AddBookReadingTimeUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBookReadingTimeUseCase.class), null, null),
                    (GetBookReadingTimeUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookReadingTimeUseCase.class), null, null),
                    (SyncBookReadingTimeUseCase) scope.get(Reflection.getOrCreateKotlinClass(SyncBookReadingTimeUseCase.class), null, null),
                    (BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null),
                    (SendBookUseCase) scope.get(Reflection.getOrCreateKotlinClass(SendBookUseCase.class), null, null));
            };
            // Ties the definition to the root scope, so the view model can be resolved from the
            // root scope without any custom scope being open.
            Qualifier rootQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // With the Factory kind, Koin calls the definition function on each request, so two
            // requests give two separate BookViewModel instances with no caching between them.
            Kind kind = Kind.Factory;
            // The empty list means no secondary types, so the instance can only be looked up as
            // BookViewModel itself and not through a supertype.
            List emptyList = CollectionsKt.emptyList();
            KClass typeKey = Reflection.getOrCreateKotlinClass(BookViewModel.class);
            // The null argument is the definition's own qualifier, which keeps it unqualified and
            // matches lookups made without a qualifier.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier,
                typeKey,
                null,
                bookViewModelDefinition,
                kind,
                emptyList);
            // Wraps the definition in a factory instance holder that builds a new value on each
            // get instead of keeping one.
            FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory<>(beanDefinition);
            // Adds the holder to the module's index under the BookViewModel type, the null
            // qualifier and the root scope. Without this step the definition would not be in the
            // module and a lookup for BookViewModel would fail.
            module.indexPrimaryType((InstanceFactory) instanceFactory);
            new Pair<>(module, instanceFactory);
            // Works like the BookViewModel definition but resolves 11 arguments, in the order of
            // the ReaderViewModel constructor. One of them is a FontRepository, which
            // BookViewModel does not take.
            Function2 readerViewModelDefinition = (Function2<Scope, ParametersHolder, ReaderViewModel>) (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new ReaderViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null),
                    (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null),
                    (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null),
                    (FontRepository) scope.get(Reflection.getOrCreateKotlinClass(FontRepository.class), null, null),
                    (GetReaderUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetReaderUseCase.class), null, null),
                    (UpdateReaderUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateReaderUseCase.class), null, null),
                    (AddReaderSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddReaderSettingsUseCase.class), null, null),
                    (UpdateReaderSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateReaderSettingsUseCase.class), null, null),
                    (GetReaderSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetReaderSettingsUseCase.class), null, null),
                    (DeleteReaderSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteReaderSettingsUseCase.class), null, null),
                    (SyncReaderSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(SyncReaderSettingsUseCase.class), null, null));
            };
            // Repeats the registration steps used for BookViewModel: root scope qualifier, Factory
            // kind and no secondary types, this time keyed by ReaderViewModel.
            Qualifier rootQualifier2 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind2 = Kind.Factory;
            List emptyList2 = CollectionsKt.emptyList();
            KClass typeKey2 = Reflection.getOrCreateKotlinClass(ReaderViewModel.class);
            BeanDefinition beanDefinition2 = new BeanDefinition<>(rootQualifier2,
                typeKey2,
                null,
                readerViewModelDefinition,
                kind2,
                emptyList2);
            FactoryInstanceFactory instanceFactory2 = new FactoryInstanceFactory<>(beanDefinition2);
            // Indexes the ReaderViewModel factory in the same module. Its key differs from the
            // first one only by type, so the two entries do not overwrite each other.
            module.indexPrimaryType((InstanceFactory) instanceFactory2);
            new Pair<>(module, instanceFactory2);
            // Returns Unit because the Function1 contract needs a return value, even though the
            // lambda works only through side effects on the module.
            return Unit.INSTANCE;
        });
        Intrinsics.checkNotNullParameter(moduleAction, "");
        // Passing false leaves the module's definitions without the flag that makes Koin create
        // them when it starts; with Factory kinds, instances are built only when asked for in any
        // case.
        Module readerModule = new Module(false);
        // The lambda must run before the assignment below, so that any caller reading the module
        // through the getter sees both definitions already registered.
        moduleAction.invoke(readerModule);
        readerCommonModule = readerModule;
    }
}
