/*
 * Contract for a named transform that runs a block with a continuation.
 */
package o;

public interface DataTransformer {
    <R> Object transform(String name, getOnPerformSearch<? super FlowLiveDataConversionsasFlow1, ? extends R> block, measuredSize<? super R> continuation);
}
