/*
 * Captures the twelve arguments of an action-button render call so they can be passed around as a
 * BiCallback and run later. Each invocation forwards the stored values unchanged to
 * ActionButtons.render, together with the render scope it receives.
 */
package app;

public final class ActionButtonInvoker implements BiCallback {
    public final long endTime;
    public final WidthSpec width;
    public final BiCallback fallback;
    public final int firstCount;
    public final BiCallback leading;
    public final BiCallback middle;
    public final EmitHandler internal;
    public final UiModifier params;
    public final int flags;
    public final BiCallback onExit;
    public final int secondCount;
    public final long startTime;

    public ActionButtonInvoker(UiModifier params, BiCallback leading, BiCallback onExit, BiCallback middle, BiCallback fallback, int flags, long startTime, long endTime, WidthSpec width, EmitHandler internal, int firstCount, int secondCount) {
        this.params = params;
        this.leading = leading;
        this.onExit = onExit;
        this.middle = middle;
        this.fallback = fallback;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.width = width;
        this.internal = internal;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
    }

    @Override // app.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a RenderScope or the cast throws ClassCastException. The
        // second argument is ignored, and whatever render returns goes straight back to the
        // caller.
        return ActionButtons.render(this.params, this.leading, this.onExit, this.middle, this.fallback, this.flags, this.startTime, this.endTime, this.width, this.internal, this.firstCount, this.secondCount, (RenderScope) obj);
    }
}
