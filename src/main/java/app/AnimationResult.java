/*
 * Immutable pairing of an animation's end state with the reason it ended; the constructor and
 * toString are the only ways the shown code touches them.
 */
package app;

public final class AnimationResult<T, V extends AnimationValues> {
    private final AnimationEndState<T, V> endState;
    private final AnimationEndReason endReason;

    public AnimationResult(AnimationEndState<T, V> endState, AnimationEndReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
