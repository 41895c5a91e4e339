/*
 * Draws a border of a given width and brush along a shape's outline on top of the node's content,
 * and publishes the shape to semantics. The constructor delegates to a draw-cache node whose build
 * step is buildDrawResult, and each setter invalidates that cache only when its value really
 * changes, so the result is rebuilt on the next draw. buildDrawResult turns the width into a
 * stroke size, asks the shape for an outline and dispatches on its kind: rectangles and rounded
 * rectangles are stroked directly, while generic paths are rendered into a cached bitmap. A lazily
 * created BorderCache keeps the reusable path, bitmap, canvas and draw scope across rebuilds.
 */
package app;

import kotlin.Unit;

public final class BorderNode extends ModifierNode implements SemanticsNode {

    /**
     * Delegated child that runs buildDrawResult and keeps its result until invalidateDrawCache is
     * called.
     */
    private final DrawCacheNode drawCacheNode;
    /**
     * Created on first need by either the generic or the complex round-rect branch and then
     * reused, so later rebuilds do not allocate a new path, bitmap or canvas.
     */
    private BorderCache borderCache;
    private Shape shape;
    private Brush brush;
    private float width;

    private BorderNode(float width, Brush brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
        BorderNode node = this;
        // The build block reads width, brush and shape from this node each time it runs, so the
        // setters only need to invalidate the cache.
        this.drawCacheNode = (DrawCacheNode) delegate((DelegatableNode) DrawCacheNodes.create(scope -> buildDrawResult(node,
                scope)));
    }

    @Override
    public final boolean isReversed() {
        return this.reversed;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }

    private boolean visible;
    private boolean reversed;

    public final void setWidth(float f) {
        // Compares as Dp; an unchanged width skips invalidation, so the cached draw result is
        // kept.
        if (!Dp.areEqual(this.width, f)) {
            this.width = f;
            this.drawCacheNode.invalidateDrawCache();
        }
    }

    public final void setBrush(Brush brush) {
        if (!NullChecks.areEqual(this.brush, brush)) {
            this.brush = brush;
            this.drawCacheNode.invalidateDrawCache();
        }
    }

    public final void setShape(Shape shape) {
        if (!NullChecks.areEqual(this.shape, shape)) {
            this.shape = shape;
            this.drawCacheNode.invalidateDrawCache();
            // The shape is also exposed through applySemantics, so semantics must be refreshed
            // along with the drawing.
            SemanticsInvalidation.invalidateSemantics(this);
        }
    }

    private static final DrawResult buildDrawResult(BorderNode node, CacheDrawScope scope) {
        // A negative width in pixels, or a size with either side zero, draws only the content with
        // no border.
        if (scope.toPx(node.width) >= 0.0f && Size.minDimension(scope.getSize()) > 0.0f) {
            float borderWidth = node.width;
            Dp.Companion dpCompanion = Dp.Companion;
            // At least one pixel for a hairline, never more than half of the smaller side
            float strokeWidth = Math.min(Dp.areEqual(borderWidth, Dp.Companion.hairline()) ? 1.0f
                    : (float) Math.ceil(scope.toPx(node.width)),
                    (float) Math.ceil(Size.minDimension(scope.getSize()) / 2.0f));
            // Example: a width of 5px on a 7 by 20 size gives min(5, ceil(3.5) = 4) = 4, so
            // halfStroke is 2.
            float halfStroke = strokeWidth / 2.0f;
            // Offset packs x in the high 32 bits and y in the low 32 bits; both are halfStroke, so
            // a stroke centred on this corner has its outer edge on the bounds.
            long topLeft = Offset.of((long) Float.floatToRawIntBits(halfStroke) << 32
                    | Float.floatToRawIntBits(halfStroke) & 0xffffffffL);
            float sizeWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            float sizeHeight = Float.intBitsToFloat((int) scope.getSize());
            long widthBits = Float.floatToRawIntBits(sizeWidth - strokeWidth);
            // The stroked rect shrinks by one full stroke in each dimension; a 100 by 50 size with
            // stroke 4 gives topLeft (2, 2) and size (96, 46).
            long borderSize = Size.of(Float.floatToRawIntBits(sizeHeight - strokeWidth)
                    & 0xffffffffL | widthBits << 32);
            boolean fillArea;
            // When two strokes exceed the smaller side the border would cover the whole area, so
            // the shape is filled instead; stroke 4 on a 7-wide size gives 8 > 7 and fills, while
            // on an 8-wide size 8 > 8 does not.
            if (2.0f * strokeWidth > Size.minDimension(scope.getSize())) {
                fillArea = true;
            } else {
                fillArea = false;
            }
            Outline outline = node.shape.createOutline(scope.getSize(), scope.getLayoutDirection(),
                    (Density) scope);
            if (outline instanceof Outline.Generic) {
                return node.drawGenericBorder(scope, node.brush, (Outline.Generic) outline, fillArea, strokeWidth);
            }
            if (outline instanceof Outline.Rounded) {
                return node.drawRoundRectBorder(scope, node.brush, (Outline.Rounded) outline, topLeft, borderSize,
                        fillArea, strokeWidth);
            }
            // Only the three handled outline kinds draw; any other subclass ends in an exception.
            if (!(outline instanceof Outline.Rectangle)) {
                throw new UnmatchedBranchException();
            }
            return BorderDrawing.drawRectBorder(scope, node.brush, topLeft, borderSize, fillArea, strokeWidth);
        }

        return BorderDrawing.drawContentOnly(scope);
    }

