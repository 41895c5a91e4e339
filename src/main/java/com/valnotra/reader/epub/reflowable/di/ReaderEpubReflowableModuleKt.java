package com.valnotra.reader.epub.reflowable.di;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import o.BookRepositoryExt;
import o.CollectionsKt;
import o.Definition;
import o.Function1;
import o.Function2;
import o.InstanceFactory;
import o.Kind;
import o.KotlinClass;
import o.Module;
import o.Options;
import o.ParametersHolder;
import o.Reflection;
import o.Scope;
import o.ScopeDefinition;
import o.Single;
import o.SingleInstance;

/**
 * This Class is used for declaring the module for reflowable viewmodels
 */
public final class ReaderEpubReflowableModuleKt {
  /**
   * Built once in the static initializer when the class loads. The getter returns this same
   * instance on every call.
   */
  @NotNull
  private static final Module readerEpubReflowableModule;

  static {
    Function1<Module, Unit> declaration = (module) -> {
          // Each call asks the scope for BookRepositoryExt with no qualifier and no parameters, so
          // it must be resolvable there. A new view model is built per call.
          Function2<Scope, ParametersHolder, EpubReflowableStateViewModel> definition = (scope, parametersHolder) -> {
              BookRepositoryExt bookRepository = (BookRepositoryExt) scope.get(Reflection.getOrCreateKotlinClass(BookRepositoryExt.class), null, null);
              return new EpubReflowableStateViewModel(bookRepository);
          };
          SingleInstance.Companion companion = SingleInstance.Companion;
          Options options = SingleInstance.getDefaultOptions();
          Kind kind = Kind.Factory;
          List list = CollectionsKt.emptyList();
          KotlinClass instance = Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class);
          Definition injection = new Definition<>(options, instance, null, definition, kind, list);
          Single factory = new Single<>(injection);
          module.register((InstanceFactory) factory);
          new ScopeDefinition<>(module, factory);
          return Unit.INSTANCE;
    };
    Module module = new Module(false);
    // The definition is registered before the module is published through the field.
    declaration.invoke(module);
    readerEpubReflowableModule = module;
  }

  @NotNull
  public static Module getReaderEpubReflowableModule() {
    return readerEpubReflowableModule;
  }
};
