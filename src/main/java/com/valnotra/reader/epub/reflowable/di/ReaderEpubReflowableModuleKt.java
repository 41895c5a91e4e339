/*
 * Builds a single Koin module once, at class load, that creates EpubReflowableStateViewModel, and
 * returns that same Module from its getter. The declaration lambda runs once against a fresh
 * module. It wraps the construction lambda in a BeanDefinition, turns that into a factory and
 * indexes it under the view model's class.
 */
package com.valnotra.reader.epub.reflowable.di;

import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import app.AppDispatchers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * This Class is used for declaring the module for reflowable viewmodels
 */
public final class ReaderEpubReflowableModuleKt {
  @NotNull
  private static final Module readerEpubReflowableModule;

  static {
    Function1<Module, Unit> declaration = (module) -> {
          // Each call asks the scope for AppDispatchers with no qualifier and no parameters, so
          // it must be resolvable there. A new view model is built per call.
          Function2<Scope, ParametersHolder, EpubReflowableStateViewModel> definition = (scope, parametersHolder) -> {
              AppDispatchers dispatchers = (AppDispatchers) scope.get(Reflection.getOrCreateKotlinClass(AppDispatchers.class), null, null);
              return new EpubReflowableStateViewModel(dispatchers);
          };
          // The definition belongs to the root scope and has no qualifier of its own (the null
          // passed below).
          Qualifier rootQualifier = (Qualifier) ScopeRegistry.Companion.getRootScopeQualifier();
          Kind kind = Kind.Factory;
          // An empty secondary type list binds the view model only under its own class.
          List list = CollectionsKt.emptyList();
          KClass typeKey = Reflection.getOrCreateKotlinClass(EpubReflowableStateViewModel.class);
          BeanDefinition beanDefinition = new BeanDefinition<>(rootQualifier, typeKey, null, definition, kind, list);
          FactoryInstanceFactory factory = new FactoryInstanceFactory<>(beanDefinition);
          // Registers the factory in the module's index under a key made from the view model
          // class, the null qualifier and the root scope qualifier.
          module.indexPrimaryType((InstanceFactory) factory);
          new Pair<>(module, factory);
          return Unit.INSTANCE;
    };
    // The static field is assigned only after the declaration has run, so the getter never sees a
    // partly filled module.
    Module module = new Module(false);
    declaration.invoke(module);
    readerEpubReflowableModule = module;
  }

  @NotNull
  public static Module getReaderEpubReflowableModule() {
    return readerEpubReflowableModule;
  }
};
