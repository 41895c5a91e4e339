package com.valnotra.reader.domain.di;

import com.valnotra.reader.domain.repository.AuthRepository;
import com.valnotra.reader.domain.repository.BillingRepository;
import com.valnotra.reader.domain.repository.BookshelfRepository;
import com.valnotra.reader.domain.repository.LibrariesRepository;
import com.valnotra.reader.domain.repository.ProfileRepository;
import com.valnotra.reader.domain.repository.SeriesRepository;
import com.valnotra.reader.domain.repository.SettingsRepository;
import com.valnotra.reader.domain.repository.book.BookAuthorRepository;
import com.valnotra.reader.domain.repository.book.BookBookmarkRepository;
import com.valnotra.reader.domain.repository.book.BookCategoryRepository;
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository;
import com.valnotra.reader.domain.repository.book.BookRepository;
import com.valnotra.reader.domain.repository.book.BookTagRepository;
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository;
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsCategoryRepository;
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsTagRepository;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;
import com.valnotra.reader.domain.usecase.auth.LoginTypeUseCase;
import com.valnotra.reader.domain.usecase.auth.LoginUseCase;
import com.valnotra.reader.domain.usecase.auth.RegistrationUseCase;
import com.valnotra.reader.domain.usecase.auth.SocialLoginUseCase;
import com.valnotra.reader.domain.usecase.auth.UpdateTokenUseCase;
import com.valnotra.reader.domain.usecase.billing.CreateBillingSubscriptionUseCase;
import com.valnotra.reader.domain.usecase.billing.GetBillingPlansUseCase;
import com.valnotra.reader.domain.usecase.billing.GetBillingSubscriptionUseCase;
import com.valnotra.reader.domain.usecase.book.AddBookUseCase;
import com.valnotra.reader.domain.usecase.book.DownloadBookUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookAuthorsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookCategoriesUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBookUseCase;
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase;
import com.valnotra.reader.domain.usecase.book.SendBookUseCase;
import com.valnotra.reader.domain.usecase.book.SyncBooksUseCase;
import com.valnotra.reader.domain.usecase.book.UpdateBookSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.UpdateBookUseCase;
import com.valnotra.reader.domain.usecase.book.UpdateBooksUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.AddBookBookmarkUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.DeleteBookBookmarkUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.GetBookBookmarkUseCase;
import com.valnotra.reader.domain.usecase.book.bookmark.GetBookBookmarksUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightsColorsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.DeleteBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsColorsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsExportFormatsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsForExportUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsTagsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsAuthorsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsCategoriesUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsTagsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.UpdateBookHighlightUseCase;
import com.valnotra.reader.domain.usecase.book.position.AddBookPositionUseCase;
import com.valnotra.reader.domain.usecase.book.position.GetBookPositionUseCase;
import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase;
import com.valnotra.reader.domain.usecase.book.reader.AddReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.AddReaderUseCase;
import com.valnotra.reader.domain.usecase.book.reader.DeleteReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.GetReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.GetReaderUseCase;
import com.valnotra.reader.domain.usecase.book.reader.SyncReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.UpdateReaderSettingsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.UpdateReaderUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.AddBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.DeleteBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.GetBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingsUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.SyncBookReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.AddBookshelfUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.DeleteBookshelfUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.GetBookshelvesUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.UpdateBookshelfUseCase;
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
import com.valnotra.reader.domain.usecase.series.AddSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.DeleteSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.GetSeriesBooksUseCase;
import com.valnotra.reader.domain.usecase.series.GetSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.SyncSeriesUseCase;
import com.valnotra.reader.domain.usecase.series.UpdateSeriesUseCase;
import com.valnotra.reader.domain.usecase.user.AddUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.AddUserUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateProfileSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateUserUseCase;

import java.util.List;

import kotlin.Unit;

import o.BeanDefinition;
import o.ClassReference;
import o.ClassReferences;
import o.Definition;
import o.FactoryDefinition;
import o.Kind;
import o.KoinDefinition;
import o.Lists;
import o.Module;
import o.ModuleBlock;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import o.Qualifiers;
import org.koin.core.scope.Scope;

/**
 * Holds one module that binds each domain use case to a factory. Each factory builds its use case
 * from a single repository looked up in the resolving scope. This module adds no repository
 * definitions of its own, so every repository class it asks for has to be resolvable from that
 * scope before any use case here is requested.
 */
public final class DomainModuleKt {
    /**
     * Built once, in the static initializer, and never reassigned. Every caller of getDomainModule
     * receives this same Module instance.
     */
    private static final Module domainModule;

