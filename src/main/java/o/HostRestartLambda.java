/*
 * Function object that casts its first argument to ComposerHandle, ignores the second, and calls
 * ComposableHost.renderItem with the stored host, item and flags.
 */
package o;

public final class HostRestartLambda implements TwoArgFunction {
    public final ComposableHost host;
    public final Object item;
    public final int flags;

    public HostRestartLambda(ComposableHost host, Object item, int flags) {
        this.host = host;
        this.item = item;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ComposableHost.renderItem(this.host, this.item, this.flags, (ComposerHandle) obj);
    }
}
