/*
 * Builds one Koin module when the class is first loaded and holds it for the rest of the process.
 * The module has three view-model factories and two LookupProvider singletons, told apart by the
 * "dictionaries" and "translates" string qualifiers. DictionariesViewModel resolves both qualified
 * providers from the same module. Registration order does not matter, because each lambda runs
 * only when Koin resolves its type, not when it is declared. The tap zones and reader settings
 * view models draw on unqualified AppDispatchers and CrashlyticsProvider instances from the scope.
 */
package com.valnotra.reader.ui.common.di;

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.LookupProvider;
import com.valnotra.reader.ui.common.settings.advanced.tapzones.TapZonesViewModel;
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel;

import java.util.List;

import kotlin.Unit;

import app.AppDispatchers;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public final class ReaderCommonUiModuleKt {
    /**
     * The provider registrations and the DictionariesViewModel lookups both build their
     * StringQualifier from these two constants, so renaming one value keeps both sides matched.
     */
    private static final String DICTIONARIES = "dictionaries";
    private static final String TRANSLATES = "translates";
    /**
     * Assigned exactly once, at the end of the static initializer, so the getter returns the same
     * Module instance on every call.
     */
    private static final Module readerCommonUiModule;

    // Registers the settings view models as factories and the named lookup providers as singletons.
    static {
        // Receives an empty Module, adds all five definitions to it by mutation, and returns Unit;
        // it is invoked once, further down in this block.
        Function1<Module, Unit> declaration = module -> {
            Intrinsics.checkNotNullParameter(module, "");
            Function2<Scope, ParametersHolder, DictionariesViewModel> dictionariesDefinition = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                Intrinsics.checkNotNullParameter(ReaderCommonUiModuleKt.DICTIONARIES, "");
                Qualifier named = new StringQualifier(ReaderCommonUiModuleKt.DICTIONARIES);
                // Koin throws if no LookupProvider is registered under this qualifier in the
                // scope, so this module must be loaded before a DictionariesViewModel is
                // requested.
                LookupProvider lookupProvider = (LookupProvider) scope.get(Reflection.getOrCreateKotlinClass(LookupProvider.class), named, null);
                Intrinsics.checkNotNullParameter(ReaderCommonUiModuleKt.TRANSLATES, "");
                Qualifier named2 = new StringQualifier(ReaderCommonUiModuleKt.TRANSLATES);
                // The dictionaries provider is passed first and the translates provider second;
                // swapping the qualifiers would hand each list's provider to the wrong parameter.
                return new DictionariesViewModel(lookupProvider, (LookupProvider) scope.get(Reflection.getOrCreateKotlinClass(LookupProvider.class), named2, null));
            };
            // Binding to the root scope qualifier makes the definition resolvable from the
            // application-wide scope rather than a named child scope.
            Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Factory;
            List typeList = CollectionsKt.emptyList();
            // The null qualifier registers this as the only unqualified DictionariesViewModel, and
            // the empty list binds no secondary types, so it resolves only by its own class.
            BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), null, dictionariesDefinition, kind, typeList);
            // A factory holder runs the definition lambda again on every resolution, so each
            // screen receives a fresh view model.
            FactoryInstanceFactory definitionHolder = new FactoryInstanceFactory<>(beanDefinition);
            // Indexes the holder under its type, qualifier and scope key so that Koin can look it
            // up later.
            module.indexPrimaryType(definitionHolder);
            new Pair<>(module, definitionHolder);
            Function2<Scope, ParametersHolder, TapZonesViewModel> tapZonesDefinition = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // AppDispatchers and CrashlyticsProvider are looked up without a qualifier and are not
                // defined in this module. Another loaded module has to supply them before this
                // factory is resolved.
                return new TapZonesViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null), (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null));
            };
            Qualifier rootScopeQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind2 = Kind.Factory;
            List typeList2 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition2 = new BeanDefinition<>(rootScopeQualifier2, Reflection.getOrCreateKotlinClass(TapZonesViewModel.class), null, tapZonesDefinition, kind2, typeList2);
            FactoryInstanceFactory definitionHolder2 = new FactoryInstanceFactory<>(beanDefinition2);
            module.indexPrimaryType(definitionHolder2);
            new Pair<>(module, definitionHolder2);
            Function2<Scope, ParametersHolder, ReaderSettingsViewModel> readerSettingsDefinition = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // Takes the same two unqualified dependencies as TapZonesViewModel, in the same
                // order.
                return new ReaderSettingsViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null), (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class), null, null));
            };
            Qualifier rootScopeQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind3 = Kind.Factory;
            List typeList3 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition3 = new BeanDefinition<>(rootScopeQualifier3, Reflection.getOrCreateKotlinClass(ReaderSettingsViewModel.class), null, readerSettingsDefinition, kind3, typeList3);
            FactoryInstanceFactory definitionHolder3 = new FactoryInstanceFactory<>(beanDefinition3);
            module.indexPrimaryType(definitionHolder3);
            new Pair<>(module, definitionHolder3);
            Intrinsics.checkNotNullParameter(ReaderCommonUiModuleKt.DICTIONARIES, "");
            Qualifier named = new StringQualifier(ReaderCommonUiModuleKt.DICTIONARIES);
            Function2<Scope, ParametersHolder, LookupProvider> dictionariesProviderDefinition = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // Each qualified singleton comes from its own companion factory method, so both
                // providers share a type but are distinct instances.
                return LookupProvider.Companion.dictionaries();
            };
            Qualifier rootScopeQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
            // As a singleton, the provider is built on first resolution and then cached by
            // SingleInstanceFactory for every later lookup.
            Kind kind4 = Kind.Singleton;
            List typeList4 = CollectionsKt.emptyList();
            BeanDefinition beanDefinition4 = new BeanDefinition<>(rootScopeQualifier4, Reflection.getOrCreateKotlinClass(LookupProvider.class), named, dictionariesProviderDefinition, kind4, typeList4);
            SingleInstanceFactory registeredDefinition = new SingleInstanceFactory<>(beanDefinition4);
            module.indexPrimaryType(registeredDefinition);
            // The module is created with createdAtStart false, so this branch is skipped and the
            // provider is built lazily rather than when Koin starts.
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(registeredDefinition, "");
                module.getEagerInstances().add(registeredDefinition);
            }
            new Pair<>(module, registeredDefinition);
            Intrinsics.checkNotNullParameter(ReaderCommonUiModuleKt.TRANSLATES, "");
            Qualifier named2 = new StringQualifier(ReaderCommonUiModuleKt.TRANSLATES);
            Function2<Scope, ParametersHolder, LookupProvider> translatesProviderDefinition = (scope, parametersHolder) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                return LookupProvider.Companion.translates();
            };
            Qualifier rootScopeQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind5 = Kind.Singleton;
            List typeList5 = CollectionsKt.emptyList();
            // This uses the same LookupProvider type as the dictionaries definition, so only
            // named2 keeps the two registrations under separate keys.
            BeanDefinition beanDefinition5 = new BeanDefinition<>(rootScopeQualifier5, Reflection.getOrCreateKotlinClass(LookupProvider.class), named2, translatesProviderDefinition, kind5, typeList5);
            SingleInstanceFactory registeredDefinition2 = new SingleInstanceFactory<>(beanDefinition5);
            module.indexPrimaryType(registeredDefinition2);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(registeredDefinition2, "");
                module.getEagerInstances().add(registeredDefinition2);
            }
            new Pair<>(module, registeredDefinition2);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(declaration, "");
        // Passing false sets the module's createdAtStart flag, which the eager-instance checks
        // above read.
        Module diModule = new Module(false);
        // Runs synchronously, so the module is fully populated before it is stored in the field.
        declaration.invoke(diModule);
        readerCommonUiModule = diModule;
    }

    /**
     * Callers hand this module to Koin's module loading; it is built only once and shared by every
     * caller.
     */
    public static final Module getReaderCommonUiModule() {
        return readerCommonUiModule;
    }
}
