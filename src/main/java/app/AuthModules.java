/*
 * Builds one Koin Module during static initialization and exposes it through getModule. The module
 * holds four factory definitions, for AuthViewModel, LoginViewModel, RegistrationViewModel and
 * SocialLoginViewModel. The static block creates an empty Module, runs the definitions lambda on
 * it and stores the filled module in the static field. Each definition pairs a Function2 factory
 * with a BeanDefinition bound to the root scope qualifier, wraps it in a FactoryInstanceFactory
 * and indexes it on the module. When Koin resolves one of these view models, its factory pulls
 * each constructor dependency from the resolving scope by class and builds a new instance.
 */
package app;

import android.accounts.AccountManager;

import com.valnotra.reader.domain.session.SessionProvider;
import com.valnotra.reader.domain.usecase.auth.LoginTypeUseCase;
import com.valnotra.reader.domain.usecase.auth.LoginUseCase;
import com.valnotra.reader.domain.usecase.auth.RegistrationUseCase;
import com.valnotra.reader.domain.usecase.auth.SocialLoginUseCase;
import com.valnotra.reader.domain.usecase.auth.UpdateTokenUseCase;
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightsColorsUseCase;
import com.valnotra.reader.domain.usecase.book.reader.AddReaderUseCase;
import com.valnotra.reader.domain.usecase.user.AddUserSettingsUseCase;
import com.valnotra.reader.domain.usecase.user.AddUserUseCase;
import com.valnotra.reader.domain.usecase.user.GetUserUseCase;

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

/**
 * Has only static members, so the module is reached through getModule rather than through an
 * instance.
 */
public final class AuthModules {
    /**
     * Assigned once at the end of the static block and returned unchanged by getModule, so every
     * caller shares the same Module instance.
     */
    private static final Module viewModelModule;

