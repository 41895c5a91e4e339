/*
 * Builds the Koin module for the data layer once, when the class is first loaded, and hands that
 * one Module to callers of the getter. The static initializer runs declareRepositories against a
 * fresh Module. That method creates one definition per bound interface, each pairing a type with a
 * private create function, and indexes it in the module. Nothing is constructed at that point.
 * When a caller later asks a Koin scope for one of these interface types, Koin calls the matching
 * create function, which pulls DAOs, remote datasources, session, logging and file providers, and
 * in some cases other repositories, from that same scope by type. This module declares none of the
 * DAOs, datasources or providers, so the container that loads it must also hold definitions for
 * those types, or the lookup fails when the repository is requested.
 */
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

import core.FilesProvider;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import org.koin.core.parameter.ParametersHolder;
import app.AppDispatchers;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.qualifier.Qualifier;
import kotlin.Pair;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.registry.ScopeRegistry;
import com.valnotra.reader.domain.session.SessionProvider;
import org.koin.core.instance.SingleInstanceFactory;
import o.TtsCredentialsProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

/**
 * All state and behaviour are static: one cached Module field, its initializer, a getter, the
 * registration method and one definition function per bound type.
 */
public final class RepositoryModuleKt {
    /**
     * Assigned once in the static initializer and never reassigned. Every caller of
     * getRepositoryModule therefore receives the same Module object with the same 22 registered
     * definitions.
     */
    private static final Module repositoryModule;

    static {
        // The method reference gives declareRepositories the Module -> Unit shape that Koin uses
        // for a module's declaration block. Invoking it on an empty Module fills that Module in
        // place.
        Function1<Module, Unit> declaration = RepositoryModuleKt::declareRepositories;
        // The false argument is the module's created-at-start flag. declareRepositories reads it
        // back to decide whether the TTS singleton goes into the eager set; with false, that
        // singleton is built at its first lookup.
        Module module = new Module(false);
        // All definitions are added here, before the Module is published in the field. JVM class
        // initialization runs this block once and makes other threads wait until it completes, so
        // no caller sees a half-filled module.
        declaration.invoke(module);
        // The Unit returned by the declaration is not kept. Only the side effects on the module
        // matter.
        repositoryModule = module;
    }

    /**
     * The first call initializes the class if nothing else has, so the module is built at most
     * once per class loader. Later calls just return the stored reference.
     */
    public static final Module getRepositoryModule() {
        return repositoryModule;
    }

