package o;

import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingsUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase;

import java.util.List;

import kotlin.Unit;

public final class InAppModule {
    private static final DependencyModule module;

    static {
        UnaryFunction definitions = (UnaryFunction<DependencyModule, Unit>) builder -> {
            RuntimeChecks.checkParameterNotNull(builder, "");
            // Creates the view model from the dependencies resolved in the scope.
            BinaryFunction factory = (BinaryFunction<DependencyScope, DefinitionParameters, com.valnotra.inapp.InAppViewModel>) (scope, parameters) -> {
                RuntimeChecks.checkParameterNotNull(scope, "");
                RuntimeChecks.checkParameterNotNull(parameters, "");
                InAppService service = (InAppService) scope.resolve(ClassRefs.kotlinClassOf(InAppService.class),
                        null, null);
                GetUserSettingsUseCase getUserSettings = (GetUserSettingsUseCase) scope.resolve(ClassRefs.kotlinClassOf(GetUserSettingsUseCase.class),
                        null, null);
                UpdateUserSettingsUseCase updateUserSettings = (UpdateUserSettingsUseCase) scope.resolve(ClassRefs.kotlinClassOf(UpdateUserSettingsUseCase.class),
                        null, null);
                GetReadingTimeUseCase getReadingTime = (GetReadingTimeUseCase) scope.resolve(ClassRefs.kotlinClassOf(GetReadingTimeUseCase.class),
                        null, null);
                GetReadingsUseCase getReadings = (GetReadingsUseCase) scope.resolve(ClassRefs.kotlinClassOf(GetReadingsUseCase.class),
                        null, null);
                return new com.valnotra.inapp.InAppViewModel(service, getUserSettings, updateUserSettings, getReadingTime, getReadings);
            };
            ScopeIndex.Companion companion = ScopeIndex.Companion;
            ScopeQualifier rootQualifier = (ScopeQualifier) ScopeIndex.rootQualifier();
            DefinitionKind kind = DefinitionKind.Factory;
            List secondaryTypes = CollectionUtil.emptyList();
            ClassRef viewModelClass = ClassRefs.kotlinClassOf(com.valnotra.inapp.InAppViewModel.class);
            // Registers a factory definition for the view model in the module.
            Definition definition = new Definition<>(rootQualifier,
                    viewModelClass, null, factory, kind, secondaryTypes);
            FactoryProvider provider = new FactoryProvider<>(definition);
            builder.register((InstanceProvider) provider);
            new DefinitionHandle<>(builder, provider);
            return Unit.INSTANCE;
        };
        RuntimeChecks.checkParameterNotNull(definitions, "");
        DependencyModule created = new DependencyModule(false);
        definitions.invoke(created);
        module = created;
    }

    public static final DependencyModule getModule() {
        return module;
    }
}
