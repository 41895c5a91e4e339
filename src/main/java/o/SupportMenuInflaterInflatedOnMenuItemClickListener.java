/*
 * Action-state node that exposes offset, progress and status holders through getters. As a
 * Transform, apply ignores the flow and the argument and returns this node.
 */
package o;

public final class SupportMenuInflaterInflatedOnMenuItemClickListener extends Nodes.ActionState implements Transform {
    private Holder<Float> offset;
    private Holder<Float> progress;
    private Holder<Status> state;

    public final Holder<Float> getOffset() {
        return this.offset;
    }

    public final Holder<Status> getState() {
        return this.state;
    }

    @Override
    public final Object apply(Flow flow, Object obj) {
        return this;
    }

    public final Holder<Float> getProgress() {
        return this.progress;
    }
}
