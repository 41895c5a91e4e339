/*
 * Mutable holder for a Shader that callers read and replace through its getter and setter.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Shader;

public final class ShaderHolder {
    private Shader shader;
    private Matrix matrix;

    public final Shader getShader() {
        return this.shader;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
    }
}
