/*
 * Builds the Koin module for the auto-read classes once, at class initialization: one shared
 * AutoReadManager and a fresh AutoReadViewModel for each request. Both definitions pull their
 * dependencies from the requesting scope by type, with no qualifier, so the module only works once
 * other loaded modules register those types. Callers get it through getReaderEpubCoreModule and
 * load it into Koin.
 */
package com.valnotra.reader.epub.core.di;

import com.valnotra.reader.epub.core.autoread.AutoReadManager;
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel;

import java.util.List;

import kotlin.Unit;

import app.AutoReadDataHandler;
import app.AutoReadProvider;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import o.AutoReadPlaybackController;
import o.MediaOverlaySourceFactory;
import o.TtsSourceFactory;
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

public final class ReaderCommonUiModuleKt {
    /**
     * Set once in the static block and never reassigned, so every getter call returns the same
     * Module.
     */
    private static final Module readerEpubCoreModule;

    // Registers AutoReadManager as a singleton and AutoReadViewModel as a per-request factory.
    static {
        Function1 declaration = (Function1<Module, Unit>) module -> {
            Intrinsics.checkNotNullParameter(module, "");
            // The four dependencies are resolved from the requesting scope when the manager is
            // created. They must be registered in some loaded module before AutoReadManager is
            // first requested.
            Function2 managerFactory = (Function2<Scope, ParametersHolder, AutoReadManager>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AutoReadPlaybackController playbackController = (AutoReadPlaybackController) scope.get(Reflection.getOrCreateKotlinClass(AutoReadPlaybackController.class),
                        null, null);
                TtsSourceFactory ttsSourceFactory = (TtsSourceFactory) scope.get(Reflection.getOrCreateKotlinClass(TtsSourceFactory.class),
                        null, null);
                MediaOverlaySourceFactory moSourceFactory = (MediaOverlaySourceFactory) scope.get(Reflection.getOrCreateKotlinClass(MediaOverlaySourceFactory.class),
                        null, null);
                CrashlyticsProvider crashlyticsProvider = (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class),
                        null, null);
                return new AutoReadManager(playbackController, ttsSourceFactory, moSourceFactory, crashlyticsProvider);
            };
            // Both definitions are tied to the root scope qualifier, so they resolve from the
            // container's root scope.
            Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind singletonKind = Kind.Singleton;
            List secondaryTypes = CollectionsKt.emptyList();
            KClass managerType = Reflection.getOrCreateKotlinClass(AutoReadManager.class);
            // The null qualifier and empty secondary types mean the manager is found only by its
            // exact AutoReadManager type, not by any interface.
            BeanDefinition managerDefinition = new BeanDefinition<>(rootQualifier,
                    managerType, null, managerFactory, singletonKind, secondaryTypes);
            // SingleInstanceFactory runs managerFactory on the first request and returns that
            // cached instance afterwards.
            SingleInstanceFactory managerInstanceFactory = new SingleInstanceFactory<>(managerDefinition);
            // Indexing makes the definition resolvable by its primary type once the module is
            // loaded.
            module.indexPrimaryType((InstanceFactory) managerInstanceFactory);
            // The module below is built with Module(false), so this flag is false and the manager
            // is created lazily, not when Koin starts.
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(managerInstanceFactory, "");
                module.getEagerInstances().add(managerInstanceFactory);
            }
            new Pair<>(module, managerInstanceFactory);
            // Each request builds a new AutoReadViewModel, but the AutoReadManager it receives is
            // the singleton registered above. AutoReadProvider and AutoReadDataHandler must be
            // registered elsewhere.
            Function2 viewModelFactory = (Function2<Scope, ParametersHolder, AutoReadViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                AutoReadProvider autoReadProvider = (AutoReadProvider) scope.get(Reflection.getOrCreateKotlinClass(AutoReadProvider.class),
                        null, null);
                AutoReadManager manager = (AutoReadManager) scope.get(Reflection.getOrCreateKotlinClass(AutoReadManager.class),
                        null, null);
                AutoReadDataHandler dataHandler = (AutoReadDataHandler) scope.get(Reflection.getOrCreateKotlinClass(AutoReadDataHandler.class),
                        null, null);
                return new AutoReadViewModel(autoReadProvider, manager, dataHandler);
            };
            Qualifier rootQualifier1 = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind factoryKind = Kind.Factory;
            List secondaryTypes1 = CollectionsKt.emptyList();
            KClass viewModelType = Reflection.getOrCreateKotlinClass(AutoReadViewModel.class);
            // Same shape as the manager definition but of Factory kind, again with no qualifier
            // and no secondary types.
            BeanDefinition viewModelDefinition = new BeanDefinition<>(rootQualifier1,
                    viewModelType, null, viewModelFactory, factoryKind, secondaryTypes1);
            FactoryInstanceFactory viewModelInstanceFactory;
            // FactoryInstanceFactory invokes viewModelFactory on every request, so no view model
            // instance is shared.
            FactoryInstanceFactory viewModelBinding = viewModelInstanceFactory = new FactoryInstanceFactory<>(viewModelDefinition);
            module.indexPrimaryType((InstanceFactory) viewModelInstanceFactory);
            new Pair<>(module, viewModelBinding);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(declaration, "");
        // Passing false turns off eager creation for every definition in this module.
        Module coreModule = new Module(false);
        // Runs the declaration once to register both definitions before the module is stored.
        declaration.invoke(coreModule);
        readerEpubCoreModule = coreModule;
    }

    /**
     * Must be loaded together with modules that provide the manager's and view model's
     * dependencies, or resolution fails at the first request.
     */
    public static final Module getReaderEpubCoreModule() {
        return readerEpubCoreModule;
    }
}
