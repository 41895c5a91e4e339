/*
 * Builds a Koin module once, when the class loads, and returns it from a static getter. The static
 * block runs the module declaration against a new Module. That declaration registers one
 * definition whose lambda takes AppDispatchers from the resolving scope and passes it to the
 * EpubFixedStateViewModel constructor. Because the kind is Factory, each resolution builds a new
 * view model instead of reusing one.
 */
package com.valnotra.reader.epub.fixed.di;

import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel;

import java.util.List;

import kotlin.Unit;

import app.AppDispatchers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class ReaderEpubFixedModuleKt {
    /**
     * Assigned once in the static block below, so every call to the getter returns this same
     * Module instance.
     */
    private static final Module readerEpubFixedModule;

    static {
        // Declares EpubFixedStateViewModel as a factory definition in the root scope
        Function1 moduleDeclaration = (Function1<Module, Unit>) module -> {
            Intrinsics.checkNotNullParameter(module, "");
            Function2 definition = (Function2<Scope, ParametersHolder, EpubFixedStateViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // Resolved from the scope that asks for the view model, with no qualifier and no
                // parameters. Koin throws if no loaded module declares AppDispatchers.
                AppDispatchers dependency = (AppDispatchers) scope.get(
                        Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null);
                return new EpubFixedStateViewModel(dependency);
            };
            Qualifier rootQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Factory;
            List secondaryTypes = CollectionsKt.emptyList();
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(EpubFixedStateViewModel.class);
            BeanDefinition definitionSpec = new BeanDefinition<>(rootQualifier, viewModelClass, null, definition, kind,
                    secondaryTypes);
            FactoryInstanceFactory instanceProvider = new FactoryInstanceFactory<>(definitionSpec);
            // Indexes the factory under the view model's class. No secondary types are bound,
            // because the list above is empty.
            module.indexPrimaryType((InstanceFactory) instanceProvider);
            new Pair<>(module, instanceProvider);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(moduleDeclaration, "");
        Module epubFixedModule = new Module(false);
        moduleDeclaration.invoke(epubFixedModule);
        readerEpubFixedModule = epubFixedModule;
    }

    public static final Module getReaderEpubFixedModule() {
        return readerEpubFixedModule;
    }
}
