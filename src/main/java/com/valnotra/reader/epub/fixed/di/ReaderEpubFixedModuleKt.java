package com.valnotra.reader.epub.fixed.di;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import java.util.List;

import kotlin.Unit;

import support.ClassRef;
import support.ClassReflection;
import support.CollectionHelpers;
import support.DefinitionHandle;
import support.DefinitionKind;
import support.DefinitionParameters;
import support.DefinitionQualifier;
import support.DefinitionSpec;
import support.DiModule;
import support.DiScope;
import support.Func1;
import support.Func2;
import support.InstanceProvider;
import support.NullChecks;
import support.PerRequestInstanceProvider;
import support.ScopeTable;
import support.StateViewModelDependency;

/**
 * Holds the DI module for the fixed-layout EPUB reader. It is built once, when the class loads,
 * and the same instance is returned on every call.
 */
public final class ReaderEpubFixedModuleKt {
    private static final DiModule readerEpubFixedModule;

    static {
        // Declares EpubFixedStateViewModel as a factory definition in the root scope
        Func1 moduleDeclaration = (Func1<DiModule, Unit>) module -> {
            NullChecks.checkParameterNotNull(module, "");
            Func2 definition = (Func2<DiScope, DefinitionParameters, EpubFixedStateViewModel>) (scope, parameters) -> {
                NullChecks.checkParameterNotNull(scope, "");
                NullChecks.checkParameterNotNull(parameters, "");
                // The dependency is resolved from the requesting scope with no qualifier and no
                // parameters, so it has to be declared in a module reachable from that scope.
                StateViewModelDependency dependency = (StateViewModelDependency) scope.resolve(
                        ClassReflection.classOf(StateViewModelDependency.class), null, null);
                return new EpubFixedStateViewModel(dependency);
            };
            ScopeTable.Shared shared = ScopeTable.shared;
            DefinitionQualifier rootQualifier = (DefinitionQualifier) ScopeTable.rootQualifier();
            // Factory kind means the definition lambda runs again on each resolution, so every
            // request gets a new EpubFixedStateViewModel.
            DefinitionKind kind = DefinitionKind.Factory;
            List secondaryTypes = CollectionHelpers.noItems();
            ClassRef viewModelClass = ClassReflection.classOf(EpubFixedStateViewModel.class);
            DefinitionSpec definitionSpec = new DefinitionSpec<>(rootQualifier, viewModelClass, null, definition, kind,
                    secondaryTypes);
            PerRequestInstanceProvider instanceProvider = new PerRequestInstanceProvider<>(definitionSpec);
            module.register((InstanceProvider) instanceProvider);
            // The handle is not kept. Registration already happened on the line above.
            new DefinitionHandle<>(module, instanceProvider);
            return Unit.INSTANCE;
        };
        NullChecks.checkParameterNotNull(moduleDeclaration, "");
        DiModule epubFixedModule = new DiModule(false);
        moduleDeclaration.invoke(epubFixedModule);
        readerEpubFixedModule = epubFixedModule;
    }

    public static final DiModule getReaderEpubFixedModule() {
        return readerEpubFixedModule;
    }
}
