/*
 * Singleton action whose invoke only casts its argument to ActionScope, throwing for other types,
 * and returns Unit.
 */
package o;

import kotlin.Unit;

final class ReadAction extends LambdaBase implements UnaryFunction {
    public static final ReadAction INSTANCE = new ReadAction();

    @Override
    public final Object invoke(Object obj) {
        ActionScope scope = (ActionScope) obj;
        return Unit.INSTANCE;
    }

    ReadAction() {
        super(1);
    }
}
