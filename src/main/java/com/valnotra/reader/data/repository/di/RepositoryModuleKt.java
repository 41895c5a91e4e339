package com.valnotra.reader.data.repository.di;

import android.content.Context;

import com.valnotra.reader.data.local.AppDatabase;
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookAuthorDao;
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao;
import com.valnotra.reader.data.local.dao.book.BookCategoryDao;
import com.valnotra.reader.data.local.dao.book.BookDao;
import com.valnotra.reader.data.local.dao.book.BookFontDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightColorDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightTagDao;
import com.valnotra.reader.data.local.dao.book.BookPositionDao;
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao;
import com.valnotra.reader.data.local.dao.book.BookSettingsDao;
import com.valnotra.reader.data.local.dao.book.BookTagDao;
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao;
import com.valnotra.reader.data.local.dao.reader.ReaderDao;
import com.valnotra.reader.data.local.dao.reader.ReaderSettingsDao;
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao;
import com.valnotra.reader.data.local.dao.series.SeriesDao;
import com.valnotra.reader.data.local.dao.user.UserDao;
import com.valnotra.reader.data.local.dao.user.UserSettingsDao;
import com.valnotra.reader.data.remote.TtsCredentialsProviderImpl;
import com.valnotra.reader.data.remote.datasource.AuthDatasource;
import com.valnotra.reader.data.remote.datasource.BillingDatasource;
import com.valnotra.reader.data.remote.datasource.ProfileDatasource;
import com.valnotra.reader.data.remote.datasource.ReaderSettingsDatasource;
import com.valnotra.reader.data.remote.datasource.TtsDatasource;
import com.valnotra.reader.data.remote.datasource.book.BookCategoryDatasource;
import com.valnotra.reader.data.remote.datasource.book.BookDatasource;
import com.valnotra.reader.data.remote.datasource.book.BookTagDatasource;
import com.valnotra.reader.data.remote.datasource.book.author.BookAuthorDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BookHighlightDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsAuthorDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsCategoryDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsTagDatasource;
import com.valnotra.reader.data.remote.datasource.bookshelf.BookshelfDatasource;
import com.valnotra.reader.data.remote.datasource.libraries.LibrariesDatasource;
import com.valnotra.reader.data.remote.datasource.series.SeriesDatasource;
import com.valnotra.reader.data.repository.AuthRepositoryImpl;
import com.valnotra.reader.data.repository.BillingRepositoryImpl;
import com.valnotra.reader.data.repository.ProfileRepositoryImpl;
import com.valnotra.reader.data.repository.SettingsRepositoryImpl;
import com.valnotra.reader.data.repository.book.BookAuthorRepositoryImpl;
import com.valnotra.reader.data.repository.book.BookBookmarkRepositoryImpl;
import com.valnotra.reader.data.repository.book.BookCategoryRepositoryImpl;
import com.valnotra.reader.data.repository.book.BookReadingTimeRepositoryImpl;
import com.valnotra.reader.data.repository.book.BookRepositoryImpl;
import com.valnotra.reader.data.repository.book.BookTagRepositoryImpl;
import com.valnotra.reader.data.repository.book.highlight.BookHighlightRepositoryImpl;
import com.valnotra.reader.data.repository.book.highlight.BooksHighlightsAuthorRepositoryImpl;
import com.valnotra.reader.data.repository.book.highlight.BooksHighlightsCategoryRepositoryImpl;
import com.valnotra.reader.data.repository.book.highlight.BooksHighlightsTagRepositoryImpl;
import com.valnotra.reader.data.repository.bookshelf.BookshelfRepositoryImpl;
import com.valnotra.reader.data.repository.libraries.LibrariesRepositoryImpl;
import com.valnotra.reader.data.repository.reader.FontRepositoryImpl;
import com.valnotra.reader.data.repository.reader.ReaderRepositoryImpl;
import com.valnotra.reader.data.repository.reader.ReaderSettingsRepositoryImpl;
import com.valnotra.reader.data.repository.series.SeriesRepositoryImpl;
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
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsAuthorRepository;
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsCategoryRepository;
import com.valnotra.reader.domain.repository.book.highlight.BooksHighlightsTagRepository;
import com.valnotra.reader.domain.repository.reader.FontRepository;
import com.valnotra.reader.domain.repository.reader.ReaderRepository;
import com.valnotra.reader.domain.repository.reader.ReaderSettingsRepository;