    // Renders the border of an arbitrary path into a cached bitmap and draws that bitmap over the content
    private final DrawResult drawGenericBorder(CacheDrawScope scope, Brush brush, Outline.Generic outline,
            boolean fillArea, float strokeWidth) {
        try {
            // A filling border needs no bitmap: the outline path itself is drawn over the content.
            if (fillArea) {
                return scope.onDrawWithContent(content -> drawOutlinePath(outline, brush, content));
            }
            int config;
            ColorFilter colorFilter;
            // A solid colour is rasterised into an alpha-only mask and coloured later by a tint
            // filter using the colour at full alpha, so the brush alpha already stored in the mask
            // is not applied twice; any other brush needs a full ARGB_8888 bitmap and no filter.
            if (brush instanceof SolidColor) {
                ImageBitmapConfig.Companion configCompanion = ImageBitmapConfig.Companion;
                config = ImageBitmapConfig.Companion.alpha8();
                ColorFilter.Companion filterCompanion = ColorFilter.Companion;
                colorFilter = ColorFilter.Companion.tint(Color.copyWithAlpha(((SolidColor) brush).getColor(), 1.0F));
            } else {
                ImageBitmapConfig.Companion configCompanion = ImageBitmapConfig.Companion;
                config = ImageBitmapConfig.Companion.argb8888();
                colorFilter = null;
            }
            Bounds pathBounds = outline.getPath().getBounds();
            if (this.borderCache == null) {
                this.borderCache = new BorderCache((byte) 0);
            }
            BorderCache cache = this.borderCache;
            NullChecks.checkNotNull(cache);
            Path borderPath = cache.borderPath;
            if (borderPath == null) {
                borderPath = PathFactory.create();
                cache.borderPath = borderPath;
            }
            borderPath.reset();
            // borderPath becomes the bounding rectangle minus the shape, the area outside the
            // shape but inside its bounds; it is used later to erase the outer half of the stroke.
            Path.addRect(borderPath, pathBounds);
            Path shapePath = outline.getPath();
            PathOperation.Companion operationCompanion = PathOperation.Companion;
            borderPath.op(borderPath, shapePath, PathOperation.Companion.difference());
            Ref.ObjectRef imageRef = new Ref.ObjectRef<>();
            // The bitmap is sized to the path bounds rounded up and packed as width in the high
            // and height in the low 32 bits; bounds spanning 99.5 by 40.2 give 100 by 41.
            int imageWidth = (int) (float) Math.ceil(pathBounds.getRight() - pathBounds.getLeft());
            long imageSize = IntSize.of((int) (float) Math.ceil(pathBounds.getBottom()
                    - pathBounds.getTop()) & 0xffffffffL | (long) imageWidth << 32);
            BorderCache drawCache = this.borderCache;
            NullChecks.checkNotNull(drawCache);
            ImageBitmap image = drawCache.imageBitmap;
            Canvas canvas = drawCache.canvas;
            ImageBitmapConfig currentConfig;
            if (image != null) {
                currentConfig = ImageBitmapConfig.box(image.getConfig());
            } else {
                currentConfig = null;
            }
            ImageBitmapConfig.Companion configCompanion = ImageBitmapConfig.Companion;
            int argb8888 = ImageBitmapConfig.Companion.argb8888();
            // 1 means the existing bitmap's config is acceptable: it is ARGB_8888, or it equals
            // the requested config; an alpha8 request may reuse an ARGB_8888 bitmap, but not the
            // reverse.
            int configMatches = (currentConfig == null || !ImageBitmapConfig.areEqual(currentConfig.getValue(), argb8888))
                    && !ImageBitmapConfig.equalsBoxed(config,
                    image != null ? ImageBitmapConfig.box(image.getConfig()) : null) ? 0 : 1;
            // A new bitmap and canvas are made when none exist, when the node's size exceeds the
            // existing bitmap in either dimension, or when the config does not match; otherwise
            // the previous ones are reused.
            if (image == null || canvas == null || (Float.intBitsToFloat((int) (scope.getSize()
                    >> 32)) > image.getWidth()
                    || Float.intBitsToFloat((int) scope.getSize()) > image.getHeight() || configMatches == 0)) {
                image = ImageBitmapFactory.create((int) (imageSize >> 32), (int) imageSize, config);
                drawCache.imageBitmap = image;
                canvas = CanvasFactory.create(image);
                drawCache.canvas = canvas;
            }
            CanvasDrawScope drawScope = drawCache.canvasDrawScope;
            if (drawScope == null) {
                drawScope = new CanvasDrawScope();
                drawCache.canvasDrawScope = drawScope;
            }
            long drawSize = IntSizes.toSize(imageSize);
            Density density = (Density) scope;
            LayoutDirection layoutDirection = scope.getLayoutDirection();
            // The shared draw scope's parameters are saved here and restored after drawing, so the
            // cached scope points at this canvas only for this rebuild.
            CanvasDrawScope.DrawParams previousParams = drawScope.getDrawParams();
            Density previousDensity = previousParams.getDensity();
            LayoutDirection previousLayoutDirection = previousParams.getLayoutDirection();
            Canvas previousCanvas = previousParams.getCanvas();
            long previousParamsSize = previousParams.getSize();
            CanvasDrawScope.DrawParams drawParams = drawScope.getDrawParams();
            drawParams.setDensity(density);
            drawParams.setLayoutDirection(layoutDirection);
            drawParams.setCanvas(canvas);
            drawParams.setSize(drawSize);
            canvas.save();
            DrawScope imageScope = (DrawScope) drawScope;
            Color.Companion colorCompanion = Color.Companion;
            long black = Color.Companion.black();
            BlendMode.Companion blendModes = BlendMode.Companion;
            // Clearing the whole bitmap first erases whatever a reused bitmap held from an earlier
            // rebuild.
            DrawScope.drawRectDefault(imageScope, black, 0L, drawSize, 0.0F, null,
                    ((BlendMode.Companion) null).clear(), 58);
            float translateX = -pathBounds.getLeft();
            float translateY = -pathBounds.getTop();
            // Moves the path bounds' top-left corner to the bitmap origin; every exit below undoes
            // this translation, including the failure paths.
            imageScope.getDrawContext().getTransform().translate(translateX, translateY);
            long cachedSize;
            float scaleX;
            float scaleY;
            long center;
            DrawContext drawContext;
            long previousDrawSize;
            Throwable failure;
            try {
                Path strokePath = outline.getPath();
                // The stroke is twice the border width and centred on the path, so half falls
                // inside the shape and half outside; the outside half is erased next, leaving
                // exactly strokeWidth inside.
                DrawStyle stroke = (DrawStyle) new Stroke(strokeWidth * 2.0F, 0.0F, 0, 0, 30);
                cachedSize = imageSize;
                DrawScope.drawPathDefault(imageScope, strokePath, brush, 0.0F, stroke, 0, 52);
                // Scale factors that grow the drawing by one pixel in each dimension about the
                // centre, e.g. 101/100 = 1.01 for a 100-pixel-wide bitmap, so the erased area
                // reaches slightly past the shape's edge.
                scaleX = (Float.intBitsToFloat((int) (imageScope.getSize() >> 32)) + 1.0F)
                        / Float.intBitsToFloat((int) (imageScope.getSize() >> 32));
                scaleY = (Float.intBitsToFloat((int) imageScope.getSize()) + 1.0F)
                        / Float.intBitsToFloat((int) imageScope.getSize());
                center = imageScope.getCenter();
                drawContext = imageScope.getDrawContext();
                previousDrawSize = drawContext.getSize();
                drawContext.getCanvas().save();
            } catch (Throwable thrown) {
                failure = thrown;
                imageScope.getDrawContext().getTransform().translate(-translateX, -translateY);
                throw failure;
            }
            try {
                drawContext.getTransform().scale(scaleX, scaleY, center);
                BlendMode.Companion clearModes = BlendMode.Companion;
                // The clear blend mode erases the outer half of the doubled stroke wherever the
                // scaled outside region covers it.
                DrawScope.drawPathDefault(imageScope, borderPath, brush, 0.0F, null,
                        ((BlendMode.Companion) null).clear(), 28);
            } catch (Throwable thrown) {
                // On failure the canvas and size are restored and the translation undone before
                // the exception propagates, so the shared scope is not left transformed.
                try {
                    drawContext.getCanvas().restore();
                    drawContext.setSize(previousDrawSize);
                    throw thrown;
                } catch (Throwable rethrown) {
                    failure = rethrown;
                    imageScope.getDrawContext().getTransform().translate(-translateX, -translateY);
                    throw failure;
                }
            }
            try {
                drawContext.getCanvas().restore();
                drawContext.setSize(previousDrawSize);
            } catch (Throwable thrown) {
                failure = thrown;
                imageScope.getDrawContext().getTransform().translate(-translateX, -translateY);
                throw failure;
            }
            // Normal exit: undo the translation, restore the canvas save made before clearing,
            // then return the shared draw scope's parameters to their saved values.
            imageScope.getDrawContext().getTransform().translate(-translateX, -translateY);
            canvas.restore();
            CanvasDrawScope.DrawParams restoredParams = drawScope.getDrawParams();
            restoredParams.setDensity(previousDensity);
            restoredParams.setLayoutDirection(previousLayoutDirection);
            restoredParams.setCanvas(previousCanvas);
            restoredParams.setSize(previousParamsSize);
            // The bitmap is prepared before the draw block uses it; imageRef carries the final
            // bitmap into that block.
            image.prepareToDraw();
            imageRef.element = image;
            ColorFilter filter = colorFilter;
            // The returned block draws the content and then this bitmap on each frame until the
            // cache is invalidated, without rasterising the path again.
            return scope.onDrawWithContent(content -> drawCachedBorder(pathBounds, imageRef, cachedSize, filter,
                    content));
        } catch (Throwable thrown) {
            // Any failure, checked or not, is passed on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    private final DrawResult drawRoundRectBorder(CacheDrawScope scope, Brush brush, Outline.Rounded outline,
            long topLeft, long borderSize, boolean fillArea, float strokeWidth) {
        // For a simple round rect only the top-left corner radius is used and the border is
        // stroked directly at draw time with no path; otherwise a path is built into the reused
        // cache path.
        if (RoundRects.isSimple(outline.getRoundRect())) {
            long cornerRadius = outline.getRoundRect().getTopLeftCornerRadius();
            Stroke stroke = new Stroke(strokeWidth, 0.0F, 0, 0, 30);
            float halfStroke = strokeWidth / 2.0F;
            return scope.onDrawWithContent(content -> drawSimpleRoundRect(fillArea, brush, cornerRadius, halfStroke,
                    strokeWidth, topLeft, borderSize, stroke, content));
        }
        // Same lazy creation as in the generic branch, so both branches share one cache and one
        // reusable path.
        if (this.borderCache == null) {
            this.borderCache = new BorderCache((byte) 0);
        }
        BorderCache cache = this.borderCache;
        NullChecks.checkNotNull(cache);
        Path borderPath = cache.borderPath;
        if (borderPath == null) {
            borderPath = PathFactory.create();
            cache.borderPath = borderPath;
        }
        // createRoundRectPath fills the reused path from the round rect, stroke width and fill
        // flag; the draw block only draws that path.
        Path roundRectPath = BorderDrawing.createRoundRectPath(borderPath, outline.getRoundRect(), strokeWidth,
                fillArea);
        return scope.onDrawWithContent(content -> drawBorderPath(roundRectPath, brush, content));
    }

    /**
     * Draws the content, then the cached bitmap at the path bounds' offset and cached size with
     * the tint filter, which is null for non-solid brushes; the finally block undoes the
     * translation even if drawing fails.
     */
    private static final Unit drawCachedBorder(Bounds bounds, Ref.ObjectRef imageRef, long size,
            ColorFilter filter, ContentDrawScope content) {
        content.drawContent();
        DrawScope drawScope = (DrawScope) content;
        float left = bounds.getLeft();
        float top = bounds.getTop();
        drawScope.getDrawContext().getTransform().translate(left, top);
        try {
            DrawScope.drawImageDefault(drawScope, (ImageBitmap) imageRef.element, 0L, size, 0L, 0L, 0.0F, null,
                    filter, 0, 0, 890);
        } finally {
            drawScope.getDrawContext().getTransform().translate(-left, -top);
        }
        return Unit.INSTANCE;
    }

    /**
     * Used when fillArea is set for a generic outline: the whole outline path is drawn with the
     * brush over the content.
     */
    private static final Unit drawOutlinePath(Outline.Generic outline, Brush brush, ContentDrawScope content) {
        content.drawContent();
        DrawScope.drawPathDefault((DrawScope) content, outline.getPath(), brush, 0.0F, null, 0, 60);
        return Unit.INSTANCE;
    }

    private static final Unit drawSimpleRoundRect(boolean fillArea, Brush brush, long cornerRadius, float halfStroke,
            float strokeWidth, long topLeft, long borderSize, Stroke stroke, ContentDrawScope content) {
        content.drawContent();
        // Fill case: the round rect covers the full content size, as the stroke would reach the
        // middle anyway.
        if (fillArea) {
            DrawScope.drawRoundRectDefault((DrawScope) content, brush, 0L, 0L, cornerRadius, 0.0F, null, 0, 246);
        } else if (Float.intBitsToFloat((int) (cornerRadius >> 32)) < halfStroke) {
            // Corners are smaller than the stroke: draw a filled round rect with the inner area clipped out
            DrawScope drawScope = (DrawScope) content;
            // With stroke 4 (halfStroke 2) a corner x-radius of 1 takes this branch, while a
            // radius of 10 takes the stroke branch below.
            float contentWidth = Float.intBitsToFloat((int) (content.getSize() >> 32));
            float contentHeight = Float.intBitsToFloat((int) content.getSize());
            ClipOp.Companion clipOps = ClipOp.Companion;
            int clipOp = ClipOp.Companion.difference();
            DrawContext drawContext = drawScope.getDrawContext();
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
                // The difference clip removes the inner rect inset by strokeWidth on every side,
                // so filling the round rect leaves only a strokeWidth-wide ring.
                drawContext.getTransform()
                        .clipRect(strokeWidth, strokeWidth, contentWidth - strokeWidth, contentHeight - strokeWidth,
                                clipOp);
                DrawScope.drawRoundRectDefault(drawScope, brush, 0L, 0L, cornerRadius, 0.0F, null, 0, 246);
            } finally {
                // Restoring in finally keeps the clip from leaking into later drawing if the fill
                // throws.
                drawContext.getCanvas().restore();
                drawContext.setSize(previousSize);
            }
        } else {
            // Otherwise the stroke is centred on the rect inset by halfStroke, with the corner
            // radius adjusted by shrink using halfStroke.
            DrawScope.drawRoundRectDefault((DrawScope) content, brush, topLeft, borderSize,
                    BorderDrawing.shrink(cornerRadius, halfStroke), 0.0F, (DrawStyle) stroke, 0, 208);
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the content and then the prepared round-rect path with the brush.
     */
    private static final Unit drawBorderPath(Path path, Brush brush, ContentDrawScope content) {
        content.drawContent();
        DrawScope.drawPathDefault((DrawScope) content, path, brush, 0.0F, null, 0, 60);
        return Unit.INSTANCE;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // Publishes the current shape; setShape invalidates semantics so this runs again after a
        // change.
        SemanticsProperties.setShape(receiver, this.shape);
    }

    /**
     * The byte argument is not used; this only forwards to the private constructor.
     */
    public BorderNode(float width, Brush brush, Shape shape, byte marker) {
        this(width, brush, shape);
    }

    /**
     * Throws the given Throwable unchanged: the unchecked cast to T lets a checked exception pass
     * without being declared or wrapped, and the RuntimeException return type lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
