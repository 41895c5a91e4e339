/*
 * An immutable record that bundles a source stream with an index, a buffer policy and an execution
 * context, and has no behaviour of its own.
 */
package o;

final class FusedStreamSpec<T> {
    public final int index;
    public final BufferPolicy scope;
    public final ExecutionContext alignment;
    public final Stream<T> source;

    public FusedStreamSpec(Stream<? extends T> source, int index, BufferPolicy scope, ExecutionContext alignment) {
        this.source = (Stream<T>) source;
        this.index = index;
        this.scope = scope;
        this.alignment = alignment;
    }
}
