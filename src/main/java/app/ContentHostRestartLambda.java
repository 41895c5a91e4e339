/*
 * Captures an owner ContentHost, four opaque values and an index, so that a later two-argument
 * call can re-run ContentHost.restartContent with exactly those captured arguments plus the
 * ComposeScope it receives.
 */
package app;

public final class ContentHostRestartLambda implements TwoArgFunction {
    public final ContentHost owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int index;

    public ContentHostRestartLambda(
        ContentHost owner,
        Object first,
        Object second,
        Object third,
        Object fourth,
        int index
    ) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    // Only the scope is passed on; the second argument is ignored.
    @Override
    public final Object invoke(Object scope, Object changed) {
        // The scope is cast to ComposeScope, so an argument of any other type fails here with
        // ClassCastException.
        return ContentHost.restartContent(this.owner, this.first, this.second, this.third, this.fourth, this.index, (ComposeScope) scope);
    }
}
