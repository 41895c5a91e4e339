/*
 * Adapts AnimationState.Holder.createDisposer to a one-argument function: invoke casts its
 * argument to EffectScope, then ignores it and returns the disposer built for the wrapped holder.
 */
package app;

public final class CreateDisposerFunction implements SingleArgFunction {
    public final AnimationState.Holder wrapped;

    public CreateDisposerFunction(AnimationState.Holder holder) {
        this.wrapped = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectScope p = (EffectScope) obj;
        return AnimationState.Holder.createDisposer(this.wrapped);
    }
}
