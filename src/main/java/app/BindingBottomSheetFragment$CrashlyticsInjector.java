package app;

import android.content.ComponentCallbacks;

/**
 * Resolves CrashlyticsProvider from the owner's scope with no qualifier or parameters. The lazy
 * delegate calls it on first access.
 */
public final class BindingBottomSheetFragment$CrashlyticsInjector extends ArityLambda implements Producer {
   final ComponentCallbacks owner;
   final InjectionQualifier qualifier;
   final Producer parameters;

   @Override
   public final Object invoke() {
      ComponentCallbacks owner = this.owner;
      InjectionQualifier qualifier = this.qualifier;
      Producer parameters = this.parameters;
      return ScopeLookup.scopeOf(owner).resolve(ClassRefs.kotlinClassOf(CrashlyticsProvider.class), qualifier, parameters);
   }

   public BindingBottomSheetFragment$CrashlyticsInjector(ComponentCallbacks owner) {
      super(0);
      this.owner = owner;
      this.qualifier = null;
      this.parameters = null;
   }
}
