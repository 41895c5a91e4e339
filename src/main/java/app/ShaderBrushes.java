/*
 * Wraps an existing Shader as a ShaderSource whose getShader returns that same instance.
 */
package app;

import android.graphics.Shader;

public final class ShaderBrushes {
    public static final ShaderSource fromShader(final Shader shader) {
        return new ShaderSource() {
            @Override
            public final Shader getShader() {
                return shader;
            }
        };
    }
}