import java.util.List;

import kotlin.Unit;

import o.AppEnvironment;
import o.BeanDefinition;
import o.BeanFactory;
import o.Definition;
import o.EmptyLists;
import o.ErrorReporter;
import o.InstanceFactory;
import o.Kind;
import o.Module;
import o.ModuleDeclaration;
import o.ParametersHolder;
import o.ParamsPair;
import o.ParamsSource;
import o.Qualifier;
import o.Registration;
import o.Scope;
import o.ScopeQualifier;
import o.ScopeRegistry;
import o.SharedSettings;
import o.SingleInstanceFactory;
import o.TtsCredentialsProvider;
import o.TypeQualifier;
import o.TypeQualifiers;

/**
 * Holds the module that binds each domain repository interface to its data-layer implementation.
 * Every binding is keyed only by type and root scope qualifier, so each interface may be bound
 * once.
 */
public final class RepositoryModuleKt {
    /**
     * Built once, when the class is initialised. Every caller of the getter shares this one Module
     * instance.
     */
    private static final Module repositoryModule;

    static {
        // The declaration fills the new module before it is published to the static field, so
        // readers never see a half-registered module.
        ModuleDeclaration<Module, Unit> declaration = RepositoryModuleKt::declareRepositories;
        Module module = new Module(false);
        declaration.invoke(module);
        repositoryModule = module;
    }

    /**
     * Returns the same fully declared module on every call. The module is never rebuilt.
     */
    public static final Module getRepositoryModule() {
        return repositoryModule;
    }

