/*
 * Disposer that, when run, removes one TransitionState from its InfiniteTransition, undoing the
 * add done by AnimationHelper.register.
 */
package o;

public final class AnimationCallback implements Disposer {
    final InfiniteTransition transition;
    final InfiniteTransition.TransitionState state;

    public AnimationCallback(InfiniteTransition transition, InfiniteTransition.TransitionState state) {
        this.transition = transition;
        this.state = state;
    }

    @Override // o.Disposer
    public final void run() {
        this.transition.removeAnimation(this.state);
    }
}
