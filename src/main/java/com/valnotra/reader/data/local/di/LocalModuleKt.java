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

import shared.BeanDefinition;
import shared.Definition;
import shared.DefinitionWrapper;
import shared.InstanceFactory;
import shared.Kind;
import shared.Module;
import shared.ParametersHolder;
import o.ReaderThemeColors;
import shared.Registration;
import shared.RootScopeDefinition;
import shared.Scope;
import shared.ScopeContext;
import shared.ScopeHolder;
import shared.SingleInstanceFactory;
import shared.TypeReference;
import shared.TypeReferences;
import shared.UnaryFunction;

/**
 * Holds the local persistence bindings: one AppDatabase and the DAOs read from it. The module is
 * built once in the static initializer when the class loads, so every caller of getLocalModule
 * shares the same Module object and the same definitions.
 */
public final class LocalModuleKt {
    private static final Module localModule;

    static {
        // Registers the database as a singleton and every DAO as a factory resolved from it.
        UnaryFunction<Module, Unit> declaration = module -> {
            // The database is built from a context taken from the resolving scope, so this only
            // works when the scope loading this module can supply one. With Kind.Singleton and a
            // SingleInstanceFactory, this is the one binding meant to produce a shared instance;
            // every DAO below is read from whatever it returns.
            Definition<Scope, ParametersHolder, AppDatabase> appDatabaseDefinition = (scope, parameters) ->
                    AppDatabase.Companion.buildDatabase(ScopeContext.contextOf(scope));
            ScopeHolder.Companion scopeHolder = ScopeHolder.Companion;
            // All bindings here, the database and every DAO, are tied to the root scope definition
            // rather than a custom scope.
            RootScopeDefinition rootScopeDefinition = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind = Kind.Singleton;
            List emptyList = ReaderThemeColors.emptyList();
            TypeReference typeReference = TypeReferences.typeOf(AppDatabase.class);
            // The qualifier is null, so the database is keyed by its type alone; any other
            // unqualified AppDatabase binding would share that key.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeDefinition, typeReference, null, appDatabaseDefinition, kind, emptyList);
            SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
            module.declare((InstanceFactory) singleInstanceFactory);
            // This branch exists only for the database; none of the DAO blocks below add
            // themselves to definitions, whatever the value of indexed.
            if (module.indexed) {
                module.definitions.add(singleInstanceFactory);
            }
            // The Registration is not stored and nothing later in this block reads it.
            new Registration<>(module, singleInstanceFactory);

            // Unlike the database, each DAO is a Factory wrapped in DefinitionWrapper, so every
            // resolution reruns this lambda. It fetches AppDatabase from the scope again and calls
            // the accessor again, so any reuse of DAO objects depends on AppDatabase, not on this
            // module. The database is looked up only when the lambda runs, not while the module is
            // being declared, so resolving a DAO is enough to bring the database into being. The
            // parameters argument is ignored.
            Definition<Scope, ParametersHolder, UserDao> userDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).userDao();
            ScopeHolder.Companion scopeHolder2 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition2 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind2 = Kind.Factory;
            List emptyList2 = ReaderThemeColors.emptyList();
            TypeReference typeReference2 = TypeReferences.typeOf(UserDao.class);
            // Same null qualifier as the database: each DAO type is bound exactly once in this
            // module, keyed by type alone.
            DefinitionWrapper definitionWrapper = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition2, typeReference2, null, userDaoDefinition, kind2, emptyList2));
            module.declare((InstanceFactory) definitionWrapper);
            new Registration<>(module, definitionWrapper);

            Definition<Scope, ParametersHolder, UserSettingsDao> userSettingsDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).userSettingsDao();
            ScopeHolder.Companion scopeHolder3 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition3 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind3 = Kind.Factory;
            List emptyList3 = ReaderThemeColors.emptyList();
            TypeReference typeReference3 = TypeReferences.typeOf(UserSettingsDao.class);
            DefinitionWrapper definitionWrapper2 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition3, typeReference3, null, userSettingsDaoDefinition, kind3, emptyList3));
            module.declare((InstanceFactory) definitionWrapper2);
            new Registration<>(module, definitionWrapper2);

            Definition<Scope, ParametersHolder, BookDao> bookDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookDao();
            ScopeHolder.Companion scopeHolder4 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition4 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind4 = Kind.Factory;
            List emptyList4 = ReaderThemeColors.emptyList();
            TypeReference typeReference4 = TypeReferences.typeOf(BookDao.class);
            DefinitionWrapper definitionWrapper3 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition4, typeReference4, null, bookDaoDefinition, kind4, emptyList4));
            module.declare((InstanceFactory) definitionWrapper3);
            new Registration<>(module, definitionWrapper3);

            Definition<Scope, ParametersHolder, BookSettingsDao> bookSettingsDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookSettingsDao();
            ScopeHolder.Companion scopeHolder5 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition5 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind5 = Kind.Factory;
            List emptyList5 = ReaderThemeColors.emptyList();
            TypeReference typeReference5 = TypeReferences.typeOf(BookSettingsDao.class);
            DefinitionWrapper definitionWrapper4 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition5, typeReference5, null, bookSettingsDaoDefinition, kind5, emptyList5));
            module.declare((InstanceFactory) definitionWrapper4);
            new Registration<>(module, definitionWrapper4);

            Definition<Scope, ParametersHolder, BookPositionDao> bookPositionDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookPositionDao();
            ScopeHolder.Companion scopeHolder6 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition6 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind6 = Kind.Factory;
            List emptyList6 = ReaderThemeColors.emptyList();
            TypeReference typeReference6 = TypeReferences.typeOf(BookPositionDao.class);
            DefinitionWrapper definitionWrapper5 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition6, typeReference6, null, bookPositionDaoDefinition, kind6, emptyList6));
            module.declare((InstanceFactory) definitionWrapper5);
            new Registration<>(module, definitionWrapper5);

            Definition<Scope, ParametersHolder, BookFontDao> bookFontDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookFontDao();
            ScopeHolder.Companion scopeHolder7 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition7 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind7 = Kind.Factory;
            List emptyList7 = ReaderThemeColors.emptyList();
            TypeReference typeReference7 = TypeReferences.typeOf(BookFontDao.class);
            DefinitionWrapper definitionWrapper6 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition7, typeReference7, null, bookFontDaoDefinition, kind7, emptyList7));
            module.declare((InstanceFactory) definitionWrapper6);
            new Registration<>(module, definitionWrapper6);

            Definition<Scope, ParametersHolder, BookHighlightDao> bookHighlightDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookHighlightDao();
            ScopeHolder.Companion scopeHolder8 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition8 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind8 = Kind.Factory;
            List emptyList8 = ReaderThemeColors.emptyList();
            TypeReference typeReference8 = TypeReferences.typeOf(BookHighlightDao.class);
            DefinitionWrapper definitionWrapper7 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition8, typeReference8, null, bookHighlightDaoDefinition, kind8, emptyList8));
            module.declare((InstanceFactory) definitionWrapper7);
            new Registration<>(module, definitionWrapper7);

            Definition<Scope, ParametersHolder, BookHighlightColorDao> bookHighlightColorDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookHighlightColorDao();
            ScopeHolder.Companion scopeHolder9 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition9 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind9 = Kind.Factory;
            List emptyList9 = ReaderThemeColors.emptyList();
            TypeReference typeReference9 = TypeReferences.typeOf(BookHighlightColorDao.class);
            DefinitionWrapper definitionWrapper8 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition9, typeReference9, null, bookHighlightColorDaoDefinition, kind9, emptyList9));
            module.declare((InstanceFactory) definitionWrapper8);
            new Registration<>(module, definitionWrapper8);

            Definition<Scope, ParametersHolder, BookHighlightTagDao> bookHighlightTagDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookHighlightTagDao();
            ScopeHolder.Companion scopeHolder10 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition10 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind10 = Kind.Factory;
            List emptyList10 = ReaderThemeColors.emptyList();
            TypeReference typeReference10 = TypeReferences.typeOf(BookHighlightTagDao.class);
            DefinitionWrapper definitionWrapper9 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition10, typeReference10, null, bookHighlightTagDaoDefinition, kind10, emptyList10));
            module.declare((InstanceFactory) definitionWrapper9);
            new Registration<>(module, definitionWrapper9);

            Definition<Scope, ParametersHolder, BookBookmarkDao> bookBookmarkDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookBookmarkDao();
            ScopeHolder.Companion scopeHolder11 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition11 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind11 = Kind.Factory;
            List emptyList11 = ReaderThemeColors.emptyList();
            TypeReference typeReference11 = TypeReferences.typeOf(BookBookmarkDao.class);
            DefinitionWrapper definitionWrapper10 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition11, typeReference11, null, bookBookmarkDaoDefinition, kind11, emptyList11));
            module.declare((InstanceFactory) definitionWrapper10);
            new Registration<>(module, definitionWrapper10);

            Definition<Scope, ParametersHolder, BookReadingTimeDao> bookReadingTimeDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookReadingTimeDao();
            ScopeHolder.Companion scopeHolder12 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition12 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind12 = Kind.Factory;
            List emptyList12 = ReaderThemeColors.emptyList();
            TypeReference typeReference12 = TypeReferences.typeOf(BookReadingTimeDao.class);
            DefinitionWrapper definitionWrapper11 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition12, typeReference12, null, bookReadingTimeDaoDefinition, kind12, emptyList12));
            module.declare((InstanceFactory) definitionWrapper11);
            new Registration<>(module, definitionWrapper11);

            Definition<Scope, ParametersHolder, BookCategoryDao> bookCategoryDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookCategoryDao();
            ScopeHolder.Companion scopeHolder13 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition13 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind13 = Kind.Factory;
            List emptyList13 = ReaderThemeColors.emptyList();
            TypeReference typeReference13 = TypeReferences.typeOf(BookCategoryDao.class);
            DefinitionWrapper definitionWrapper12 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition13, typeReference13, null, bookCategoryDaoDefinition, kind13, emptyList13));
            module.declare((InstanceFactory) definitionWrapper12);
            new Registration<>(module, definitionWrapper12);

            Definition<Scope, ParametersHolder, BookTagDao> bookTagDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookTagDao();
            ScopeHolder.Companion scopeHolder14 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition14 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind14 = Kind.Factory;
            List emptyList14 = ReaderThemeColors.emptyList();
            TypeReference typeReference14 = TypeReferences.typeOf(BookTagDao.class);
            DefinitionWrapper definitionWrapper13 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition14, typeReference14, null, bookTagDaoDefinition, kind14, emptyList14));
            module.declare((InstanceFactory) definitionWrapper13);
            new Registration<>(module, definitionWrapper13);

            Definition<Scope, ParametersHolder, BookAuthorDao> bookAuthorDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookAuthorDao();
            ScopeHolder.Companion scopeHolder15 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition15 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind15 = Kind.Factory;
            List emptyList15 = ReaderThemeColors.emptyList();
            TypeReference typeReference15 = TypeReferences.typeOf(BookAuthorDao.class);
            DefinitionWrapper definitionWrapper14 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition15, typeReference15, null, bookAuthorDaoDefinition, kind15, emptyList15));
            module.declare((InstanceFactory) definitionWrapper14);
            new Registration<>(module, definitionWrapper14);

            // The accessor name differs from the bound type here: bookAuthorRefDao supplies
            // BookAuthorCrossRefDao, so a search by the type's name will not find this call.
            Definition<Scope, ParametersHolder, BookAuthorCrossRefDao> bookAuthorCrossRefDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookAuthorRefDao();
            ScopeHolder.Companion scopeHolder16 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition16 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind16 = Kind.Factory;
            List emptyList16 = ReaderThemeColors.emptyList();
            // The type reference must match the lambda's result type; typeOf takes a raw class and
            // does not check it against the lambda.
            TypeReference typeReference16 = TypeReferences.typeOf(BookAuthorCrossRefDao.class);
            DefinitionWrapper definitionWrapper15 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition16, typeReference16, null, bookAuthorCrossRefDaoDefinition, kind16, emptyList16));
            module.declare((InstanceFactory) definitionWrapper15);
            new Registration<>(module, definitionWrapper15);

            Definition<Scope, ParametersHolder, BookshelfDao> bookshelfDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookshelfDao();
            ScopeHolder.Companion scopeHolder17 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition17 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind17 = Kind.Factory;
            List emptyList17 = ReaderThemeColors.emptyList();
            TypeReference typeReference17 = TypeReferences.typeOf(BookshelfDao.class);
            DefinitionWrapper definitionWrapper16 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition17, typeReference17, null, bookshelfDaoDefinition, kind17, emptyList17));
            module.declare((InstanceFactory) definitionWrapper16);
            new Registration<>(module, definitionWrapper16);

            // Accessor and type names differ again: bookshelfBookDao supplies
            // BookshelfBookCrossRefDao.
            Definition<Scope, ParametersHolder, BookshelfBookCrossRefDao> bookshelfBookCrossRefDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).bookshelfBookDao();
            ScopeHolder.Companion scopeHolder18 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition18 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind18 = Kind.Factory;
            List emptyList18 = ReaderThemeColors.emptyList();
            TypeReference typeReference18 = TypeReferences.typeOf(BookshelfBookCrossRefDao.class);
            DefinitionWrapper definitionWrapper17 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition18, typeReference18, null, bookshelfBookCrossRefDaoDefinition, kind18, emptyList18));
            module.declare((InstanceFactory) definitionWrapper17);
            new Registration<>(module, definitionWrapper17);

            Definition<Scope, ParametersHolder, SeriesDao> seriesDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).seriesDao();
            ScopeHolder.Companion scopeHolder19 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition19 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind19 = Kind.Factory;
            List emptyList19 = ReaderThemeColors.emptyList();
            TypeReference typeReference19 = TypeReferences.typeOf(SeriesDao.class);
            DefinitionWrapper definitionWrapper18 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition19, typeReference19, null, seriesDaoDefinition, kind19, emptyList19));
            module.declare((InstanceFactory) definitionWrapper18);
            new Registration<>(module, definitionWrapper18);

            // Accessor and type names differ again: seriesBookDao supplies SeriesBookCrossRefDao.
            Definition<Scope, ParametersHolder, SeriesBookCrossRefDao> seriesBookCrossRefDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).seriesBookDao();
            ScopeHolder.Companion scopeHolder20 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition20 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind20 = Kind.Factory;
            List emptyList20 = ReaderThemeColors.emptyList();
            TypeReference typeReference20 = TypeReferences.typeOf(SeriesBookCrossRefDao.class);
            DefinitionWrapper definitionWrapper19 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition20, typeReference20, null, seriesBookCrossRefDaoDefinition, kind20, emptyList20));
            module.declare((InstanceFactory) definitionWrapper19);
            new Registration<>(module, definitionWrapper19);

            Definition<Scope, ParametersHolder, ReaderDao> readerDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).readerDao();
            ScopeHolder.Companion scopeHolder21 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition21 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind21 = Kind.Factory;
            List emptyList21 = ReaderThemeColors.emptyList();
            TypeReference typeReference21 = TypeReferences.typeOf(ReaderDao.class);
            DefinitionWrapper definitionWrapper20 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition21, typeReference21, null, readerDaoDefinition, kind21, emptyList21));
            module.declare((InstanceFactory) definitionWrapper20);
            new Registration<>(module, definitionWrapper20);

            // Adding a DAO means copying a whole block. The Definition's type argument, the
            // accessor, and the class in typeOf all have to be changed together. If typeOf is left
            // pointing at the old class, the code still compiles but binds the new accessor under
            // the wrong type key, and it collides with the existing binding for that type.
            Definition<Scope, ParametersHolder, ReaderSettingsDao> readerSettingsDaoDefinition = (scope, parameters) ->
                    ((AppDatabase) scope.get(TypeReferences.typeOf(AppDatabase.class), null, null)).readerSettingsDao();
            ScopeHolder.Companion scopeHolder22 = ScopeHolder.Companion;
            RootScopeDefinition rootScopeDefinition22 = (RootScopeDefinition) ScopeHolder.getRootScope();
            Kind kind22 = Kind.Factory;
            List emptyList22 = ReaderThemeColors.emptyList();
            TypeReference typeReference22 = TypeReferences.typeOf(ReaderSettingsDao.class);
            DefinitionWrapper definitionWrapper21 = new DefinitionWrapper<>(new BeanDefinition<>(rootScopeDefinition22, typeReference22, null, readerSettingsDaoDefinition, kind22, emptyList22));
            module.declare((InstanceFactory) definitionWrapper21);
            new Registration<>(module, definitionWrapper21);
            // The UnaryFunction must return a value. The block is run only for what it declares on
            // module.
            return Unit.INSTANCE;
        };
        // Built with false and filled in at once. The declaration lambda is invoked exactly once,
        // here, so each factory above is created a single time per class load.
        Module result = new Module(false);
        declaration.invoke(result);
        localModule = result;
    }

    /**
     * Always returns the same Module, built once when the class loads; callers get no fresh copy,
     * and the definitions it holds are shared with every other caller.
     */
    public static final Module getLocalModule() {
        return localModule;
    }
}
