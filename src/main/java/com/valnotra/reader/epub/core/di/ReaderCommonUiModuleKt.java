package com.valnotra.reader.epub.core.di;

import com.valnotra.reader.epub.core.autoread.AutoReadManager;
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel;

import java.util.List;

import kotlin.Unit;

import o.AccessibilityController;
import o.AnimationController;
import o.AutoReadSourceBinder;
import o.BinaryFunction;
import o.ChapterProgressTracker;
import o.CollectionHelpers;
import o.DefinitionKind;
import o.DefinitionParameters;
import o.DependencyDefinition;
import o.DependencyModule;
import o.DependencyScope;
import o.ExceptionReporter;
import o.InstanceProvider;
import o.ModuleIndex;
import o.NullChecks;
import o.PerRequestInstanceFactory;
import o.ScopeQualifier;
import o.ScopeRegistry;
import o.ScrollController;
import o.SingletonInstanceFactory;
import o.TypeReference;
import o.TypeReferences;
import o.UnaryFunction;

/**
 * Holds the dependency module for the auto-read classes, built once when this class is
 * initialised.
 */
public final class ReaderCommonUiModuleKt {
    private static final DependencyModule readerEpubCoreModule;

    // Registers AutoReadManager as a singleton and AutoReadViewModel as a per-request factory.
    static {
        UnaryFunction declaration = (UnaryFunction<DependencyModule, Unit>) module -> {
            NullChecks.checkNotNullParameter(module, "");
            // The four controllers are resolved from the requesting scope when the manager is
            // created. They must be registered in some loaded module before AutoReadManager is
            // first requested.
            BinaryFunction managerFactory = (BinaryFunction<DependencyScope, DefinitionParameters, AutoReadManager>) (scope, parameters) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parameters, "");
                ScrollController scrollController = (ScrollController) scope.resolve(TypeReferences.of(ScrollController.class),
                        null, null);
                AccessibilityController accessibilityController = (AccessibilityController) scope.resolve(TypeReferences.of(AccessibilityController.class),
                        null, null);
                AnimationController animationController = (AnimationController) scope.resolve(TypeReferences.of(AnimationController.class),
                        null, null);
                ChapterProgressTracker progressTracker = (ChapterProgressTracker) scope.resolve(TypeReferences.of(ChapterProgressTracker.class),
                        null, null);
                return new AutoReadManager(scrollController, accessibilityController, animationController, progressTracker);
            };
            ScopeRegistry.Companion registryCompanion = ScopeRegistry.companion;
            ScopeQualifier rootQualifier = (ScopeQualifier) ScopeRegistry.getRootQualifier();
            // Singleton kind under the root qualifier means one AutoReadManager instance is shared
            // by everything that resolves it.
            DefinitionKind singletonKind = DefinitionKind.Singleton;
            List secondaryTypes = CollectionHelpers.emptyList();
            TypeReference managerType = TypeReferences.of(AutoReadManager.class);
            DependencyDefinition managerDefinition = new DependencyDefinition<>(rootQualifier,
                    managerType, null, managerFactory, singletonKind, secondaryTypes);
            SingletonInstanceFactory managerInstanceFactory = new SingletonInstanceFactory<>(managerDefinition);
            module.register((InstanceProvider) managerInstanceFactory);
            // Eager creation is recorded only when the module is marked createdAtStart. Otherwise
            // the manager is built on first resolve.
            if (module.createdAtStart) {
                NullChecks.checkNotNullParameter(managerInstanceFactory, "");
                module.eagerInstances.add(managerInstanceFactory);
            }
            new ModuleIndex<>(module, managerInstanceFactory);
            // Each request builds a new AutoReadViewModel, but the AutoReadManager it receives is
            // the singleton registered above. AutoReadSourceBinder and ExceptionReporter must be
            // registered elsewhere.
            BinaryFunction viewModelFactory = (BinaryFunction<DependencyScope, DefinitionParameters, AutoReadViewModel>) (scope, parameters) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parameters, "");
                AutoReadSourceBinder sourceBinder = (AutoReadSourceBinder) scope.resolve(TypeReferences.of(AutoReadSourceBinder.class),
                        null, null);
                AutoReadManager manager = (AutoReadManager) scope.resolve(TypeReferences.of(AutoReadManager.class),
                        null, null);
                ExceptionReporter exceptionReporter = (ExceptionReporter) scope.resolve(TypeReferences.of(ExceptionReporter.class),
                        null, null);
                return new AutoReadViewModel(sourceBinder, manager, exceptionReporter);
            };
            ScopeRegistry.Companion registryCompanion1 = ScopeRegistry.companion;
            ScopeQualifier rootQualifier1 = (ScopeQualifier) ScopeRegistry.getRootQualifier();
            // Factory kind caches nothing, unlike the manager definition.
            DefinitionKind factoryKind = DefinitionKind.Factory;
            List secondaryTypes1 = CollectionHelpers.emptyList();
            TypeReference viewModelType = TypeReferences.of(AutoReadViewModel.class);
            DependencyDefinition viewModelDefinition = new DependencyDefinition<>(rootQualifier1,
                    viewModelType, null, viewModelFactory, factoryKind, secondaryTypes1);
            PerRequestInstanceFactory viewModelInstanceFactory;
            PerRequestInstanceFactory viewModelBinding = viewModelInstanceFactory = new PerRequestInstanceFactory<>(viewModelDefinition);
            module.register((InstanceProvider) viewModelInstanceFactory);
            new ModuleIndex<>(module, viewModelBinding);
            return Unit.INSTANCE;
        };
        NullChecks.checkNotNullParameter(declaration, "");
        // The declaration is applied exactly once, to this new module. getReaderEpubCoreModule
        // always returns this same instance.
        DependencyModule coreModule = new DependencyModule(false);
        declaration.invoke(coreModule);
        readerEpubCoreModule = coreModule;
    }

    public static final DependencyModule getReaderEpubCoreModule() {
        return readerEpubCoreModule;
    }
}