    // Registers every repository as a factory and the TTS credentials provider as a singleton.
    private static Unit declareRepositories(Module module) {
        // AppDispatchers is registered as a factory too. Its definition reads Dispatchers and ignores
        // the scope and parameters it is given.
        Function2<Scope, ParametersHolder, AppDispatchers> definition = RepositoryModuleKt::createParamsPair;
        // The root scope qualifier places the definition in the container's root scope, so
        // resolution from the root scope finds it.
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Factory means no instance is cached. Koin calls the definition function again on
        // every get, so two consumers never receive the same AppDispatchers object.
        Kind kind = Kind.Factory;
        // The empty list is the set of secondary types. The factory is reachable only under
        // AppDispatchers itself and not under any supertype or interface it might have.
        List emptyList = CollectionsKt.emptyList();
        // Koin keys its index on a KClass rather than a java.lang.Class. This converts the class
        // so it can serve, with the qualifier and scope qualifier, as the lookup key.
        KClass type = Reflection.getOrCreateKotlinClass(AppDispatchers.class);
        // The null third argument is the definition qualifier. The entry is therefore the unnamed
        // binding for its type, and callers resolve it with a null qualifier, as every scope.get
        // below does.
        BeanDefinition beanDefinition = new BeanDefinition<>(scopeQualifier, type, null, definition, kind, emptyList);
        // FactoryInstanceFactory is the holder that matches Kind.Factory. It delegates to the
        // definition function on every resolution and keeps no reference to what it returned.
        FactoryInstanceFactory factory = new FactoryInstanceFactory<>(beanDefinition);
        // The factory is indexed under its primary type before the Pair is made. Lookups
        // by type reach it through that index.
        module.indexPrimaryType((InstanceFactory) factory);
        new Pair<>(module, factory);

        // The AuthRepository entry repeats the AppDispatchers steps with only the type and
        // definition function changed. Every repository entry below follows the same pattern with
        // Kind.Factory.
        Function2<Scope, ParametersHolder, AuthRepository> definition2 = RepositoryModuleKt::createAuthRepository;
        Qualifier scopeQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind2 = Kind.Factory;
        List emptyList2 = CollectionsKt.emptyList();
        KClass type2 = Reflection.getOrCreateKotlinClass(AuthRepository.class);
        BeanDefinition beanDefinition2 = new BeanDefinition<>(scopeQualifier2, type2, null, definition2, kind2, emptyList2);
        FactoryInstanceFactory factory2 = new FactoryInstanceFactory<>(beanDefinition2);
        module.indexPrimaryType((InstanceFactory) factory2);
        new Pair<>(module, factory2);

        Function2<Scope, ParametersHolder, SettingsRepository> definition3 = RepositoryModuleKt::createSettingsRepository;
        Qualifier scopeQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind3 = Kind.Factory;
        List emptyList3 = CollectionsKt.emptyList();
        KClass type3 = Reflection.getOrCreateKotlinClass(SettingsRepository.class);
        BeanDefinition beanDefinition3 = new BeanDefinition<>(scopeQualifier3, type3, null, definition3, kind3, emptyList3);
        FactoryInstanceFactory factory3 = new FactoryInstanceFactory<>(beanDefinition3);
        module.indexPrimaryType((InstanceFactory) factory3);
        new Pair<>(module, factory3);

        // BookRepository is also requested from inside createBookHighlightRepository and
        // createSeriesRepository. Because it is a factory, each of those constructions builds its
        // own new BookRepositoryImpl with a full set of dependency lookups.
        Function2<Scope, ParametersHolder, BookRepository> definition4 = RepositoryModuleKt::createBookRepository;
        Qualifier scopeQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind4 = Kind.Factory;
        List emptyList4 = CollectionsKt.emptyList();
        KClass type4 = Reflection.getOrCreateKotlinClass(BookRepository.class);
        BeanDefinition beanDefinition4 = new BeanDefinition<>(scopeQualifier4, type4, null, definition4, kind4, emptyList4);
        FactoryInstanceFactory factory4 = new FactoryInstanceFactory<>(beanDefinition4);
        module.indexPrimaryType((InstanceFactory) factory4);
        new Pair<>(module, factory4);

        // Resolving this type triggers two nested factory resolutions, BookRepository and
        // BookAuthorRepository. One highlight repository lookup therefore constructs three
        // repository objects.
        Function2<Scope, ParametersHolder, BookHighlightRepository> definition5 = RepositoryModuleKt::createBookHighlightRepository;
        Qualifier scopeQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind5 = Kind.Factory;
        List emptyList5 = CollectionsKt.emptyList();
        KClass type5 = Reflection.getOrCreateKotlinClass(BookHighlightRepository.class);
        BeanDefinition beanDefinition5 = new BeanDefinition<>(scopeQualifier5, type5, null, definition5, kind5, emptyList5);
        FactoryInstanceFactory factory5 = new FactoryInstanceFactory<>(beanDefinition5);
        module.indexPrimaryType((InstanceFactory) factory5);
        new Pair<>(module, factory5);

        Function2<Scope, ParametersHolder, BooksHighlightsAuthorRepository> definition6 = RepositoryModuleKt::createBooksHighlightsAuthorRepository;
        Qualifier scopeQualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind6 = Kind.Factory;
        List emptyList6 = CollectionsKt.emptyList();
        KClass type6 = Reflection.getOrCreateKotlinClass(BooksHighlightsAuthorRepository.class);
        BeanDefinition beanDefinition6 = new BeanDefinition<>(scopeQualifier6, type6, null, definition6, kind6, emptyList6);
        FactoryInstanceFactory factory6 = new FactoryInstanceFactory<>(beanDefinition6);
        module.indexPrimaryType((InstanceFactory) factory6);
        new Pair<>(module, factory6);

        Function2<Scope, ParametersHolder, BooksHighlightsCategoryRepository> definition7 = RepositoryModuleKt::createBooksHighlightsCategoryRepository;
        Qualifier scopeQualifier7 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind7 = Kind.Factory;
        List emptyList7 = CollectionsKt.emptyList();
        KClass type7 = Reflection.getOrCreateKotlinClass(BooksHighlightsCategoryRepository.class);
        BeanDefinition beanDefinition7 = new BeanDefinition<>(scopeQualifier7, type7, null, definition7, kind7, emptyList7);
        FactoryInstanceFactory factory7 = new FactoryInstanceFactory<>(beanDefinition7);
        module.indexPrimaryType((InstanceFactory) factory7);
        new Pair<>(module, factory7);

        Function2<Scope, ParametersHolder, BooksHighlightsTagRepository> definition8 = RepositoryModuleKt::createBooksHighlightsTagRepository;
        Qualifier scopeQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind8 = Kind.Factory;
        List emptyList8 = CollectionsKt.emptyList();
        KClass type8 = Reflection.getOrCreateKotlinClass(BooksHighlightsTagRepository.class);
        BeanDefinition beanDefinition8 = new BeanDefinition<>(scopeQualifier8, type8, null, definition8, kind8, emptyList8);
        FactoryInstanceFactory factory8 = new FactoryInstanceFactory<>(beanDefinition8);
        module.indexPrimaryType((InstanceFactory) factory8);
        new Pair<>(module, factory8);

        // The bookmark and reading-time entries both bind a constructor that takes the same
        // BookDatasource type BookRepository receives, plus one DAO specific to each.
        Function2<Scope, ParametersHolder, BookBookmarkRepository> definition9 = RepositoryModuleKt::createBookBookmarkRepository;
        Qualifier scopeQualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind9 = Kind.Factory;
        List emptyList9 = CollectionsKt.emptyList();
        KClass type9 = Reflection.getOrCreateKotlinClass(BookBookmarkRepository.class);
        BeanDefinition beanDefinition9 = new BeanDefinition<>(scopeQualifier9, type9, null, definition9, kind9, emptyList9);
        FactoryInstanceFactory factory9 = new FactoryInstanceFactory<>(beanDefinition9);
        module.indexPrimaryType((InstanceFactory) factory9);
        new Pair<>(module, factory9);

        Function2<Scope, ParametersHolder, BookReadingTimeRepository> definition10 = RepositoryModuleKt::createBookReadingTimeRepository;
        Qualifier scopeQualifier10 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind10 = Kind.Factory;
        List emptyList10 = CollectionsKt.emptyList();
        KClass type10 = Reflection.getOrCreateKotlinClass(BookReadingTimeRepository.class);
        BeanDefinition beanDefinition10 = new BeanDefinition<>(scopeQualifier10, type10, null, definition10, kind10, emptyList10);
        FactoryInstanceFactory factory10 = new FactoryInstanceFactory<>(beanDefinition10);
        module.indexPrimaryType((InstanceFactory) factory10);
        new Pair<>(module, factory10);

        Function2<Scope, ParametersHolder, BookCategoryRepository> definition11 = RepositoryModuleKt::createBookCategoryRepository;
        Qualifier scopeQualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind11 = Kind.Factory;
        List emptyList11 = CollectionsKt.emptyList();
        KClass type11 = Reflection.getOrCreateKotlinClass(BookCategoryRepository.class);
        BeanDefinition beanDefinition11 = new BeanDefinition<>(scopeQualifier11, type11, null, definition11, kind11, emptyList11);
        FactoryInstanceFactory factory11 = new FactoryInstanceFactory<>(beanDefinition11);
        module.indexPrimaryType((InstanceFactory) factory11);
        new Pair<>(module, factory11);

        Function2<Scope, ParametersHolder, BookTagRepository> definition12 = RepositoryModuleKt::createBookTagRepository;
        Qualifier scopeQualifier12 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind12 = Kind.Factory;
        List emptyList12 = CollectionsKt.emptyList();
        KClass type12 = Reflection.getOrCreateKotlinClass(BookTagRepository.class);
        BeanDefinition beanDefinition12 = new BeanDefinition<>(scopeQualifier12, type12, null, definition12, kind12, emptyList12);
        FactoryInstanceFactory factory12 = new FactoryInstanceFactory<>(beanDefinition12);
        module.indexPrimaryType((InstanceFactory) factory12);
        new Pair<>(module, factory12);

        // BookAuthorRepository is requested by createBookHighlightRepository as well as by direct
        // callers. Each request yields a separate instance, because this entry is a factory.
        Function2<Scope, ParametersHolder, BookAuthorRepository> definition13 = RepositoryModuleKt::createBookAuthorRepository;
        Qualifier scopeQualifier13 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind13 = Kind.Factory;
        List emptyList13 = CollectionsKt.emptyList();
        KClass type13 = Reflection.getOrCreateKotlinClass(BookAuthorRepository.class);
        BeanDefinition beanDefinition13 = new BeanDefinition<>(scopeQualifier13, type13, null, definition13, kind13, emptyList13);
        FactoryInstanceFactory factory13 = new FactoryInstanceFactory<>(beanDefinition13);
        module.indexPrimaryType((InstanceFactory) factory13);
        new Pair<>(module, factory13);

        // The bookshelf entry pulls both BookshelfDao and BookshelfBookCrossRefDao, the same two
        // DAO types BookRepository takes.
        Function2<Scope, ParametersHolder, BookshelfRepository> definition14 = RepositoryModuleKt::createBookshelfRepository;
        Qualifier scopeQualifier14 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind14 = Kind.Factory;
        List emptyList14 = CollectionsKt.emptyList();
        KClass type14 = Reflection.getOrCreateKotlinClass(BookshelfRepository.class);
        BeanDefinition beanDefinition14 = new BeanDefinition<>(scopeQualifier14, type14, null, definition14, kind14, emptyList14);
        FactoryInstanceFactory factory14 = new FactoryInstanceFactory<>(beanDefinition14);
        module.indexPrimaryType((InstanceFactory) factory14);
        new Pair<>(module, factory14);

        Function2<Scope, ParametersHolder, SeriesRepository> definition15 = RepositoryModuleKt::createSeriesRepository;
        Qualifier scopeQualifier15 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind15 = Kind.Factory;
        List emptyList15 = CollectionsKt.emptyList();
        KClass type15 = Reflection.getOrCreateKotlinClass(SeriesRepository.class);
        BeanDefinition beanDefinition15 = new BeanDefinition<>(scopeQualifier15, type15, null, definition15, kind15, emptyList15);
        FactoryInstanceFactory factory15 = new FactoryInstanceFactory<>(beanDefinition15);
        module.indexPrimaryType((InstanceFactory) factory15);
        new Pair<>(module, factory15);

        Function2<Scope, ParametersHolder, ProfileRepository> definition16 = RepositoryModuleKt::createProfileRepository;
        Qualifier scopeQualifier16 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind16 = Kind.Factory;
        List emptyList16 = CollectionsKt.emptyList();
        KClass type16 = Reflection.getOrCreateKotlinClass(ProfileRepository.class);
        BeanDefinition beanDefinition16 = new BeanDefinition<>(scopeQualifier16, type16, null, definition16, kind16, emptyList16);
        FactoryInstanceFactory factory16 = new FactoryInstanceFactory<>(beanDefinition16);
        module.indexPrimaryType((InstanceFactory) factory16);
        new Pair<>(module, factory16);

        Function2<Scope, ParametersHolder, LibrariesRepository> definition17 = RepositoryModuleKt::createLibrariesRepository;
        Qualifier scopeQualifier17 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind17 = Kind.Factory;
        List emptyList17 = CollectionsKt.emptyList();
        KClass type17 = Reflection.getOrCreateKotlinClass(LibrariesRepository.class);
        BeanDefinition beanDefinition17 = new BeanDefinition<>(scopeQualifier17, type17, null, definition17, kind17, emptyList17);
        FactoryInstanceFactory factory17 = new FactoryInstanceFactory<>(beanDefinition17);
        module.indexPrimaryType((InstanceFactory) factory17);
        new Pair<>(module, factory17);

        // The billing entry has the smallest dependency set of the repositories, a single
        // BillingDatasource.
        Function2<Scope, ParametersHolder, BillingRepository> definition18 = RepositoryModuleKt::createBillingRepository;
        Qualifier scopeQualifier18 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind18 = Kind.Factory;
        List emptyList18 = CollectionsKt.emptyList();
        KClass type18 = Reflection.getOrCreateKotlinClass(BillingRepository.class);
        BeanDefinition beanDefinition18 = new BeanDefinition<>(scopeQualifier18, type18, null, definition18, kind18, emptyList18);
        FactoryInstanceFactory factory18 = new FactoryInstanceFactory<>(beanDefinition18);
        module.indexPrimaryType((InstanceFactory) factory18);
        new Pair<>(module, factory18);

        Function2<Scope, ParametersHolder, ReaderRepository> definition19 = RepositoryModuleKt::createReaderRepository;
        Qualifier scopeQualifier19 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind19 = Kind.Factory;
        List emptyList19 = CollectionsKt.emptyList();
        KClass type19 = Reflection.getOrCreateKotlinClass(ReaderRepository.class);
        BeanDefinition beanDefinition19 = new BeanDefinition<>(scopeQualifier19, type19, null, definition19, kind19, emptyList19);
        FactoryInstanceFactory factory19 = new FactoryInstanceFactory<>(beanDefinition19);
        module.indexPrimaryType((InstanceFactory) factory19);
        new Pair<>(module, factory19);

        Function2<Scope, ParametersHolder, ReaderSettingsRepository> definition20 = RepositoryModuleKt::createReaderSettingsRepository;
        Qualifier scopeQualifier20 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind20 = Kind.Factory;
        List emptyList20 = CollectionsKt.emptyList();
        KClass type20 = Reflection.getOrCreateKotlinClass(ReaderSettingsRepository.class);
        BeanDefinition beanDefinition20 = new BeanDefinition<>(scopeQualifier20, type20, null, definition20, kind20, emptyList20);
        FactoryInstanceFactory factory20 = new FactoryInstanceFactory<>(beanDefinition20);
        module.indexPrimaryType((InstanceFactory) factory20);
        new Pair<>(module, factory20);

        // FontRepository is the last factory registration. Everything from here on uses the
        // singleton path.
        Function2<Scope, ParametersHolder, FontRepository> definition21 = RepositoryModuleKt::createFontRepository;
        Qualifier scopeQualifier21 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind21 = Kind.Factory;
        List emptyList21 = CollectionsKt.emptyList();
        KClass type21 = Reflection.getOrCreateKotlinClass(FontRepository.class);
        BeanDefinition beanDefinition21 = new BeanDefinition<>(scopeQualifier21, type21, null, definition21, kind21, emptyList21);
        FactoryInstanceFactory factory21 = new FactoryInstanceFactory<>(beanDefinition21);
        module.indexPrimaryType((InstanceFactory) factory21);
        new Pair<>(module, factory21);

        // Only this definition uses a different kind from the rest. Its create function is the
        // only one whose result Koin keeps between lookups.
        Function2<Scope, ParametersHolder, TtsCredentialsProvider> definition22 = RepositoryModuleKt::createTtsCredentialsProvider;
        Qualifier scopeQualifier22 = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Singleton: Koin runs createTtsCredentialsProvider at most once per container and
        // hands the cached instance to every later get.
        Kind kind22 = Kind.Singleton;
        List emptyList22 = CollectionsKt.emptyList();
        KClass type22 = Reflection.getOrCreateKotlinClass(TtsCredentialsProvider.class);
        // Apart from the kind, this BeanDefinition is built exactly like the factory ones, with
        // the root scope, no qualifier and no secondary types.
        BeanDefinition beanDefinition22 = new BeanDefinition<>(scopeQualifier22, type22, null, definition22, kind22, emptyList22);
        // A SingleInstanceFactory is used here, not a FactoryInstanceFactory, to match the Singleton kind.
        // The factory class and the kind must be changed together.
        SingleInstanceFactory singleFactory = new SingleInstanceFactory<>(beanDefinition22);
        // With no secondary types, the singleton is found only under TtsCredentialsProvider. A
        // lookup by TtsCredentialsProviderImpl does not reach it.
        module.indexPrimaryType((InstanceFactory) singleFactory);
        // Singletons of a module created at start are instantiated eagerly.
        if (module.get_createdAtStart()) {
            // The eager set holds factories that Koin instantiates when the module is loaded with
            // eager creation, instead of waiting for the first get.
            module.getEagerInstances().add(singleFactory);
        }
        // Pair comes after the eager-instance check. That way a module created at start
        // has already queued this singleton.
        new Pair<>(module, singleFactory);
        // Unit.INSTANCE fills the Unit return of the Module -> Unit function that the static
        // initializer invokes. The initializer does not read it.
        return Unit.INSTANCE;
    }

