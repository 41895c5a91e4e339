package o;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.provider.Settings;

import com.valnotra.reader.bookshelf.di.BookshelfModuleKt;
import com.valnotra.reader.common.di.ReaderCommonModuleKt;
import com.valnotra.reader.data.local.di.LocalModuleKt;
import com.valnotra.reader.data.remote.di.RemoteModuleKt;
import com.valnotra.reader.data.repository.di.RepositoryModuleKt;
import com.valnotra.reader.data.worker.di.UploadModuleKt;
import app.AppDispatchers;
import app.ExternalContentViewModel;
import app.SignInStatusViewModel;
import okhttp3.OkHttpClient;

import com.valnotra.reader.domain.di.DomainModuleKt;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;
import com.valnotra.reader.domain.logs.LogcatLogsProvider;
import com.valnotra.reader.domain.logs.LogsProvider;
import com.valnotra.reader.domain.session.SessionProvider;
import com.valnotra.reader.domain.session.SessionProviderImpl;
import com.valnotra.reader.epub.di.ReaderEpubModuleKt;
import com.valnotra.reader.epub.fixed.di.ReaderEpubFixedModuleKt;
import com.valnotra.reader.epub.reflowable.di.ReaderEpubReflowableModuleKt;
import com.valnotra.reader.epub.ui.di.ReaderEpubUiModuleKt;
import com.valnotra.reader.pdf.di.ReaderPdfModuleKt;
import com.valnotra.reader.pdf.ui.di.ReaderPdfUiModuleKt;
import com.valnotra.reader.ui.common.di.ReaderCommonUiModuleKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.core.time.MeasureKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the application's dependency module list once, at class load, and exposes startKoin to
 * start injection with it.
 */
public final class AppModules {
    // All dependency modules loaded when the application starts
    private static final List<Module> allModules;

