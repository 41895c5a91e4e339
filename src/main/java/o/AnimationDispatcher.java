/*
 * Forwards a shape outline to calls on a ResourceManagerInternalResourceManagerHooks object, with
 * either a long value or a PaintBrush and a float. Each public animate fixes the style to
 * FillStyle.INSTANCE, takes its int argument from
 * ResourceManagerInternalResourceManagerHooks.asBinder.asBinder() and hands off to the matching
 * dispatch overload. dispatch picks the target call by outline kind. Rectangles and plain rounded
 * boxes are first converted into packed 64-bit float pairs by the private helpers, while outlines
 * that carry a path pass that path directly.
 */
package o;

public final class AnimationDispatcher {
    public static void animate(ResourceManagerInternalResourceManagerHooks resourceManagerInternalResourceManagerHooks, ShapeOutline outline, long j) {
        PaintStyle style = (PaintStyle) FillStyle.INSTANCE;
        ResourceManagerInternalResourceManagerHooks.asBinder companion = ResourceManagerInternalResourceManagerHooks.e1_3;
        dispatch(resourceManagerInternalResourceManagerHooks, outline, j, 1.0f, style, null, ResourceManagerInternalResourceManagerHooks.asBinder.asBinder());
    }

    /**
     * This overload passes 1.0f as the float argument and null as the filter. A rounded outline
     * with a path uses the path call, one without a path uses the packed-box call, and any unknown
     * outline subtype throws UnmatchedBranchException.
     */
    private static void dispatch(ResourceManagerInternalResourceManagerHooks resourceManagerInternalResourceManagerHooks, ShapeOutline outline, long j, float f, PaintStyle style, PaintFilter filter, int i) {
        if (outline instanceof ShapeOutline.Rectangle) {
            ForwardingListener rect = ((ShapeOutline.Rectangle) outline).getRect();
            resourceManagerInternalResourceManagerHooks.asInterface(j, packSize(rect), packDelta(rect), 1.0f, style, null, i);
            return;
        }
        if (outline instanceof ShapeOutline.Rounded) {
            ShapeOutline.Rounded rounded = (ShapeOutline.Rounded) outline;
            ShapePath path = rounded.getPath();
            if (path != null) {
                resourceManagerInternalResourceManagerHooks.asInterface(path, j, 1.0f, style, null, i);
                return;
            }
            RoundedBox roundedBox = rounded.getRoundRect();
            // Only the high 32 bits of the top-left radius are read as a float. The call below
            // packs that same float into both halves, so both axes get the value from that one
            // half.
            float intBitsToFloat = Float.intBitsToFloat((int) (roundedBox.getTopLeftRadius() >> 32));
            long position = packPosition(roundedBox);
            long packDimensions = packDimensions(roundedBox);
            // The mask stops a negative raw-bits int from sign-extending into the high half; for
            // -1.0f the bits 0xBF800000 would otherwise fill the top 32 bits with ones.
            long floatToRawIntBits = ((long) Float.floatToRawIntBits(intBitsToFloat)) & 4294967295L;
            resourceManagerInternalResourceManagerHooks.getDefaultImpl(j, position, packDimensions, FitWindowsFrameLayout.onTransact((((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | floatToRawIntBits), style, 1.0f, null, i);
            return;
        } else if (outline instanceof ShapeOutline.Generic) {
            resourceManagerInternalResourceManagerHooks.asInterface(((ShapeOutline.Generic) outline).getPath(), j, 1.0f, style, null, i);
            return;
        } else {
            throw new UnmatchedBranchException();
        }
    }

    public static void animate(ResourceManagerInternalResourceManagerHooks resourceManagerInternalResourceManagerHooks, ShapeOutline outline, PaintBrush brush, float f) {
        PaintStyle style = (PaintStyle) FillStyle.INSTANCE;
        ResourceManagerInternalResourceManagerHooks.asBinder companion = ResourceManagerInternalResourceManagerHooks.e1_3;
        dispatch(resourceManagerInternalResourceManagerHooks, outline, brush, f, style, null, ResourceManagerInternalResourceManagerHooks.asBinder.asBinder());
    }

    /**
     * Branches the same way as the other dispatch, but the brush and the caller's float f are
     * passed on to the brush-taking calls of the target.
     */
    private static void dispatch(ResourceManagerInternalResourceManagerHooks resourceManagerInternalResourceManagerHooks, ShapeOutline outline, PaintBrush brush, float f, PaintStyle style, PaintFilter filter, int i) {
        if (outline instanceof ShapeOutline.Rectangle) {
            ForwardingListener rect = ((ShapeOutline.Rectangle) outline).getRect();
            resourceManagerInternalResourceManagerHooks.onTransact(brush, packSize(rect), packDelta(rect), f, style, null, i);
            return;
        }
        if (outline instanceof ShapeOutline.Rounded) {
            ShapeOutline.Rounded rounded = (ShapeOutline.Rounded) outline;
            ShapePath path = rounded.getPath();
            if (path != null) {
                resourceManagerInternalResourceManagerHooks.getDefaultImpl(path, brush, f, style, null, i);
                return;
            }
            RoundedBox roundedBox = rounded.getRoundRect();
            float intBitsToFloat = Float.intBitsToFloat((int) (roundedBox.getTopLeftRadius() >> 32));
            long position = packPosition(roundedBox);
            long packDimensions = packDimensions(roundedBox);
            long floatToRawIntBits = ((long) Float.floatToRawIntBits(intBitsToFloat)) & 4294967295L;
            resourceManagerInternalResourceManagerHooks.asBinder(brush, position, packDimensions, FitWindowsFrameLayout.onTransact((((long) Float.floatToRawIntBits(intBitsToFloat)) << 32) | floatToRawIntBits), f, style, null, i);
            return;
        } else if (outline instanceof ShapeOutline.Generic) {
            resourceManagerInternalResourceManagerHooks.getDefaultImpl(((ShapeOutline.Generic) outline).getPath(), brush, f, style, null, i);
            return;
        } else {
            throw new UnmatchedBranchException();
        }
    }

    /**
     * Puts the raw float bits of asBinder() in the high 32 bits and those of
     * AudioAttributesCompatParcelizer() in the low 32 bits, then wraps the result with
     * FloatPoints.of.
     */
    private static final long packSize(ForwardingListener forwardingListener) {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(forwardingListener.asBinder())) << 32;
        return FloatPoints.of((Float.floatToRawIntBits(forwardingListener.AudioAttributesCompatParcelizer()) & 4294967295L) | floatToRawIntBits);
    }

    /**
     * Left goes high and top goes low; for left 4.0f and top 8.0f the long is 0x4080000041000000
     * before FloatPoints.of.
     */
    private static final long packPosition(RoundedBox roundedBox) {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(roundedBox.getLeft())) << 32;
        return FloatPoints.of((Float.floatToRawIntBits(roundedBox.getTop()) & 4294967295L) | floatToRawIntBits);
    }

    /**
     * Uses the same layout as packPosition, with width high and height low, and wraps the result
     * with FloatSizes.of.
     */
    private static final long packDimensions(RoundedBox roundedBox) {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(roundedBox.getWidth())) << 32;
        return FloatSizes.of((Float.floatToRawIntBits(roundedBox.getHeight()) & 4294967295L) | floatToRawIntBits);
    }

    /**
     * Packs differences rather than raw values: asInterface() minus asBinder() goes high, and
     * getDefaultImpl() minus AudioAttributesCompatParcelizer() goes low. With 30 and 10, the high
     * half holds 20.0f.
     */
    private static final long packDelta(ForwardingListener forwardingListener) {
        float width = forwardingListener.asInterface() - forwardingListener.asBinder();
        float height = forwardingListener.getDefaultImpl() - forwardingListener.AudioAttributesCompatParcelizer();
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(width)) << 32;
        return FloatSizes.of((Float.floatToRawIntBits(height) & 4294967295L) | floatToRawIntBits);
    }
}
