/*
 * Defines what a drawing layer must offer. This covers its alpha, scale, translation, rotation,
 * pivot, elevation, camera distance, blend and compositing modes, filter and effect. It also
 * covers recording drawing commands through a block that takes a DrawingScope, drawing onto a
 * canvas, and discarding the layer. Holder keeps a shared default draw block for callers that have
 * none of their own.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Outline;

import kotlin.Unit;

public interface LayerRenderer {
    public static final Holder HOLDER = Holder.INSTANCE;

    public LayerFilter getFilter();

    public void setAlpha(float value);

    public float getAlpha();

    public float getScaleX();

    public float getScaleY();

    public int getBlendMode();

    public void setScaleX(float value);

    public float getTranslationX();

    public float getTranslationY();

    public float getElevation();

    public float getRotationX();

    /**
     * Implementations report no software rendering support unless they override this.
     */
    public default boolean supportsSoftwareRendering() {
        return false;
    }

    public long getLayerId();

    public float getRotationY();

    public void setScaleY(float value);

    /**
     * Defaults to true, so an implementation must override this to report that it has no display
     * list.
     */
    public default boolean hasDisplayList() {
        return true;
    }

    public float getRotationZ();

    public void setTranslationX(float value);

    public void setCompositingMode(int value);

    public void setPivot(long value);

    public void setFilter(LayerFilter filter);

    public long getOwnerId();

    public void setTranslationY(float value);

    public void setPosition(int x, int y, long size);

    /**
     * The block receives a DrawingScope and returns Unit, and Holder.getDefaultDrawBlock supplies
     * one for callers without their own.
     */
    public void record(Flow flow, DrawDirection direction, LayerHandle layer,
            UnaryFunction<? super DrawingScope, Unit> block);

    public void draw(LayerCanvas canvas);

    public Matrix getMatrix();

    public void setScale(float value);

    public void setColor(int value);

    public void setSeed(long value);

    public void applyOutline(Outline outline, long size);

    public void setClipped(boolean value);

    public void discard();

    public void setElevation(float value);

    public int getCompositingMode();

    public void setRotationX(float value);

    public void setShadowColor(long value);

    public void setEffect(LayerEffect effect);

    public void setInvalidated(boolean value);

    public float getCameraDistance();

    public void setRotationY(float value);

    public LayerEffect getEffect();

    public void setRotationZ(float value);

    /** Holds the draw block used when a caller does not supply its own. */
    final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * The cast is needed because the default block's class implements UnaryFunction without
         * type arguments.
         */
        private static final UnaryFunction<DrawingScope, Unit> defaultDrawBlock = (UnaryFunction) LayerRenderer$Holder$DefaultBlock.INSTANCE;

        private Holder() {
        }

        public static UnaryFunction<DrawingScope, Unit> getDefaultDrawBlock() {
            return defaultDrawBlock;
        }
    }
}
