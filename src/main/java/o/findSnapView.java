package o;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.valnotra.reader.bookshelf.di.BookshelfModuleKt;
import com.valnotra.reader.common.di.ReaderCommonModuleKt;
import com.valnotra.reader.data.local.di.LocalModuleKt;
import com.valnotra.reader.data.remote.di.RemoteModuleKt;
import com.valnotra.reader.data.repository.di.RepositoryModuleKt;
import com.valnotra.reader.data.worker.di.UploadModuleKt;
import com.valnotra.reader.domain.di.DomainModuleKt;
import com.valnotra.reader.epub.di.ReaderEpubModuleKt;
import com.valnotra.reader.epub.fixed.di.ReaderEpubFixedModuleKt;
import com.valnotra.reader.epub.reflowable.di.ReaderEpubReflowableModuleKt;
import com.valnotra.reader.epub.ui.di.ReaderEpubUiModuleKt;
import com.valnotra.reader.pdf.di.ReaderPdfModuleKt;
import com.valnotra.reader.pdf.ui.di.ReaderPdfUiModuleKt;
import com.valnotra.reader.ui.common.di.ReaderCommonUiModuleKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Builds the application's dependency module list once, at class load, and exposes asBinder to
 * start injection with it.
 */
public final class findSnapView {
    // All dependency modules loaded when the application starts
    private static final List<DiModule> getDefaultImpl;

