/*
 * Declares read access to a scrim state, a transition state and an active flag.
 */
package o;

interface BinderInterface {
    ScrimState scrimState();

    TransitionState transitionState();

    boolean isActive();
}
