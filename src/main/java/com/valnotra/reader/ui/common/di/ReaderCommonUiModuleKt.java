package com.valnotra.reader.ui.common.di;

import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel;
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.LookupProvider;
import com.valnotra.reader.ui.common.settings.advanced.tapzones.TapZonesViewModel;
import com.valnotra.reader.ui.common.settings.readersettings.ReaderSettingsViewModel;

import java.util.List;

import kotlin.Unit;

import lib.BeanDefinition;
import lib.BinaryFunction;
import lib.ClassMappings;
import lib.DefinitionHolder;
import lib.DefinitionRegistrar;
import lib.DiModule;
import lib.ExceptionReporter;
import lib.Kind;
import lib.NullChecks;
import lib.ParametersHolder;
import lib.Preferences;
import lib.Qualifier;
import lib.RegisteredDefinition;
import lib.Scope;
import lib.ScopeRegistry;
import lib.StringQualifier;
import lib.TypeLists;
import lib.UnaryFunction;

public final class ReaderCommonUiModuleKt {
    /**
     * These two names are the only link between each LookupProvider singleton and the lookups in
     * the dictionaries view model. Renaming one without the other leaves a lookup with no matching
     * definition.
     */
    private static final String DICTIONARIES = "dictionaries";
    private static final String TRANSLATES = "translates";
    private static final DiModule readerCommonUiModule;