    /**
     * Builds a new AppDispatchers on each lookup from the two values Dispatchers holds at that
     * moment (main, then IO).
     */
    private static AppDispatchers createParamsPair(Scope scope, ParametersHolder parameters) {
        // getMain is cast to the CoroutineDispatcher it extends. getIO is already typed as one.
        CoroutineDispatcher first = (CoroutineDispatcher) Dispatchers.getMain();
        // Both values are read at call time. Each new AppDispatchers reflects whatever Dispatchers
        // returns when that factory runs.
        CoroutineDispatcher second = Dispatchers.getIO();
        // Argument order carries meaning: main goes first and IO second. Both are
        // CoroutineDispatcher, so swapping them would still compile while moving work onto the
        // other dispatcher.
        return new AppDispatchers(first, second);
    }

    /**
     * Both dependencies are fetched by type, with no qualifier and no parameters. Koin throws at
     * the first get whose type has no definition, and the AuthRepository lookup fails with that
     * exception. As in every create function here, the ParametersHolder is not read, so parameters
     * passed at lookup have no effect.
     */
    private static AuthRepository createAuthRepository(Scope scope, ParametersHolder parameters) {
        return new AuthRepositoryImpl((AuthDatasource) scope.get(Reflection.getOrCreateKotlinClass(AuthDatasource.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null));
    }

    /**
     * UserDao comes first and UserSettingsDao second. Both are resolved from the same scope that
     * the settings repository was requested from.
     */
    private static SettingsRepository createSettingsRepository(Scope scope, ParametersHolder parameters) {
        return new SettingsRepositoryImpl((UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (UserSettingsDao) scope.get(Reflection.getOrCreateKotlinClass(UserSettingsDao.class), null, null));
    }

    /**
     * The 18 arguments are resolved left to right, and the first type without a definition stops
     * construction. The explicit casts are checked at run time, so a definition that returns an
     * unrelated type raises ClassCastException here. The 18 types are all distinct, so reordering
     * the constructor's parameters would fail to compile instead of silently swapping arguments.
     */
    private static BookRepository createBookRepository(Scope scope, ParametersHolder parameters) {
        return new BookRepositoryImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (BookDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookDatasource.class), null, null), (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (BookPositionDao) scope.get(Reflection.getOrCreateKotlinClass(BookPositionDao.class), null, null), (BookSettingsDao) scope.get(Reflection.getOrCreateKotlinClass(BookSettingsDao.class), null, null), (BookshelfDao) scope.get(Reflection.getOrCreateKotlinClass(BookshelfDao.class), null, null), (BookshelfBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(BookshelfBookCrossRefDao.class), null, null), (BookCategoryDao) scope.get(Reflection.getOrCreateKotlinClass(BookCategoryDao.class), null, null), (BookTagDao) scope.get(Reflection.getOrCreateKotlinClass(BookTagDao.class), null, null), (BookAuthorDao) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorDao.class), null, null), (BookAuthorCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorCrossRefDao.class), null, null), (SeriesDao) scope.get(Reflection.getOrCreateKotlinClass(SeriesDao.class), null, null), (SeriesBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(SeriesBookCrossRefDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null), (FilesProvider) scope.get(Reflection.getOrCreateKotlinClass(FilesProvider.class), null, null));
    }

    /**
     * The BookRepository and BookAuthorRepository arguments are factories from this module, so
     * this constructor receives fresh instances that no other consumer shares. If either of them
     * ever came to require BookHighlightRepository, resolution would call back into this function
     * without end.
     */
    private static BookHighlightRepository createBookHighlightRepository(Scope scope, ParametersHolder parameters) {
        return new BookHighlightRepositoryImpl((BookHighlightDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightDatasource.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null), (BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (BookHighlightDao) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightDao.class), null, null), (BookHighlightColorDao) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightColorDao.class), null, null), (BookHighlightTagDao) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightTagDao.class), null, null), (BookAuthorRepository) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorRepository.class), null, null));
    }

    /**
     * Takes one remote datasource plus UserDao, BookDao, BookAuthorDao and SessionProvider. The
     * category and tag variants below use the same layout, with their own datasource and DAO.
     */
    private static BooksHighlightsAuthorRepository createBooksHighlightsAuthorRepository(Scope scope, ParametersHolder parameters) {
        return new BooksHighlightsAuthorRepositoryImpl((BooksHighlightsAuthorDatasource) scope.get(Reflection.getOrCreateKotlinClass(BooksHighlightsAuthorDatasource.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (BookAuthorDao) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * Has the same argument types as createBookCategoryRepository except the first, which is the
     * highlights category datasource. The two bind different implementations over the same
     * BookCategoryDao type.
     */
    private static BooksHighlightsCategoryRepository createBooksHighlightsCategoryRepository(Scope scope, ParametersHolder parameters) {
        return new BooksHighlightsCategoryRepositoryImpl((BooksHighlightsCategoryDatasource) scope.get(Reflection.getOrCreateKotlinClass(BooksHighlightsCategoryDatasource.class), null, null), (BookCategoryDao) scope.get(Reflection.getOrCreateKotlinClass(BookCategoryDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * Pairs the highlights tag datasource with BookTagDao, mirroring createBookTagRepository,
     * which takes the same DAO types but a different datasource.
     */
    private static BooksHighlightsTagRepository createBooksHighlightsTagRepository(Scope scope, ParametersHolder parameters) {
        return new BooksHighlightsTagRepositoryImpl((BooksHighlightsTagDatasource) scope.get(Reflection.getOrCreateKotlinClass(BooksHighlightsTagDatasource.class), null, null), (BookTagDao) scope.get(Reflection.getOrCreateKotlinClass(BookTagDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * Reuses BookDatasource, the same remote type BookRepository takes, rather than a
     * bookmark-specific datasource. BookBookmarkDao is the only dependency unique to this
     * repository.
     */
    private static BookBookmarkRepository createBookBookmarkRepository(Scope scope, ParametersHolder parameters) {
        return new BookBookmarkRepositoryImpl((BookDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookDatasource.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (BookBookmarkDao) scope.get(Reflection.getOrCreateKotlinClass(BookBookmarkDao.class), null, null));
    }

    /**
     * Has the same argument layout as createBookBookmarkRepository, with BookReadingTimeDao in the
     * last position instead of BookBookmarkDao.
     */
    private static BookReadingTimeRepository createBookReadingTimeRepository(Scope scope, ParametersHolder parameters) {
        return new BookReadingTimeRepositoryImpl((BookDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookDatasource.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (BookReadingTimeDao) scope.get(Reflection.getOrCreateKotlinClass(BookReadingTimeDao.class), null, null));
    }

    /**
     * Argument order is datasource, the repository's own DAO, UserDao, BookDao, then
     * SessionProvider. The tag variant keeps exactly this order.
     */
    private static BookCategoryRepository createBookCategoryRepository(Scope scope, ParametersHolder parameters) {
        return new BookCategoryRepositoryImpl((BookCategoryDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookCategoryDatasource.class), null, null), (BookCategoryDao) scope.get(Reflection.getOrCreateKotlinClass(BookCategoryDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * Matches createBookCategoryRepository position by position, with the tag datasource and
     * BookTagDao substituted.
     */
    private static BookTagRepository createBookTagRepository(Scope scope, ParametersHolder parameters) {
        return new BookTagRepositoryImpl((BookTagDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookTagDatasource.class), null, null), (BookTagDao) scope.get(Reflection.getOrCreateKotlinClass(BookTagDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * Unlike the category and tag repositories, this one receives no BookDao. It takes four
     * dependencies and ends with SessionProvider.
     */
    private static BookAuthorRepository createBookAuthorRepository(Scope scope, ParametersHolder parameters) {
        return new BookAuthorRepositoryImpl((BookAuthorDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorDatasource.class), null, null), (BookAuthorDao) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * Takes six dependencies: the remote datasource, the two bookshelf DAO types, BookDao, UserDao
     * and SessionProvider, in that order.
     */
    private static BookshelfRepository createBookshelfRepository(Scope scope, ParametersHolder parameters) {
        return new BookshelfRepositoryImpl((BookshelfDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookshelfDatasource.class), null, null), (BookshelfDao) scope.get(Reflection.getOrCreateKotlinClass(BookshelfDao.class), null, null), (BookshelfBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(BookshelfBookCrossRefDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    /**
     * SessionProvider is the first argument here, not the last as in most of the other definitions.
     */
    private static SeriesRepository createSeriesRepository(Scope scope, ParametersHolder parameters) {
        // BookRepository comes last and is another factory resolution, so every SeriesRepository
        // holds its own BookRepositoryImpl. BookPositionDao is requested by type here just as
        // BookRepository requests it among its own arguments.
        return new SeriesRepositoryImpl((SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (SeriesDatasource) scope.get(Reflection.getOrCreateKotlinClass(SeriesDatasource.class), null, null), (SeriesDao) scope.get(Reflection.getOrCreateKotlinClass(SeriesDao.class), null, null), (SeriesBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(SeriesBookCrossRefDao.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class), null, null), (BookPositionDao) scope.get(Reflection.getOrCreateKotlinClass(BookPositionDao.class), null, null), (BookRepository) scope.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null));
    }

    private static ProfileRepository createProfileRepository(Scope scope, ParametersHolder parameters) {
        // Uses only a remote datasource and UserDao. It touches no session provider or book DAOs.
        return new ProfileRepositoryImpl((ProfileDatasource) scope.get(Reflection.getOrCreateKotlinClass(ProfileDatasource.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null));
    }

    private static LibrariesRepository createLibrariesRepository(Scope scope, ParametersHolder parameters) {
        // SessionProvider comes before the datasource here, the same leading position it has in
        // the series and font repositories.
        return new LibrariesRepositoryImpl((SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (LibrariesDatasource) scope.get(Reflection.getOrCreateKotlinClass(LibrariesDatasource.class), null, null));
    }

    private static BillingRepository createBillingRepository(Scope scope, ParametersHolder parameters) {
        // The single dependency is BillingDatasource, so the only way this lookup can fail is if
        // that type has no definition.
        return new BillingRepositoryImpl((BillingDatasource) scope.get(Reflection.getOrCreateKotlinClass(BillingDatasource.class), null, null));
    }

    private static ReaderRepository createReaderRepository(Scope scope, ParametersHolder parameters) {
        // Built from three local DAOs and no remote datasource or session provider.
        return new ReaderRepositoryImpl((UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (ReaderDao) scope.get(Reflection.getOrCreateKotlinClass(ReaderDao.class), null, null), (ReaderSettingsDao) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsDao.class), null, null));
    }

    private static ReaderSettingsRepository createReaderSettingsRepository(Scope scope, ParametersHolder parameters) {
        // Combines the remote reader-settings datasource with CrashlyticsProvider, three DAOs and
        // SessionProvider. It shares ReaderDao and ReaderSettingsDao types with ReaderRepository.
        return new ReaderSettingsRepositoryImpl((ReaderSettingsDatasource) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsDatasource.class), null, null), (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null), (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null), (ReaderDao) scope.get(Reflection.getOrCreateKotlinClass(ReaderDao.class), null, null), (ReaderSettingsDao) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsDao.class), null, null), (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    }

    private static FontRepository createFontRepository(Scope scope, ParametersHolder parameters) {
        // Needs just SessionProvider and BookFontDao. Each lookup gets a new FontRepositoryImpl.
        return new FontRepositoryImpl((SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (BookFontDao) scope.get(Reflection.getOrCreateKotlinClass(BookFontDao.class), null, null));
    }

    private static TtsCredentialsProvider createTtsCredentialsProvider(Scope scope, ParametersHolder parameters) {
        // The singleton kind means this body runs only at first resolution. The TtsDatasource it
        // receives then stays inside the cached provider for the life of the container, even if
        // that type is itself registered as a factory elsewhere.
        return new TtsCredentialsProviderImpl((TtsDatasource) scope.get(Reflection.getOrCreateKotlinClass(TtsDatasource.class), null, null));
    }
}
