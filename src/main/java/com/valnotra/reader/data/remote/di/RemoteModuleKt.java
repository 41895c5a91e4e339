package com.valnotra.reader.data.remote.di;

import android.content.Context;

import com.valnotra.reader.data.remote.NetworkConnectionInterceptor;
import com.valnotra.reader.data.remote.NullableCoroutineCallAdapterFactory;
import com.valnotra.reader.data.remote.RequestInterceptor;
import com.valnotra.reader.data.remote.datasource.AuthDatasource;
import com.valnotra.reader.data.remote.datasource.BillingDatasource;
import com.valnotra.reader.data.remote.datasource.ProfileDatasource;
import com.valnotra.reader.data.remote.datasource.ReaderSettingsDatasource;
import com.valnotra.reader.data.remote.datasource.TtsDatasource;
import com.valnotra.reader.data.remote.datasource.book.BookCategoryDatasource;
import com.valnotra.reader.data.remote.datasource.book.BookDatasource;
import com.valnotra.reader.data.remote.datasource.book.BookTagDatasource;
import com.valnotra.reader.data.remote.datasource.book.author.BookAuthorDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BookHighlightDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsAuthorDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsCategoryDatasource;
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsTagDatasource;
import com.valnotra.reader.data.remote.datasource.bookshelf.BookshelfDatasource;
import com.valnotra.reader.data.remote.datasource.libraries.LibrariesDatasource;
import com.valnotra.reader.data.remote.datasource.series.SeriesDatasource;
import com.valnotra.reader.data.remote.service.AuthService;
import com.valnotra.reader.data.remote.service.BillingService;
import com.valnotra.reader.data.remote.service.BookAuthorService;
import com.valnotra.reader.data.remote.service.BookCategoryService;
import com.valnotra.reader.data.remote.service.BookHighlightService;
import com.valnotra.reader.data.remote.service.BookService;
import com.valnotra.reader.data.remote.service.BookTagService;
import com.valnotra.reader.data.remote.service.BookshelfService;
import com.valnotra.reader.data.remote.service.LibrariesService;
import com.valnotra.reader.data.remote.service.ProfileService;
import com.valnotra.reader.data.remote.service.ReaderSettingsService;
import com.valnotra.reader.data.remote.service.SeriesService;
import com.valnotra.reader.data.remote.service.TtsService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import common.BinaryFunction;
import common.ClassReference;
import common.ClassReferences;
import common.DefinitionHandle;
import common.DefinitionKind;
import common.DefinitionParameters;
import common.DefinitionQualifier;
import common.DefinitionSpec;
import common.DiModule;
import common.DiScope;
import common.InstanceFactory;
import common.JsonConverterFactory;
import common.ListUtils;
import common.NewInstanceFactory;
import common.RequestSettings;
import common.ResponseCallAdapter;
import common.RestClient;
import common.ScopeRegistry;
import common.SharedInstanceFactory;
import common.UnaryFunction;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModuleKt {
  private static final long TIMEOUT = 30L;

  /**
   * Builds the module that binds the HTTP stack, the REST services and the remote datasources.
   * Nothing is constructed here; each creator runs only when its type is first resolved. baseUrl
   * is captured by the RestClient and BookDatasource creators. A null or malformed value therefore
   * surfaces on the first resolve of RestClient or of anything built on it. Pointing at another
   * server needs a new module.
   */
  public static final DiModule createRemoteModule(final String baseUrl) {
    UnaryFunction<DiModule, Unit> moduleDeclaration = module -> {
        BinaryFunction<DiScope, DefinitionParameters, HttpLoggingInterceptor> creator = (scope, parameters) -> {
          return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        };
        ScopeRegistry.Companion qualifier = ScopeRegistry.COMPANION;
        // Every definition in this module is registered under the root scope qualifier. The types
        // here can therefore be resolved from the root scope and do not need a child scope to be
        // opened first.
        DefinitionQualifier scopeProvider = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind = DefinitionKind.Factory;
        // No extra types are listed for this definition, so the key class is the only type it is
        // registered under.
        List boundTypes = ListUtils.emptyList();
        // Each definition is keyed by its own class with a null qualifier. Each class appears once
        // in this module.
        ClassReference key = ClassReferences.forClass(HttpLoggingInterceptor.class);
        // The spec ties together the scope qualifier, key class, null qualifier, creator and kind.
        // The same six-argument shape is repeated for every definition below.
        DefinitionSpec beanDefinition = new DefinitionSpec(scopeProvider, key, null, creator, kind, boundTypes);
        NewInstanceFactory factory = new NewInstanceFactory(beanDefinition);
        // Registration adds the factory to the module. The creator is not run at this point.
        module.register((InstanceFactory) factory);
        new DefinitionHandle(module, factory);
        // RequestSettings is not bound in this module. It must be supplied by another module in
        // the same container, or resolving the interceptor, and therefore the OkHttpClient, fails.
        BinaryFunction<DiScope, DefinitionParameters, RequestInterceptor> creator2 = (scope, parameters) -> {
          return new RequestInterceptor((RequestSettings) scope.resolve(ClassReferences.forClass(RequestSettings.class), null, null));
        };
        ScopeRegistry.Companion qualifier2 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider2 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind2 = DefinitionKind.Factory;
        List boundTypes2 = ListUtils.emptyList();
        ClassReference key2 = ClassReferences.forClass(RequestInterceptor.class);
        DefinitionSpec beanDefinition2 = new DefinitionSpec(scopeProvider2, key2, null, creator2, kind2, boundTypes2);
        NewInstanceFactory factory2 = new NewInstanceFactory(beanDefinition2);
        module.register((InstanceFactory) factory2);
        new DefinitionHandle(module, factory2);
        // Context is not bound in this module. It must be supplied by another module in the same
        // container, or resolving this interceptor, and therefore the OkHttpClient, fails.
        BinaryFunction<DiScope, DefinitionParameters, NetworkConnectionInterceptor> creator3 = (scope, parameters) -> {
          return new NetworkConnectionInterceptor((Context) scope.resolve(ClassReferences.forClass(Context.class), null, null));
        };
        ScopeRegistry.Companion qualifier3 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider3 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind3 = DefinitionKind.Factory;
        List boundTypes3 = ListUtils.emptyList();
        ClassReference key3 = ClassReferences.forClass(NetworkConnectionInterceptor.class);
        DefinitionSpec beanDefinition3 = new DefinitionSpec(scopeProvider3, key3, null, creator3, kind3, boundTypes3);
        NewInstanceFactory factory3 = new NewInstanceFactory(beanDefinition3);
        module.register((InstanceFactory) factory3);
        new DefinitionHandle(module, factory3);
        // The Factory kind is used here; the shared RestClient below resolves this client once, so
        // all services use that one instance. The three interceptors are resolved as part of
        // building the client.
        BinaryFunction<DiScope, DefinitionParameters, OkHttpClient> creator4 = (scope, parameters) -> {
          // OkHttp runs application interceptors in the order they are added, with the first one
          // outermost. The logger therefore sees each request before RequestInterceptor and
          // NetworkConnectionInterceptor act on it. It also sees the response, or any exception
          // either of them throws, only after they return. Moving it later in the chain changes
          // what appears in the log. At BODY level it writes headers and full request and response
          // bodies for every call made through this client. Read, write and connect limits are
          // each 30 seconds.
          return new OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).connectTimeout(30L, TimeUnit.SECONDS).addInterceptor((HttpLoggingInterceptor) scope.resolve(ClassReferences.forClass(HttpLoggingInterceptor.class), null, null)).addInterceptor((RequestInterceptor) scope.resolve(ClassReferences.forClass(RequestInterceptor.class), null, null)).addInterceptor((NetworkConnectionInterceptor) scope.resolve(ClassReferences.forClass(NetworkConnectionInterceptor.class), null, null)).build();
        };
        ScopeRegistry.Companion qualifier4 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider4 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind4 = DefinitionKind.Factory;
        List boundTypes4 = ListUtils.emptyList();
        ClassReference key4 = ClassReferences.forClass(OkHttpClient.class);
        DefinitionSpec beanDefinition4 = new DefinitionSpec(scopeProvider4, key4, null, creator4, kind4, boundTypes4);
        NewInstanceFactory factory4 = new NewInstanceFactory(beanDefinition4);
        module.register((InstanceFactory) factory4);
        new DefinitionHandle(module, factory4);
        BinaryFunction<DiScope, DefinitionParameters, RestClient> creator5 = (scope, parameters) -> {
          // Building the client resolves OkHttpClient, which in turn resolves the three
          // interceptors and their Context and RequestSettings dependencies. A failure anywhere in
          // that chain surfaces here on the first RestClient resolve.
          RestClient.Builder builder = new RestClient.Builder();
          OkHttpClient okHttpClient = (OkHttpClient) scope.resolve(ClassReferences.forClass(OkHttpClient.class), null, null);
          // The client is checked before the factory slot is set, so a null client fails with
          // "client == null", not "factory == null".
          builder.callFactory = Objects.requireNonNull(Objects.requireNonNull(okHttpClient, "client == null"), "factory == null");
          Objects.requireNonNull(baseUrl, "baseUrl == null");
          RestClient.Builder urlBuilder = builder.baseUrl(HttpUrl.get(baseUrl));
          // enableComplexMapKeySerialization makes Gson write maps whose keys serialize to JSON
          // objects or arrays as arrays of key/value pairs, not as objects keyed by toString().
          // For example, a map from a point (1, 2) to "a" becomes [[{"x":1,"y":2},"a"]]. A map
          // with String or number keys still becomes a plain object like {"1":"a"}. Server
          // payloads that use object-shaped keys depend on this setting.
          Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
          if (gson == null) {
            throw new NullPointerException("gson == null");
          }
          // JSON conversion for request and response bodies uses this single Gson instance. Types
          // that need custom adapters must be registered on the builder above, since nothing else
          // configures it.
          urlBuilder.converterFactories.add(new JsonConverterFactory(gson));
          // The call adapter factory is added after the JSON converter. Each goes into its own
          // list, so the order between the two lists has no effect.
          ResponseCallAdapter.Factory callAdapterFactory = (ResponseCallAdapter.Factory) NullableCoroutineCallAdapterFactory.Companion.create();
          // A null adapter factory fails here with "factory == null" and is never added to the
          // list.
          urlBuilder.callAdapterFactories.add(Objects.requireNonNull(callAdapterFactory, "factory == null"));
          return urlBuilder.build();
        };
        ScopeRegistry.Companion qualifier5 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider5 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        // RestClient is the only Singleton in this module; everything else uses the Factory kind.
        // The OkHttpClient, its interceptors, the Gson instance and the call adapter are resolved
        // once, when this singleton is built. Every service created through it shares them.
        DefinitionKind kind5 = DefinitionKind.Singleton;
        List boundTypes5 = ListUtils.emptyList();
        ClassReference key5 = ClassReferences.forClass(RestClient.class);
        DefinitionSpec beanDefinition5 = new DefinitionSpec(scopeProvider5, key5, null, creator5, kind5, boundTypes5);
        // Singleton definitions use SharedInstanceFactory, while all Factory definitions here use
        // NewInstanceFactory. Changing the kind without changing the factory class, or the other
        // way round, leaves them out of step.
        SharedInstanceFactory singleInstanceFactory = new SharedInstanceFactory(beanDefinition5);
        module.register((InstanceFactory) singleInstanceFactory);
        // A module created at start builds this shared client right away
        if (module.createdAtStart) {
          module.eagerInstances.add(singleInstanceFactory);
        }
        new DefinitionHandle(module, singleInstanceFactory);
        // Each service is an implementation of its interface produced by the shared RestClient.
        // These definitions use the Factory kind, not Singleton. All of them send requests through
        // the same OkHttpClient, interceptors and converters, so a change to that stack affects
        // every service at once.
        BinaryFunction<DiScope, DefinitionParameters, AuthService> creator6 = (scope, parameters) -> {
          return (AuthService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(AuthService.class);
        };
        ScopeRegistry.Companion qualifier6 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider6 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind6 = DefinitionKind.Factory;
        List boundTypes6 = ListUtils.emptyList();
        ClassReference key6 = ClassReferences.forClass(AuthService.class);
        DefinitionSpec beanDefinition6 = new DefinitionSpec(scopeProvider6, key6, null, creator6, kind6, boundTypes6);
        NewInstanceFactory factory6 = new NewInstanceFactory(beanDefinition6);
        module.register((InstanceFactory) factory6);
        new DefinitionHandle(module, factory6);
        // BookService backs BookDatasource. Unlike the other services it sits next to a datasource
        // that also uses the raw baseUrl.
        BinaryFunction<DiScope, DefinitionParameters, BookService> creator7 = (scope, parameters) -> {
          return (BookService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BookService.class);
        };
        ScopeRegistry.Companion qualifier7 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider7 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind7 = DefinitionKind.Factory;
        List boundTypes7 = ListUtils.emptyList();
        ClassReference key7 = ClassReferences.forClass(BookService.class);
        DefinitionSpec beanDefinition7 = new DefinitionSpec(scopeProvider7, key7, null, creator7, kind7, boundTypes7);
        NewInstanceFactory factory7 = new NewInstanceFactory(beanDefinition7);
        module.register((InstanceFactory) factory7);
        new DefinitionHandle(module, factory7);
        BinaryFunction<DiScope, DefinitionParameters, BookCategoryService> creator8 = (scope, parameters) -> {
          return (BookCategoryService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BookCategoryService.class);
        };
        ScopeRegistry.Companion qualifier8 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider8 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind8 = DefinitionKind.Factory;
        List boundTypes8 = ListUtils.emptyList();
        ClassReference key8 = ClassReferences.forClass(BookCategoryService.class);
        DefinitionSpec beanDefinition8 = new DefinitionSpec(scopeProvider8, key8, null, creator8, kind8, boundTypes8);
        NewInstanceFactory factory8 = new NewInstanceFactory(beanDefinition8);
        module.register((InstanceFactory) factory8);
        new DefinitionHandle(module, factory8);
        BinaryFunction<DiScope, DefinitionParameters, BookTagService> creator9 = (scope, parameters) -> {
          return (BookTagService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BookTagService.class);
        };
        ScopeRegistry.Companion qualifier9 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider9 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind9 = DefinitionKind.Factory;
        List boundTypes9 = ListUtils.emptyList();
        ClassReference key9 = ClassReferences.forClass(BookTagService.class);
        DefinitionSpec beanDefinition9 = new DefinitionSpec(scopeProvider9, key9, null, creator9, kind9, boundTypes9);
        NewInstanceFactory factory9 = new NewInstanceFactory(beanDefinition9);
        module.register((InstanceFactory) factory9);
        new DefinitionHandle(module, factory9);
        BinaryFunction<DiScope, DefinitionParameters, BookAuthorService> creator10 = (scope, parameters) -> {
          return (BookAuthorService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BookAuthorService.class);
        };
        ScopeRegistry.Companion qualifier10 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider10 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind10 = DefinitionKind.Factory;
        List boundTypes10 = ListUtils.emptyList();
        ClassReference key10 = ClassReferences.forClass(BookAuthorService.class);
        DefinitionSpec beanDefinition10 = new DefinitionSpec(scopeProvider10, key10, null, creator10, kind10, boundTypes10);
        NewInstanceFactory factory10 = new NewInstanceFactory(beanDefinition10);
        module.register((InstanceFactory) factory10);
        new DefinitionHandle(module, factory10);
        BinaryFunction<DiScope, DefinitionParameters, BookHighlightService> creator11 = (scope, parameters) -> {
          return (BookHighlightService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BookHighlightService.class);
        };
        ScopeRegistry.Companion qualifier11 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider11 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind11 = DefinitionKind.Factory;
        List boundTypes11 = ListUtils.emptyList();
        ClassReference key11 = ClassReferences.forClass(BookHighlightService.class);
        DefinitionSpec beanDefinition11 = new DefinitionSpec(scopeProvider11, key11, null, creator11, kind11, boundTypes11);
        NewInstanceFactory factory11 = new NewInstanceFactory(beanDefinition11);
        module.register((InstanceFactory) factory11);
        new DefinitionHandle(module, factory11);
        BinaryFunction<DiScope, DefinitionParameters, ReaderSettingsService> creator12 = (scope, parameters) -> {
          return (ReaderSettingsService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(ReaderSettingsService.class);
        };
        ScopeRegistry.Companion qualifier12 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider12 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind12 = DefinitionKind.Factory;
        List boundTypes12 = ListUtils.emptyList();
        ClassReference key12 = ClassReferences.forClass(ReaderSettingsService.class);
        DefinitionSpec beanDefinition12 = new DefinitionSpec(scopeProvider12, key12, null, creator12, kind12, boundTypes12);
        NewInstanceFactory factory12 = new NewInstanceFactory(beanDefinition12);
        module.register((InstanceFactory) factory12);
        new DefinitionHandle(module, factory12);
        BinaryFunction<DiScope, DefinitionParameters, BookshelfService> creator13 = (scope, parameters) -> {
          return (BookshelfService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BookshelfService.class);
        };
        ScopeRegistry.Companion qualifier13 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider13 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind13 = DefinitionKind.Factory;
        List boundTypes13 = ListUtils.emptyList();
        ClassReference key13 = ClassReferences.forClass(BookshelfService.class);
        DefinitionSpec beanDefinition13 = new DefinitionSpec(scopeProvider13, key13, null, creator13, kind13, boundTypes13);
        NewInstanceFactory factory13 = new NewInstanceFactory(beanDefinition13);
        module.register((InstanceFactory) factory13);
        new DefinitionHandle(module, factory13);
        BinaryFunction<DiScope, DefinitionParameters, SeriesService> creator14 = (scope, parameters) -> {
          return (SeriesService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(SeriesService.class);
        };
        ScopeRegistry.Companion qualifier14 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider14 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind14 = DefinitionKind.Factory;
        List boundTypes14 = ListUtils.emptyList();
        ClassReference key14 = ClassReferences.forClass(SeriesService.class);
        DefinitionSpec beanDefinition14 = new DefinitionSpec(scopeProvider14, key14, null, creator14, kind14, boundTypes14);
        NewInstanceFactory factory14 = new NewInstanceFactory(beanDefinition14);
        module.register((InstanceFactory) factory14);
        new DefinitionHandle(module, factory14);
        BinaryFunction<DiScope, DefinitionParameters, ProfileService> creator15 = (scope, parameters) -> {
          return (ProfileService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(ProfileService.class);
        };
        ScopeRegistry.Companion qualifier15 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider15 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind15 = DefinitionKind.Factory;
        List boundTypes15 = ListUtils.emptyList();
        ClassReference key15 = ClassReferences.forClass(ProfileService.class);
        DefinitionSpec beanDefinition15 = new DefinitionSpec(scopeProvider15, key15, null, creator15, kind15, boundTypes15);
        NewInstanceFactory factory15 = new NewInstanceFactory(beanDefinition15);
        module.register((InstanceFactory) factory15);
        new DefinitionHandle(module, factory15);
        BinaryFunction<DiScope, DefinitionParameters, LibrariesService> creator16 = (scope, parameters) -> {
          return (LibrariesService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(LibrariesService.class);
        };
        ScopeRegistry.Companion qualifier16 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider16 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind16 = DefinitionKind.Factory;
        List boundTypes16 = ListUtils.emptyList();
        ClassReference key16 = ClassReferences.forClass(LibrariesService.class);
        DefinitionSpec beanDefinition16 = new DefinitionSpec(scopeProvider16, key16, null, creator16, kind16, boundTypes16);
        NewInstanceFactory factory16 = new NewInstanceFactory(beanDefinition16);
        module.register((InstanceFactory) factory16);
        new DefinitionHandle(module, factory16);
        BinaryFunction<DiScope, DefinitionParameters, BillingService> creator17 = (scope, parameters) -> {
          return (BillingService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(BillingService.class);
        };
        ScopeRegistry.Companion qualifier17 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider17 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind17 = DefinitionKind.Factory;
        List boundTypes17 = ListUtils.emptyList();
        ClassReference key17 = ClassReferences.forClass(BillingService.class);
        DefinitionSpec beanDefinition17 = new DefinitionSpec(scopeProvider17, key17, null, creator17, kind17, boundTypes17);
        NewInstanceFactory factory17 = new NewInstanceFactory(beanDefinition17);
        module.register((InstanceFactory) factory17);
        new DefinitionHandle(module, factory17);
        // TtsService is created like every other service, over the same client and base URL. It
        // has no separate timeout or interceptor settings.
        BinaryFunction<DiScope, DefinitionParameters, TtsService> creator18 = (scope, parameters) -> {
          return (TtsService) ((RestClient) scope.resolve(ClassReferences.forClass(RestClient.class), null, null)).create(TtsService.class);
        };
        ScopeRegistry.Companion qualifier18 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider18 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind18 = DefinitionKind.Factory;
        List boundTypes18 = ListUtils.emptyList();
        ClassReference key18 = ClassReferences.forClass(TtsService.class);
        DefinitionSpec beanDefinition18 = new DefinitionSpec(scopeProvider18, key18, null, creator18, kind18, boundTypes18);
        NewInstanceFactory factory18 = new NewInstanceFactory(beanDefinition18);
        module.register((InstanceFactory) factory18);
        new DefinitionHandle(module, factory18);
        // From here on, each datasource is built from the service whose name it shares, resolved
        // from the same scope it is requested in. A datasource is built only when it is first
        // requested, so a bad baseUrl shows up there.
        BinaryFunction<DiScope, DefinitionParameters, AuthDatasource> creator19 = (scope, parameters) -> {
          return new AuthDatasource((AuthService) scope.resolve(ClassReferences.forClass(AuthService.class), null, null));
        };
        ScopeRegistry.Companion qualifier19 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider19 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind19 = DefinitionKind.Factory;
        List boundTypes19 = ListUtils.emptyList();
        ClassReference key19 = ClassReferences.forClass(AuthDatasource.class);
        DefinitionSpec beanDefinition19 = new DefinitionSpec(scopeProvider19, key19, null, creator19, kind19, boundTypes19);
        NewInstanceFactory factory19 = new NewInstanceFactory(beanDefinition19);
        module.register((InstanceFactory) factory19);
        new DefinitionHandle(module, factory19);
        // BookDatasource is the only datasource that also receives baseUrl. It gets the same
        // string the RestClient was built with, so the two always agree for one module instance.
        BinaryFunction<DiScope, DefinitionParameters, BookDatasource> creator20 = (scope, parameters) -> {
          return new BookDatasource((BookService) scope.resolve(ClassReferences.forClass(BookService.class), null, null), baseUrl);
        };
        ScopeRegistry.Companion qualifier20 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider20 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind20 = DefinitionKind.Factory;
        List boundTypes20 = ListUtils.emptyList();
        ClassReference key20 = ClassReferences.forClass(BookDatasource.class);
        DefinitionSpec beanDefinition20 = new DefinitionSpec(scopeProvider20, key20, null, creator20, kind20, boundTypes20);
        NewInstanceFactory factory20 = new NewInstanceFactory(beanDefinition20);
        module.register((InstanceFactory) factory20);
        new DefinitionHandle(module, factory20);
        BinaryFunction<DiScope, DefinitionParameters, BookCategoryDatasource> creator21 = (scope, parameters) -> {
          return new BookCategoryDatasource((BookCategoryService) scope.resolve(ClassReferences.forClass(BookCategoryService.class), null, null));
        };
        ScopeRegistry.Companion qualifier21 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider21 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind21 = DefinitionKind.Factory;
        List boundTypes21 = ListUtils.emptyList();
        ClassReference key21 = ClassReferences.forClass(BookCategoryDatasource.class);
        DefinitionSpec beanDefinition21 = new DefinitionSpec(scopeProvider21, key21, null, creator21, kind21, boundTypes21);
        NewInstanceFactory factory21 = new NewInstanceFactory(beanDefinition21);
        module.register((InstanceFactory) factory21);
        new DefinitionHandle(module, factory21);
        BinaryFunction<DiScope, DefinitionParameters, BookTagDatasource> creator22 = (scope, parameters) -> {
          return new BookTagDatasource((BookTagService) scope.resolve(ClassReferences.forClass(BookTagService.class), null, null));
        };
        ScopeRegistry.Companion qualifier22 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider22 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind22 = DefinitionKind.Factory;
        List boundTypes22 = ListUtils.emptyList();
        ClassReference key22 = ClassReferences.forClass(BookTagDatasource.class);
        DefinitionSpec beanDefinition22 = new DefinitionSpec(scopeProvider22, key22, null, creator22, kind22, boundTypes22);
        NewInstanceFactory factory22 = new NewInstanceFactory(beanDefinition22);
        module.register((InstanceFactory) factory22);
        new DefinitionHandle(module, factory22);
        BinaryFunction<DiScope, DefinitionParameters, BookAuthorDatasource> creator23 = (scope, parameters) -> {
          return new BookAuthorDatasource((BookAuthorService) scope.resolve(ClassReferences.forClass(BookAuthorService.class), null, null));
        };
        ScopeRegistry.Companion qualifier23 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider23 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind23 = DefinitionKind.Factory;
        List boundTypes23 = ListUtils.emptyList();
        ClassReference key23 = ClassReferences.forClass(BookAuthorDatasource.class);
        DefinitionSpec beanDefinition23 = new DefinitionSpec(scopeProvider23, key23, null, creator23, kind23, boundTypes23);
        NewInstanceFactory factory23 = new NewInstanceFactory(beanDefinition23);
        module.register((InstanceFactory) factory23);
        new DefinitionHandle(module, factory23);
        BinaryFunction<DiScope, DefinitionParameters, BookHighlightDatasource> creator24 = (scope, parameters) -> {
          return new BookHighlightDatasource((BookHighlightService) scope.resolve(ClassReferences.forClass(BookHighlightService.class), null, null));
        };
        ScopeRegistry.Companion qualifier24 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider24 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind24 = DefinitionKind.Factory;
        List boundTypes24 = ListUtils.emptyList();
        ClassReference key24 = ClassReferences.forClass(BookHighlightDatasource.class);
        DefinitionSpec beanDefinition24 = new DefinitionSpec(scopeProvider24, key24, null, creator24, kind24, boundTypes24);
        NewInstanceFactory factory24 = new NewInstanceFactory(beanDefinition24);
        module.register((InstanceFactory) factory24);
        new DefinitionHandle(module, factory24);
        // BooksHighlightsAuthorDatasource, BooksHighlightsCategoryDatasource,
        // BooksHighlightsTagDatasource and BookHighlightDatasource all wrap BookHighlightService.
        // There is no separate author, category or tag highlight service, so a change to
        // BookHighlightService reaches all four.
        BinaryFunction<DiScope, DefinitionParameters, BooksHighlightsAuthorDatasource> creator25 = (scope, parameters) -> {
          return new BooksHighlightsAuthorDatasource((BookHighlightService) scope.resolve(ClassReferences.forClass(BookHighlightService.class), null, null));
        };
        ScopeRegistry.Companion qualifier25 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider25 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind25 = DefinitionKind.Factory;
        List boundTypes25 = ListUtils.emptyList();
        ClassReference key25 = ClassReferences.forClass(BooksHighlightsAuthorDatasource.class);
        DefinitionSpec beanDefinition25 = new DefinitionSpec(scopeProvider25, key25, null, creator25, kind25, boundTypes25);
        NewInstanceFactory factory25 = new NewInstanceFactory(beanDefinition25);
        module.register((InstanceFactory) factory25);
        new DefinitionHandle(module, factory25);
        BinaryFunction<DiScope, DefinitionParameters, BooksHighlightsCategoryDatasource> creator26 = (scope, parameters) -> {
          return new BooksHighlightsCategoryDatasource((BookHighlightService) scope.resolve(ClassReferences.forClass(BookHighlightService.class), null, null));
        };
        ScopeRegistry.Companion qualifier26 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider26 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind26 = DefinitionKind.Factory;
        List boundTypes26 = ListUtils.emptyList();
        ClassReference key26 = ClassReferences.forClass(BooksHighlightsCategoryDatasource.class);
        DefinitionSpec beanDefinition26 = new DefinitionSpec(scopeProvider26, key26, null, creator26, kind26, boundTypes26);
        NewInstanceFactory factory26 = new NewInstanceFactory(beanDefinition26);
        module.register((InstanceFactory) factory26);
        new DefinitionHandle(module, factory26);
        BinaryFunction<DiScope, DefinitionParameters, BooksHighlightsTagDatasource> creator27 = (scope, parameters) -> {
          return new BooksHighlightsTagDatasource((BookHighlightService) scope.resolve(ClassReferences.forClass(BookHighlightService.class), null, null));
        };
        ScopeRegistry.Companion qualifier27 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider27 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind27 = DefinitionKind.Factory;
        List boundTypes27 = ListUtils.emptyList();
        ClassReference key27 = ClassReferences.forClass(BooksHighlightsTagDatasource.class);
        DefinitionSpec beanDefinition27 = new DefinitionSpec(scopeProvider27, key27, null, creator27, kind27, boundTypes27);
        NewInstanceFactory factory27 = new NewInstanceFactory(beanDefinition27);
        module.register((InstanceFactory) factory27);
        new DefinitionHandle(module, factory27);
        BinaryFunction<DiScope, DefinitionParameters, ReaderSettingsDatasource> creator28 = (scope, parameters) -> {
          return new ReaderSettingsDatasource((ReaderSettingsService) scope.resolve(ClassReferences.forClass(ReaderSettingsService.class), null, null));
        };
        ScopeRegistry.Companion qualifier28 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider28 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind28 = DefinitionKind.Factory;
        List boundTypes28 = ListUtils.emptyList();
        ClassReference key28 = ClassReferences.forClass(ReaderSettingsDatasource.class);
        DefinitionSpec beanDefinition28 = new DefinitionSpec(scopeProvider28, key28, null, creator28, kind28, boundTypes28);
        NewInstanceFactory factory28 = new NewInstanceFactory(beanDefinition28);
        module.register((InstanceFactory) factory28);
        new DefinitionHandle(module, factory28);
        BinaryFunction<DiScope, DefinitionParameters, BookshelfDatasource> creator29 = (scope, parameters) -> {
          return new BookshelfDatasource((BookshelfService) scope.resolve(ClassReferences.forClass(BookshelfService.class), null, null));
        };
        ScopeRegistry.Companion qualifier29 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider29 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind29 = DefinitionKind.Factory;
        List boundTypes29 = ListUtils.emptyList();
        ClassReference key29 = ClassReferences.forClass(BookshelfDatasource.class);
        DefinitionSpec beanDefinition29 = new DefinitionSpec(scopeProvider29, key29, null, creator29, kind29, boundTypes29);
        NewInstanceFactory factory29 = new NewInstanceFactory(beanDefinition29);
        module.register((InstanceFactory) factory29);
        new DefinitionHandle(module, factory29);
        BinaryFunction<DiScope, DefinitionParameters, SeriesDatasource> creator30 = (scope, parameters) -> {
          return new SeriesDatasource((SeriesService) scope.resolve(ClassReferences.forClass(SeriesService.class), null, null));
        };
        ScopeRegistry.Companion qualifier30 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider30 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind30 = DefinitionKind.Factory;
        List boundTypes30 = ListUtils.emptyList();
        ClassReference key30 = ClassReferences.forClass(SeriesDatasource.class);
        DefinitionSpec beanDefinition30 = new DefinitionSpec(scopeProvider30, key30, null, creator30, kind30, boundTypes30);
        NewInstanceFactory factory30 = new NewInstanceFactory(beanDefinition30);
        module.register((InstanceFactory) factory30);
        new DefinitionHandle(module, factory30);
        BinaryFunction<DiScope, DefinitionParameters, ProfileDatasource> creator31 = (scope, parameters) -> {
          return new ProfileDatasource((ProfileService) scope.resolve(ClassReferences.forClass(ProfileService.class), null, null));
        };
        ScopeRegistry.Companion qualifier31 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider31 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind31 = DefinitionKind.Factory;
        List boundTypes31 = ListUtils.emptyList();
        ClassReference key31 = ClassReferences.forClass(ProfileDatasource.class);
        DefinitionSpec beanDefinition31 = new DefinitionSpec(scopeProvider31, key31, null, creator31, kind31, boundTypes31);
        NewInstanceFactory factory31 = new NewInstanceFactory(beanDefinition31);
        module.register((InstanceFactory) factory31);
        new DefinitionHandle(module, factory31);
        BinaryFunction<DiScope, DefinitionParameters, LibrariesDatasource> creator32 = (scope, parameters) -> {
          return new LibrariesDatasource((LibrariesService) scope.resolve(ClassReferences.forClass(LibrariesService.class), null, null));
        };
        ScopeRegistry.Companion qualifier32 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider32 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind32 = DefinitionKind.Factory;
        List boundTypes32 = ListUtils.emptyList();
        ClassReference key32 = ClassReferences.forClass(LibrariesDatasource.class);
        DefinitionSpec beanDefinition32 = new DefinitionSpec(scopeProvider32, key32, null, creator32, kind32, boundTypes32);
        NewInstanceFactory factory32 = new NewInstanceFactory(beanDefinition32);
        module.register((InstanceFactory) factory32);
        new DefinitionHandle(module, factory32);
        BinaryFunction<DiScope, DefinitionParameters, BillingDatasource> creator33 = (scope, parameters) -> {
          return new BillingDatasource((BillingService) scope.resolve(ClassReferences.forClass(BillingService.class), null, null));
        };
        ScopeRegistry.Companion qualifier33 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider33 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind33 = DefinitionKind.Factory;
        List boundTypes33 = ListUtils.emptyList();
        ClassReference key33 = ClassReferences.forClass(BillingDatasource.class);
        DefinitionSpec beanDefinition33 = new DefinitionSpec(scopeProvider33, key33, null, creator33, kind33, boundTypes33);
        NewInstanceFactory factory33 = new NewInstanceFactory(beanDefinition33);
        module.register((InstanceFactory) factory33);
        new DefinitionHandle(module, factory33);
        BinaryFunction<DiScope, DefinitionParameters, TtsDatasource> creator34 = (scope, parameters) -> {
          return new TtsDatasource((TtsService) scope.resolve(ClassReferences.forClass(TtsService.class), null, null));
        };
        ScopeRegistry.Companion qualifier34 = ScopeRegistry.COMPANION;
        DefinitionQualifier scopeProvider34 = (DefinitionQualifier) ScopeRegistry.rootQualifier();
        DefinitionKind kind34 = DefinitionKind.Factory;
        List boundTypes34 = ListUtils.emptyList();
        ClassReference key34 = ClassReferences.forClass(TtsDatasource.class);
        DefinitionSpec beanDefinition34 = new DefinitionSpec(scopeProvider34, key34, null, creator34, kind34, boundTypes34);
        NewInstanceFactory factory34 = new NewInstanceFactory(beanDefinition34);
        module.register((InstanceFactory) factory34);
        new DefinitionHandle(module, factory34);
        // The declaration returns Unit; the registered definitions live in the module, not in this
        // return value.
        return Unit.INSTANCE;
    };
    // The declaration runs exactly once, on a freshly made module. Definitions are added in the
    // order written above. Creators resolve their dependencies only when they run, so a creator
    // can name a type that is registered later in the list.
    DiModule remoteModule = new DiModule(false);
    // The filled module is returned without being loaded. Nothing can be resolved until a
    // container loads it alongside the modules that supply Context and RequestSettings.
    moduleDeclaration.invoke(remoteModule);
    return remoteModule;
  }
}