    // Registers every repository as a factory and the TTS credentials provider as a singleton.
    private static Unit declareRepositories(Module module) {
        // ParamsPair is registered as a factory too. Its definition reads ParamsSource and ignores
        // the scope and parameters it is given.
        Definition<Scope, ParametersHolder, ParamsPair> definition = RepositoryModuleKt::createParamsPair;
        // All definitions here use the root scope qualifier. They are therefore looked up from the
        // root scope, not from a child scope.
        Qualifier scopeQualifier = (Qualifier) ScopeRegistry.rootScopeQualifier();
        // With the Factory kind, each lookup runs the definition again. Repositories are not
        // shared between the places that inject them.
        Kind kind = Kind.Factory;
        List emptyList = EmptyLists.emptyList();
        TypeQualifier type = TypeQualifiers.typeOf(ParamsPair.class);
        // The third argument is the name qualifier, and it is null. A second binding of the same
        // type would need a qualifier to tell the two apart.
        BeanDefinition beanDefinition = new BeanDefinition<>(scopeQualifier, type, null, definition, kind, emptyList);
        BeanFactory factory = new BeanFactory<>(beanDefinition);
        // The factory is indexed under its primary type before the Registration is made. Lookups
        // by type reach it through that index.
        module.indexPrimaryType((InstanceFactory) factory);
        new Registration<>(module, factory);

        Definition<Scope, ParametersHolder, AuthRepository> definition2 = RepositoryModuleKt::createAuthRepository;
        Qualifier scopeQualifier2 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind2 = Kind.Factory;
        List emptyList2 = EmptyLists.emptyList();
        // The type qualifier must name the interface that callers request, not the Impl class.
        // Otherwise lookups by interface would not find this binding.
        TypeQualifier type2 = TypeQualifiers.typeOf(AuthRepository.class);
        BeanDefinition beanDefinition2 = new BeanDefinition<>(scopeQualifier2, type2, null, definition2, kind2, emptyList2);
        BeanFactory factory2 = new BeanFactory<>(beanDefinition2);
        module.indexPrimaryType((InstanceFactory) factory2);
        new Registration<>(module, factory2);

        Definition<Scope, ParametersHolder, SettingsRepository> definition3 = RepositoryModuleKt::createSettingsRepository;
        Qualifier scopeQualifier3 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind3 = Kind.Factory;
        List emptyList3 = EmptyLists.emptyList();
        TypeQualifier type3 = TypeQualifiers.typeOf(SettingsRepository.class);
        BeanDefinition beanDefinition3 = new BeanDefinition<>(scopeQualifier3, type3, null, definition3, kind3, emptyList3);
        BeanFactory factory3 = new BeanFactory<>(beanDefinition3);
        module.indexPrimaryType((InstanceFactory) factory3);
        new Registration<>(module, factory3);

        Definition<Scope, ParametersHolder, BookRepository> definition4 = RepositoryModuleKt::createBookRepository;
        Qualifier scopeQualifier4 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind4 = Kind.Factory;
        List emptyList4 = EmptyLists.emptyList();
        TypeQualifier type4 = TypeQualifiers.typeOf(BookRepository.class);
        BeanDefinition beanDefinition4 = new BeanDefinition<>(scopeQualifier4, type4, null, definition4, kind4, emptyList4);
        BeanFactory factory4 = new BeanFactory<>(beanDefinition4);
        module.indexPrimaryType((InstanceFactory) factory4);
        new Registration<>(module, factory4);

        // This definition resolves BookRepository and BookAuthorRepository from the scope. Both
        // are factories, so each new highlight repository gets its own new instances of them.
        Definition<Scope, ParametersHolder, BookHighlightRepository> definition5 = RepositoryModuleKt::createBookHighlightRepository;
        Qualifier scopeQualifier5 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind5 = Kind.Factory;
        List emptyList5 = EmptyLists.emptyList();
        TypeQualifier type5 = TypeQualifiers.typeOf(BookHighlightRepository.class);
        BeanDefinition beanDefinition5 = new BeanDefinition<>(scopeQualifier5, type5, null, definition5, kind5, emptyList5);
        BeanFactory factory5 = new BeanFactory<>(beanDefinition5);
        module.indexPrimaryType((InstanceFactory) factory5);
        new Registration<>(module, factory5);

        Definition<Scope, ParametersHolder, BooksHighlightsAuthorRepository> definition6 = RepositoryModuleKt::createBooksHighlightsAuthorRepository;
        Qualifier scopeQualifier6 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind6 = Kind.Factory;
        List emptyList6 = EmptyLists.emptyList();
        TypeQualifier type6 = TypeQualifiers.typeOf(BooksHighlightsAuthorRepository.class);
        BeanDefinition beanDefinition6 = new BeanDefinition<>(scopeQualifier6, type6, null, definition6, kind6, emptyList6);
        BeanFactory factory6 = new BeanFactory<>(beanDefinition6);
        module.indexPrimaryType((InstanceFactory) factory6);
        new Registration<>(module, factory6);

        Definition<Scope, ParametersHolder, BooksHighlightsCategoryRepository> definition7 = RepositoryModuleKt::createBooksHighlightsCategoryRepository;
        Qualifier scopeQualifier7 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind7 = Kind.Factory;
        List emptyList7 = EmptyLists.emptyList();
        TypeQualifier type7 = TypeQualifiers.typeOf(BooksHighlightsCategoryRepository.class);
        BeanDefinition beanDefinition7 = new BeanDefinition<>(scopeQualifier7, type7, null, definition7, kind7, emptyList7);
        BeanFactory factory7 = new BeanFactory<>(beanDefinition7);
        module.indexPrimaryType((InstanceFactory) factory7);
        new Registration<>(module, factory7);

        Definition<Scope, ParametersHolder, BooksHighlightsTagRepository> definition8 = RepositoryModuleKt::createBooksHighlightsTagRepository;
        Qualifier scopeQualifier8 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind8 = Kind.Factory;
        List emptyList8 = EmptyLists.emptyList();
        TypeQualifier type8 = TypeQualifiers.typeOf(BooksHighlightsTagRepository.class);
        BeanDefinition beanDefinition8 = new BeanDefinition<>(scopeQualifier8, type8, null, definition8, kind8, emptyList8);
        BeanFactory factory8 = new BeanFactory<>(beanDefinition8);
        module.indexPrimaryType((InstanceFactory) factory8);
        new Registration<>(module, factory8);

        Definition<Scope, ParametersHolder, BookBookmarkRepository> definition9 = RepositoryModuleKt::createBookBookmarkRepository;
        Qualifier scopeQualifier9 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind9 = Kind.Factory;
        List emptyList9 = EmptyLists.emptyList();
        TypeQualifier type9 = TypeQualifiers.typeOf(BookBookmarkRepository.class);
        BeanDefinition beanDefinition9 = new BeanDefinition<>(scopeQualifier9, type9, null, definition9, kind9, emptyList9);
        BeanFactory factory9 = new BeanFactory<>(beanDefinition9);
        module.indexPrimaryType((InstanceFactory) factory9);
        new Registration<>(module, factory9);

        Definition<Scope, ParametersHolder, BookReadingTimeRepository> definition10 = RepositoryModuleKt::createBookReadingTimeRepository;
        Qualifier scopeQualifier10 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind10 = Kind.Factory;
        List emptyList10 = EmptyLists.emptyList();
        TypeQualifier type10 = TypeQualifiers.typeOf(BookReadingTimeRepository.class);
        BeanDefinition beanDefinition10 = new BeanDefinition<>(scopeQualifier10, type10, null, definition10, kind10, emptyList10);
        BeanFactory factory10 = new BeanFactory<>(beanDefinition10);
        module.indexPrimaryType((InstanceFactory) factory10);
        new Registration<>(module, factory10);

        Definition<Scope, ParametersHolder, BookCategoryRepository> definition11 = RepositoryModuleKt::createBookCategoryRepository;
        Qualifier scopeQualifier11 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind11 = Kind.Factory;
        List emptyList11 = EmptyLists.emptyList();
        TypeQualifier type11 = TypeQualifiers.typeOf(BookCategoryRepository.class);
        BeanDefinition beanDefinition11 = new BeanDefinition<>(scopeQualifier11, type11, null, definition11, kind11, emptyList11);
        BeanFactory factory11 = new BeanFactory<>(beanDefinition11);
        module.indexPrimaryType((InstanceFactory) factory11);
        new Registration<>(module, factory11);

        Definition<Scope, ParametersHolder, BookTagRepository> definition12 = RepositoryModuleKt::createBookTagRepository;
        Qualifier scopeQualifier12 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind12 = Kind.Factory;
        List emptyList12 = EmptyLists.emptyList();
        TypeQualifier type12 = TypeQualifiers.typeOf(BookTagRepository.class);
        BeanDefinition beanDefinition12 = new BeanDefinition<>(scopeQualifier12, type12, null, definition12, kind12, emptyList12);
        BeanFactory factory12 = new BeanFactory<>(beanDefinition12);
        module.indexPrimaryType((InstanceFactory) factory12);
        new Registration<>(module, factory12);

        Definition<Scope, ParametersHolder, BookAuthorRepository> definition13 = RepositoryModuleKt::createBookAuthorRepository;
        Qualifier scopeQualifier13 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind13 = Kind.Factory;
        List emptyList13 = EmptyLists.emptyList();
        TypeQualifier type13 = TypeQualifiers.typeOf(BookAuthorRepository.class);
        BeanDefinition beanDefinition13 = new BeanDefinition<>(scopeQualifier13, type13, null, definition13, kind13, emptyList13);
        BeanFactory factory13 = new BeanFactory<>(beanDefinition13);
        module.indexPrimaryType((InstanceFactory) factory13);
        new Registration<>(module, factory13);

        Definition<Scope, ParametersHolder, BookshelfRepository> definition14 = RepositoryModuleKt::createBookshelfRepository;
        Qualifier scopeQualifier14 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind14 = Kind.Factory;
        List emptyList14 = EmptyLists.emptyList();
        TypeQualifier type14 = TypeQualifiers.typeOf(BookshelfRepository.class);
        BeanDefinition beanDefinition14 = new BeanDefinition<>(scopeQualifier14, type14, null, definition14, kind14, emptyList14);
        BeanFactory factory14 = new BeanFactory<>(beanDefinition14);
        module.indexPrimaryType((InstanceFactory) factory14);
        new Registration<>(module, factory14);

        // The series repository also resolves BookRepository. BookRepository's own definition
        // resolves only DAOs and services, so this dependency runs one way and the lookup does not
        // loop.
        Definition<Scope, ParametersHolder, SeriesRepository> definition15 = RepositoryModuleKt::createSeriesRepository;
        Qualifier scopeQualifier15 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind15 = Kind.Factory;
        List emptyList15 = EmptyLists.emptyList();
        TypeQualifier type15 = TypeQualifiers.typeOf(SeriesRepository.class);
        BeanDefinition beanDefinition15 = new BeanDefinition<>(scopeQualifier15, type15, null, definition15, kind15, emptyList15);
        BeanFactory factory15 = new BeanFactory<>(beanDefinition15);
        module.indexPrimaryType((InstanceFactory) factory15);
        new Registration<>(module, factory15);

        Definition<Scope, ParametersHolder, ProfileRepository> definition16 = RepositoryModuleKt::createProfileRepository;
        Qualifier scopeQualifier16 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind16 = Kind.Factory;
        List emptyList16 = EmptyLists.emptyList();
        TypeQualifier type16 = TypeQualifiers.typeOf(ProfileRepository.class);
        BeanDefinition beanDefinition16 = new BeanDefinition<>(scopeQualifier16, type16, null, definition16, kind16, emptyList16);
        BeanFactory factory16 = new BeanFactory<>(beanDefinition16);
        module.indexPrimaryType((InstanceFactory) factory16);
        new Registration<>(module, factory16);

        Definition<Scope, ParametersHolder, LibrariesRepository> definition17 = RepositoryModuleKt::createLibrariesRepository;
        Qualifier scopeQualifier17 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind17 = Kind.Factory;
        List emptyList17 = EmptyLists.emptyList();
        TypeQualifier type17 = TypeQualifiers.typeOf(LibrariesRepository.class);
        BeanDefinition beanDefinition17 = new BeanDefinition<>(scopeQualifier17, type17, null, definition17, kind17, emptyList17);
        BeanFactory factory17 = new BeanFactory<>(beanDefinition17);
        module.indexPrimaryType((InstanceFactory) factory17);
        new Registration<>(module, factory17);

        Definition<Scope, ParametersHolder, BillingRepository> definition18 = RepositoryModuleKt::createBillingRepository;
        Qualifier scopeQualifier18 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind18 = Kind.Factory;
        List emptyList18 = EmptyLists.emptyList();
        TypeQualifier type18 = TypeQualifiers.typeOf(BillingRepository.class);
        BeanDefinition beanDefinition18 = new BeanDefinition<>(scopeQualifier18, type18, null, definition18, kind18, emptyList18);
        BeanFactory factory18 = new BeanFactory<>(beanDefinition18);
        module.indexPrimaryType((InstanceFactory) factory18);
        new Registration<>(module, factory18);

        Definition<Scope, ParametersHolder, ReaderRepository> definition19 = RepositoryModuleKt::createReaderRepository;
        Qualifier scopeQualifier19 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind19 = Kind.Factory;
        List emptyList19 = EmptyLists.emptyList();
        TypeQualifier type19 = TypeQualifiers.typeOf(ReaderRepository.class);
        BeanDefinition beanDefinition19 = new BeanDefinition<>(scopeQualifier19, type19, null, definition19, kind19, emptyList19);
        BeanFactory factory19 = new BeanFactory<>(beanDefinition19);
        module.indexPrimaryType((InstanceFactory) factory19);
        new Registration<>(module, factory19);

        Definition<Scope, ParametersHolder, ReaderSettingsRepository> definition20 = RepositoryModuleKt::createReaderSettingsRepository;
        Qualifier scopeQualifier20 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind20 = Kind.Factory;
        List emptyList20 = EmptyLists.emptyList();
        TypeQualifier type20 = TypeQualifiers.typeOf(ReaderSettingsRepository.class);
        BeanDefinition beanDefinition20 = new BeanDefinition<>(scopeQualifier20, type20, null, definition20, kind20, emptyList20);
        BeanFactory factory20 = new BeanFactory<>(beanDefinition20);
        module.indexPrimaryType((InstanceFactory) factory20);
        new Registration<>(module, factory20);

        Definition<Scope, ParametersHolder, FontRepository> definition21 = RepositoryModuleKt::createFontRepository;
        Qualifier scopeQualifier21 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        Kind kind21 = Kind.Factory;
        List emptyList21 = EmptyLists.emptyList();
        TypeQualifier type21 = TypeQualifiers.typeOf(FontRepository.class);
        BeanDefinition beanDefinition21 = new BeanDefinition<>(scopeQualifier21, type21, null, definition21, kind21, emptyList21);
        BeanFactory factory21 = new BeanFactory<>(beanDefinition21);
        module.indexPrimaryType((InstanceFactory) factory21);
        new Registration<>(module, factory21);

        // The TTS credentials provider is the only binding in this module that is not a plain
        // factory.
        Definition<Scope, ParametersHolder, TtsCredentialsProvider> definition22 = RepositoryModuleKt::createTtsCredentialsProvider;
        Qualifier scopeQualifier22 = (Qualifier) ScopeRegistry.rootScopeQualifier();
        // With the Singleton kind, one instance is built and then reused for every later lookup.
        Kind kind22 = Kind.Singleton;
        List emptyList22 = EmptyLists.emptyList();
        TypeQualifier type22 = TypeQualifiers.typeOf(TtsCredentialsProvider.class);
        BeanDefinition beanDefinition22 = new BeanDefinition<>(scopeQualifier22, type22, null, definition22, kind22, emptyList22);
        // A SingleInstanceFactory is used here, not a BeanFactory, to match the Singleton kind.
        // The factory class and the kind must be changed together.
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(beanDefinition22);
        module.indexPrimaryType((InstanceFactory) singleFactory);
        // Singletons of a module created at start are instantiated eagerly.
        if (module.createdAtStart) {
            module.eagerInstances.add(singleFactory);
        }
        // Registration comes after the eager-instance check. That way a module created at start
        // has already queued this singleton.
        new Registration<>(module, singleFactory);
        return Unit.INSTANCE;
    }

