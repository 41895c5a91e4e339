/*
 * Builds a single Koin module in a static initializer and returns it from getModule. The module
 * declares three definitions under the root scope qualifier: a factory for ArticleCaptureViewModel
 * and singletons for ArticleService and ArticleRepository. Each definition is a lambda that
 * fetches its dependencies from the resolving Scope by Kotlin class, with no qualifier and no
 * parameters, so those types must be declared in a module loaded alongside this one.
 * ArticleRepository resolves ArticleService, which in turn resolves a Retrofit instance.
 */
package o;

import app.AppDispatchers;

import com.valnotra.reader.domain.usecase.book.GetBookTagsUseCase;
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase;
import com.valnotra.reader.domain.usecase.bookshelf.GetBookshelvesUseCase;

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
 * Holds a dependency module, built once when the class loads, that declares how to create
 * ArticleCaptureViewModel.
 */
public final class ArticleModule {
   private static final Module module;

   static {
      // Registers a factory definition that builds ArticleCaptureViewModel from the scope's dependencies
      Function1<Module, Unit> declaration = moduleBuilder -> {
         Function2<Scope, ParametersHolder, ArticleCaptureViewModel> definition = (scope, parameters) -> {
            // Every lookup passes null for both qualifier and parameters, and the definition's own
            // parameters argument is never read.
            AppDispatchers dispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null);
            GetBooksUseCase getBooksUseCase = (GetBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBooksUseCase.class), null, null);
            GetBookshelvesUseCase getBookshelvesUseCase = (GetBookshelvesUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookshelvesUseCase.class), null, null);
            GetBookTagsUseCase getBookTagsUseCase = (GetBookTagsUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetBookTagsUseCase.class), null, null);
            // As a Factory kind, every resolution calls this lambda again and produces a new view
            // model.
            return new ArticleCaptureViewModel(dispatchers, getBooksUseCase, getBookshelvesUseCase, getBookTagsUseCase);
         };
         // The root scope qualifier lets these definitions be resolved from the root scope without
         // opening a named scope.
         Qualifier rootQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
         Kind kind = Kind.Factory;
         // With no secondary types, each definition resolves only by its exact primary class.
         List secondaryTypes = CollectionsKt.emptyList();
         KClass primaryType = Reflection.getOrCreateKotlinClass(ArticleCaptureViewModel.class);
         BeanDefinition spec = new BeanDefinition<>(rootQualifier, primaryType, null, definition, kind, secondaryTypes);
         FactoryInstanceFactory provider = new FactoryInstanceFactory<>(spec);
         // Indexes the provider under its primary class so lookups for that class find it.
         moduleBuilder.indexPrimaryType(provider);
         new Pair<>(moduleBuilder, provider);
         // The article service and repository the save-article screen injects
         Function2<Scope, ParametersHolder, ArticleService> service = (scope, parameters) ->
                 ((retrofit2.Retrofit) scope.get(Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null)).create(ArticleService.class);
         // A Singleton kind with SingleInstanceFactory creates the service on its first request
         // and returns that same instance afterwards; Retrofit.create builds the implementation of
         // the ArticleService interface.
         SingleInstanceFactory serviceProvider = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier,
                 Reflection.getOrCreateKotlinClass(ArticleService.class), null, service, Kind.Singleton, CollectionsKt.emptyList()));
         moduleBuilder.indexPrimaryType(serviceProvider);
         // Resolving the service through the scope makes the repository share the singleton
         // service.
         Function2<Scope, ParametersHolder, ArticleRepository> repository = (scope, parameters) ->
                 new ArticleRepository((ArticleService) scope.get(Reflection.getOrCreateKotlinClass(ArticleService.class), null, null));
         SingleInstanceFactory repositoryProvider = new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier,
                 Reflection.getOrCreateKotlinClass(ArticleRepository.class), null, repository, Kind.Singleton, CollectionsKt.emptyList()));
         moduleBuilder.indexPrimaryType(repositoryProvider);
         // The declaration returns Unit, which is what Function1<Module, Unit> requires.
         return Unit.INSTANCE;
      };
      Module instance = new Module(false);
      // All definitions are added to the instance here, before it is published.
      declaration.invoke(instance);
      // Assigned only after the declaration has run, so getModule always returns the
      // module with the provider already added.
      module = instance;
   }

   /**
    * Returns the same instance on every call; the static initializer runs once, when the class
    * loads.
    */
   public static final Module getModule() {
      return module;
   }
}
