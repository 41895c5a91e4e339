/*
 * Builds a Koin module once, during class initialization, that tells the container how to create
 * InAppViewModel. The definitions lambda runs against a fresh Module and registers a factory-kind
 * bean. That bean's creation lambda resolves five dependencies from the requesting scope and
 * passes them to the view model constructor. getModule hands out this single prebuilt module.
 */
package o;

import app.AppDispatchers;

import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingTimeUseCase;
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingsUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase;

import java.util.List;

import org.koin.android.ext.koin.ModuleExtKt;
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

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.Unit;

public final class InAppModule {
    private static final Module module;

    static {
        Function1 definitions = (Function1<Module, Unit>) builder -> {
            Intrinsics.checkNotNullParameter(builder, "");
            // Creates the view model from the dependencies resolved in the scope.
            Function2 factory = (Function2<Scope, ParametersHolder, com.valnotra.inapp.InAppViewModel>) (scope, parameters) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(parameters, "");
                // Each lookup passes no qualifier and no parameters, so each of these five types
                // needs an unqualified definition in the container; otherwise Koin fails when the
                // view model is requested. The incoming parameters are ignored.
                AppDispatchers service = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                GetUserSettingsUseCase getUserSettings = (GetUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserSettingsUseCase.class),
                        null, null);
                UpdateUserSettingsUseCase updateUserSettings = (UpdateUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateUserSettingsUseCase.class),
                        null, null);
                GetReadingTimeUseCase getReadingTime = (GetReadingTimeUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetReadingTimeUseCase.class),
                        null, null);
                GetReadingsUseCase getReadings = (GetReadingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetReadingsUseCase.class),
                        null, null);
                return new com.valnotra.inapp.InAppViewModel(service, getUserSettings, updateUserSettings, getReadingTime, getReadings);
            };
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            // The definition is tied to the root scope qualifier, so the view model can be
            // resolved from the container's root scope.
            Qualifier rootQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // Factory kind means a new view model is built on every request instead of one
            // instance being cached and reused.
            Kind kind = Kind.Factory;
            // With no secondary types, the bean can be looked up only as InAppViewModel itself.
            List secondaryTypes = CollectionsKt.emptyList();
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(com.valnotra.inapp.InAppViewModel.class);
            // Registers a factory definition for the view model in the module.
            BeanDefinition definition = new BeanDefinition<>(rootQualifier,
                    viewModelClass, null, factory, kind, secondaryTypes);
            FactoryInstanceFactory provider = new FactoryInstanceFactory<>(definition);
            // Indexing the provider under its primary type is what lets a lookup by
            // InAppViewModel's class find this definition.
            builder.indexPrimaryType(provider);
            new Pair<>(builder, provider);
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(definitions, "");
        // The definitions lambda fills the module right away, so the module is complete before
        // getModule can return it.
        Module created = new Module(false);
        definitions.invoke(created);
        module = created;
    }

    public static final Module getModule() {
        return module;
    }
}
