/*
 * Function object that casts its first argument to ComposerHandle, ignores the second, and
 * re-renders ComposableContent with the stored param and flags.
 */
package o;

public final class ContentRestartLambda implements TwoArgFunction {
    public final ComposableParam param;
    public final int flags;

    public ContentRestartLambda(ComposableParam param, int flags) {
        this.param = param;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ComposableContent.render(this.param, this.flags, (ComposerHandle) obj);
    }
}
