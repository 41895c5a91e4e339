/*
 * Supplies one shared one-argument function that takes a drawing scope and calls
 * DrawingScope.fillDefault on it with an empty color value and zeroed numeric arguments, then
 * returns Unit. LayerRenderer.Holder exposes it as the default draw block.
 */
package app;

import kotlin.Unit;

final class LayerRenderer$Holder$DefaultBlock extends LambdaBase implements UnaryFunction {
    public static final LayerRenderer$Holder$DefaultBlock INSTANCE = new LayerRenderer$Holder$DefaultBlock();

    private static void resetHooks(DrawingScope scope) {
        ColorValues.Companion companion = ColorValues.COMPANION;
        DrawingScope.fillDefault(scope, ColorValues.Companion.empty(), 0L, 0L, 0.0F, null, 0, 126);
    }

    @Override
    public final Object invoke(Object obj) {
        resetHooks((DrawingScope) obj);
        return Unit.INSTANCE;
    }

    LayerRenderer$Holder$DefaultBlock() {
        super(1);
    }
}
