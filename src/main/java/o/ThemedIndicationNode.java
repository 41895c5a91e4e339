/*
 * Node that holds an interaction listener, a flag, a scale and a LongProvider. When its reads
 * change, or when it is updated, it registers a new NodeReadTask for itself with ReadObserver.
 * HeaderTitleDelegate uses the delegate field as its first source.
 */
package o;

final class ThemedIndicationNode extends DelegatingNodeBase implements ThemeUtils, ReadsObserverNode {
    TintContextWrapper tintWrapper;
    final InteractionEvents listener;
    final boolean flag;
    final float scale;
    final LongProvider delegate;

    @Override
    public final void onReadsChanged() {
        ReadObserver.observe((NodeModifier.Node) this, new NodeReadTask(this));
    }

    private ThemedIndicationNode(InteractionEvents listener, boolean flag, float scale, LongProvider delegate) {
        this.listener = listener;
        this.flag = flag;
        this.scale = scale;
        this.delegate = delegate;
    }

    @Override
    public final void onUpdate() {
        ReadObserver.observe((NodeModifier.Node) this, new NodeReadTask(this));
    }

    /**
     * Public entry point: the byte argument only sets this signature apart from the private
     * constructor, which receives all the other values.
     */
    public ThemedIndicationNode(InteractionEvents listener, boolean flag, float scale, LongProvider delegate, byte b) {
        this(listener, flag, scale, delegate);
    }
}