    static {
        // registers a factory for each of the four auth view models
        Function1 definitions = (Function1<Module, Unit>) module -> {
            // Fails fast if the definitions lambda is invoked with a null module.
            Intrinsics.checkNotNullParameter(module, "");
            // Koin calls this factory on each resolution of AuthViewModel, which takes nine
            // dependencies, the most of the four; scope and params are null-checked, but params is
            // never read, so parameters passed at injection have no effect.
            Function2 authFactory = (Function2<Scope, ParametersHolder, com.valnotra.reader.auth.AuthViewModel>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                // Each scope.get passes a null qualifier and null parameters, so a dependency is
                // matched by its class alone; if no definition exists for that class, Koin throws
                // when this factory runs, not when the module is built.
                AppDispatchers dispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.get(Reflection.getOrCreateKotlinClass(AccountManager.class),
                        null, null);
                SessionProvider settings = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class),
                        null, null);
                AddUserUseCase auuc = (AddUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddUserUseCase.class),
                        null, null);
                AddUserSettingsUseCase ausuc = (AddUserSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddUserSettingsUseCase.class),
                        null, null);
                AddReaderUseCase aruc = (AddReaderUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddReaderUseCase.class),
                        null, null);
                UpdateTokenUseCase utuc = (UpdateTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateTokenUseCase.class),
                        null, null);
                AddBookHighlightsColorsUseCase abhcuc = (AddBookHighlightsColorsUseCase) scope.get(Reflection.getOrCreateKotlinClass(AddBookHighlightsColorsUseCase.class),
                        null, null);
                // Argument order must match the AuthViewModel constructor: dispatchers, account
                // manager and session provider first, then the six use cases in the order they
                // were resolved above.
                return new com.valnotra.reader.auth.AuthViewModel(dispatchers, manager, settings, guuc, auuc, ausuc, aruc,
                        utuc, abhcuc);
            };
            // The root scope qualifier ties the definition to Koin's root scope, so the view model
            // can be resolved without opening a custom scope.
            Qualifier authQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            // Factory kind with a FactoryInstanceFactory, so the instance comes from running the lambda
            // above when it is resolved.
            Kind authKind = Kind.Factory;
            // An empty secondary-type list means the instance is registered only under its own
            // class, not under any supertype or interface.
            List authSecondaryTypes = CollectionsKt.emptyList();
            KClass authType = Reflection.getOrCreateKotlinClass(com.valnotra.reader.auth.AuthViewModel.class);
            // Binds under the root qualifier and the AuthViewModel class, with secondary types
            // from CollectionsKt.emptyList().
            BeanDefinition authDefinition = new BeanDefinition<>(authQualifier,
                    authType, null, authFactory, authKind, authSecondaryTypes);
            // Unlike a SingleInstanceFactory, a FactoryInstanceFactory keeps no cached instance,
            // so each get builds a fresh view model.
            FactoryInstanceFactory authProvider = new FactoryInstanceFactory<>(authDefinition);
            // Puts the provider in the module's index under a key made from the primary class, the
            // null qualifier and the root scope qualifier; without this call the definition could
            // not be found.
            module.indexPrimaryType(authProvider);
            new Pair<>(module, authProvider);
            // Follows the same pattern as the AuthViewModel definition; the first four
            // dependencies are the ones every view model here resolves, and LoginUseCase and
            // LoginTypeUseCase are added to them.
            Function2 loginFactory = (Function2<Scope, ParametersHolder, LoginViewModel>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                AppDispatchers dispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.get(Reflection.getOrCreateKotlinClass(AccountManager.class),
                        null, null);
                SessionProvider settings = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class),
                        null, null);
                LoginUseCase luc = (LoginUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase.class),
                        null, null);
                LoginTypeUseCase ltuc = (LoginTypeUseCase) scope.get(Reflection.getOrCreateKotlinClass(LoginTypeUseCase.class),
                        null, null);
                // Constructor order: dispatchers, account manager, session provider,
                // GetUserUseCase, LoginUseCase, LoginTypeUseCase.
                return new LoginViewModel(dispatchers, manager, settings, guuc, luc, ltuc);
            };
            Qualifier loginQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind loginKind = Kind.Factory;
            List loginSecondaryTypes = CollectionsKt.emptyList();
            KClass loginType = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
            BeanDefinition loginDefinition = new BeanDefinition<>(loginQualifier,
                    loginType, null, loginFactory, loginKind, loginSecondaryTypes);
            FactoryInstanceFactory loginProvider = new FactoryInstanceFactory<>(loginDefinition);
            module.indexPrimaryType(loginProvider);
            new Pair<>(module, loginProvider);
            // Five dependencies: the shared four plus RegistrationUseCase, each resolved by class
            // from the same scope.
            Function2 registrationFactory = (Function2<Scope, ParametersHolder, RegistrationViewModel>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                AppDispatchers dispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.get(Reflection.getOrCreateKotlinClass(AccountManager.class),
                        null, null);
                SessionProvider settings = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class),
                        null, null);
                RegistrationUseCase ruc = (RegistrationUseCase) scope.get(Reflection.getOrCreateKotlinClass(RegistrationUseCase.class),
                        null, null);
                return new RegistrationViewModel(dispatchers, manager, settings, guuc, ruc);
            };
            Qualifier registrationQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind registrationKind = Kind.Factory;
            List registrationSecondaryTypes = CollectionsKt.emptyList();
            KClass registrationType = Reflection.getOrCreateKotlinClass(RegistrationViewModel.class);
            BeanDefinition registrationDefinition = new BeanDefinition<>(registrationQualifier,
                    registrationType, null, registrationFactory, registrationKind, registrationSecondaryTypes);
            FactoryInstanceFactory registrationProvider = new FactoryInstanceFactory<>(registrationDefinition);
            module.indexPrimaryType(registrationProvider);
            new Pair<>(module, registrationProvider);
            // Five dependencies: the shared four plus SocialLoginUseCase; like the other
            // factories, it ignores params.
            Function2 socialLoginFactory = (Function2<Scope, ParametersHolder, SocialLoginViewModel>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                AppDispatchers dispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.get(Reflection.getOrCreateKotlinClass(AccountManager.class),
                        null, null);
                SessionProvider settings = (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class),
                        null, null);
                SocialLoginUseCase sluc = (SocialLoginUseCase) scope.get(Reflection.getOrCreateKotlinClass(SocialLoginUseCase.class),
                        null, null);
                return new SocialLoginViewModel(dispatchers, manager, settings, guuc, sluc);
            };
            Qualifier socialLoginQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind socialLoginKind = Kind.Factory;
            List socialLoginSecondaryTypes = CollectionsKt.emptyList();
            KClass socialLoginType = Reflection.getOrCreateKotlinClass(SocialLoginViewModel.class);
            BeanDefinition socialLoginDefinition = new BeanDefinition<>(socialLoginQualifier,
                    socialLoginType, null, socialLoginFactory, socialLoginKind, socialLoginSecondaryTypes);
            FactoryInstanceFactory socialLoginProvider = new FactoryInstanceFactory<>(socialLoginDefinition);
            // Each of the four types is indexed under its own key, so the order of the
            // indexPrimaryType calls does not change what the module can resolve.
            module.indexPrimaryType(socialLoginProvider);
            new Pair<>(module, socialLoginProvider);
            // The lambda changes the module in place; Unit only satisfies the Function1
            // return type.
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(definitions, "");
        // The false argument is Koin's created-at-start flag for the module.
        Module authModule = new Module(false);
        // Static initialization completes before getModule can return, so callers see the module
        // with all four definitions already indexed.
        definitions.invoke(authModule);
        viewModelModule = authModule;
    }

    /**
     * The first static access to the class triggers initialization, which builds the definitions;
     * later calls only read the field.
     */
    public static final Module getModule() {
        return viewModelModule;
    }
}
