package app;

import android.accounts.AccountManager;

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

import kotlin.Unit;

/**
 * Holds one DI module, built once when the class loads. It registers factories for the auth,
 * login, registration and social-login view models.
 */
public final class AuthModules {
    private static final DiModule searchFunction;

    static {
        // registers a factory for each of the four auth view models
        OneArgFunction search = (OneArgFunction<DiModule, Unit>) module -> {
            ParamChecks.checkNotNull(module, "");
            // Dependencies are resolved only when this factory runs, not when the module is built.
            // It resolves nine, passed in the order the AuthViewModel constructor takes them.
            TwoArgFunction authFactory = (TwoArgFunction<DiScope, DiParameters, com.valnotra.reader.auth.AuthViewModel>) (scope, params) -> {
                // Both arguments are checked for null, but params is never read.
                ParamChecks.checkNotNull(scope, "");
                ParamChecks.checkNotNull(params, "");
                AuthResources resources = (AuthResources) scope.resolve(ClassRefs.of(AuthResources.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.resolve(ClassRefs.of(AccountManager.class),
                        null, null);
                AuthSettings settings = (AuthSettings) scope.resolve(ClassRefs.of(AuthSettings.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.resolve(ClassRefs.of(GetUserUseCase.class),
                        null, null);
                AddUserUseCase auuc = (AddUserUseCase) scope.resolve(ClassRefs.of(AddUserUseCase.class),
                        null, null);
                AddUserSettingsUseCase ausuc = (AddUserSettingsUseCase) scope.resolve(ClassRefs.of(AddUserSettingsUseCase.class),
                        null, null);
                AddReaderUseCase aruc = (AddReaderUseCase) scope.resolve(ClassRefs.of(AddReaderUseCase.class),
                        null, null);
                UpdateTokenUseCase utuc = (UpdateTokenUseCase) scope.resolve(ClassRefs.of(UpdateTokenUseCase.class),
                        null, null);
                AddBookHighlightsColorsUseCase abhcuc = (AddBookHighlightsColorsUseCase) scope.resolve(ClassRefs.of(AddBookHighlightsColorsUseCase.class),
                        null, null);
                return new com.valnotra.reader.auth.AuthViewModel(resources, manager, settings, guuc, auuc, ausuc, aruc,
                        utuc, abhcuc);
            };
            ScopeDirectory.Companion authCompanion = ScopeDirectory.COMPANION;
            NameQualifier authQualifier = (NameQualifier) ScopeDirectory.rootQualifier();
            // Factory kind with a FactoryProvider, so the instance comes from running the lambda
            // above when it is resolved.
            DefinitionKind authKind = DefinitionKind.Factory;
            List authSecondaryTypes = ReaderThemeColors.defaultList();
            ClassRef authType = ClassRefs.of(com.valnotra.reader.auth.AuthViewModel.class);
            // Binds under the root qualifier and the AuthViewModel class, with secondary types
            // from ReaderThemeColors.defaultList().
            Definition authDefinition = new Definition<>(authQualifier,
                    authType, null, authFactory, authKind, authSecondaryTypes);
            FactoryProvider authProvider = new FactoryProvider<>(authDefinition);
            // Registering puts the definition on this module. The DefinitionHandle made next is
            // not stored anywhere.
            module.register((InstanceProvider) authProvider);
            new DefinitionHandle<>(module, authProvider);
            // Same pattern for LoginViewModel: six dependencies, resolved each time the factory
            // runs.
            TwoArgFunction loginFactory = (TwoArgFunction<DiScope, DiParameters, LoginViewModel>) (scope, params) -> {
                ParamChecks.checkNotNull(scope, "");
                ParamChecks.checkNotNull(params, "");
                AuthResources resources = (AuthResources) scope.resolve(ClassRefs.of(AuthResources.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.resolve(ClassRefs.of(AccountManager.class),
                        null, null);
                AuthSettings settings = (AuthSettings) scope.resolve(ClassRefs.of(AuthSettings.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.resolve(ClassRefs.of(GetUserUseCase.class),
                        null, null);
                LoginUseCase luc = (LoginUseCase) scope.resolve(ClassRefs.of(LoginUseCase.class),
                        null, null);
                LoginTypeUseCase ltuc = (LoginTypeUseCase) scope.resolve(ClassRefs.of(LoginTypeUseCase.class),
                        null, null);
                return new LoginViewModel(resources, manager, settings, guuc, luc, ltuc);
            };
            ScopeDirectory.Companion loginCompanion = ScopeDirectory.COMPANION;
            NameQualifier loginQualifier = (NameQualifier) ScopeDirectory.rootQualifier();
            DefinitionKind loginKind = DefinitionKind.Factory;
            List loginSecondaryTypes = ReaderThemeColors.defaultList();
            ClassRef loginType = ClassRefs.of(LoginViewModel.class);
            Definition loginDefinition = new Definition<>(loginQualifier,
                    loginType, null, loginFactory, loginKind, loginSecondaryTypes);
            FactoryProvider loginProvider = new FactoryProvider<>(loginDefinition);
            module.register((InstanceProvider) loginProvider);
            new DefinitionHandle<>(module, loginProvider);
            // Same pattern for RegistrationViewModel, with five dependencies.
            TwoArgFunction registrationFactory = (TwoArgFunction<DiScope, DiParameters, RegistrationViewModel>) (scope, params) -> {
                ParamChecks.checkNotNull(scope, "");
                ParamChecks.checkNotNull(params, "");
                AuthResources resources = (AuthResources) scope.resolve(ClassRefs.of(AuthResources.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.resolve(ClassRefs.of(AccountManager.class),
                        null, null);
                AuthSettings settings = (AuthSettings) scope.resolve(ClassRefs.of(AuthSettings.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.resolve(ClassRefs.of(GetUserUseCase.class),
                        null, null);
                RegistrationUseCase ruc = (RegistrationUseCase) scope.resolve(ClassRefs.of(RegistrationUseCase.class),
                        null, null);
                return new RegistrationViewModel(resources, manager, settings, guuc, ruc);
            };
            ScopeDirectory.Companion registrationCompanion = ScopeDirectory.COMPANION;
            NameQualifier registrationQualifier = (NameQualifier) ScopeDirectory.rootQualifier();
            DefinitionKind registrationKind = DefinitionKind.Factory;
            List registrationSecondaryTypes = ReaderThemeColors.defaultList();
            ClassRef registrationType = ClassRefs.of(RegistrationViewModel.class);
            Definition registrationDefinition = new Definition<>(registrationQualifier,
                    registrationType, null, registrationFactory, registrationKind, registrationSecondaryTypes);
            FactoryProvider registrationProvider = new FactoryProvider<>(registrationDefinition);
            module.register((InstanceProvider) registrationProvider);
            new DefinitionHandle<>(module, registrationProvider);
            // Same pattern for SocialLoginViewModel, with five dependencies. A new view model
            // needs its own lambda, definition, provider and register call.
            TwoArgFunction socialLoginFactory = (TwoArgFunction<DiScope, DiParameters, SocialLoginViewModel>) (scope, params) -> {
                ParamChecks.checkNotNull(scope, "");
                ParamChecks.checkNotNull(params, "");
                AuthResources resources = (AuthResources) scope.resolve(ClassRefs.of(AuthResources.class),
                        null, null);
                AccountManager manager = (AccountManager) scope.resolve(ClassRefs.of(AccountManager.class),
                        null, null);
                AuthSettings settings = (AuthSettings) scope.resolve(ClassRefs.of(AuthSettings.class),
                        null, null);
                GetUserUseCase guuc = (GetUserUseCase) scope.resolve(ClassRefs.of(GetUserUseCase.class),
                        null, null);
                SocialLoginUseCase sluc = (SocialLoginUseCase) scope.resolve(ClassRefs.of(SocialLoginUseCase.class),
                        null, null);
                return new SocialLoginViewModel(resources, manager, settings, guuc, sluc);
            };
            ScopeDirectory.Companion socialLoginCompanion = ScopeDirectory.COMPANION;
            NameQualifier socialLoginQualifier = (NameQualifier) ScopeDirectory.rootQualifier();
            DefinitionKind socialLoginKind = DefinitionKind.Factory;
            List socialLoginSecondaryTypes = ReaderThemeColors.defaultList();
            ClassRef socialLoginType = ClassRefs.of(SocialLoginViewModel.class);
            Definition socialLoginDefinition = new Definition<>(socialLoginQualifier,
                    socialLoginType, null, socialLoginFactory, socialLoginKind, socialLoginSecondaryTypes);
            FactoryProvider socialLoginProvider = new FactoryProvider<>(socialLoginDefinition);
            module.register((InstanceProvider) socialLoginProvider);
            new DefinitionHandle<>(module, socialLoginProvider);
            // The lambda changes the module in place; Unit only satisfies the OneArgFunction
            // return type.
            return Unit.INSTANCE;
        };
        ParamChecks.checkNotNull(search, "");
        DiModule authModule = new DiModule(false);
        // The registrations run once, in the static initializer, so every caller sees the same
        // filled module.
        search.invoke(authModule);
        searchFunction = authModule;
    }

    /**
     * Returns the same module instance on every call.
     */
    public static final DiModule getSearch() {
        return searchFunction;
    }
}
