/*
 * Builds a SourceExecutor for one Source, and on update hands that same Source to an existing
 * executor, so one factory can either create an executor or refresh one in place. Two factories
 * are equal when their sources are equal. hashCode uses the source's hash, or zero for null, which
 * keeps it consistent with equals.
 */
package o;

final class SourceExecutorFactory extends StateFactory {
    private final Source source;

    public SourceExecutorFactory(Source source) {
        this.source = source;
    }

    @Override // o.StateFactory
    public final StateTree.ActionState create() {
        return newExecutor();
    }

    @Override // o.StateFactory
    public final void update(StateTree.ActionState actionState) {
        // The state passed in must be a SourceExecutor, such as one made by create; any other type
        // throws ClassCastException.
        runOn((SourceExecutor) actionState);
    }

    private SourceExecutor newExecutor() {
        return new SourceExecutor(this.source);
    }

    private void runOn(SourceExecutor sourceExecutor) {
        sourceExecutor.setSource(this.source);
    }

    @Override // o.StateFactory
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceExecutorFactory)) {
            return false;
        }
        SourceExecutorFactory other = (SourceExecutorFactory) obj;
        if (!Equality.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override // o.StateFactory
    public final int hashCode() {
        Source source = this.source;
        return source != null ? source.hashCode() : 0;
    }
}
