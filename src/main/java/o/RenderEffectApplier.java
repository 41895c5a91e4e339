/*
 * Applies a Compose render effect to a platform RenderNode by converting it to the Android render
 * effect.
 */
package o;

import android.graphics.RenderNode;

public final class RenderEffectApplier {
    public static final RenderEffectApplier INSTANCE = new RenderEffectApplier();

    private RenderEffectApplier() {
    }

    public static void applyRenderEffect(RenderNode renderNode, androidx.compose.ui.graphics.RenderEffect effect) {
        // A null effect passes null, which clears any effect already set on the node.
        renderNode.setRenderEffect(effect == null ? null : effect.asAndroidRenderEffect());
    }
}
