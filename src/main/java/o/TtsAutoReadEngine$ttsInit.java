/*
 * Lazily resolves the AutoReadProvider from Koin for TtsAutoReadEngine. The lookup uses the
 * component's own scope when it is a KoinScopeComponent, and otherwise the root scope of the
 * component's Koin instance.
 */
package o;

import app.AutoReadProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class TtsAutoReadEngine$ttsInit extends Lambda implements Function0 {
    private KoinComponent component;
    private Qualifier qualifier;
    private Function0 parameters;
    
    public TtsAutoReadEngine$ttsInit(final KoinComponent component) {
        super(0);
        this.component = component;
        this.qualifier = null;
        this.parameters = null;
    }
    
    @Override
    public final Object invoke() {
        final KoinComponent component = this.component;
        // No qualifier or parameters are passed, so this resolves the default AutoReadProvider
        // definition of the chosen scope.
        return ((component instanceof KoinScopeComponent) ? ((KoinScopeComponent)component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AutoReadProvider.class), (Qualifier)null, (Function0)null);
    }
}