    // Registers the settings view models as factories and the named lookup providers as singletons.
    static {
        UnaryFunction<DiModule, Unit> declaration = module -> {
            NullChecks.checkNotNullParameter(module, "");
            // This lambda is only stored in the definition, not called here. So it can rely on the
            // qualified providers that are registered further down in this block.
            BinaryFunction<Scope, ParametersHolder, DictionariesViewModel> dictionariesDefinition = (scope, parametersHolder) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parametersHolder, "");
                NullChecks.checkNotNullParameter(ReaderCommonUiModuleKt.DICTIONARIES, "");
                Qualifier named = new StringQualifier(ReaderCommonUiModuleKt.DICTIONARIES);
                // LookupProvider is registered twice and the two differ only by qualifier, so each
                // lookup must pass its name. The dictionaries provider is the first constructor
                // argument and translates is the second.
                LookupProvider lookupProvider = (LookupProvider) scope.get(ClassMappings.kotlinClass(LookupProvider.class), named, null);
                NullChecks.checkNotNullParameter(ReaderCommonUiModuleKt.TRANSLATES, "");
                Qualifier named2 = new StringQualifier(ReaderCommonUiModuleKt.TRANSLATES);
                return new DictionariesViewModel(lookupProvider, (LookupProvider) scope.get(ClassMappings.kotlinClass(LookupProvider.class), named2, null));
            };
            Qualifier rootScopeQualifier = ScopeRegistry.getRootScopeQualifier();
            // Factory means every resolution builds a new view model instead of sharing one.
            Kind kind = Kind.Factory;
            List typeList = TypeLists.none();
            BeanDefinition beanDefinition = new BeanDefinition(rootScopeQualifier, ClassMappings.kotlinClass(DictionariesViewModel.class), null, dictionariesDefinition, kind, typeList);
            DefinitionHolder definitionHolder = new DefinitionHolder(beanDefinition);
            module.addDefinition(definitionHolder);
            new DefinitionRegistrar(module, definitionHolder);
            BinaryFunction<Scope, ParametersHolder, TapZonesViewModel> tapZonesDefinition = (scope, parametersHolder) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parametersHolder, "");
                // Preferences and ExceptionReporter are looked up without a qualifier and are not
                // defined in this module. Another loaded module has to supply them before this
                // factory is resolved.
                return new TapZonesViewModel((Preferences) scope.get(ClassMappings.kotlinClass(Preferences.class), null, null), (ExceptionReporter) scope.get(ClassMappings.kotlinClass(ExceptionReporter.class), null, null));
            };
            Qualifier rootScopeQualifier2 = ScopeRegistry.getRootScopeQualifier();
            Kind kind2 = Kind.Factory;
            List typeList2 = TypeLists.none();
            BeanDefinition beanDefinition2 = new BeanDefinition(rootScopeQualifier2, ClassMappings.kotlinClass(TapZonesViewModel.class), null, tapZonesDefinition, kind2, typeList2);
            DefinitionHolder definitionHolder2 = new DefinitionHolder(beanDefinition2);
            module.addDefinition(definitionHolder2);
            new DefinitionRegistrar(module, definitionHolder2);
            BinaryFunction<Scope, ParametersHolder, ReaderSettingsViewModel> readerSettingsDefinition = (scope, parametersHolder) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parametersHolder, "");
                return new ReaderSettingsViewModel((Preferences) scope.get(ClassMappings.kotlinClass(Preferences.class), null, null), (ExceptionReporter) scope.get(ClassMappings.kotlinClass(ExceptionReporter.class), null, null));
            };
            Qualifier rootScopeQualifier3 = ScopeRegistry.getRootScopeQualifier();
            Kind kind3 = Kind.Factory;
            List typeList3 = TypeLists.none();
            BeanDefinition beanDefinition3 = new BeanDefinition(rootScopeQualifier3, ClassMappings.kotlinClass(ReaderSettingsViewModel.class), null, readerSettingsDefinition, kind3, typeList3);
            DefinitionHolder definitionHolder3 = new DefinitionHolder(beanDefinition3);
            module.addDefinition(definitionHolder3);
            new DefinitionRegistrar(module, definitionHolder3);
            NullChecks.checkNotNullParameter(ReaderCommonUiModuleKt.DICTIONARIES, "");
            // This must stay equal to the qualifier built in the view model lookup, which uses the
            // same constant.
            Qualifier named = new StringQualifier(ReaderCommonUiModuleKt.DICTIONARIES);
            BinaryFunction<Scope, ParametersHolder, LookupProvider> dictionariesProviderDefinition = (scope, parametersHolder) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parametersHolder, "");
                return LookupProvider.Companion.dictionaries();
            };
            Qualifier rootScopeQualifier4 = ScopeRegistry.getRootScopeQualifier();
            // Singleton means one dictionaries provider is shared by every DictionariesViewModel
            // resolved from the root scope.
            Kind kind4 = Kind.Singleton;
            List typeList4 = TypeLists.none();
            BeanDefinition beanDefinition4 = new BeanDefinition(rootScopeQualifier4, ClassMappings.kotlinClass(LookupProvider.class), named, dictionariesProviderDefinition, kind4, typeList4);
            RegisteredDefinition registeredDefinition = new RegisteredDefinition(beanDefinition4);
            module.addDefinition(registeredDefinition);
            // Only a module flagged createdAtStart queues this provider in eagerInstances.
            // Otherwise nothing here asks for it to be built ahead of a lookup.
            if (module.createdAtStart) {
                NullChecks.checkNotNullParameter(registeredDefinition, "");
                module.eagerInstances.add(registeredDefinition);
            }
            new DefinitionRegistrar(module, registeredDefinition);
            NullChecks.checkNotNullParameter(ReaderCommonUiModuleKt.TRANSLATES, "");
            Qualifier named2 = new StringQualifier(ReaderCommonUiModuleKt.TRANSLATES);
            BinaryFunction<Scope, ParametersHolder, LookupProvider> translatesProviderDefinition = (scope, parametersHolder) -> {
                NullChecks.checkNotNullParameter(scope, "");
                NullChecks.checkNotNullParameter(parametersHolder, "");
                return LookupProvider.Companion.translates();
            };
            Qualifier rootScopeQualifier5 = ScopeRegistry.getRootScopeQualifier();
            Kind kind5 = Kind.Singleton;
            List typeList5 = TypeLists.none();
            BeanDefinition beanDefinition5 = new BeanDefinition(rootScopeQualifier5, ClassMappings.kotlinClass(LookupProvider.class), named2, translatesProviderDefinition, kind5, typeList5);
            RegisteredDefinition registeredDefinition2 = new RegisteredDefinition(beanDefinition5);
            module.addDefinition(registeredDefinition2);
            // Same eager-creation rule as the dictionaries provider above.
            if (module.createdAtStart) {
                NullChecks.checkNotNullParameter(registeredDefinition2, "");
                module.eagerInstances.add(registeredDefinition2);
            }
            new DefinitionRegistrar(module, registeredDefinition2);
            return Unit.INSTANCE;
        };
        NullChecks.checkNotNullParameter(declaration, "");
        DiModule diModule = new DiModule(false);
        // The declaration runs once, during class initialisation, so every definition is added to
        // this module exactly once.
        declaration.invoke(diModule);
        readerCommonUiModule = diModule;
    }

    /**
     * This returns the same module instance on every call. Loading it twice into one container
     * therefore repeats the same definitions.
     */
    public static final DiModule getReaderCommonUiModule() {
        return readerCommonUiModule;
    }
}
