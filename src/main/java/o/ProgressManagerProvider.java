/*
 * Lazily resolves an AutoReadProgressManager, from the component's own scope when it is a
 * ScopedInjectionComponent and otherwise from the injector's root scope. It passes null qualifier
 * and parameters, and runs only when the lazy value is first read.
 */
package o;

public final class ProgressManagerProvider extends LambdaBase implements ValueFactory {
   private InjectionComponent component;
   private ScopeQualifier qualifier;
   private ValueFactory callback;

   @Override
   public final Object invoke() {
      InjectionComponent component = this.component;
      return (component instanceof ScopedInjectionComponent
            ? ((ScopedInjectionComponent)component).getScope()
            : component.getKoin().registry.rootScope)
            .resolve(TypeRefs.of(AutoReadProgressManager.class), null, null);
   }

   public ProgressManagerProvider(InjectionComponent component) {
      super(0);
      this.component = component;
      this.qualifier = null;
      this.callback = null;
   }
}