    static {
        // Application-wide definitions
        Function1 appModuleDeclaration = (Function1<Module, Unit>) module -> {
            Intrinsics.checkNotNullParameter(module, "");
            Intrinsics.checkNotNullParameter((Object) "AppScope", "");
            // Only this definition carries a named qualifier; every other one below passes null.
            // Anything resolving the CoroutineScope has to match on the "AppScope" name, not on the
            // type alone.
            Qualifier appScopeQualifier = (Qualifier) new StringQualifier("AppScope");
            Function2 appScopeDefinition = (Function2<Scope, ParametersHolder, CoroutineScope>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                // Being a Singleton, this CoroutineScope is built once, combining a SupervisorJob
                // with the default dispatcher. Every caller gets that one instance.
                return CoroutineScopeKt.CoroutineScope(((CoroutineContext) SupervisorKt.SupervisorJob(null))
                        .plus((CoroutineContext) Dispatchers.getDefault()));
            };
            ScopeRegistry.Companion appScopeRegistry = ScopeRegistry.Companion;
            Qualifier appScopeRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind appScopeKind = Kind.Singleton;
            List appScopeSecondaryTypes = CollectionsKt.emptyList();
            KClass appScopeType = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
            BeanDefinition appScopeBean = new BeanDefinition<>(appScopeRoot,
                    appScopeType, appScopeQualifier, appScopeDefinition, appScopeKind, appScopeSecondaryTypes);
            SingleInstanceFactory appScopeFactory = new SingleInstanceFactory<>(appScopeBean);
            module.indexPrimaryType(appScopeFactory);
            // A singleton factory is added to module.getEagerInstances() only when the module is
            // flagged createdAtStart. Otherwise it is stored just through module.indexPrimaryType above.
            // The same check repeats for every singleton below.
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(appScopeFactory, "");
                module.getEagerInstances().add(appScopeFactory);
            }
            new Pair<>(module, appScopeFactory);
            Function2 dispatchersDefinition = (Function2<Scope, ParametersHolder, AppDispatchers>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                return new AppDispatchers(Dispatchers.getMain(), Dispatchers.getIO());
            };
            ScopeRegistry.Companion dispatchersRegistry = ScopeRegistry.Companion;
            Qualifier dispatchersRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind dispatchersKind = Kind.Singleton;
            List dispatchersSecondaryTypes = CollectionsKt.emptyList();
            KClass dispatchersType = Reflection.getOrCreateKotlinClass(AppDispatchers.class);
            BeanDefinition dispatchersBean = new BeanDefinition<>(dispatchersRoot,
                    dispatchersType, null, dispatchersDefinition, dispatchersKind, dispatchersSecondaryTypes);
            SingleInstanceFactory dispatchersFactory = new SingleInstanceFactory<>(dispatchersBean);
            module.indexPrimaryType(dispatchersFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(dispatchersFactory, "");
                module.getEagerInstances().add(dispatchersFactory);
            }
            new Pair<>(module, dispatchersFactory);
            Function2 crashlyticsDefinition = (Function2<Scope, ParametersHolder, CrashlyticsProvider>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                return (CrashlyticsProvider) new app.CrashlyticsProvider();
            };
            ScopeRegistry.Companion crashlyticsRegistry = ScopeRegistry.Companion;
            Qualifier crashlyticsRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind crashlyticsKind = Kind.Singleton;
            List crashlyticsSecondaryTypes = CollectionsKt.emptyList();
            KClass crashlyticsType = Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class);
            BeanDefinition crashlyticsBean = new BeanDefinition<>(crashlyticsRoot,
                    crashlyticsType, null, crashlyticsDefinition, crashlyticsKind, crashlyticsSecondaryTypes);
            SingleInstanceFactory crashlyticsFactory = new SingleInstanceFactory<>(crashlyticsBean);
            module.indexPrimaryType(crashlyticsFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(crashlyticsFactory, "");
                module.getEagerInstances().add(crashlyticsFactory);
            }
            new Pair<>(module, crashlyticsFactory);
            // This is the only Factory kind in the module. It skips the createdAtStart check, so
            // it never joins the eager list, and every resolution builds a fresh initAutofill
            // around the resolved Context.
            /* Waits for the class behind getOldPosition/initAutofill (not yet found in the tree).
            Function2 oldPositionDefinition = (Function2<Scope, ParametersHolder, getOldPosition>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                        null, null);
                return (getOldPosition) new initAutofill(context);
            };
            ScopeRegistry.Companion oldPositionRegistry = ScopeRegistry.Companion;
            Qualifier oldPositionRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind oldPositionKind = Kind.Factory;
            List oldPositionSecondaryTypes = CollectionsKt.emptyList();
            KClass oldPositionType = Reflection.getOrCreateKotlinClass(getOldPosition.class);
            BeanDefinition oldPositionBean = new BeanDefinition<>(oldPositionRoot,
                    oldPositionType, null, oldPositionDefinition, oldPositionKind, oldPositionSecondaryTypes);
            // A new instance on every request
            FactoryInstanceFactory oldPositionFactory;
            FactoryInstanceFactory oldPositionFactoryRef = oldPositionFactory = new FactoryInstanceFactory<>(oldPositionBean);
            module.indexPrimaryType(oldPositionFactory);
            new Pair<>(module, oldPositionFactoryRef);
            */
            Function2 accountManagerDefinition = (Function2<Scope, ParametersHolder, AccountManager>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                // AccountManager.get needs a Context, so this resolves only after the Android
                // context has been declared. The result is checked before it is returned and
                // cached as a singleton.
                AccountManager manager = AccountManager.get((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                        null, null));
                Intrinsics.checkNotNullExpressionValue(manager, "");
                return manager;
            };
            ScopeRegistry.Companion accountManagerRegistry = ScopeRegistry.Companion;
            Qualifier accountManagerRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind accountManagerKind = Kind.Singleton;
            List accountManagerSecondaryTypes = CollectionsKt.emptyList();
            KClass accountManagerType = Reflection.getOrCreateKotlinClass(AccountManager.class);
            BeanDefinition accountManagerBean = new BeanDefinition<>(accountManagerRoot,
                    accountManagerType, null, accountManagerDefinition, accountManagerKind, accountManagerSecondaryTypes);
            SingleInstanceFactory accountManagerFactory = new SingleInstanceFactory<>(accountManagerBean);
            module.indexPrimaryType(accountManagerFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(accountManagerFactory, "");
                module.getEagerInstances().add(accountManagerFactory);
            }
            new Pair<>(module, accountManagerFactory);
            // The platform DownloadManager, which BookDownloadManagerReceiver asks about a finished download
            Function2 downloadManagerDefinition = (Function2<Scope, ParametersHolder, DownloadManager>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                return ((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                        null, null)).getSystemService(DownloadManager.class);
            };
            BeanDefinition downloadManagerBean = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                    Reflection.getOrCreateKotlinClass(DownloadManager.class), null, downloadManagerDefinition, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory downloadManagerFactory = new SingleInstanceFactory<>(downloadManagerBean);
            module.indexPrimaryType(downloadManagerFactory);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(downloadManagerFactory);
            }
            Function2 sessionDefinition = (Function2<Scope, ParametersHolder, SessionProvider>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                // Two contexts are obtained here: one through AndroidContextLookup and one
                // resolved by type from the scope. The first goes to the constructor, and the
                // second is used only to reach the content resolver.
                Context context = ModuleExtKt.androidContext(scope);
                Context appContext = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                        null, null);
                Intrinsics.checkNotNullParameter(appContext, "");
                // The value read under "android_id" is passed to checkValue before use. A null
                // result stops construction here instead of reaching SessionProviderImpl.
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(androidId, "");
                return (SessionProvider) new SessionProviderImpl(context, "2.22.0", androidId);
            };
            ScopeRegistry.Companion sessionRegistry = ScopeRegistry.Companion;
            Qualifier sessionRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind sessionKind = Kind.Singleton;
            List sessionSecondaryTypes = CollectionsKt.emptyList();
            KClass sessionType = Reflection.getOrCreateKotlinClass(SessionProvider.class);
            BeanDefinition sessionBean = new BeanDefinition<>(sessionRoot,
                    sessionType, null, sessionDefinition, sessionKind, sessionSecondaryTypes);
            SingleInstanceFactory sessionFactory = new SingleInstanceFactory<>(sessionBean);
            module.indexPrimaryType(sessionFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(sessionFactory, "");
                module.getEagerInstances().add(sessionFactory);
            }
            new Pair<>(module, sessionFactory);
            /* Waits for getDeepestFocusedViewWithId, the ContextStringProvider built from the crash reporter and the logs (not yet found in the tree).
            Function2 overlayDefinition = (Function2<Scope, ParametersHolder, ContextStringProvider>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                CrashlyticsProvider flags = (CrashlyticsProvider) scope.get(Reflection.getOrCreateKotlinClass(CrashlyticsProvider.class),
                        null, null);
                LogsProvider lookup = (LogsProvider) scope.get(Reflection.getOrCreateKotlinClass(LogsProvider.class),
                        null, null);
                return (ContextStringProvider) new getDeepestFocusedViewWithId(flags, lookup);
            };
            ScopeRegistry.Companion overlayRegistry = ScopeRegistry.Companion;
            Qualifier overlayRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind overlayKind = Kind.Singleton;
            List overlaySecondaryTypes = CollectionsKt.emptyList();
            KClass overlayType = Reflection.getOrCreateKotlinClass(ContextStringProvider.class);
            BeanDefinition overlayBean = new BeanDefinition<>(overlayRoot,
                    overlayType, null, overlayDefinition, overlayKind, overlaySecondaryTypes);
            SingleInstanceFactory overlayFactory = new SingleInstanceFactory<>(overlayBean);
            module.indexPrimaryType(overlayFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(overlayFactory, "");
                module.getEagerInstances().add(overlayFactory);
            }
            new Pair<>(module, overlayFactory);
            */
            Function2 logsDefinition = (Function2<Scope, ParametersHolder, LogsProvider>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                return (LogsProvider) new LogcatLogsProvider();
            };
            ScopeRegistry.Companion logsRegistry = ScopeRegistry.Companion;
            Qualifier logsRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind logsKind = Kind.Singleton;
            List logsSecondaryTypes = CollectionsKt.emptyList();
            KClass logsType = Reflection.getOrCreateKotlinClass(LogsProvider.class);
            BeanDefinition logsBean = new BeanDefinition<>(logsRoot,
                    logsType, null, logsDefinition, logsKind, logsSecondaryTypes);
            SingleInstanceFactory logsFactory = new SingleInstanceFactory<>(logsBean);
            module.indexPrimaryType(logsFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(logsFactory, "");
                module.getEagerInstances().add(logsFactory);
            }
            new Pair<>(module, logsFactory);
            /* Waits for getBindingAdapter/getFullClassName, the player side of auto-read (not yet found in the tree).
            Function2 bindingAdapterDefinition = (Function2<Scope, ParametersHolder, getBindingAdapter>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class),
                        null, null);
                return (getBindingAdapter) new getFullClassName(context);
            };
            ScopeRegistry.Companion bindingAdapterRegistry = ScopeRegistry.Companion;
            Qualifier bindingAdapterRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind bindingAdapterKind = Kind.Singleton;
            List bindingAdapterSecondaryTypes = CollectionsKt.emptyList();
            KClass bindingAdapterType = Reflection.getOrCreateKotlinClass(getBindingAdapter.class);
            BeanDefinition bindingAdapterBean = new BeanDefinition<>(bindingAdapterRoot,
                    bindingAdapterType, null, bindingAdapterDefinition, bindingAdapterKind, bindingAdapterSecondaryTypes);
            SingleInstanceFactory bindingAdapterFactory = new SingleInstanceFactory<>(bindingAdapterBean);
            module.indexPrimaryType(bindingAdapterFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(bindingAdapterFactory, "");
                module.getEagerInstances().add(bindingAdapterFactory);
            }
            new Pair<>(module, bindingAdapterFactory);
            */
            /* Waits for onLeftHiddenState/getDecoratedBoundsWithMarginsInt (not yet found in the tree).
            Function2 hiddenStateDefinition = (Function2<Scope, ParametersHolder, onLeftHiddenState>) (scope, params) -> {
                Intrinsics.checkNotNullParameter(scope, "");
                Intrinsics.checkNotNullParameter(params, "");
                return (onLeftHiddenState) new getDecoratedBoundsWithMarginsInt();
            };
            ScopeRegistry.Companion hiddenStateRegistry = ScopeRegistry.Companion;
            Qualifier hiddenStateRoot = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
            Kind hiddenStateKind = Kind.Singleton;
            List hiddenStateSecondaryTypes = CollectionsKt.emptyList();
            KClass hiddenStateType = Reflection.getOrCreateKotlinClass(onLeftHiddenState.class);
            BeanDefinition hiddenStateBean = new BeanDefinition<>(hiddenStateRoot,
                    hiddenStateType, null, hiddenStateDefinition, hiddenStateKind, hiddenStateSecondaryTypes);
            SingleInstanceFactory hiddenStateFactory = new SingleInstanceFactory<>(hiddenStateBean);
            module.indexPrimaryType(hiddenStateFactory);
            if (module.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(hiddenStateFactory, "");
                module.getEagerInstances().add(hiddenStateFactory);
            }
            new Pair<>(module, hiddenStateFactory);
            */
            // The view models of the activity that opens viewed links and book files (ExternalContentActivity)
            Function2 externalContentDefinition = (Function2<Scope, ParametersHolder, ExternalContentViewModel>) (scope, params) ->
                    new ExternalContentViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                            (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                            (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null));
            module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                    Reflection.getOrCreateKotlinClass(ExternalContentViewModel.class), null, externalContentDefinition, Kind.Factory, CollectionsKt.emptyList())));
            Function2 signInStatusDefinition = (Function2<Scope, ParametersHolder, SignInStatusViewModel>) (scope, params) ->
                    new SignInStatusViewModel((AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null),
                            (SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
            module.indexPrimaryType(new FactoryInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                    Reflection.getOrCreateKotlinClass(SignInStatusViewModel.class), null, signInStatusDefinition, Kind.Factory, CollectionsKt.emptyList())));
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(appModuleDeclaration, "");
        // The array length must equal the number of slots filled below, 0 through 23. Adding a
        // module means growing the length and appending an index, or the assignment throws
        // ArrayIndexOutOfBoundsException.
        Module[] modules = new Module[24];
        Module appModule;
        // The application module is built eagerly in the static initializer. Its declaration runs
        // right here, so all its definitions exist before the list is assembled.
        appModuleDeclaration.invoke(appModule = new Module(false));
        modules[0] = DomainModuleKt.getDomainModule();
        modules[1] = LocalModuleKt.getLocalModule();
        // The remote module receives its base address as an argument instead of defining it
        // internally; the system property valnotra.baseUrl points a run at another server.
        modules[2] = RemoteModuleKt.createRemoteModule(System.getProperty("valnotra.baseUrl", "https://www.service.example"));
        modules[3] = RepositoryModuleKt.getRepositoryModule();
        // This slot holds the module built above from appModuleDeclaration, not one fetched from
        // another class.
        modules[4] = appModule;
        modules[5] = app.AuthModules.getModule();
        modules[6] = UploadModuleKt.getUploadModule();
        // The WorkManager module: it starts WorkManager with the download and upload worker factories.
        modules[7] = WorkManagerModule.getModule();
        // Out of the build (left-out.tsv): modules[8] = ReaderModule.getModule(), the module of an auto-read generation nothing calls.
        modules[9] = InAppModule.getModule();
        modules[10] = BookshelfModuleKt.getBookshelfModule();
        modules[11] = ArticleModule.getModule();
        // The libraries module (LibrariesViewModel, LibraryFilterViewModel); this slot named it onPageScrolled.asBinder().
        modules[12] = LibraryUseCaseProvider.getInstance();
        modules[13] = ReaderCommonModuleKt.getReaderCommonModule();
        modules[14] = ReaderCommonUiModuleKt.getReaderCommonUiModule();
        modules[15] = ReaderEpubModuleKt.getReaderEpubModule();
        modules[16] = ReaderPdfModuleKt.getReaderPdfModule();
        // The account and settings screens' module (SettingsViewModel); this slot named it insertAndReturnId.asInterface().
        modules[17] = com.valnotra.reader.settings.di.SettingsModuleKt.getSettingsModule();
        // No module stands for modules[18] = findViewHolderForPosition.getDefaultImpl(); every type the built classes inject is defined above.
        modules[19] = ReaderEpubReflowableModuleKt.getReaderEpubReflowableModule();
        modules[20] = ReaderEpubFixedModuleKt.getReaderEpubFixedModule();
        modules[21] = ReaderEpubUiModuleKt.getReaderEpubUiModule();
        modules[22] = com.valnotra.reader.epub.core.di.ReaderCommonUiModuleKt.getReaderEpubCoreModule();
        modules[23] = ReaderPdfUiModuleKt.getReaderPdfUiModule();
        allModules = CollectionsKt.listOfNotNull(modules);
    }

    // Starts dependency injection for the application: declares the Android context, then loads all modules
    public static final void startKoin(Application application) {
        // The application must not be null, because it becomes the Context declared for every
        // module.
        Intrinsics.checkNotNullParameter(application, "");
        Function1 setup = (Function1<KoinApplication, Unit>) container -> {
            Intrinsics.checkNotNullParameter(container, "");
            container.printLogger(Level.INFO);
            Context context = (Context) application;
            Intrinsics.checkNotNullParameter(container, "");
            Intrinsics.checkNotNullParameter(context, "");
            // Declares the application as the Android Context (and Application) of every module.
            KoinExtKt.androidContext(container, context);
            List modules = AppModules.allModules;
            Intrinsics.checkNotNullParameter(modules, "");
            Logger loadLogger = container.getKoin().getLogger();
            Level loadLevel = Level.INFO;
            Intrinsics.checkNotNullParameter(loadLevel, "");
            // Both branches load the same module list. When INFO logging is enabled the load is
            // timed and reported; otherwise the load runs directly with no timing.
            if (loadLogger.isAt(loadLevel)) {
                // Load the modules while measuring how long it takes
                Function0<Unit> loading = () -> {
                    container.getKoin().loadModules(modules, true);
                    return Unit.INSTANCE;
                };
                Intrinsics.checkNotNullParameter(loading, "");
                // The elapsed time is reported in milliseconds as a double, which gives a message
                // such as "loaded 312 definitions - 4.7 ms".
                double doubleValue = MeasureKt.measureDurationForResult(loading).getSecond();
                // This counts every definition in the registry after loading, including those from
                // the context module declared earlier.
                int size = container.getKoin().getInstanceRegistry().size();
                Logger resultLogger = container.getKoin().getLogger();
                String s = new StringBuilder("loaded ").append(size).append(" definitions - ").append(doubleValue)
                        .append(" ms").toString();
                Intrinsics.checkNotNullParameter((Object) s, "");
                Level messageLevel = Level.INFO;
                if (resultLogger.isAt(messageLevel)) {
                    resultLogger.log(messageLevel, s);
                }
            } else {
                // This is the untimed load; Koin flattens the list, so a module reached more than
                // once is registered only once.
                Koin runtime = container.getKoin();
                runtime.loadModules(modules, true);
            }
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(setup, "");
        // The setup lambda runs only through this call. Nothing in it executes until the holder
        // invokes it.
        GlobalContext.INSTANCE.startKoin(setup);
    }
}
