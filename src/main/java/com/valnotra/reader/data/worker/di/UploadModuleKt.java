/*
 * Builds, once during class initialization, a Koin module with two bindings for book uploads: a
 * singleton BookUploadWorkerFactory and a factory-kind BookUploadRepository backed by
 * BookUploadRepositoryImpl. Each binding is a lambda that pulls its dependencies from the
 * resolving Scope by Kotlin class, with no qualifier or parameters. Every dependency must
 * therefore be declared elsewhere in the Koin graph, or resolution fails when the binding is first
 * requested. The module is exposed through getUploadModule and must be loaded into Koin before
 * either type is requested.
 */
package com.valnotra.reader.data.worker.di;

import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao;
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao;
import com.valnotra.reader.data.local.dao.book.BookDao;
import com.valnotra.reader.data.local.dao.book.BookHighlightDao;
import com.valnotra.reader.data.local.dao.book.BookPositionDao;
import com.valnotra.reader.data.local.dao.book.BookSettingsDao;
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao;
import com.valnotra.reader.data.remote.datasource.book.BookDatasource;
import com.valnotra.reader.data.repository.BookUploadRepositoryImpl;
import com.valnotra.reader.data.worker.BookUploadWorkerFactory;
import com.valnotra.reader.domain.repository.BookFileProvider;
import com.valnotra.reader.domain.repository.BookUploadRepository;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.session.SessionProvider;

import androidx.work.WorkManager;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Koin module dedicated to book upload functionality.
 *
 * Provides:
 * - {@link BookUploadWorkerFactory} singleton for creating BookUploadWorker with injected dependencies.
 * - {@link BookUploadRepository} factory.
 */
public final class UploadModuleKt {
    /**
     * Assigned once in the static initializer and returned by getUploadModule, so every caller
     * gets the same Module instance.
     */
    private static final Module uploadModule;