    static {
        // Application-wide definitions
        getOnPerformSearch appModuleDeclaration = (getOnPerformSearch<DiModule, Unit>) module -> {
            NullChecks.onTransact(module, "");
            NullChecks.onTransact((Object) "AppScope", "");
            // Only this definition carries a named qualifier; every other one below passes null.
            // Anything resolving AppScopeHandle has to match on the "AppScope" name, not on the
            // type alone.
            DefinitionQualifier appScopeQualifier = (DefinitionQualifier) new NameQualifier("AppScope");
            getBook appScopeDefinition = (getBook<DefinitionScope, DefinitionParameters, AppScopeHandle>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                // Being a Singleton, this AppScopeHandle is built once, combining a ParentJob with
                // the dispatcher from AppDispatchers. Every caller gets that one instance.
                return AppScopes.create(((ScopeContext) new ParentJob(null))
                        .plus((fixPrefixAlignment) AppDispatchers.asBinder()));
            };
            ScopeRegistryHolder.onTransact appScopeRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier appScopeRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind appScopeKind = DefinitionKind.Singleton;
            List appScopeSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference appScopeType = ClassReferences.onTransact(AppScopeHandle.class);
            InstanceDefinition appScopeBean = new InstanceDefinition<>(appScopeRoot,
                    appScopeType, appScopeQualifier, appScopeDefinition, appScopeKind, appScopeSecondaryTypes);
            SingletonFactory appScopeFactory = new SingletonFactory<>(appScopeBean);
            module.onTransact((createBundle) appScopeFactory);
            // A singleton factory is added to module.getDefaultImpl only when the module is
            // flagged createdAtStart. Otherwise it is stored just through module.onTransact above.
            // The same check repeats for every singleton below.
            if (module.createdAtStart) {
                NullChecks.onTransact(appScopeFactory, "");
                module.getDefaultImpl.add(appScopeFactory);
            }
            new getIndex<>(module, appScopeFactory);
            getBook layoutDefinition = (getBook<DefinitionScope, DefinitionParameters, getLayoutPosition>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                return (getLayoutPosition) new initChildrenHelper();
            };
            ScopeRegistryHolder.onTransact layoutRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier layoutRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind layoutKind = DefinitionKind.Singleton;
            List layoutSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference layoutType = ClassReferences.onTransact(getLayoutPosition.class);
            InstanceDefinition layoutBean = new InstanceDefinition<>(layoutRoot,
                    layoutType, null, layoutDefinition, layoutKind, layoutSecondaryTypes);
            SingletonFactory layoutFactory = new SingletonFactory<>(layoutBean);
            module.onTransact((createBundle) layoutFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(layoutFactory, "");
                module.getDefaultImpl.add(layoutFactory);
            }
            new getIndex<>(module, layoutFactory);
            getBook flagsDefinition = (getBook<DefinitionScope, DefinitionParameters, hasAnyOfTheFlags>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                return (hasAnyOfTheFlags) new getChildViewHolderInt();
            };
            ScopeRegistryHolder.onTransact flagsRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier flagsRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind flagsKind = DefinitionKind.Singleton;
            List flagsSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference flagsType = ClassReferences.onTransact(hasAnyOfTheFlags.class);
            InstanceDefinition flagsBean = new InstanceDefinition<>(flagsRoot,
                    flagsType, null, flagsDefinition, flagsKind, flagsSecondaryTypes);
            SingletonFactory flagsFactory = new SingletonFactory<>(flagsBean);
            module.onTransact((createBundle) flagsFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(flagsFactory, "");
                module.getDefaultImpl.add(flagsFactory);
            }
            new getIndex<>(module, flagsFactory);
            // This is the only Factory kind in the module. It skips the createdAtStart check, so
            // it never joins the eager list, and every resolution builds a fresh initAutofill
            // around the resolved Context.
            getBook oldPositionDefinition = (getBook<DefinitionScope, DefinitionParameters, getOldPosition>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                Context context = (Context) scope.asBinder(ClassReferences.onTransact(Context.class),
                        null, null);
                return (getOldPosition) new initAutofill(context);
            };
            ScopeRegistryHolder.onTransact oldPositionRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier oldPositionRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind oldPositionKind = DefinitionKind.Factory;
            List oldPositionSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference oldPositionType = ClassReferences.onTransact(getOldPosition.class);
            InstanceDefinition oldPositionBean = new InstanceDefinition<>(oldPositionRoot,
                    oldPositionType, null, oldPositionDefinition, oldPositionKind, oldPositionSecondaryTypes);
            // A new instance on every request
            NewInstanceFactory oldPositionFactory;
            NewInstanceFactory oldPositionFactoryRef = oldPositionFactory = new NewInstanceFactory<>(oldPositionBean);
            module.onTransact((createBundle) oldPositionFactory);
            new getIndex<>(module, oldPositionFactoryRef);
            getBook accountManagerDefinition = (getBook<DefinitionScope, DefinitionParameters, AccountManager>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                // AccountManager.get needs a Context, so this resolves only after the Android
                // context has been declared. The result is checked before it is returned and
                // cached as a singleton.
                AccountManager manager = AccountManager.get((Context) scope.asBinder(ClassReferences.onTransact(Context.class),
                        null, null));
                NullChecks.checkValue(manager, "");
                return manager;
            };
            ScopeRegistryHolder.onTransact accountManagerRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier accountManagerRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind accountManagerKind = DefinitionKind.Singleton;
            List accountManagerSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference accountManagerType = ClassReferences.onTransact(AccountManager.class);
            InstanceDefinition accountManagerBean = new InstanceDefinition<>(accountManagerRoot,
                    accountManagerType, null, accountManagerDefinition, accountManagerKind, accountManagerSecondaryTypes);
            SingletonFactory accountManagerFactory = new SingletonFactory<>(accountManagerBean);
            module.onTransact((createBundle) accountManagerFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(accountManagerFactory, "");
                module.getDefaultImpl.add(accountManagerFactory);
            }
            new getIndex<>(module, accountManagerFactory);
            getBook ignoreDefinition = (getBook<DefinitionScope, DefinitionParameters, shouldIgnore>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                // Two contexts are obtained here: one through AndroidContextLookup and one
                // resolved by type from the scope. The first goes to the constructor, and the
                // second is used only to reach the content resolver.
                Context context = AndroidContextLookup.onTransact(scope);
                Context appContext = (Context) scope.asBinder(ClassReferences.onTransact(Context.class),
                        null, null);
                NullChecks.onTransact(appContext, "");
                // The value read under "android_id" is passed to checkValue before use. A null
                // result stops construction here instead of reaching getScrollingChildHelper.
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                NullChecks.checkValue(androidId, "");
                return (shouldIgnore) new getScrollingChildHelper(context, "2.22.0", androidId);
            };
            ScopeRegistryHolder.onTransact ignoreRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier ignoreRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind ignoreKind = DefinitionKind.Singleton;
            List ignoreSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference ignoreType = ClassReferences.onTransact(shouldIgnore.class);
            InstanceDefinition ignoreBean = new InstanceDefinition<>(ignoreRoot,
                    ignoreType, null, ignoreDefinition, ignoreKind, ignoreSecondaryTypes);
            SingletonFactory ignoreFactory = new SingletonFactory<>(ignoreBean);
            module.onTransact((createBundle) ignoreFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(ignoreFactory, "");
                module.getDefaultImpl.add(ignoreFactory);
            }
            new getIndex<>(module, ignoreFactory);
            getBook overlayDefinition = (getBook<DefinitionScope, DefinitionParameters, isAttachedToTransitionOverlay>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                hasAnyOfTheFlags flags = (hasAnyOfTheFlags) scope.asBinder(ClassReferences.onTransact(hasAnyOfTheFlags.class),
                        null, null);
                FocusLookup lookup = (FocusLookup) scope.asBinder(ClassReferences.onTransact(FocusLookup.class),
                        null, null);
                return (isAttachedToTransitionOverlay) new getDeepestFocusedViewWithId(flags, lookup);
            };
            ScopeRegistryHolder.onTransact overlayRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier overlayRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind overlayKind = DefinitionKind.Singleton;
            List overlaySecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference overlayType = ClassReferences.onTransact(isAttachedToTransitionOverlay.class);
            InstanceDefinition overlayBean = new InstanceDefinition<>(overlayRoot,
                    overlayType, null, overlayDefinition, overlayKind, overlaySecondaryTypes);
            SingletonFactory overlayFactory = new SingletonFactory<>(overlayBean);
            module.onTransact((createBundle) overlayFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(overlayFactory, "");
                module.getDefaultImpl.add(overlayFactory);
            }
            new getIndex<>(module, overlayFactory);
            getBook lookupDefinition = (getBook<DefinitionScope, DefinitionParameters, FocusLookup>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                return (FocusLookup) new DefaultFocusLookup();
            };
            ScopeRegistryHolder.onTransact lookupRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier lookupRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind lookupKind = DefinitionKind.Singleton;
            List lookupSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference lookupType = ClassReferences.onTransact(FocusLookup.class);
            InstanceDefinition lookupBean = new InstanceDefinition<>(lookupRoot,
                    lookupType, null, lookupDefinition, lookupKind, lookupSecondaryTypes);
            SingletonFactory lookupFactory = new SingletonFactory<>(lookupBean);
            module.onTransact((createBundle) lookupFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(lookupFactory, "");
                module.getDefaultImpl.add(lookupFactory);
            }
            new getIndex<>(module, lookupFactory);
            getBook bindingAdapterDefinition = (getBook<DefinitionScope, DefinitionParameters, getBindingAdapter>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                Context context = (Context) scope.asBinder(ClassReferences.onTransact(Context.class),
                        null, null);
                return (getBindingAdapter) new getFullClassName(context);
            };
            ScopeRegistryHolder.onTransact bindingAdapterRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier bindingAdapterRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind bindingAdapterKind = DefinitionKind.Singleton;
            List bindingAdapterSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference bindingAdapterType = ClassReferences.onTransact(getBindingAdapter.class);
            InstanceDefinition bindingAdapterBean = new InstanceDefinition<>(bindingAdapterRoot,
                    bindingAdapterType, null, bindingAdapterDefinition, bindingAdapterKind, bindingAdapterSecondaryTypes);
            SingletonFactory bindingAdapterFactory = new SingletonFactory<>(bindingAdapterBean);
            module.onTransact((createBundle) bindingAdapterFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(bindingAdapterFactory, "");
                module.getDefaultImpl.add(bindingAdapterFactory);
            }
            new getIndex<>(module, bindingAdapterFactory);
            getBook hiddenStateDefinition = (getBook<DefinitionScope, DefinitionParameters, onLeftHiddenState>) (scope, params) -> {
                NullChecks.onTransact(scope, "");
                NullChecks.onTransact(params, "");
                return (onLeftHiddenState) new getDecoratedBoundsWithMarginsInt();
            };
            ScopeRegistryHolder.onTransact hiddenStateRegistry = ScopeRegistryHolder.getDefaultImpl;
            DefinitionQualifier hiddenStateRoot = (DefinitionQualifier) ScopeRegistryHolder.getDefaultImpl();
            DefinitionKind hiddenStateKind = DefinitionKind.Singleton;
            List hiddenStateSecondaryTypes = ReaderThemeColors.getDefaultImpl();
            ClassReference hiddenStateType = ClassReferences.onTransact(onLeftHiddenState.class);
            InstanceDefinition hiddenStateBean = new InstanceDefinition<>(hiddenStateRoot,
                    hiddenStateType, null, hiddenStateDefinition, hiddenStateKind, hiddenStateSecondaryTypes);
            SingletonFactory hiddenStateFactory = new SingletonFactory<>(hiddenStateBean);
            module.onTransact((createBundle) hiddenStateFactory);
            if (module.createdAtStart) {
                NullChecks.onTransact(hiddenStateFactory, "");
                module.getDefaultImpl.add(hiddenStateFactory);
            }
            new getIndex<>(module, hiddenStateFactory);
            return Unit.INSTANCE;
        };
        NullChecks.onTransact(appModuleDeclaration, "");
        // The array length must equal the number of slots filled below, 0 through 23. Adding a
        // module means growing the length and appending an index, or the assignment throws
        // ArrayIndexOutOfBoundsException.
        DiModule[] modules = new DiModule[24];
        DiModule appModule;
        // The application module is built eagerly in the static initializer. Its declaration runs
        // right here, so all its definitions exist before the list is assembled.
        appModuleDeclaration.invoke(appModule = new DiModule(false));
        modules[0] = DomainModuleKt.getDomainModule();
        modules[1] = LocalModuleKt.getLocalModule();
        // The remote module receives its base address as an argument instead of defining it
        // internally.
        modules[2] = RemoteModuleKt.createRemoteModule("https://www.service.example");
        modules[3] = RepositoryModuleKt.getRepositoryModule();
        // This slot holds the module built above from appModuleDeclaration, not one fetched from
        // another class.
        modules[4] = appModule;
        modules[5] = onRemoveStarting.getDefaultImpl();
        modules[6] = UploadModuleKt.getUploadModule();
        modules[7] = dispatchLayoutStep2.getModule();
        modules[8] = setSliderFadeColor.getDefaultImpl();
        modules[9] = CompatibilityModeModule.getModule();
        modules[10] = BookshelfModuleKt.getBookshelfModule();
        modules[11] = getSnapHelperFactory.getModule();
        modules[12] = onPageScrolled.asBinder();
        modules[13] = ReaderCommonModuleKt.getReaderCommonModule();
        modules[14] = ReaderCommonUiModuleKt.getReaderCommonUiModule();
        modules[15] = ReaderEpubModuleKt.getReaderEpubModule();
        modules[16] = ReaderPdfModuleKt.getReaderPdfModule();
        modules[17] = insertAndReturnId.asInterface();
        modules[18] = findViewHolderForPosition.getDefaultImpl();
        modules[19] = ReaderEpubReflowableModuleKt.getReaderEpubReflowableModule();
        modules[20] = ReaderEpubFixedModuleKt.getReaderEpubFixedModule();
        modules[21] = ReaderEpubUiModuleKt.getReaderEpubUiModule();
        modules[22] = com.valnotra.reader.epub.core.di.ReaderCommonUiModuleKt.getReaderEpubCoreModule();
        modules[23] = ReaderPdfUiModuleKt.getReaderPdfUiModule();
        getDefaultImpl = ReaderThemeColors.onTransact(modules);
    }

