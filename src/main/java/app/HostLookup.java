/*
 * Adapts ContentHost.resolve to a two-argument function, taking the host from the second argument.
 */
package app;

public final class HostLookup implements BinaryFunction {
    @Override
    public final Object invoke(Object first, Object second) {
        ItemContext context = (ItemContext) first;
        return ContentHost.resolve((ContentHost) second);
    }
}