    static {
        // Receives the new Module and registers both definitions on it in turn; it runs exactly
        // once, from the static block below.
        Function1<Module, Unit> moduleDeclaration = module -> {
            // Resolves the nine constructor dependencies in argument order; the null qualifier
            // selects each type's default, unqualified binding.
            Function2<Scope, ParametersHolder, BookUploadWorkerFactory> workerFactoryDefinition = (scope, parameters) -> {
                OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class),
                        null, null);
                BookDao bookDao = (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class),
                        null, null);
                BookHighlightDao bookHighlightDao = (BookHighlightDao) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightDao.class),
                        null, null);
                BookBookmarkDao bookBookmarkDao = (BookBookmarkDao) scope.get(Reflection.getOrCreateKotlinClass(BookBookmarkDao.class),
                        null, null);
                BookPositionDao bookPositionDao = (BookPositionDao) scope.get(Reflection.getOrCreateKotlinClass(BookPositionDao.class),
                        null, null);
                BookshelfBookCrossRefDao bookshelfBookCrossRefDao = (BookshelfBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(BookshelfBookCrossRefDao.class),
                        null, null);
                BookDatasource bookDatasource = (BookDatasource) scope.get(Reflection.getOrCreateKotlinClass(BookDatasource.class),
                        null, null);
                SessionProvider sessionProvider = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                CrashlyticsProvider crashlyticsProvider = (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class),
                        null, null);
                return new BookUploadWorkerFactory(okHttpClient, bookDao, bookHighlightDao, bookBookmarkDao,
                        bookPositionDao, bookshelfBookCrossRefDao, bookDatasource, sessionProvider, crashlyticsProvider);
            };
            // With no explicit scope given, the definition is attached to Koin's root scope rather
            // than to a named scope.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Kind.Singleton with SingleInstanceFactory means the lambda runs at most once, and
            // the same factory, with its captured DAOs and client, is returned on every later
            // request.
            BeanDefinition<BookUploadWorkerFactory> workerFactoryBean = new BeanDefinition<>(rootScopeQualifier,
                    Reflection.getOrCreateKotlinClass(BookUploadWorkerFactory.class), null, workerFactoryDefinition,
                    Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory<BookUploadWorkerFactory> workerFactoryInstance = new SingleInstanceFactory<>(workerFactoryBean);
            // Indexed only under BookUploadWorkerFactory; the secondary-type list is empty, so a
            // request for plain WorkerFactory finds no definition here.
            module.indexPrimaryType(workerFactoryInstance);
            // Singletons of a module created at start are registered for eager creation
            if (module.get_createdAtStart()) {
                // Reached only for modules created at start, where singletons are added to the
                // list Koin instantiates eagerly at startup.
                module.getEagerInstances().add(workerFactoryInstance);
            }
            new Pair<>(module, workerFactoryInstance);

            // Repository dependencies differ from the worker factory's: WorkManager, settings and
            // series cross-ref DAOs and a BookFileProvider are added, and there is no HTTP client
            // or datasource.
            Function2<Scope, ParametersHolder, BookUploadRepository> repositoryDefinition = (scope, parameters) -> {
                WorkManager workManager = (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class),
                        null, null);
                BookDao bookDao = (BookDao) scope.get(Reflection.getOrCreateKotlinClass(BookDao.class),
                        null, null);
                BookSettingsDao bookSettingsDao = (BookSettingsDao) scope.get(Reflection.getOrCreateKotlinClass(BookSettingsDao.class),
                        null, null);
                BookPositionDao bookPositionDao = (BookPositionDao) scope.get(Reflection.getOrCreateKotlinClass(BookPositionDao.class),
                        null, null);
                BookshelfBookCrossRefDao bookshelfBookCrossRefDao = (BookshelfBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(BookshelfBookCrossRefDao.class),
                        null, null);
                SeriesBookCrossRefDao seriesBookCrossRefDao = (SeriesBookCrossRefDao) scope.get(Reflection.getOrCreateKotlinClass(SeriesBookCrossRefDao.class),
                        null, null);
                SessionProvider sessionProvider = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                BookFileProvider bookFileProvider = (BookFileProvider) scope.get(Reflection.getOrCreateKotlinClass(BookFileProvider.class),
                        null, null);
                CrashlyticsProvider crashlyticsProvider = (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class),
                        null, null);
                return new BookUploadRepositoryImpl(workManager, bookDao, bookSettingsDao, bookPositionDao,
                        bookshelfBookCrossRefDao, seriesBookCrossRefDao, sessionProvider, bookFileProvider,
                        crashlyticsProvider);
            };
            Qualifier repositoryScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Kind.Factory with FactoryInstanceFactory runs the lambda on every request, so each
            // injection gets a new BookUploadRepositoryImpl built from whatever the other bindings
            // currently supply.
            BeanDefinition<BookUploadRepository> repositoryBean = new BeanDefinition<>(repositoryScopeQualifier,
                    Reflection.getOrCreateKotlinClass(BookUploadRepository.class), null, repositoryDefinition,
                    Kind.Factory, CollectionsKt.emptyList());
            FactoryInstanceFactory<BookUploadRepository> repositoryInstance = new FactoryInstanceFactory<>(repositoryBean);
            // Indexed under the interface type, so consumers must ask for BookUploadRepository; a
            // request for BookUploadRepositoryImpl finds no definition here.
            module.indexPrimaryType(repositoryInstance);
            new Pair<>(module, repositoryInstance);
            return Unit.INSTANCE;
        };
        // Passing false leaves createdAtStart off, so neither definition is instantiated when Koin
        // starts; both are built on first request.
        Module newModule = new Module(false);
        // The declaration fills the module before the static field is set, and class
        // initialization finishes before getUploadModule can run, so callers never see a
        // half-filled module.
        moduleDeclaration.invoke(newModule);
        uploadModule = newModule;
    }

    /**
     * Must be loaded into Koin together with modules that provide the DAOs, WorkManager,
     * OkHttpClient, BookDatasource, BookFileProvider and both providers.
     */
    public static final Module getUploadModule() {
        return uploadModule;
    }
}
