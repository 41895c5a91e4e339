/*
 * Abstract base for content drawn into a scope at a packed size, with an alpha and an optional
 * color filter. draw first updates alpha and filter. A subclass may absorb either through
 * applyAlpha or applyColorFilter; otherwise the value goes onto a layer paint created on first
 * need, and useLayer is switched. It then shifts the scope by the gap between the scope size and
 * the content size. Next it calls drawContent either directly or inside a canvas layer using that
 * paint, and finally shifts back. Subclasses supply drawContent and getContentSize.
 */
package o;

import kotlin.Unit;

public abstract class DrawableContent {
    /**
     * Set by whichever of configureAlpha or configureColorFilter last changed its value without
     * the subclass taking it; draw reads it to choose between layered and direct drawing.
     */
    private boolean useLayer;
    /**
     * Starts at full opacity, so a first draw at 1.0 changes nothing.
     */
    private float alpha = 1.0f;
    private setBaselineAlignedChildIndex colorFilter;
    /**
     * Null until getLayerPaint first needs it, then kept for later draws.
     */
    private getSelectedItemPosition layerPaint;
    private getRelativePercent layoutDirection = getRelativePercent.Ltr;
    private final getOnPerformSearch<ResourceManagerInternalResourceManagerHooks, Unit> drawAction;

    public DrawableContent() {
        // Wraps drawContent as a one-argument function
        final class DrawAction extends accessgetBookshelfp implements getOnPerformSearch {
            private void draw(ResourceManagerInternalResourceManagerHooks scope) {
                DrawableContent.this.drawContent(scope);
            }

            @Override
            public final Object invoke(Object value) {
                draw((ResourceManagerInternalResourceManagerHooks) value);
                // Returns Unit so the object fits a value-returning function type.
                return Unit.INSTANCE;
            }

            DrawAction() {
                super(1);
            }
        }
        drawAction = (getOnPerformSearch) new DrawAction();
    }

    protected abstract void drawContent(ResourceManagerInternalResourceManagerHooks scope);

    public abstract long getContentSize();

    /**
     * Returns the cached paint, creating and storing it only on the first call.
     */
    private final getSelectedItemPosition getLayerPaint() {
        getSelectedItemPosition paint = this.layerPaint;
        if (paint != null) {
            return paint;
        }
        paint = drawVerticalDivider.asInterface();
        this.layerPaint = paint;
        return paint;
    }

    private final void configureColorFilter(setBaselineAlignedChildIndex colorFilter) {
        // Work is done only when the onTransact comparison of the old and new filter returns
        // false.
        if (!accessgetBookshelfViewModel.onTransact(this.colorFilter, colorFilter)) {
            boolean applied = applyColorFilter(colorFilter);
            if (!applied) {
                // When the subclass declines, a null filter clears an existing paint's filter
                // without creating a paint and turns the layer off; a non-null filter goes onto a
                // paint created if needed and turns the layer on.
                if (colorFilter == null) {
                    getSelectedItemPosition paint = this.layerPaint;
                    if (paint != null) {
                        paint.onTransact(null);
                    }
                    this.useLayer = false;
                } else {
                    getLayerPaint().onTransact(colorFilter);
                    this.useLayer = true;
                }
            }
            // Stored even when the subclass absorbed it, so the same filter is skipped on the next
            // draw.
            this.colorFilter = colorFilter;
        }
    }

    protected boolean applyColorFilter(setBaselineAlignedChildIndex colorFilter) {
        return false;
    }

    private final void configureAlpha(float alpha) {
        // Exact float comparison: only a changed alpha is processed.
        if (this.alpha != alpha) {
            boolean applied = applyAlpha(alpha);
            if (!applied) {
                // Full opacity resets an existing paint and disables the layer; any other value,
                // such as 0.5, is set on the layer paint and enables it.
                if (alpha == 1.0f) {
                    getSelectedItemPosition paint = this.layerPaint;
                    if (paint != null) {
                        paint.asBinder(alpha);
                    }
                    this.useLayer = false;
                } else {
                    getLayerPaint().asBinder(alpha);
                    this.useLayer = true;
                }
            }
            this.alpha = alpha;
        }
    }

    protected boolean applyAlpha(float alpha) {
        return false;
    }

    private final void configureLayoutDirection(getRelativePercent layoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
        }
    }

    public final void draw(ResourceManagerInternalResourceManagerHooks scope, long size, float alpha, setBaselineAlignedChildIndex colorFilter) {
        configureAlpha(alpha);
        configureColorFilter(colorFilter);
        configureLayoutDirection(scope.asBinder());
        // Sizes are packed as float bits: width in the high 32 bits, height in the low 32 bits
        float scopeWidth = Float.intBitsToFloat((int) (scope.IconCompatParcelizer() >> 32));
        int widthBits = (int) (size >> 32);
        // For a 100 by 80 scope and 60 by 50 content, dx is 40 and dy is 30.
        float dx = scopeWidth - Float.intBitsToFloat(widthBits);
        float scopeHeight = Float.intBitsToFloat((int) scope.IconCompatParcelizer());
        int heightBits = (int) size;
        float dy = scopeHeight - Float.intBitsToFloat(heightBits);
        // The same offset is undone on both normal and exceptional exit.
        scope.onTransact().AudioAttributesCompatParcelizer().asInterface(dx, dy);
        // Zero or negative alpha skips drawing but still undoes the shift.
        if (alpha > 0.0f) {
            try {
                // Content with a non-positive width or height is not drawn.
                if (Float.intBitsToFloat(widthBits) > 0.0f && Float.intBitsToFloat(heightBits) > 0.0f) {
                    if (this.useLayer) {
                        setOnFitSystemWindowsListener.e1 companion = setOnFitSystemWindowsListener.e1;
                        long origin = ((setOnFitSystemWindowsListener.e1) null).asBinder();
                        float width = Float.intBitsToFloat(widthBits);
                        float height = Float.intBitsToFloat(heightBits);
                        // Layer bounds use the content width and height repacked into the same
                        // high and low float-bit layout.
                        ForwardingListener bounds = FitWindowsViewGroup.e1(origin,
                                onTouchObserved.getDefaultImpl((long) Float.floatToRawIntBits(width) << 32
                                        | Float.floatToRawIntBits(height) & 0xffffffffL));
                        getShowDividers canvas = scope.onTransact().asInterface();
                        getSelectedItemPosition paint = getLayerPaint();
                        // The closing call on the canvas runs even if drawContent throws.
                        try {
                            canvas.onTransact(bounds, paint);
                            drawContent(scope);
                        } finally {
                            canvas.asInterface();
                        }
                    } else {
                        drawContent(scope);
                    }
                }
            } catch (Throwable e) {
                // Undoes the shift before rethrowing so the scope is not left offset.
                scope.onTransact().AudioAttributesCompatParcelizer().asInterface(-dx, -dy);
                throw e;
            }
        }
        scope.onTransact().AudioAttributesCompatParcelizer().asInterface(-dx, -dy);
    }
}
