/*
 * Builds, once during class initialization, a Koin module with three singleton definitions in the
 * root scope: a DownloadWorkerFactory, a DelegatingWorkerFactory that chains it with a
 * BookUploadWorkerFactory, and a WorkManager configured with that delegating factory. The
 * WorkManager definition is put in the eager list, so Koin can create it, and through it both
 * factories, at startup instead of on first lookup. getModule hands out the single prebuilt Module
 * for registration with Koin.
 */
package o;

import androidx.work.Configuration;
import androidx.work.DelegatingWorkerFactory;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import com.valnotra.reader.data.worker.BookUploadWorkerFactory;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Assigned once in the static initializer and never replaced.
 */
public final class WorkManagerModule {
    private static final Module workManagerModule;

    static {
        // Builds two definitions on the module; the second resolves the DelegatingWorkerFactory that the
        // first supplies.
        Function1 declarations = (Function1<Module, Unit>) module -> {
            Intrinsics.checkNotNullParameter(module, "");
            // The download worker factory that the DelegatingWorkerFactory below asks for; no other
            // module declares it.
            Function2 download = (Function2<Scope, ParametersHolder, DownloadWorkerFactory>) (scope, params) -> new DownloadWorkerFactory(
                    (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                    (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null));
            // Registered without any createdAtStart check or eager entry, so this factory is built
            // only when something resolves it, here the delegating factory below.
            module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                    Reflection.getOrCreateKotlinClass(DownloadWorkerFactory.class), null, download, Kind.Singleton, CollectionsKt.emptyList())));
            Function2 book = (Function2<Scope, ParametersHolder, DelegatingWorkerFactory>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                // When WorkManager creates a worker, the factories added here are consulted in
                // turn and the first one that returns a non-null worker wins.
                DelegatingWorkerFactory restore = new DelegatingWorkerFactory();
                // The DownloadWorkerFactory instance is added before the BookUploadWorkerFactory instance,
                // so the list keeps that order.
                WorkerFactory downloadWorkerFactory = (WorkerFactory) scope.get(Reflection.getOrCreateKotlinClass(DownloadWorkerFactory.class), null, null);
                restore.addFactory(downloadWorkerFactory);
                // BookUploadWorkerFactory is not declared in this module, so another loaded module
                // has to provide it or this resolve fails.
                WorkerFactory uploadWorkerFactory = (WorkerFactory) scope.get(Reflection.getOrCreateKotlinClass(BookUploadWorkerFactory.class), null, null);
                restore.addFactory(uploadWorkerFactory);
                return restore;
            };
            BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DelegatingWorkerFactory.class), null, book, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory factory = new SingleInstanceFactory(definition);
            module.indexPrimaryType(factory);
            // The first factory joins the module's eager instances only when createdAtStart is
            // set.
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullExpressionValue(factory, "");
                module.getEagerInstances().add(factory);
            }
            new Pair<>(module, factory);
            Function2 book2 = (Function2<Scope, ParametersHolder, WorkManager>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                Configuration.Builder options = new Configuration.Builder();
                // Priority 4 is android.util.Log.INFO, so WorkManager's own debug and verbose logs
                // are dropped.
                options.setMinimumLoggingLevel(4);
                // If the first definition above is not registered, this resolve cannot find a
                // DelegatingWorkerFactory.
                WorkerFactory dependency = (WorkerFactory) scope.get(Reflection.getOrCreateKotlinClass(DelegatingWorkerFactory.class), null, null);
                Intrinsics.checkNotNullExpressionValue(dependency, "");
                options.setWorkerFactory(dependency);
                Configuration key = options.build();
                // WorkManager.initialize has to run before getInstance when a custom configuration
                // is used, and it may succeed only once per process; the singleton definition
                // keeps this lambda to a single run within one Koin container.
                WorkManager.initialize(ModuleExtKt.androidContext(scope), key);
                return WorkManager.getInstance(ModuleExtKt.androidContext(scope));
            };
            BeanDefinition definition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WorkManager.class), null, book2, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory factory2 = new SingleInstanceFactory(definition2);
            module.indexPrimaryType(factory2);
            // Unlike the first factory, this one is always added to the eager instances.
            Intrinsics.checkNotNullExpressionValue(factory2, "");
            module.getEagerInstances().add(factory2);
            new Pair<>(module, factory2);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullExpressionValue(declarations, "");
        // The module is built and filled once, during class initialization. Every
        // getModule call then returns the same filled instance.
        Module instance = new Module(false);
        // The Module is constructed with false, which Koin stores as createdAtStart, so
        // get_createdAtStart reports false and the delegating factory stays out of the eager list.
        declarations.invoke(instance);
        workManagerModule = instance;
    }

    /**
     * Returns the prebuilt module; calling it repeatedly neither rebuilds nor re-registers
     * anything.
     */
    public static final Module getModule() {
        return workManagerModule;
    }
}
