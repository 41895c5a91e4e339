/*
 * Adapts view creation to a one-argument function: each call casts its argument to a view request
 * and builds a view from the stored source.
 */
package app;

public final class ActionViewFunction implements UnaryFunction {
    public final MenuSource source;

    public ActionViewFunction(final MenuSource source) {
        this.source = source;
    }

    @Override // app.UnaryFunction
    public final Object invoke(final Object argument) {
        final ViewRequest request = (ViewRequest) argument;
        return ActionViewFactory.create(this.source);
    }
}