    // Starts dependency injection for the application: declares the Android context, then loads all modules
    public static final void asBinder(Application application) {
        // The application must not be null, because it becomes the Context declared for every
        // module.
        NullChecks.onTransact(application, "");
        getOnPerformSearch setup = (getOnPerformSearch<removeUpdatedBookByLocalId, Unit>) container -> {
            NullChecks.onTransact(container, "");
            removeUpdatedBookByLocalId.getDefaultImpl(container);
            Context context = (Context) application;
            NullChecks.onTransact(container, "");
            NullChecks.onTransact(context, "");
            AppLogger logger = container.asBinder.asInterface;
            openLibraryWithBook infoLevel = openLibraryWithBook.INFO;
            NullChecks.onTransact(infoLevel, "");
            if (logger.level.compareTo((Enum) infoLevel) <= 0) {
                AppLogger contextLogger = container.asBinder.asInterface;
                NullChecks.onTransact((Object) "[init] declare Android Context", "");
                openLibraryWithBook messageLevel = openLibraryWithBook.INFO;
                if (contextLogger.level.compareTo((Enum) messageLevel) <= 0) {
                    contextLogger.getDefaultImpl(messageLevel, "[init] declare Android Context");
                }
            }
            if (context instanceof Application) {
                getUpdatedBooks runtime = container.asBinder;
                // The context declaration is applied to its own fresh module, which is then handed
                // to the runtime on its own, separately from the module list loaded below.
                getOnPerformSearch<DiModule, Unit> contextDeclaration = (getOnPerformSearch) new AndroidContextModules$asInterface(context);
                NullChecks.onTransact(contextDeclaration, "");
                DiModule contextModule = new DiModule(false);
                contextDeclaration.invoke(contextModule);
                getUpdatedBooks.asInterface(runtime, ReaderThemeColors.onTransact(contextModule));
            } else {
                getUpdatedBooks runtime = container.asBinder;
                getOnPerformSearch<DiModule, Unit> contextDeclaration = (getOnPerformSearch) new AndroidContextModules$onTransact(context);
                NullChecks.onTransact(contextDeclaration, "");
                DiModule contextModule = new DiModule(false);
                contextDeclaration.invoke(contextModule);
                getUpdatedBooks.asInterface(runtime, ReaderThemeColors.onTransact(contextModule));
            }
            List modules = findSnapView.getDefaultImpl;
            NullChecks.onTransact(modules, "");
            AppLogger loadLogger = container.asBinder.asInterface;
            openLibraryWithBook loadLevel = openLibraryWithBook.INFO;
            NullChecks.onTransact(loadLevel, "");
            // Both branches load the same module list. When INFO logging is enabled the load is
            // timed and reported; otherwise the load runs directly with no timing.
            if (loadLogger.level.compareTo((Enum) loadLevel) <= 0) {
                // Load the modules while measuring how long it takes
                BookListUiConfig loading = (BookListUiConfig) new removeUpdatedBookByLocalId$LoadModules(container, modules);
                NullChecks.onTransact(loading, "");
                // The elapsed time is reported in milliseconds as a double, which gives a message
                // such as "loaded 312 definitions - 4.7 ms".
                double doubleValue = ((Number) Timing.measure(loading).onTransact).doubleValue();
                // This counts every definition in the registry after loading, including those from
                // the context module declared earlier.
                int size = container.asBinder.registry.asBinder.size();
                AppLogger resultLogger = container.asBinder.asInterface;
                String s = new StringBuilder("loaded ").append(size).append(" definitions - ").append(doubleValue)
                        .append(" ms").toString();
                NullChecks.onTransact((Object) s, "");
                openLibraryWithBook messageLevel = openLibraryWithBook.INFO;
                if (resultLogger.level.compareTo((Enum) messageLevel) <= 0) {
                    resultLogger.getDefaultImpl(messageLevel, s);
                }
            } else {
                // This is the untimed load. The module list is flattened into a Set, so a module
                // reached more than once is registered only once.
                getUpdatedBooks runtime = container.asBinder;
                boolean allowOverride = container.asInterface;
                NullChecks.onTransact(modules, "");
                Set<DiModule> flattened = ModuleFlattening.asInterface(modules,
                        (Set) EmptyModuleSet.onTransact);
                // Definitions go into the registry first, using the container's override flag, and
                // only then is the same flattened set passed to register.
                runtime.registry.getDefaultImpl(flattened, allowOverride);
                runtime.onTransact.register(flattened);
            }
            return Unit.INSTANCE;
        };
        NullChecks.onTransact(setup, "");
        AppContainerHolder holder = AppContainerHolder.onTransact;
        // The setup lambda runs only through this call. Nothing in it executes until the holder
        // invokes it.
        AppContainerHolder.asBinder().onTransact(setup);
    }
}