    /**
     * Builds a new ParamsPair on each lookup from the two values ParamsSource holds at that
     * moment. Its result can differ between lookups if those values change.
     */
    private static ParamsPair createParamsPair(Scope scope, ParametersHolder parameters) {
        // getFirst is cast to ScopeQualifier. getSecond is already typed as one.
        ScopeQualifier first = (ScopeQualifier) ParamsSource.getFirst();
        ScopeQualifier second = ParamsSource.getSecond();
        return new ParamsPair(first, second);
    }

    /**
     * The datasource and DAO are resolved only when the repository is requested. A missing binding
     * shows up at that point, not when the module is built.
     */
    private static AuthRepository createAuthRepository(Scope scope, ParametersHolder parameters) {
        return new AuthRepositoryImpl((AuthDatasource) scope.get(TypeQualifiers.typeOf(AuthDatasource.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null));
    }

    /**
     * Built from local DAOs only, with no remote datasource.
     */
    private static SettingsRepository createSettingsRepository(Scope scope, ParametersHolder parameters) {
        return new SettingsRepositoryImpl((UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (UserSettingsDao) scope.get(TypeQualifiers.typeOf(UserSettingsDao.class), null, null));
    }

    /**
     * The arguments are passed by position. Their order must match the BookRepositoryImpl
     * constructor exactly. Context, AppDatabase and every DAO here must be bound in some other
     * module loaded with this one.
     */
    private static BookRepository createBookRepository(Scope scope, ParametersHolder parameters) {
        // AppDatabase is injected along with the separate DAOs it serves, so the implementation
        // has both the database and the single-table accessors.
        return new BookRepositoryImpl((Context) scope.get(TypeQualifiers.typeOf(Context.class), null, null), (BookDatasource) scope.get(TypeQualifiers.typeOf(BookDatasource.class), null, null), (AppDatabase) scope.get(TypeQualifiers.typeOf(AppDatabase.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (BookPositionDao) scope.get(TypeQualifiers.typeOf(BookPositionDao.class), null, null), (BookSettingsDao) scope.get(TypeQualifiers.typeOf(BookSettingsDao.class), null, null), (BookshelfDao) scope.get(TypeQualifiers.typeOf(BookshelfDao.class), null, null), (BookshelfBookCrossRefDao) scope.get(TypeQualifiers.typeOf(BookshelfBookCrossRefDao.class), null, null), (BookCategoryDao) scope.get(TypeQualifiers.typeOf(BookCategoryDao.class), null, null), (BookTagDao) scope.get(TypeQualifiers.typeOf(BookTagDao.class), null, null), (BookAuthorDao) scope.get(TypeQualifiers.typeOf(BookAuthorDao.class), null, null), (BookAuthorCrossRefDao) scope.get(TypeQualifiers.typeOf(BookAuthorCrossRefDao.class), null, null), (SeriesDao) scope.get(TypeQualifiers.typeOf(SeriesDao.class), null, null), (SeriesBookCrossRefDao) scope.get(TypeQualifiers.typeOf(SeriesBookCrossRefDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (ErrorReporter) scope.get(TypeQualifiers.typeOf(ErrorReporter.class), null, null), (AppEnvironment) scope.get(TypeQualifiers.typeOf(AppEnvironment.class), null, null));
    }

    /**
     * The argument order must match BookHighlightRepositoryImpl. Here the repositories come after
     * the settings and error reporter and are mixed in with the DAOs.
     */
    private static BookHighlightRepository createBookHighlightRepository(Scope scope, ParametersHolder parameters) {
        return new BookHighlightRepositoryImpl((BookHighlightDatasource) scope.get(TypeQualifiers.typeOf(BookHighlightDatasource.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (ErrorReporter) scope.get(TypeQualifiers.typeOf(ErrorReporter.class), null, null), (BookRepository) scope.get(TypeQualifiers.typeOf(BookRepository.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (BookHighlightDao) scope.get(TypeQualifiers.typeOf(BookHighlightDao.class), null, null), (BookHighlightColorDao) scope.get(TypeQualifiers.typeOf(BookHighlightColorDao.class), null, null), (BookHighlightTagDao) scope.get(TypeQualifiers.typeOf(BookHighlightTagDao.class), null, null), (BookAuthorRepository) scope.get(TypeQualifiers.typeOf(BookAuthorRepository.class), null, null));
    }

    /**
     * The three books-highlights repositories take the same kind of inputs: one remote datasource,
     * the user and book DAOs, and shared settings. The argument order differs between them.
     */
    private static BooksHighlightsAuthorRepository createBooksHighlightsAuthorRepository(Scope scope, ParametersHolder parameters) {
        return new BooksHighlightsAuthorRepositoryImpl((BooksHighlightsAuthorDatasource) scope.get(TypeQualifiers.typeOf(BooksHighlightsAuthorDatasource.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (BookAuthorDao) scope.get(TypeQualifiers.typeOf(BookAuthorDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    /**
     * Here the category DAO comes before UserDao and BookDao, unlike the author variant.
     */
    private static BooksHighlightsCategoryRepository createBooksHighlightsCategoryRepository(Scope scope, ParametersHolder parameters) {
        return new BooksHighlightsCategoryRepositoryImpl((BooksHighlightsCategoryDatasource) scope.get(TypeQualifiers.typeOf(BooksHighlightsCategoryDatasource.class), null, null), (BookCategoryDao) scope.get(TypeQualifiers.typeOf(BookCategoryDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    private static BooksHighlightsTagRepository createBooksHighlightsTagRepository(Scope scope, ParametersHolder parameters) {
        return new BooksHighlightsTagRepositoryImpl((BooksHighlightsTagDatasource) scope.get(TypeQualifiers.typeOf(BooksHighlightsTagDatasource.class), null, null), (BookTagDao) scope.get(TypeQualifiers.typeOf(BookTagDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    /**
     * Bookmarks use the general BookDatasource, not a datasource of their own.
     */
    private static BookBookmarkRepository createBookBookmarkRepository(Scope scope, ParametersHolder parameters) {
        return new BookBookmarkRepositoryImpl((BookDatasource) scope.get(TypeQualifiers.typeOf(BookDatasource.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (BookBookmarkDao) scope.get(TypeQualifiers.typeOf(BookBookmarkDao.class), null, null));
    }

    /**
     * Reading time shares BookDatasource with bookmarks and uses its own BookReadingTimeDao for
     * local storage.
     */
    private static BookReadingTimeRepository createBookReadingTimeRepository(Scope scope, ParametersHolder parameters) {
        return new BookReadingTimeRepositoryImpl((BookDatasource) scope.get(TypeQualifiers.typeOf(BookDatasource.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (BookReadingTimeDao) scope.get(TypeQualifiers.typeOf(BookReadingTimeDao.class), null, null));
    }

    private static BookCategoryRepository createBookCategoryRepository(Scope scope, ParametersHolder parameters) {
        return new BookCategoryRepositoryImpl((BookCategoryDatasource) scope.get(TypeQualifiers.typeOf(BookCategoryDatasource.class), null, null), (BookCategoryDao) scope.get(TypeQualifiers.typeOf(BookCategoryDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    private static BookTagRepository createBookTagRepository(Scope scope, ParametersHolder parameters) {
        return new BookTagRepositoryImpl((BookTagDatasource) scope.get(TypeQualifiers.typeOf(BookTagDatasource.class), null, null), (BookTagDao) scope.get(TypeQualifiers.typeOf(BookTagDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    /**
     * Also resolved by the highlight repository's definition, so each highlight repository builds
     * a new instance of this one.
     */
    private static BookAuthorRepository createBookAuthorRepository(Scope scope, ParametersHolder parameters) {
        return new BookAuthorRepositoryImpl((BookAuthorDatasource) scope.get(TypeQualifiers.typeOf(BookAuthorDatasource.class), null, null), (BookAuthorDao) scope.get(TypeQualifiers.typeOf(BookAuthorDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    private static BookshelfRepository createBookshelfRepository(Scope scope, ParametersHolder parameters) {
        return new BookshelfRepositoryImpl((BookshelfDatasource) scope.get(TypeQualifiers.typeOf(BookshelfDatasource.class), null, null), (BookshelfDao) scope.get(TypeQualifiers.typeOf(BookshelfDao.class), null, null), (BookshelfBookCrossRefDao) scope.get(TypeQualifiers.typeOf(BookshelfBookCrossRefDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    /**
     * SharedSettings is the first argument here, not the last as in most of the other definitions.
     */
    private static SeriesRepository createSeriesRepository(Scope scope, ParametersHolder parameters) {
        return new SeriesRepositoryImpl((SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (SeriesDatasource) scope.get(TypeQualifiers.typeOf(SeriesDatasource.class), null, null), (SeriesDao) scope.get(TypeQualifiers.typeOf(SeriesDao.class), null, null), (SeriesBookCrossRefDao) scope.get(TypeQualifiers.typeOf(SeriesBookCrossRefDao.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (BookDao) scope.get(TypeQualifiers.typeOf(BookDao.class), null, null), (BookPositionDao) scope.get(TypeQualifiers.typeOf(BookPositionDao.class), null, null), (BookRepository) scope.get(TypeQualifiers.typeOf(BookRepository.class), null, null));
    }

    private static ProfileRepository createProfileRepository(Scope scope, ParametersHolder parameters) {
        return new ProfileRepositoryImpl((ProfileDatasource) scope.get(TypeQualifiers.typeOf(ProfileDatasource.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null));
    }

    /**
     * Needs no DAO. It works only from shared settings and the remote datasource.
     */
    private static LibrariesRepository createLibrariesRepository(Scope scope, ParametersHolder parameters) {
        return new LibrariesRepositoryImpl((SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (LibrariesDatasource) scope.get(TypeQualifiers.typeOf(LibrariesDatasource.class), null, null));
    }

    /**
     * Needs only the billing datasource.
     */
    private static BillingRepository createBillingRepository(Scope scope, ParametersHolder parameters) {
        return new BillingRepositoryImpl((BillingDatasource) scope.get(TypeQualifiers.typeOf(BillingDatasource.class), null, null));
    }

    /**
     * Local-only, built from the user and reader DAOs.
     */
    private static ReaderRepository createReaderRepository(Scope scope, ParametersHolder parameters) {
        return new ReaderRepositoryImpl((UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (ReaderDao) scope.get(TypeQualifiers.typeOf(ReaderDao.class), null, null), (ReaderSettingsDao) scope.get(TypeQualifiers.typeOf(ReaderSettingsDao.class), null, null));
    }

    /**
     * Uses the same reader DAOs as the reader repository, plus the remote settings datasource and
     * the error reporter.
     */
    private static ReaderSettingsRepository createReaderSettingsRepository(Scope scope, ParametersHolder parameters) {
        return new ReaderSettingsRepositoryImpl((ReaderSettingsDatasource) scope.get(TypeQualifiers.typeOf(ReaderSettingsDatasource.class), null, null), (ErrorReporter) scope.get(TypeQualifiers.typeOf(ErrorReporter.class), null, null), (UserDao) scope.get(TypeQualifiers.typeOf(UserDao.class), null, null), (ReaderDao) scope.get(TypeQualifiers.typeOf(ReaderDao.class), null, null), (ReaderSettingsDao) scope.get(TypeQualifiers.typeOf(ReaderSettingsDao.class), null, null), (SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null));
    }

    /**
     * Fonts come from shared settings and the local font DAO only.
     */
    private static FontRepository createFontRepository(Scope scope, ParametersHolder parameters) {
        return new FontRepositoryImpl((SharedSettings) scope.get(TypeQualifiers.typeOf(SharedSettings.class), null, null), (BookFontDao) scope.get(TypeQualifiers.typeOf(BookFontDao.class), null, null));
    }

    /**
     * Runs at most once, because the binding is a singleton. TtsDatasource is resolved then, and
     * the same provider instance is kept for every later lookup.
     */
    private static TtsCredentialsProvider createTtsCredentialsProvider(Scope scope, ParametersHolder parameters) {
        return new TtsCredentialsProviderImpl((TtsDatasource) scope.get(TypeQualifiers.typeOf(TtsDatasource.class), null, null));
    }
}
