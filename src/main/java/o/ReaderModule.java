/*
 * Builds one Koin module holding seven reader bindings in the root scope: five singletons
 * (progress tracker, reader state, state repository, config and assets) and two factories
 * (resources and controller). Each binding pairs a lambda that resolves its inputs from the Koin
 * scope with a BeanDefinition, wraps it in an instance factory matching its lifetime and indexes
 * it under its declared type. The lambdas run only when Koin later resolves a type, not while the
 * module is built, so a missing dependency surfaces at lookup time rather than at class load.
 * getModule hands out the single module built in the static block.
 */
package o;

import android.content.Context;

import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase;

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
import kotlinx.coroutines.CoroutineScope;

// Dependency declarations for the reader, built once when the class is loaded.
public final class ReaderModule {
    /**
     * Assigned once in the static block and never reassigned, so getModule returns this same
     * Module on every call.
     */
    private static final Module searchResult;

    static {
        // Fills the empty module passed in. Bindings may be declared in any order relative to
        // their dependencies because each lambda resolves its inputs only when an instance is
        // requested.
        Function1 search = (Function1<Module, Unit>) collector -> {
            Intrinsics.checkNotNullParameter(collector, "");
            // The ParametersHolder is only null-checked, so parameters passed by a caller are
            // ignored. ReaderRepository, ReaderPreferences, ReaderAnalytics and
            // UpdateBookPositionUseCase are not bound in this module, so another loaded module
            // must supply them or the lookup fails when the tracker is first requested.
            Function2 getbook = (Function2<Scope, ParametersHolder, ReadingProgressTracker>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");
                // A null qualifier and null parameters ask for the unnamed binding of each type,
                // with no injection parameters.
                ReaderRepository gson = (ReaderRepository) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderRepository.class),
                        null, null);
                ReaderPreferences adReporter = (ReaderPreferences) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderPreferences.class),
                        null, null);
                ReaderAnalytics analyticsLogger = (ReaderAnalytics) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderAnalytics.class),
                        null, null);
                UpdateBookPositionUseCase updateBookPositionUseCase = (UpdateBookPositionUseCase) gsonProvider.get(Reflection.getOrCreateKotlinClass(UpdateBookPositionUseCase.class),
                        null, null);
                // CoroutineScope is looked up under the name "AppScope", not by type alone.
                // Changing the string changes which binding is found.
                Intrinsics.checkNotNullParameter((Object) "AppScope", "");
                Qualifier bookBindingDataProvider = (Qualifier) new StringQualifier("AppScope");
                CoroutineScope delegate = (CoroutineScope) gsonProvider.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                        bookBindingDataProvider, null);
                return new ReadingProgressTracker(gson, adReporter, analyticsLogger, updateBookPositionUseCase, delegate);
            };

            ScopeRegistry.Companion indexCompanion = ScopeRegistry.Companion;
            Qualifier rootQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            // Singleton: the root scope creates the tracker once and returns that instance on
            // every later lookup.
            Kind lifetime = Kind.Singleton;

            // Passed as the last BeanDefinition argument, Koin's secondary-type list. Being empty,
            // it makes the tracker findable only under ReadingProgressTracker itself.
            List initializers = CollectionsKt.emptyList();

            KClass type = Reflection.getOrCreateKotlinClass(ReadingProgressTracker.class);

            // Root scope qualifier and a null name put the binding in the root scope, resolvable
            // from any scope without a qualifier.
            BeanDefinition what = new BeanDefinition(
                rootQualifier,
                type,
                null,
                getbook,
                lifetime,
                initializers
            );

            // Singleton definitions go into a SingleInstanceFactory and Factory definitions into a
            // FactoryInstanceFactory. The holder must match the lifetime.
            SingleInstanceFactory transferVm =
                new SingleInstanceFactory(what);

            // Records the factory in the module's mapping keyed by type, name and scope. Without
            // this step the definition exists but no lookup can reach it.
            collector.indexPrimaryType(transferVm);

            // False for this module because it is constructed with false, so the tracker is
            // created on first request rather than at Koin start.
            if (collector.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(transferVm, "");
                collector.getEagerInstances().add(transferVm);
            }
            new Pair<>(collector, transferVm);

            // Each lookup of ReaderResources runs this lambda again and gets a fresh
            // AndroidReaderResources around the same Android context.
            Function2 getbook1 = (Function2<Scope, ParametersHolder, ReaderResources>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");

                // Koin's androidContext fails if no Android context was registered when Koin was
                // started.
                Context context = ModuleExtKt.androidContext(gsonProvider);
                return new AndroidReaderResources(context);
            };

            ScopeRegistry.Companion indexCompanion1 = ScopeRegistry.Companion;
            Qualifier rootQualifier2 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            // Factory: no instance is cached, so the lambda runs on every request.
            Kind lifetime1 = Kind.Factory;
            List initializers1 = CollectionsKt.emptyList();
            KClass type1 = Reflection.getOrCreateKotlinClass(ReaderResources.class);

            // Root scope, no name and no secondary types, so callers must ask for ReaderResources,
            // not AndroidReaderResources.
            BeanDefinition what1 = new BeanDefinition(rootQualifier2, type1, null, getbook1, lifetime1, initializers1);

            FactoryInstanceFactory gTransferVm = new FactoryInstanceFactory(what1);

            // Factory bindings are indexed like singletons but skip the eager-creation check.
            collector.indexPrimaryType(gTransferVm);
            new Pair<>(collector, gTransferVm);

            // Each controller request builds a new ReaderResources through the factory above.
            // ReaderPreferences and ReaderEvents must come from bindings outside this module.
            Function2 getbook2 = (Function2<Scope, ParametersHolder, ReaderController>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");

                Context context = ModuleExtKt.androidContext(gsonProvider);

                ReaderPreferences analyticsLogger = (ReaderPreferences) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderPreferences.class), null, null);

                ReaderResources analyticsSerializer = (ReaderResources) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderResources.class), null, null);

                ReaderEvents gdprDispatcher = (ReaderEvents) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderEvents.class), null, null);

                return new ReaderController(context, analyticsLogger, analyticsSerializer, gdprDispatcher);
            };

            ScopeRegistry.Companion indexCompanion2 = ScopeRegistry.Companion;
            Qualifier rootQualifier4 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            // Also a factory, so a controller is never shared between two lookups.
            Kind factory2 = Kind.Factory;
            List initializers2 = CollectionsKt.emptyList();
            KClass type2 = Reflection.getOrCreateKotlinClass(ReaderController.class);

            BeanDefinition what2 = new BeanDefinition(rootQualifier4, type2, null, getbook2, factory2, initializers2);

            FactoryInstanceFactory gTransferVm2 = new FactoryInstanceFactory(what2);
            collector.indexPrimaryType(gTransferVm2);
            new Pair<>(collector, gTransferVm2);

            // ReaderState has no dependencies. As a singleton, its one instance is shared by every
            // consumer, including the repository below.
            Function2 asFactory = (Function2<Scope, ParametersHolder, ReaderState>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");
                return new ReaderState();
            };

            ScopeRegistry.Companion indexCompanion3 = ScopeRegistry.Companion;
            Qualifier rootQualifier6 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            Kind singleton3 = Kind.Singleton;
            List initializers3 = CollectionsKt.emptyList();
            KClass type3 = Reflection.getOrCreateKotlinClass(ReaderState.class);
            BeanDefinition what3 = new BeanDefinition(rootQualifier6, type3, null, asFactory, singleton3, initializers3);

            SingleInstanceFactory transferVm3 = new SingleInstanceFactory(what3);
            collector.indexPrimaryType(transferVm3);
            if (collector.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(transferVm3, "");
                collector.getEagerInstances().add(transferVm3);
            }

            new Pair<>(collector, transferVm3);

            // Wraps the ReaderState singleton, so the repository and any direct ReaderState user
            // work on the same object.
            Function2 getbook5 = (Function2<Scope, ParametersHolder, ReaderStateRepository>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");

                ReaderState serializer = (ReaderState) gsonProvider.get(Reflection.getOrCreateKotlinClass(ReaderState.class), null, null);

                return new DefaultReaderStateRepository(serializer);
            };

            ScopeRegistry.Companion indexCompanion4 = ScopeRegistry.Companion;
            Qualifier rootQualifier8 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            // Singleton created lazily; its first lookup also triggers creation of ReaderState if
            // nothing has requested it yet.
            Kind singleton5 = Kind.Singleton;
            List initializers5 = CollectionsKt.emptyList();
            KClass type4 = Reflection.getOrCreateKotlinClass(ReaderStateRepository.class);
            BeanDefinition what5 = new BeanDefinition(rootQualifier8, type4, null, getbook5, singleton5, initializers5);

            SingleInstanceFactory transferVm5 = new SingleInstanceFactory(what5);
            collector.indexPrimaryType(transferVm5);
            if (collector.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(transferVm5, "");
                collector.getEagerInstances().add(transferVm5);
            }

            new Pair<>(collector, transferVm5);

            // Config needs neither the context nor other bindings and is created once, on first
            // request.
            Function2 getbook6 = (Function2<Scope, ParametersHolder, ReaderConfig>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");

                return new DefaultReaderConfig();
            };

            ScopeRegistry.Companion indexCompanion5 = ScopeRegistry.Companion;
            Qualifier rootQualifier10 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            Kind singleton6 = Kind.Singleton;
            List initializers6 = CollectionsKt.emptyList();
            KClass type5 = Reflection.getOrCreateKotlinClass(ReaderConfig.class);

            BeanDefinition what6 = new BeanDefinition(rootQualifier10, type5, null, getbook6, singleton6, initializers6);

            SingleInstanceFactory transferVm6 = new SingleInstanceFactory(what6);
            collector.indexPrimaryType(transferVm6);
            if (collector.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(transferVm6, "");
                collector.getEagerInstances().add(transferVm6);
            }

            new Pair<>(collector, transferVm6);

            // Assets form a singleton holding the Android context, unlike ReaderResources, which
            // is rebuilt per request from the same context.
            Function2 getbook7 = (Function2<Scope, ParametersHolder, ReaderAssets>) (gsonProvider, adResponseSerializer) -> {
                Intrinsics.checkNotNullParameter(gsonProvider, "");
                Intrinsics.checkNotNullParameter(adResponseSerializer, "");

                Context context = ModuleExtKt.androidContext(gsonProvider);

                return new AndroidReaderAssets(context);
            };

            ScopeRegistry.Companion indexCompanion6 = ScopeRegistry.Companion;
            Qualifier rootQualifier12 = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();

            Kind singleton7 = Kind.Singleton;
            List initializers7 = CollectionsKt.emptyList();
            KClass type6 = Reflection.getOrCreateKotlinClass(ReaderAssets.class);

            BeanDefinition what7 = new BeanDefinition(rootQualifier12, type6, null, getbook7, singleton7, initializers7);

            SingleInstanceFactory transferVm7 = new SingleInstanceFactory(what7);
            collector.indexPrimaryType(transferVm7);
            if (collector.get_createdAtStart()) {
                Intrinsics.checkNotNullParameter(transferVm7, "");
                collector.getEagerInstances().add(transferVm7);
            }

            new Pair<>(collector, transferVm7);
            // Function1 must return an object, so Kotlin's Unit stands in for the lambda's empty
            // result.
            return Unit.INSTANCE;
        };
        Intrinsics.checkNotNullParameter(search, "");
        // The false argument is the value that get_createdAtStart reports in the eager-creation
        // checks above.
        Module collector = new Module(false);
        // Runs the declarations synchronously, so every binding is indexed before the module is
        // stored in the static field.
        search.invoke(collector);
        searchResult = collector;
    }

    /**
     * Returns the prebuilt module; repeated calls do not register the bindings again.
     */
    public static final Module getModule() {

        return searchResult;

    }
}
