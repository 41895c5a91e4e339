package app;

import android.content.ComponentCallbacks;

/**
 * Lazy initializer that resolves CrashlyticsProvider from the component's scope.
 */
public final class BaseLoggingFragment$CrashlyticsProviderInjector extends FunctionBase implements BookListUiConfig {
    final ScopeQualifier $qualifier;
    final BookListUiConfig $parameters;
    final ComponentCallbacks $this_inject;

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // The qualifier and parameters are always null here, so the unqualified
        // CrashlyticsProvider binding is used.
        return ComponentScopes.scopeOf(componentCallbacks).resolve(ClassReferences.of(CrashlyticsProvider.class), this.$qualifier, this.$parameters);
    }

    public BaseLoggingFragment$CrashlyticsProviderInjector(ComponentCallbacks componentCallbacks) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = null;
        this.$parameters = null;
    }
}
