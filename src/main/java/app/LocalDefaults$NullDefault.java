/*
 * Shared singleton no-argument function whose invoke returns null; LocalDefaults uses it as the
 * default-value factory for its local.
 */
package app;

final class LocalDefaults$NullDefault extends LambdaBase implements NoArgFunction {
    public static final LocalDefaults$NullDefault INSTANCE = new LocalDefaults$NullDefault();
    LocalDefaults$NullDefault() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return null;
    }
}