    static {
        // Registers one factory definition per use case, each resolving its repository from the scope
        ModuleBlock<Module, Unit> moduleBlock = module -> {
            // The block is only ever invoked with the module created in the static initializer
            // below. This check runs before any definition is added to it.
            Intrinsics.checkNotNullParameter(module, "");
            // Nothing inside this lambda runs while the module is being built; it is only stored
            // in the definition. It is called when LoginTypeUseCase is requested, so a missing
            // AuthRepository, or one of the wrong type, surfaces at that request rather than when
            // the module is created.
            Definition<Scope, ParametersHolder, LoginTypeUseCase> function2 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                // parametersHolder is checked but never read, here or in any other definition in
                // this file. Parameters supplied when resolving one of these use cases have no
                // effect; each use case takes exactly one constructor argument, its repository.
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // The lookup is keyed by the repository class alone; the other two arguments are
                // null throughout this file. The cast is checked by the JVM at run time, so a
                // binding that yields some other type raises ClassCastException while the use case
                // is being built.
                return new LoginTypeUseCase((AuthRepository) scope.get(ClassReferences.of(AuthRepository.class), null, null));
            };
            Qualifiers.Companion qualifier = Qualifiers.Companion;
            // Every definition in this file uses the default qualifier. Each use case can
            // therefore only be told apart by its class, so a second definition for the same class
            // here would carry the same class and qualifier as the first.
            Qualifier qualifier2 = (Qualifier) Qualifiers.getDefaultQualifier();
            // Kind.Factory together with the FactoryDefinition wrapper marks this as a factory
            // binding. Because the lambda calls new on every run, each run hands back a fresh use
            // case instead of a cached one.
            Kind kind = Kind.Factory;
            // No secondary types are listed, so the only type recorded for this definition is the
            // use case's own class.
            List secondaryTypes = Lists.emptyList();
            // The class recorded here and the lambda's generic return type are written separately
            // and are not checked against each other. When copying a block, change both together,
            // or the definition will be filed under one class while building another.
            ClassReference clazz = ClassReferences.of(LoginTypeUseCase.class);
            // Every definition in this file passes the same argument pattern: default qualifier,
            // the use-case class, null, the lambda, Kind.Factory and an empty list. Only the class
            // and the lambda differ between blocks.
            FactoryDefinition factoryDefinition = new FactoryDefinition(new BeanDefinition(qualifier2, clazz, null, function2, kind, secondaryTypes));
            // Definitions are added in the order written. Each use-case class is added exactly
            // once in this file, 85 in all.
            module.add(factoryDefinition);
            new KoinDefinition(module, factoryDefinition);
            // Second of the five use cases built on AuthRepository. Like every factory here, it
            // looks the repository up again on each run. Whether it gets the same repository
            // object as LoginTypeUseCase depends on that repository's own binding, not on anything
            // here.
            Definition<Scope, ParametersHolder, LoginUseCase> function22 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new LoginUseCase((AuthRepository) scope.get(ClassReferences.of(AuthRepository.class), null, null));
            };
            Qualifiers.Companion qualifier3 = Qualifiers.Companion;
            Qualifier qualifier4 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind2 = Kind.Factory;
            List secondaryTypes2 = Lists.emptyList();
            ClassReference clazz2 = ClassReferences.of(LoginUseCase.class);
            FactoryDefinition factoryDefinition2 = new FactoryDefinition(new BeanDefinition(qualifier4, clazz2, null, function22, kind2, secondaryTypes2));
            module.add(factoryDefinition2);
            new KoinDefinition(module, factoryDefinition2);
            // Registration shares AuthRepository with login and token handling. Any change to how
            // AuthRepository is bound affects all five auth use cases at once.
            Definition<Scope, ParametersHolder, RegistrationUseCase> function23 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new RegistrationUseCase((AuthRepository) scope.get(ClassReferences.of(AuthRepository.class), null, null));
            };
            Qualifiers.Companion qualifier5 = Qualifiers.Companion;
            Qualifier qualifier6 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind3 = Kind.Factory;
            List secondaryTypes3 = Lists.emptyList();
            ClassReference clazz3 = ClassReferences.of(RegistrationUseCase.class);
            FactoryDefinition factoryDefinition3 = new FactoryDefinition(new BeanDefinition(qualifier6, clazz3, null, function23, kind3, secondaryTypes3));
            module.add(factoryDefinition3);
            new KoinDefinition(module, factoryDefinition3);
            // SocialLoginUseCase takes the same single AuthRepository argument as the other auth
            // use cases. A social sign-in flow needing another dependency would require a
            // different lambda shape than the one repeated here.
            Definition<Scope, ParametersHolder, SocialLoginUseCase> function24 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SocialLoginUseCase((AuthRepository) scope.get(ClassReferences.of(AuthRepository.class), null, null));
            };
            Qualifiers.Companion qualifier7 = Qualifiers.Companion;
            Qualifier qualifier8 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind4 = Kind.Factory;
            List secondaryTypes4 = Lists.emptyList();
            ClassReference clazz4 = ClassReferences.of(SocialLoginUseCase.class);
            FactoryDefinition factoryDefinition4 = new FactoryDefinition(new BeanDefinition(qualifier8, clazz4, null, function24, kind4, secondaryTypes4));
            module.add(factoryDefinition4);
            new KoinDefinition(module, factoryDefinition4);
            // Last of the auth group. Token updates go through AuthRepository, not
            // ProfileRepository or SettingsRepository.
            Definition<Scope, ParametersHolder, UpdateTokenUseCase> function25 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateTokenUseCase((AuthRepository) scope.get(ClassReferences.of(AuthRepository.class), null, null));
            };
            Qualifiers.Companion qualifier9 = Qualifiers.Companion;
            Qualifier qualifier10 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind5 = Kind.Factory;
            List secondaryTypes5 = Lists.emptyList();
            ClassReference clazz5 = ClassReferences.of(UpdateTokenUseCase.class);
            FactoryDefinition factoryDefinition5 = new FactoryDefinition(new BeanDefinition(qualifier10, clazz5, null, function25, kind5, secondaryTypes5));
            module.add(factoryDefinition5);
            new KoinDefinition(module, factoryDefinition5);
            // First of the user use cases. Adding a user is backed by ProfileRepository, not
            // AuthRepository, so the auth and user groups depend on different repositories.
            Definition<Scope, ParametersHolder, AddUserUseCase> function26 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddUserUseCase((ProfileRepository) scope.get(ClassReferences.of(ProfileRepository.class), null, null));
            };
            Qualifiers.Companion qualifier11 = Qualifiers.Companion;
            Qualifier qualifier12 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind6 = Kind.Factory;
            List secondaryTypes6 = Lists.emptyList();
            ClassReference clazz6 = ClassReferences.of(AddUserUseCase.class);
            FactoryDefinition factoryDefinition6 = new FactoryDefinition(new BeanDefinition(qualifier12, clazz6, null, function26, kind6, secondaryTypes6));
            module.add(factoryDefinition6);
            new KoinDefinition(module, factoryDefinition6);
            // GetUserUseCase reads through ProfileRepository, the same repository AddUserUseCase
            // and UpdateUserUseCase use.
            Definition<Scope, ParametersHolder, GetUserUseCase> function27 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetUserUseCase((ProfileRepository) scope.get(ClassReferences.of(ProfileRepository.class), null, null));
            };
            Qualifiers.Companion qualifier13 = Qualifiers.Companion;
            Qualifier qualifier14 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind7 = Kind.Factory;
            List secondaryTypes7 = Lists.emptyList();
            ClassReference clazz7 = ClassReferences.of(GetUserUseCase.class);
            FactoryDefinition factoryDefinition7 = new FactoryDefinition(new BeanDefinition(qualifier14, clazz7, null, function27, kind7, secondaryTypes7));
            module.add(factoryDefinition7);
            new KoinDefinition(module, factoryDefinition7);
            // Profile settings go through ProfileRepository, unlike the user-settings use cases
            // around it, which use SettingsRepository. The two kinds of settings therefore depend
            // on different repositories even though their names are close.
            Definition<Scope, ParametersHolder, UpdateProfileSettingsUseCase> function28 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateProfileSettingsUseCase((ProfileRepository) scope.get(ClassReferences.of(ProfileRepository.class), null, null));
            };
            Qualifiers.Companion qualifier15 = Qualifiers.Companion;
            Qualifier qualifier16 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind8 = Kind.Factory;
            List secondaryTypes8 = Lists.emptyList();
            ClassReference clazz8 = ClassReferences.of(UpdateProfileSettingsUseCase.class);
            FactoryDefinition factoryDefinition8 = new FactoryDefinition(new BeanDefinition(qualifier16, clazz8, null, function28, kind8, secondaryTypes8));
            module.add(factoryDefinition8);
            new KoinDefinition(module, factoryDefinition8);
            // User settings are added through SettingsRepository. AddUserSettingsUseCase,
            // GetUserSettingsUseCase and UpdateUserSettingsUseCase are the three users of that
            // repository in this file.
            Definition<Scope, ParametersHolder, AddUserSettingsUseCase> function29 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddUserSettingsUseCase((SettingsRepository) scope.get(ClassReferences.of(SettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier17 = Qualifiers.Companion;
            Qualifier qualifier18 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind9 = Kind.Factory;
            List secondaryTypes9 = Lists.emptyList();
            ClassReference clazz9 = ClassReferences.of(AddUserSettingsUseCase.class);
            FactoryDefinition factoryDefinition9 = new FactoryDefinition(new BeanDefinition(qualifier18, clazz9, null, function29, kind9, secondaryTypes9));
            module.add(factoryDefinition9);
            new KoinDefinition(module, factoryDefinition9);
            // Reads user settings through SettingsRepository; it does not see ProfileRepository at
            // all.
            Definition<Scope, ParametersHolder, GetUserSettingsUseCase> function210 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetUserSettingsUseCase((SettingsRepository) scope.get(ClassReferences.of(SettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier19 = Qualifiers.Companion;
            Qualifier qualifier20 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind10 = Kind.Factory;
            List secondaryTypes10 = Lists.emptyList();
            ClassReference clazz10 = ClassReferences.of(GetUserSettingsUseCase.class);
            FactoryDefinition factoryDefinition10 = new FactoryDefinition(new BeanDefinition(qualifier20, clazz10, null, function210, kind10, secondaryTypes10));
            module.add(factoryDefinition10);
            new KoinDefinition(module, factoryDefinition10);
            // UpdateUserUseCase is registered away from AddUserUseCase and GetUserUseCase but uses
            // the same ProfileRepository. Registration order has no bearing on which repository it
            // gets.
            Definition<Scope, ParametersHolder, UpdateUserUseCase> function211 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateUserUseCase((ProfileRepository) scope.get(ClassReferences.of(ProfileRepository.class), null, null));
            };
            Qualifiers.Companion qualifier21 = Qualifiers.Companion;
            Qualifier qualifier22 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind11 = Kind.Factory;
            List secondaryTypes11 = Lists.emptyList();
            ClassReference clazz11 = ClassReferences.of(UpdateUserUseCase.class);
            FactoryDefinition factoryDefinition11 = new FactoryDefinition(new BeanDefinition(qualifier22, clazz11, null, function211, kind11, secondaryTypes11));
            module.add(factoryDefinition11);
            new KoinDefinition(module, factoryDefinition11);
            // Third and last SettingsRepository use case. A change to the SettingsRepository
            // binding touches exactly these three user-settings use cases.
            Definition<Scope, ParametersHolder, UpdateUserSettingsUseCase> function212 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateUserSettingsUseCase((SettingsRepository) scope.get(ClassReferences.of(SettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier23 = Qualifiers.Companion;
            Qualifier qualifier24 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind12 = Kind.Factory;
            List secondaryTypes12 = Lists.emptyList();
            ClassReference clazz12 = ClassReferences.of(UpdateUserSettingsUseCase.class);
            FactoryDefinition factoryDefinition12 = new FactoryDefinition(new BeanDefinition(qualifier24, clazz12, null, function212, kind12, secondaryTypes12));
            module.add(factoryDefinition12);
            new KoinDefinition(module, factoryDefinition12);
            // Start of the BookRepository group. Thirteen use cases in this file take
            // BookRepository: the book list, single book, download, sync, send, book settings and
            // all three position use cases.
            Definition<Scope, ParametersHolder, GetBooksUseCase> function213 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier25 = Qualifiers.Companion;
            Qualifier qualifier26 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind13 = Kind.Factory;
            List secondaryTypes13 = Lists.emptyList();
            ClassReference clazz13 = ClassReferences.of(GetBooksUseCase.class);
            FactoryDefinition factoryDefinition13 = new FactoryDefinition(new BeanDefinition(qualifier26, clazz13, null, function213, kind13, secondaryTypes13));
            module.add(factoryDefinition13);
            new KoinDefinition(module, factoryDefinition13);
            // AddBookUseCase writes through BookRepository. Categories, tags and authors of a book
            // each have their own repository further down, not this one.
            Definition<Scope, ParametersHolder, AddBookUseCase> function214 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier27 = Qualifiers.Companion;
            Qualifier qualifier28 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind14 = Kind.Factory;
            List secondaryTypes14 = Lists.emptyList();
            ClassReference clazz14 = ClassReferences.of(AddBookUseCase.class);
            FactoryDefinition factoryDefinition14 = new FactoryDefinition(new BeanDefinition(qualifier28, clazz14, null, function214, kind14, secondaryTypes14));
            module.add(factoryDefinition14);
            new KoinDefinition(module, factoryDefinition14);
            // UpdateBookUseCase and UpdateBooksUseCase are separate classes with separate
            // definitions, though both take BookRepository.
            Definition<Scope, ParametersHolder, UpdateBookUseCase> function215 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier29 = Qualifiers.Companion;
            Qualifier qualifier30 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind15 = Kind.Factory;
            List secondaryTypes15 = Lists.emptyList();
            ClassReference clazz15 = ClassReferences.of(UpdateBookUseCase.class);
            FactoryDefinition factoryDefinition15 = new FactoryDefinition(new BeanDefinition(qualifier30, clazz15, null, function215, kind15, secondaryTypes15));
            module.add(factoryDefinition15);
            new KoinDefinition(module, factoryDefinition15);
            // Bulk update counterpart of UpdateBookUseCase, bound under its own class so the two
            // can be requested independently.
            Definition<Scope, ParametersHolder, UpdateBooksUseCase> function216 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBooksUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier31 = Qualifiers.Companion;
            Qualifier qualifier32 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind16 = Kind.Factory;
            List secondaryTypes16 = Lists.emptyList();
            ClassReference clazz16 = ClassReferences.of(UpdateBooksUseCase.class);
            FactoryDefinition factoryDefinition16 = new FactoryDefinition(new BeanDefinition(qualifier32, clazz16, null, function216, kind16, secondaryTypes16));
            module.add(factoryDefinition16);
            new KoinDefinition(module, factoryDefinition16);
            // Single-book lookup through BookRepository. Library books are read through
            // LibrariesRepository instead, by GetLibraryBookUseCase.
            Definition<Scope, ParametersHolder, GetBookUseCase> function217 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier33 = Qualifiers.Companion;
            Qualifier qualifier34 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind17 = Kind.Factory;
            List secondaryTypes17 = Lists.emptyList();
            ClassReference clazz17 = ClassReferences.of(GetBookUseCase.class);
            FactoryDefinition factoryDefinition17 = new FactoryDefinition(new BeanDefinition(qualifier34, clazz17, null, function217, kind17, secondaryTypes17));
            module.add(factoryDefinition17);
            new KoinDefinition(module, factoryDefinition17);
            // Downloading is a BookRepository operation; no separate download repository is
            // requested.
            Definition<Scope, ParametersHolder, DownloadBookUseCase> function218 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DownloadBookUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier35 = Qualifiers.Companion;
            Qualifier qualifier36 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind18 = Kind.Factory;
            List secondaryTypes18 = Lists.emptyList();
            ClassReference clazz18 = ClassReferences.of(DownloadBookUseCase.class);
            FactoryDefinition factoryDefinition18 = new FactoryDefinition(new BeanDefinition(qualifier36, clazz18, null, function218, kind18, secondaryTypes18));
            module.add(factoryDefinition18);
            new KoinDefinition(module, factoryDefinition18);
            // SyncBooksUseCase depends on BookRepository only. Syncing reading time, series and
            // reader settings uses the sync use cases of those other repositories.
            Definition<Scope, ParametersHolder, SyncBooksUseCase> function219 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncBooksUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier37 = Qualifiers.Companion;
            Qualifier qualifier38 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind19 = Kind.Factory;
            List secondaryTypes19 = Lists.emptyList();
            ClassReference clazz19 = ClassReferences.of(SyncBooksUseCase.class);
            FactoryDefinition factoryDefinition19 = new FactoryDefinition(new BeanDefinition(qualifier38, clazz19, null, function219, kind19, secondaryTypes19));
            module.add(factoryDefinition19);
            new KoinDefinition(module, factoryDefinition19);
            // SendBookUseCase also depends only on BookRepository.
            Definition<Scope, ParametersHolder, SendBookUseCase> function220 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SendBookUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier39 = Qualifiers.Companion;
            Qualifier qualifier40 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind20 = Kind.Factory;
            List secondaryTypes20 = Lists.emptyList();
            ClassReference clazz20 = ClassReferences.of(SendBookUseCase.class);
            FactoryDefinition factoryDefinition20 = new FactoryDefinition(new BeanDefinition(qualifier40, clazz20, null, function220, kind20, secondaryTypes20));
            module.add(factoryDefinition20);
            new KoinDefinition(module, factoryDefinition20);
            // Per-book settings go through BookRepository, not SettingsRepository or
            // ReaderSettingsRepository. Getting and updating them shares the book binding.
            Definition<Scope, ParametersHolder, GetBookSettingsUseCase> function221 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookSettingsUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier41 = Qualifiers.Companion;
            Qualifier qualifier42 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind21 = Kind.Factory;
            List secondaryTypes21 = Lists.emptyList();
            ClassReference clazz21 = ClassReferences.of(GetBookSettingsUseCase.class);
            FactoryDefinition factoryDefinition21 = new FactoryDefinition(new BeanDefinition(qualifier42, clazz21, null, function221, kind21, secondaryTypes21));
            module.add(factoryDefinition21);
            new KoinDefinition(module, factoryDefinition21);
            // UpdateBookSettingsUseCase pairs with GetBookSettingsUseCase on the same
            // BookRepository.
            Definition<Scope, ParametersHolder, UpdateBookSettingsUseCase> function222 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookSettingsUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier43 = Qualifiers.Companion;
            Qualifier qualifier44 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind22 = Kind.Factory;
            List secondaryTypes22 = Lists.emptyList();
            ClassReference clazz22 = ClassReferences.of(UpdateBookSettingsUseCase.class);
            FactoryDefinition factoryDefinition22 = new FactoryDefinition(new BeanDefinition(qualifier44, clazz22, null, function222, kind22, secondaryTypes22));
            module.add(factoryDefinition22);
            new KoinDefinition(module, factoryDefinition22);
            // Position use cases live in their own package but are built on BookRepository.
            // Changing the BookRepository binding therefore also changes where positions are
            // stored.
            Definition<Scope, ParametersHolder, AddBookPositionUseCase> function223 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookPositionUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier45 = Qualifiers.Companion;
            Qualifier qualifier46 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind23 = Kind.Factory;
            List secondaryTypes23 = Lists.emptyList();
            ClassReference clazz23 = ClassReferences.of(AddBookPositionUseCase.class);
            FactoryDefinition factoryDefinition23 = new FactoryDefinition(new BeanDefinition(qualifier46, clazz23, null, function223, kind23, secondaryTypes23));
            module.add(factoryDefinition23);
            new KoinDefinition(module, factoryDefinition23);
            // Second position use case, again on BookRepository, not a dedicated position
            // repository.
            Definition<Scope, ParametersHolder, UpdateBookPositionUseCase> function224 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookPositionUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier47 = Qualifiers.Companion;
            Qualifier qualifier48 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind24 = Kind.Factory;
            List secondaryTypes24 = Lists.emptyList();
            ClassReference clazz24 = ClassReferences.of(UpdateBookPositionUseCase.class);
            FactoryDefinition factoryDefinition24 = new FactoryDefinition(new BeanDefinition(qualifier48, clazz24, null, function224, kind24, secondaryTypes24));
            module.add(factoryDefinition24);
            new KoinDefinition(module, factoryDefinition24);
            // Last of the thirteen BookRepository use cases.
            Definition<Scope, ParametersHolder, GetBookPositionUseCase> function225 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookPositionUseCase((BookRepository) scope.get(ClassReferences.of(BookRepository.class), null, null));
            };
            Qualifiers.Companion qualifier49 = Qualifiers.Companion;
            Qualifier qualifier50 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind25 = Kind.Factory;
            List secondaryTypes25 = Lists.emptyList();
            ClassReference clazz25 = ClassReferences.of(GetBookPositionUseCase.class);
            FactoryDefinition factoryDefinition25 = new FactoryDefinition(new BeanDefinition(qualifier50, clazz25, null, function225, kind25, secondaryTypes25));
            module.add(factoryDefinition25);
            new KoinDefinition(module, factoryDefinition25);
            // Start of the BookHighlightRepository group. Thirteen use cases use it: single-book
            // and all-books highlights, colors, single-book highlight tags, export formats,
            // export, and highlight authors.
            Definition<Scope, ParametersHolder, AddBookHighlightUseCase> function226 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookHighlightUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier51 = Qualifiers.Companion;
            Qualifier qualifier52 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind26 = Kind.Factory;
            List secondaryTypes26 = Lists.emptyList();
            ClassReference clazz26 = ClassReferences.of(AddBookHighlightUseCase.class);
            FactoryDefinition factoryDefinition26 = new FactoryDefinition(new BeanDefinition(qualifier52, clazz26, null, function226, kind26, secondaryTypes26));
            module.add(factoryDefinition26);
            new KoinDefinition(module, factoryDefinition26);
            // Single highlight lookup through BookHighlightRepository.
            Definition<Scope, ParametersHolder, GetBookHighlightUseCase> function227 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier53 = Qualifiers.Companion;
            Qualifier qualifier54 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind27 = Kind.Factory;
            List secondaryTypes27 = Lists.emptyList();
            ClassReference clazz27 = ClassReferences.of(GetBookHighlightUseCase.class);
            FactoryDefinition factoryDefinition27 = new FactoryDefinition(new BeanDefinition(qualifier54, clazz27, null, function227, kind27, secondaryTypes27));
            module.add(factoryDefinition27);
            new KoinDefinition(module, factoryDefinition27);
            // Highlights of one book. The all-books variant below uses the same repository.
            Definition<Scope, ParametersHolder, GetBookHighlightsUseCase> function228 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier55 = Qualifiers.Companion;
            Qualifier qualifier56 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind28 = Kind.Factory;
            List secondaryTypes28 = Lists.emptyList();
            ClassReference clazz28 = ClassReferences.of(GetBookHighlightsUseCase.class);
            FactoryDefinition factoryDefinition28 = new FactoryDefinition(new BeanDefinition(qualifier56, clazz28, null, function228, kind28, secondaryTypes28));
            module.add(factoryDefinition28);
            new KoinDefinition(module, factoryDefinition28);
            // Although named for books in the plural, this use case takes BookHighlightRepository,
            // not the plural BooksHighlights repositories used for categories and tags.
            Definition<Scope, ParametersHolder, GetBooksHighlightsUseCase> function229 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier57 = Qualifiers.Companion;
            Qualifier qualifier58 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind29 = Kind.Factory;
            List secondaryTypes29 = Lists.emptyList();
            ClassReference clazz29 = ClassReferences.of(GetBooksHighlightsUseCase.class);
            FactoryDefinition factoryDefinition29 = new FactoryDefinition(new BeanDefinition(qualifier58, clazz29, null, function229, kind29, secondaryTypes29));
            module.add(factoryDefinition29);
            new KoinDefinition(module, factoryDefinition29);
            // Updates a highlight through BookHighlightRepository.
            Definition<Scope, ParametersHolder, UpdateBookHighlightUseCase> function230 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookHighlightUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier59 = Qualifiers.Companion;
            Qualifier qualifier60 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind30 = Kind.Factory;
            List secondaryTypes30 = Lists.emptyList();
            ClassReference clazz30 = ClassReferences.of(UpdateBookHighlightUseCase.class);
            FactoryDefinition factoryDefinition30 = new FactoryDefinition(new BeanDefinition(qualifier60, clazz30, null, function230, kind30, secondaryTypes30));
            module.add(factoryDefinition30);
            new KoinDefinition(module, factoryDefinition30);
            // Deletes a highlight through BookHighlightRepository. It shares the binding with add
            // and update, so all three see the same repository setup.
            Definition<Scope, ParametersHolder, DeleteBookHighlightUseCase> function231 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookHighlightUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier61 = Qualifiers.Companion;
            Qualifier qualifier62 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind31 = Kind.Factory;
            List secondaryTypes31 = Lists.emptyList();
            ClassReference clazz31 = ClassReferences.of(DeleteBookHighlightUseCase.class);
            FactoryDefinition factoryDefinition31 = new FactoryDefinition(new BeanDefinition(qualifier62, clazz31, null, function231, kind31, secondaryTypes31));
            module.add(factoryDefinition31);
            new KoinDefinition(module, factoryDefinition31);
            // Highlight colors are read through BookHighlightRepository; there is no separate
            // color repository.
            Definition<Scope, ParametersHolder, GetBookHighlightsColorsUseCase> function232 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsColorsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier63 = Qualifiers.Companion;
            Qualifier qualifier64 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind32 = Kind.Factory;
            List secondaryTypes32 = Lists.emptyList();
            ClassReference clazz32 = ClassReferences.of(GetBookHighlightsColorsUseCase.class);
            FactoryDefinition factoryDefinition32 = new FactoryDefinition(new BeanDefinition(qualifier64, clazz32, null, function232, kind32, secondaryTypes32));
            module.add(factoryDefinition32);
            new KoinDefinition(module, factoryDefinition32);
            // Adding highlight colors goes through the same BookHighlightRepository as reading
            // them.
            Definition<Scope, ParametersHolder, AddBookHighlightsColorsUseCase> function233 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookHighlightsColorsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier65 = Qualifiers.Companion;
            Qualifier qualifier66 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind33 = Kind.Factory;
            List secondaryTypes33 = Lists.emptyList();
            ClassReference clazz33 = ClassReferences.of(AddBookHighlightsColorsUseCase.class);
            FactoryDefinition factoryDefinition33 = new FactoryDefinition(new BeanDefinition(qualifier66, clazz33, null, function233, kind33, secondaryTypes33));
            module.add(factoryDefinition33);
            new KoinDefinition(module, factoryDefinition33);
            // Highlight tags of a book come from BookHighlightRepository. The all-books highlight
            // tags use case further down uses BooksHighlightsTagRepository instead, so the two tag
            // lookups do not share a repository.
            Definition<Scope, ParametersHolder, GetBookHighlightsTagsUseCase> function234 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsTagsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier67 = Qualifiers.Companion;
            Qualifier qualifier68 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind34 = Kind.Factory;
            List secondaryTypes34 = Lists.emptyList();
            ClassReference clazz34 = ClassReferences.of(GetBookHighlightsTagsUseCase.class);
            FactoryDefinition factoryDefinition34 = new FactoryDefinition(new BeanDefinition(qualifier68, clazz34, null, function234, kind34, secondaryTypes34));
            module.add(factoryDefinition34);
            new KoinDefinition(module, factoryDefinition34);
            // Export formats come from BookHighlightRepository, the same repository that supplies
            // the highlights to export.
            Definition<Scope, ParametersHolder, GetBookHighlightsExportFormatsUseCase> function235 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsExportFormatsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier69 = Qualifiers.Companion;
            Qualifier qualifier70 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind35 = Kind.Factory;
            List secondaryTypes35 = Lists.emptyList();
            ClassReference clazz35 = ClassReferences.of(GetBookHighlightsExportFormatsUseCase.class);
            FactoryDefinition factoryDefinition35 = new FactoryDefinition(new BeanDefinition(qualifier70, clazz35, null, function235, kind35, secondaryTypes35));
            module.add(factoryDefinition35);
            new KoinDefinition(module, factoryDefinition35);
            // Export data also comes from BookHighlightRepository. Formats and content share one
            // repository binding.
            Definition<Scope, ParametersHolder, GetBookHighlightsForExportUseCase> function236 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsForExportUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier71 = Qualifiers.Companion;
            Qualifier qualifier72 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind36 = Kind.Factory;
            List secondaryTypes36 = Lists.emptyList();
            ClassReference clazz36 = ClassReferences.of(GetBookHighlightsForExportUseCase.class);
            FactoryDefinition factoryDefinition36 = new FactoryDefinition(new BeanDefinition(qualifier72, clazz36, null, function236, kind36, secondaryTypes36));
            module.add(factoryDefinition36);
            new KoinDefinition(module, factoryDefinition36);
            // Highlight authors come from BookHighlightRepository. Highlight categories and tags,
            // just below, each use a repository of their own, so authors are the exception within
            // this trio.
            Definition<Scope, ParametersHolder, GetBooksHighlightsAuthorsUseCase> function237 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsAuthorsUseCase((BookHighlightRepository) scope.get(ClassReferences.of(BookHighlightRepository.class), null, null));
            };
            Qualifiers.Companion qualifier73 = Qualifiers.Companion;
            Qualifier qualifier74 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind37 = Kind.Factory;
            List secondaryTypes37 = Lists.emptyList();
            ClassReference clazz37 = ClassReferences.of(GetBooksHighlightsAuthorsUseCase.class);
            FactoryDefinition factoryDefinition37 = new FactoryDefinition(new BeanDefinition(qualifier74, clazz37, null, function237, kind37, secondaryTypes37));
            module.add(factoryDefinition37);
            new KoinDefinition(module, factoryDefinition37);
            // Only use case in this file built on BooksHighlightsCategoryRepository.
            Definition<Scope, ParametersHolder, GetBooksHighlightsCategoriesUseCase> function238 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsCategoriesUseCase((BooksHighlightsCategoryRepository) scope.get(ClassReferences.of(BooksHighlightsCategoryRepository.class), null, null));
            };
            Qualifiers.Companion qualifier75 = Qualifiers.Companion;
            Qualifier qualifier76 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind38 = Kind.Factory;
            List secondaryTypes38 = Lists.emptyList();
            ClassReference clazz38 = ClassReferences.of(GetBooksHighlightsCategoriesUseCase.class);
            FactoryDefinition factoryDefinition38 = new FactoryDefinition(new BeanDefinition(qualifier76, clazz38, null, function238, kind38, secondaryTypes38));
            module.add(factoryDefinition38);
            new KoinDefinition(module, factoryDefinition38);
            // Only use case in this file built on BooksHighlightsTagRepository. It differs from
            // GetBookHighlightsTagsUseCase both in class name (Books vs Book) and in repository.
            Definition<Scope, ParametersHolder, GetBooksHighlightsTagsUseCase> function239 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsTagsUseCase((BooksHighlightsTagRepository) scope.get(ClassReferences.of(BooksHighlightsTagRepository.class), null, null));
            };
            Qualifiers.Companion qualifier77 = Qualifiers.Companion;
            Qualifier qualifier78 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind39 = Kind.Factory;
            List secondaryTypes39 = Lists.emptyList();
            ClassReference clazz39 = ClassReferences.of(GetBooksHighlightsTagsUseCase.class);
            FactoryDefinition factoryDefinition39 = new FactoryDefinition(new BeanDefinition(qualifier78, clazz39, null, function239, kind39, secondaryTypes39));
            module.add(factoryDefinition39);
            new KoinDefinition(module, factoryDefinition39);
            // Start of the four BookBookmarkRepository use cases: add, get one, get many, delete.
            Definition<Scope, ParametersHolder, AddBookBookmarkUseCase> function240 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookBookmarkUseCase((BookBookmarkRepository) scope.get(ClassReferences.of(BookBookmarkRepository.class), null, null));
            };
            Qualifiers.Companion qualifier79 = Qualifiers.Companion;
            Qualifier qualifier80 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind40 = Kind.Factory;
            List secondaryTypes40 = Lists.emptyList();
            ClassReference clazz40 = ClassReferences.of(AddBookBookmarkUseCase.class);
            FactoryDefinition factoryDefinition40 = new FactoryDefinition(new BeanDefinition(qualifier80, clazz40, null, function240, kind40, secondaryTypes40));
            module.add(factoryDefinition40);
            new KoinDefinition(module, factoryDefinition40);
            // Single bookmark lookup; GetBookBookmarksUseCase below is a separate class bound
            // separately.
            Definition<Scope, ParametersHolder, GetBookBookmarkUseCase> function241 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookBookmarkUseCase((BookBookmarkRepository) scope.get(ClassReferences.of(BookBookmarkRepository.class), null, null));
            };
            Qualifiers.Companion qualifier81 = Qualifiers.Companion;
            Qualifier qualifier82 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind41 = Kind.Factory;
            List secondaryTypes41 = Lists.emptyList();
            ClassReference clazz41 = ClassReferences.of(GetBookBookmarkUseCase.class);
            FactoryDefinition factoryDefinition41 = new FactoryDefinition(new BeanDefinition(qualifier82, clazz41, null, function241, kind41, secondaryTypes41));
            module.add(factoryDefinition41);
            new KoinDefinition(module, factoryDefinition41);
            // Bookmark list lookup through BookBookmarkRepository.
            Definition<Scope, ParametersHolder, GetBookBookmarksUseCase> function242 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookBookmarksUseCase((BookBookmarkRepository) scope.get(ClassReferences.of(BookBookmarkRepository.class), null, null));
            };
            Qualifiers.Companion qualifier83 = Qualifiers.Companion;
            Qualifier qualifier84 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind42 = Kind.Factory;
            List secondaryTypes42 = Lists.emptyList();
            ClassReference clazz42 = ClassReferences.of(GetBookBookmarksUseCase.class);
            FactoryDefinition factoryDefinition42 = new FactoryDefinition(new BeanDefinition(qualifier84, clazz42, null, function242, kind42, secondaryTypes42));
            module.add(factoryDefinition42);
            new KoinDefinition(module, factoryDefinition42);
            // Last bookmark use case. Nothing else in this file requests BookBookmarkRepository.
            Definition<Scope, ParametersHolder, DeleteBookBookmarkUseCase> function243 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookBookmarkUseCase((BookBookmarkRepository) scope.get(ClassReferences.of(BookBookmarkRepository.class), null, null));
            };
            Qualifiers.Companion qualifier85 = Qualifiers.Companion;
            Qualifier qualifier86 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind43 = Kind.Factory;
            List secondaryTypes43 = Lists.emptyList();
            ClassReference clazz43 = ClassReferences.of(DeleteBookBookmarkUseCase.class);
            FactoryDefinition factoryDefinition43 = new FactoryDefinition(new BeanDefinition(qualifier86, clazz43, null, function243, kind43, secondaryTypes43));
            module.add(factoryDefinition43);
            new KoinDefinition(module, factoryDefinition43);
            // Start of the six BookReadingTimeRepository use cases: add, two reading-time reads,
            // the readings list, sync and delete.
            Definition<Scope, ParametersHolder, AddBookReadingTimeUseCase> function244 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(ClassReferences.of(BookReadingTimeRepository.class), null, null));
            };
            Qualifiers.Companion qualifier87 = Qualifiers.Companion;
            Qualifier qualifier88 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind44 = Kind.Factory;
            List secondaryTypes44 = Lists.emptyList();
            ClassReference clazz44 = ClassReferences.of(AddBookReadingTimeUseCase.class);
            FactoryDefinition factoryDefinition44 = new FactoryDefinition(new BeanDefinition(qualifier88, clazz44, null, function244, kind44, secondaryTypes44));
            module.add(factoryDefinition44);
            new KoinDefinition(module, factoryDefinition44);
            // GetReadingTimeUseCase and GetBookReadingTimeUseCase are distinct classes. Each has
            // its own definition, both on BookReadingTimeRepository.
            Definition<Scope, ParametersHolder, GetReadingTimeUseCase> function245 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReadingTimeUseCase((BookReadingTimeRepository) scope.get(ClassReferences.of(BookReadingTimeRepository.class), null, null));
            };
            Qualifiers.Companion qualifier89 = Qualifiers.Companion;
            Qualifier qualifier90 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind45 = Kind.Factory;
            List secondaryTypes45 = Lists.emptyList();
            ClassReference clazz45 = ClassReferences.of(GetReadingTimeUseCase.class);
            FactoryDefinition factoryDefinition45 = new FactoryDefinition(new BeanDefinition(qualifier90, clazz45, null, function245, kind45, secondaryTypes45));
            module.add(factoryDefinition45);
            new KoinDefinition(module, factoryDefinition45);
            // The readings list also comes from BookReadingTimeRepository, not from
            // BookRepository.
            Definition<Scope, ParametersHolder, GetReadingsUseCase> function246 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReadingsUseCase((BookReadingTimeRepository) scope.get(ClassReferences.of(BookReadingTimeRepository.class), null, null));
            };
            Qualifiers.Companion qualifier91 = Qualifiers.Companion;
            Qualifier qualifier92 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind46 = Kind.Factory;
            List secondaryTypes46 = Lists.emptyList();
            ClassReference clazz46 = ClassReferences.of(GetReadingsUseCase.class);
            FactoryDefinition factoryDefinition46 = new FactoryDefinition(new BeanDefinition(qualifier92, clazz46, null, function246, kind46, secondaryTypes46));
            module.add(factoryDefinition46);
            new KoinDefinition(module, factoryDefinition46);
            // Per-book reading time, on the same repository as GetReadingTimeUseCase.
            Definition<Scope, ParametersHolder, GetBookReadingTimeUseCase> function247 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(ClassReferences.of(BookReadingTimeRepository.class), null, null));
            };
            Qualifiers.Companion qualifier93 = Qualifiers.Companion;
            Qualifier qualifier94 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind47 = Kind.Factory;
            List secondaryTypes47 = Lists.emptyList();
            ClassReference clazz47 = ClassReferences.of(GetBookReadingTimeUseCase.class);
            FactoryDefinition factoryDefinition47 = new FactoryDefinition(new BeanDefinition(qualifier94, clazz47, null, function247, kind47, secondaryTypes47));
            module.add(factoryDefinition47);
            new KoinDefinition(module, factoryDefinition47);
            // Reading-time sync is separate from SyncBooksUseCase and depends only on
            // BookReadingTimeRepository.
            Definition<Scope, ParametersHolder, SyncBookReadingTimeUseCase> function248 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(ClassReferences.of(BookReadingTimeRepository.class), null, null));
            };
            Qualifiers.Companion qualifier95 = Qualifiers.Companion;
            Qualifier qualifier96 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind48 = Kind.Factory;
            List secondaryTypes48 = Lists.emptyList();
            ClassReference clazz48 = ClassReferences.of(SyncBookReadingTimeUseCase.class);
            FactoryDefinition factoryDefinition48 = new FactoryDefinition(new BeanDefinition(qualifier96, clazz48, null, function248, kind48, secondaryTypes48));
            module.add(factoryDefinition48);
            new KoinDefinition(module, factoryDefinition48);
            // Last reading-time use case; delete shares the repository with add and sync.
            Definition<Scope, ParametersHolder, DeleteBookReadingTimeUseCase> function249 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(ClassReferences.of(BookReadingTimeRepository.class), null, null));
            };
            Qualifiers.Companion qualifier97 = Qualifiers.Companion;
            Qualifier qualifier98 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind49 = Kind.Factory;
            List secondaryTypes49 = Lists.emptyList();
            ClassReference clazz49 = ClassReferences.of(DeleteBookReadingTimeUseCase.class);
            FactoryDefinition factoryDefinition49 = new FactoryDefinition(new BeanDefinition(qualifier98, clazz49, null, function249, kind49, secondaryTypes49));
            module.add(factoryDefinition49);
            new KoinDefinition(module, factoryDefinition49);
            // Only use case in this file built on BookCategoryRepository. Library book categories
            // use LibrariesRepository instead.
            Definition<Scope, ParametersHolder, GetBookCategoriesUseCase> function250 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookCategoriesUseCase((BookCategoryRepository) scope.get(ClassReferences.of(BookCategoryRepository.class), null, null));
            };
            Qualifiers.Companion qualifier99 = Qualifiers.Companion;
            Qualifier qualifier100 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind50 = Kind.Factory;
            List secondaryTypes50 = Lists.emptyList();
            ClassReference clazz50 = ClassReferences.of(GetBookCategoriesUseCase.class);
            FactoryDefinition factoryDefinition50 = new FactoryDefinition(new BeanDefinition(qualifier100, clazz50, null, function250, kind50, secondaryTypes50));
            module.add(factoryDefinition50);
            new KoinDefinition(module, factoryDefinition50);
            // Only use case built on BookTagRepository. Highlight tags and library book tags each
            // come from other repositories.
            Definition<Scope, ParametersHolder, GetBookTagsUseCase> function251 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookTagsUseCase((BookTagRepository) scope.get(ClassReferences.of(BookTagRepository.class), null, null));
            };
            Qualifiers.Companion qualifier101 = Qualifiers.Companion;
            Qualifier qualifier102 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind51 = Kind.Factory;
            List secondaryTypes51 = Lists.emptyList();
            ClassReference clazz51 = ClassReferences.of(GetBookTagsUseCase.class);
            FactoryDefinition factoryDefinition51 = new FactoryDefinition(new BeanDefinition(qualifier102, clazz51, null, function251, kind51, secondaryTypes51));
            module.add(factoryDefinition51);
            new KoinDefinition(module, factoryDefinition51);
            // Only use case built on BookAuthorRepository. Library book authors and highlight
            // authors are served by LibrariesRepository and BookHighlightRepository respectively.
            Definition<Scope, ParametersHolder, GetBookAuthorsUseCase> function252 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookAuthorsUseCase((BookAuthorRepository) scope.get(ClassReferences.of(BookAuthorRepository.class), null, null));
            };
            Qualifiers.Companion qualifier103 = Qualifiers.Companion;
            Qualifier qualifier104 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind52 = Kind.Factory;
            List secondaryTypes52 = Lists.emptyList();
            ClassReference clazz52 = ClassReferences.of(GetBookAuthorsUseCase.class);
            FactoryDefinition factoryDefinition52 = new FactoryDefinition(new BeanDefinition(qualifier104, clazz52, null, function252, kind52, secondaryTypes52));
            module.add(factoryDefinition52);
            new KoinDefinition(module, factoryDefinition52);
            // Start of the four BookshelfRepository use cases: add, list, update, delete.
            Definition<Scope, ParametersHolder, AddBookshelfUseCase> function253 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookshelfUseCase((BookshelfRepository) scope.get(ClassReferences.of(BookshelfRepository.class), null, null));
            };
            Qualifiers.Companion qualifier105 = Qualifiers.Companion;
            Qualifier qualifier106 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind53 = Kind.Factory;
            List secondaryTypes53 = Lists.emptyList();
            ClassReference clazz53 = ClassReferences.of(AddBookshelfUseCase.class);
            FactoryDefinition factoryDefinition53 = new FactoryDefinition(new BeanDefinition(qualifier106, clazz53, null, function253, kind53, secondaryTypes53));
            module.add(factoryDefinition53);
            new KoinDefinition(module, factoryDefinition53);
            // Note the plural class name GetBookshelvesUseCase; the lookup must use this exact
            // class.
            Definition<Scope, ParametersHolder, GetBookshelvesUseCase> function254 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookshelvesUseCase((BookshelfRepository) scope.get(ClassReferences.of(BookshelfRepository.class), null, null));
            };
            Qualifiers.Companion qualifier107 = Qualifiers.Companion;
            Qualifier qualifier108 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind54 = Kind.Factory;
            List secondaryTypes54 = Lists.emptyList();
            ClassReference clazz54 = ClassReferences.of(GetBookshelvesUseCase.class);
            FactoryDefinition factoryDefinition54 = new FactoryDefinition(new BeanDefinition(qualifier108, clazz54, null, function254, kind54, secondaryTypes54));
            module.add(factoryDefinition54);
            new KoinDefinition(module, factoryDefinition54);
            // Updates a bookshelf through BookshelfRepository.
            Definition<Scope, ParametersHolder, UpdateBookshelfUseCase> function255 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookshelfUseCase((BookshelfRepository) scope.get(ClassReferences.of(BookshelfRepository.class), null, null));
            };
            Qualifiers.Companion qualifier109 = Qualifiers.Companion;
            Qualifier qualifier110 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind55 = Kind.Factory;
            List secondaryTypes55 = Lists.emptyList();
            ClassReference clazz55 = ClassReferences.of(UpdateBookshelfUseCase.class);
            FactoryDefinition factoryDefinition55 = new FactoryDefinition(new BeanDefinition(qualifier110, clazz55, null, function255, kind55, secondaryTypes55));
            module.add(factoryDefinition55);
            new KoinDefinition(module, factoryDefinition55);
            // Last bookshelf use case; nothing else here requests BookshelfRepository.
            Definition<Scope, ParametersHolder, DeleteBookshelfUseCase> function256 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookshelfUseCase((BookshelfRepository) scope.get(ClassReferences.of(BookshelfRepository.class), null, null));
            };
            Qualifiers.Companion qualifier111 = Qualifiers.Companion;
            Qualifier qualifier112 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind56 = Kind.Factory;
            List secondaryTypes56 = Lists.emptyList();
            ClassReference clazz56 = ClassReferences.of(DeleteBookshelfUseCase.class);
            FactoryDefinition factoryDefinition56 = new FactoryDefinition(new BeanDefinition(qualifier112, clazz56, null, function256, kind56, secondaryTypes56));
            module.add(factoryDefinition56);
            new KoinDefinition(module, factoryDefinition56);
            // Start of the six SeriesRepository use cases: get, get books, add, update, sync,
            // delete.
            Definition<Scope, ParametersHolder, GetSeriesUseCase> function257 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetSeriesUseCase((SeriesRepository) scope.get(ClassReferences.of(SeriesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier113 = Qualifiers.Companion;
            Qualifier qualifier114 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind57 = Kind.Factory;
            List secondaryTypes57 = Lists.emptyList();
            ClassReference clazz57 = ClassReferences.of(GetSeriesUseCase.class);
            FactoryDefinition factoryDefinition57 = new FactoryDefinition(new BeanDefinition(qualifier114, clazz57, null, function257, kind57, secondaryTypes57));
            module.add(factoryDefinition57);
            new KoinDefinition(module, factoryDefinition57);
            // Books of a series are fetched through SeriesRepository, not BookRepository. A change
            // to how series books are stored only touches this binding.
            Definition<Scope, ParametersHolder, GetSeriesBooksUseCase> function258 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetSeriesBooksUseCase((SeriesRepository) scope.get(ClassReferences.of(SeriesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier115 = Qualifiers.Companion;
            Qualifier qualifier116 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind58 = Kind.Factory;
            List secondaryTypes58 = Lists.emptyList();
            ClassReference clazz58 = ClassReferences.of(GetSeriesBooksUseCase.class);
            FactoryDefinition factoryDefinition58 = new FactoryDefinition(new BeanDefinition(qualifier116, clazz58, null, function258, kind58, secondaryTypes58));
            module.add(factoryDefinition58);
            new KoinDefinition(module, factoryDefinition58);
            // Adds a series through SeriesRepository.
            Definition<Scope, ParametersHolder, AddSeriesUseCase> function259 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddSeriesUseCase((SeriesRepository) scope.get(ClassReferences.of(SeriesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier117 = Qualifiers.Companion;
            Qualifier qualifier118 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind59 = Kind.Factory;
            List secondaryTypes59 = Lists.emptyList();
            ClassReference clazz59 = ClassReferences.of(AddSeriesUseCase.class);
            FactoryDefinition factoryDefinition59 = new FactoryDefinition(new BeanDefinition(qualifier118, clazz59, null, function259, kind59, secondaryTypes59));
            module.add(factoryDefinition59);
            new KoinDefinition(module, factoryDefinition59);
            // Updates a series through SeriesRepository.
            Definition<Scope, ParametersHolder, UpdateSeriesUseCase> function260 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateSeriesUseCase((SeriesRepository) scope.get(ClassReferences.of(SeriesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier119 = Qualifiers.Companion;
            Qualifier qualifier120 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind60 = Kind.Factory;
            List secondaryTypes60 = Lists.emptyList();
            ClassReference clazz60 = ClassReferences.of(UpdateSeriesUseCase.class);
            FactoryDefinition factoryDefinition60 = new FactoryDefinition(new BeanDefinition(qualifier120, clazz60, null, function260, kind60, secondaryTypes60));
            module.add(factoryDefinition60);
            new KoinDefinition(module, factoryDefinition60);
            // Series sync is separate from SyncBooksUseCase and depends only on SeriesRepository.
            Definition<Scope, ParametersHolder, SyncSeriesUseCase> function261 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncSeriesUseCase((SeriesRepository) scope.get(ClassReferences.of(SeriesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier121 = Qualifiers.Companion;
            Qualifier qualifier122 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind61 = Kind.Factory;
            List secondaryTypes61 = Lists.emptyList();
            ClassReference clazz61 = ClassReferences.of(SyncSeriesUseCase.class);
            FactoryDefinition factoryDefinition61 = new FactoryDefinition(new BeanDefinition(qualifier122, clazz61, null, function261, kind61, secondaryTypes61));
            module.add(factoryDefinition61);
            new KoinDefinition(module, factoryDefinition61);
            // Last series use case.
            Definition<Scope, ParametersHolder, DeleteSeriesUseCase> function262 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteSeriesUseCase((SeriesRepository) scope.get(ClassReferences.of(SeriesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier123 = Qualifiers.Companion;
            Qualifier qualifier124 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind62 = Kind.Factory;
            List secondaryTypes62 = Lists.emptyList();
            ClassReference clazz62 = ClassReferences.of(DeleteSeriesUseCase.class);
            FactoryDefinition factoryDefinition62 = new FactoryDefinition(new BeanDefinition(qualifier124, clazz62, null, function262, kind62, secondaryTypes62));
            module.add(factoryDefinition62);
            new KoinDefinition(module, factoryDefinition62);
            // Start of the twelve LibrariesRepository use cases. LibrariesRepository is the
            // repository with the most use cases in this file. Every library use case takes it as
            // its only argument, including those for library book categories, tags and authors.
            Definition<Scope, ParametersHolder, GetLibrariesUseCase> function263 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibrariesUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier125 = Qualifiers.Companion;
            Qualifier qualifier126 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind63 = Kind.Factory;
            List secondaryTypes63 = Lists.emptyList();
            ClassReference clazz63 = ClassReferences.of(GetLibrariesUseCase.class);
            FactoryDefinition factoryDefinition63 = new FactoryDefinition(new BeanDefinition(qualifier126, clazz63, null, function263, kind63, secondaryTypes63));
            module.add(factoryDefinition63);
            new KoinDefinition(module, factoryDefinition63);
            // Library categories come from LibrariesRepository, not BookCategoryRepository.
            Definition<Scope, ParametersHolder, GetLibraryCategoriesUseCase> function264 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryCategoriesUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier127 = Qualifiers.Companion;
            Qualifier qualifier128 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind64 = Kind.Factory;
            List secondaryTypes64 = Lists.emptyList();
            ClassReference clazz64 = ClassReferences.of(GetLibraryCategoriesUseCase.class);
            FactoryDefinition factoryDefinition64 = new FactoryDefinition(new BeanDefinition(qualifier128, clazz64, null, function264, kind64, secondaryTypes64));
            module.add(factoryDefinition64);
            new KoinDefinition(module, factoryDefinition64);
            // Books within a library category come from LibrariesRepository.
            Definition<Scope, ParametersHolder, GetLibraryCategoryBooksUseCase> function265 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryCategoryBooksUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier129 = Qualifiers.Companion;
            Qualifier qualifier130 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind65 = Kind.Factory;
            List secondaryTypes65 = Lists.emptyList();
            ClassReference clazz65 = ClassReferences.of(GetLibraryCategoryBooksUseCase.class);
            FactoryDefinition factoryDefinition65 = new FactoryDefinition(new BeanDefinition(qualifier130, clazz65, null, function265, kind65, secondaryTypes65));
            module.add(factoryDefinition65);
            new KoinDefinition(module, factoryDefinition65);
            // Borrowing is a LibrariesRepository operation; BookRepository is not requested here.
            Definition<Scope, ParametersHolder, BorrowLibraryBookUseCase> function266 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new BorrowLibraryBookUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier131 = Qualifiers.Companion;
            Qualifier qualifier132 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind66 = Kind.Factory;
            List secondaryTypes66 = Lists.emptyList();
            ClassReference clazz66 = ClassReferences.of(BorrowLibraryBookUseCase.class);
            FactoryDefinition factoryDefinition66 = new FactoryDefinition(new BeanDefinition(qualifier132, clazz66, null, function266, kind66, secondaryTypes66));
            module.add(factoryDefinition66);
            new KoinDefinition(module, factoryDefinition66);
            // Single library book lookup through LibrariesRepository, separate from
            // GetBookUseCase.
            Definition<Scope, ParametersHolder, GetLibraryBookUseCase> function267 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier133 = Qualifiers.Companion;
            Qualifier qualifier134 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind67 = Kind.Factory;
            List secondaryTypes67 = Lists.emptyList();
            ClassReference clazz67 = ClassReferences.of(GetLibraryBookUseCase.class);
            FactoryDefinition factoryDefinition67 = new FactoryDefinition(new BeanDefinition(qualifier134, clazz67, null, function267, kind67, secondaryTypes67));
            module.add(factoryDefinition67);
            new KoinDefinition(module, factoryDefinition67);
            // Related books of a library book also come from LibrariesRepository.
            Definition<Scope, ParametersHolder, GetLibraryRelatedBooksUseCase> function268 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryRelatedBooksUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier135 = Qualifiers.Companion;
            Qualifier qualifier136 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind68 = Kind.Factory;
            List secondaryTypes68 = Lists.emptyList();
            ClassReference clazz68 = ClassReferences.of(GetLibraryRelatedBooksUseCase.class);
            FactoryDefinition factoryDefinition68 = new FactoryDefinition(new BeanDefinition(qualifier136, clazz68, null, function268, kind68, secondaryTypes68));
            module.add(factoryDefinition68);
            new KoinDefinition(module, factoryDefinition68);
            // Library book list through LibrariesRepository.
            Definition<Scope, ParametersHolder, GetLibraryBooksUseCase> function269 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBooksUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier137 = Qualifiers.Companion;
            Qualifier qualifier138 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind69 = Kind.Factory;
            List secondaryTypes69 = Lists.emptyList();
            ClassReference clazz69 = ClassReferences.of(GetLibraryBooksUseCase.class);
            FactoryDefinition factoryDefinition69 = new FactoryDefinition(new BeanDefinition(qualifier138, clazz69, null, function269, kind69, secondaryTypes69));
            module.add(factoryDefinition69);
            new KoinDefinition(module, factoryDefinition69);
            // Leaving a library goes through LibrariesRepository. It is paired with
            // JoinLibraryUseCase, which is registered right after it.
            Definition<Scope, ParametersHolder, LeaveLibraryUseCase> function270 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new LeaveLibraryUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier139 = Qualifiers.Companion;
            Qualifier qualifier140 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind70 = Kind.Factory;
            List secondaryTypes70 = Lists.emptyList();
            ClassReference clazz70 = ClassReferences.of(LeaveLibraryUseCase.class);
            FactoryDefinition factoryDefinition70 = new FactoryDefinition(new BeanDefinition(qualifier140, clazz70, null, function270, kind70, secondaryTypes70));
            module.add(factoryDefinition70);
            new KoinDefinition(module, factoryDefinition70);
            // Joining a library uses the same LibrariesRepository binding as leaving one.
            Definition<Scope, ParametersHolder, JoinLibraryUseCase> function271 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new JoinLibraryUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier141 = Qualifiers.Companion;
            Qualifier qualifier142 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind71 = Kind.Factory;
            List secondaryTypes71 = Lists.emptyList();
            ClassReference clazz71 = ClassReferences.of(JoinLibraryUseCase.class);
            FactoryDefinition factoryDefinition71 = new FactoryDefinition(new BeanDefinition(qualifier142, clazz71, null, function271, kind71, secondaryTypes71));
            module.add(factoryDefinition71);
            new KoinDefinition(module, factoryDefinition71);
            // Library book categories use LibrariesRepository, unlike GetBookCategoriesUseCase,
            // which uses BookCategoryRepository.
            Definition<Scope, ParametersHolder, GetLibraryBookCategoriesUseCase> function272 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookCategoriesUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier143 = Qualifiers.Companion;
            Qualifier qualifier144 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind72 = Kind.Factory;
            List secondaryTypes72 = Lists.emptyList();
            ClassReference clazz72 = ClassReferences.of(GetLibraryBookCategoriesUseCase.class);
            FactoryDefinition factoryDefinition72 = new FactoryDefinition(new BeanDefinition(qualifier144, clazz72, null, function272, kind72, secondaryTypes72));
            module.add(factoryDefinition72);
            new KoinDefinition(module, factoryDefinition72);
            // Library book tags use LibrariesRepository, unlike GetBookTagsUseCase, which uses
            // BookTagRepository.
            Definition<Scope, ParametersHolder, GetLibraryBookTagsUseCase> function273 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookTagsUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier145 = Qualifiers.Companion;
            Qualifier qualifier146 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind73 = Kind.Factory;
            List secondaryTypes73 = Lists.emptyList();
            ClassReference clazz73 = ClassReferences.of(GetLibraryBookTagsUseCase.class);
            FactoryDefinition factoryDefinition73 = new FactoryDefinition(new BeanDefinition(qualifier146, clazz73, null, function273, kind73, secondaryTypes73));
            module.add(factoryDefinition73);
            new KoinDefinition(module, factoryDefinition73);
            // Library book authors use LibrariesRepository, unlike GetBookAuthorsUseCase, which
            // uses BookAuthorRepository. This is the last of the twelve library use cases.
            Definition<Scope, ParametersHolder, GetLibraryBookAuthorsUseCase> function274 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookAuthorsUseCase((LibrariesRepository) scope.get(ClassReferences.of(LibrariesRepository.class), null, null));
            };
            Qualifiers.Companion qualifier147 = Qualifiers.Companion;
            Qualifier qualifier148 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind74 = Kind.Factory;
            List secondaryTypes74 = Lists.emptyList();
            ClassReference clazz74 = ClassReferences.of(GetLibraryBookAuthorsUseCase.class);
            FactoryDefinition factoryDefinition74 = new FactoryDefinition(new BeanDefinition(qualifier148, clazz74, null, function274, kind74, secondaryTypes74));
            module.add(factoryDefinition74);
            new KoinDefinition(module, factoryDefinition74);
            // Start of the three BillingRepository use cases: current subscription, plans, and
            // subscription creation.
            Definition<Scope, ParametersHolder, GetBillingSubscriptionUseCase> function275 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBillingSubscriptionUseCase((BillingRepository) scope.get(ClassReferences.of(BillingRepository.class), null, null));
            };
            Qualifiers.Companion qualifier149 = Qualifiers.Companion;
            Qualifier qualifier150 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind75 = Kind.Factory;
            List secondaryTypes75 = Lists.emptyList();
            ClassReference clazz75 = ClassReferences.of(GetBillingSubscriptionUseCase.class);
            FactoryDefinition factoryDefinition75 = new FactoryDefinition(new BeanDefinition(qualifier150, clazz75, null, function275, kind75, secondaryTypes75));
            module.add(factoryDefinition75);
            new KoinDefinition(module, factoryDefinition75);
            // Billing plans come from BillingRepository.
            Definition<Scope, ParametersHolder, GetBillingPlansUseCase> function276 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBillingPlansUseCase((BillingRepository) scope.get(ClassReferences.of(BillingRepository.class), null, null));
            };
            Qualifiers.Companion qualifier151 = Qualifiers.Companion;
            Qualifier qualifier152 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind76 = Kind.Factory;
            List secondaryTypes76 = Lists.emptyList();
            ClassReference clazz76 = ClassReferences.of(GetBillingPlansUseCase.class);
            FactoryDefinition factoryDefinition76 = new FactoryDefinition(new BeanDefinition(qualifier152, clazz76, null, function276, kind76, secondaryTypes76));
            module.add(factoryDefinition76);
            new KoinDefinition(module, factoryDefinition76);
            // Creating a subscription also goes through BillingRepository. All billing use cases
            // share that one binding.
            Definition<Scope, ParametersHolder, CreateBillingSubscriptionUseCase> function277 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new CreateBillingSubscriptionUseCase((BillingRepository) scope.get(ClassReferences.of(BillingRepository.class), null, null));
            };
            Qualifiers.Companion qualifier153 = Qualifiers.Companion;
            Qualifier qualifier154 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind77 = Kind.Factory;
            List secondaryTypes77 = Lists.emptyList();
            ClassReference clazz77 = ClassReferences.of(CreateBillingSubscriptionUseCase.class);
            FactoryDefinition factoryDefinition77 = new FactoryDefinition(new BeanDefinition(qualifier154, clazz77, null, function277, kind77, secondaryTypes77));
            module.add(factoryDefinition77);
            new KoinDefinition(module, factoryDefinition77);
            // Start of the reader use cases. GetReaderUseCase, AddReaderUseCase and
            // UpdateReaderUseCase take ReaderRepository; the five settings use cases between them
            // take ReaderSettingsRepository.
            Definition<Scope, ParametersHolder, GetReaderUseCase> function278 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReaderUseCase((ReaderRepository) scope.get(ClassReferences.of(ReaderRepository.class), null, null));
            };
            Qualifiers.Companion qualifier155 = Qualifiers.Companion;
            Qualifier qualifier156 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind78 = Kind.Factory;
            List secondaryTypes78 = Lists.emptyList();
            ClassReference clazz78 = ClassReferences.of(GetReaderUseCase.class);
            FactoryDefinition factoryDefinition78 = new FactoryDefinition(new BeanDefinition(qualifier156, clazz78, null, function278, kind78, secondaryTypes78));
            module.add(factoryDefinition78);
            new KoinDefinition(module, factoryDefinition78);
            // Adds a reader through ReaderRepository.
            Definition<Scope, ParametersHolder, AddReaderUseCase> function279 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddReaderUseCase((ReaderRepository) scope.get(ClassReferences.of(ReaderRepository.class), null, null));
            };
            Qualifiers.Companion qualifier157 = Qualifiers.Companion;
            Qualifier qualifier158 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind79 = Kind.Factory;
            List secondaryTypes79 = Lists.emptyList();
            ClassReference clazz79 = ClassReferences.of(AddReaderUseCase.class);
            FactoryDefinition factoryDefinition79 = new FactoryDefinition(new BeanDefinition(qualifier158, clazz79, null, function279, kind79, secondaryTypes79));
            module.add(factoryDefinition79);
            new KoinDefinition(module, factoryDefinition79);
            // Reader settings come from ReaderSettingsRepository. They are kept apart from user
            // settings (SettingsRepository) and book settings (BookRepository).
            Definition<Scope, ParametersHolder, GetReaderSettingsUseCase> function280 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReaderSettingsUseCase((ReaderSettingsRepository) scope.get(ClassReferences.of(ReaderSettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier159 = Qualifiers.Companion;
            Qualifier qualifier160 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind80 = Kind.Factory;
            List secondaryTypes80 = Lists.emptyList();
            ClassReference clazz80 = ClassReferences.of(GetReaderSettingsUseCase.class);
            FactoryDefinition factoryDefinition80 = new FactoryDefinition(new BeanDefinition(qualifier160, clazz80, null, function280, kind80, secondaryTypes80));
            module.add(factoryDefinition80);
            new KoinDefinition(module, factoryDefinition80);
            // Adds reader settings through ReaderSettingsRepository.
            Definition<Scope, ParametersHolder, AddReaderSettingsUseCase> function281 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddReaderSettingsUseCase((ReaderSettingsRepository) scope.get(ClassReferences.of(ReaderSettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier161 = Qualifiers.Companion;
            Qualifier qualifier162 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind81 = Kind.Factory;
            List secondaryTypes81 = Lists.emptyList();
            ClassReference clazz81 = ClassReferences.of(AddReaderSettingsUseCase.class);
            FactoryDefinition factoryDefinition81 = new FactoryDefinition(new BeanDefinition(qualifier162, clazz81, null, function281, kind81, secondaryTypes81));
            module.add(factoryDefinition81);
            new KoinDefinition(module, factoryDefinition81);
            // Reader-settings sync depends only on ReaderSettingsRepository.
            Definition<Scope, ParametersHolder, SyncReaderSettingsUseCase> function282 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncReaderSettingsUseCase((ReaderSettingsRepository) scope.get(ClassReferences.of(ReaderSettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier163 = Qualifiers.Companion;
            Qualifier qualifier164 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind82 = Kind.Factory;
            List secondaryTypes82 = Lists.emptyList();
            ClassReference clazz82 = ClassReferences.of(SyncReaderSettingsUseCase.class);
            FactoryDefinition factoryDefinition82 = new FactoryDefinition(new BeanDefinition(qualifier164, clazz82, null, function282, kind82, secondaryTypes82));
            module.add(factoryDefinition82);
            new KoinDefinition(module, factoryDefinition82);
            // Updates reader settings through ReaderSettingsRepository.
            Definition<Scope, ParametersHolder, UpdateReaderSettingsUseCase> function283 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateReaderSettingsUseCase((ReaderSettingsRepository) scope.get(ClassReferences.of(ReaderSettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier165 = Qualifiers.Companion;
            Qualifier qualifier166 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind83 = Kind.Factory;
            List secondaryTypes83 = Lists.emptyList();
            ClassReference clazz83 = ClassReferences.of(UpdateReaderSettingsUseCase.class);
            FactoryDefinition factoryDefinition83 = new FactoryDefinition(new BeanDefinition(qualifier166, clazz83, null, function283, kind83, secondaryTypes83));
            module.add(factoryDefinition83);
            new KoinDefinition(module, factoryDefinition83);
            // Deletes reader settings; last of the five ReaderSettingsRepository use cases.
            Definition<Scope, ParametersHolder, DeleteReaderSettingsUseCase> function284 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteReaderSettingsUseCase((ReaderSettingsRepository) scope.get(ClassReferences.of(ReaderSettingsRepository.class), null, null));
            };
            Qualifiers.Companion qualifier167 = Qualifiers.Companion;
            Qualifier qualifier168 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind84 = Kind.Factory;
            List secondaryTypes84 = Lists.emptyList();
            ClassReference clazz84 = ClassReferences.of(DeleteReaderSettingsUseCase.class);
            FactoryDefinition factoryDefinition84 = new FactoryDefinition(new BeanDefinition(qualifier168, clazz84, null, function284, kind84, secondaryTypes84));
            module.add(factoryDefinition84);
            new KoinDefinition(module, factoryDefinition84);
            // UpdateReaderUseCase is registered after the settings use cases but takes
            // ReaderRepository, like GetReaderUseCase and AddReaderUseCase. Its position in the
            // list does not change which repository it gets.
            Definition<Scope, ParametersHolder, UpdateReaderUseCase> function285 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateReaderUseCase((ReaderRepository) scope.get(ClassReferences.of(ReaderRepository.class), null, null));
            };
            Qualifiers.Companion qualifier169 = Qualifiers.Companion;
            Qualifier qualifier170 = (Qualifier) Qualifiers.getDefaultQualifier();
            Kind kind85 = Kind.Factory;
            List secondaryTypes85 = Lists.emptyList();
            ClassReference clazz85 = ClassReferences.of(UpdateReaderUseCase.class);
            FactoryDefinition factoryDefinition85 = new FactoryDefinition(new BeanDefinition(qualifier170, clazz85, null, function285, kind85, secondaryTypes85));
            module.add(factoryDefinition85);
            new KoinDefinition(module, factoryDefinition85);
            // ModuleBlock is typed to return Unit, so the block ends by handing back
            // Unit.INSTANCE. Its real effect is the definitions already added to module.
            return Unit.INSTANCE;
        };
        // moduleBlock was assigned a lambda just above, so it cannot be null at this point.
        Intrinsics.checkNotNullParameter(moduleBlock, "");
        // The module starts empty here. Everything in it comes from running moduleBlock once on
        // the next line.
        Module module = new Module(false);
        // Runs the block exactly once, during class initialization. Running it again on the same
        // module would add all 85 definitions a second time.
        moduleBlock.invoke(module);
        // Assigned only after every definition has been added. Because this is class
        // initialization, the JVM holds other threads until it completes, so no caller can observe
        // a partly filled module.
        domainModule = module;
    }

    /**
     * The first call triggers class initialization, which builds all 85 definitions but creates no
     * use case and no repository. If that initialization throws, the first access fails with
     * ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
     */
    public static final Module getDomainModule() {
        return domainModule;
    }
}
