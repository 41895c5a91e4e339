/*
 * Builds a Koin module once, when this class is loaded. The module tells the container how to
 * obtain an AppDatabase and twenty-one data-access objects taken from it. The database is bound as
 * a singleton whose definition calls AppDatabase.Companion.buildDatabase with the Android context
 * held by the resolving scope. Each DAO definition asks that same scope for AppDatabase and
 * returns one of its accessors. The static initializer runs the declaration lambda against a fresh
 * Module, which records each factory under its class key through indexPrimaryType. Callers read
 * the finished module through getLocalModule, and no definition lambda runs until something is
 * resolved.
 */
package com.valnotra.reader.data.local.di;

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

import java.util.List;

import kotlin.Unit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.koin.ModuleExtKt;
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
 * The class has only static members. The JVM's class-initialization rules make the static block
 * below run exactly once, on first use of the class, even when several threads touch it at the
 * same time.
 */
public final class LocalModuleKt {
    /**
     * This field is assigned only in the static initializer and never reassigned, so every call to
     * getLocalModule returns the same Module instance.
     */
    private static final Module localModule;

    static {
        // Registers the database as a singleton and every DAO as a factory resolved from it.
        Function1<Module, Unit> declaration = module -> {
            // The SingleInstanceFactory below runs this lambda the first time AppDatabase is
            // requested and keeps the result. Later requests get that same database object,
            // including the requests made from inside every DAO definition. androidContext reads
            // the Context registered with the Koin application, so that registration must happen
            // before the first resolution or the call throws.
            Function2<Scope, ParametersHolder, AppDatabase> appDatabaseDefinition = (scope, parameters) ->
                    AppDatabase.Companion.buildDatabase(ModuleExtKt.androidContext(scope));
            // Binding to the root scope qualifier makes the definition resolvable from the root
            // scope Koin creates for the application, rather than tying it to a named scope with
            // its own lifecycle.
            Qualifier rootScopeQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // The kind is only recorded on the definition. The caching comes from wrapping it in
            // SingleInstanceFactory below, so the kind and the wrapper have to be kept matched.
            Kind kind = Kind.Singleton;
            // With an empty secondary-type list, AppDatabase is indexed only under its own class,
            // so a request for a supertype or interface it implements finds no binding.
            List emptyList = CollectionsKt.emptyList();
            // This Kotlin class object is the lookup key. The DAO lambdas build the same key with
            // getOrCreateKotlinClass(AppDatabase.class) when they call scope.get, which is how
            // they reach this definition.
            KClass typeReference = Reflection.getOrCreateKotlinClass(AppDatabase.class);
            // The arguments, in order, are: the scope qualifier, the primary type, a null name
            // qualifier so that lookups by type alone match, the definition lambda, the kind, and
            // the secondary types.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeQualifier, typeReference, null, appDatabaseDefinition, kind, emptyList);
            SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
            // indexPrimaryType stores the factory in the module's mapping under a key built from
            // the type, the null qualifier and the root scope qualifier. This is the step that
            // makes the definition resolvable, so a definition that is built but never indexed is
            // simply absent from the container.
            module.indexPrimaryType((InstanceFactory) singleInstanceFactory);
            // The module is constructed with false at the bottom of the initializer, so this check
            // is false for localModule. The database is therefore built on first request rather
            // than when Koin starts.
            if (module.get_createdAtStart()) {
                // This is reached only for a module created with eager creation enabled, where it
                // queues the singleton to be instantiated at Koin startup.
                module.prepareForCreationAtStart(singleInstanceFactory);
            }
            // The Pair is not stored and nothing later in this block reads it.
            new Pair<>(module, singleInstanceFactory);

            // Unlike the database, each DAO is a Factory wrapped in FactoryInstanceFactory, so every
            // resolution reruns this lambda. It fetches AppDatabase from the scope again and calls
            // the accessor again, so any reuse of DAO objects depends on AppDatabase, not on this
            // module. The database is looked up only when the lambda runs, not while the module is
            // being declared, so resolving a DAO is enough to bring the database into being. The
            // parameters argument is ignored.
            Function2<Scope, ParametersHolder, UserDao> userDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).userDao();
            // Each DAO block repeats the database block's root scope qualifier, null name
            // qualifier and empty secondary types. Every DAO is therefore resolvable from the root
            // scope by its exact class, and by nothing else.
            Qualifier rootScopeQualifier2 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // This kind pairs with FactoryInstanceFactory in the same way the singleton kind pairs
            // with SingleInstanceFactory above. The wrapper, not the label, is what makes each
            // resolution build a new result.
            Kind kind2 = Kind.Factory;
            List emptyList2 = CollectionsKt.emptyList();
            // Worked example: the first get for UserDao in a fresh process runs userDaoDefinition,
            // and its scope.get triggers buildDatabase once. A second get for UserDao runs the
            // lambda again, receives the kept AppDatabase, and calls userDao() on it a second
            // time.
            KClass typeReference2 = Reflection.getOrCreateKotlinClass(UserDao.class);
            // Unlike the singleton block, this wrapper is never passed to
            // prepareForCreationAtStart, so no DAO is instantiated at Koin startup whatever the
            // module's flag says.
            FactoryInstanceFactory definitionWrapper = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier2, typeReference2, null, userDaoDefinition, kind2, emptyList2));
            module.indexPrimaryType((InstanceFactory) definitionWrapper);
            new Pair<>(module, definitionWrapper);

            Function2<Scope, ParametersHolder, UserSettingsDao> userSettingsDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).userSettingsDao();
            Qualifier rootScopeQualifier3 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind3 = Kind.Factory;
            List emptyList3 = CollectionsKt.emptyList();
            KClass typeReference3 = Reflection.getOrCreateKotlinClass(UserSettingsDao.class);
            FactoryInstanceFactory definitionWrapper2 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier3, typeReference3, null, userSettingsDaoDefinition, kind3, emptyList3));
            module.indexPrimaryType((InstanceFactory) definitionWrapper2);
            new Pair<>(module, definitionWrapper2);

            // These factories all draw on the single AppDatabase, so two DAOs resolved from the
            // root scope, such as UserDao and BookDao, work against the same database object even
            // though each DAO resolution is independent.
            Function2<Scope, ParametersHolder, BookDao> bookDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookDao();
            Qualifier rootScopeQualifier4 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind4 = Kind.Factory;
            List emptyList4 = CollectionsKt.emptyList();
            KClass typeReference4 = Reflection.getOrCreateKotlinClass(BookDao.class);
            FactoryInstanceFactory definitionWrapper3 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier4, typeReference4, null, bookDaoDefinition, kind4, emptyList4));
            module.indexPrimaryType((InstanceFactory) definitionWrapper3);
            new Pair<>(module, definitionWrapper3);

            Function2<Scope, ParametersHolder, BookSettingsDao> bookSettingsDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookSettingsDao();
            Qualifier rootScopeQualifier5 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind5 = Kind.Factory;
            List emptyList5 = CollectionsKt.emptyList();
            KClass typeReference5 = Reflection.getOrCreateKotlinClass(BookSettingsDao.class);
            FactoryInstanceFactory definitionWrapper4 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier5, typeReference5, null, bookSettingsDaoDefinition, kind5, emptyList5));
            module.indexPrimaryType((InstanceFactory) definitionWrapper4);
            new Pair<>(module, definitionWrapper4);

            // The accessor is resolved against AppDatabase at compile time. Renaming or removing
            // an accessor there breaks this file at build time, not later at resolution.
            Function2<Scope, ParametersHolder, BookPositionDao> bookPositionDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookPositionDao();
            Qualifier rootScopeQualifier6 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind6 = Kind.Factory;
            List emptyList6 = CollectionsKt.emptyList();
            KClass typeReference6 = Reflection.getOrCreateKotlinClass(BookPositionDao.class);
            FactoryInstanceFactory definitionWrapper5 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier6, typeReference6, null, bookPositionDaoDefinition, kind6, emptyList6));
            module.indexPrimaryType((InstanceFactory) definitionWrapper5);
            new Pair<>(module, definitionWrapper5);

            Function2<Scope, ParametersHolder, BookFontDao> bookFontDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookFontDao();
            Qualifier rootScopeQualifier7 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind7 = Kind.Factory;
            List emptyList7 = CollectionsKt.emptyList();
            KClass typeReference7 = Reflection.getOrCreateKotlinClass(BookFontDao.class);
            FactoryInstanceFactory definitionWrapper6 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier7, typeReference7, null, bookFontDaoDefinition, kind7, emptyList7));
            module.indexPrimaryType((InstanceFactory) definitionWrapper6);
            new Pair<>(module, definitionWrapper6);

            // An exception inside a definition, such as one thrown by buildDatabase when the first
            // DAO is requested, surfaces at the get call that triggered the resolution, not when
            // this module is loaded into Koin.
            Function2<Scope, ParametersHolder, BookHighlightDao> bookHighlightDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookHighlightDao();
            Qualifier rootScopeQualifier8 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind8 = Kind.Factory;
            List emptyList8 = CollectionsKt.emptyList();
            KClass typeReference8 = Reflection.getOrCreateKotlinClass(BookHighlightDao.class);
            FactoryInstanceFactory definitionWrapper7 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier8, typeReference8, null, bookHighlightDaoDefinition, kind8, emptyList8));
            module.indexPrimaryType((InstanceFactory) definitionWrapper7);
            new Pair<>(module, definitionWrapper7);

            Function2<Scope, ParametersHolder, BookHighlightColorDao> bookHighlightColorDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookHighlightColorDao();
            Qualifier rootScopeQualifier9 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind9 = Kind.Factory;
            List emptyList9 = CollectionsKt.emptyList();
            KClass typeReference9 = Reflection.getOrCreateKotlinClass(BookHighlightColorDao.class);
            FactoryInstanceFactory definitionWrapper8 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier9, typeReference9, null, bookHighlightColorDaoDefinition, kind9, emptyList9));
            module.indexPrimaryType((InstanceFactory) definitionWrapper8);
            new Pair<>(module, definitionWrapper8);

            Function2<Scope, ParametersHolder, BookHighlightTagDao> bookHighlightTagDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookHighlightTagDao();
            Qualifier rootScopeQualifier10 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind10 = Kind.Factory;
            List emptyList10 = CollectionsKt.emptyList();
            KClass typeReference10 = Reflection.getOrCreateKotlinClass(BookHighlightTagDao.class);
            FactoryInstanceFactory definitionWrapper9 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier10, typeReference10, null, bookHighlightTagDaoDefinition, kind10, emptyList10));
            module.indexPrimaryType((InstanceFactory) definitionWrapper9);
            new Pair<>(module, definitionWrapper9);

            Function2<Scope, ParametersHolder, BookBookmarkDao> bookBookmarkDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookBookmarkDao();
            Qualifier rootScopeQualifier11 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind11 = Kind.Factory;
            List emptyList11 = CollectionsKt.emptyList();
            KClass typeReference11 = Reflection.getOrCreateKotlinClass(BookBookmarkDao.class);
            FactoryInstanceFactory definitionWrapper10 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier11, typeReference11, null, bookBookmarkDaoDefinition, kind11, emptyList11));
            module.indexPrimaryType((InstanceFactory) definitionWrapper10);
            new Pair<>(module, definitionWrapper10);

            Function2<Scope, ParametersHolder, BookReadingTimeDao> bookReadingTimeDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookReadingTimeDao();
            Qualifier rootScopeQualifier12 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind12 = Kind.Factory;
            List emptyList12 = CollectionsKt.emptyList();
            KClass typeReference12 = Reflection.getOrCreateKotlinClass(BookReadingTimeDao.class);
            FactoryInstanceFactory definitionWrapper11 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier12, typeReference12, null, bookReadingTimeDaoDefinition, kind12, emptyList12));
            module.indexPrimaryType((InstanceFactory) definitionWrapper11);
            new Pair<>(module, definitionWrapper11);

            // Every binding here has a null name qualifier, so each is found by class alone. A
            // request for any of these types that adds a named qualifier finds no binding.
            Function2<Scope, ParametersHolder, BookCategoryDao> bookCategoryDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookCategoryDao();
            Qualifier rootScopeQualifier13 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind13 = Kind.Factory;
            List emptyList13 = CollectionsKt.emptyList();
            KClass typeReference13 = Reflection.getOrCreateKotlinClass(BookCategoryDao.class);
            FactoryInstanceFactory definitionWrapper12 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier13, typeReference13, null, bookCategoryDaoDefinition, kind13, emptyList13));
            module.indexPrimaryType((InstanceFactory) definitionWrapper12);
            new Pair<>(module, definitionWrapper12);

            Function2<Scope, ParametersHolder, BookTagDao> bookTagDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookTagDao();
            Qualifier rootScopeQualifier14 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind14 = Kind.Factory;
            List emptyList14 = CollectionsKt.emptyList();
            KClass typeReference14 = Reflection.getOrCreateKotlinClass(BookTagDao.class);
            FactoryInstanceFactory definitionWrapper13 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier14, typeReference14, null, bookTagDaoDefinition, kind14, emptyList14));
            module.indexPrimaryType((InstanceFactory) definitionWrapper13);
            new Pair<>(module, definitionWrapper13);

            Function2<Scope, ParametersHolder, BookAuthorDao> bookAuthorDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookAuthorDao();
            Qualifier rootScopeQualifier15 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind15 = Kind.Factory;
            List emptyList15 = CollectionsKt.emptyList();
            KClass typeReference15 = Reflection.getOrCreateKotlinClass(BookAuthorDao.class);
            FactoryInstanceFactory definitionWrapper14 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier15, typeReference15, null, bookAuthorDaoDefinition, kind15, emptyList15));
            module.indexPrimaryType((InstanceFactory) definitionWrapper14);
            new Pair<>(module, definitionWrapper14);

            // The accessor here is bookAuthorRefDao while the bound type is BookAuthorCrossRefDao.
            // The key comes only from the class passed to getOrCreateKotlinClass, so callers look
            // this up by BookAuthorCrossRefDao and the accessor's name plays no part.
            Function2<Scope, ParametersHolder, BookAuthorCrossRefDao> bookAuthorCrossRefDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookAuthorRefDao();
            Qualifier rootScopeQualifier16 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind16 = Kind.Factory;
            List emptyList16 = CollectionsKt.emptyList();
            KClass typeReference16 = Reflection.getOrCreateKotlinClass(BookAuthorCrossRefDao.class);
            FactoryInstanceFactory definitionWrapper15 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier16, typeReference16, null, bookAuthorCrossRefDaoDefinition, kind16, emptyList16));
            module.indexPrimaryType((InstanceFactory) definitionWrapper15);
            new Pair<>(module, definitionWrapper15);

            // BookshelfDao is imported from a different package than BookshelfBookCrossRefDao, but
            // both bind the same way. The key is the class itself, and the package matters only in
            // that it belongs to that class.
            Function2<Scope, ParametersHolder, BookshelfDao> bookshelfDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookshelfDao();
            Qualifier rootScopeQualifier17 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind17 = Kind.Factory;
            List emptyList17 = CollectionsKt.emptyList();
            KClass typeReference17 = Reflection.getOrCreateKotlinClass(BookshelfDao.class);
            FactoryInstanceFactory definitionWrapper16 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier17, typeReference17, null, bookshelfDaoDefinition, kind17, emptyList17));
            module.indexPrimaryType((InstanceFactory) definitionWrapper16);
            new Pair<>(module, definitionWrapper16);

            // The same kind of naming gap applies here: bookshelfBookDao supplies the
            // BookshelfBookCrossRefDao bound in this block, and callers must request it by that
            // class.
            Function2<Scope, ParametersHolder, BookshelfBookCrossRefDao> bookshelfBookCrossRefDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).bookshelfBookDao();
            Qualifier rootScopeQualifier18 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind18 = Kind.Factory;
            List emptyList18 = CollectionsKt.emptyList();
            KClass typeReference18 = Reflection.getOrCreateKotlinClass(BookshelfBookCrossRefDao.class);
            FactoryInstanceFactory definitionWrapper17 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier18, typeReference18, null, bookshelfBookCrossRefDaoDefinition, kind18, emptyList18));
            module.indexPrimaryType((InstanceFactory) definitionWrapper17);
            new Pair<>(module, definitionWrapper17);

            // SeriesDao and SeriesBookCrossRefDao are separate bindings, so resolving one never
            // resolves the other. Each still reaches the shared database singleton on its own.
            Function2<Scope, ParametersHolder, SeriesDao> seriesDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).seriesDao();
            Qualifier rootScopeQualifier19 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind19 = Kind.Factory;
            List emptyList19 = CollectionsKt.emptyList();
            KClass typeReference19 = Reflection.getOrCreateKotlinClass(SeriesDao.class);
            FactoryInstanceFactory definitionWrapper18 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier19, typeReference19, null, seriesDaoDefinition, kind19, emptyList19));
            module.indexPrimaryType((InstanceFactory) definitionWrapper18);
            new Pair<>(module, definitionWrapper18);

            // seriesBookDao is the accessor behind SeriesBookCrossRefDao. Callers ask for
            // SeriesBookCrossRefDao, not for a type named after the accessor.
            Function2<Scope, ParametersHolder, SeriesBookCrossRefDao> seriesBookCrossRefDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).seriesBookDao();
            Qualifier rootScopeQualifier20 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind20 = Kind.Factory;
            List emptyList20 = CollectionsKt.emptyList();
            KClass typeReference20 = Reflection.getOrCreateKotlinClass(SeriesBookCrossRefDao.class);
            FactoryInstanceFactory definitionWrapper19 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier20, typeReference20, null, seriesBookCrossRefDaoDefinition, kind20, emptyList20));
            module.indexPrimaryType((InstanceFactory) definitionWrapper19);
            new Pair<>(module, definitionWrapper19);

            // The reader-side DAOs come from the same database singleton as the book DAOs, so
            // reader and book data resolved through this module share one database object.
            Function2<Scope, ParametersHolder, ReaderDao> readerDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).readerDao();
            Qualifier rootScopeQualifier21 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind21 = Kind.Factory;
            List emptyList21 = CollectionsKt.emptyList();
            KClass typeReference21 = Reflection.getOrCreateKotlinClass(ReaderDao.class);
            FactoryInstanceFactory definitionWrapper20 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier21, typeReference21, null, readerDaoDefinition, kind21, emptyList21));
            module.indexPrimaryType((InstanceFactory) definitionWrapper20);
            new Pair<>(module, definitionWrapper20);

            // Adding a DAO means copying a whole block. The Function2's type argument, the
            // accessor, and the class in typeOf all have to be changed together. If typeOf is left
            // pointing at the old class, the code still compiles but binds the new accessor under
            // the wrong type key, and it collides with the existing binding for that type.
            Function2<Scope, ParametersHolder, ReaderSettingsDao> readerSettingsDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).readerSettingsDao();
            Qualifier rootScopeQualifier22 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind22 = Kind.Factory;
            List emptyList22 = CollectionsKt.emptyList();
            KClass typeReference22 = Reflection.getOrCreateKotlinClass(ReaderSettingsDao.class);
            // This is the last registration. After it the module holds twenty-two indexed
            // mappings: one singleton and twenty-one factories.
            FactoryInstanceFactory definitionWrapper21 = new FactoryInstanceFactory<>(new BeanDefinition<>(rootScopeQualifier22, typeReference22, null, readerSettingsDaoDefinition, kind22, emptyList22));
            module.indexPrimaryType((InstanceFactory) definitionWrapper21);
            new Pair<>(module, definitionWrapper21);
            // The Function1 must return a value. The block is run only for what it declares on
            // module.
            return Unit.INSTANCE;
        };
        // The false argument is the module's created-at-start flag. It keeps the singleton above
        // from being queued for startup, so the database is built on first request.
        Module result = new Module(false);
        // The declaration block runs immediately, inside the static initializer, so all
        // indexPrimaryType calls have finished before the field is assigned. No definition lambda
        // runs at this point; each is only stored.
        declaration.invoke(result);
        // The field is assigned only after the block returns. If the block threw, class
        // initialization would fail with ExceptionInInitializerError, and later uses of this class
        // would raise NoClassDefFoundError.
        localModule = result;
    }

    /**
     * The first call triggers the static initializer if nothing else has loaded the class yet.
     * Handing the returned module to Koin does not create the database; that waits for the first
     * request for AppDatabase or any DAO.
     */
    public static final Module getLocalModule() {
        return localModule;
    }
}
