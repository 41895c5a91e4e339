/*
 * Declares readable and settable properties of a drawing layer: alpha, scale, rotation on three
 * axes, translation, camera distance, shadow elevation, clipping and transform origin, plus size
 * and a callback hook. It also extends Flow.
 */
package app;

public interface LayerPropertyScope extends Flow
{
    long getSize();
    
    void setAlpha(final float value);
    
    void setCameraDistance(final float value);
    
    float getRotationX();
    
    void setRotationX(final float value);
    
    void setShadowElevation(final float value);
    
    float getRotationY();
    
    void setRotationY(final float value);
    
    /**
     * Six setters have empty defaults: this one and those for compositing strategy, render effect,
     * color filter, blend mode and spot shadow color. Implementations that don't override them
     * ignore the value.
     */
    default void setAmbientShadowColor(final long color) {
    }
    
    void setTranslationX(final float value);
    
    void setTranslationY(final float value);
    
    float getRotationZ();
    
    void setRotationZ(final float value);
    
    float getAlpha();
    
    default void setCompositingStrategy(final int value) {
    }
    
    default void setRenderEffect(final LayerEffect effect) {
    }
    
    void setClip(final boolean value);
    
    default void setColorFilter(final LayerFilter filter) {
    }
    
    void addCallback(final LayerCallback callback);
    
    float getCameraDistance();
    
    float getShadowElevation();
    
    default void setBlendMode(final int value) {
    }
    
    float getScaleX();
    
    void setScaleX(final float value);
    
    default void setSpotShadowColor(final long color) {
    }
    
    float getScaleY();
    
    void setScaleY(final float value);
    
    void setTransformOrigin(final long value);
}
