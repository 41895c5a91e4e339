/*
 * Declares a Koin module for the remote layer without constructing anything: an OkHttpClient
 * carrying logging, request and connectivity interceptors, one shared Retrofit, thirteen REST
 * service proxies created from it, and sixteen datasources that wrap those services. Resolving any
 * datasource walks the chain datasource, service, Retrofit, OkHttpClient, interceptors, and the
 * interceptors in turn need Context and SessionProvider, which other modules must supply. The
 * Retrofit singleton is the only instance shared between definitions; everything else is rebuilt
 * on each resolve. Each of the thirty-four definitions is registered by the same sequence of
 * steps, differing in type, creator, kind and instance factory.
 */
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

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.Pair;
import org.koin.core.definition.Kind;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import org.koin.core.instance.InstanceFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.collections.CollectionsKt;
import org.koin.core.instance.FactoryInstanceFactory;
import com.valnotra.reader.domain.session.SessionProvider;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds only the static factory method and one constant and keeps no module itself, so each call
 * to createRemoteModule yields a separate Module with its own definitions, including its own
 * Retrofit singleton definition.
 */
public final class RemoteModuleKt {
  private static final long TIMEOUT = 30L;

  /**
   * Builds the module that binds the HTTP stack, the REST services and the remote datasources.
   * Nothing is constructed here; each creator runs only when its type is first resolved. baseUrl
   * is captured by the Retrofit and BookDatasource creators. A null or malformed value therefore
   * surfaces on the first resolve of Retrofit or of anything built on it. Pointing at another
   * server needs a new module.
   */
  public static final Module createRemoteModule(final String baseUrl) {
    // Stored as a lambda and run once, at the end, against a fresh Module. Every definition inside
    // follows one recipe: a creator lambda, the root scope qualifier, a kind, an empty list of
    // extra bound types, the primary class key, a BeanDefinition built from these, an instance
    // factory wrapping it, and indexing of that factory into the module.
    Function1<Module, Unit> moduleDeclaration = module -> {
        // Because the kind is Factory, this creator runs on every resolve. At BODY level the
        // interceptor logs request and response lines, headers and full bodies, buffering each
        // response body in memory to do so, so large payloads are both held and written to the
        // log.
        Function2<Scope, ParametersHolder, HttpLoggingInterceptor> creator = (scope, parameters) -> {
          return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        };
        // The root scope qualifier puts the definition in Koin's root scope, so it can be resolved
        // from any scope without a scope declaration of its own.
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // An empty secondary-type list means the instance is found only by its own class; asking
        // the container for OkHttp's Interceptor interface would not return it.
        List boundTypes = CollectionsKt.emptyList();
        // This class key, together with the null qualifier and the root scope qualifier, forms the
        // index entry; another unqualified definition of the same class in a loaded module targets
        // the same entry.
        KClass key = Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class);
        // Arguments are scope qualifier, primary class, named qualifier, creator, kind and
        // secondary types. The named qualifier is null here, and every lookup below passes null as
        // its qualifier to match it.
        BeanDefinition beanDefinition = new BeanDefinition(scopeQualifier, key, null, creator, kind, boundTypes);
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
        // Records the factory in the module's mapping table under the key built from class,
        // qualifier and scope; the definition is registered once this call returns.
        module.indexPrimaryType(factory);
        // The pair is not stored anywhere; the module already holds the factory from the call
        // above.
        new Pair(module, factory);
        // SessionProvider is not bound in this module. It must be supplied by another module in
        // the same container, or resolving the interceptor, and therefore the OkHttpClient, fails.
        Function2<Scope, ParametersHolder, RequestInterceptor> creator2 = (scope, parameters) -> {
          // SessionProvider is resolved each time this creator runs and handed to the constructor.
          // Since the client is built only once, inside the Retrofit singleton, the interceptor
          // the services actually use receives the SessionProvider instance the container returned
          // at that moment.
          return new RequestInterceptor((SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
        };
        Qualifier scopeQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind: each resolve constructs a new RequestInterceptor and resolves
        // SessionProvider again.
        Kind kind2 = Kind.Factory;
        List boundTypes2 = CollectionsKt.emptyList();
        KClass key2 = Reflection.getOrCreateKotlinClass(RequestInterceptor.class);
        BeanDefinition beanDefinition2 = new BeanDefinition(scopeQualifier2, key2, null, creator2, kind2, boundTypes2);
        FactoryInstanceFactory factory2 = new FactoryInstanceFactory(beanDefinition2);
        module.indexPrimaryType(factory2);
        new Pair(module, factory2);
        // NetworkConnectionInterceptor takes an Android Context, which this module does not bind;
        // it has to come from another module in the same container, or creating the client fails
        // when this creator runs.
        Function2<Scope, ParametersHolder, NetworkConnectionInterceptor> creator3 = (scope, parameters) -> {
          return new NetworkConnectionInterceptor((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
        };
        Qualifier scopeQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind3 = Kind.Factory;
        List boundTypes3 = CollectionsKt.emptyList();
        KClass key3 = Reflection.getOrCreateKotlinClass(NetworkConnectionInterceptor.class);
        BeanDefinition beanDefinition3 = new BeanDefinition(scopeQualifier3, key3, null, creator3, kind3, boundTypes3);
        FactoryInstanceFactory factory3 = new FactoryInstanceFactory(beanDefinition3);
        module.indexPrimaryType(factory3);
        new Pair(module, factory3);
        // The Factory kind is used here; the shared Retrofit below resolves this client once, so
        // all services use that one instance. The three interceptors are resolved as part of
        // building the client.
        Function2<Scope, ParametersHolder, OkHttpClient> creator4 = (scope, parameters) -> {
          // Read, write and connect timeouts are each 30 seconds; for example a response whose
          // body stalls for more than 30 seconds between reads fails with a timeout even though
          // the connection was made. Application interceptors run in the order they are added, so
          // the logging interceptor sees each request before RequestInterceptor and
          // NetworkConnectionInterceptor act on it, and its log shows the request without whatever
          // changes those two make; reordering the calls changes what is logged.
          return new OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).connectTimeout(30L, TimeUnit.SECONDS).addInterceptor((HttpLoggingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null)).addInterceptor((RequestInterceptor) scope.get(Reflection.getOrCreateKotlinClass(RequestInterceptor.class), null, null)).addInterceptor((NetworkConnectionInterceptor) scope.get(Reflection.getOrCreateKotlinClass(NetworkConnectionInterceptor.class), null, null)).build();
        };
        Qualifier scopeQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind4 = Kind.Factory;
        List boundTypes4 = CollectionsKt.emptyList();
        KClass key4 = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
        BeanDefinition beanDefinition4 = new BeanDefinition(scopeQualifier4, key4, null, creator4, kind4, boundTypes4);
        FactoryInstanceFactory factory4 = new FactoryInstanceFactory(beanDefinition4);
        module.indexPrimaryType(factory4);
        new Pair(module, factory4);
        Function2<Scope, ParametersHolder, Retrofit> creator5 = (scope, parameters) -> {
          // Building the client resolves OkHttpClient, which in turn resolves the three
          // interceptors and their Context and SessionProvider dependencies. A failure anywhere in
          // that chain surfaces here on the first Retrofit resolve.
          Retrofit.Builder builder = new Retrofit.Builder();
          // Because OkHttpClient is Factory kind, a caller resolving OkHttpClient directly gets a
          // second client with its own connection pool, dispatcher and interceptor instances,
          // separate from the one passed to Retrofit here.
          OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
          builder.client(okHttpClient);
          // The exception propagates out of scope.get in whichever creator asked for Retrofit, and
          // Koin wraps it in an InstanceCreationException. A singleton whose creator throws keeps
          // no instance, so the next resolve runs this creator again and fails the same way.
          Objects.requireNonNull(baseUrl, "baseUrl == null");
          // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
          // URL, and Retrofit's baseUrl rejects a URL whose path does not end in a slash. Example:
          // a base path /api fails while /api/ passes; an endpoint path books then resolves to
          // /api/books, whereas /books resolves from the root and drops the api segment. baseUrl
          // returns the same builder, so urlBuilder and builder are one object.
          Retrofit.Builder urlBuilder = builder.baseUrl(HttpUrl.get(baseUrl));
          // Complex map key serialization makes Gson write a map whose keys are objects as a JSON
          // array of key-value pairs, so a map from a key object {"id":1} to "a" becomes
          // [[{"id":1},"a"]], and read such arrays back. Maps with string or primitive keys still
          // become plain JSON objects. This one Gson instance serves every service, since it is
          // created inside the singleton.
          Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
          if (gson == null) {
            throw new NullPointerException("gson == null");
          }
          urlBuilder.addConverterFactory(GsonConverterFactory.create(gson));
          // Retrofit asks call adapter factories in the order they were added and appends its
          // platform defaults after them, so this factory gets the first chance at every service
          // method's return type, and any type it declines falls back to the defaults.
          CallAdapter.Factory callAdapterFactory = (CallAdapter.Factory) NullableCoroutineCallAdapterFactory.Companion.create();
          urlBuilder.addCallAdapterFactory(callAdapterFactory);
          // build() fixes the client, base URL, converter and adapters. The SingleInstanceFactory
          // caches the result, so every later resolve of Retrofit, and every service built from
          // it, sees exactly this configuration for as long as the container keeps the instance.
          return urlBuilder.build();
        };
        Qualifier scopeQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
        // Retrofit is the only Singleton in this module; everything else uses the Factory kind.
        // The OkHttpClient, its interceptors, the Gson instance and the call adapter are resolved
        // once, when this singleton is built. Every service created through it shares them.
        Kind kind5 = Kind.Singleton;
        List boundTypes5 = CollectionsKt.emptyList();
        KClass key5 = Reflection.getOrCreateKotlinClass(Retrofit.class);
        BeanDefinition beanDefinition5 = new BeanDefinition(scopeQualifier5, key5, null, creator5, kind5, boundTypes5);
        // Singleton definitions use SingleInstanceFactory, while all Factory definitions here use
        // FactoryInstanceFactory. Changing the kind without changing the factory class, or the other
        // way round, leaves them out of step.
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(beanDefinition5);
        // The flag is read from the module passed in. The module built in this method is
        // constructed with false, so for it the branch below does not queue this factory for eager
        // creation, and Retrofit is created on its first resolve.
        module.indexPrimaryType(singleInstanceFactory);
        // A module created at start builds this shared client right away
        if (module.get_createdAtStart()) {
          module.prepareForCreationAtStart(singleInstanceFactory);
        }
        new Pair(module, singleInstanceFactory);
        // Each service is an implementation of its interface produced by the shared Retrofit.
        // These definitions use the Factory kind, not Singleton. All of them send requests through
        // the same OkHttpClient, interceptors and converters, so a change to that stack affects
        // every service at once.
        Function2<Scope, ParametersHolder, AuthService> creator6 = (scope, parameters) -> {
          // Retrofit.create returns a dynamic proxy for the interface. With the Factory kind, each
          // resolve builds a new proxy, but Retrofit caches each method's parsed annotations in
          // the shared instance, so repeat resolves do not parse them again. A method with invalid
          // annotations fails when it is first called, not here.
          return (AuthService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(AuthService.class);
        };
        Qualifier scopeQualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind6 = Kind.Factory;
        List boundTypes6 = CollectionsKt.emptyList();
        KClass key6 = Reflection.getOrCreateKotlinClass(AuthService.class);
        BeanDefinition beanDefinition6 = new BeanDefinition(scopeQualifier6, key6, null, creator6, kind6, boundTypes6);
        FactoryInstanceFactory factory6 = new FactoryInstanceFactory(beanDefinition6);
        module.indexPrimaryType(factory6);
        new Pair(module, factory6);
        Function2<Scope, ParametersHolder, BookService> creator7 = (scope, parameters) -> {
          // BookService is consumed by BookDatasource below; resolving it builds the shared
          // Retrofit first if nothing has done so yet.
          return (BookService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BookService.class);
        };
        Qualifier scopeQualifier7 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind7 = Kind.Factory;
        List boundTypes7 = CollectionsKt.emptyList();
        KClass key7 = Reflection.getOrCreateKotlinClass(BookService.class);
        BeanDefinition beanDefinition7 = new BeanDefinition(scopeQualifier7, key7, null, creator7, kind7, boundTypes7);
        FactoryInstanceFactory factory7 = new FactoryInstanceFactory(beanDefinition7);
        module.indexPrimaryType(factory7);
        new Pair(module, factory7);
        Function2<Scope, ParametersHolder, BookCategoryService> creator8 = (scope, parameters) -> {
          return (BookCategoryService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BookCategoryService.class);
        };
        Qualifier scopeQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind8 = Kind.Factory;
        List boundTypes8 = CollectionsKt.emptyList();
        KClass key8 = Reflection.getOrCreateKotlinClass(BookCategoryService.class);
        BeanDefinition beanDefinition8 = new BeanDefinition(scopeQualifier8, key8, null, creator8, kind8, boundTypes8);
        FactoryInstanceFactory factory8 = new FactoryInstanceFactory(beanDefinition8);
        module.indexPrimaryType(factory8);
        new Pair(module, factory8);
        Function2<Scope, ParametersHolder, BookTagService> creator9 = (scope, parameters) -> {
          return (BookTagService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BookTagService.class);
        };
        Qualifier scopeQualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind9 = Kind.Factory;
        List boundTypes9 = CollectionsKt.emptyList();
        KClass key9 = Reflection.getOrCreateKotlinClass(BookTagService.class);
        BeanDefinition beanDefinition9 = new BeanDefinition(scopeQualifier9, key9, null, creator9, kind9, boundTypes9);
        FactoryInstanceFactory factory9 = new FactoryInstanceFactory(beanDefinition9);
        module.indexPrimaryType(factory9);
        new Pair(module, factory9);
        Function2<Scope, ParametersHolder, BookAuthorService> creator10 = (scope, parameters) -> {
          return (BookAuthorService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BookAuthorService.class);
        };
        Qualifier scopeQualifier10 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind10 = Kind.Factory;
        List boundTypes10 = CollectionsKt.emptyList();
        KClass key10 = Reflection.getOrCreateKotlinClass(BookAuthorService.class);
        BeanDefinition beanDefinition10 = new BeanDefinition(scopeQualifier10, key10, null, creator10, kind10, boundTypes10);
        FactoryInstanceFactory factory10 = new FactoryInstanceFactory(beanDefinition10);
        module.indexPrimaryType(factory10);
        new Pair(module, factory10);
        // This one service interface backs four datasources below; each of their resolves gets its
        // own proxy, all routed through the same Retrofit.
        Function2<Scope, ParametersHolder, BookHighlightService> creator11 = (scope, parameters) -> {
          return (BookHighlightService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BookHighlightService.class);
        };
        Qualifier scopeQualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind11 = Kind.Factory;
        List boundTypes11 = CollectionsKt.emptyList();
        KClass key11 = Reflection.getOrCreateKotlinClass(BookHighlightService.class);
        BeanDefinition beanDefinition11 = new BeanDefinition(scopeQualifier11, key11, null, creator11, kind11, boundTypes11);
        FactoryInstanceFactory factory11 = new FactoryInstanceFactory(beanDefinition11);
        module.indexPrimaryType(factory11);
        new Pair(module, factory11);
        // Like every service here, this proxy uses the shared Gson converter, so its request and
        // response bodies follow the complex-map-key rule set above.
        Function2<Scope, ParametersHolder, ReaderSettingsService> creator12 = (scope, parameters) -> {
          return (ReaderSettingsService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ReaderSettingsService.class);
        };
        Qualifier scopeQualifier12 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind12 = Kind.Factory;
        List boundTypes12 = CollectionsKt.emptyList();
        KClass key12 = Reflection.getOrCreateKotlinClass(ReaderSettingsService.class);
        BeanDefinition beanDefinition12 = new BeanDefinition(scopeQualifier12, key12, null, creator12, kind12, boundTypes12);
        FactoryInstanceFactory factory12 = new FactoryInstanceFactory(beanDefinition12);
        module.indexPrimaryType(factory12);
        new Pair(module, factory12);
        Function2<Scope, ParametersHolder, BookshelfService> creator13 = (scope, parameters) -> {
          return (BookshelfService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BookshelfService.class);
        };
        Qualifier scopeQualifier13 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind13 = Kind.Factory;
        List boundTypes13 = CollectionsKt.emptyList();
        KClass key13 = Reflection.getOrCreateKotlinClass(BookshelfService.class);
        BeanDefinition beanDefinition13 = new BeanDefinition(scopeQualifier13, key13, null, creator13, kind13, boundTypes13);
        FactoryInstanceFactory factory13 = new FactoryInstanceFactory(beanDefinition13);
        module.indexPrimaryType(factory13);
        new Pair(module, factory13);
        Function2<Scope, ParametersHolder, SeriesService> creator14 = (scope, parameters) -> {
          return (SeriesService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(SeriesService.class);
        };
        Qualifier scopeQualifier14 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind14 = Kind.Factory;
        List boundTypes14 = CollectionsKt.emptyList();
        KClass key14 = Reflection.getOrCreateKotlinClass(SeriesService.class);
        BeanDefinition beanDefinition14 = new BeanDefinition(scopeQualifier14, key14, null, creator14, kind14, boundTypes14);
        FactoryInstanceFactory factory14 = new FactoryInstanceFactory(beanDefinition14);
        module.indexPrimaryType(factory14);
        new Pair(module, factory14);
        Function2<Scope, ParametersHolder, ProfileService> creator15 = (scope, parameters) -> {
          return (ProfileService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ProfileService.class);
        };
        Qualifier scopeQualifier15 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind15 = Kind.Factory;
        List boundTypes15 = CollectionsKt.emptyList();
        KClass key15 = Reflection.getOrCreateKotlinClass(ProfileService.class);
        BeanDefinition beanDefinition15 = new BeanDefinition(scopeQualifier15, key15, null, creator15, kind15, boundTypes15);
        FactoryInstanceFactory factory15 = new FactoryInstanceFactory(beanDefinition15);
        module.indexPrimaryType(factory15);
        new Pair(module, factory15);
        Function2<Scope, ParametersHolder, LibrariesService> creator16 = (scope, parameters) -> {
          return (LibrariesService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(LibrariesService.class);
        };
        Qualifier scopeQualifier16 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind16 = Kind.Factory;
        List boundTypes16 = CollectionsKt.emptyList();
        KClass key16 = Reflection.getOrCreateKotlinClass(LibrariesService.class);
        BeanDefinition beanDefinition16 = new BeanDefinition(scopeQualifier16, key16, null, creator16, kind16, boundTypes16);
        FactoryInstanceFactory factory16 = new FactoryInstanceFactory(beanDefinition16);
        module.indexPrimaryType(factory16);
        new Pair(module, factory16);
        // Billing calls pass through the same BODY-level logging as every other service, so their
        // request and response bodies are logged in full.
        Function2<Scope, ParametersHolder, BillingService> creator17 = (scope, parameters) -> {
          return (BillingService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(BillingService.class);
        };
        Qualifier scopeQualifier17 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind17 = Kind.Factory;
        List boundTypes17 = CollectionsKt.emptyList();
        KClass key17 = Reflection.getOrCreateKotlinClass(BillingService.class);
        BeanDefinition beanDefinition17 = new BeanDefinition(scopeQualifier17, key17, null, creator17, kind17, boundTypes17);
        FactoryInstanceFactory factory17 = new FactoryInstanceFactory(beanDefinition17);
        module.indexPrimaryType(factory17);
        new Pair(module, factory17);
        // All thirteen service creators differ only in the interface. When adding one, the generic
        // type, the cast, the class literal passed to create and the key class must all name the
        // same interface; otherwise the cast fails on resolve, or the definition is indexed under
        // a type other than the one the creator returns.
        Function2<Scope, ParametersHolder, TtsService> creator18 = (scope, parameters) -> {
          return (TtsService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(TtsService.class);
        };
        Qualifier scopeQualifier18 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind18 = Kind.Factory;
        List boundTypes18 = CollectionsKt.emptyList();
        KClass key18 = Reflection.getOrCreateKotlinClass(TtsService.class);
        BeanDefinition beanDefinition18 = new BeanDefinition(scopeQualifier18, key18, null, creator18, kind18, boundTypes18);
        FactoryInstanceFactory factory18 = new FactoryInstanceFactory(beanDefinition18);
        module.indexPrimaryType(factory18);
        new Pair(module, factory18);
        // Datasources start here. Resolving AuthDatasource resolves AuthService, which resolves
        // Retrofit; since datasource and service are both Factory kind, each resolve yields a
        // fresh datasource wrapping a fresh proxy, while the HTTP stack beneath them is shared.
        Function2<Scope, ParametersHolder, AuthDatasource> creator19 = (scope, parameters) -> {
          return new AuthDatasource((AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null));
        };
        Qualifier scopeQualifier19 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind19 = Kind.Factory;
        List boundTypes19 = CollectionsKt.emptyList();
        KClass key19 = Reflection.getOrCreateKotlinClass(AuthDatasource.class);
        BeanDefinition beanDefinition19 = new BeanDefinition(scopeQualifier19, key19, null, creator19, kind19, boundTypes19);
        FactoryInstanceFactory factory19 = new FactoryInstanceFactory(beanDefinition19);
        module.indexPrimaryType(factory19);
        new Pair(module, factory19);
        // BookDatasource is the only datasource that also receives baseUrl. It gets the same
        // string the Retrofit was built with, so the two always agree for one module instance.
        Function2<Scope, ParametersHolder, BookDatasource> creator20 = (scope, parameters) -> {
          // Arguments are evaluated left to right, so BookService, and through it Retrofit, is
          // resolved before baseUrl is passed; a null baseUrl therefore fails in the Retrofit
          // creator before this constructor runs.
          return new BookDatasource((BookService) scope.get(Reflection.getOrCreateKotlinClass(BookService.class), null, null), baseUrl);
        };
        Qualifier scopeQualifier20 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind20 = Kind.Factory;
        List boundTypes20 = CollectionsKt.emptyList();
        KClass key20 = Reflection.getOrCreateKotlinClass(BookDatasource.class);
        BeanDefinition beanDefinition20 = new BeanDefinition(scopeQualifier20, key20, null, creator20, kind20, boundTypes20);
        FactoryInstanceFactory factory20 = new FactoryInstanceFactory(beanDefinition20);
        module.indexPrimaryType(factory20);
        new Pair(module, factory20);
        Function2<Scope, ParametersHolder, BookCategoryDatasource> creator21 = (scope, parameters) -> {
          return new BookCategoryDatasource((BookCategoryService) scope.get(Reflection.getOrCreateKotlinClass(BookCategoryService.class), null, null));
        };
        Qualifier scopeQualifier21 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind21 = Kind.Factory;
        List boundTypes21 = CollectionsKt.emptyList();
        KClass key21 = Reflection.getOrCreateKotlinClass(BookCategoryDatasource.class);
        BeanDefinition beanDefinition21 = new BeanDefinition(scopeQualifier21, key21, null, creator21, kind21, boundTypes21);
        FactoryInstanceFactory factory21 = new FactoryInstanceFactory(beanDefinition21);
        module.indexPrimaryType(factory21);
        new Pair(module, factory21);
        Function2<Scope, ParametersHolder, BookTagDatasource> creator22 = (scope, parameters) -> {
          return new BookTagDatasource((BookTagService) scope.get(Reflection.getOrCreateKotlinClass(BookTagService.class), null, null));
        };
        Qualifier scopeQualifier22 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind22 = Kind.Factory;
        List boundTypes22 = CollectionsKt.emptyList();
        KClass key22 = Reflection.getOrCreateKotlinClass(BookTagDatasource.class);
        BeanDefinition beanDefinition22 = new BeanDefinition(scopeQualifier22, key22, null, creator22, kind22, boundTypes22);
        FactoryInstanceFactory factory22 = new FactoryInstanceFactory(beanDefinition22);
        module.indexPrimaryType(factory22);
        new Pair(module, factory22);
        Function2<Scope, ParametersHolder, BookAuthorDatasource> creator23 = (scope, parameters) -> {
          return new BookAuthorDatasource((BookAuthorService) scope.get(Reflection.getOrCreateKotlinClass(BookAuthorService.class), null, null));
        };
        Qualifier scopeQualifier23 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind23 = Kind.Factory;
        List boundTypes23 = CollectionsKt.emptyList();
        KClass key23 = Reflection.getOrCreateKotlinClass(BookAuthorDatasource.class);
        BeanDefinition beanDefinition23 = new BeanDefinition(scopeQualifier23, key23, null, creator23, kind23, boundTypes23);
        FactoryInstanceFactory factory23 = new FactoryInstanceFactory(beanDefinition23);
        module.indexPrimaryType(factory23);
        new Pair(module, factory23);
        Function2<Scope, ParametersHolder, BookHighlightDatasource> creator24 = (scope, parameters) -> {
          return new BookHighlightDatasource((BookHighlightService) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightService.class), null, null));
        };
        Qualifier scopeQualifier24 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind24 = Kind.Factory;
        List boundTypes24 = CollectionsKt.emptyList();
        KClass key24 = Reflection.getOrCreateKotlinClass(BookHighlightDatasource.class);
        BeanDefinition beanDefinition24 = new BeanDefinition(scopeQualifier24, key24, null, creator24, kind24, boundTypes24);
        FactoryInstanceFactory factory24 = new FactoryInstanceFactory(beanDefinition24);
        module.indexPrimaryType(factory24);
        new Pair(module, factory24);
        Function2<Scope, ParametersHolder, BooksHighlightsAuthorDatasource> creator25 = (scope, parameters) -> {
          // BooksHighlightsAuthorDatasource takes BookHighlightService, not BookAuthorService. The
          // highlight, author, category and tag highlight datasources all wrap the same service
          // interface, so a change to that interface touches all four.
          return new BooksHighlightsAuthorDatasource((BookHighlightService) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightService.class), null, null));
        };
        Qualifier scopeQualifier25 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind25 = Kind.Factory;
        List boundTypes25 = CollectionsKt.emptyList();
        KClass key25 = Reflection.getOrCreateKotlinClass(BooksHighlightsAuthorDatasource.class);
        BeanDefinition beanDefinition25 = new BeanDefinition(scopeQualifier25, key25, null, creator25, kind25, boundTypes25);
        FactoryInstanceFactory factory25 = new FactoryInstanceFactory(beanDefinition25);
        module.indexPrimaryType(factory25);
        new Pair(module, factory25);
        Function2<Scope, ParametersHolder, BooksHighlightsCategoryDatasource> creator26 = (scope, parameters) -> {
          return new BooksHighlightsCategoryDatasource((BookHighlightService) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightService.class), null, null));
        };
        Qualifier scopeQualifier26 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind26 = Kind.Factory;
        List boundTypes26 = CollectionsKt.emptyList();
        KClass key26 = Reflection.getOrCreateKotlinClass(BooksHighlightsCategoryDatasource.class);
        BeanDefinition beanDefinition26 = new BeanDefinition(scopeQualifier26, key26, null, creator26, kind26, boundTypes26);
        FactoryInstanceFactory factory26 = new FactoryInstanceFactory(beanDefinition26);
        module.indexPrimaryType(factory26);
        new Pair(module, factory26);
        Function2<Scope, ParametersHolder, BooksHighlightsTagDatasource> creator27 = (scope, parameters) -> {
          // The tag variant likewise wraps BookHighlightService; none of the four highlight
          // datasources depends on BookTagService, BookAuthorService or BookCategoryService.
          return new BooksHighlightsTagDatasource((BookHighlightService) scope.get(Reflection.getOrCreateKotlinClass(BookHighlightService.class), null, null));
        };
        Qualifier scopeQualifier27 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind27 = Kind.Factory;
        List boundTypes27 = CollectionsKt.emptyList();
        KClass key27 = Reflection.getOrCreateKotlinClass(BooksHighlightsTagDatasource.class);
        BeanDefinition beanDefinition27 = new BeanDefinition(scopeQualifier27, key27, null, creator27, kind27, boundTypes27);
        FactoryInstanceFactory factory27 = new FactoryInstanceFactory(beanDefinition27);
        module.indexPrimaryType(factory27);
        new Pair(module, factory27);
        Function2<Scope, ParametersHolder, ReaderSettingsDatasource> creator28 = (scope, parameters) -> {
          return new ReaderSettingsDatasource((ReaderSettingsService) scope.get(Reflection.getOrCreateKotlinClass(ReaderSettingsService.class), null, null));
        };
        Qualifier scopeQualifier28 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind28 = Kind.Factory;
        List boundTypes28 = CollectionsKt.emptyList();
        KClass key28 = Reflection.getOrCreateKotlinClass(ReaderSettingsDatasource.class);
        BeanDefinition beanDefinition28 = new BeanDefinition(scopeQualifier28, key28, null, creator28, kind28, boundTypes28);
        FactoryInstanceFactory factory28 = new FactoryInstanceFactory(beanDefinition28);
        module.indexPrimaryType(factory28);
        new Pair(module, factory28);
        Function2<Scope, ParametersHolder, BookshelfDatasource> creator29 = (scope, parameters) -> {
          return new BookshelfDatasource((BookshelfService) scope.get(Reflection.getOrCreateKotlinClass(BookshelfService.class), null, null));
        };
        Qualifier scopeQualifier29 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind29 = Kind.Factory;
        List boundTypes29 = CollectionsKt.emptyList();
        KClass key29 = Reflection.getOrCreateKotlinClass(BookshelfDatasource.class);
        BeanDefinition beanDefinition29 = new BeanDefinition(scopeQualifier29, key29, null, creator29, kind29, boundTypes29);
        FactoryInstanceFactory factory29 = new FactoryInstanceFactory(beanDefinition29);
        module.indexPrimaryType(factory29);
        new Pair(module, factory29);
        Function2<Scope, ParametersHolder, SeriesDatasource> creator30 = (scope, parameters) -> {
          return new SeriesDatasource((SeriesService) scope.get(Reflection.getOrCreateKotlinClass(SeriesService.class), null, null));
        };
        Qualifier scopeQualifier30 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind30 = Kind.Factory;
        List boundTypes30 = CollectionsKt.emptyList();
        KClass key30 = Reflection.getOrCreateKotlinClass(SeriesDatasource.class);
        BeanDefinition beanDefinition30 = new BeanDefinition(scopeQualifier30, key30, null, creator30, kind30, boundTypes30);
        FactoryInstanceFactory factory30 = new FactoryInstanceFactory(beanDefinition30);
        module.indexPrimaryType(factory30);
        new Pair(module, factory30);
        Function2<Scope, ParametersHolder, ProfileDatasource> creator31 = (scope, parameters) -> {
          return new ProfileDatasource((ProfileService) scope.get(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null));
        };
        Qualifier scopeQualifier31 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind31 = Kind.Factory;
        List boundTypes31 = CollectionsKt.emptyList();
        KClass key31 = Reflection.getOrCreateKotlinClass(ProfileDatasource.class);
        BeanDefinition beanDefinition31 = new BeanDefinition(scopeQualifier31, key31, null, creator31, kind31, boundTypes31);
        FactoryInstanceFactory factory31 = new FactoryInstanceFactory(beanDefinition31);
        module.indexPrimaryType(factory31);
        new Pair(module, factory31);
        Function2<Scope, ParametersHolder, LibrariesDatasource> creator32 = (scope, parameters) -> {
          return new LibrariesDatasource((LibrariesService) scope.get(Reflection.getOrCreateKotlinClass(LibrariesService.class), null, null));
        };
        Qualifier scopeQualifier32 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind32 = Kind.Factory;
        List boundTypes32 = CollectionsKt.emptyList();
        KClass key32 = Reflection.getOrCreateKotlinClass(LibrariesDatasource.class);
        BeanDefinition beanDefinition32 = new BeanDefinition(scopeQualifier32, key32, null, creator32, kind32, boundTypes32);
        FactoryInstanceFactory factory32 = new FactoryInstanceFactory(beanDefinition32);
        module.indexPrimaryType(factory32);
        new Pair(module, factory32);
        Function2<Scope, ParametersHolder, BillingDatasource> creator33 = (scope, parameters) -> {
          // Like every datasource here, BillingDatasource uses the Factory kind, so any state an
          // instance keeps lasts only as long as whoever holds that instance.
          return new BillingDatasource((BillingService) scope.get(Reflection.getOrCreateKotlinClass(BillingService.class), null, null));
        };
        Qualifier scopeQualifier33 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind33 = Kind.Factory;
        List boundTypes33 = CollectionsKt.emptyList();
        KClass key33 = Reflection.getOrCreateKotlinClass(BillingDatasource.class);
        BeanDefinition beanDefinition33 = new BeanDefinition(scopeQualifier33, key33, null, creator33, kind33, boundTypes33);
        FactoryInstanceFactory factory33 = new FactoryInstanceFactory(beanDefinition33);
        module.indexPrimaryType(factory33);
        new Pair(module, factory33);
        Function2<Scope, ParametersHolder, TtsDatasource> creator34 = (scope, parameters) -> {
          // The last of the thirty-four definitions. None of them is resolved while this lambda
          // runs; each creator is only stored, to run when its type is first requested.
          return new TtsDatasource((TtsService) scope.get(Reflection.getOrCreateKotlinClass(TtsService.class), null, null));
        };
        Qualifier scopeQualifier34 = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind34 = Kind.Factory;
        List boundTypes34 = CollectionsKt.emptyList();
        KClass key34 = Reflection.getOrCreateKotlinClass(TtsDatasource.class);
        BeanDefinition beanDefinition34 = new BeanDefinition(scopeQualifier34, key34, null, creator34, kind34, boundTypes34);
        FactoryInstanceFactory factory34 = new FactoryInstanceFactory(beanDefinition34);
        module.indexPrimaryType(factory34);
        new Pair(module, factory34);
        // Unit.INSTANCE satisfies the Function1<Module, Unit> signature; the module is filled by
        // side effect, not through this return value.
        return Unit.INSTANCE;
    };
    // Passing false marks the module as not created at start, so loading it builds no instances,
    // and the Retrofit singleton waits for its first resolve.
    Module remoteModule = new Module(false);
    // The filled module is returned without being loaded. Nothing can be resolved until a
    // container loads it alongside the modules that supply Context and SessionProvider.
    moduleDeclaration.invoke(remoteModule);
    // The same Module object the lambda filled is returned; a second call to this method produces
    // a new, independent set of definitions with its own Retrofit singleton.
    return remoteModule;
  }
}
