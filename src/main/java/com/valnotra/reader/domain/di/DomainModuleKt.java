/*
 * Builds a Koin dependency-injection module that tells the container how to construct each domain
 * use case when it is requested. The class initializer runs a configuration block against a new
 * Module. For each of the 85 use cases, the block pairs a construction lambda with a root-scoped
 * BeanDefinition of kind Factory, wraps it in a FactoryInstanceFactory and indexes it under the
 * use case's class. Each lambda fetches exactly one repository from the resolving scope at request
 * time, so that repository type must be bound in a module loaded alongside this one before the
 * first request. The finished module is kept in a static field and returned by getDomainModule.
 */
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

import org.koin.core.definition.BeanDefinition;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.definition.Kind;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Holder class with only static members. The class initializer builds the module once, when the
 * class is first loaded, and the getter hands it out, so no instance of this class is ever needed.
 */
public final class DomainModuleKt {
    /**
     * Assigned exactly once, as the last step of the static initializer, and never reassigned.
     * Every call to getDomainModule therefore returns the same Module object. The getter itself
     * triggers class initialization, so outside code cannot read this field before it is set.
     */
    private static final Module domainModule;

    static {
        // Registers one factory definition per use case, each resolving its repository from the scope
        Function1<Module, Unit> moduleBlock = module -> {
            // A null module is rejected with a NullPointerException from the Kotlin intrinsic
            // before any definition is built. The second argument only supplies text for the
            // exception message.
            Intrinsics.checkNotNullParameter(module, "");
            // First of the 85 construction lambdas. Koin calls it with the scope doing the
            // resolution and the parameters given to get. None of its body runs while the module
            // is being built: it runs only when a LoginTypeUseCase is requested. Because the
            // definition is a factory, it runs again on every such request.
            Function2<Scope, ParametersHolder, LoginTypeUseCase> function2 = (scope, parametersHolder) -> {
                // Both null checks fire before any lookup. A caller that passes a null scope or
                // holder fails here with a NullPointerException rather than later, inside the
                // lookup or the constructor.
                Intrinsics.checkNotNullParameter(scope, "");
                // The parameters holder is checked but its contents are never read, so parameters
                // passed with the request do not change how the use case is built.
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // Resolves AuthRepository by its Kotlin class, with no name qualifier and no
                // parameters. If nothing for that type can be resolved, Koin throws here, at the
                // first request for the use case, not when the module is built. The cast matches
                // the class passed to get, so it succeeds whenever the lookup does.
                return new LoginTypeUseCase((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            };
            // The scope qualifier places this definition in the container's root scope instead of
            // a custom scope. The lifetime of a narrower scope therefore does not govern this use
            // case.
            Qualifier qualifier2 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // Factory kind means a new LoginTypeUseCase is created on every get. Two injection
            // sites receive two distinct objects. Whether they also share an AuthRepository
            // depends on how that repository's own definition is declared, not on this one.
            Kind kind = Kind.Factory;
            // With no secondary types, the use case is indexed only under its own class. Asking
            // the container for an interface or supertype it implements will not find this
            // definition.
            List secondaryTypes = CollectionsKt.emptyList();
            // This KClass becomes the definition's primary type. Together with the null name
            // qualifier and the root scope qualifier, it forms the key used to look the definition
            // up.
            KClass clazz = Reflection.getOrCreateKotlinClass(LoginTypeUseCase.class);
            // The BeanDefinition arguments are, in order: scope qualifier, primary type, name
            // qualifier (null, so the definition is unnamed), the construction lambda, the kind
            // and the secondary types. FactoryInstanceFactory wraps the definition so that each
            // resolution invokes the lambda afresh.
            FactoryInstanceFactory factoryDefinition = new FactoryInstanceFactory(new BeanDefinition(qualifier2, clazz, null, function2, kind, secondaryTypes));
            // Stores the factory in the module's mapping table under the key built from primary
            // type, name qualifier and scope qualifier. Without this call the definition would
            // exist but could never be looked up. A second definition for the same class with no
            // name would target the same key.
            module.indexPrimaryType(factoryDefinition);
            new Pair(module, factoryDefinition);
            // LoginUseCase is built the same way and receives the AuthRepository resolved from the
            // calling scope. The five definitions from LoginTypeUseCase through UpdateTokenUseCase
            // all depend on that one repository type, so changing its binding changes what all
            // five receive.
            Function2<Scope, ParametersHolder, LoginUseCase> function22 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new LoginUseCase((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            };
            Qualifier qualifier4 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind2 = Kind.Factory;
            List secondaryTypes2 = CollectionsKt.emptyList();
            KClass clazz2 = Reflection.getOrCreateKotlinClass(LoginUseCase.class);
            FactoryInstanceFactory factoryDefinition2 = new FactoryInstanceFactory(new BeanDefinition(qualifier4, clazz2, null, function22, kind2, secondaryTypes2));
            module.indexPrimaryType(factoryDefinition2);
            new Pair(module, factoryDefinition2);
            // RegistrationUseCase is built from AuthRepository alone. Even when it is requested
            // with parameters, for example get with parametersOf(x), the holder is only
            // null-checked and x never reaches the constructor.
            Function2<Scope, ParametersHolder, RegistrationUseCase> function23 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new RegistrationUseCase((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            };
            // getRootScopeQualifier is asked once per definition. Every call reads the same
            // companion, so all definitions in the block carry the same root scope qualifier.
            Qualifier qualifier6 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind3 = Kind.Factory;
            List secondaryTypes3 = CollectionsKt.emptyList();
            KClass clazz3 = Reflection.getOrCreateKotlinClass(RegistrationUseCase.class);
            FactoryInstanceFactory factoryDefinition3 = new FactoryInstanceFactory(new BeanDefinition(qualifier6, clazz3, null, function23, kind3, secondaryTypes3));
            module.indexPrimaryType(factoryDefinition3);
            new Pair(module, factoryDefinition3);
            // SocialLoginUseCase shares the AuthRepository dependency with the login and
            // registration use cases. Only the constructed class differs, so its lookup key is
            // distinct and it cannot shadow or be shadowed by them.
            Function2<Scope, ParametersHolder, SocialLoginUseCase> function24 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SocialLoginUseCase((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            };
            Qualifier qualifier8 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind4 = Kind.Factory;
            List secondaryTypes4 = CollectionsKt.emptyList();
            KClass clazz4 = Reflection.getOrCreateKotlinClass(SocialLoginUseCase.class);
            FactoryInstanceFactory factoryDefinition4 = new FactoryInstanceFactory(new BeanDefinition(qualifier8, clazz4, null, function24, kind4, secondaryTypes4));
            module.indexPrimaryType(factoryDefinition4);
            new Pair(module, factoryDefinition4);
            // UpdateTokenUseCase closes the authentication group. Resolution is deferred to
            // request time, so this module can be built and loaded before AuthRepository is bound,
            // provided the binding exists before the first UpdateTokenUseCase request.
            Function2<Scope, ParametersHolder, UpdateTokenUseCase> function25 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateTokenUseCase((AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            };
            Qualifier qualifier10 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind5 = Kind.Factory;
            List secondaryTypes5 = CollectionsKt.emptyList();
            KClass clazz5 = Reflection.getOrCreateKotlinClass(UpdateTokenUseCase.class);
            FactoryInstanceFactory factoryDefinition5 = new FactoryInstanceFactory(new BeanDefinition(qualifier10, clazz5, null, function25, kind5, secondaryTypes5));
            module.indexPrimaryType(factoryDefinition5);
            new Pair(module, factoryDefinition5);
            // AddUserUseCase opens the group that takes ProfileRepository. That group is
            // AddUserUseCase, GetUserUseCase, UpdateProfileSettingsUseCase and UpdateUserUseCase,
            // four definitions in all.
            Function2<Scope, ParametersHolder, AddUserUseCase> function26 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddUserUseCase((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
            };
            Qualifier qualifier12 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind6 = Kind.Factory;
            List secondaryTypes6 = CollectionsKt.emptyList();
            KClass clazz6 = Reflection.getOrCreateKotlinClass(AddUserUseCase.class);
            FactoryInstanceFactory factoryDefinition6 = new FactoryInstanceFactory(new BeanDefinition(qualifier12, clazz6, null, function26, kind6, secondaryTypes6));
            module.indexPrimaryType(factoryDefinition6);
            new Pair(module, factoryDefinition6);
            // Worked trace: a get for GetUserUseCase finds this factory under the key
            // (GetUserUseCase, no name, root scope). Koin invokes the lambda, the lambda fetches
            // ProfileRepository through scope.get, and a new GetUserUseCase wrapping that
            // repository is returned to the caller.
            Function2<Scope, ParametersHolder, GetUserUseCase> function27 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetUserUseCase((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
            };
            Qualifier qualifier14 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind7 = Kind.Factory;
            List secondaryTypes7 = CollectionsKt.emptyList();
            KClass clazz7 = Reflection.getOrCreateKotlinClass(GetUserUseCase.class);
            FactoryInstanceFactory factoryDefinition7 = new FactoryInstanceFactory(new BeanDefinition(qualifier14, clazz7, null, function27, kind7, secondaryTypes7));
            module.indexPrimaryType(factoryDefinition7);
            new Pair(module, factoryDefinition7);
            // This use case is wired to ProfileRepository, not SettingsRepository. Its cast and
            // the class passed to scope.get both name ProfileRepository; changing one without the
            // other would compile but throw a ClassCastException at request time.
            Function2<Scope, ParametersHolder, UpdateProfileSettingsUseCase> function28 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateProfileSettingsUseCase((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
            };
            Qualifier qualifier16 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind8 = Kind.Factory;
            List secondaryTypes8 = CollectionsKt.emptyList();
            KClass clazz8 = Reflection.getOrCreateKotlinClass(UpdateProfileSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition8 = new FactoryInstanceFactory(new BeanDefinition(qualifier16, clazz8, null, function28, kind8, secondaryTypes8));
            module.indexPrimaryType(factoryDefinition8);
            new Pair(module, factoryDefinition8);
            // AddUserSettingsUseCase is the first consumer of SettingsRepository. With
            // GetUserSettingsUseCase and UpdateUserSettingsUseCase it forms the three definitions
            // that need that repository.
            Function2<Scope, ParametersHolder, AddUserSettingsUseCase> function29 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddUserSettingsUseCase((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            };
            Qualifier qualifier18 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind9 = Kind.Factory;
            List secondaryTypes9 = CollectionsKt.emptyList();
            KClass clazz9 = Reflection.getOrCreateKotlinClass(AddUserSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition9 = new FactoryInstanceFactory(new BeanDefinition(qualifier18, clazz9, null, function29, kind9, secondaryTypes9));
            module.indexPrimaryType(factoryDefinition9);
            new Pair(module, factoryDefinition9);
            // GetUserSettingsUseCase is resolved through SettingsRepository in the same way; each
            // request produces a new use case around whatever repository the lookup returns.
            Function2<Scope, ParametersHolder, GetUserSettingsUseCase> function210 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetUserSettingsUseCase((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            };
            Qualifier qualifier20 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind10 = Kind.Factory;
            List secondaryTypes10 = CollectionsKt.emptyList();
            // The primary type must name the same class the lambda returns. If they differed, a
            // request for this class would return an object of another type, and the requester's
            // cast would fail.
            KClass clazz10 = Reflection.getOrCreateKotlinClass(GetUserSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition10 = new FactoryInstanceFactory(new BeanDefinition(qualifier20, clazz10, null, function210, kind10, secondaryTypes10));
            module.indexPrimaryType(factoryDefinition10);
            new Pair(module, factoryDefinition10);
            // UpdateUserUseCase is registered after the settings definitions even though it uses
            // ProfileRepository. Registration order inside the block does not affect lookup,
            // because each definition is indexed under its own class key.
            Function2<Scope, ParametersHolder, UpdateUserUseCase> function211 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateUserUseCase((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null));
            };
            Qualifier qualifier22 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind11 = Kind.Factory;
            List secondaryTypes11 = CollectionsKt.emptyList();
            KClass clazz11 = Reflection.getOrCreateKotlinClass(UpdateUserUseCase.class);
            FactoryInstanceFactory factoryDefinition11 = new FactoryInstanceFactory(new BeanDefinition(qualifier22, clazz11, null, function211, kind11, secondaryTypes11));
            module.indexPrimaryType(factoryDefinition11);
            new Pair(module, factoryDefinition11);
            // UpdateUserSettingsUseCase takes SettingsRepository, like AddUserSettingsUseCase and
            // GetUserSettingsUseCase above, and completes that group of three.
            Function2<Scope, ParametersHolder, UpdateUserSettingsUseCase> function212 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateUserSettingsUseCase((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
            };
            Qualifier qualifier24 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind12 = Kind.Factory;
            List secondaryTypes12 = CollectionsKt.emptyList();
            KClass clazz12 = Reflection.getOrCreateKotlinClass(UpdateUserSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition12 = new FactoryInstanceFactory(new BeanDefinition(qualifier24, clazz12, null, function212, kind12, secondaryTypes12));
            module.indexPrimaryType(factoryDefinition12);
            new Pair(module, factoryDefinition12);
            // GetBooksUseCase opens the largest group. The thirteen definitions from here through
            // GetBookPositionUseCase all receive BookRepository; they cover book lists, single
            // books, download, sync, send, per-book settings and reading positions.
            Function2<Scope, ParametersHolder, GetBooksUseCase> function213 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier26 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind13 = Kind.Factory;
            List secondaryTypes13 = CollectionsKt.emptyList();
            KClass clazz13 = Reflection.getOrCreateKotlinClass(GetBooksUseCase.class);
            FactoryInstanceFactory factoryDefinition13 = new FactoryInstanceFactory(new BeanDefinition(qualifier26, clazz13, null, function213, kind13, secondaryTypes13));
            module.indexPrimaryType(factoryDefinition13);
            new Pair(module, factoryDefinition13);
            // Each request builds a new AddBookUseCase, so nothing held in one use case object
            // carries over to the next request. Only the repository it is handed can be common
            // between calls.
            Function2<Scope, ParametersHolder, AddBookUseCase> function214 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier28 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind14 = Kind.Factory;
            List secondaryTypes14 = CollectionsKt.emptyList();
            KClass clazz14 = Reflection.getOrCreateKotlinClass(AddBookUseCase.class);
            FactoryInstanceFactory factoryDefinition14 = new FactoryInstanceFactory(new BeanDefinition(qualifier28, clazz14, null, function214, kind14, secondaryTypes14));
            module.indexPrimaryType(factoryDefinition14);
            new Pair(module, factoryDefinition14);
            // UpdateBookUseCase and the following UpdateBooksUseCase are separate classes with
            // separate keys. Each can be requested on its own even though both wrap
            // BookRepository.
            Function2<Scope, ParametersHolder, UpdateBookUseCase> function215 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier30 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind15 = Kind.Factory;
            List secondaryTypes15 = CollectionsKt.emptyList();
            KClass clazz15 = Reflection.getOrCreateKotlinClass(UpdateBookUseCase.class);
            FactoryInstanceFactory factoryDefinition15 = new FactoryInstanceFactory(new BeanDefinition(qualifier30, clazz15, null, function215, kind15, secondaryTypes15));
            module.indexPrimaryType(factoryDefinition15);
            new Pair(module, factoryDefinition15);
            // UpdateBooksUseCase receives one constructor argument here. If the class gains
            // another constructor parameter, this lambda needs a matching scope.get, or the code
            // will not compile.
            Function2<Scope, ParametersHolder, UpdateBooksUseCase> function216 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBooksUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier32 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind16 = Kind.Factory;
            List secondaryTypes16 = CollectionsKt.emptyList();
            KClass clazz16 = Reflection.getOrCreateKotlinClass(UpdateBooksUseCase.class);
            FactoryInstanceFactory factoryDefinition16 = new FactoryInstanceFactory(new BeanDefinition(qualifier32, clazz16, null, function216, kind16, secondaryTypes16));
            // Each indexPrimaryType call adds one mapping entry. When the block finishes, the
            // module holds one entry per use case class, 85 in total.
            module.indexPrimaryType(factoryDefinition16);
            new Pair(module, factoryDefinition16);
            // If GetBookUseCase is requested twice, this lambda runs twice and BookRepository is
            // resolved twice. Whether both resolutions return the same repository object depends
            // on that repository's own definition kind.
            Function2<Scope, ParametersHolder, GetBookUseCase> function217 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier34 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind17 = Kind.Factory;
            List secondaryTypes17 = CollectionsKt.emptyList();
            KClass clazz17 = Reflection.getOrCreateKotlinClass(GetBookUseCase.class);
            FactoryInstanceFactory factoryDefinition17 = new FactoryInstanceFactory(new BeanDefinition(qualifier34, clazz17, null, function217, kind17, secondaryTypes17));
            module.indexPrimaryType(factoryDefinition17);
            new Pair(module, factoryDefinition17);
            // DownloadBookUseCase is handed only BookRepository. Any additional collaborator would
            // require another lookup in this lambda and a matching constructor parameter.
            Function2<Scope, ParametersHolder, DownloadBookUseCase> function218 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DownloadBookUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier36 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind18 = Kind.Factory;
            List secondaryTypes18 = CollectionsKt.emptyList();
            KClass clazz18 = Reflection.getOrCreateKotlinClass(DownloadBookUseCase.class);
            FactoryInstanceFactory factoryDefinition18 = new FactoryInstanceFactory(new BeanDefinition(qualifier36, clazz18, null, function218, kind18, secondaryTypes18));
            module.indexPrimaryType(factoryDefinition18);
            new Pair(module, factoryDefinition18);
            // SyncBooksUseCase is constructed with just the resolved BookRepository. This lambda
            // starts no synchronisation itself; it only builds the object that the caller will
            // invoke.
            Function2<Scope, ParametersHolder, SyncBooksUseCase> function219 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncBooksUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier38 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind19 = Kind.Factory;
            List secondaryTypes19 = CollectionsKt.emptyList();
            KClass clazz19 = Reflection.getOrCreateKotlinClass(SyncBooksUseCase.class);
            FactoryInstanceFactory factoryDefinition19 = new FactoryInstanceFactory(new BeanDefinition(qualifier38, clazz19, null, function219, kind19, secondaryTypes19));
            module.indexPrimaryType(factoryDefinition19);
            new Pair(module, factoryDefinition19);
            // An exception thrown by scope.get, such as a failed BookRepository resolution,
            // propagates out of this lambda to whoever requested SendBookUseCase, and no use case
            // object is returned.
            Function2<Scope, ParametersHolder, SendBookUseCase> function220 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SendBookUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier40 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind20 = Kind.Factory;
            List secondaryTypes20 = CollectionsKt.emptyList();
            KClass clazz20 = Reflection.getOrCreateKotlinClass(SendBookUseCase.class);
            FactoryInstanceFactory factoryDefinition20 = new FactoryInstanceFactory(new BeanDefinition(qualifier40, clazz20, null, function220, kind20, secondaryTypes20));
            module.indexPrimaryType(factoryDefinition20);
            new Pair(module, factoryDefinition20);
            // Per-book settings are served through BookRepository here, not SettingsRepository.
            // GetBookSettingsUseCase and UpdateBookSettingsUseCase both take it.
            Function2<Scope, ParametersHolder, GetBookSettingsUseCase> function221 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookSettingsUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier42 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind21 = Kind.Factory;
            List secondaryTypes21 = CollectionsKt.emptyList();
            KClass clazz21 = Reflection.getOrCreateKotlinClass(GetBookSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition21 = new FactoryInstanceFactory(new BeanDefinition(qualifier42, clazz21, null, function221, kind21, secondaryTypes21));
            module.indexPrimaryType(factoryDefinition21);
            new Pair(module, factoryDefinition21);
            // UpdateBookSettingsUseCase pairs with GetBookSettingsUseCase. Because both sit on the
            // same repository type, rebinding BookRepository changes reads and writes of book
            // settings together.
            Function2<Scope, ParametersHolder, UpdateBookSettingsUseCase> function222 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookSettingsUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier44 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind22 = Kind.Factory;
            List secondaryTypes22 = CollectionsKt.emptyList();
            KClass clazz22 = Reflection.getOrCreateKotlinClass(UpdateBookSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition22 = new FactoryInstanceFactory(new BeanDefinition(qualifier44, clazz22, null, function222, kind22, secondaryTypes22));
            module.indexPrimaryType(factoryDefinition22);
            new Pair(module, factoryDefinition22);
            // Reading positions are handled by three definitions, for adding, updating and getting
            // a position. All three are built from BookRepository, with no separate position
            // repository.
            Function2<Scope, ParametersHolder, AddBookPositionUseCase> function223 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookPositionUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier46 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind23 = Kind.Factory;
            List secondaryTypes23 = CollectionsKt.emptyList();
            KClass clazz23 = Reflection.getOrCreateKotlinClass(AddBookPositionUseCase.class);
            FactoryInstanceFactory factoryDefinition23 = new FactoryInstanceFactory(new BeanDefinition(qualifier46, clazz23, null, function223, kind23, secondaryTypes23));
            module.indexPrimaryType(factoryDefinition23);
            new Pair(module, factoryDefinition23);
            // UpdateBookPositionUseCase follows the same pattern: one unnamed, root-scoped factory
            // keyed by its own class.
            Function2<Scope, ParametersHolder, UpdateBookPositionUseCase> function224 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookPositionUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier48 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind24 = Kind.Factory;
            // An empty secondary-type list keeps UpdateBookPositionUseCase reachable only by its
            // own class. To expose it under an interface, that interface's KClass would have to be
            // listed here.
            List secondaryTypes24 = CollectionsKt.emptyList();
            KClass clazz24 = Reflection.getOrCreateKotlinClass(UpdateBookPositionUseCase.class);
            FactoryInstanceFactory factoryDefinition24 = new FactoryInstanceFactory(new BeanDefinition(qualifier48, clazz24, null, function224, kind24, secondaryTypes24));
            module.indexPrimaryType(factoryDefinition24);
            new Pair(module, factoryDefinition24);
            // GetBookPositionUseCase is the last BookRepository consumer. The definitions that
            // follow switch to the highlight repositories.
            Function2<Scope, ParametersHolder, GetBookPositionUseCase> function225 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookPositionUseCase((BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
            };
            Qualifier qualifier50 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind25 = Kind.Factory;
            List secondaryTypes25 = CollectionsKt.emptyList();
            KClass clazz25 = Reflection.getOrCreateKotlinClass(GetBookPositionUseCase.class);
            FactoryInstanceFactory factoryDefinition25 = new FactoryInstanceFactory(new BeanDefinition(qualifier50, clazz25, null, function225, kind25, secondaryTypes25));
            module.indexPrimaryType(factoryDefinition25);
            new Pair(module, factoryDefinition25);
            // AddBookHighlightUseCase starts the twelve definitions that take
            // BookHighlightRepository, ending with GetBooksHighlightsAuthorsUseCase. Together they
            // cover single and bulk highlight reads, updates, deletion, colors, tags and export.
            Function2<Scope, ParametersHolder, AddBookHighlightUseCase> function226 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookHighlightUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier52 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind26 = Kind.Factory;
            List secondaryTypes26 = CollectionsKt.emptyList();
            KClass clazz26 = Reflection.getOrCreateKotlinClass(AddBookHighlightUseCase.class);
            FactoryInstanceFactory factoryDefinition26 = new FactoryInstanceFactory(new BeanDefinition(qualifier52, clazz26, null, function226, kind26, secondaryTypes26));
            module.indexPrimaryType(factoryDefinition26);
            new Pair(module, factoryDefinition26);
            // GetBookHighlightUseCase, a single-highlight read, resolves BookHighlightRepository
            // from the requesting scope.
            Function2<Scope, ParametersHolder, GetBookHighlightUseCase> function227 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier54 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind27 = Kind.Factory;
            List secondaryTypes27 = CollectionsKt.emptyList();
            KClass clazz27 = Reflection.getOrCreateKotlinClass(GetBookHighlightUseCase.class);
            // FactoryInstanceFactory keeps no created instance. GetBookHighlightUseCase objects
            // are therefore not cached by the container and live only as long as their requester
            // holds them.
            FactoryInstanceFactory factoryDefinition27 = new FactoryInstanceFactory(new BeanDefinition(qualifier54, clazz27, null, function227, kind27, secondaryTypes27));
            module.indexPrimaryType(factoryDefinition27);
            new Pair(module, factoryDefinition27);
            // GetBookHighlightsUseCase and the next definition, GetBooksHighlightsUseCase, differ
            // by one letter in the class name. They are distinct classes with distinct keys, so
            // using one in place of the other at an injection site resolves a different use case.
            Function2<Scope, ParametersHolder, GetBookHighlightsUseCase> function228 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier56 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind28 = Kind.Factory;
            List secondaryTypes28 = CollectionsKt.emptyList();
            KClass clazz28 = Reflection.getOrCreateKotlinClass(GetBookHighlightsUseCase.class);
            FactoryInstanceFactory factoryDefinition28 = new FactoryInstanceFactory(new BeanDefinition(qualifier56, clazz28, null, function228, kind28, secondaryTypes28));
            module.indexPrimaryType(factoryDefinition28);
            new Pair(module, factoryDefinition28);
            Function2<Scope, ParametersHolder, GetBooksHighlightsUseCase> function229 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier58 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind29 = Kind.Factory;
            List secondaryTypes29 = CollectionsKt.emptyList();
            // The KClass for GetBooksHighlightsUseCase is obtained once, while the module is
            // built, and kept in the definition. At request time the lambda only obtains the
            // KClass of the repository it resolves.
            KClass clazz29 = Reflection.getOrCreateKotlinClass(GetBooksHighlightsUseCase.class);
            FactoryInstanceFactory factoryDefinition29 = new FactoryInstanceFactory(new BeanDefinition(qualifier58, clazz29, null, function229, kind29, secondaryTypes29));
            module.indexPrimaryType(factoryDefinition29);
            new Pair(module, factoryDefinition29);
            // UpdateBookHighlightUseCase cannot be customised per call, because nothing from the
            // parameters holder reaches its constructor.
            Function2<Scope, ParametersHolder, UpdateBookHighlightUseCase> function230 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookHighlightUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier60 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind30 = Kind.Factory;
            List secondaryTypes30 = CollectionsKt.emptyList();
            KClass clazz30 = Reflection.getOrCreateKotlinClass(UpdateBookHighlightUseCase.class);
            FactoryInstanceFactory factoryDefinition30 = new FactoryInstanceFactory(new BeanDefinition(qualifier60, clazz30, null, function230, kind30, secondaryTypes30));
            module.indexPrimaryType(factoryDefinition30);
            new Pair(module, factoryDefinition30);
            // DeleteBookHighlightUseCase completes the add, read, update and delete set for single
            // highlights on BookHighlightRepository.
            Function2<Scope, ParametersHolder, DeleteBookHighlightUseCase> function231 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookHighlightUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier62 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind31 = Kind.Factory;
            List secondaryTypes31 = CollectionsKt.emptyList();
            KClass clazz31 = Reflection.getOrCreateKotlinClass(DeleteBookHighlightUseCase.class);
            FactoryInstanceFactory factoryDefinition31 = new FactoryInstanceFactory(new BeanDefinition(qualifier62, clazz31, null, function231, kind31, secondaryTypes31));
            module.indexPrimaryType(factoryDefinition31);
            new Pair(module, factoryDefinition31);
            // Highlight colors are read by GetBookHighlightsColorsUseCase and added by
            // AddBookHighlightsColorsUseCase, both through BookHighlightRepository.
            Function2<Scope, ParametersHolder, GetBookHighlightsColorsUseCase> function232 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsColorsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier64 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind32 = Kind.Factory;
            List secondaryTypes32 = CollectionsKt.emptyList();
            KClass clazz32 = Reflection.getOrCreateKotlinClass(GetBookHighlightsColorsUseCase.class);
            FactoryInstanceFactory factoryDefinition32 = new FactoryInstanceFactory(new BeanDefinition(qualifier64, clazz32, null, function232, kind32, secondaryTypes32));
            module.indexPrimaryType(factoryDefinition32);
            new Pair(module, factoryDefinition32);
            // AddBookHighlightsColorsUseCase uses the same repository as the color read above, so
            // reads and writes of colors follow one binding.
            Function2<Scope, ParametersHolder, AddBookHighlightsColorsUseCase> function233 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookHighlightsColorsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier66 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind33 = Kind.Factory;
            List secondaryTypes33 = CollectionsKt.emptyList();
            KClass clazz33 = Reflection.getOrCreateKotlinClass(AddBookHighlightsColorsUseCase.class);
            FactoryInstanceFactory factoryDefinition33 = new FactoryInstanceFactory(new BeanDefinition(qualifier66, clazz33, null, function233, kind33, secondaryTypes33));
            module.indexPrimaryType(factoryDefinition33);
            new Pair(module, factoryDefinition33);
            // GetBookHighlightsTagsUseCase uses BookHighlightRepository. The similarly named
            // GetBooksHighlightsTagsUseCase further down uses BooksHighlightsTagRepository, so the
            // two tag lookups depend on different repository bindings.
            Function2<Scope, ParametersHolder, GetBookHighlightsTagsUseCase> function234 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsTagsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier68 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind34 = Kind.Factory;
            List secondaryTypes34 = CollectionsKt.emptyList();
            KClass clazz34 = Reflection.getOrCreateKotlinClass(GetBookHighlightsTagsUseCase.class);
            FactoryInstanceFactory factoryDefinition34 = new FactoryInstanceFactory(new BeanDefinition(qualifier68, clazz34, null, function234, kind34, secondaryTypes34));
            module.indexPrimaryType(factoryDefinition34);
            new Pair(module, factoryDefinition34);
            // GetBookHighlightsExportFormatsUseCase and GetBookHighlightsForExportUseCase both sit
            // on BookHighlightRepository. The list of export formats and the highlights fetched
            // for export therefore come from the same binding.
            Function2<Scope, ParametersHolder, GetBookHighlightsExportFormatsUseCase> function235 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsExportFormatsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier70 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind35 = Kind.Factory;
            List secondaryTypes35 = CollectionsKt.emptyList();
            KClass clazz35 = Reflection.getOrCreateKotlinClass(GetBookHighlightsExportFormatsUseCase.class);
            FactoryInstanceFactory factoryDefinition35 = new FactoryInstanceFactory(new BeanDefinition(qualifier70, clazz35, null, function235, kind35, secondaryTypes35));
            module.indexPrimaryType(factoryDefinition35);
            new Pair(module, factoryDefinition35);
            Function2<Scope, ParametersHolder, GetBookHighlightsForExportUseCase> function236 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookHighlightsForExportUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier72 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind36 = Kind.Factory;
            List secondaryTypes36 = CollectionsKt.emptyList();
            KClass clazz36 = Reflection.getOrCreateKotlinClass(GetBookHighlightsForExportUseCase.class);
            // The definition for GetBookHighlightsForExportUseCase has no name qualifier, so only
            // one unnamed definition of this class can be found in the root scope. A second
            // variant would need a qualifier here and the same qualifier at every request for it.
            FactoryInstanceFactory factoryDefinition36 = new FactoryInstanceFactory(new BeanDefinition(qualifier72, clazz36, null, function236, kind36, secondaryTypes36));
            module.indexPrimaryType(factoryDefinition36);
            new Pair(module, factoryDefinition36);
            // Authors of highlighted books are resolved through BookHighlightRepository. The
            // categories and tags counterparts just below each use their own repository type
            // instead.
            Function2<Scope, ParametersHolder, GetBooksHighlightsAuthorsUseCase> function237 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsAuthorsUseCase((BookHighlightRepository) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightRepository.class), null, null));
            };
            Qualifier qualifier74 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind37 = Kind.Factory;
            List secondaryTypes37 = CollectionsKt.emptyList();
            KClass clazz37 = Reflection.getOrCreateKotlinClass(GetBooksHighlightsAuthorsUseCase.class);
            FactoryInstanceFactory factoryDefinition37 = new FactoryInstanceFactory(new BeanDefinition(qualifier74, clazz37, null, function237, kind37, secondaryTypes37));
            module.indexPrimaryType(factoryDefinition37);
            new Pair(module, factoryDefinition37);
            // GetBooksHighlightsCategoriesUseCase is the only consumer of
            // BooksHighlightsCategoryRepository in this module.
            Function2<Scope, ParametersHolder, GetBooksHighlightsCategoriesUseCase> function238 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsCategoriesUseCase((BooksHighlightsCategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(BooksHighlightsCategoryRepository.class), null, null));
            };
            Qualifier qualifier76 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind38 = Kind.Factory;
            List secondaryTypes38 = CollectionsKt.emptyList();
            KClass clazz38 = Reflection.getOrCreateKotlinClass(GetBooksHighlightsCategoriesUseCase.class);
            FactoryInstanceFactory factoryDefinition38 = new FactoryInstanceFactory(new BeanDefinition(qualifier76, clazz38, null, function238, kind38, secondaryTypes38));
            module.indexPrimaryType(factoryDefinition38);
            new Pair(module, factoryDefinition38);
            // GetBooksHighlightsTagsUseCase is the only consumer of BooksHighlightsTagRepository
            // here. If that repository cannot be resolved, only this use case fails to build.
            Function2<Scope, ParametersHolder, GetBooksHighlightsTagsUseCase> function239 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBooksHighlightsTagsUseCase((BooksHighlightsTagRepository) scope.get(Reflection.getOrCreateKotlinClass(BooksHighlightsTagRepository.class), null, null));
            };
            Qualifier qualifier78 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind39 = Kind.Factory;
            List secondaryTypes39 = CollectionsKt.emptyList();
            KClass clazz39 = Reflection.getOrCreateKotlinClass(GetBooksHighlightsTagsUseCase.class);
            FactoryInstanceFactory factoryDefinition39 = new FactoryInstanceFactory(new BeanDefinition(qualifier78, clazz39, null, function239, kind39, secondaryTypes39));
            module.indexPrimaryType(factoryDefinition39);
            new Pair(module, factoryDefinition39);
            // Bookmarks use four definitions, for adding, getting one, getting many and deleting.
            // All four receive BookBookmarkRepository.
            Function2<Scope, ParametersHolder, AddBookBookmarkUseCase> function240 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookBookmarkUseCase((BookBookmarkRepository) scope.get(Reflection.getOrCreateKotlinClass(BookBookmarkRepository.class), null, null));
            };
            Qualifier qualifier80 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind40 = Kind.Factory;
            List secondaryTypes40 = CollectionsKt.emptyList();
            KClass clazz40 = Reflection.getOrCreateKotlinClass(AddBookBookmarkUseCase.class);
            FactoryInstanceFactory factoryDefinition40 = new FactoryInstanceFactory(new BeanDefinition(qualifier80, clazz40, null, function240, kind40, secondaryTypes40));
            module.indexPrimaryType(factoryDefinition40);
            new Pair(module, factoryDefinition40);
            // GetBookBookmarkUseCase and GetBookBookmarksUseCase are separate classes for single
            // and list reads. Both have keys, so each can be injected on its own.
            Function2<Scope, ParametersHolder, GetBookBookmarkUseCase> function241 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookBookmarkUseCase((BookBookmarkRepository) scope.get(Reflection.getOrCreateKotlinClass(BookBookmarkRepository.class), null, null));
            };
            Qualifier qualifier82 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind41 = Kind.Factory;
            List secondaryTypes41 = CollectionsKt.emptyList();
            KClass clazz41 = Reflection.getOrCreateKotlinClass(GetBookBookmarkUseCase.class);
            FactoryInstanceFactory factoryDefinition41 = new FactoryInstanceFactory(new BeanDefinition(qualifier82, clazz41, null, function241, kind41, secondaryTypes41));
            module.indexPrimaryType(factoryDefinition41);
            new Pair(module, factoryDefinition41);
            // GetBookBookmarksUseCase is resolved through BookBookmarkRepository like the rest of
            // the bookmark group.
            Function2<Scope, ParametersHolder, GetBookBookmarksUseCase> function242 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookBookmarksUseCase((BookBookmarkRepository) scope.get(Reflection.getOrCreateKotlinClass(BookBookmarkRepository.class), null, null));
            };
            Qualifier qualifier84 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind42 = Kind.Factory;
            List secondaryTypes42 = CollectionsKt.emptyList();
            KClass clazz42 = Reflection.getOrCreateKotlinClass(GetBookBookmarksUseCase.class);
            FactoryInstanceFactory factoryDefinition42 = new FactoryInstanceFactory(new BeanDefinition(qualifier84, clazz42, null, function242, kind42, secondaryTypes42));
            // Like every indexPrimaryType call in the block, this runs inside the static
            // initializer, before the field is assigned. Other threads calling the getter wait for
            // class initialization to finish, so none of them sees a partly filled module.
            module.indexPrimaryType(factoryDefinition42);
            new Pair(module, factoryDefinition42);
            // DeleteBookBookmarkUseCase closes the bookmark group on BookBookmarkRepository.
            Function2<Scope, ParametersHolder, DeleteBookBookmarkUseCase> function243 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookBookmarkUseCase((BookBookmarkRepository) scope.get(Reflection.getOrCreateKotlinClass(BookBookmarkRepository.class), null, null));
            };
            Qualifier qualifier86 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind43 = Kind.Factory;
            List secondaryTypes43 = CollectionsKt.emptyList();
            KClass clazz43 = Reflection.getOrCreateKotlinClass(DeleteBookBookmarkUseCase.class);
            FactoryInstanceFactory factoryDefinition43 = new FactoryInstanceFactory(new BeanDefinition(qualifier86, clazz43, null, function243, kind43, secondaryTypes43));
            module.indexPrimaryType(factoryDefinition43);
            new Pair(module, factoryDefinition43);
            // Reading time uses six definitions, from AddBookReadingTimeUseCase through
            // DeleteBookReadingTimeUseCase. All take BookReadingTimeRepository, including
            // GetReadingTimeUseCase and GetReadingsUseCase, whose names do not mention books.
            Function2<Scope, ParametersHolder, AddBookReadingTimeUseCase> function244 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class), null, null));
            };
            Qualifier qualifier88 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind44 = Kind.Factory;
            List secondaryTypes44 = CollectionsKt.emptyList();
            KClass clazz44 = Reflection.getOrCreateKotlinClass(AddBookReadingTimeUseCase.class);
            FactoryInstanceFactory factoryDefinition44 = new FactoryInstanceFactory(new BeanDefinition(qualifier88, clazz44, null, function244, kind44, secondaryTypes44));
            module.indexPrimaryType(factoryDefinition44);
            new Pair(module, factoryDefinition44);
            // GetReadingTimeUseCase receives the same repository type as the per-book reading time
            // definitions around it.
            Function2<Scope, ParametersHolder, GetReadingTimeUseCase> function245 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReadingTimeUseCase((BookReadingTimeRepository) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class), null, null));
            };
            Qualifier qualifier90 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind45 = Kind.Factory;
            List secondaryTypes45 = CollectionsKt.emptyList();
            // The generic type of the lambda, the constructor call and this KClass all name
            // GetReadingTimeUseCase. Renaming the use case means changing all three together.
            KClass clazz45 = Reflection.getOrCreateKotlinClass(GetReadingTimeUseCase.class);
            FactoryInstanceFactory factoryDefinition45 = new FactoryInstanceFactory(new BeanDefinition(qualifier90, clazz45, null, function245, kind45, secondaryTypes45));
            module.indexPrimaryType(factoryDefinition45);
            new Pair(module, factoryDefinition45);
            // GetReadingsUseCase is resolved from BookReadingTimeRepository, the same binding as
            // the per-book reading time use cases.
            Function2<Scope, ParametersHolder, GetReadingsUseCase> function246 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReadingsUseCase((BookReadingTimeRepository) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class), null, null));
            };
            Qualifier qualifier92 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind46 = Kind.Factory;
            List secondaryTypes46 = CollectionsKt.emptyList();
            KClass clazz46 = Reflection.getOrCreateKotlinClass(GetReadingsUseCase.class);
            FactoryInstanceFactory factoryDefinition46 = new FactoryInstanceFactory(new BeanDefinition(qualifier92, clazz46, null, function246, kind46, secondaryTypes46));
            module.indexPrimaryType(factoryDefinition46);
            new Pair(module, factoryDefinition46);
            // GetBookReadingTimeUseCase sits beside GetReadingTimeUseCase. Both are registered
            // under different keys, so injection sites choose between them by type.
            Function2<Scope, ParametersHolder, GetBookReadingTimeUseCase> function247 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class), null, null));
            };
            Qualifier qualifier94 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind47 = Kind.Factory;
            List secondaryTypes47 = CollectionsKt.emptyList();
            KClass clazz47 = Reflection.getOrCreateKotlinClass(GetBookReadingTimeUseCase.class);
            FactoryInstanceFactory factoryDefinition47 = new FactoryInstanceFactory(new BeanDefinition(qualifier94, clazz47, null, function247, kind47, secondaryTypes47));
            module.indexPrimaryType(factoryDefinition47);
            new Pair(module, factoryDefinition47);
            // SyncBookReadingTimeUseCase is built per request. Two concurrent syncs use two
            // separate use case objects, and this module provides no coordination between them.
            Function2<Scope, ParametersHolder, SyncBookReadingTimeUseCase> function248 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class), null, null));
            };
            Qualifier qualifier96 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind48 = Kind.Factory;
            List secondaryTypes48 = CollectionsKt.emptyList();
            KClass clazz48 = Reflection.getOrCreateKotlinClass(SyncBookReadingTimeUseCase.class);
            FactoryInstanceFactory factoryDefinition48 = new FactoryInstanceFactory(new BeanDefinition(qualifier96, clazz48, null, function248, kind48, secondaryTypes48));
            module.indexPrimaryType(factoryDefinition48);
            new Pair(module, factoryDefinition48);
            // DeleteBookReadingTimeUseCase is the last definition on BookReadingTimeRepository.
            Function2<Scope, ParametersHolder, DeleteBookReadingTimeUseCase> function249 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookReadingTimeUseCase((BookReadingTimeRepository) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class), null, null));
            };
            Qualifier qualifier98 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind49 = Kind.Factory;
            List secondaryTypes49 = CollectionsKt.emptyList();
            KClass clazz49 = Reflection.getOrCreateKotlinClass(DeleteBookReadingTimeUseCase.class);
            FactoryInstanceFactory factoryDefinition49 = new FactoryInstanceFactory(new BeanDefinition(qualifier98, clazz49, null, function249, kind49, secondaryTypes49));
            module.indexPrimaryType(factoryDefinition49);
            new Pair(module, factoryDefinition49);
            // Book categories, tags and authors each have a single read use case with its own
            // repository type: BookCategoryRepository, BookTagRepository and BookAuthorRepository.
            Function2<Scope, ParametersHolder, GetBookCategoriesUseCase> function250 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookCategoriesUseCase((BookCategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(BookCategoryRepository.class), null, null));
            };
            Qualifier qualifier100 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind50 = Kind.Factory;
            List secondaryTypes50 = CollectionsKt.emptyList();
            KClass clazz50 = Reflection.getOrCreateKotlinClass(GetBookCategoriesUseCase.class);
            FactoryInstanceFactory factoryDefinition50 = new FactoryInstanceFactory(new BeanDefinition(qualifier100, clazz50, null, function250, kind50, secondaryTypes50));
            module.indexPrimaryType(factoryDefinition50);
            new Pair(module, factoryDefinition50);
            // GetBookTagsUseCase takes BookTagRepository, which no other definition in this module
            // uses.
            Function2<Scope, ParametersHolder, GetBookTagsUseCase> function251 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookTagsUseCase((BookTagRepository) scope.get(Reflection.getOrCreateKotlinClass(BookTagRepository.class), null, null));
            };
            Qualifier qualifier102 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind51 = Kind.Factory;
            // emptyList returns Kotlin's shared immutable empty list, so nothing can be appended
            // to it later. Alias types would have to be supplied when the definition is built.
            List secondaryTypes51 = CollectionsKt.emptyList();
            KClass clazz51 = Reflection.getOrCreateKotlinClass(GetBookTagsUseCase.class);
            FactoryInstanceFactory factoryDefinition51 = new FactoryInstanceFactory(new BeanDefinition(qualifier102, clazz51, null, function251, kind51, secondaryTypes51));
            module.indexPrimaryType(factoryDefinition51);
            new Pair(module, factoryDefinition51);
            // GetBookAuthorsUseCase takes BookAuthorRepository. The library and highlight author
            // use cases in this module use other repositories.
            Function2<Scope, ParametersHolder, GetBookAuthorsUseCase> function252 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookAuthorsUseCase((BookAuthorRepository) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorRepository.class), null, null));
            };
            Qualifier qualifier104 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind52 = Kind.Factory;
            List secondaryTypes52 = CollectionsKt.emptyList();
            KClass clazz52 = Reflection.getOrCreateKotlinClass(GetBookAuthorsUseCase.class);
            FactoryInstanceFactory factoryDefinition52 = new FactoryInstanceFactory(new BeanDefinition(qualifier104, clazz52, null, function252, kind52, secondaryTypes52));
            module.indexPrimaryType(factoryDefinition52);
            new Pair(module, factoryDefinition52);
            // Bookshelves use four definitions: AddBookshelfUseCase, GetBookshelvesUseCase,
            // UpdateBookshelfUseCase and DeleteBookshelfUseCase, all taking BookshelfRepository.
            Function2<Scope, ParametersHolder, AddBookshelfUseCase> function253 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddBookshelfUseCase((BookshelfRepository) scope.get(Reflection.getOrCreateKotlinClass(BookshelfRepository.class), null, null));
            };
            Qualifier qualifier106 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind53 = Kind.Factory;
            List secondaryTypes53 = CollectionsKt.emptyList();
            KClass clazz53 = Reflection.getOrCreateKotlinClass(AddBookshelfUseCase.class);
            FactoryInstanceFactory factoryDefinition53 = new FactoryInstanceFactory(new BeanDefinition(qualifier106, clazz53, null, function253, kind53, secondaryTypes53));
            module.indexPrimaryType(factoryDefinition53);
            new Pair(module, factoryDefinition53);
            // GetBookshelvesUseCase is resolved the same way; each request yields a new object
            // around the resolved repository.
            Function2<Scope, ParametersHolder, GetBookshelvesUseCase> function254 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBookshelvesUseCase((BookshelfRepository) scope.get(Reflection.getOrCreateKotlinClass(BookshelfRepository.class), null, null));
            };
            Qualifier qualifier108 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind54 = Kind.Factory;
            List secondaryTypes54 = CollectionsKt.emptyList();
            KClass clazz54 = Reflection.getOrCreateKotlinClass(GetBookshelvesUseCase.class);
            FactoryInstanceFactory factoryDefinition54 = new FactoryInstanceFactory(new BeanDefinition(qualifier108, clazz54, null, function254, kind54, secondaryTypes54));
            module.indexPrimaryType(factoryDefinition54);
            new Pair(module, factoryDefinition54);
            // UpdateBookshelfUseCase, like every definition here, is keyed without a name, so an
            // injection site simply asks for the class. Adding a name qualifier here would require
            // the same qualifier at each request.
            Function2<Scope, ParametersHolder, UpdateBookshelfUseCase> function255 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateBookshelfUseCase((BookshelfRepository) scope.get(Reflection.getOrCreateKotlinClass(BookshelfRepository.class), null, null));
            };
            Qualifier qualifier110 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind55 = Kind.Factory;
            List secondaryTypes55 = CollectionsKt.emptyList();
            KClass clazz55 = Reflection.getOrCreateKotlinClass(UpdateBookshelfUseCase.class);
            FactoryInstanceFactory factoryDefinition55 = new FactoryInstanceFactory(new BeanDefinition(qualifier110, clazz55, null, function255, kind55, secondaryTypes55));
            module.indexPrimaryType(factoryDefinition55);
            new Pair(module, factoryDefinition55);
            // DeleteBookshelfUseCase is the last bookshelf definition.
            Function2<Scope, ParametersHolder, DeleteBookshelfUseCase> function256 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteBookshelfUseCase((BookshelfRepository) scope.get(Reflection.getOrCreateKotlinClass(BookshelfRepository.class), null, null));
            };
            Qualifier qualifier112 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind56 = Kind.Factory;
            List secondaryTypes56 = CollectionsKt.emptyList();
            KClass clazz56 = Reflection.getOrCreateKotlinClass(DeleteBookshelfUseCase.class);
            FactoryInstanceFactory factoryDefinition56 = new FactoryInstanceFactory(new BeanDefinition(qualifier112, clazz56, null, function256, kind56, secondaryTypes56));
            module.indexPrimaryType(factoryDefinition56);
            new Pair(module, factoryDefinition56);
            // Series use six definitions, for get, get books, add, update, sync and delete, all on
            // SeriesRepository.
            Function2<Scope, ParametersHolder, GetSeriesUseCase> function257 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetSeriesUseCase((SeriesRepository) scope.get(Reflection.getOrCreateKotlinClass(SeriesRepository.class), null, null));
            };
            Qualifier qualifier114 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind57 = Kind.Factory;
            List secondaryTypes57 = CollectionsKt.emptyList();
            KClass clazz57 = Reflection.getOrCreateKotlinClass(GetSeriesUseCase.class);
            FactoryInstanceFactory factoryDefinition57 = new FactoryInstanceFactory(new BeanDefinition(qualifier114, clazz57, null, function257, kind57, secondaryTypes57));
            module.indexPrimaryType(factoryDefinition57);
            new Pair(module, factoryDefinition57);
            // GetSeriesBooksUseCase lists books through SeriesRepository rather than
            // BookRepository, so reads of a series' books follow the series binding.
            Function2<Scope, ParametersHolder, GetSeriesBooksUseCase> function258 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetSeriesBooksUseCase((SeriesRepository) scope.get(Reflection.getOrCreateKotlinClass(SeriesRepository.class), null, null));
            };
            Qualifier qualifier116 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind58 = Kind.Factory;
            List secondaryTypes58 = CollectionsKt.emptyList();
            KClass clazz58 = Reflection.getOrCreateKotlinClass(GetSeriesBooksUseCase.class);
            FactoryInstanceFactory factoryDefinition58 = new FactoryInstanceFactory(new BeanDefinition(qualifier116, clazz58, null, function258, kind58, secondaryTypes58));
            module.indexPrimaryType(factoryDefinition58);
            new Pair(module, factoryDefinition58);
            Function2<Scope, ParametersHolder, AddSeriesUseCase> function259 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddSeriesUseCase((SeriesRepository) scope.get(Reflection.getOrCreateKotlinClass(SeriesRepository.class), null, null));
            };
            Qualifier qualifier118 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind59 = Kind.Factory;
            List secondaryTypes59 = CollectionsKt.emptyList();
            KClass clazz59 = Reflection.getOrCreateKotlinClass(AddSeriesUseCase.class);
            // Only the definition object for AddSeriesUseCase is created here. No AddSeriesUseCase
            // exists until a request invokes the lambda.
            FactoryInstanceFactory factoryDefinition59 = new FactoryInstanceFactory(new BeanDefinition(qualifier118, clazz59, null, function259, kind59, secondaryTypes59));
            module.indexPrimaryType(factoryDefinition59);
            new Pair(module, factoryDefinition59);
            // In UpdateSeriesUseCase's lambda, both the cast and the class given to scope.get name
            // SeriesRepository. A mismatch between them would compile but throw a
            // ClassCastException at request time.
            Function2<Scope, ParametersHolder, UpdateSeriesUseCase> function260 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateSeriesUseCase((SeriesRepository) scope.get(Reflection.getOrCreateKotlinClass(SeriesRepository.class), null, null));
            };
            Qualifier qualifier120 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind60 = Kind.Factory;
            List secondaryTypes60 = CollectionsKt.emptyList();
            KClass clazz60 = Reflection.getOrCreateKotlinClass(UpdateSeriesUseCase.class);
            FactoryInstanceFactory factoryDefinition60 = new FactoryInstanceFactory(new BeanDefinition(qualifier120, clazz60, null, function260, kind60, secondaryTypes60));
            module.indexPrimaryType(factoryDefinition60);
            new Pair(module, factoryDefinition60);
            // SyncSeriesUseCase sits alongside the sync use cases for books, reading time and
            // reader settings. Each of those is wired to its own domain repository.
            Function2<Scope, ParametersHolder, SyncSeriesUseCase> function261 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncSeriesUseCase((SeriesRepository) scope.get(Reflection.getOrCreateKotlinClass(SeriesRepository.class), null, null));
            };
            Qualifier qualifier122 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind61 = Kind.Factory;
            List secondaryTypes61 = CollectionsKt.emptyList();
            KClass clazz61 = Reflection.getOrCreateKotlinClass(SyncSeriesUseCase.class);
            FactoryInstanceFactory factoryDefinition61 = new FactoryInstanceFactory(new BeanDefinition(qualifier122, clazz61, null, function261, kind61, secondaryTypes61));
            module.indexPrimaryType(factoryDefinition61);
            new Pair(module, factoryDefinition61);
            // DeleteSeriesUseCase closes the series group on SeriesRepository.
            Function2<Scope, ParametersHolder, DeleteSeriesUseCase> function262 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteSeriesUseCase((SeriesRepository) scope.get(Reflection.getOrCreateKotlinClass(SeriesRepository.class), null, null));
            };
            Qualifier qualifier124 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind62 = Kind.Factory;
            List secondaryTypes62 = CollectionsKt.emptyList();
            KClass clazz62 = Reflection.getOrCreateKotlinClass(DeleteSeriesUseCase.class);
            FactoryInstanceFactory factoryDefinition62 = new FactoryInstanceFactory(new BeanDefinition(qualifier124, clazz62, null, function262, kind62, secondaryTypes62));
            module.indexPrimaryType(factoryDefinition62);
            new Pair(module, factoryDefinition62);
            // Libraries use twelve definitions, from GetLibrariesUseCase through
            // GetLibraryBookAuthorsUseCase, all sharing LibrariesRepository. They cover listing,
            // categories, books, related books, borrowing, joining, leaving and book metadata.
            Function2<Scope, ParametersHolder, GetLibrariesUseCase> function263 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibrariesUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier126 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind63 = Kind.Factory;
            List secondaryTypes63 = CollectionsKt.emptyList();
            KClass clazz63 = Reflection.getOrCreateKotlinClass(GetLibrariesUseCase.class);
            FactoryInstanceFactory factoryDefinition63 = new FactoryInstanceFactory(new BeanDefinition(qualifier126, clazz63, null, function263, kind63, secondaryTypes63));
            module.indexPrimaryType(factoryDefinition63);
            new Pair(module, factoryDefinition63);
            // GetLibraryCategoriesUseCase and GetLibraryBookCategoriesUseCase further down are
            // different classes, but both use LibrariesRepository.
            Function2<Scope, ParametersHolder, GetLibraryCategoriesUseCase> function264 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryCategoriesUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier128 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind64 = Kind.Factory;
            List secondaryTypes64 = CollectionsKt.emptyList();
            KClass clazz64 = Reflection.getOrCreateKotlinClass(GetLibraryCategoriesUseCase.class);
            FactoryInstanceFactory factoryDefinition64 = new FactoryInstanceFactory(new BeanDefinition(qualifier128, clazz64, null, function264, kind64, secondaryTypes64));
            module.indexPrimaryType(factoryDefinition64);
            new Pair(module, factoryDefinition64);
            // GetLibraryCategoryBooksUseCase is another LibrariesRepository consumer, built fresh
            // for each request.
            Function2<Scope, ParametersHolder, GetLibraryCategoryBooksUseCase> function265 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryCategoryBooksUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier130 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind65 = Kind.Factory;
            List secondaryTypes65 = CollectionsKt.emptyList();
            KClass clazz65 = Reflection.getOrCreateKotlinClass(GetLibraryCategoryBooksUseCase.class);
            // Nothing is instantiated here. Factory definitions are only ever built on request,
            // never eagerly at startup.
            FactoryInstanceFactory factoryDefinition65 = new FactoryInstanceFactory(new BeanDefinition(qualifier130, clazz65, null, function265, kind65, secondaryTypes65));
            module.indexPrimaryType(factoryDefinition65);
            new Pair(module, factoryDefinition65);
            // BorrowLibraryBookUseCase is handed LibrariesRepository only. This wiring applies no
            // borrowing checks of its own.
            Function2<Scope, ParametersHolder, BorrowLibraryBookUseCase> function266 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new BorrowLibraryBookUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier132 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind66 = Kind.Factory;
            List secondaryTypes66 = CollectionsKt.emptyList();
            KClass clazz66 = Reflection.getOrCreateKotlinClass(BorrowLibraryBookUseCase.class);
            FactoryInstanceFactory factoryDefinition66 = new FactoryInstanceFactory(new BeanDefinition(qualifier132, clazz66, null, function266, kind66, secondaryTypes66));
            module.indexPrimaryType(factoryDefinition66);
            new Pair(module, factoryDefinition66);
            // GetLibraryBookUseCase is distinct from GetBookUseCase above: this one resolves
            // through LibrariesRepository, while the earlier one uses BookRepository.
            Function2<Scope, ParametersHolder, GetLibraryBookUseCase> function267 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier134 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind67 = Kind.Factory;
            List secondaryTypes67 = CollectionsKt.emptyList();
            KClass clazz67 = Reflection.getOrCreateKotlinClass(GetLibraryBookUseCase.class);
            FactoryInstanceFactory factoryDefinition67 = new FactoryInstanceFactory(new BeanDefinition(qualifier134, clazz67, null, function267, kind67, secondaryTypes67));
            module.indexPrimaryType(factoryDefinition67);
            new Pair(module, factoryDefinition67);
            // GetLibraryRelatedBooksUseCase also depends only on LibrariesRepository.
            Function2<Scope, ParametersHolder, GetLibraryRelatedBooksUseCase> function268 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryRelatedBooksUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier136 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind68 = Kind.Factory;
            List secondaryTypes68 = CollectionsKt.emptyList();
            KClass clazz68 = Reflection.getOrCreateKotlinClass(GetLibraryRelatedBooksUseCase.class);
            FactoryInstanceFactory factoryDefinition68 = new FactoryInstanceFactory(new BeanDefinition(qualifier136, clazz68, null, function268, kind68, secondaryTypes68));
            module.indexPrimaryType(factoryDefinition68);
            new Pair(module, factoryDefinition68);
            // GetLibraryBooksUseCase is yet another LibrariesRepository consumer; its key differs
            // from GetLibraryCategoryBooksUseCase, so the two never collide.
            Function2<Scope, ParametersHolder, GetLibraryBooksUseCase> function269 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBooksUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier138 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind69 = Kind.Factory;
            List secondaryTypes69 = CollectionsKt.emptyList();
            KClass clazz69 = Reflection.getOrCreateKotlinClass(GetLibraryBooksUseCase.class);
            // The module now holds another unnamed root-scope factory. Its lookup key is
            // GetLibraryBooksUseCase alone, because the name qualifier is null.
            FactoryInstanceFactory factoryDefinition69 = new FactoryInstanceFactory(new BeanDefinition(qualifier138, clazz69, null, function269, kind69, secondaryTypes69));
            module.indexPrimaryType(factoryDefinition69);
            new Pair(module, factoryDefinition69);
            // LeaveLibraryUseCase is registered before JoinLibraryUseCase. Registration order has
            // no effect on lookup.
            Function2<Scope, ParametersHolder, LeaveLibraryUseCase> function270 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new LeaveLibraryUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier140 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind70 = Kind.Factory;
            List secondaryTypes70 = CollectionsKt.emptyList();
            KClass clazz70 = Reflection.getOrCreateKotlinClass(LeaveLibraryUseCase.class);
            FactoryInstanceFactory factoryDefinition70 = new FactoryInstanceFactory(new BeanDefinition(qualifier140, clazz70, null, function270, kind70, secondaryTypes70));
            module.indexPrimaryType(factoryDefinition70);
            new Pair(module, factoryDefinition70);
            // JoinLibraryUseCase takes the same LibrariesRepository as leaving, so joining and
            // leaving go through one binding.
            Function2<Scope, ParametersHolder, JoinLibraryUseCase> function271 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new JoinLibraryUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier142 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind71 = Kind.Factory;
            List secondaryTypes71 = CollectionsKt.emptyList();
            KClass clazz71 = Reflection.getOrCreateKotlinClass(JoinLibraryUseCase.class);
            FactoryInstanceFactory factoryDefinition71 = new FactoryInstanceFactory(new BeanDefinition(qualifier142, clazz71, null, function271, kind71, secondaryTypes71));
            module.indexPrimaryType(factoryDefinition71);
            new Pair(module, factoryDefinition71);
            // Library book categories, tags and authors each have their own use case class. All
            // three resolve LibrariesRepository, unlike their non-library counterparts, which use
            // separate repository types.
            Function2<Scope, ParametersHolder, GetLibraryBookCategoriesUseCase> function272 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookCategoriesUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier144 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind72 = Kind.Factory;
            List secondaryTypes72 = CollectionsKt.emptyList();
            KClass clazz72 = Reflection.getOrCreateKotlinClass(GetLibraryBookCategoriesUseCase.class);
            FactoryInstanceFactory factoryDefinition72 = new FactoryInstanceFactory(new BeanDefinition(qualifier144, clazz72, null, function272, kind72, secondaryTypes72));
            module.indexPrimaryType(factoryDefinition72);
            new Pair(module, factoryDefinition72);
            // GetLibraryBookTagsUseCase follows the same pattern as the category read above.
            Function2<Scope, ParametersHolder, GetLibraryBookTagsUseCase> function273 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookTagsUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier146 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind73 = Kind.Factory;
            List secondaryTypes73 = CollectionsKt.emptyList();
            KClass clazz73 = Reflection.getOrCreateKotlinClass(GetLibraryBookTagsUseCase.class);
            FactoryInstanceFactory factoryDefinition73 = new FactoryInstanceFactory(new BeanDefinition(qualifier146, clazz73, null, function273, kind73, secondaryTypes73));
            module.indexPrimaryType(factoryDefinition73);
            new Pair(module, factoryDefinition73);
            // GetLibraryBookAuthorsUseCase is the last of the twelve library definitions.
            Function2<Scope, ParametersHolder, GetLibraryBookAuthorsUseCase> function274 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetLibraryBookAuthorsUseCase((LibrariesRepository) scope.get(Reflection.getOrCreateKotlinClass(LibrariesRepository.class), null, null));
            };
            Qualifier qualifier148 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind74 = Kind.Factory;
            List secondaryTypes74 = CollectionsKt.emptyList();
            KClass clazz74 = Reflection.getOrCreateKotlinClass(GetLibraryBookAuthorsUseCase.class);
            FactoryInstanceFactory factoryDefinition74 = new FactoryInstanceFactory(new BeanDefinition(qualifier148, clazz74, null, function274, kind74, secondaryTypes74));
            module.indexPrimaryType(factoryDefinition74);
            new Pair(module, factoryDefinition74);
            // Billing uses three definitions, for reading the subscription, listing plans and
            // creating a subscription, all taking BillingRepository.
            Function2<Scope, ParametersHolder, GetBillingSubscriptionUseCase> function275 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBillingSubscriptionUseCase((BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null));
            };
            Qualifier qualifier150 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind75 = Kind.Factory;
            List secondaryTypes75 = CollectionsKt.emptyList();
            KClass clazz75 = Reflection.getOrCreateKotlinClass(GetBillingSubscriptionUseCase.class);
            FactoryInstanceFactory factoryDefinition75 = new FactoryInstanceFactory(new BeanDefinition(qualifier150, clazz75, null, function275, kind75, secondaryTypes75));
            module.indexPrimaryType(factoryDefinition75);
            new Pair(module, factoryDefinition75);
            // GetBillingPlansUseCase is built fresh per request around the resolved
            // BillingRepository.
            Function2<Scope, ParametersHolder, GetBillingPlansUseCase> function276 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetBillingPlansUseCase((BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null));
            };
            Qualifier qualifier152 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind76 = Kind.Factory;
            List secondaryTypes76 = CollectionsKt.emptyList();
            KClass clazz76 = Reflection.getOrCreateKotlinClass(GetBillingPlansUseCase.class);
            FactoryInstanceFactory factoryDefinition76 = new FactoryInstanceFactory(new BeanDefinition(qualifier152, clazz76, null, function276, kind76, secondaryTypes76));
            module.indexPrimaryType(factoryDefinition76);
            new Pair(module, factoryDefinition76);
            // CreateBillingSubscriptionUseCase holds only the BillingRepository. Repeated requests
            // do not share a use case object, because the definition is a factory.
            Function2<Scope, ParametersHolder, CreateBillingSubscriptionUseCase> function277 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new CreateBillingSubscriptionUseCase((BillingRepository) scope.get(Reflection.getOrCreateKotlinClass(BillingRepository.class), null, null));
            };
            Qualifier qualifier154 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind77 = Kind.Factory;
            List secondaryTypes77 = CollectionsKt.emptyList();
            KClass clazz77 = Reflection.getOrCreateKotlinClass(CreateBillingSubscriptionUseCase.class);
            FactoryInstanceFactory factoryDefinition77 = new FactoryInstanceFactory(new BeanDefinition(qualifier154, clazz77, null, function277, kind77, secondaryTypes77));
            module.indexPrimaryType(factoryDefinition77);
            new Pair(module, factoryDefinition77);
            // GetReaderUseCase, AddReaderUseCase and the final UpdateReaderUseCase take
            // ReaderRepository. The five reader-settings use cases registered between them take
            // ReaderSettingsRepository.
            Function2<Scope, ParametersHolder, GetReaderUseCase> function278 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReaderUseCase((ReaderRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderRepository.class), null, null));
            };
            Qualifier qualifier156 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind78 = Kind.Factory;
            List secondaryTypes78 = CollectionsKt.emptyList();
            KClass clazz78 = Reflection.getOrCreateKotlinClass(GetReaderUseCase.class);
            FactoryInstanceFactory factoryDefinition78 = new FactoryInstanceFactory(new BeanDefinition(qualifier156, clazz78, null, function278, kind78, secondaryTypes78));
            module.indexPrimaryType(factoryDefinition78);
            new Pair(module, factoryDefinition78);
            // AddReaderUseCase resolves ReaderRepository exactly as GetReaderUseCase does.
            Function2<Scope, ParametersHolder, AddReaderUseCase> function279 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddReaderUseCase((ReaderRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderRepository.class), null, null));
            };
            Qualifier qualifier158 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind79 = Kind.Factory;
            List secondaryTypes79 = CollectionsKt.emptyList();
            KClass clazz79 = Reflection.getOrCreateKotlinClass(AddReaderUseCase.class);
            FactoryInstanceFactory factoryDefinition79 = new FactoryInstanceFactory(new BeanDefinition(qualifier158, clazz79, null, function279, kind79, secondaryTypes79));
            module.indexPrimaryType(factoryDefinition79);
            new Pair(module, factoryDefinition79);
            // GetReaderSettingsUseCase starts the reader-settings group. It is separate from the
            // user-settings and book-settings groups above, each of which uses a different
            // repository.
            Function2<Scope, ParametersHolder, GetReaderSettingsUseCase> function280 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new GetReaderSettingsUseCase((ReaderSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsRepository.class), null, null));
            };
            Qualifier qualifier160 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind80 = Kind.Factory;
            List secondaryTypes80 = CollectionsKt.emptyList();
            KClass clazz80 = Reflection.getOrCreateKotlinClass(GetReaderSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition80 = new FactoryInstanceFactory(new BeanDefinition(qualifier160, clazz80, null, function280, kind80, secondaryTypes80));
            module.indexPrimaryType(factoryDefinition80);
            new Pair(module, factoryDefinition80);
            // AddReaderSettingsUseCase shares ReaderSettingsRepository with the rest of that
            // group.
            Function2<Scope, ParametersHolder, AddReaderSettingsUseCase> function281 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new AddReaderSettingsUseCase((ReaderSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsRepository.class), null, null));
            };
            Qualifier qualifier162 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind81 = Kind.Factory;
            List secondaryTypes81 = CollectionsKt.emptyList();
            KClass clazz81 = Reflection.getOrCreateKotlinClass(AddReaderSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition81 = new FactoryInstanceFactory(new BeanDefinition(qualifier162, clazz81, null, function281, kind81, secondaryTypes81));
            module.indexPrimaryType(factoryDefinition81);
            new Pair(module, factoryDefinition81);
            // SyncReaderSettingsUseCase only receives its repository here; this lambda starts no
            // synchronisation.
            Function2<Scope, ParametersHolder, SyncReaderSettingsUseCase> function282 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new SyncReaderSettingsUseCase((ReaderSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsRepository.class), null, null));
            };
            Qualifier qualifier164 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind82 = Kind.Factory;
            List secondaryTypes82 = CollectionsKt.emptyList();
            KClass clazz82 = Reflection.getOrCreateKotlinClass(SyncReaderSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition82 = new FactoryInstanceFactory(new BeanDefinition(qualifier164, clazz82, null, function282, kind82, secondaryTypes82));
            module.indexPrimaryType(factoryDefinition82);
            new Pair(module, factoryDefinition82);
            // UpdateReaderSettingsUseCase is another ReaderSettingsRepository consumer, built on
            // each request.
            Function2<Scope, ParametersHolder, UpdateReaderSettingsUseCase> function283 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateReaderSettingsUseCase((ReaderSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsRepository.class), null, null));
            };
            Qualifier qualifier166 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind83 = Kind.Factory;
            List secondaryTypes83 = CollectionsKt.emptyList();
            KClass clazz83 = Reflection.getOrCreateKotlinClass(UpdateReaderSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition83 = new FactoryInstanceFactory(new BeanDefinition(qualifier166, clazz83, null, function283, kind83, secondaryTypes83));
            module.indexPrimaryType(factoryDefinition83);
            new Pair(module, factoryDefinition83);
            // DeleteReaderSettingsUseCase completes the five reader-settings definitions.
            Function2<Scope, ParametersHolder, DeleteReaderSettingsUseCase> function284 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new DeleteReaderSettingsUseCase((ReaderSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsRepository.class), null, null));
            };
            Qualifier qualifier168 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind84 = Kind.Factory;
            List secondaryTypes84 = CollectionsKt.emptyList();
            KClass clazz84 = Reflection.getOrCreateKotlinClass(DeleteReaderSettingsUseCase.class);
            FactoryInstanceFactory factoryDefinition84 = new FactoryInstanceFactory(new BeanDefinition(qualifier168, clazz84, null, function284, kind84, secondaryTypes84));
            module.indexPrimaryType(factoryDefinition84);
            new Pair(module, factoryDefinition84);
            // UpdateReaderUseCase is the last definition. It is registered after the
            // reader-settings group but depends on ReaderRepository.
            Function2<Scope, ParametersHolder, UpdateReaderUseCase> function285 = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return new UpdateReaderUseCase((ReaderRepository) scope.get(Reflection.getOrCreateKotlinClass(ReaderRepository.class), null, null));
            };
            Qualifier qualifier170 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind85 = Kind.Factory;
            List secondaryTypes85 = CollectionsKt.emptyList();
            KClass clazz85 = Reflection.getOrCreateKotlinClass(UpdateReaderUseCase.class);
            FactoryInstanceFactory factoryDefinition85 = new FactoryInstanceFactory(new BeanDefinition(qualifier170, clazz85, null, function285, kind85, secondaryTypes85));
            module.indexPrimaryType(factoryDefinition85);
            new Pair(module, factoryDefinition85);
            // Returning Unit satisfies the Function1 contract. The module has already been filled
            // in place through indexPrimaryType, so there is nothing else to return.
            return Unit.INSTANCE;
        };
        // Throws a NullPointerException if the configuration block is null, before any Module is
        // created.
        Intrinsics.checkNotNullParameter(moduleBlock, "");
        // The false argument sets createdAtStart to false, so the container does not create this
        // module's definitions when the application starts. Factory definitions have nothing to
        // pre-create in any case.
        Module module = new Module(false);
        // Running the block fills the new module with the 85 indexed factories. If any step
        // throws, class initialization fails: the first use raises ExceptionInInitializerError and
        // later uses of this class raise NoClassDefFoundError.
        moduleBlock.invoke(module);
        // Assigned only after the block completes, so the field never holds a partly populated
        // module.
        domainModule = module;
    }

    /**
     * Returns the shared module built during class initialization; the first call triggers that
     * initialization, so setup runs only once. Loading the returned module into a Koin application
     * makes all 85 use case factories available for injection.
     */
    public static final Module getDomainModule() {
        return domainModule;
    }
}
