/*
 * Singleton action that casts its argument to ActionScope, throwing ClassCastException for other
 * types, then returns Unit.
 */
package o;

import kotlin.Unit;

final class NoOpAction extends LambdaBase implements UnaryFunction {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke(Object obj) {
        ActionScope scope = (ActionScope) obj;
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(1);
    }
}
