/*
 * A singleton factory whose invoke builds a new GravityConfig(false, 0, 3) on every call.
 */
package app;

final class GravityConfigDefault extends LambdaBase implements ValueFactory {
    public static final GravityConfigDefault INSTANCE = new GravityConfigDefault();

    GravityConfigDefault() {
        super(0);
    }

    @Override // app.ValueFactory
    public final Object invoke() {
        return new GravityConfig(false, 0, 3);
    }
}
