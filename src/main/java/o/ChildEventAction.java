/*
 * Consumer that applies the VideoState captured at construction to each AnimationTarget it
 * receives; an argument of any other type fails the cast.
 */
package o;

public final class ChildEventAction implements Consumer {
    public final VideoState ChildEventDataAction;

    public ChildEventAction(VideoState videoState) {
        this.ChildEventDataAction = videoState;
    }

    public final void accept(Object obj) {
        VideoState SecureBox = this.ChildEventDataAction;
        AnimationTarget ChildEventAction = (AnimationTarget) obj;
        ChildEventAction.apply(SecureBox);
    }
}
