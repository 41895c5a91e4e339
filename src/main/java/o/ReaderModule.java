package o;

import android.content.Context;

import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase;

import java.util.List;

import kotlin.Unit;

// Dependency declarations for the reader, built once when the class is loaded.
public final class ReaderModule {
    /**
     * Built once in the static block below; every call to getModule returns this same instance.
     */
    private static final DiModule searchResult;

    static {
        // Declares each reader binding in turn. Every definition is indexed on the collector
        // before the next one is built.
        UnaryFunction search = (UnaryFunction<DiModule, Unit>) collector -> {
            NullChecks.checkParameter(collector, "");
            // Runs only when ReadingProgressTracker is first requested. Its dependencies are
            // resolved from the requesting scope at that point, not when the module loads.
            BinaryFunction getbook = (BinaryFunction<DiScope, DiParameters, ReadingProgressTracker>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");
                ReaderRepository gson = (ReaderRepository) gsonProvider.resolve(ClassReferences.of(ReaderRepository.class),
                        null, null);
                ReaderPreferences adReporter = (ReaderPreferences) gsonProvider.resolve(ClassReferences.of(ReaderPreferences.class),
                        null, null);
                ReaderAnalytics analyticsLogger = (ReaderAnalytics) gsonProvider.resolve(ClassReferences.of(ReaderAnalytics.class),
                        null, null);
                UpdateBookPositionUseCase updateBookPositionUseCase = (UpdateBookPositionUseCase) gsonProvider.resolve(ClassReferences.of(UpdateBookPositionUseCase.class),
                        null, null);
                // ApplicationScope is looked up under the name "AppScope", not by type alone.
                // Changing the string changes which binding is found.
                NullChecks.checkParameter((Object) "AppScope", "");
                DiQualifier bookBindingDataProvider = (DiQualifier) new NamedQualifier("AppScope");
                ApplicationScope delegate = (ApplicationScope) gsonProvider.resolve(ClassReferences.of(ApplicationScope.class),
                        bookBindingDataProvider, null);
                return new ReadingProgressTracker(gson, adReporter, analyticsLogger, updateBookPositionUseCase, delegate);
            };

            ScopeIndex.Companion indexCompanion = ScopeIndex.Companion;
            DiQualifier rootQualifier = (DiQualifier) ScopeIndex.rootQualifier();

            // Singleton, so the first resolution builds the tracker and every later one reuses it.
            Lifetime lifetime = Lifetime.Singleton;

            List initializers = ReaderThemeColors.emptyList();

            ClassReference type = ClassReferences.of(ReadingProgressTracker.class);

            InstanceDefinition what = new InstanceDefinition(
                rootQualifier,
                type,
                null,
                getbook,
                lifetime,
                initializers
            );

            // Singleton definitions go into a SharedInstanceHolder and Factory definitions into a
            // FreshInstanceHolder. The holder must match the lifetime.
            SharedInstanceHolder transferVm =
                new SharedInstanceHolder(what);

            collector.indexFactory(transferVm);

            // Only shared holders are added to the eager list, and only when the collector asks
            // for creation at start. Factory bindings are never added.
            if (collector.createdAtStart) {
                NullChecks.checkParameter(transferVm, "");
                collector.eagerInstances.add(transferVm);
            }
            // The binding object is not kept. Constructing it is all that is needed here.
            new DefinitionBinding(collector, transferVm);

            BinaryFunction getbook1 = (BinaryFunction<DiScope, DiParameters, ReaderResources>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");

                Context context = ScopeContexts.androidContext(gsonProvider);
                return new AndroidReaderResources(context);
            };

            ScopeIndex.Companion indexCompanion1 = ScopeIndex.Companion;
            DiQualifier rootQualifier2 = (DiQualifier) ScopeIndex.rootQualifier();

            // Factory lifetime, so each resolution wraps the context in a new
            // AndroidReaderResources. ReaderController therefore gets its own copy every time.
            Lifetime lifetime1 = Lifetime.Factory;
            List initializers1 = ReaderThemeColors.emptyList();
            ClassReference type1 = ClassReferences.of(ReaderResources.class);

            InstanceDefinition what1 = new InstanceDefinition(rootQualifier2, type1, null, getbook1, lifetime1, initializers1);

            FreshInstanceHolder gTransferVm = new FreshInstanceHolder(what1);

            collector.indexFactory(gTransferVm);
            new DefinitionBinding(collector, gTransferVm);

            // ReaderPreferences and ReaderEvents are not declared in this module. Resolving a
            // controller fails unless another loaded module provides them.
            BinaryFunction getbook2 = (BinaryFunction<DiScope, DiParameters, ReaderController>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");

                Context context = ScopeContexts.androidContext(gsonProvider);

                ReaderPreferences analyticsLogger = (ReaderPreferences) gsonProvider.resolve(ClassReferences.of(ReaderPreferences.class), null, null);

                ReaderResources analyticsSerializer = (ReaderResources) gsonProvider.resolve(ClassReferences.of(ReaderResources.class), null, null);

                ReaderEvents gdprDispatcher = (ReaderEvents) gsonProvider.resolve(ClassReferences.of(ReaderEvents.class), null, null);

                return new ReaderController(context, analyticsLogger, analyticsSerializer, gdprDispatcher);
            };

            ScopeIndex.Companion indexCompanion2 = ScopeIndex.Companion;
            DiQualifier rootQualifier4 = (DiQualifier) ScopeIndex.rootQualifier();

            Lifetime factory2 = Lifetime.Factory;
            List initializers2 = ReaderThemeColors.emptyList();
            ClassReference type2 = ClassReferences.of(ReaderController.class);

            InstanceDefinition what2 = new InstanceDefinition(rootQualifier4, type2, null, getbook2, factory2, initializers2);

            FreshInstanceHolder gTransferVm2 = new FreshInstanceHolder(what2);
            collector.indexFactory(gTransferVm2);
            new DefinitionBinding(collector, gTransferVm2);

            // One ReaderState is shared by everything that resolves it, including the repository
            // declared next.
            BinaryFunction asFactory = (BinaryFunction<DiScope, DiParameters, ReaderState>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");
                return new ReaderState();
            };

            ScopeIndex.Companion indexCompanion3 = ScopeIndex.Companion;
            DiQualifier rootQualifier6 = (DiQualifier) ScopeIndex.rootQualifier();

            Lifetime singleton3 = Lifetime.Singleton;
            List initializers3 = ReaderThemeColors.emptyList();
            ClassReference type3 = ClassReferences.of(ReaderState.class);
            InstanceDefinition what3 = new InstanceDefinition(rootQualifier6, type3, null, asFactory, singleton3, initializers3);

            SharedInstanceHolder transferVm3 = new SharedInstanceHolder(what3);
            collector.indexFactory(transferVm3);
            if (collector.createdAtStart) {
                NullChecks.checkParameter(transferVm3, "");
                collector.eagerInstances.add(transferVm3);
            }

            new DefinitionBinding(collector, transferVm3);

            // Wraps the shared ReaderState singleton, so the repository and any direct user of
            // ReaderState see the same state.
            BinaryFunction getbook5 = (BinaryFunction<DiScope, DiParameters, ReaderStateRepository>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");

                ReaderState serializer = (ReaderState) gsonProvider.resolve(ClassReferences.of(ReaderState.class), null, null);

                return new DefaultReaderStateRepository(serializer);
            };

            ScopeIndex.Companion indexCompanion4 = ScopeIndex.Companion;
            DiQualifier rootQualifier8 = (DiQualifier) ScopeIndex.rootQualifier();

            Lifetime singleton5 = Lifetime.Singleton;
            List initializers5 = ReaderThemeColors.emptyList();
            ClassReference type4 = ClassReferences.of(ReaderStateRepository.class);
            InstanceDefinition what5 = new InstanceDefinition(rootQualifier8, type4, null, getbook5, singleton5, initializers5);

            SharedInstanceHolder transferVm5 = new SharedInstanceHolder(what5);
            collector.indexFactory(transferVm5);
            if (collector.createdAtStart) {
                NullChecks.checkParameter(transferVm5, "");
                collector.eagerInstances.add(transferVm5);
            }

            new DefinitionBinding(collector, transferVm5);

            BinaryFunction getbook6 = (BinaryFunction<DiScope, DiParameters, ReaderConfig>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");

                return new DefaultReaderConfig();
            };

            ScopeIndex.Companion indexCompanion5 = ScopeIndex.Companion;
            DiQualifier rootQualifier10 = (DiQualifier) ScopeIndex.rootQualifier();

            Lifetime singleton6 = Lifetime.Singleton;
            List initializers6 = ReaderThemeColors.emptyList();
            ClassReference type5 = ClassReferences.of(ReaderConfig.class);

            InstanceDefinition what6 = new InstanceDefinition(rootQualifier10, type5, null, getbook6, singleton6, initializers6);

            SharedInstanceHolder transferVm6 = new SharedInstanceHolder(what6);
            collector.indexFactory(transferVm6);
            if (collector.createdAtStart) {
                NullChecks.checkParameter(transferVm6, "");
                collector.eagerInstances.add(transferVm6);
            }

            new DefinitionBinding(collector, transferVm6);

            // Singleton, so the context captured by the first resolution is the one kept for the
            // module's lifetime.
            BinaryFunction getbook7 = (BinaryFunction<DiScope, DiParameters, ReaderAssets>) (gsonProvider, adResponseSerializer) -> {
                NullChecks.checkParameter(gsonProvider, "");
                NullChecks.checkParameter(adResponseSerializer, "");

                Context context = ScopeContexts.androidContext(gsonProvider);

                return new AndroidReaderAssets(context);
            };

            ScopeIndex.Companion indexCompanion6 = ScopeIndex.Companion;
            DiQualifier rootQualifier12 = (DiQualifier) ScopeIndex.rootQualifier();

            Lifetime singleton7 = Lifetime.Singleton;
            List initializers7 = ReaderThemeColors.emptyList();
            ClassReference type6 = ClassReferences.of(ReaderAssets.class);

            InstanceDefinition what7 = new InstanceDefinition(rootQualifier12, type6, null, getbook7, singleton7, initializers7);

            SharedInstanceHolder transferVm7 = new SharedInstanceHolder(what7);
            collector.indexFactory(transferVm7);
            if (collector.createdAtStart) {
                NullChecks.checkParameter(transferVm7, "");
                collector.eagerInstances.add(transferVm7);
            }

            new DefinitionBinding(collector, transferVm7);
            return Unit.INSTANCE;
        };
        NullChecks.checkParameter(search, "");
        // The field is assigned only after every definition has been registered, so getModule
        // never returns a partly filled module.
        DiModule collector = new DiModule(false);
        search.invoke(collector);
        searchResult = collector;
    }

    /**
     * Returns the module built when the class loaded; no new definitions are created per call.
     */
    public static final DiModule getModule() {

        return searchResult;

    }
}
