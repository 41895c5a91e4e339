/*
 * Holds one shared block, built once at class load by passing the EmptyContent singleton through
 * LambdaFactory.create; getBlock returns that same instance.
 */
package app;

import kotlin.Unit;

public final class ContentLambdas {
    public static final ContentLambdas INSTANCE = new ContentLambdas();
    private static BinaryFunction<UiComposer, Integer, Unit> block =
            (BinaryFunction) LambdaFactory.create(641200809, false, ContentLambdas$EmptyContent.INSTANCE);

    public static BinaryFunction<UiComposer, Integer, Unit> getBlock() {
        return block;
    }
}
