package o;

public final class TtsAutoReadEngine$ttsInit extends LambdaBase implements ValueProvider {
    private DependencyComponent bookSource;
    private DependencyQualifier bookRepository;
    private ValueProvider bookListConfig;
    
    public TtsAutoReadEngine$ttsInit(final DependencyComponent bookSource) {
        super(0);
        this.bookSource = bookSource;
        this.bookRepository = null;
        this.bookListConfig = null;
    }
    
    @Override
    public final Object invoke() {
        final DependencyComponent bookSource = this.bookSource;
        // Resolves the holder from the component's own scope when it has one, otherwise from the
        // container's root scope, with no qualifier or parameters.
        return ((bookSource instanceof ScopedDependencyComponent) ? ((ScopedDependencyComponent)bookSource).getScope() : bookSource.getKoin().scopeRegistry.rootScope).get(ClassReference.of(TextToSpeechHolder.class), (DependencyQualifier)null, (ValueProvider)null);
    }
}
