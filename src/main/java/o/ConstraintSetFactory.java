/*
 * Builds a constraint-set transform from a tag and constraints. It pairs the shared constraint-set
 * lambda with a new task scope whose context adds an exception-handler element.
 */
package o;

public final class ConstraintSetFactory {
    public static ConstraintSetResult create(final String tag, final Constraints constraints) {
        UnaryFunction lambda = (UnaryFunction) ConstraintSetLambda.INSTANCE;
        final TaskScope scope = ScopeFactory.create(
                ContextProvider.context().plus((ScopeContext) (ErrorHandler) new ExceptionHandlerElement(null)));
        ConstraintSetResult transform = (ConstraintSetResult) new ConstraintSetTransform(tag, constraints, lambda, scope);
        return transform;
    }
}
