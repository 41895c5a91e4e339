package o;

import app.AutoReadProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

public final class TtsAutoReadEngine$ttsInit extends Lambda implements Function0 {
    private KoinComponent bookSource;
    private Qualifier bookRepository;
    private Function0 bookListConfig;
    
    public TtsAutoReadEngine$ttsInit(final KoinComponent bookSource) {
        super(0);
        this.bookSource = bookSource;
        this.bookRepository = null;
        this.bookListConfig = null;
    }
    
    @Override
    public final Object invoke() {
        final KoinComponent bookSource = this.bookSource;
        // Resolves the holder from the component's own scope when it has one, otherwise from the
        // container's root scope, with no qualifier or parameters.
        return ((bookSource instanceof KoinScopeComponent) ? ((KoinScopeComponent)bookSource).getScope() : bookSource.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AutoReadProvider.class), (Qualifier)null, (Function0)null);
    }
}
